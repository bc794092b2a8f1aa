/*
 * Runs the login screen: it collects center code, user id and password, posts them as JSON through
 * LoginPresenterImpl, and serves as that presenter's view. On a successful response it derives tax
 * flags and course lists from the response data, writes them with the login details to the login
 * SharedPreferences, keeps the password in memory only, and opens the dashboard. It also registers
 * a network callback that shows a toast when a Wi-Fi or cellular network is lost, and unregisters
 * it in onDestroy.
 */
package com.bridevia.sipacademy.Login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Database.DatabaseClass;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SIPUserValidationActivity extends AppCompatActivity implements
        LoginContract.LoginView{

    MaterialButton loginButton;
    TextInputEditText textInputCenterCode, textInputUsername, textInputPassword;
    ProgressBar progressBar;
    /**
     * Values from the last login tap. loginSuccess stores centerCode and userName and copies
     * password into sessionPassword, so these must be set before loadData runs.
     */
    String centerCode, userName, password;
    /**
     * The password of this session's login, kept in memory only, for HomeFragment's fresh login;
     * it is gone when the process ends.
     */
    public static String sessionPassword;

    LoginPresenterImpl loginPresenterImplementation;
    LoginAPIResponseModel.LoginResponseData loginResponseData;
    DatabaseClass databaseClass;
    /**
     * Name of the Room database file built in onCreate.
     */
    private static final String DATABASE_NAME = "masterDb";
    JsonObject requestBodyObject;
    Retrofit retrofit;
    RequestBody requestBody;
    ConnectivityManager connectivityManager;
    /**
     * Kept so onDestroy can unregister it; it stays null below API 21, where none is registered.
     */
    ConnectivityManager.NetworkCallback networkCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sipuser_validation);
        bindViews();
        loginPresenterImplementation = new LoginPresenterImpl(this);

        databaseClass = Room.databaseBuilder(this, DatabaseClass.class, DATABASE_NAME).build();

        loginButton.setOnClickListener(v -> {
            try {
                // Only a null Editable is caught; empty text is accepted and sent as an empty
                // string.
                centerCode = Objects.requireNonNull(textInputCenterCode.getText()).toString();
                userName = Objects.requireNonNull(textInputUsername.getText()).toString();
                password = Objects.requireNonNull(textInputPassword.getText()).toString();
            } catch (NullPointerException e) {
                Toast.makeText(this, "All fields are mandatory", Toast.LENGTH_SHORT).show();
                return;
            }
            requestBodyObject = new JsonObject();
            // The keys are sent exactly as written, so Gson produces an object with centerCode,
            // userId, passWord and mobileLogin set to true.
            requestBodyObject.addProperty("centerCode", centerCode);
            requestBodyObject.addProperty("userId", userName);
            requestBodyObject.addProperty("passWord", password);
            requestBodyObject.addProperty("mobileLogin", true);

            // Uses OkHttp's create(MediaType, String) with a UTF-8 JSON media type.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(requestBodyObject));

            loginPresenterImplementation.loadData(requestBody);
        });
        // NetworkRequest and NetworkCallback need API 21, so older devices get no notice when the
        // connection is lost.
        if (Build.VERSION.SDK_INT >= 21) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

            connectivityManager = (ConnectivityManager)
                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A request that lists both transports is met by a network of either kind, and onLost
            // fires when the matched network disconnects. networkCallback is assigned inline so
            // that onDestroy unregisters this same instance.
            connectivityManager.requestNetwork(builder.build(), networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    Toast.makeText(SIPUserValidationActivity.this,
                            "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAvailable(Network network) {

                }
            });
        }
    }

    private void bindViews() {
        loginButton = findViewById(R.id.button_login);
        textInputCenterCode = findViewById(R.id.text_input_center_code);
        textInputUsername = findViewById(R.id.text_input_username);
        textInputPassword = findViewById(R.id.text_input_password);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccess(Response<LoginAPIResponseModel> loginSuccessResponse) {
        // message starts as the server message, or null when there is no body, and feeds both
        // failure toasts below.
        String message;
        Log.i("RxJava2: Response ", loginSuccessResponse.toString());
        message = loginSuccessResponse.body() != null ? loginSuccessResponse.body().getMessage() : null;
        // The dashboard is reached only when the body and its responseData are present and the
        // success flag is true; a false flag shows the server message instead.
        if (loginSuccessResponse.body() != null && loginSuccessResponse.body().getResponseData() != null) {
            boolean success = loginSuccessResponse.body().getSuccess();
            message = loginSuccessResponse.body().getMessage();
            if (success) {
                String loginName = loginSuccessResponse.body().getResponseData().getMLoginName();
                String userToken = loginSuccessResponse.body().getResponseData().getMUserMobileToken();
                String lclGstReq = loginSuccessResponse.body().getResponseData().getLclGstReq();
                String lclState = loginSuccessResponse.body().getResponseData().getLclState();
                String lclTax3Flag = loginSuccessResponse.body().getResponseData().getLclTax3Flag();
                String currencyCode = loginSuccessResponse.body().getResponseData().getCurrencyCode();
                // Stays 0 when the course array is empty or missing, since get(0) then throws and
                // the catch keeps the default.
                Integer programId = 0;
                try {
                    programId = loginSuccessResponse.body().getResponseData().getArray().get(0).getProgramId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both tax flags need the state to equal KERALA ignoring case and the tax3 flag to
                // be Y; the GST flag then picks one: Y sets the invoice flag, N sets the purchase
                // order flag. Example: state Kerala, GST N, tax3 Y gives PO true and invoice
                // false; any other state gives both false.
                boolean isTaxRequiredForInvoice = (loginSuccessResponse.body().getResponseData().getLclState().toUpperCase()
                        .equals("KERALA") && loginSuccessResponse.body().getResponseData().getLclGstReq().equals("Y")
                        && loginSuccessResponse.body().getResponseData().getLclTax3Flag().equals("Y"));
                boolean isTaxRequiredForPurchaseOrder = (loginSuccessResponse.body().getResponseData().getLclState().toUpperCase()
                        .equals("KERALA") && loginSuccessResponse.body().getResponseData().getLclGstReq().equals("N")
                        && loginSuccessResponse.body().getResponseData().getLclTax3Flag().equals("Y"));

                // Course names are collected in the same order as the course list.
                List<LoginAPIResponseModel.CourseListArray> courseListArrays = loginSuccessResponse.body().getResponseData().getArray();
                int orgId;
                List<String> courseNames = new ArrayList<>();
                for (LoginAPIResponseModel.CourseListArray courseListArray : courseListArrays) {
                    courseNames.add(courseListArray.getCourseName());
                }

                // Both lists are stored as JSON strings because SharedPreferences holds no lists.
                DataConverter dataConverter = new DataConverter();
                String jsonCourse = dataConverter.fromCourseList(courseListArrays);
                String jsonCourseName = dataConverter.fromCourseNameList(courseNames);

                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.login),
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Any exception while reading the org id leaves orgId at 0.
                try {
                    orgId = loginSuccessResponse.body().getResponseData().getMOrgId();
                } catch (Exception e) {
                    e.printStackTrace();
                    orgId = 0;
                }

                // Every value goes through one editor, and apply below writes them together in the
                // background.
                editor.putString("LoginName",loginName);
                editor.putString("UserToken",userToken);
                editor.putBoolean("IsLoggedIn", true);
                editor.putString("CourseDetails", jsonCourse);
                editor.putString("CourseNameList", jsonCourseName);
                editor.putInt("centerOrgId", orgId);
                editor.putInt("programId", programId);
                editor.putString("lclState", lclState);
                editor.putString("lclTax3Flag", lclTax3Flag);
                editor.putString("lclGstReq", lclGstReq);
                editor.putBoolean("isTax3ReqForPO", isTaxRequiredForPurchaseOrder);
                editor.putBoolean("isTax3ReqForInvoice", isTaxRequiredForInvoice);
                editor.putString("currencyCode", currencyCode);
                editor.putString("centerCode", centerCode);
                editor.putString("userName", userName);
                // The password is not stored; one that an earlier version stored is removed.
                editor.remove("password");
                sessionPassword = password;
                editor.apply();

                // finish after starting the dashboard takes the login screen off the back stack,
                // so Back from the dashboard does not return here.
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                // The success flag is false: the server message is shown as it is.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // No body or no responseData: a generic message is used when the server sent none.
            if (message == null || message.isEmpty()) message = "Network Error, unable to validate user";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending login subscription so its callbacks do not reach the destroyed
        // activity.
        loginPresenterImplementation.onStop();
        // Unregisters only when a callback was registered, that is on API 21 and above.
        if (networkCallback != null) connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Every failure, including a non-success status code, shows the same generic toast; the
        // Throwable is only logged.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean checkInternet() {
        // The presenter calls this before each request; false leads to responseValidateError.
        return CheckInternetConnection.isNetwork(this);
    }
}
