/*
 * Shows one student enquiry passed in through the launching Intent and lets staff call the
 * student, start registration and record follow-ups against the enquiry. The activity is the view
 * for EnquiryDetailPresenterImpl: it asks the presenter for data, and the presenter answers
 * through the EnquiryDetailView callbacks below, which fill the follow-up list and the two
 * spinners. Loading runs as a chain. The follow-up history is requested at the end of onCreate,
 * and a successful history response requests more data. Choosing a follow-up in the first spinner
 * requests its types, and choosing a type stores its detail id. Submitting the add-follow-up
 * dialog packs the chosen ids, status, date and remarks into a JSON body, and a successful save
 * reloads the history.
 */
package com.bridevia.sipacademy.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.FollowUpModel;
import com.bridevia.sipacademy.Data.Model.FollowUpTypeModel;
import com.bridevia.sipacademy.Enquiry.EnquiryDetailContract;
import com.bridevia.sipacademy.Enquiry.EnquiryDetailPresenterImpl;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.FollowUpRecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Keeps the enquiry record and the follow-up dialog's selections as fields, so the spinner
 * callbacks, the date picker and the submit handler can share them across asynchronous responses.
 */
public class EnquiryRegisterDetailsActivity extends AppCompatActivity implements EnquiryDetailContract.EnquiryDetailView {

    // TextViews
    TextView name, fatherName, motherName, courseName, batchName, levelName, sourceOfEnquiry, dob, gender, mobileNo, email;
    // Button
    Button register, followUpSubmit, followUpCancel;
    // FloatingActionButton
    FloatingActionButton fabCall, addFollower;
    // EditText
    EditText remarks;
    // Spinner
    Spinner followUpSpinner, followUpTypeSpinner;
    // DatePicker
    DatePicker datePickerFollowUpdate;
    // Dialog
    Dialog addFollowerDialog, dialogFollowUpdate;
    // RadioGroup
    RadioGroup followUpStatus;
    // RecyclerView
    RecyclerView followUpRecyclerView;
    // ProgressBar
    ProgressBar progressBar;
    // TextInputEditText
    TextInputEditText followUpDate;

    // EnquiryDetailPresenterImpl
    EnquiryDetailPresenterImpl enquiryDetailPresenter;

    SparseBooleanArray mCheckStates;

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * so the answer can be matched to this request.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Set once in onCreate from the Intent extra and read by every later handler; the display, the
     * call, registration and the save request all depend on it.
     */
    EnquiryListModel.StudentEnquiryList studentEnquiryList;

    /**
     * Captured when the activity object is created, so maxYear, maxMonth and maxDay hold that day.
     * maxMonth is zero-based as Calendar returns it, for example 0 for January.
     */
    final Calendar c = Calendar.getInstance();
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DAY_OF_MONTH);

    /**
     * Date picked in the follow-up date dialog, with the month stored one-based. A year of 0 means
     * no date has been picked yet, so the picker keeps its initial date.
     */
    int monthEnquiryDate = 0;
    int yearEnquiryDate = 0;
    int dayOfMonthValueEnquiry = 0;
    /**
     * Ids sent with a follow-up save. Each stays 0 until its spinner reports a selection, and then
     * holds the id for the selected position.
     */
    int followUpId;
    int followUpTypeDtlId;

    private AlertDialog.Builder alertDialog;

    boolean isEnquiryDateDialogShowing = false;

    /**
     * Binds the views, fills the detail fields from the enquiry, wires the dialogs and listeners,
     * asks for the call permission, and finally requests the follow-up history. Dialog child views
     * are looked up only after setContentView on that dialog, since before that findViewById
     * returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_register_details);

        // Text Fields
        name = findViewById(R.id.enq_detail_name);
        fatherName = findViewById(R.id.enq_detail_father_name);
        motherName = findViewById(R.id.enq_detail_mother_name);
        courseName = findViewById(R.id.enq_detail_course_name);
        batchName = findViewById(R.id.enq_detail_batch_name);
        levelName = findViewById(R.id.enq_detail_level_name);
        sourceOfEnquiry = findViewById(R.id.enq_detail_source_of_enq);
        dob = findViewById(R.id.enq_detail_dob);
        gender = findViewById(R.id.enq_detail_gender);
        mobileNo = findViewById(R.id.enq_detail_mobile_no);
        email = findViewById(R.id.enq_detail_email);

        // Button
        register = findViewById(R.id.enq_details_register);

        // Floating Action button
        fabCall = findViewById(R.id.fab_call_enquiry_details);
        addFollower = findViewById(R.id.add_follow_up_details);

        // RecyclerView
        followUpRecyclerView = findViewById(R.id.follow_up_list);

        // ProgressBar
        progressBar = findViewById(R.id.progressbar);

        // The presenter gets this activity as its view, so its results come back through the
        // callbacks implemented below.
        enquiryDetailPresenter = new EnquiryDetailPresenterImpl(this);

        // Get data from previous Interface
        studentEnquiryList = (EnquiryListModel.StudentEnquiryList) getIntent().getSerializableExtra("values");

        // Set Toolbar Name & Home Button
        getSupportActionBar().setTitle(studentEnquiryList.getStudentFullName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // sourceOfEnquiry displays the school name, while registration separately sends the
        // advertising media name under SourceOfEnquiry.
        name.setText(studentEnquiryList.getStudentFullName());
        fatherName.setText(studentEnquiryList.getFatherName());
        motherName.setText(studentEnquiryList.getMotherName());
        courseName.setText(studentEnquiryList.getCourseName());
        batchName.setText(studentEnquiryList.getBatchName());
        levelName.setText(studentEnquiryList.getLevelName());
        sourceOfEnquiry.setText(studentEnquiryList.getSchoolName());
        dob.setText(studentEnquiryList.getStudentDobDisplay());
        // Gender code M maps to Male and F maps to Female; any other code, including an empty one,
        // shows Others.
        if (studentEnquiryList.getStudentGender().equals("M")) {
            gender.setText("Male");
        } else if (studentEnquiryList.getStudentGender().equals("F")) {
            gender.setText("Female");
        } else {
            gender.setText("Others");
        }
        mobileNo.setText(studentEnquiryList.getStudentMobileNo());
        email.setText(studentEnquiryList.getStudentEmailId());

        // Check Register Button Status
        if (getIntent().getStringExtra("type").equals("Enquiry")) {
            register.setVisibility(View.VISIBLE);
        } else {
            register.setVisibility(View.GONE);
        }

        // On Click on Register Button of Enquiry List
        // This button passes the data of the Student to the registration page

        register.setOnClickListener(view -> {

            // Asks for confirmation first, then hands the student's identifying and course details
            // to RegisterStudentActivity. The student id is sent under both the StudentId and
            // studentId keys.
            String alertMsg = "Do you want to register " + studentEnquiryList.getStudentFullName();
            int intValue = studentEnquiryList.getStudentId();
            alertDialog = new AlertDialog.Builder(EnquiryRegisterDetailsActivity.this);

            alertDialog.setPositiveButton("Yes", (dialog, which) -> {

                Intent intent = new Intent(this, RegisterStudentActivity.class);
                intent.putExtra("fromClass", "AddEnquiryActivity.class");
                intent.putExtra("StudentId", intValue);
                intent.putExtra("StudentName", studentEnquiryList.getStudentFullName());
                intent.putExtra("CourseName", studentEnquiryList.getCourseName());
                intent.putExtra("SourceOfEnquiry", studentEnquiryList.getAdvMediaName());
                intent.putExtra("SchoolName", studentEnquiryList.getSchoolName());
                intent.putExtra("MobileNumber", studentEnquiryList.getStudentMobileNo());
                intent.putExtra("studentId", studentEnquiryList.getStudentId());
                intent.putExtra("studentCourseId", studentEnquiryList.getStudentCourseId());
                intent.putExtra("gender", studentEnquiryList.getStudentGender());
                startActivity(intent);

            }).setNegativeButton("No", null);

            alertDialog.setTitle(alertMsg);
            alertDialog.show();

        });

        // On Click of Call Button

        fabCall.setOnClickListener(view -> {

            AlertDialog dialog = new AlertDialog.Builder(EnquiryRegisterDetailsActivity.this)
                    .setTitle("Do you want to call " + studentEnquiryList.getStudentFullName() + " ?")
                    .setPositiveButton("Yes", (dialog1, which) -> {
                        // ACTION_CALL places the call directly instead of opening the dialer, so
                        // it relies on the CALL_PHONE permission requested later in onCreate.
                        if (ActivityCompat.checkSelfPermission(EnquiryRegisterDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            requestCallPermission();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + studentEnquiryList.getStudentMobileNo()));
                        startActivity(intent);
                    }).setNegativeButton("No", null).show();

        });

        // On Click of Add Follower Button

        addFollower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addFollowerDialog.show();

            }
        });

        // Add Follower Dialog Field
        addFollowerDialog = new Dialog(EnquiryRegisterDetailsActivity.this);
        addFollowerDialog.setContentView(R.layout.add_follow_up_details_dialog);
        addFollowerDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));

        followUpDate = (TextInputEditText) addFollowerDialog.findViewById(R.id.text_input_pick_follow_up_date);
        followUpSubmit = addFollowerDialog.findViewById(R.id.follow_up_submit);
        followUpCancel = addFollowerDialog.findViewById(R.id.follow_up_cancel);
        followUpSpinner = addFollowerDialog.findViewById(R.id.follow_up_spinner);
        followUpTypeSpinner = addFollowerDialog.findViewById(R.id.follow_up_type_spinner);
        followUpStatus = addFollowerDialog.findViewById(R.id.follow_up_status);
        remarks = addFollowerDialog.findViewById(R.id.remarks);

        // On Click of Close Button
        followUpCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFollowerDialog.dismiss();
            }
        });

        // Follow Up Date Picker Field
        dialogFollowUpdate = new Dialog(EnquiryRegisterDetailsActivity.this, R.style.AppTheme_DialogTheme);
        dialogFollowUpdate.setContentView(R.layout.date_picker_dialog);
        dialogFollowUpdate.setTitle("Enquiry Date Picker");
        dialogFollowUpdate.setCanceledOnTouchOutside(false);
        datePickerFollowUpdate = dialogFollowUpdate.findViewById(R.id.date_picker);
        // Limits the picker to dates up to now, so a follow-up date cannot be set in the future.
        datePickerFollowUpdate.setMaxDate(System.currentTimeMillis());

        // Fill Follow Up Date Text Box with today's date
        String convertedDateToDisplay = new ConvertDateToString().convertDateToString(maxYear, maxMonth + 1, maxDay);
        followUpDate.setText(convertedDateToDisplay);

        // Any change in the picker counts as the final choice: the date is saved with its month
        // shifted to one-based, written into the text field, and the dialog closes at once.
        datePickerFollowUpdate.init(maxYear, maxMonth, maxDay, (view, year, monthOfYear, dayOfMonth) -> {

            dayOfMonthValueEnquiry = dayOfMonth;
            monthEnquiryDate = (monthOfYear + 1);
            yearEnquiryDate = year;

            String convertedDateToDisplay1 = new ConvertDateToString().convertDateToString(yearEnquiryDate, monthEnquiryDate, dayOfMonthValueEnquiry);
            followUpDate.setText(convertedDateToDisplay1);
            isEnquiryDateDialogShowing = false;
            dialogFollowUpdate.dismiss();

        });

        // Opens the picker on the last chosen date, shifting the stored one-based month back, so a
        // stored 3 reaches updateDate as 2. The isShowing check ignores repeated taps while the
        // dialog is open.
        followUpDate.setOnClickListener(v -> {

            if (dialogFollowUpdate.isShowing())
                return;
            if (yearEnquiryDate != 0) {
                datePickerFollowUpdate.updateDate(yearEnquiryDate, monthEnquiryDate - 1, dayOfMonthValueEnquiry);
            }
            dialogFollowUpdate.show();
        });

        // RecyclerView
        followUpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        followUpRecyclerView.setHasFixedSize(true);

        // Asked on every creation of the activity, before any call can be placed.
        requestCallPermission();

        // Load follow-up list
        enquiryDetailPresenter.enquiryFollowupListData(studentEnquiryList.getStudentId().toString());

        followUpSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // hide rather than dismiss keeps the dialog and its inputs, so
                // studentFollowUpSaveSuccess can show it again unchanged when the save is
                // rejected.
                addFollowerDialog.hide();
                // If no radio button is checked, the id is -1, findViewById returns null,
                // indexOfChild gives -1 and getChildAt returns null, so status is sent as an empty
                // string.
                int selectedId = followUpStatus.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) followUpStatus.findViewById(selectedId);
                int index = followUpStatus.indexOfChild(radioButton);

                RadioButton childRadio = (RadioButton) followUpStatus.getChildAt(index);
                // From here on, followUpStatus names this local string, not the RadioGroup field.
                String followUpStatus = "";
                if (childRadio != null) {
                    // A button labelled yes in any letter case maps to Y; any other checked button
                    // maps to N.
                    if (childRadio.getText().toString().toLowerCase().equals("yes")) {
                        followUpStatus = "Y";
                    } else {
                        followUpStatus = "N";
                    }
                }

                JsonObject paramObj = new JsonObject();
                paramObj.addProperty("studentId", studentEnquiryList.getStudentId());
                paramObj.addProperty("courseId", studentEnquiryList.getCourseId());
                paramObj.addProperty("followUpId", followUpId);
                paramObj.addProperty("followUpTypeDtlId", followUpTypeDtlId);
                paramObj.addProperty("status", followUpStatus);
                // The follow-up date is sent exactly as shown in the text field, in the
                // converter's display format.
                paramObj.addProperty("followUpDt", followUpDate.getText().toString());
                paramObj.addProperty("remarks", remarks.getText().toString());

                // Gson serialises the JsonObject into the request body, sent as UTF-8 JSON.
                RequestBody body =
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                (new Gson()).toJson(paramObj));

                // The token is read from the login preferences; if none is stored, an empty string
                // is sent.
                SharedPreferences sp = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
                String userToken = sp.getString("UserToken", "");

                enquiryDetailPresenter.studentFollowUpSave(userToken, body);
            }
        });
    }

    /**
     * Asks for CALL_PHONE; the answer arrives in onRequestPermissionsResult with
     * REQUEST_CALL_PHONE_PERMISSION as its request code.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before the first result is read.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (addFollowerDialog != null) {
            addFollowerDialog.dismiss();
        }
        enquiryDetailPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Adds the home button menu, whose item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The toolbar up arrow closes this screen. The menu home button instead clears the whole
        // task and starts the dashboard as its only activity, with transitions switched off.
        if (itemId == android.R.id.home) {
            finish();

        } else if (itemId == R.id.home_button) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the follow-up spinner from the first element of the response data. A missing body,
     * missing data or a success flag other than the string true leaves the spinner untouched.
     */
    @Override
    public void followUpListSuccess(Response<FollowUpModel> value) {

        Log.i("RxJava2: Response ", value.toString());

        if (value.body() != null) {
            if (value.body().getResponseData() != null) {

                final FollowUpModel followUpModel = value.body();

                if (followUpModel.getSuccess().equals("true")) {

                    List<String> spinnerArray = new ArrayList<String>();

                    // Labels are added in array order, so a spinner position is also the index
                    // into getFollowupListData used in the listener.
                    for (int i = 0; i < followUpModel.getResponseData()[0].getFollowupListData().length; i++) {
                        spinnerArray.add(followUpModel.getResponseData()[0].getFollowupListData()[i].getFollowUpType());
                    }

                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            this, android.R.layout.simple_spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    followUpSpinner.setAdapter(spinnerArrayAdapter);

                    followUpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // The id arrives as a string and is parsed. Choosing a follow-up
                            // stores its id and requests its types, which refill the type spinner
                            // and so reset followUpTypeDtlId's source.
                            followUpId = Integer.parseInt(followUpModel.getResponseData()[0].getFollowupListData()[position].getFollowUpTypeId());
                            enquiryDetailPresenter.loadFollowupTypeData(String.valueOf(followUpId));

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });

                }
            }
        }

    }

    /**
     * Works like followUpListSuccess for the type spinner: labels follow array order, and choosing
     * position n stores the parsed detail id of entry n in followUpTypeDtlId.
     */
    @Override
    public void followUpTypeListSuccess(Response<FollowUpTypeModel> value) {

        Log.i("RxJava2: Response ", value.toString());

        if (value.body() != null) {
            if (value.body().getResponseData() != null) {

                final FollowUpTypeModel followUpTypeModel = value.body();

                if (followUpTypeModel.getSuccess().equals("true")) {

                    List<String> spinnerArray = new ArrayList<String>();

                    for (int i = 0; i < followUpTypeModel.getResponseData()[0].getFollowupListData().length; i++) {
                        spinnerArray.add(followUpTypeModel.getResponseData()[0].getFollowupListData()[i].getFollowUpType());
                    }

                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                            this, android.R.layout.simple_spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    followUpTypeSpinner.setAdapter(spinnerArrayAdapter);

                    followUpTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            followUpTypeDtlId = Integer.parseInt(followUpTypeModel.getResponseData()[0].getFollowupListData()[position].getFollowUpTypeDtlId());

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });

                }
            }
        }

    }

    /**
     * When the success flag is set, the dialog is closed and the history reloaded so the new entry
     * appears. Otherwise the hidden dialog is shown again with its inputs and the server message
     * is shown as a toast. A missing body or missing response data leaves the dialog hidden.
     */
    @Override
    public void studentFollowUpSaveSuccess(Response<CommonAPIResponseModel> value) {

        Log.i("RxJava2: Response ", value.toString());

        if (value.body() != null) {
            if (value.body().getResponseData() != null) {

                final CommonAPIResponseModel commonAPIResponseModel = value.body();

                if (commonAPIResponseModel.getSuccess()) {
                    addFollowerDialog.dismiss();
                    enquiryDetailPresenter.enquiryFollowupListData(studentEnquiryList.getStudentId().toString());

                } else {
                    addFollowerDialog.show();
                    Toast.makeText(EnquiryRegisterDetailsActivity.this, commonAPIResponseModel.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    @Override
    public void enquiryFollowupListSaveSuccess(Response<EnquiryFollowUpListModel> value) {

        Log.i("RxJava2: Response ", value.toString());

        if (value.body() != null) {
            if (value.body().getResponseData() != null) {

                final EnquiryFollowUpListModel enquiryFollowUpListModel = value.body();

                // Each successful load replaces the list adapter with a new one built from the
                // whole response.
                if (enquiryFollowUpListModel.getSuccess().equals("true")) {
                    FollowUpRecyclerViewAdapter followUpRecyclerViewAdapter = new FollowUpRecyclerViewAdapter(this, enquiryFollowUpListModel);
                    followUpRecyclerView.setAdapter(followUpRecyclerViewAdapter);
                    enquiryDetailPresenter.loadData("223");
                } else {
                    Toast.makeText(EnquiryRegisterDetailsActivity.this, enquiryFollowUpListModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Shown when the presenter reports a failed validation, with a message pointing at the
     * connection.
     */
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
        // Logs the failure and shows the same fixed toast whichever request failed.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }
}
