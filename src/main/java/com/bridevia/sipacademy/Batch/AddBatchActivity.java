/*
 * Form screen that creates a batch. On start it asks the presenter for the course instructor list
 * and fills the course spinner from course names cached in shared preferences. When the submit
 * button is pressed, the chosen course name and the typed instructor name are mapped back to their
 * ids. They are packed with the batch name and description into an AddBatchModel and posted as
 * JSON through the presenter. Replies come through the NewBatchView callbacks: instructor names
 * feed the autocomplete field, and a successful save closes the screen.
 */
package com.bridevia.sipacademy.Batch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.AddBatchModel;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class AddBatchActivity extends AppCompatActivity implements NewBatchContract.NewBatchView {
    MaterialButton materialButton;
    Spinner courseName;
    NewBatchPresenterImpl newBatchPresenter;
    ProgressBar progressBar;
    AddBatchModel modelForAddBatch;
    TextInputEditText batchName;
    private String authorizedToken = "";
    AutoCompleteTextView instructorName;
    TextInputEditText description;
    /**
     * Filled by buildContent once the instructor list arrives and null until then; the submit
     * handler tolerates that by catching the null pointer.
     */
    List<CourseInstructorListModel.CourseInstructorResponseDatum> valuesCourseInstructors;
    /**
     * Holds whichever request body was built last: first the empty instructor-list body, then each
     * submit body.
     */
    RequestBody requestBody;
    private int centerOrgId = 0;
    private String programId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_batch);
        materialButton = findViewById(R.id.button_add_instructor_submit);
        courseName = findViewById(R.id.spinner_course_name);
        newBatchPresenter = new NewBatchPresenterImpl(this);
        batchName = findViewById(R.id.text_input_batch_name);
        instructorName = findViewById(R.id.text_input_instructor_name);
        description = findViewById(R.id.text_input_description);
        modelForAddBatch = new AddBatchModel();
        progressBar = findViewById(R.id.progressbar);
        // Login values come from the "SIPLogin" preferences; the token falls back to an empty
        // string, and programId, stored as an int, becomes "0" when missing.
        SharedPreferences sharedPreferences = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("New Batch");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Requested before the button is wired, so instructor suggestions can load while the user
        // fills in the form.
        loadCourseInstructor();

        DataConverter course = new DataConverter();
        SharedPreferences coursePreferences = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
        // If the key is absent, the literal "No Value" is handed to the converter as is.
        String gsonCourseString = coursePreferences.getString("CourseNameList", "No Value");
        List<String> values = course.toCourseNameList(gsonCourseString);

        ArrayAdapter<String> adapterForCourse = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.textView, values);
        adapterForCourse.setDropDownViewResource(R.layout.spinner_text_width);
        courseName.setAdapter(adapterForCourse);

        materialButton.setOnClickListener(view -> {
            String courseNameVal;
            // Falls back to an empty name when nothing is selected, which matches no cached course
            // and leaves the id at 0.
            if (null != courseName && null != courseName.getSelectedItem()) {
                courseNameVal = courseName.getSelectedItem().toString();
            } else {
                courseNameVal = "";
            }
            Integer courseIdVal = 0;
            List<LoginAPIResponseModel.CourseListArray> getCourseIdList;
            SharedPreferences coursePreference = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
            String responseString = coursePreference.getString("CourseDetails", "No Value");
            getCourseIdList = course.toCourseList(responseString);
            // Linear search without a break: if two cached courses share the chosen name, the
            // later one's id wins, and no match keeps 0.
            for (LoginAPIResponseModel.CourseListArray courseListArray : getCourseIdList) {
                if (courseNameVal.equals(courseListArray.getCourseName())) {
                    courseIdVal = courseListArray.getCourseId();
                }
            }
            String courseInstuctorVal = instructorName.getText().toString();
            Integer courseInstructorIDVal = 0;
            // The instructor id is resolved from the typed text, not from a picked row, so the
            // text must equal a loaded name exactly; the same name with a trailing space gives 0.
            // Before the list loads, the list field is null and the caught exception also leaves
            // 0.
            try {
                for (CourseInstructorListModel.CourseInstructorResponseDatum
                        courseInstructorResponseDatum : valuesCourseInstructors) {
                    if (courseInstuctorVal.equals(courseInstructorResponseDatum.getCourseInsName())) {
                        courseInstructorIDVal = courseInstructorResponseDatum.
                                getCourseInsId();
                    }
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
            modelForAddBatch.setCourseId(courseIdVal);
            modelForAddBatch.setBatchName(batchName.getText().toString());
            modelForAddBatch.setCourseInsId(courseInstructorIDVal);
            modelForAddBatch.setBatchDesc(description.getText().toString());

            // The model object is reused across presses, so each press overwrites the previous
            // values before serializing.
            JSONObject jsonObject = modelForAddBatch.responsePojo();

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            this.requestBody = requestBody;

            // Sent with the stored login token; the view callbacks below handle the reply.
            newBatchPresenter.addBatch(authorizedToken, requestBody);
        });

    }

    @Override
    protected void onDestroy() {
        newBatchPresenter.onStop();
        super.onDestroy();
    }

    private void loadCourseInstructor() {
        JsonObject requestBodyObject = new JsonObject();
        // Serializes an empty JsonObject, so the instructor-list request body is just {}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));

        this.requestBody = requestBody;

        newBatchPresenter.loadData(authorizedToken, requestBody);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home_button restarts DashboardActivity as the only task, with no animation, clearing
        // this screen and everything beneath it; the action-bar up arrow only finishes this
        // screen.
        switch (item.getItemId()) {
            case R.id.home_button:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);

                break;

            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void newBatchSuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // Acts only when the body carries response data; a reply with null data produces neither a
        // finish nor a message.
        if (null != response.body().getResponseData()) {

            Boolean success = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            // When launched from BatchFragment, finishing returns there, and its onResume reloads
            // the list so the new batch appears.
            if (success) {
                finish();
            } else {
                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deletion replies are not used here; the empty body only satisfies the shared view contract.
     */
    @Override
    public void newBatchDeleteSuccess(Response<BatchDeleteModel> response) {

    }

    @Override
    public void newCourseInstructorListSuccess(Response<CourseInstructorListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (null != response.body().getResponseData()) {

            Boolean success = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (success) {

                // Only a successful reply replaces the instructor list; on failure the server
                // message is toasted and any earlier list is kept.
                buildContent(response.body());

            } else {
                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void buildContent(CourseInstructorListModel response) {
        // Kept for the submit handler, which maps a typed instructor name back to its id.
        valuesCourseInstructors = response.getResponseData();
        List<String> courseInstructorName = new ArrayList<>();
        for (CourseInstructorListModel.CourseInstructorResponseDatum
                courseInstructorResponseDatum : valuesCourseInstructors) {
            courseInstructorName.add(courseInstructorResponseDatum.getCourseInsName());
        }

        ArrayAdapter<String> courseInstructorArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.textView, courseInstructorName);
        courseInstructorArrayAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        // Suggestions appear after one typed character.
        instructorName.setThreshold(1);
        instructorName.setAdapter(courseInstructorArrayAdapter);
    }

    @Override
    public void responseValidateError() {
        // Any validation failure reported here is presented to the user as a connectivity problem.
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
        // The throwable is only logged; the user sees a generic message.
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

}
