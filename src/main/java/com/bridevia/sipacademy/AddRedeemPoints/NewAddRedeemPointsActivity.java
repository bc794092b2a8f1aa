/*
 * Lets the user redeem reward points for one student: it shows the remaining balance, limits the
 * points field to that balance, loads the redeem types into a spinner and submits the redemption
 * as JSON. onCreate reads the token and point counters from the "SIPLogin" preferences and the
 * student details from the Intent extras, then creates the presenter and calls loadData. The
 * presenter answers on the main thread through addRedeemPointsTypeSuccess, which fills the spinner
 * and keeps redeemTypeId in step with the selection. The submit click reads redeemTypeId, builds
 * the request and calls redeemSuccess. The presenter then calls addRedeemPointsSubmitSuccess,
 * which stores the new consumed total and closes the screen.
 */
package com.bridevia.sipacademy.AddRedeemPoints;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class NewAddRedeemPointsActivity extends AppCompatActivity implements NewAddRedeemPointsContract.NewAddRedeemPointsView {

    ProgressBar progressBar;
    EditText studentName;
    EditText redeemPoints;
    Spinner spinnerRedeemType;
    TextView totalRewardPoints;
    MaterialButton submit;
    /**
     * Parsed from the "studentLevelId" extra in onCreate and sent as "currentLevelId" in the
     * submit body.
     */
    int currentLevelId;
    /**
     * Set only by the spinner listener from the type id at the selected position, and read by the
     * submit click; it stays 0 until a selection is reported.
     */
    int redeemTypeId;
    String studentFullName;
    String studentLevelName;
    String studentLevelId;
    NewAddRedeemPointsPresenterImpl newAddRedeemPointsPresenter;
    SharedPreferences sharedPreferencesLogin;
    String authorizedToken;
    String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_redeem_points);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        sharedPreferencesLogin = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        authorizedToken = sharedPreferencesLogin.getString("UserToken", "");

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        studentName = (EditText) findViewById(R.id.student_name);
        spinnerRedeemType = (Spinner) findViewById(R.id.spinner_redeem_type);
        submit = (MaterialButton) findViewById(R.id.button_add_redeem_points_submit);
        redeemPoints = (EditText) findViewById(R.id.text_input_redeem_points);
        totalRewardPoints = (TextView) findViewById(R.id.total_reward_points_textView);

        // The balance is the credited points minus the consumed points, both stored as strings, so
        // each must parse as an int. For example, "500" and "120" give 380.
        int rCredit = Integer.parseInt(sharedPreferencesLogin.getString("rewardPointsCredit", ""));
        int pointsConsume = Integer.parseInt(sharedPreferencesLogin.getString("totalRewardPointsConsume", ""));

        int totalRewardPointsCalculation = (rCredit - pointsConsume);


        totalRewardPoints.setText(String.valueOf(totalRewardPointsCalculation));

        // The field accepts only values from 0 to the balance, so with a balance of 380 an edit
        // that would make 385 is discarded.
        redeemPoints.setFilters(new InputFilter[]{new MinMaxFilter("0", String.valueOf(totalRewardPointsCalculation))});

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        studentFullName = intent.getStringExtra("studentFullName");
        studentLevelName = intent.getStringExtra("studentLevelName");
        studentLevelId = intent.getStringExtra("studentLevelId");
        currentLevelId = Integer.parseInt(studentLevelId);
        studentId = intent.getStringExtra("studentId");

        actionBar.setTitle(studentFullName);
        studentName.setText(studentFullName);

        newAddRedeemPointsPresenter = new NewAddRedeemPointsPresenterImpl(this);
        // Requests the redeem types, which come back in addRedeemPointsTypeSuccess and fill the
        // spinner.
        newAddRedeemPointsPresenter.loadData(authorizedToken, "223");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String txtRedeemPoint = redeemPoints.getText().toString();

                // An empty field or a value of 0 stops the submit with a toast. The MinMaxFilter
                // already keeps typed values within 0..balance, so only these two cases reach this
                // check.
                if (txtRedeemPoint.equals("") || Integer.parseInt(txtRedeemPoint) <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter the Redeem Points", Toast.LENGTH_SHORT).show();

                } else {
                    JsonObject AddRedeemPointsJSONObject = new JsonObject();
                    AddRedeemPointsJSONObject.addProperty("studentId", studentId);
                    AddRedeemPointsJSONObject.addProperty("currentLevelId", currentLevelId);
                    AddRedeemPointsJSONObject.addProperty("currentLevelName", studentLevelName);
                    AddRedeemPointsJSONObject.addProperty("redeemTypeId", redeemTypeId);
                    AddRedeemPointsJSONObject.addProperty("redeemPoint", Integer.parseInt(redeemPoints.getText().toString()));
                    // The text is parsed again here, so the value sent is whatever the field holds
                    // at the moment of the click.
                    AddRedeemPointsJSONObject.addProperty("appName", "SABG");

                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    Gson gson = new Gson();

                    // The JsonObject is serialized by Gson and sent as a UTF-8 JSON request body.
                    RequestBody body = RequestBody.create(JSON, gson.toJson(AddRedeemPointsJSONObject));

                    // The result comes back in addRedeemPointsSubmitSuccess, or in responseError
                    // or responseValidateError.
                    newAddRedeemPointsPresenter.redeemSuccess(authorizedToken, body);

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's most recent subscription, so its callbacks no longer reach this
        // activity after it is destroyed.
        newAddRedeemPointsPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public void addRedeemPointsTypeSuccess(Response<AddRedeemPointsModel> addRedeemPointsModelResponse) {
        Log.i("RxJava2: Response ", addRedeemPointsModelResponse.toString());
        // With no body or no type array the method returns quietly, and the spinner stays empty.
        if (addRedeemPointsModelResponse.body() == null || addRedeemPointsModelResponse.body().getResponseData() == null) {
            return;
        }
        AddRedeemPointsModel addRedeemPointsModel = addRedeemPointsModelResponse.body();
        String success = addRedeemPointsModel.getSuccess();
        // The success flag is compared as the string "true".
        if (success.equals("true")) {
            List<String> redeemTypeList = new ArrayList<String>();
            // Names are added in response order, so spinner position i always matches element i of
            // the response array.
            for (int i = 0; i < addRedeemPointsModel.getResponseData().length; i++) {
                String payloadOptionName = addRedeemPointsModel.getResponseData()[i].getRedeemTypeName();
                redeemTypeList.add(payloadOptionName);
            }


            ArrayAdapter<String> redeemTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, redeemTypeList);
            redeemTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRedeemType.setAdapter(redeemTypeAdapter);

            spinnerRedeemType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    // The selected position indexes back into the same response array, so the id
                    // sent always belongs to the name shown.
                    redeemTypeId = Integer.parseInt(addRedeemPointsModel.getResponseData()[position].getRedeemTypeId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {

            Toast toast = Toast.makeText(this, addRedeemPointsModel.getMessage(), Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    @Override
    public void addRedeemPointsSubmitSuccess(Response<CommonAPIResponseModel> addRedeemPointsSubmitModelResponse) {
        Log.i("RxJava2: Response ", addRedeemPointsSubmitModelResponse.toString());
        // A response without responseData returns here with no toast and leaves the screen open.
        if (addRedeemPointsSubmitModelResponse.body().getResponseData() == null) {
            return;
        }
        boolean flag = addRedeemPointsSubmitModelResponse.body().getSuccess();
        String message = addRedeemPointsSubmitModelResponse.body().getMessage();

        if (flag) {

            Toast toast = Toast.makeText(this, "Redeem Points Added Successfully for the student", Toast.LENGTH_SHORT);
            toast.show();

            SharedPreferences.Editor editor = sharedPreferencesLogin.edit();
            // The responseData string from the server replaces the stored consumed total. The next
            // time this screen opens, the balance is computed from that new value.
            editor.putString("totalRewardPointsConsume", addRedeemPointsSubmitModelResponse.body().getResponseData());
            editor.apply();

            // The screen closes only after a successful submit; a failed submit shows the server
            // message and stays open.
            finish();
        } else {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        }


    }

    @Override
    public void studentNamesSuccess(Response<StudentFilterModel> studentFilterModelResponse) {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.home_button) {
            Intent intentHome = new Intent(this, DashboardActivity.class);
            intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentHome.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intentHome);
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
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
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();

    }

    /**
     * Accepts an edit only if the resulting text parses as an int within the bounds, given in
     * either order.
     */
    public class MinMaxFilter implements InputFilter {

        private int mIntMin, mIntMax;

        public MinMaxFilter(int minValue, int maxValue) {
            this.mIntMin = minValue;
            this.mIntMax = maxValue;
        }

        public MinMaxFilter(String minValue, String maxValue) {
            this.mIntMin = Integer.parseInt(minValue);
            this.mIntMax = Integer.parseInt(maxValue);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The value checked is the text that would result from this edit, with the new
                // input placed over the replaced range of the current text.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
                int input = Integer.parseInt(result);
                if (isInRange(mIntMin, mIntMax, input))
                    return null;
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Checks that c lies between a and b, whichever bound is larger. For example, (0, 380,
            // 385) and (380, 0, 385) both give false.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
