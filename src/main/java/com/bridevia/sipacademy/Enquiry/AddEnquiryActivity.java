/*
 * Collects a new student enquiry, sends it to the server through the presenter, then offers to
 * carry the entered details into student registration. Typing in the source, school and
 * referred-by fields starts server searches. The presenter's callbacks store the raw results and
 * fill each field's drop-down. At submit, the typed text is matched against those stored results
 * to find ids, so a field can only resolve to a non-zero id after its search reply has arrived. A
 * successful submit stores the returned student ids and shows a dialog that either opens
 * registration or closes the screen.
 */
package com.bridevia.sipacademy.Enquiry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.AddEnquiryModel;
import com.bridevia.sipacademy.Data.Model.AddEnquiryResponseModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the view side of NewEnquiryContract. The presenter receives this activity at creation
 * and reports back through the success, error and progress callbacks below. Those callbacks write
 * into the fields of this class, which the submit handler reads later.
 */
public class AddEnquiryActivity extends AppCompatActivity implements NewEnquiryContract.NewEnquiryView {
    /**
     * A single model instance is reused for every submit tap; each tap calls all of its setters
     * again before it is serialised.
     */
    AddEnquiryModel modelForAddEnquiry;
    NewEnquiryPresenterImpl newEnquiryPresenter;
    TextInputEditText mobileNo, studentFirstName;
    MaterialButton materialButton;
    /**
     * Re-read from preferences at submit time and used only to map the selected course name back
     * to its id.
     */
    List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    Spinner courseName, spinnerGender;
    ProgressBar progressBar;
    AlertDialog.Builder alertDialog;
    RequestBody requestBody;
    AppCompatAutoCompleteTextView sourceOfEnquiry, schoolName, sourceOfEnquiryReferredBy;
    /**
     * Display strings for the three auto-complete drop-downs. Each list is rebuilt by its load
     * callback and stays null until the first successful search for that field.
     */
    List<String> sourceOfEnquiryList, schoolsList, studentsNameList;
    /**
     * Raw data from the latest source-of-enquiry reply, kept so submit can map the chosen text to
     * an id; only element 0 is read.
     */
    List<SourceOfEnquiryModel.ResponseDatum> sourceOfEnquiryModelValue;
    /**
     * Raw data from the latest referred-by student search; submit reads element 0 to map a full
     * name to a student id.
     */
    List<StudentNameListModel.ResponseDatum> studentsNameListModelValue;
    /**
     * Raw data from the latest school search; submit reads element 0 to map a school name to a
     * school id.
     */
    List<SchoolsListModel.ResponseDatum> schoolModelValue;
    private ArrayAdapter<String> arrayAdapterForSourceOfEnquiry;
    private ArrayAdapter<String> arrayAdapterForSchoolName;
    private ArrayAdapter<String> arrayAdapterForStudentName;
    //for Enquiry Date
    TextInputLayout sourceOfEnqueryRefferedByLayout, layoutPickEnquiryDate;
    TextInputEditText textInputPickEnquiryDate;
    DatePicker datePickerEnquiryDate;
    Dialog dialogEnquiryDate;
    /**
     * The date is captured once, when the activity object is created. It caps the picker and is
     * the default enquiry date.
     */
    final Calendar c = Calendar.getInstance();
    boolean isEnquiryDateDialogShowing = false;
    int maxYear = c.get(Calendar.YEAR);
    /**
     * Calendar months run 0 to 11, so every place that formats this value adds 1 first.
     */
    int maxMonth = c.get(Calendar.MONTH); //starts from 0
    int maxDay = c.get(Calendar.DAY_OF_MONTH);
    //Enquiry date values
    int monthEnquiryDate = 0, yearEnquiryDate = 0, dayOfMonthValueEnquiry = 0;
    /**
     * Stays 0 until a successful server reply sets it, and is then forwarded to the registration
     * screen.
     */
    int studentId = 0;
    /**
     * studentNameText is compared before each referred-by search, so the same text does not
     * trigger a second request.
     */
    private String studentNameText = "", schoolNameText = "", sourceOfEnquiryText = "";
    /**
     * Read from the "SIPLogin" preferences in onCreate and passed to every presenter request.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    String programId = "";
    /**
     * Filled from the server reply on a successful submit and forwarded to registration as a
     * string.
     */
    private String studentCourseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_enquiry);
        materialButton = findViewById(R.id.button_add_instructor_submit);
        mobileNo = findViewById(R.id.text_input_mobile_number);
        studentFirstName = findViewById(R.id.text_input_student_first_name);
        courseName = findViewById(R.id.spinner_course_name);
        schoolName = findViewById(R.id.text_input_school_name);
        spinnerGender = findViewById(R.id.spinner_gender);
        newEnquiryPresenter = new NewEnquiryPresenterImpl(this);
        progressBar = findViewById(R.id.progressbar);
        sourceOfEnquiry = findViewById(R.id.text_input_source_of_enquiry);
        sourceOfEnquiryReferredBy = findViewById(R.id.text_input_source_of_enquiry_referred_by);
        sourceOfEnqueryRefferedByLayout = findViewById(R.id.layout_source_of_enquiry_referred_by);
        layoutPickEnquiryDate = findViewById(R.id.layout_pick_enquiry_date);
        textInputPickEnquiryDate = findViewById(R.id.text_input_pick_enquiry_date);
        modelForAddEnquiry = new AddEnquiryModel();
        //Setting Token, CenterId, ProgramId From SharedPreferences
        SharedPreferences sharedPreferencesCenterId = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        // When no login data is stored, the defaults apply: centre id 0, an empty token, and
        // programId "0" after String.valueOf.
        centerOrgId = sharedPreferencesCenterId.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesCenterId.getString("UserToken", "");
        programId = String.valueOf(sharedPreferencesCenterId.getInt("programId", 0));
        //Toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("New Enquiry");
        actionBar.setDisplayHomeAsUpEnabled(true);
        //Assigning values to Spinner -For Gender
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.simple_spinner_item, R.id.textView, getResources().getStringArray(R.array.gender));
        adapter.setDropDownViewResource(R.layout.spinner_text_width);
        spinnerGender.setAdapter(adapter);
        //Assigning values to Spinner -For Course Name
        DataConverter dataConverter = new DataConverter();
        // Course data comes from the preferences file named by R.string.login, not from
        // "SIPLogin".
        SharedPreferences sharedPreferencesGetCourseDetails = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
        String courseNameList = sharedPreferencesGetCourseDetails.getString("CourseNameList", "No Value");
        String courseDetails = sharedPreferencesGetCourseDetails.getString("CourseDetails", "No Value");
        // The spinner shows names from "CourseNameList", but the default flag comes from
        // "CourseDetails". Pre-selection therefore works only when both entries use the same
        // course name.
        List<String> CourseNamesList = dataConverter.toCourseNameList(courseNameList);
        List<LoginAPIResponseModel.CourseListArray> courseListArrayList = dataConverter.toCourseList(courseDetails);
        String defaultCourseName = "";
        // Create an ArrayAdapter using a simple spinner layout and course names
        ArrayAdapter adapterCourseName = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, CourseNamesList);
        // Set layout to use when the list of choices appear
        adapterCourseName.setDropDownViewResource(R.layout.spinner_text_width);
        // Set Adapter to Spinner
        courseName.setAdapter(adapterCourseName);
        // Scans every course, so when several are flagged "Y" the last one wins.
        for (int i = 0; i < courseListArrayList.size(); i++) {
            if (courseListArrayList.get(i).getDefaultFlg().equals("Y")) {
                defaultCourseName = courseListArrayList.get(i).getCourseName();
            }
        }
        // If the flagged name is not in the spinner list, the spinner keeps its initial selection.
        if (CourseNamesList.contains(defaultCourseName)) {
            int spinnerPosition = CourseNamesList.indexOf(defaultCourseName);
            courseName.setSelection(spinnerPosition);
        }
        //Calendar - Enquiry Date
        dialogEnquiryDate = new Dialog(this, R.style.AppTheme_DialogTheme);
        dialogEnquiryDate.setContentView(R.layout.date_picker_dialog);
        dialogEnquiryDate.setTitle("Enquiry Date Picker");
        dialogEnquiryDate.setCanceledOnTouchOutside(false);
        //Initializing a DatePicker for Enquiry Date
        datePickerEnquiryDate = dialogEnquiryDate.findViewById(R.id.date_picker);
        // Dates after the current moment cannot be chosen.
        datePickerEnquiryDate.setMaxDate(System.currentTimeMillis());
        //Assigning Current Date
        String currentDate = new ConvertDateToString().convertDateToString(maxYear, maxMonth + 1, maxDay);
        // Shows today's date before any pick, which matches the fallback date used at submit.
        textInputPickEnquiryDate.setText(currentDate);

        //Initializing a DatePicker for Enquiry Date
        datePickerEnquiryDate.init(maxYear, maxMonth, maxDay, (view, year, monthOfYear, dayOfMonth) -> {
            //assigning values to Enquiry date picker
            dayOfMonthValueEnquiry = dayOfMonth;
            monthEnquiryDate = monthOfYear + 1;
            yearEnquiryDate = year;
            String dateToShowInTextEditText = new ConvertDateToString().convertDateToString(yearEnquiryDate, monthEnquiryDate, dayOfMonthValueEnquiry);
            //Assigning selected date to EditText inside a TextInputLayout
            textInputPickEnquiryDate.setText(dateToShowInTextEditText);
            //ending dialog
            isEnquiryDateDialogShowing = false;
            dialogEnquiryDate.dismiss();
        });
        // Normalises pasted or auto-filled numbers as soon as the text changes.
        mobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "+91 12345 67890" becomes "1234567890". setText runs this watcher
                // again, but the new text has no "+91", so the second pass leaves it unchanged.
                // Spaces are removed only when "+91" is present.
                String numberText = s.toString();
                if (numberText.toString().contains("+91")) {
                    String res = numberText.replace("+91", "");
                    String res2 = res.replace(" ", "");
                    mobileNo.setText(res2);

                }
            }
        });
        sourceOfEnquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isPerformingCompletion is true while a drop-down choice is being written into
                // the field, so picking a suggestion does not start a new search.
                if (!sourceOfEnquiry.isPerformingCompletion()) {
                    // Every keystroke sends the lowercased, trimmed text as a new search term; the
                    // reply replaces the drop-down through loadSourceOfEnquirySuccess.
                    String textEntered = s.toString().toLowerCase().trim();
                    if (!textEntered.equals(sourceOfEnquiryText)) {
                        sourceOfEnquiryText = textEntered;
                        getSourceOfEnquiryList(textEntered);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Nothing required here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing required here
            }
        });
        schoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works the same way as the source field: choosing a suggestion is skipped, and
                // each typed change requests a fresh school list.
                if (!schoolName.isPerformingCompletion()) {
                    String textEntered = s.toString().toLowerCase().trim();
                    if (!textEntered.equals(schoolNameText)) {
                        schoolNameText = textEntered;
                        getSchoolNameList(textEntered);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Nothing required here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing required here
            }
        });
        sourceOfEnquiryReferredBy.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches run only at exactly 3 or 4 characters. Beyond that, the adapter already
                // loaded filters its names locally, in line with the threshold of 3 set in the
                // callback.
                if (!sourceOfEnquiryReferredBy.isPerformingCompletion()) {
                    String textEntered = s.toString().toLowerCase().trim();
                    int stringLength = s.toString().toLowerCase().trim().length();
                    if (stringLength == 3 || stringLength == 4) {
                        // Skips the request when the text matches the last term searched, for
                        // example after deleting and retyping the same character.
                        if (!textEntered.equals(studentNameText)) { // To avoid a loop
                            studentNameText = textEntered;
                            getStudentNameText(textEntered);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Nothing required here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing required here
            }
        });
        //Assigning values to editText for Pick Enquiry Date
        textInputPickEnquiryDate.setOnClickListener(v1 -> {
            //Enquiry Dialog
            if (dialogEnquiryDate.isShowing()) {
                return;
            }
            if (yearEnquiryDate != 0) {
                datePickerEnquiryDate.updateDate(yearEnquiryDate, monthEnquiryDate - 1, dayOfMonthValueEnquiry);
            }
            dialogEnquiryDate.show();
        });
        //Alert Dialog for Student Name
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Do you want to register the student")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Copies the current form values, so edits made after submitting are the
                        // ones passed on. "StudentId" is always -1, while "studentId", which
                        // differs only in letter case, carries the id the server returned.
                        Intent studentRegistration = new Intent(AddEnquiryActivity.this, RegisterStudentActivity.class);
                        studentRegistration.putExtra("fromClass", "AddEnquiryActivity.class");
                        studentRegistration.putExtra("StudentId", -1);
                        studentRegistration.putExtra("StudentName", studentFirstName.getText().toString());
                        if (courseName != null && courseName.getSelectedItem() != null) {
                            studentRegistration.putExtra("CourseName", courseName.getSelectedItem().toString());
                        } else {
                            studentRegistration.putExtra("CourseName", "");
                        }
                        studentRegistration.putExtra("SourceOfEnquiry", sourceOfEnquiry.getText().toString());
                        studentRegistration.putExtra("SchoolName", schoolName.getText().toString());
                        studentRegistration.putExtra("MobileNumber", mobileNo.getText().toString());
                        studentRegistration.putExtra("studentId", studentId);
                        studentRegistration.putExtra("studentCourseId", studentCourseId);
                        // The gender is passed as the spinner's display text, not the
                        // single-letter code sent to the server.
                        studentRegistration.putExtra("gender", spinnerGender.getSelectedItem().toString());
                        startActivity(studentRegistration);
                        // Finishing here means pressing back from registration does not return to
                        // this filled form.
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining still closes the screen, because the enquiry has already been
                        // saved.
                        finish();
                    }
                });
        // The referred-by field appears only when "REFERENCE" is chosen from the drop-down, as an
        // exact uppercase match. Typing the same word without choosing it leaves the visibility
        // unchanged.
        sourceOfEnquiry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String enquiryName = sourceOfEnquiry.getText().toString();
                if (enquiryName.equals("REFERENCE")) {
                    sourceOfEnqueryRefferedByLayout.setVisibility(View.VISIBLE);
                } else {
                    sourceOfEnqueryRefferedByLayout.setVisibility(View.GONE);
                }
            }
        });
        //Assigning values to Json Object
        materialButton.setOnClickListener((view) -> {
            if (studentFirstName.getText() == null || studentFirstName.getText().toString().isEmpty()) {
                Toast.makeText(AddEnquiryActivity.this, "Invalid Student Name", Toast.LENGTH_SHORT).show();
            } else if (mobileNo.getText() == null || mobileNo.getText().toString().isEmpty()) {
                Toast.makeText(AddEnquiryActivity.this, "Invalid Mobile No", Toast.LENGTH_SHORT).show();
            } else {
                //Geting Course Name
                String valueCourseName = "";
                // Keeps this starting value when no course is selected or no stored course has the
                // selected name.
                Integer courseId = 783;
                if (courseName != null && courseName.getSelectedItem() != null) {
                    valueCourseName = courseName.getSelectedItem().toString();
                    SharedPreferences sharedPreferencesGetCourseDetails2 = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
                    String courseDetails2 = sharedPreferencesGetCourseDetails2.getString("CourseDetails", "No Value");
                    listOfCourses = dataConverter.toCourseList(courseDetails2);
                    //Getting Course ID
                    for (LoginAPIResponseModel.CourseListArray courseListArrayCourseId : listOfCourses) {
                        //Assigning courseId
                        if (valueCourseName.equals(courseListArrayCourseId.getCourseName())) {
                            courseId = courseListArrayCourseId.getCourseId();
                        }
                    }
                }
                String getGender = "";
                // Maps the spinner text to a single letter. Any entry other than the three known
                // names aborts the submit.
                if (spinnerGender.getSelectedItem() != null && spinnerGender != null) {
                    String value = spinnerGender.getSelectedItem().toString();
                    if (value.equals("Male")) {
                        getGender = "M";
                    } else if (value.equals("Female")) {
                        getGender = "F";
                    } else if (value.equals("Others")) {
                        getGender = "O";
                    } else {
                        Toast.makeText(this, "Please select student gender", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The id comes from an exact, case-sensitive match against media names in the
                // latest search reply. Text typed without a successful search, or differing only
                // in case, leaves the id at 0 and the submit is rejected.
                Integer sourceOfEnquiryId = 0;
                String textSourceOfEnquiry = "";
                if (sourceOfEnquiry != null && sourceOfEnquiry.getText() != null) {
                    textSourceOfEnquiry = sourceOfEnquiry.getText().toString();
                    //getting sourceOfEnquiryId
                    if (sourceOfEnquiryList != null && sourceOfEnquiryModelValue != null && !sourceOfEnquiryModelValue.isEmpty() && sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList() != null) {
                        for (SourceOfEnquiryModel.SourceEnquiryDataList listOfSourceOfEnquiry : sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList()) {
                            if (textSourceOfEnquiry.equals(listOfSourceOfEnquiry.getMediaName())) {
                                sourceOfEnquiryId = listOfSourceOfEnquiry.getAdvertisementMediaId();
                            }
                        }
                    }
                }
                if (sourceOfEnquiryId == 0) {
                    Toast.makeText(this, "Invalid Source of Enquiry", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resolved the same way as the source: the typed text must equal a school name
                // from the latest school search, otherwise the id stays 0.
                Integer schoolId = 0;
                String schoolMessage = "";
                if (schoolName != null && schoolName.getText() != null) {
                    schoolMessage = schoolName.getText().toString();
                    if (schoolsList != null && schoolModelValue != null && !schoolModelValue.isEmpty() && schoolModelValue.get(0).getSchoolNameList() != null) {
                        for (SchoolsListModel.SchoolNameList listOfSchools : schoolModelValue.get(0).getSchoolNameList()) {
                            if (schoolMessage.equals(listOfSchools.getSchoolName())) {
                                schoolId = listOfSchools.getSchoolId();
                            }
                        }
                    }
                }
                if (schoolId == 0) {
                    Toast.makeText(this, "Invalid School Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                //getting students Id if referred by
                Integer referredBy = 0;
                String referredByStudentName = "";
                if (sourceOfEnquiryReferredBy != null && sourceOfEnquiryReferredBy.getText() != null) {
                    referredByStudentName = sourceOfEnquiryReferredBy.getText().toString();
                    if (studentsNameList != null && studentsNameListModelValue != null && !studentsNameListModelValue.isEmpty() && studentsNameListModelValue.get(0).getStudentNameListData() != null) {
                        for (StudentNameListModel.StudentNameListDatum studentNameListDatum : studentsNameListModelValue.get(0).getStudentNameListData()) {
                            if (referredByStudentName.equals(studentNameListDatum.getStudentFullName())) {
                                referredBy = studentNameListDatum.getStudentId();
                            }
                        }
                    }
                }
                if (referredBy == 0 && textSourceOfEnquiry.equals("REFERENCE")) {
                    Toast.makeText(this, "Invalid Referred by Student Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The model's setters take strings, so the ids are converted with String.valueOf;
                // an unresolved referrer is sent as "0".
                modelForAddEnquiry.setStudentMobileNo(mobileNo.getText().toString());
                modelForAddEnquiry.setStudentFirstName(studentFirstName.getText().toString());
                modelForAddEnquiry.setSourceOfEnquiry(sourceOfEnquiry.getText().toString());
                modelForAddEnquiry.setCourseName(valueCourseName);
                modelForAddEnquiry.setCourseId(String.valueOf(courseId));
                modelForAddEnquiry.setGender(getGender);
                modelForAddEnquiry.setSourceOfEnquiryId(String.valueOf(sourceOfEnquiryId));
                modelForAddEnquiry.setSchoolId(String.valueOf(schoolId));
                modelForAddEnquiry.setSchoolName(schoolMessage);
                modelForAddEnquiry.setReferredBy(referredByStudentName);
                modelForAddEnquiry.setReferredByStudentId(String.valueOf(referredBy));
                // yearEnquiryDate becomes non-zero only after the picker listener runs. Without a
                // pick, today's captured date is sent, formatted exactly as the field first showed
                // it.
                if (yearEnquiryDate != 0) {
                    modelForAddEnquiry.setEnquiryDt(new ConvertDateToString().convertDateToString(yearEnquiryDate, monthEnquiryDate, dayOfMonthValueEnquiry));
                } else {
                    modelForAddEnquiry.setEnquiryDt(new ConvertDateToString().convertDateToString(maxYear, maxMonth + 1, maxDay));

                }
                modelForAddEnquiry.setProgramId(programId);
                // The same JSON object is both sent to the server and cached locally.
                JSONObject addEnquiryJson = modelForAddEnquiry.responsePojo();
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), addEnquiryJson.toString());
                // The request is handed to the presenter; its outcome arrives later in
                // newEnquirySuccess or responseError.
                newEnquiryPresenter.loadData(authorizedToken, requestBody);
                //Saving Enquiry locally in the Enquiries preferences
                JSONArray jArray = null;
                SharedPreferences enquiries = getSharedPreferences("Enquiries", MODE_PRIVATE);
                SharedPreferences.Editor editorEnquiries = enquiries.edit();
                String enquiresList = enquiries.getString("EnquiriesList", "No Value");
                // "No Value" is the read default, meaning no list has been saved yet, so a fresh
                // one-element array is started.
                if (enquiresList.equals("No Value")) {
                    jArray = new JSONArray();
                    jArray.put(addEnquiryJson);
                } else {
                    try {
                        jArray = new JSONArray(enquiresList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(addEnquiryJson);
                }
                editorEnquiries.putString("EnquiriesList", jArray.toString());
                // apply writes to disk asynchronously; the in-memory preferences already hold the
                // new list.
                editorEnquiries.apply();
            }
        });
    }

    /**
     * The fixed arguments 0 and 1000 pass through unchanged with the token and centre id; the
     * student search also adds a trailing 1.
     */
    private void getStudentNameText(String textEntered) {
        newEnquiryPresenter.loadStudentNameListData(authorizedToken, centerOrgId, 0, 1000, textEntered, 1);
    }

    /**
     * Uses the same fixed arguments as the other searches; the reply arrives in
     * loadSchoolsSuccess.
     */
    private void getSchoolNameList(String textEntered) {
        newEnquiryPresenter.loadSchoolsData(authorizedToken, centerOrgId, 0, 1000, textEntered);
    }

    /**
     * The reply arrives in loadSourceOfEnquirySuccess, which replaces both the stored data and the
     * drop-down.
     */
    private void getSourceOfEnquiryList(String textEntered) {
        newEnquiryPresenter.loadSourceOfEnquiryData(authorizedToken, centerOrgId, 0, 1000, textEntered);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow only closes this screen, returning to whichever activity opened it.
            case android.R.id.home:
                finish();
                break;
            case R.id.home_button:
                Intent intentMain = new Intent(AddEnquiryActivity.this, DashboardActivity.class);
                // Clearing the task makes the dashboard the only activity left, so back from it
                // does not return to this form.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intentMain);
                // Zero animations here match FLAG_ACTIVITY_NO_ANIMATION, so the switch happens
                // without a transition.
                overridePendingTransition(0, 0);
                break;
        }
        // Every item, including the two handled above, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void newEnquirySuccess(Response<AddEnquiryResponseModel> value) {
        Log.i("RxJava2: Response ", value.toString());
        if (value.body() != null && value.body().getResponseData() != null) {
            boolean success = value.body().getSuccess();
            String message = value.body().getMessage();
            if (success) {
                Toast.makeText(this, "New Enquiry added Successfully", Toast.LENGTH_SHORT).show();
                studentId = value.body().getResponseData().getStudentId();
                studentCourseId = String.valueOf(value.body().getResponseData().getStudentCourseId());
                alertDialog.show();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> value) {
        Log.i("RxJava2: Response ", value.toString());
        if (value.body() != null && value.body().getResponseData() != null) {
            boolean success = value.body().getSuccess();
            sourceOfEnquiryModelValue = value.body().getResponseData();
            String message = value.body().getMessage();
            if (success) {
                int sizeOfEnquiryList = value.body().getResponseData().get(0).getSourceEnquiryDataList().size();
                sourceOfEnquiryList = new ArrayList<>();
                for (int i = 0; i < sizeOfEnquiryList; i++) {
                    // Null entries are skipped, so the name list can be shorter than the data
                    // list. Submit matches by name, not by position, so that gap does not shift
                    // any id.
                    if (value.body() != null && value.body().getResponseData().get(0) != null && value.body().getResponseData().get(0).getSourceEnquiryDataList().get(i) != null) {
                        sourceOfEnquiryList.add(value.body().getResponseData().get(0).getSourceEnquiryDataList().get(i).getMediaName());
                    }
                }
                ArrayAdapter<String> arrayAdapterForSourceOfEnquiry = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, sourceOfEnquiryList);
                // A threshold of 0 and showDropDown open the suggestions straight away, even for
                // short or empty text.
                sourceOfEnquiry.setThreshold(0);
                sourceOfEnquiry.setAdapter(arrayAdapterForSourceOfEnquiry);
                sourceOfEnquiry.showDropDown();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadSchoolsSuccess(Response<SchoolsListModel> value) {
        Log.i("RxJava2: Response ", value.toString());
        if (value.body() != null && value.body().getResponseData() != null) {
            boolean success = value.body().getSuccess();
            String message = value.body().getMessage();
            // Stored before the success flag is checked, so the submit lookup always uses the most
            // recent reply.
            schoolModelValue = value.body().getResponseData();
            if (success) {
                int sizeOfSchoolNameList = value.body().getResponseData().get(0).getSchoolNameList().size();
                schoolsList = new ArrayList<>();
                for (int i = 0; i < sizeOfSchoolNameList; i++) {
                    if (value.body() != null && value.body().getResponseData().get(0) != null && value.body().getResponseData().get(0).getSchoolNameList().get(i) != null) {
                        schoolsList.add(value.body().getResponseData().get(0).getSchoolNameList().get(i).getSchoolName());
                    }
                }
                ArrayAdapter<String> arrayAdapterForSchoolName = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, schoolsList);
                schoolName.setThreshold(0);
                schoolName.setAdapter(arrayAdapterForSchoolName);
                // Opens the new school suggestions immediately after each reply.
                schoolName.showDropDown();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> value) {
        Log.i("RxJava2: Response ", value.toString());
        if (value.body() != null && value.body().getResponseData() != null) {
            boolean success = value.body().getSuccess();
            String message = value.body().getMessage();
            // Holds the reply that the referred-by lookup at submit reads; a newer search replaces
            // it.
            studentsNameListModelValue = value.body().getResponseData();
            if (success) {
                int sizeOfNameList = value.body().getResponseData().get(0).getStudentNameListData().size();
                studentsNameList = new ArrayList<>();
                for (int i = 0; i < sizeOfNameList; i++) {
                    if (value.body() != null && value.body().getResponseData().get(0) != null && value.body().getResponseData().get(0).getStudentNameListData().get(i) != null) {
                        studentsNameList.add(value.body().getResponseData().get(0).getStudentNameListData().get(i).getStudentFullName());
                    }
                }
                ArrayAdapter<String> arrayAdapterForStudentName = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, studentsNameList);
                // The threshold of 3 matches the watcher, which searches at 3 or 4 characters.
                sourceOfEnquiryReferredBy.setThreshold(3);
                sourceOfEnquiryReferredBy.setAdapter(arrayAdapterForStudentName);
                sourceOfEnquiryReferredBy.showDropDown();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(AddEnquiryActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Shown while the presenter's request is running and hidden by hideProgressBar when it
        // ends.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(AddEnquiryActivity.this);
    }

    @Override
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        Toast.makeText(AddEnquiryActivity.this, "Network Error, please try again later", Toast.LENGTH_SHORT).show();
    }
}
