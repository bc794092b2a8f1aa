/*
 * Builds the filter screen for SMS notifications. The user picks a course, batch, level, student
 * status, student name, source of enquiry, an enquiry date range and an outstanding-payment flag.
 * The search button then opens the student list screen with those choices as intent extras. Course
 * names and details are read from the login preferences, and the other suggestion lists come back
 * from the presenter through the view callbacks below. Each callback caches its raw response so
 * the search step can map the chosen text back to an id.
 */
package com.bridevia.sipacademy.SMSNotification.SMSNotificationStudentsFilter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.ChangePassword.ChangePasswordFragment;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSStudentsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SMSStudentsList.SMSStudentsListActivity;
import com.bridevia.sipacademy.SMSNotification.SentSMSHistory.SentSMSHistoryActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Acts as the presenter's view: it is handed to the presenter in onViewCreated and receives
 * results through the success, error and progress methods below.
 */
public class SMSNotificationFragment extends Fragment implements View.OnClickListener, SMSNotificationContract.SMSNotificationView {


    private Spinner courseName;

    /**
     * Hold the formatted picked dates; their text is passed unchanged as enquiryStDt and
     * enquiryEndDt, and is empty when no date was picked.
     */
    private TextInputEditText fromDateInput, toDateInput;

    //THIS WILL FLAG WHETHER THE DIALOG IS ALREADY SHOWING OR NOT
    boolean isFromDialogShowing = false;
    boolean isToDialogShowing = false;

    private DatePicker fromDatePicker, toDatePicker;
    private Dialog fromDatePickerDialog,toDatePickerDialog;

    private TextInputLayout layoutBatchName;
    private AppCompatAutoCompleteTextView textAutocompleteInputBatchName;
    /**
     * Ids resolved from the user's choices. batchId, studentId and sourceOfIncomeId are reset to 0
     * at each search, so 0 is sent when nothing matched. statusCode and courseId stay null until a
     * status is mapped or a course name matches.
     */
    Integer studentId, statusCode, sourceOfIncomeId, batchId, levelId, courseId;

    private TextInputLayout layoutStudentName;
    private AppCompatAutoCompleteTextView textInputStudentName;

    private TextInputLayout layoutSourceOfEnquirye;
    private AppCompatAutoCompleteTextView textInputSourceOfEnquiry;

    private TextView layoutLevelName;
    private Spinner spinnerLevelName;

    private Spinner spinnerStatus;

    private MaterialButton searchButton;
    private CheckBox checkBoxOutstandingPayment;

    /**
     * Last query text sent for each lookup, compared against new input so identical text does not
     * trigger a second request.
     */
    private String studentNameText = "";
    private String sourceOfEnquiryText = "";
    private String batchNameText = "";
    private String levelNameText = "";
    /**
     * Filled from the SIPLogin preferences in onViewCreated and passed to every presenter call.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    /**
     * Index in the level data of the last level whose hierarchy equals 1; reset to 0 on each level
     * load.
     */
    private int intLevelName = 0;



    private SMSNotificationPresenterImpl smsNotficationPresenter;

    private ProgressBar progressBar;

    private Calendar calendar;
    /**
     * The max* values are today's date, taken in onCreate. from* and to* hold the last picked date
     * with a 1-based month, and a year of 0 means nothing has been picked yet.
     */
    private int  maxYear, maxMonth, maxDay, fromMonth=0,fromYear=0,fromDayOfMonthValue=0, toMonth=0, toYear=0, toDayOfMonthValue=0;

    private JsonObject requestBodyObject;
    private RequestBody requestBody;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    public SMSNotificationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Taken once per fragment creation and used as the starting date of both pickers.
        calendar = Calendar.getInstance();
        maxYear = calendar.get(Calendar.YEAR);
        maxMonth = calendar.get(Calendar.MONTH);
        maxDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //set toolbar title
        ((DashboardActivity) getActivity()).setActionBarTitle("SMS Notification");
        // Needed so the framework calls onCreateOptionsMenu, which adds the sent-history item.
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_smsnotification, container, false);
        return view;
    }

    /**
     * Forwards the uri only while attached; after onDetach the listener is null and the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        context = this.getActivity();
        // Missing keys fall back to 0 or an empty token, so programId becomes the text "0" when no
        // program id is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));

        //object of the presenter class
        smsNotficationPresenter = new SMSNotificationPresenterImpl(this);
        // Shown and hidden by the presenter through showProgressBar and hideProgressBar.
        progressBar = view.findViewById(R.id.progressbar);

        DataConverter dataConverter = new DataConverter();
        //course name
        List<String> course_list = dataConverter.toCourseNameList(context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).getString("CourseNameList", "No Value"));
        // If the CourseNameList key is missing, the literal "No Value" is handed to the converter
        // instead of stored data.
        ArrayAdapter<String> arrayAdapterForCourseName = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, R.id.textView, course_list);
        arrayAdapterForCourseName.setDropDownViewResource(R.layout.spinner_text_width);
        courseName.setAdapter(arrayAdapterForCourseName);

        getArguments();

        //status
        ArrayAdapter<String> arrayAdapterForStudentStatus = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, R.id.textView, getResources().getStringArray(R.array.student_status));
        arrayAdapterForStudentStatus.setDropDownViewResource(R.layout.spinner_text_width);
        spinnerStatus.setAdapter(arrayAdapterForStudentStatus);
        // Preselects index 1 of the student_status array so a status is chosen from the start.
        spinnerStatus.setSelection(1);

        // Defaults the course spinner to "SIP ABACUS" when that name is in the list; otherwise the
        // first course stays selected.
        if(course_list.contains("SIP ABACUS")) {
            int sipAbcusPosition = course_list.indexOf("SIP ABACUS");
            courseName.setSelection(sipAbcusPosition);
        }

        // Each picker lives in its own dialog, built once here. Outside touches do not cancel it,
        // and the dismiss listener clears the showing flag however the dialog closes.
        fromDatePickerDialog = new Dialog(getContext(),R.style.AppTheme_DialogTheme);
        fromDatePickerDialog.setContentView(R.layout.date_picker_dialog);
        fromDatePickerDialog.setTitle("From Date Picker");
        fromDatePickerDialog.setCanceledOnTouchOutside(false);
        fromDatePickerDialog.setOnDismissListener(dialog -> isFromDialogShowing = false);

        fromDatePicker = fromDatePickerDialog.findViewById(R.id.date_picker);
        // Blocks future dates in the from picker; the to picker gets the same limit below.
        fromDatePicker.setMaxDate(System.currentTimeMillis());

        //TO DATE
        toDatePickerDialog = new Dialog(getContext(),R.style.AppTheme_DialogTheme);
        toDatePickerDialog.setContentView(R.layout.date_picker_dialog);
        toDatePickerDialog.setTitle("Date Picker");
        toDatePickerDialog.setCanceledOnTouchOutside(false);
        toDatePickerDialog.setOnDismissListener(dialog -> isToDialogShowing = false);

        toDatePicker = toDatePickerDialog.findViewById(R.id.date_picker);
        toDatePicker.setMaxDate(System.currentTimeMillis());


        // DatePicker months are 0-based, so one is added before storing. Picking 15 March gives
        // monthOfYear 2 and stores fromMonth 3, and onClick subtracts 1 again to restore the
        // picker. The listener fires on any date change, so one tap fills the field and closes the
        // dialog.
        fromDatePicker.init(maxYear, maxMonth, maxDay, (view1, year, monthOfYear, dayOfMonth) -> {
            fromDayOfMonthValue = dayOfMonth;
            fromMonth = monthOfYear+1;
            fromYear = year;
            String date = new ConvertDateToString().convertDateToString(fromYear, fromMonth, fromDayOfMonthValue);
            fromDateInput.setText(date);
            //WHEN THE DIALOG CLOSES
            isFromDialogShowing = false;
            fromDatePickerDialog.dismiss();
        });

        // Same flow as the from picker, writing the to-date fields and closing the to dialog.
        toDatePicker.init(maxYear, maxMonth, maxDay, (view12, year, monthOfYear, dayOfMonth) -> {
            toDayOfMonthValue = dayOfMonth;
            toMonth = monthOfYear+1;
            toYear = year;
            String date = new ConvertDateToString().convertDateToString(toYear, toMonth, toDayOfMonthValue);
            toDateInput.setText(date);
            //WHEN THE DIALOG CLOSES
            isToDialogShowing = false;
            toDatePickerDialog.dismiss();
        });

        fromDateInput.setOnClickListener(this);
        toDateInput.setOnClickListener(this);
        searchButton = view.findViewById(R.id.button_sms_notification_search);
        searchButton.setOnClickListener(this);

        // Student suggestions may show after a single typed character.
        textInputStudentName.setThreshold(1);


        requestBodyObject =  new JsonObject();
        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new Gson()).toJson(requestBodyObject));

        // Resolves courseId by comparing the selected course name with each entry of
        // CourseDetails, and the last match wins. With no match courseId stays null, and
        // String.valueOf turns it into the text "null" for the requests below.
        if(courseName != null && courseName.getSelectedItem() != null) {
            String courseNameString = courseName.getSelectedItem().toString();
            String courseDetails = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).getString("CourseDetails", "No Value");
            listOfCourses = dataConverter.toCourseList(courseDetails);

            for(LoginAPIResponseModel.CourseListArray course:listOfCourses) {
                if(courseNameString.equals(course.getCourseName())) {
                    courseId = course.getCourseId();
                }
            }
        }

        // Initial batch and level loads for the preselected course. The course listener repeats
        // both whenever the selection changes.
        getBatchNameText("", String.valueOf(courseId));

        smsNotficationPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000, "", String.valueOf(courseId));
        courseName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(courseName != null && courseName.getSelectedItem() != null) {
                    String courseNameString = courseName.getSelectedItem().toString();
                    String courseDetails = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).getString("CourseDetails", "No Value");
                    listOfCourses = dataConverter.toCourseList(courseDetails);

                    for(LoginAPIResponseModel.CourseListArray course:listOfCourses) {
                        if(courseNameString.equals(course.getCourseName())) {
                            courseId = course.getCourseId();
                        }
                    }
                }

                // Clears the batch text before reloading, so a batch name from the previous course
                // is not left in the field and matched against the new list.
                textAutocompleteInputBatchName.getText().clear();
                getBatchNameText("", String.valueOf(courseId));
                smsNotficationPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000, "", String.valueOf(courseId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

       textInputStudentName.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // isPerformingCompletion is true while a picked suggestion is being inserted, so
               // choosing a name does not start another lookup. Only non-blank text that differs
               // from the last query is sent. For example, typing "Ab " after "ab" sends nothing,
               // because both lowercase and trim to "ab".
               if(!textInputStudentName.isPerformingCompletion()) {
                   if(s.toString().toLowerCase().trim().length() > 0) {
                       String text = s.toString().toLowerCase().trim();
                       if(!text.equals(studentNameText)) {
                           studentNameText = text;
                           getStudentNameText(text);
                       }
                   }
               }
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });


       //Source of enquiry
       textInputSourceOfEnquiry.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               if(!textInputSourceOfEnquiry.isPerformingCompletion()) {

                   // Unlike the student field, blank text is not filtered out, so clearing a
                   // non-empty field sends a lookup with an empty query.
                   String text = s.toString().toLowerCase().trim();
                   if(!text.equals(sourceOfEnquiryText)) {
                       sourceOfEnquiryText = text;
                       getSourceOfEnquiryList(text);
                   }

               }
           }

           @Override
           public void afterTextChanged(Editable s) {

           }
       });

       spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // The student field can be used only once a real status is chosen; the "Select
               // Option" entry disables it.
               if(spinnerStatus.getSelectedItem().toString().equals("Select Option")) {
                   textInputStudentName.setEnabled(false);

               }else {
                   textInputStudentName.setEnabled(true);

               }

               // Any status change empties the student text and its suggestions, because those
               // names were fetched for the previous status.
               textInputStudentName.getText().clear();
               ArrayAdapter<String> arrayAdapterForStudentName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView, new ArrayList<>());
               textInputStudentName.setAdapter(arrayAdapterForStudentName);

               // Maps the status label to its code, for example "COMPLETE" gives 2. Any other
               // label leaves statusCode as it was, which is null if no status has been mapped
               // yet.
               switch (spinnerStatus.getSelectedItem().toString()) {
                   case "ENQUIRY":
                       statusCode = 0;
                       break;
                   case "ADMISSION":
                       statusCode = 1;
                       break;
                   case "COMPLETE":
                       statusCode = 2;
                       break;
                   case "DISCONTINUE":
                       statusCode = 3;
                       break;

                   default:
               }

               // Resetting the last query lets the same text typed after a status change start a
               // fresh lookup for the new status.
               studentNameText = "";
           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {

           }
       });

       textInputStudentName.setOnClickListener(v -> {
           if(!textInputStudentName.isEnabled()) {
               Toast.makeText(context, "Please select status before entering Student name", Toast.LENGTH_SHORT).show();
           }
       });

    }

    /**
     * Builds a fresh JSON body of the form {"courseId": id text} for each call, replacing the
     * requestBody field, and passes it with the query to the presenter. The results come back in
     * batchesListSuccess.
     */
    private void getBatchNameText(String query, String courseIdString) {
        JsonObject requestBodyObject =  new JsonObject();
        requestBodyObject.addProperty("courseId", courseIdString);
        requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new Gson()).toJson(requestBodyObject));
        smsNotficationPresenter.loadBatchesListData(authorizedToken, requestBody, query, courseIdString);
    }

    /**
     * Recomputes statusCode from the spinner before each lookup so the request always uses the
     * current status. The results arrive in loadStudentsNameListSuccess.
     */
    private void getStudentNameText(String query) {

        switch (spinnerStatus.getSelectedItem().toString()) {
            case "ENQUIRY":
                statusCode = 0;
                break;
            case "ADMISSION":
                statusCode = 1;
                break;
            case "COMPLETE":
                statusCode = 2;
                break;
            case "DISCONTINUE":
                statusCode = 3;
                break;

            default:
        }
        smsNotficationPresenter.loadStudentNameListData(authorizedToken, centerOrgId, 0, 1000, query, statusCode);
    }

    /**
     * Passes the fixed arguments 0 and 1000 with the query; the results arrive in
     * loadSourceOfEnquirySuccess.
     */
    private void getSourceOfEnquiryList(String query) {
        smsNotficationPresenter.loadSourceOfEnquiryData(authorizedToken, centerOrgId, 0, 1000, query);
    }


    /**
     * Keeps the host as context and as listener. A host that fails the interface check makes
     * attaching throw a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof ChangePasswordFragment.OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Must run before any adapter or listener is set in onViewCreated, since all of them use these
     * fields.
     */
    private void bindViews(View view) {
        courseName = view.findViewById(R.id.spinner_course_name);
        fromDateInput = view.findViewById(R.id.text_input_pick_from_date);
        toDateInput = view.findViewById(R.id.text_input_pick_to_date);

        layoutBatchName = view.findViewById(R.id.layout_batch_name);
        textAutocompleteInputBatchName = view.findViewById(R.id.text_input_batch_name);

        layoutStudentName = view.findViewById(R.id.layout_student_first_name);
        textInputStudentName = view.findViewById(R.id.text_input_student_first_name);

        layoutSourceOfEnquirye = view.findViewById(R.id.layout_source_of_enquirye);
        textInputSourceOfEnquiry = view.findViewById(R.id.text_input_source_of_enquiry);
        spinnerStatus = view.findViewById(R.id.text_input_status);

        layoutLevelName = view.findViewById(R.id.layout_level_name);
        spinnerLevelName = view.findViewById(R.id.text_level_name);
        checkBoxOutstandingPayment = view.findViewById(R.id.check_box_outstanding_payment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items already in the menu, so only this screen's menu is shown.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_sms_notification, menu);
        MenuItem item = menu.findItem(R.id.action_history);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The history item opens the sent-SMS history screen and reports the click as handled.
        item.setOnMenuItemClickListener(menuItem -> {
            Intent intent = new Intent(getActivity(), SentSMSHistoryActivity.class);
            startActivity(intent);
            return true;
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the view is torn down, since its callbacks here update views
        // such as the progress bar and adapters.
        smsNotficationPresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

            // Routes clicks from the two date fields and the search button; other ids are ignored.
            switch (v.getId()) {
                case R.id.text_input_pick_from_date:
                    //IF THE DIALOG HAS ALREADY BEEN SHOWN, DO NOT SHOW IT
                    if (isFromDialogShowing) {
                        return;
                    }
                    //ELSE SHOW THE DIALOG AND SET THE BOOLEAN VALUE TO TRUE
                    isFromDialogShowing = true;
                    // Restores the last picked from date. While fromYear is 0 the picker keeps the
                    // date it was initialised with.
                    if(fromYear != 0) {
                            fromDatePicker.updateDate(fromYear, (fromMonth-1), fromDayOfMonthValue);
                    }
                    //SHOW THE DIALOG
                    fromDatePickerDialog.show();
                    break;

                case R.id.text_input_pick_to_date:
                   if (isToDialogShowing) {
                        return;
                    }
                    isToDialogShowing = true;
                    // Same restore for the to picker, turning the stored 1-based month back into
                    // the picker's 0-based month.
                    if(toYear != 0) {
                        toDatePicker.updateDate(toYear, (toMonth-1), toDayOfMonthValue);
                    }
                    //SHOW THE DIALOG
                    toDatePickerDialog.show();
                    break;


                case R.id.button_sms_notification_search:
                    listOfStudents();
                    break;

            }
    }

    /**
     * Maps each text entry back to an id using the cached lookup responses, then opens the
     * students list with every filter. Each id is reset to 0 first so a match from an earlier
     * search does not carry over.
     */
    public void listOfStudents() {
        batchId = 0;
        // The batch id is read at the same position i in the first response datum as the matching
        // name in batchesNameList, so the two lists must line up. For example, a typed "B2" at
        // index 1 yields getBatchListData().get(1).
        if(!textAutocompleteInputBatchName.getText().toString().equals("") && batchesNameList != null) {
            String batchNAme = textAutocompleteInputBatchName.getText().toString();
            for(int i = 0; i < batchesNameList.size(); i++) {
                if(batchNAme.equals(batchesNameList.get(i))) {
                    batchId = batchesNameModelValue.get(0).getBatchListData().get(i).getBatchHdrId();
                }
            }
        }

        studentId = 0;

        if(!textInputStudentName.getText().toString().equals("")) {
            studentNameText = textInputStudentName.getText().toString();

            // This reads the result of the latest student lookup. If no lookup has come back yet,
            // the list is still null and the id stays 0.
            for(int i = 0; studentsNameListModelValue != null && i < studentsNameListModelValue.get(0).getStudentNameListData().size(); i++) {
                String name = studentsNameListModelValue.get(0).getStudentNameListData().get(i).getStudentFullName();
                if(studentNameText.equals(name)) {
                    studentId = studentsNameListModelValue.get(0).getStudentNameListData().get(i).getStudentId();
                }
            }
        }

       // Matches the typed text exactly against each media name of the cached response; the last
       // match wins, and with no match the id stays 0.
       sourceOfIncomeId = 0;
        if(!textInputSourceOfEnquiry.getText().toString().equals("") && sourceOfEnquiryModelValue != null) {
            String advMdiaName = textInputSourceOfEnquiry.getText().toString();
            for(int i = 0; i < sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList().size(); i++) {
                if(advMdiaName.equals(sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList().get(i).getMediaName())) {
                    sourceOfIncomeId = sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList().get(i).getAdvertisementMediaId();
                }
            }
        }

        // The date fields are sent as their displayed text, and levelId is whatever the level
        // spinner last set.
        Intent intent = new Intent(getActivity(), SMSStudentsListActivity.class);
        intent.putExtra("className","sms");
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName.getSelectedItem().toString());
        intent.putExtra("batchId", batchId);
        intent.putExtra("levelId", levelId);
        intent.putExtra("status", statusCode);
        intent.putExtra("studentId", studentId);
        intent.putExtra("enquiryStDt", fromDateInput.getText().toString());
        intent.putExtra("enquiryEndDt", toDateInput.getText().toString());
        intent.putExtra("advMediaId", sourceOfIncomeId);
        intent.putExtra("smsType", spinnerStatus.getSelectedItem().toString());
        // The checkbox is sent as the text flag "Y" or "N", not as a boolean.
        if(checkBoxOutstandingPayment.isChecked()) {
            intent.putExtra("balanceAmtFlag", "Y");
        }else {
            intent.putExtra("balanceAmtFlag", "N");
        }
       startActivity(intent);
    }

    @Override
    public void SMSNotificationSuccess(Response<SMSStudentsListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // Returns without any toast when the response carries no data.
        if(response.body().getResponseData() == null) {
            return;
        }

        boolean success = response.body().getSuccess();
        String message = response.body().getMessage();
        if(success) {
            Toast.makeText(context, "Data Loaded Successfully", Toast.LENGTH_SHORT).show();
            buildContent(response.body());
        }else {
            Toast.makeText(context,"Unable to load data",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void batchesListSuccess(Response<DestinationBatchListModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        // A missing body or missing data ends the callback quietly, leaving the previous
        // suggestions in place.
        if(response.body() == null) {
            return;
        }
        if(response.body().getResponseData() == null) {
            return;
        }
        boolean success = response.body().getSuccess();
        String message = response.body().getMessage();
        // The response list is cached before the success check, so listOfStudents reads this
        // latest response even when it reports failure.
        batchesNameModelValue = response.body().getResponseData();
        if(success) {
            // Only the first response datum is read, and null entries are skipped when the names
            // are collected.
            int batchNamesSize = response.body().getResponseData().get(0).getBatchListData().size();
            batchesNameList = new ArrayList<>();

            for(int i = 0; i < batchNamesSize; i++) {
                if(response.body() != null)

                    if(response.body().getResponseData().get(0) != null)
                        if(response.body().getResponseData().get(0).getBatchListData().get(i) != null)
                            batchesNameList.add(response.body().getResponseData().get(0).getBatchListData().get(i).getBatchName());
            }

            // A new adapter replaces the old one, so suggestions always reflect the latest course.
            ArrayAdapter<String> arrayAdapterForBatchName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView,  batchesNameList);
            textAutocompleteInputBatchName.setThreshold(0);
            textAutocompleteInputBatchName.setAdapter(arrayAdapterForBatchName);
        }else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        if(response.body() == null) {
            return;
        }
        if(response.body().getResponseData() == null) {
            return;
        }
        boolean success = response.body().getSuccess();
        String message = response.body().getMessage();
        // Cached for listOfStudents, which maps the chosen full name back to a student id.
        studentsNameListModelValue = response.body().getResponseData();
        if(success) {
            int studentNamesSize = response.body().getResponseData().get(0).getStudentNameListData().size();
            studentsNameList = new ArrayList<>();

            for(int i = 0; i < studentNamesSize; i++) {
                if(response.body() != null)

                    if(response.body().getResponseData().get(0) != null)
                        if(response.body().getResponseData().get(0).getStudentNameListData().get(i) != null)
                            studentsNameList.add(response.body().getResponseData().get(0).getStudentNameListData().get(i).getStudentFullName());
            }

            ArrayAdapter<String> arrayAdapterForStudentName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView,  studentsNameList);
            textInputStudentName.setThreshold(0);
            textInputStudentName.setAdapter(arrayAdapterForStudentName);
            // Opens the suggestions right away, because the results arrive after the user has
            // already typed.
            textInputStudentName.showDropDown();
        }else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * While false, each successful source-of-enquiry load opens the dropdown. When true, the next
     * load sets the adapter without opening it and resets the flag.
     */
    boolean sourceOfEnquiryReceived = false;
    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        if(response.body() == null) {
            return;
        }
        if(response.body().getResponseData() == null) {
            return;
        }
        boolean success = response.body().getSuccess();
        sourceOfEnquiryModelValue = response.body().getResponseData();
        String message = response.body().getMessage();
        if(success) {
            int sourceOfEnquirySize = response.body().getResponseData().get(0).getSourceEnquiryDataList().size();
            sourceOfEnquiryList = new ArrayList<>();

            for(int i = 0; i < sourceOfEnquirySize; i++) {
                if(response.body() != null)

                    if(response.body().getResponseData().get(0) != null)
                        if(response.body().getResponseData().get(0).getSourceEnquiryDataList().get(i) != null)
                            sourceOfEnquiryList.add(response.body().getResponseData().get(0).getSourceEnquiryDataList().get(i).getMediaName());
            }


            ArrayAdapter<String> arrayAdapterForSourceOfEnquiry = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView,  sourceOfEnquiryList);
            textInputSourceOfEnquiry.setThreshold(0);
            textInputSourceOfEnquiry.setAdapter(arrayAdapterForSourceOfEnquiry);
            if(!sourceOfEnquiryReceived) {
                textInputSourceOfEnquiry.showDropDown();
            }else {
                sourceOfEnquiryReceived = false;
            }
        }else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadLevelNameSuccess(Response<LevelNameListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if(response.body() == null) {
            return;
        }
        if(response.body().getResponseData() == null) {
            return;
        }
        // Resets the chosen level, since any earlier selection referred to the previous level
        // list.
        levelId = 0;
        boolean success = response.body().getSuccess();
        String message = response.body().getMessage();
        levelNameModelValue = response.body().getResponseData();
        if(success) {
            int levelNameSize = response.body().getResponseData().get(0).getLevelListData().size();
            levelNameList = new ArrayList<>();
            // The placeholder takes position 0, so every real level sits one position later in the
            // spinner than in the response data.
            levelNameList.add("SELECT LEVEL");
            intLevelName = 0;

            for(int i = 0; i < levelNameSize; i++) {
                if(response.body() != null)

                    if(response.body().getResponseData().get(0) != null)
                        if(response.body().getResponseData().get(0).getLevelListData().get(i) != null) {
                            levelNameList.add(response.body().getResponseData().get(0).getLevelListData().get(i).getLevelName());

                            // Records the data index of a level with hierarchy 1; a later match
                            // overwrites an earlier one.
                            if(response.body().getResponseData().get(0).getLevelListData().get(i).getHierarchy() == 1) {
                                intLevelName = i;
                            }
                        }
            }


            ArrayAdapter<String> arrayAdapterForLevelName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView,  levelNameList);
            spinnerLevelName.setAdapter(arrayAdapterForLevelName);

            spinnerLevelName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // position 0 is the "SELECT LEVEL" placeholder
                    if(pos != 0) {
                        // Undoes the placeholder shift: spinner position 3 reads data index 2.
                        levelId = levelNameModelValue.get(0).getLevelListData().get(pos-1).getLevelId();
                    }else {
                        levelId = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseValidateError() {
        // Shown when the presenter reports a validation failure.
        Toast.makeText(context,"Please Check Internet Connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }


    private void buildBatchListContent(BatchesListModel o) {

    }

    private void buildContent(SMSStudentsListModel o) {

    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInternet() {
        // Lets the presenter ask for connectivity before it makes a request.
        return CheckInternetConnection.isNetwork(getActivity());
    }

    @Override
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        // Logs the throwable, then shows a generic toast; the error detail is not shown to the
        // user.
        Toast.makeText(context,"Network Error, unable to fetch data",Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be implemented by the host so onButtonPressed can forward interactions.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private ArrayAdapter<String> arrayAdapterForLevelName;
    private ArrayAdapter<String> arrayAdapterForbatchName;
    private ArrayAdapter<String> arrayAdapterForStudentName;
    private ArrayAdapter<String> arrayAdapterForSourceOfEnquiry;
    private List<String> schoolsList;

    /**
     * Each pair below holds the names shown in a suggestion adapter and the raw response list used
     * to turn a chosen name back into an id.
     */
    private List<String> levelNameList;
    private List<LevelNameListModel.ResponseDatum> levelNameModelValue;

    private List<String> batchesNameList;
    private List<DestinationBatchListModel.ResponseDatum> batchesNameModelValue;

    private List<String> studentsNameList;
    private List<StudentNameListModel.ResponseDatum> studentsNameListModelValue;

    private List<String> sourceOfEnquiryList;
    private List<SourceOfEnquiryModel.ResponseDatum> sourceOfEnquiryModelValue;

    /**
     * Reloaded from CourseDetails at each course resolution and searched by course name.
     */
    private List<LoginAPIResponseModel.CourseListArray> listOfCourses;

}
