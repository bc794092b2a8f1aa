/*
 * Runs the student registration screen. It prefills the form when opened from an enquiry, loads
 * pick lists through RegisterStudentPresenterImpl (course-dependent batches and levels, enquiry
 * sources, schools and referring students) and turns the filled form into a JSON registration
 * request. Each request goes out through the presenter, and the matching view callbacks in this
 * class store the returned list in a field, feed it to an autocomplete or spinner adapter and keep
 * the raw model. The submit handler later uses that model to map a typed name back to its id. On a
 * successful registration the screen closes and opens InvoiceGenerateActivity with the response
 * and form values.
 */
package com.bridevia.sipacademy.StudentRegistration;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.Data.Model.RegisterStudentModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate.InvoiceGenerateActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts both as the click listener for every date field and dialog button and as the view the
 * presenter reports to. All UI events and network results therefore land on this one instance and
 * share its fields.
 */
public class RegisterStudentActivity extends AppCompatActivity implements View.OnClickListener,
        RegisterStudentContract.RegisterStudentView
{
    /**
     * Set to this in onCreate before bindViews runs, because every dialog, adapter, toast and
     * preference lookup built afterwards takes it as its Context.
     */
    Context context;
    ProgressBar progressBar;
    Spinner courseNameAutoComplete;
    ScrollView scrollViewInputFields;
    LinearLayout layoutInputFields;
    TextInputLayout layoutMobileNumber, layoutStudentName, layoutFatherName, layoutMotherName, layoutStudentAddress,
            layoutPickRegistrationDate, layoutBatchName, layoutPickCourseStartDate, layoutPickDob, layoutSchoolName,
            layoutLevelName,layoutSourceOfEnquiry,layoutEmailId, sourceOfEnquiryReferredByLayout, layoutStudentTransferAdmissionNo;
    TextInputEditText textInputMobileNumber, studentNameInput, textInputFatherName, textInputMotherName, textEmailId,
            textInputStudentAddress,textInputPickRegistrationDate,textInputCourseStartDate, textInputPickDob, textInputStudentTransferAdmissionNo;
    AppCompatAutoCompleteTextView sourceOfEnquiryReferredBy, textInputLevelName, textInputSourceOfEnquiry, textInputBatchName, textInputSchoolName;
    Spinner spinnerLevelName,spinnerGender;
    ImageView addSchoolImageView;
    MaterialButton materialButton, addSchoolCancel, addSchoolSubmit;
    TextInputEditText addSchoolTextInput;
    /**
     * Created once in bindViews and refilled on every submit attempt. A setter that a later
     * attempt does not reach keeps the value an earlier attempt gave it.
     */
    RegisterStudentModel registerStudentModel;
    DatePicker datePickerRegistrationDate, datePickerStartDate, datePickerDOB;
    DatePickerDialog dialogDOB;
    Dialog dialogRegisterSchool, dialogRegistrationDate, dialogAdmissionOrTransfer, dialogCourseStartDate;
    /**
     * Captured when the activity is constructed. The max fields below read today's date from it
     * during field initialization, before bindViews moves it back a month to compute the
     * registration minimum, so that order matters.
     */
    final Calendar c = Calendar.getInstance();
    boolean isRegistrationDateDialogShowing = false;
    boolean isDOBDateDialogShowing = false;
    boolean isCourseStartDateDialogShowing = false;
    /**
     * Today's year, month and day. The month is zero-based as Calendar returns it. These seed
     * every date picker, and with maxMonth + 1 they become the registration date sent when none
     * was picked.
     */
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Picked dates kept as separate ints with a one-based month (picker month + 1). A year of 0
     * means the date has not been picked yet. onClick checks that to decide whether to restore the
     * picker, fall back to today, or reject the submit.
     */
    int monthRegistrationDate = 0;
    int yearRegistrationDate = 0;
    int dayOfMonthValueRegistration = 0;
    int monthDOBDate = 0;
    int yearDOBDate = 0;
    int dayOfMonthValueDOBDate = 0;
    int monthCourseStartDate = 0;
    int yearCourseStartDate = 0;
    int dayOfMonthCourseStartDate = 0;
    /**
     * Display names of the latest level list, built by loadLevelNameSuccess. The submit handler
     * checks it for null before reading levelNameModelValue.
     */
    List<String> levelNameList;
    RegisterStudentPresenterImpl registerStudentPresenter;
    Bundle bundle;
    private ArrayAdapter<String> arrayAdapterForLevelName;
    RequestBody requestBody;
    /**
     * Raw response data kept for the submit handler. It maps the chosen display text back to an id
     * by scanning the lists inside element 0 of each response.
     */
    List<SchoolsListModel.ResponseDatum> schoolModelValue;
    List<StudentNameListModel.ResponseDatum> studentsNameListModelValue;
    List<LevelNameListModel.ResponseDatum> levelNameModelValue;
    List<DestinationBatchListModel.ResponseDatum> batchesNameModelValue;
    List<SourceOfEnquiryModel.ResponseDatum> sourceOfEnquiryModelValue;
    /**
     * Display lists rebuilt by the load callbacks. A null list means no successful response has
     * arrived yet, and submit checks this before reading the matching model field.
     */
    List<String> sourceOfEnquiryList;
    List<String> schoolsList;
    List<String> studentsNameList;
    List<String> batchesNameList;
    CommonAPIResponseModel commonAPIResponseModel;
    RadioGroup radioGroupRegistrationType;
    /**
     * Stays "0" for a direct registration. When the screen is opened from an enquiry it is
     * replaced by the int extra studentId as a string, and it is sent as the model's student id.
     */
    String studentId = "0";
    RadioButton invoiceRadiobuttonAdmission, invoiceRadiobuttonTransfer;
    MaterialButton submitAdmissionOrTransfer, cancelAdmissionOrTransfer;
    LinearLayout layoutButton;
    /**
     * Set in onCreate to FROM-ENQUIRY or DIRECT-REG and copied unchanged into the registration
     * request.
     */
    String fromScreen = "";
    /**
     * Last lowercased, trimmed query sent for each autocomplete. A watcher requests again only
     * when its new text differs, so adding trailing spaces or changing letter case sends nothing.
     */
    private String studentNameText = "";
    private ArrayAdapter<String> arrayAdapterForStudentName;
    private String schoolNameText = "";
    private ArrayAdapter<String> arrayAdapterForSchoolName;
    private String sourceOfEnquiryText = "";
    private ArrayAdapter<String> arrayAdapterForSourceOfEnquiry;
    private String batchNameText = "";
    private ArrayAdapter<String> arrayAdapterForbatchName;
    private String levelNameText = "";
    /**
     * Session values read from the SIPLogin preferences in onCreate and passed with every
     * presenter call. When the keys are absent they keep "" and 0.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    String programId = "";
    /**
     * Set when onCreate preloads an enquiry's source and school. The first callback for each then
     * fills its adapter without popping the dropdown over the prefilled text, and clears the flag
     * so later typed searches do show it.
     */
    boolean sourceOfEnquiryReceived = false, schoolNameReceived = false;
    /**
     * Index of the level whose hierarchy is 1 in the latest level list. It is selected in the
     * level spinner after loading, and stays 0 when no level has hierarchy 1.
     */
    private int intLevelName = 0;

    /**
     * Reads the session and course data from preferences, binds views, fills the course and gender
     * spinners and prefills from enquiry extras when present. It then requests batches and levels
     * for the selected course before attaching the spinner and text listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_student);
        context = this;
        // SIPLogin holds the token, centre id and program id. programId is stored as a string
        // because the model's setter takes a string.
        SharedPreferences sharedPreferences = getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId",0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId",0));
        getSupportActionBar().setTitle("Registration");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        courseNameAutoComplete = (Spinner)findViewById(R.id.spinner_course_name);
        studentNameInput = (TextInputEditText)findViewById(R.id.text_input_student_first_name);
        // bindViews has to run before the prefill below, because it finds the text fields and
        // creates registerStudentPresenter, both of which the prefill uses.
        bindViews();
        Bundle bundle = getIntent().getExtras();
        progressBar = (ProgressBar)findViewById(R.id.progressbar);

        DataConverter dataConverter = new DataConverter();
        // Course names are stored as one serialized string under CourseNameList and decoded by
        // DataConverter. The spinner shows them in this list's order, which the indexOf lookups
        // below depend on.
        String value = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE)
                .getString("CourseNameList", "No Value");
        List<String> courseNameList = dataConverter.toCourseNameList(value);
        ArrayAdapter<String> arrayAdapterCourseName = new ArrayAdapter<String>
                (context, R.layout.simple_spinner_item, R.id.textView, courseNameList);

        arrayAdapterCourseName.setDropDownViewResource(R.layout.spinner_text_width);
        courseNameAutoComplete.setAdapter(arrayAdapterCourseName);
        ArrayAdapter<String> arrayAdapterGender = new ArrayAdapter<String>(context, R.layout.simple_spinner_item,
                R.id.textView, getResources().getStringArray(R.array.gender));
        arrayAdapterGender.setDropDownViewResource(R.layout.spinner_text_width);
        spinnerGender.setAdapter(arrayAdapterGender);


        // setting course name in course name dropdown
        SharedPreferences sharedPreferencesLogin = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        String strCourse = sharedPreferencesLogin.getString("CourseDetails", "No Value");
        List<LoginAPIResponseModel.CourseListArray> courseList = dataConverter.toCourseList(strCourse);
        // Three paths. Extras containing StudentName mean the form was opened from an enquiry and
        // gets prefilled. Extras without that key, or no extras at all, only select the default
        // course.
        if (bundle != null)
        {
            // bundle received from Complete details from enquiry
            if (bundle.containsKey("StudentName"))
            {
                this.fromScreen = "FROM-ENQUIRY";
                // These setText calls run before the text watchers are attached further down, so
                // they send no search requests. The explicit loads a few lines later fetch the
                // source and school lists instead.
                studentNameInput.setText(bundle.getString("StudentName"));
                textInputMobileNumber.setText(bundle.getString("MobileNumber"));
                textInputSourceOfEnquiry.setText(bundle.getString("SourceOfEnquiry"));
                textInputSchoolName.setText(bundle.getString("SchoolName"));
                String strCourseToAutoComplete = bundle.getString("CourseName");
                // Read as an int extra and converted to a string. A missing key yields 0, which
                // matches the direct-registration default.
                studentId = String.valueOf(bundle.getInt("studentId"));
                String gender = bundle.getString("gender");
                // Maps the enquiry's one-letter gender code to a spinner label. A code other than
                // M, F or O passes through unchanged and then matches no label in the search
                // below.
                switch (gender == null ? "" : gender) {
                    case "M":
                        gender = "Male";
                        break;
                    case "F":
                        gender = "Female";
                        break;
                    case "O":
                        gender = "Others";
                        break;
                }
                if(gender != null){
                    // Linear search for the label's index. With labels Male, Female, Others, a
                    // gender of Female stops at position 1, while an unmatched value runs to
                    // strings.length and is reset to 0.
                    String[] strings = getResources().getStringArray(R.array.gender);
                    int position = 0;
                    for (String string : strings) {
                        if (string.equals(gender)) {
                            break;
                        } else {
                            position = position + 1;
                        }
                    }
                    // no matching entry falls back to the first one
                    if (position == strings.length) {
                        position = 0;
                    }
                    spinnerGender.setSelection(position);
                }
                // Both flags are raised before the loads start, so the first source and school
                // responses fill their adapters silently.
                sourceOfEnquiryReceived = true;
                schoolNameReceived = true;
                // Both lists are filtered by the prefilled text and use the same 0, 1000 arguments
                // as every list request in this class.
                registerStudentPresenter.loadSourceOfEnquiryData( authorizedToken, centerOrgId, 0, 1000,
                        bundle.getString("SourceOfEnquiry"));
                registerStudentPresenter.loadSchoolsData(authorizedToken, centerOrgId, 0, 1000,
                        bundle.getString("SchoolName"));
                // An enquiry that carries a course name selects it by its index in courseNameList.
                // Otherwise the default course is chosen, just as in a direct registration.
                if (strCourseToAutoComplete != null && !strCourseToAutoComplete.equals("")) {
                    int position = courseNameList.indexOf(strCourseToAutoComplete);
                    if (position >= 0) {
                        courseNameAutoComplete.setSelection(position);
                    }
                } else {
                    String defaultCourseName = "";
                    // If several courses carry DefaultFlg Y the loop keeps the last one. With
                    // none, the empty name is not in the list and the spinner stays on its first
                    // item.
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getDefaultFlg().equals("Y")) {
                            defaultCourseName = courseList.get(i).getCourseName();
                        }
                    }
                    if (courseNameList.contains(defaultCourseName)) {
                        int position = courseNameList.indexOf(defaultCourseName);
                        courseNameAutoComplete.setSelection(position);
                    }
                }
            } else {
                this.fromScreen = "DIRECT-REG";
                String strCourseToShow = "";
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getDefaultFlg().equals("Y")) {
                        strCourseToShow = courseList.get(i).getCourseName();
                    }
                }
                if (courseNameList.contains(strCourseToShow)) {
                    int position = courseNameList.indexOf(strCourseToShow);
                    courseNameAutoComplete.setSelection(position);
                }
            }
        } else {
            this.fromScreen = "DIRECT-REG";
            String strCourseToShow = "";
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).getDefaultFlg().equals("Y")) {
                    strCourseToShow = courseList.get(i).getCourseName();
                }
            }
            if (courseNameList.contains(strCourseToShow)) {
                int position = courseNameList.indexOf(strCourseToShow);
                courseNameAutoComplete.setSelection(position);
            }
        }
        // Resolves the selected course name to its id from CourseDetails. 783 stays when nothing
        // is selected or no name matches, and a duplicated name resolves to its last match.
        String selectedCourse = "";
        Integer courseId = 783;
        if(courseNameAutoComplete != null && courseNameAutoComplete.getSelectedItem() != null){
            selectedCourse = courseNameAutoComplete.getSelectedItem().toString();
            listOfCourses = dataConverter.toCourseList(context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE)
                    .getString("CourseDetails", "No Value"));
            for(LoginAPIResponseModel.CourseListArray item : listOfCourses){
                if(selectedCourse.equals(item.getCourseName())){
                    courseId = item.getCourseId();
                }
            }
        }
        // Batch and level lists depend on the course. Both are requested here for the initial
        // selection and again by the course listener whenever the course changes.
        getBatchNameText("", String.valueOf(courseId));

        registerStudentPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000,
                "", String.valueOf(courseId));

        // A Spinner also reports the selection already in place once it is laid out. These two
        // requests can therefore repeat right after onCreate for the same course.
        courseNameAutoComplete.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                String selectedCourse = "";
                Integer courseId = 783;
                if(courseNameAutoComplete != null && courseNameAutoComplete.getSelectedItem() != null){
                    selectedCourse = courseNameAutoComplete.getSelectedItem().toString();
                    String strCourse = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE)
                            .getString("CourseDetails", "No Value");
                    listOfCourses = dataConverter.toCourseList(strCourse);
                    for(LoginAPIResponseModel.CourseListArray item : listOfCourses){
                        if(selectedCourse.equals(item.getCourseName())){
                            courseId = item.getCourseId();
                        }
                    }
                }
                getBatchNameText("", String.valueOf(courseId));
                registerStudentPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000,
                        "", String.valueOf(courseId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Every level selection opens the admission-or-transfer dialog. That includes the
        // selection made in code when loadLevelNameSuccess sets the adapter and the default level.
        spinnerLevelName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                  dialogAdmissionOrTransfer.show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The transfer admission number field is visible only while the transfer button is
        // checked. Choosing admission hides it but keeps any text already typed, and submit still
        // reads that text.
        radioGroupRegistrationType.setOnCheckedChangeListener((radioGroup, id) -> {
            // id is the RadioButton selected
            if (id == invoiceRadiobuttonTransfer.getId())  {
                layoutStudentTransferAdmissionNo.setVisibility(View.VISIBLE);
            }else{
                layoutStudentTransferAdmissionNo.setVisibility(View.GONE);
            }
        });

        textInputSourceOfEnquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isPerformingCompletion is true while the view writes a chosen suggestion into
                // itself. This check keeps picking an item from sending another search for the
                // exact text just chosen.
                if (!textInputSourceOfEnquiry.isPerformingCompletion()) {
                    String finalText = s.toString().toLowerCase().trim();
                    // Only a changed query is sent. If the last search was "abc", typing "ABC "
                    // lowercases and trims to "abc" and sends nothing, while "abcd" sends a new
                    // search.
                    if (!finalText.equals(sourceOfEnquiryText)) {
                        sourceOfEnquiryText = finalText;
                        getSourceOfEnquiryList(finalText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textInputSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textInputSchoolName.isPerformingCompletion()) {
                    String finalText = s.toString().toLowerCase().trim();
                    if (!finalText.equals(schoolNameText)) {
                        schoolNameText = finalText;
                        getSchoolNameList(finalText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The referred-by field searches student names the same way, sharing studentNameText as
        // its last-query memory.
        sourceOfEnquiryReferredBy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!sourceOfEnquiryReferredBy.isPerformingCompletion()) {
                    String finalText = s.toString().toLowerCase().trim();
                    if (!finalText.equals(studentNameText)) {
                        studentNameText = finalText;
                        getStudentNameText(finalText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        textInputBatchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputBatchName.isPerformingCompletion();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The referred-by field appears only when the picked suggestion reads exactly REFERENCE.
        // Typing the word without choosing it leaves the field's visibility unchanged, though
        // submit still demands a matching referring student in that case.
        textInputSourceOfEnquiry.setOnItemClickListener((parent, view, position, id) -> {
            if (textInputSourceOfEnquiry.getText().toString().equals("REFERENCE")) {
                sourceOfEnquiryReferredByLayout.setVisibility(View.VISIBLE);
            } else {
                sourceOfEnquiryReferredByLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        registerStudentPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Builds a JSON body holding only courseId, as a string, for the batch request; batchName goes
     * to the presenter as a separate argument. The body is kept in the shared requestBody field,
     * which submit and add-school overwrite as well.
     */
    private void getBatchNameText(String batchName, String courseId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseId", courseId);

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));

        registerStudentPresenter.loadBatchList(authorizedToken, requestBody, batchName, courseId);

    }

    /**
     * Finds the form views, creates the presenter and model, builds the four dialogs with their
     * own inner views and wires the listeners. onCreate relies on all of this being in place when
     * the method returns.
     */
    private void bindViews() {
        scrollViewInputFields = (ScrollView)findViewById(R.id.scroll_view_input_fields);
        layoutInputFields = (LinearLayout)findViewById(R.id.layout_input_fields);
        layoutMobileNumber = (TextInputLayout)findViewById(R.id.layout_mobile_number);
        textInputMobileNumber = (TextInputEditText)findViewById(R.id.text_input_mobile_number);
        layoutStudentName = (TextInputLayout)findViewById(R.id.layout_student_first_name);
        layoutFatherName = (TextInputLayout)findViewById(R.id.layout_father_name);
        textInputFatherName = (TextInputEditText)findViewById(R.id.text_input_father_name);
        layoutMotherName = (TextInputLayout)findViewById(R.id.layout_mother_name);
        textInputMotherName = (TextInputEditText)findViewById(R.id.text_input_mother_name);
        layoutEmailId = (TextInputLayout)findViewById(R.id.layout_email_id);
        textEmailId = (TextInputEditText)findViewById(R.id.text_email_id);
        layoutStudentAddress = (TextInputLayout)findViewById(R.id.layout_address);
        textInputStudentAddress = (TextInputEditText)findViewById(R.id.text_input_address);
        spinnerGender = (Spinner)findViewById(R.id.spinner_gender);
        layoutPickRegistrationDate = (TextInputLayout)findViewById(R.id.layout_pick_registration_date);
        textInputPickRegistrationDate = (TextInputEditText)findViewById(R.id.text_input_pick_registration_date);
        layoutBatchName = (TextInputLayout)findViewById(R.id.layout_batch_name);
        textInputBatchName = (AppCompatAutoCompleteTextView)findViewById(R.id.text_input_batch_name);
        layoutPickCourseStartDate = (TextInputLayout)findViewById(R.id.layout_pick_course_start_date);
        textInputCourseStartDate = (TextInputEditText)findViewById(R.id.text_input_course_start_date);
        layoutPickDob = (TextInputLayout)findViewById(R.id.layout_pick_dob);
        textInputPickDob = (TextInputEditText)findViewById(R.id.text_input_pick_dob);
        layoutSchoolName = (TextInputLayout)findViewById(R.id.layout_school_name);
        textInputSchoolName = (AppCompatAutoCompleteTextView)findViewById(R.id.text_input_school_name);
        layoutSourceOfEnquiry = (TextInputLayout)findViewById(R.id.layout_source_of_enquiry);
        textInputSourceOfEnquiry = (AppCompatAutoCompleteTextView)findViewById(R.id.text_input_source_of_enquiry);
        materialButton = (MaterialButton)findViewById(R.id.button_register_student_submit);
        sourceOfEnquiryReferredBy = (AppCompatAutoCompleteTextView)findViewById(R.id.text_input_source_of_enquiry_referred_by);
        sourceOfEnquiryReferredByLayout = (TextInputLayout)findViewById(R.id.layout_source_of_enquiry_referred_by);
        // The presenter is created here with this activity as its view, so no presenter call can
        // happen before bindViews has run.
        registerStudentPresenter = new RegisterStudentPresenterImpl(this);
        registerStudentModel = new RegisterStudentModel();
        textInputLevelName = (AppCompatAutoCompleteTextView)findViewById(R.id.text_input_level_name);
        layoutLevelName = (TextInputLayout)findViewById(R.id.layout_level_name);
        spinnerLevelName = (Spinner)findViewById(R.id.spinner_level_name);
        addSchoolImageView = (ImageView)findViewById(R.id.add_school_image_view);

        // The course start and registration dialogs each inflate date_picker_dialog separately.
        // Each DatePicker is therefore found through its own dialog, not through the activity.
        // Neither dialog closes on an outside touch.
        dialogCourseStartDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogCourseStartDate.setContentView(R.layout.date_picker_dialog);
        dialogCourseStartDate.setCanceledOnTouchOutside(false);
        dialogRegistrationDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogRegistrationDate.setContentView(R.layout.date_picker_dialog);
        dialogRegistrationDate.setCanceledOnTouchOutside(false);

        datePickerStartDate = (DatePicker)dialogCourseStartDate.findViewById(R.id.date_picker);
        datePickerRegistrationDate = (DatePicker)dialogRegistrationDate.findViewById(R.id.date_picker);
        // Registration dates run from the first day of the previous month up to now. If today is
        // the 20th of a month, the earliest choice is day 1 of the month before. This moves the
        // shared c, which is why the max fields had to be read earlier.
        datePickerRegistrationDate.setMaxDate(System.currentTimeMillis());
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long oldMillis = c.getTimeInMillis();
        datePickerRegistrationDate.setMinDate(oldMillis);

        // The admission-or-transfer dialog owns the radio group, the transfer admission number
        // field and its two buttons. Submit reads the radio choice and number from here even after
        // the dialog is dismissed.
        dialogAdmissionOrTransfer = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogAdmissionOrTransfer.setContentView(R.layout.layout_registration_admission_transfer);
        dialogAdmissionOrTransfer.setCanceledOnTouchOutside(false);
        radioGroupRegistrationType = (RadioGroup)dialogAdmissionOrTransfer.findViewById(R.id.radio_group_registration_type);
        invoiceRadiobuttonAdmission = (RadioButton)dialogAdmissionOrTransfer.findViewById(R.id.invoice_radiobutton_admission);
        invoiceRadiobuttonTransfer = (RadioButton)dialogAdmissionOrTransfer.findViewById(R.id.invoice_radiobutton_transfer);
        layoutStudentTransferAdmissionNo = (TextInputLayout)dialogAdmissionOrTransfer.findViewById(R.id.layout_student_transfer_admission_no);
        textInputStudentTransferAdmissionNo = (TextInputEditText) dialogAdmissionOrTransfer.findViewById(R.id.text_input_transfer_admission_no);
        layoutButton = (LinearLayout)dialogAdmissionOrTransfer.findViewById(R.id.layout_button);
        submitAdmissionOrTransfer = (MaterialButton)dialogAdmissionOrTransfer.findViewById(R.id.submit_admission_or_transfer);
        cancelAdmissionOrTransfer = (MaterialButton)dialogAdmissionOrTransfer.findViewById(R.id.cancel_admission_or_transfer);

        // The add-school dialog holds one name field with submit and cancel buttons, handled in
        // onClick and addNewSchool.
        dialogRegisterSchool = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogRegisterSchool.setContentView(R.layout.layout_add_school);
        dialogRegisterSchool.setCanceledOnTouchOutside(false);
        addSchoolTextInput = (TextInputEditText)dialogRegisterSchool.findViewById(R.id.text_input_add_school);
        addSchoolSubmit = (MaterialButton)dialogRegisterSchool.findViewById(R.id.submit_school);
        addSchoolCancel = (MaterialButton)dialogRegisterSchool.findViewById(R.id.cancel_school);

        textInputPickRegistrationDate.setOnClickListener(this);
        textInputPickDob.setOnClickListener(this);
        textInputCourseStartDate.setOnClickListener(this);
        materialButton.setOnClickListener(this);
        addSchoolCancel.setOnClickListener(this);
        addSchoolSubmit.setOnClickListener(this);
        addSchoolImageView.setOnClickListener(this);


         // init starts the picker on today and installs a listener that fires on every date
         // change. The first tap on a day therefore saves it, writes it into the field and closes
         // the dialog, with no confirm step.
         datePickerStartDate.init(maxYear, maxMonth, maxDay, (view, year, month, day) -> {
             dayOfMonthCourseStartDate = day;
             // DatePicker months are zero-based, so picker month 2 is stored as 3. onClick
             // subtracts 1 again when it restores the picker.
             monthCourseStartDate = month + 1;
             yearCourseStartDate = year;
             String date = convertDateToString(yearCourseStartDate, monthCourseStartDate, dayOfMonthCourseStartDate);
             textInputCourseStartDate.setText(date);
             isCourseStartDateDialogShowing = false;
             dialogCourseStartDate.dismiss();
         });

        // Date of birth uses a DatePickerDialog, whose callback runs when the user confirms. It is
        // capped at today and has no lower limit.
        dialogDOB = new DatePickerDialog(context, R.style.AppTheme_DialogTheme,(view, year, month, dayOfMonth) -> {
            dayOfMonthValueDOBDate = dayOfMonth;
            monthDOBDate = month + 1;
            yearDOBDate = year;
            String date = convertDateToString(yearDOBDate, monthDOBDate, dayOfMonthValueDOBDate);
            textInputPickDob.setText(date);
            isDOBDateDialogShowing = false;
            dialogDOB.dismiss();
        }, maxYear, maxMonth, maxDay);
        dialogDOB.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Works like the course start picker, but the minimum set above restricts it to the window
        // between the previous month's first day and now.
        datePickerRegistrationDate.init(maxYear, maxMonth, maxDay, (view, year, month, day) -> {
            dayOfMonthValueRegistration = day;
            monthRegistrationDate = month + 1;
            yearRegistrationDate = year;
            String date = convertDateToString(yearRegistrationDate, monthRegistrationDate, dayOfMonthValueRegistration);
            textInputPickRegistrationDate.setText(date);
            isRegistrationDateDialogShowing = false;
            dialogRegistrationDate.dismiss();
        });

        cancelAdmissionOrTransfer.setOnClickListener(this);
        submitAdmissionOrTransfer.setOnClickListener(this);

        // When the text contains +91, the watcher strips that prefix and every space. The setText
        // call runs this watcher again, but the new text has no +91, so it stops there. A pasted
        // +91 followed by ten spaced digits becomes the bare ten digits, which passes the submit
        // check for exactly 10 characters.
        textInputMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if(str.toString().contains("+91")){
                    String s = str.replace("+91","").replace(" ","");
                    textInputMobileNumber.setText(s);
                }
            }

        });
    }

    /**
     * Searches students by the typed referrer name. The results land in
     * loadStudentsNameListSuccess.
     */
    private void getStudentNameText(String studentName) {
        registerStudentPresenter.loadStudentNameListData(authorizedToken, centerOrgId, 0, 1000, studentName, 1);
    }

    /**
     * Searches schools by the typed text. Results replace schoolsList and schoolModelValue in
     * loadSchoolsSuccess.
     */
    private void getSchoolNameList(String schoolName) {
        registerStudentPresenter.loadSchoolsData(authorizedToken, centerOrgId, 0, 1000, schoolName);
    }

    /**
     * Searches enquiry sources by the typed text. Results replace the source list and model in
     * loadSourceOfEnquirySuccess.
     */
    private void getSourceOfEnquiryList(String sourceOfEnquiryText) {
        registerStudentPresenter.loadSourceOfEnquiryData(authorizedToken, centerOrgId, 0, 1000, sourceOfEnquiryText);
    }

    /**
     * Rejects null; otherwise Android's EMAIL_ADDRESS pattern must match the whole text. Submit
     * calls this only for a non-empty field, so leaving the email empty is allowed.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Joins the parts as day/month/year without zero padding, so day 5 and month 3 give 5/3/
     * followed by the year. Only the form fields use this; the request dates come from
     * ConvertDateToString.
     */
    public String convertDateToString(int year, int month, int day)  {
        return day + "/" + month + "/" + year;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow simply closes this screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for the date fields, the submit button and both dialogs' buttons, keyed by view
     * id. In the submit case each failed check breaks out of the switch, so nothing is sent and no
     * local copy is stored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.text_input_pick_dob:

                // The isShowing guards keep repeated taps from showing a dialog that is already
                // open.
                if (dialogDOB.isShowing()) {
                    return;
                }
                dialogDOB.show();
                break;
            case R.id.text_input_pick_registration_date:
                if (dialogRegistrationDate.isShowing()) {
                    return;
                }
                // A saved registration date reopens the picker on that day. The stored month is
                // one-based, so 1 is subtracted before updateDate.
                if(yearRegistrationDate != 0){
                    datePickerRegistrationDate.updateDate(yearRegistrationDate, monthRegistrationDate - 1, dayOfMonthValueRegistration);
                }
                dialogRegistrationDate.show();
                break;
            case R.id.text_input_course_start_date:
                if (dialogCourseStartDate.isShowing()) {
                    return;
                }
                // Same restore as for the registration date, using the saved course start date.
                if(yearCourseStartDate != 0){
                    datePickerStartDate.updateDate(yearCourseStartDate, monthCourseStartDate - 1, dayOfMonthCourseStartDate);
                }
                dialogCourseStartDate.show();
                break;
            case R.id.add_school_image_view:
                dialogRegisterSchool.show();
                break;
            case R.id.button_register_student_submit:
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = df.format(c);
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, 1);
                String formattedDatePlus = df.format(cal.getTime());
                // Checks run in this order and stop at the first failure: mobile number of exactly
                // 10 characters, non-empty name, gender, enquiry source, school, referrer when the
                // source is REFERENCE, level, batch, email format, date of birth, course start
                // date.
                if (textInputMobileNumber.getText() != null && textInputMobileNumber.getText().toString().length() == 10) {
                    if (studentNameInput.getText() != null && !studentNameInput.getText().toString().isEmpty()) {
                        String courseName = "";
                        // The selected course name is resolved to its id exactly as in onCreate,
                        // with 783 kept when nothing matches.
                        Integer courseId = 783;
                        DataConverter dataConverter = new DataConverter();
                        if(courseNameAutoComplete != null && courseNameAutoComplete.getSelectedItem() != null){
                            courseName = courseNameAutoComplete.getSelectedItem().toString();
                            listOfCourses = dataConverter.toCourseList(context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE)
                                    .getString("CourseDetails", "No Value"));
                            for(LoginAPIResponseModel.CourseListArray item : listOfCourses){
                                if(courseName.equals(item.getCourseName())){
                                    courseId = item.getCourseId();
                                }
                            }
                        }
                        String gender = "";
                        // Labels map to the request codes M, F and T. Any other selected label
                        // shows a toast and stops the submit.
                        if((spinnerGender.getSelectedItem() != null) && spinnerGender != null ){
                            gender = spinnerGender.getSelectedItem().toString();
                            if (gender.equals("Male")) {
                                gender = "M";
                            } else if (gender.equals("Female")) {
                                gender = "F";
                            } else if (gender.equals("Others")) {
                                gender = "T";
                            } else {
                                Toast.makeText(context, "Please select student gender",
                                        Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        // The source text must equal a media name from the most recently loaded
                        // source list exactly, case included. Each search replaces that list, so
                        // the match is against the latest search result. The last match gives the
                        // id, and 0 means no match, which stops the submit.
                        int sourceOfEnquiryId = 0;
                        String sourceOfEnquiry = "";
                        if((textInputSourceOfEnquiry != null) && (textInputSourceOfEnquiry.getText() != null)){
                            sourceOfEnquiry = textInputSourceOfEnquiry.getText().toString();
                            if (sourceOfEnquiryList != null && sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList() != null) {
                                for(SourceOfEnquiryModel.SourceEnquiryDataList sourceEnquiryData : sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList()){
                                    if(sourceOfEnquiry.equals(sourceEnquiryData.getMediaName())){
                                        sourceOfEnquiryId = sourceEnquiryData.getAdvertisementMediaId();
                                    }
                                }
                            }
                        }
                        if(sourceOfEnquiryId == 0){
                            Toast.makeText(context, "Invalid Source of Enquiry",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The school is resolved the same way against the latest school search. A
                        // typed name that was never returned by a search gives 0 and blocks the
                        // submit.
                        int schoolId = 0;
                        String schoolName = "";
                        if((textInputSchoolName != null) && (textInputSchoolName.getText() != null)){
                            schoolName = textInputSchoolName.getText().toString();
                            if (schoolsList != null && schoolModelValue.get(0).getSchoolNameList() != null) {
                                for(SchoolsListModel.SchoolNameList sourceEnquiryData : schoolModelValue.get(0).getSchoolNameList()){
                                    if(schoolName.equals(sourceEnquiryData.getSchoolName())){
                                        schoolId = sourceEnquiryData.getSchoolId();
                                    }
                                }
                            }
                        }
                        if(schoolId == 0){
                            Toast.makeText(context, "Invalid School Name",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The referring student is looked up the same way, but a missing match
                        // blocks the submit only when the source is REFERENCE. In every other case
                        // 0 and whatever text was typed are sent.
                        int referredByStudentId = 0;
                        String referredByStudentName = "";
                        if((sourceOfEnquiryReferredBy != null) && (sourceOfEnquiryReferredBy.getText() != null)){
                            referredByStudentName = sourceOfEnquiryReferredBy.getText().toString();
                            if (studentsNameList != null && studentsNameListModelValue.get(0).getStudentNameListData() != null) {
                                for(StudentNameListModel.StudentNameListDatum studentNameList : studentsNameListModelValue.get(0).getStudentNameListData()){
                                    if(referredByStudentName.equals(studentNameList.getStudentFullName())){
                                        referredByStudentId= studentNameList.getStudentId();
                                    }
                                }
                            }
                        }
                        if(referredByStudentId == 0 && sourceOfEnquiry.equals("REFERENCE")){
                            Toast.makeText(context, "Invalid Referred by Student Name",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The selected level supplies its id and a length in days of weeks times
                        // 7. A 12-week level gives 84 days, which is added to the course start
                        // below to get the end date.
                        int levelId = 0;
                        int days = 0;
                        String levelName = "";
                        if((spinnerLevelName != null) && (spinnerLevelName.getSelectedItem() != null)){
                            levelName = spinnerLevelName.getSelectedItem().toString();
                            if (levelNameList != null && levelNameModelValue.get(0).getLevelListData() != null) {
                                for(LevelNameListModel.LevelListDatum levelListData : levelNameModelValue.get(0).getLevelListData()){
                                   if(levelName.equals(levelListData.getLevelName())){
                                       levelId = levelListData.getLevelId();
                                       days = levelListData.getNoOfWeeks() * 7;
                                   }
                                }
                            }
                        }

                        if(levelId == 0){
                            Toast.makeText(context, "Invalid Level Name",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The transfer admission number is read whichever registration type was
                        // chosen.
                        String admissionNo = "";
                        if((textInputStudentTransferAdmissionNo != null) && (textInputStudentTransferAdmissionNo.getText() != null)){
                            admissionNo = textInputStudentTransferAdmissionNo.getText().toString();
                        }

                        // A matched batch provides both its header id and the course ins name sent
                        // with the request. An unmatched batch name stops the submit.
                        int batchId = 0;
                        String batchName = "";
                        String strCourseName = "";
                        if((textInputBatchName != null) && (textInputBatchName.getText() != null)){
                            batchName = textInputBatchName.getText().toString();
                            if (batchesNameList != null && batchesNameModelValue.get(0).getBatchListData() != null) {
                                for(DestinationBatchListModel.BatchListDatum batchNameList : batchesNameModelValue.get(0).getBatchListData()){
                                    if(batchName.equals(batchNameList.getBatchName())){
                                        batchId = batchNameList.getBatchHdrId();
                                        strCourseName = batchNameList.getCourseInsName();
                                    }
                                }
                            }
                        }
                        if(batchId == 0){
                            Toast.makeText(context, "Invalid Batch Name",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Y unless the transfer button is checked. getCheckedRadioButtonId returns
                        // -1 when nothing is checked, and that also counts as a new admission.
                        String newAdmissionFlag = "Y";
                        if (radioGroupRegistrationType != null) {
                            int registrationTypeSelected = radioGroupRegistrationType.getCheckedRadioButtonId();
                            if(registrationTypeSelected == -1 || registrationTypeSelected != invoiceRadiobuttonTransfer.getId()){
                                newAdmissionFlag = "Y";
                            }else {
                                newAdmissionFlag = "N";
                            }
                        }
                        // Email is optional. A non-empty value must pass isValidEmail, or the
                        // submit stops.
                        String eMailId = "";
                        if((textEmailId != null) && (textEmailId.getText() != null) && (!textEmailId.getText().toString().isEmpty())){
                            eMailId = textEmailId.getText().toString();
                            if(!isValidEmail(textEmailId.getText().toString())){
                                Toast.makeText(context,"please enter valid email id",Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        registerStudentModel.setProgramId(programId);
                        registerStudentModel.setStudentMobileNo(textInputMobileNumber.getText().toString());
                        registerStudentModel.setStudentFirstName(studentNameInput.getText().toString());
                        registerStudentModel.setSourceOfEnquiry(textInputSourceOfEnquiry.getText().toString());
                        registerStudentModel.setCourseName(courseName);
                        registerStudentModel.setCourseId(String.valueOf(courseId));
                        registerStudentModel.setGender(gender);
                        registerStudentModel.setSourceOfEnquiryId(String.valueOf(sourceOfEnquiryId));
                        registerStudentModel.setSchoolId(String.valueOf(schoolId));
                        registerStudentModel.setSchoolName(schoolName);
                        registerStudentModel.setReferredByStudentName(referredByStudentName);
                        registerStudentModel.setReferredByStudentId(String.valueOf(referredByStudentId));
                        registerStudentModel.setFromScreen(fromScreen);
                        registerStudentModel.setStudentId(studentId);
                        registerStudentModel.setCurrentBatchId(String.valueOf(batchId));
                        registerStudentModel.setCurrentBatchName(batchName);
                        registerStudentModel.setCurrentLevelId(String.valueOf(levelId));
                        registerStudentModel.setCurrentLevelName(levelName);
                        registerStudentModel.setCourseInsName(strCourseName);

                        registerStudentModel.setStudentFatherName(textInputFatherName.getText().toString());
                        registerStudentModel.setStudentMotherName(textInputMotherName.getText().toString());
                        registerStudentModel.setStudentEmailId(eMailId);
                        registerStudentModel.setAddress1(textInputStudentAddress.getText().toString());
                        registerStudentModel.setTransferAdmissionNo(admissionNo);
                        registerStudentModel.setStudentNewAdmission(newAdmissionFlag);

                        // Without a picked registration date, today is sent. maxMonth is
                        // zero-based from Calendar, hence the + 1 to match the one-based months
                        // the pickers store.
                        if(yearRegistrationDate != 0){
                            registerStudentModel.setRegistrationDt(new ConvertDateToString().convertDateToString(yearRegistrationDate, monthRegistrationDate, dayOfMonthValueRegistration));
                        }else {
                            registerStudentModel.setRegistrationDt(new ConvertDateToString().convertDateToString(maxYear, maxMonth+1, maxDay));
                        }

                        // Date of birth is required. This check comes after most setters have run,
                        // so a rejected attempt leaves those values in the model until the next
                        // attempt overwrites them.
                        if(yearDOBDate != 0){
                            registerStudentModel.setStudentDOB(new ConvertDateToString().convertDateToString(yearDOBDate, monthDOBDate, dayOfMonthValueDOBDate));
                        }else {
                            Toast.makeText(context,"Please enter DOB",Toast.LENGTH_SHORT).show();
                            break;
                        }

                        String courseStartDate = "";
                        if(yearCourseStartDate != 0){
                            courseStartDate = new ConvertDateToString()
                                    .convertDateToString(yearCourseStartDate, monthCourseStartDate, dayOfMonthCourseStartDate);
                            registerStudentModel.setCourseStartDt(courseStartDate);
                            // The start date string is parsed back as dd/MM/yyyy, and the level's
                            // days are added with DAY_OF_YEAR, which rolls over into later months
                            // and years. If parsing fails, the stack trace is printed and the
                            // request goes out without setting an end date.
                            DateFormat simpleStartDate = new SimpleDateFormat("dd/MM/yyyy");
                            Date dateStart;
                            try {
                                dateStart = simpleStartDate.parse(courseStartDate);
                                Calendar calendar  = Calendar.getInstance();
                                calendar.setTime(dateStart);
                                calendar.add(Calendar.DAY_OF_YEAR, days);
                                String strConvertedDate = new ConvertDateToString().convertDateFormatToString(calendar.getTime());
                                registerStudentModel.setCourseEndDt(strConvertedDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }else {
                            Toast.makeText(context,"Please enter course start date",Toast.LENGTH_SHORT).show();
                            break;
                        }

                        // responsePojo turns the filled model into the JSON object that is sent.
                        // The same object is also stored locally below.
                        JSONObject sampleObject1 = registerStudentModel.responsePojo();
                        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sampleObject1.toString());
                        registerStudentPresenter.loadData(authorizedToken, requestBody);
                        //Enquiry Details Stored in local
                        SharedPreferences sharedPreferences = context.getSharedPreferences("Enquiries", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        JSONArray jsonArray = null;
                        String strEnquiries = sharedPreferences.getString("EnquiriesList","No Value");
                        if(strEnquiries.equals("No Value")) {
                            jsonArray = new JSONArray();
                            jsonArray.put(sampleObject1);
                        }
                        else {
                            try {
                                jsonArray = new JSONArray(strEnquiries);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jsonArray.put(sampleObject1);
                        }
                        editor.putString("EnquiriesList", jsonArray.toString());
                        editor.apply();
                    } else {
                        Toast.makeText(context, "Invalid Student Name", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"Invalid Mobile No",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.submit_school:
                // The new school name is uppercased before the length check and the request. Names
                // shorter than 2 characters are rejected.
                String strSchoolName =  addSchoolTextInput.getText().toString().toUpperCase();

                if(strSchoolName.length() < 2) {
                    Toast.makeText(context,"Please enter minimum 2 characters",Toast.LENGTH_SHORT).show();
                    break;
                }
                JsonObject addSchool = new JsonObject();
                addSchool.addProperty("schoolName", strSchoolName);
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(addSchool));
                registerStudentPresenter.addSchool(authorizedToken, requestBody);
                break;

            case R.id.cancel_school:
                dialogRegisterSchool.dismiss();
                break;
            case R.id.submit_admission_or_transfer:
                // Choosing transfer requires an admission number of at least 8 characters before
                // the dialog closes. With admission chosen, the dialog closes whatever was typed.
                if((textInputStudentTransferAdmissionNo.getText().toString().length() < 8 ) && (invoiceRadiobuttonTransfer.isChecked())){
                    Toast.makeText(context,"Please enter valid admission no",Toast.LENGTH_SHORT).show();
                    break;
                }
                dialogAdmissionOrTransfer.dismiss();
                break;
            case R.id.cancel_admission_or_transfer:
                // Cancel only closes the dialog. The radio choice and typed number stay as they
                // are and are still read at submit.
                dialogAdmissionOrTransfer.dismiss();
                break;
        }
    }

    /**
     * A response counts as usable only with a body and non-null response data. If success is false
     * the server's message is shown; a missing body or data shows a generic failure.
     */
    @Override
    public void addNewStudentSuccess(Response<RegisterResponseModel> registerResponseModelResponse) {
        Log.i("RxJava2: Response ", registerResponseModelResponse.toString());
        if (registerResponseModelResponse.body() != null && registerResponseModelResponse.body().getResponseData() != null) {
            boolean success = registerResponseModelResponse.body().getSuccess();
            String message = registerResponseModelResponse.body().getMessage();

            if (success) {
                Toast.makeText(context, "Student registered Successfully", Toast.LENGTH_SHORT).show();
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = df.format(c);
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, 1);
                String formattedDatePlus = df.format(cal.getTime());
                // Hands the invoice screen the course, student, level and dates. FromDate is
                // today's dd/MM/yyyy with the first three characters cut off, so only MM/yyyy
                // remains. InvoiceDate and DueDate are both today.
                Intent intent = new Intent(context, InvoiceGenerateActivity.class);
                if(courseNameAutoComplete != null && courseNameAutoComplete.getSelectedItem() != null){
                    intent.putExtra("Course Name", courseNameAutoComplete.getSelectedItem().toString());
                }else {
                    intent.putExtra("Course Name", "");
                }
                intent.putExtra("Student Name", studentNameInput.getText().toString());
                intent.putExtra("FromDate", formattedDate.substring(3));
                intent.putExtra("InvoiceDate", formattedDate);
                intent.putExtra("DueDate", formattedDate);
                intent.putExtra("className", "RegisterStudentActivity");
                // The response body is passed whole as an extra, which requires its type to be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("registerResponseModel", registerResponseModelResponse.body());
                if(spinnerLevelName != null && spinnerLevelName.getSelectedItem() != null){
                    intent.putExtra("levelName", spinnerLevelName.getSelectedItem().toString());
                }else {
                    intent.putExtra("levelName","");
                }
                // Finishing before starting the invoice screen removes this form from the back
                // stack, so Back from the invoice does not return to the filled registration.
                finish();
                startActivity(intent);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "Unable to register student", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The raw data is stored even when success is false. The suggestion list is then rebuilt from
     * element 0 with null entries skipped, and the adapter is replaced with the lowest completion
     * threshold.
     */
    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> sourceOfEnquiryModelResponse) {
        Log.i("RxJava2: Response ", sourceOfEnquiryModelResponse.toString());
        if (sourceOfEnquiryModelResponse.body() != null && sourceOfEnquiryModelResponse.body().getResponseData() != null) {
            boolean success = sourceOfEnquiryModelResponse.body().getSuccess();
            sourceOfEnquiryModelValue = sourceOfEnquiryModelResponse.body().getResponseData();
            String message = sourceOfEnquiryModelResponse.body().getMessage();
            if (success) {
                int responseArraySize = sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().size();
                sourceOfEnquiryList = new ArrayList<>();
                for (int i = 0; i< responseArraySize; i++) {
                    if (sourceOfEnquiryModelResponse.body() != null && sourceOfEnquiryModelResponse.body().getResponseData().get(0) != null &&
                            sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().get(i) != null){
                        sourceOfEnquiryList.add(sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().get(i).getMediaName());
                    }
                }
                ArrayAdapter<String> arrayAdapterSourceOfEnquiry = new ArrayAdapter<String>
                        (context, R.layout.simple_spinner_item, R.id.textView, sourceOfEnquiryList);
                textInputSourceOfEnquiry.setThreshold(0);
                textInputSourceOfEnquiry.setAdapter(arrayAdapterSourceOfEnquiry);
                // Opens the dropdown for a typed search. For the silent preload from an enquiry it
                // only clears the flag, so the next response shows the list.
                if(!sourceOfEnquiryReceived){
                    textInputSourceOfEnquiry.showDropDown();
                }else {
                    sourceOfEnquiryReceived = false;
                }
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirrors the source callback for schools. The raw list kept here is what submit matches the
     * typed school name against.
     */
    @Override
    public void loadSchoolsSuccess(Response<SchoolsListModel> schoolsModelResponse) {
        Log.i("RxJava2: Response ", schoolsModelResponse.toString());
        if (schoolsModelResponse.body() != null && schoolsModelResponse.body().getResponseData() != null) {
            boolean success = schoolsModelResponse.body().getSuccess();
            String message = schoolsModelResponse.body().getMessage();
            schoolModelValue = schoolsModelResponse.body().getResponseData();
            if (success) {
                int responseArraySize = schoolsModelResponse.body().getResponseData().get(0).getSchoolNameList().size();
                schoolsList = new ArrayList<>();
                for (int i = 0; i< responseArraySize; i++) {
                    if (schoolsModelResponse.body() != null && schoolsModelResponse.body().getResponseData().get(0) != null &&
                            schoolsModelResponse.body().getResponseData().get(0).getSchoolNameList().get(i) != null) {
                        schoolsList.add(schoolsModelResponse.body().getResponseData().get(0).getSchoolNameList().get(i).getSchoolName());
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (context, R.layout.simple_spinner_item, R.id.textView, schoolsList);
                textInputSchoolName.setThreshold(0);
                textInputSchoolName.setAdapter(arrayAdapter);
                // Stays closed only for the enquiry preload. Typed searches and the reload after
                // adding a school both open the list.
                if(!schoolNameReceived){
                    textInputSchoolName.showDropDown();
                }else {
                   schoolNameReceived = false;
                }
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Referring-student results always open their dropdown, since this list is requested only by
     * typing in the referred-by field.
     */
    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> studentNameListModelResponse) {
        Log.i("RxJava2: Response ", studentNameListModelResponse.toString());
        if (studentNameListModelResponse.body() != null && studentNameListModelResponse.body().getResponseData() != null) {
            boolean success = studentNameListModelResponse.body().getSuccess();
            String message = studentNameListModelResponse.body().getMessage();
            studentsNameListModelValue = studentNameListModelResponse.body().getResponseData();
            if (success) {
                int responseArraySize = studentNameListModelResponse.body().getResponseData().get(0).getStudentNameListData().size();
                studentsNameList = new ArrayList<>();
                for (int i = 0; i< responseArraySize; i++) {
                    if (studentNameListModelResponse.body() != null && studentNameListModelResponse.body().getResponseData().get(0) != null &&
                            studentNameListModelResponse.body().getResponseData().get(0).getStudentNameListData().get(i) != null) {
                        studentsNameList.add(studentNameListModelResponse.body().getResponseData().get(0).getStudentNameListData().get(i).getStudentFullName());
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (context, R.layout.simple_spinner_item, R.id.textView, studentsNameList);
                sourceOfEnquiryReferredBy.setThreshold(0);
                sourceOfEnquiryReferredBy.setAdapter(arrayAdapter);
                sourceOfEnquiryReferredBy.showDropDown();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Batch names replace the batch adapter without opening a dropdown. Suggestions appear as the
     * user types in the batch field, and submit matches against this latest list.
     */
    @Override
    public void batchNameSuccess(Response<DestinationBatchListModel> batchNameListModelResponse) {
        Log.i("RxJava2: Response ", batchNameListModelResponse.toString());
        if (batchNameListModelResponse.body() != null && batchNameListModelResponse.body().getResponseData() != null) {
            boolean success = batchNameListModelResponse.body().getSuccess();
            String message = batchNameListModelResponse.body().getMessage();
            batchesNameModelValue = batchNameListModelResponse.body().getResponseData();
            if (success) {
                int responseArraySize = batchNameListModelResponse.body().getResponseData().get(0).getBatchListData().size();
                batchesNameList = new ArrayList<>();
                for (int i = 0; i< responseArraySize; i++) {
                    if (batchNameListModelResponse.body() != null && batchNameListModelResponse.body().getResponseData().get(0) != null
                            && batchNameListModelResponse.body().getResponseData().get(0).getBatchListData().get(i) != null) {
                        batchesNameList.add(batchNameListModelResponse.body().getResponseData().get(0).getBatchListData().get(i).getBatchName());
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (context, R.layout.simple_spinner_item, R.id.textView, batchesNameList);
                textInputBatchName.setThreshold(0);
                textInputBatchName.setAdapter(arrayAdapter);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the level spinner for the current course. The default is the level whose hierarchy
     * is 1, with the last such level winning and index 0 used when none has it. Selecting it in
     * code also triggers the level listener and its admission dialog.
     */
    @Override
    public void loadLevelNameSuccess(Response<LevelNameListModel> levelNameListModelResponse) {
        Log.i("RxJava2: Response ", levelNameListModelResponse.toString());
        if (levelNameListModelResponse.body() != null && levelNameListModelResponse.body().getResponseData() != null) {
            boolean success = levelNameListModelResponse.body().getSuccess();
            String message = levelNameListModelResponse.body().getMessage();
            levelNameModelValue = levelNameListModelResponse.body().getResponseData();
            if (success) {
                int responseArraySize = levelNameListModelResponse.body().getResponseData().get(0).getLevelListData().size();
                levelNameList = new ArrayList<>();
                // Reset before each scan, so a course with no hierarchy-1 level selects index 0
                // rather than the previous course's default.
                intLevelName = 0;
                for (int i = 0; i< responseArraySize; i++) {
                    if (levelNameListModelResponse.body() != null && levelNameListModelResponse.body().getResponseData().get(0) != null
                            && levelNameListModelResponse.body().getResponseData().get(0).getLevelListData().get(i) != null) {
                        levelNameList.add(levelNameListModelResponse.body().getResponseData().get(0).getLevelListData().get(i).getLevelName());
                        if (levelNameListModelResponse.body().getResponseData().get(0).getLevelListData().get(i).getHierarchy() == 1) {
                            intLevelName = i;
                        }
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                        (context, R.layout.simple_spinner_item, R.id.textView, levelNameList);
                spinnerLevelName.setAdapter(arrayAdapter);
                spinnerLevelName.setSelection(intLevelName);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void addNewSchool(Response<CommonAPIResponseModel> saveSchoolResponseModelResponse) {
        Log.i("RxJava2: Response ", saveSchoolResponseModelResponse.toString());
        if (saveSchoolResponseModelResponse.body() != null && saveSchoolResponseModelResponse.body().getResponseData() != null) {
            boolean success = saveSchoolResponseModelResponse.body().getSuccess();
            String message = saveSchoolResponseModelResponse.body().getMessage();
            // After a school is added, the school list is reloaded with an empty filter and the
            // dialog and both name fields are cleared. Clearing the school field passes through
            // its watcher, which sends another search only if the last query text was not empty.
            if (success) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                registerStudentPresenter.loadSchoolsData(authorizedToken, centerOrgId, 0, 1000, "");
                dialogRegisterSchool.dismiss();
                textInputSchoolName.setText("");
                addSchoolTextInput.setText("");
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shown when the presenter reports it could not validate the request, with a prompt to check
     * the connection.
     */
    @Override
    public void responseValidateError() {
        Toast.makeText(context,"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
    }

    /**
     * Show and hide the shared progress bar from the layout; the presenter calls these around its
     * requests.
     */
    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Lets the presenter ask for connectivity through CheckInternetConnection using this
     * activity's context.
     */
    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    /**
     * Logs the throwable under the same tag as the success callbacks and shows a generic network
     * error, leaving the form unchanged so the user can try again.
     */
    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(context,"Network Error, please try again later",Toast.LENGTH_SHORT).show();
    }
}
