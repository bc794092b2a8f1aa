/*
 * Lists the students of one batch for certificate booking and lets the user phone a student.
 * onCreate reads the token from the "SIPLogin" preferences and the batch and course names from the
 * launching intent. onResume rereads the batch and course ids and sends a fresh request, so the
 * list is fetched again every time the screen returns to the foreground. The presenter calls back
 * into this activity as its view. A successful reply is turned into a JsonArray for the
 * RecyclerView adapter, which reports call-icon taps back here.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;
import com.bridevia.sipacademy.HelperClasses.CertificateBookingStudentsListRecyclerviewAdapter;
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

public class CertificateBookingStudentsListActivity extends AppCompatActivity implements CertificateBookingStudentsListContract.CertificateBookingStudentsListView,
        CertificateBookingStudentsListRecyclerviewAdapter.ItemClickListener {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    ArrayList<String> batchNameList = new ArrayList<>();
    int batchId;
    int courseId;
    String batchName, courseName;
    CertificateBookingStudentListPresenterImpl studentListPresenter;
    RequestBody requestBody;
    JsonObject requestBodyObject;
    /**
     * Request code sent with the CALL_PHONE request and matched in onRequestPermissionsResult.
     */
    private int REQUEST_CALL_PHONE_PERMISSION = 100;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    /**
     * Kept as text, so a missing preference becomes "0".
     */
    private String programId = "";
    CertificateBookingStudentsListRecyclerviewAdapter recyclerviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_booking_students_list);
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recycler_view_cert_booking_students_list);
        studentListPresenter = new CertificateBookingStudentListPresenterImpl(this);

        // Values stored under this preferences name; missing keys fall back to 0 or an empty
        // token.
        SharedPreferences loginPref = CertificateBookingStudentsListActivity.this.getSharedPreferences("SIPLogin", MODE_PRIVATE);
        centerOrgId = loginPref.getInt("centerOrgId", 0);
        authorizedToken = loginPref.getString("UserToken", "");
        programId = String.valueOf(loginPref.getInt("programId", 0));


        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Either name is null if the intent lacks it, and a null batchName is passed straight to
        // setTitle.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Read before each request rather than once, so every refetch uses the intent's current
        // ids; a missing extra gives 0, which is then sent as batchId 0.
        batchId = getIntent().getIntExtra("batchId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        apiServicecall();

    }

    private void apiServicecall() {
        requestBodyObject = new JsonObject();
        // Asks for at most 1000 rows starting at row 0, in a single page with no further paging.
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);
        requestBodyObject.addProperty("batchId", batchId);
        requestBodyObject.addProperty("listViewType", "CERTIFICATE BOOKING");
        // Serialises the JSON object to text and sends it with an explicit UTF-8 JSON content
        // type.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));

        studentListPresenter.loadData(authorizedToken, requestBody);
    }

    public void buildContent(BatchStudentListModel model) {
        if (model.getResponseData().isEmpty()) {
            return;
        }

        // Only the first element of responseData is used; an empty list builds nothing.
        List<BatchStudentListModel.BatchStudentListDatum> batchStudentListData = model.getResponseData().get(0).getBatchStudentListData();
        // The typed list becomes a JsonArray because the adapter works on JsonObjects, as the
        // call-icon callback receives one.
        final JsonArray transformed = new GsonBuilder().create().toJsonTree(batchStudentListData).getAsJsonArray();


        // Each successful load builds a new layout manager and adapter, replacing whatever list
        // was shown before.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewAdapter = new CertificateBookingStudentsListRecyclerviewAdapter(this, transformed, this, batchId, courseId, courseName);
        recyclerView.setAdapter(recyclerviewAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow only closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                break;

            case R.id.home_button:
                // Starts the dashboard as a fresh task with the back stack cleared and no
                // transition animation.
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void certificateBookingStudentsListSuccess(Response<BatchStudentListModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        // The body is dereferenced without a null check. A reply with null responseData is ignored
        // with no message, and one with success false shows the server's message as a toast.
        if (response.body().getResponseData() != null) {
            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();
            if (success) {

                buildContent(response.body());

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
        // Called by the presenter before each request; false leads to responseValidateError
        // instead of a network call.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemCallIconClicked(JsonObject jsonObject) {
        if (ContextCompat.checkSelfPermission(CertificateBookingStudentsListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The item must carry studentFullName and studentMobileNo; Gson's get returns null for a
        // missing key, so getAsString would then throw.
        alertDialog.setTitle("Do you want to call " + jsonObject.get("studentFullName").getAsString() + " ?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            if (ContextCompat.checkSelfPermission(CertificateBookingStudentsListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call at once rather than opening the dialler, which is why
            // CALL_PHONE is requested.
            intent.setData(Uri.parse("tel:" + jsonObject.get("studentMobileNo").getAsString()));
            startActivity(intent);
        });
        alertDialog.setNegativeButton("No", null).show();
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this screen's call-permission request code is looked at.
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }
}
