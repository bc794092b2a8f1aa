/*
 * Form screen that adds a course instructor. The typed name and mobile number are posted as JSON
 * through NewCourseInstructorPresenterImpl; on success the server message is shown and the screen
 * closes with RESULT_OK, so CourseInstructorFragment reloads its list.
 */
package com.bridevia.sipacademy.CourseInstructor;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Acts as the view half of NewCourseInstructorContract; the presenter it creates in onCreate gets
 * this activity and reports the outcome through the view methods below.
 */
public class AddCourseInstructorActivity extends AppCompatActivity implements NewCourseInstructorContract.NewCourseInstructorView {
    MaterialButton materialButton;
    TextInputEditText instructorName;
    TextInputEditText mobileNo;
    ProgressBar progressBar;
    NewCourseInstructorPresenterImpl newCourseInstructorPresenter;
    /**
     * Read once in onCreate from the "SIPLogin" preferences and left as "" when no token is
     * stored.
     */
    private String authorizedToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course_instructor);
        materialButton = findViewById(R.id.button_add_instructor_submit);
        instructorName = findViewById(R.id.text_input_instructor_name);
        mobileNo = findViewById(R.id.text_input_mobile_no);
        progressBar = findViewById(R.id.progressbar);
        // The presenter keeps this activity as its view, which is why onDestroy stops it.
        newCourseInstructorPresenter = new NewCourseInstructorPresenterImpl(this);
        authorizedToken = getSharedPreferences("SIPLogin", MODE_PRIVATE).getString("UserToken", "");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("New Course Instructor");
        // The theme must give the activity an action bar, because getSupportActionBar is used
        // without a null check.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Keys match the instructor list rows (courseInsName, mobileNo, active); a new instructor
        // is active.
        materialButton.setOnClickListener(view -> {
            // The values go out as typed, with no check here, so empty fields are sent as empty
            // strings.
            JsonObject requestBodyObject = new JsonObject();
            requestBodyObject.addProperty("courseInsName", instructorName.getText().toString());
            requestBodyObject.addProperty("mobileNo", mobileNo.getText().toString());
            requestBodyObject.addProperty("active", "Y");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
            // Each tap starts its own request through the presenter with the same token.
            newCourseInstructorPresenter.loadData(authorizedToken, requestBody);
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped when the activity is destroyed and before super.onDestroy runs.
        newCourseInstructorPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // No result is set on this path, so the caller gets the default RESULT_CANCELED and
            // does not reload.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void newCourseSuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // With a null body no toast is shown and the screen stays open.
        if (null != response.body()) {
            Toast.makeText(this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            // Only a success flag of true closes the screen; otherwise the server message is shown
            // and the form stays filled so it can be edited.
            if (Boolean.TRUE.equals(response.body().getSuccess())) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Whatever the name says, the user is shown a connection message here.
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
        // The throwable goes only to the log; the user sees one generic message.
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }
}
