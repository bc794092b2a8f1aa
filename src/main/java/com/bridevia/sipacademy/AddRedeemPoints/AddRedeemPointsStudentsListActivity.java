/*
 * Lists the students of one batch and lets the user phone a student after confirming. It reuses
 * the certificate-booking student-list presenter and layout. The batch name and course name come
 * from Intent extras in onCreate, while the batch and course ids are reread in onResume. That
 * means every return to the screen sends a new list request with the stored login token. A
 * successful response goes to buildContent, which creates the adapter with this activity as its
 * item-click listener. Tapping a row's call icon comes back through onItemCallIconClicked.
 */
package com.bridevia.sipacademy.AddRedeemPoints;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList.CertificateBookingStudentListPresenterImpl;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList.CertificateBookingStudentsListContract;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;
import com.bridevia.sipacademy.HelperClasses.AddRedeemPointsStudentsListRecyclerviewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class AddRedeemPointsStudentsListActivity extends AppCompatActivity implements
        CertificateBookingStudentsListContract.CertificateBookingStudentsListView,
        AddRedeemPointsStudentsListRecyclerviewAdapter.ItemClickListener{

    SearchView searchView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    AddRedeemPointsStudentsListRecyclerviewAdapter recyclerviewAdapter;
    String batchName;
    String courseName;
    CertificateBookingStudentListPresenterImpl studentListPresenter;
    JsonObject requestBodyObject;
    RequestBody requestBody;
    /**
     * Both come from Intent extras in onResume and default to 0 when the extra is missing. They
     * are sent in the request and passed to the adapter.
     */
    int batchId;
    int courseId;
    ArrayList<String> batchNameList = new ArrayList<>();
    private final int REQUEST_CALL_PHONE_PERMISSION = 100;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    /**
     * Reads the token from the shared "SIPLogin" preferences, using "" if it is absent, and titles
     * the action bar with the batch name extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_booking_students_list);
        progressBar = findViewById(R.id.progressbar);

        recyclerView = findViewById(R.id.recycler_view_cert_booking_students_list);
        studentListPresenter = new CertificateBookingStudentListPresenterImpl(AddRedeemPointsStudentsListActivity.this);

        // shared preferences holding the login data
        SharedPreferences sharedPreferencesLogin = this.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferencesLogin.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesLogin.getString("UserToken", "");
        programId = String.valueOf(sharedPreferencesLogin.getInt("programId", 0));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        batchName = getIntent().getStringExtra("batchName");
        courseName = getIntent().getStringExtra("courseName");
        if (actionBar != null) {
            actionBar.setTitle(batchName);
        }
    }

    @Override
    protected void onDestroy() {
        studentListPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Reloads the student list on every resume, so the list is fetched again when the user comes
     * back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        batchId = getIntent().getIntExtra("batchId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);

        apiServicecall();
    }

    /**
     * Asks for up to 1000 students of batchId, starting at row 0, with listViewType "CERTIFICATE
     * BOOKING". Because batchId is set in onResume before this call, the request always uses the
     * current extra.
     */
    private void apiServicecall() {

        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow",0);
        requestBodyObject.addProperty("maxResults",1000);
        requestBodyObject.addProperty("batchId",batchId);
        requestBodyObject.addProperty("listViewType","CERTIFICATE BOOKING");
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));

        studentListPresenter.loadData(authorizedToken, requestBody);
    }

    /**
     * Takes the student list from the first element of the response data and converts it to a
     * JsonArray. It then gives the adapter that array plus the batch id, course id and course
     * name.
     */
    public void buildContent(@NonNull BatchStudentListModel batchStudentListModel) {
        List<BatchStudentListModel.BatchStudentListDatum> batchStudentList = batchStudentListModel.getResponseData().get(0).getBatchStudentListData();
        JsonArray batchStudentListJsonArray = new JsonArray();

        Gson gson = new GsonBuilder().create();
        batchStudentListJsonArray =  gson.toJsonTree(batchStudentList).getAsJsonArray();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewAdapter = new AddRedeemPointsStudentsListRecyclerviewAdapter(this, batchStudentListJsonArray, this, batchId, courseId, courseName);
        recyclerView.setAdapter(recyclerviewAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up navigation finishes this screen. The home button starts DashboardActivity as a new task,
     * clearing the back stack, and overridePendingTransition(0, 0) removes the switch animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        if(id == R.id.home_button){

            // create intent object
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the list only when the response data is non-null and the success flag is set. A
     * failure flag toasts the server message.
     */
    @Override
    public void certificateBookingStudentsListSuccess(Response<BatchStudentListModel> responseModel) {
        Log.i("RxJava2: Response ", responseModel.toString());
        if(responseModel.body().getResponseData()!=null) {
            boolean booleanValue = responseModel.body().getSuccess();
            String message = responseModel.body().getMessage();
            if (booleanValue) {
                buildContent(responseModel.body());
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show();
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
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for CALL_PHONE if it is not granted, and shows the confirmation dialog in the same
     * call, without waiting for the answer. The call starts only when the user taps Yes.
     */
    @Override
    public void onItemCallIconClicked(JsonObject student) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The row's JSON must contain "studentFullName" and "studentMobileNo". Both are read as
        // strings to build the title and the tel: URI.
        alertDialogBuilder.setTitle("Do you want to call " + student.get("studentFullName").getAsString() + " ?");
        alertDialogBuilder.setPositiveButton("Yes",
                (arg0, arg1) -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + student.get("studentMobileNo").getAsString()));
                    startActivity(intent);
                });
        alertDialogBuilder.setNegativeButton("No", null);
        alertDialogBuilder.show();
    }

    private void requestCallPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);

    }

    /**
     * The call permission's result is checked, but neither outcome triggers any further action
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }

            // other 'case' lines to check for other
            // permissions this app might request.
        }
    }
}
