package com.bridevia.sipacademy.StudentAttendance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceEditListModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.Data.Model.StudentsAttendanceListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.StudentAttendanceRecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link StudentAttendanceFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class StudentAttendanceFragment extends Fragment implements StudentAttendanceContract.StudentAttendanceView, View.OnClickListener {

    /**
     * Set in onAttach from the host context and cleared in onDetach; onButtonPressed forwards to
     * it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    //Widgets
    MaterialButton submitButton;
    TextView dateTextView, courseNameTextView, batchNameTextView;
    Spinner courseNameInput;
    AppCompatSpinner monthInput;
    DatePicker datePicker;
    TimePicker timePicker;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    CheckBox AB;
    CheckBox PR;
    CheckBox CM;
    CheckBox PC;
    EditText compensationDate;
    /**
     * The filter dialog opens as soon as the view is created and again from the filter menu item;
     * the SMS dialog opens only after attendanceSaveSuccess reports success.
     */
    Dialog filterDialog,smsSendDialog;
    TextInputEditText dateInput;
    Dialog datePickerDialog;
    AppCompatAutoCompleteTextView batchNameInput;

    /**
     * Filled from the filter dialog in studentListDialogSubmit and shown in the course and batch
     * header texts.
     */
    String courseName = "";
    String batchName = "";
    /**
     * The picked date in the format from convertEditDateToString, sent as "date" in the student
     * list request; it stays null until a date is picked.
     */
    String attendanceFilterDate;
    /**
     * Each flag is set to true in attendanceSaveSuccess when at least one posted row carries that
     * attendance code.
     */
    boolean isAB, isPR, isCM,isPC;

    //Arrays and Variables
    private List<String> batchesNameList;
    /**
     * Holds the batch response items; batchesNameList is built from getBatchListData() of its
     * first item in the same order, so a name's index there is also its index here.
     */
    private List<DestinationBatchListModel.ResponseDatum> batchesNameModelValue;
    /**
     * courseId is null until a spinner name matches an entry in CourseDetails, and String.valueOf
     * on a null Integer yields the text "null"; batchId is set only by studentListDialogSubmit and
     * must be set before getStudentList runs, which calls batchId.toString().
     */
    Integer courseId, batchId;

    //User preferences
    private String authorizedToken = "";
    /**
     * Read in onViewCreated from the login preferences; the defaults 0 and "" apply when a key is
     * missing.
     */
    private int centerOrgId = 0;
    private String programId = "";
    private int intLevelName = 0;

    //Local date time
    final Calendar c = Calendar.getInstance();
    /**
     * c is taken when the fragment object is created, so these hold that day; maxMonth is
     * zero-based, like Calendar.MONTH.
     */
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * month is one-based (picker value plus one), and year 0 means no date has been picked yet;
     * onClick and studentListDialogSubmit both test year against 0.
     */
    int month = 0;
    int year = 0;
    int dayOfMonthValue = 0;
    int minYear = 1960;
    int minMonth = 0;
    int minDay = 25;

    BatchesListModel batchesListModel;
    Context context;
    StudentAttendanceListModel studentAttendanceListModel;
    StudentsAttendanceListModel studentsAttendanceListModel;
    /**
     * The last loaded sheet; studentAttendanceSubmit reads each row's student id and attendance id
     * from it by the same index as the adapter's rows.
     */
    StudentAttendanceEditListModel studentAttendanceEditListModel;

    /**
     * Overwritten by every request builder just before it is handed to the presenter.
     */
    RequestBody requestBody;
    JsonObject requestBodyObject;

    /**
     * Created in onViewCreated; onDestroyView calls its onStop before the view goes away.
     */
    StudentAttendancePresenterImpl studentAttendancePresenter;
    StudentAttendanceRecyclerViewAdapter studentAttendanceRVAdapter;

    private List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    /**
     * Kept from the last submit so attendanceSaveSuccess can see which attendance codes were
     * posted.
     */
    JsonObject finalJsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items the host already added, so only the filter action appears,
        // pinned to the action bar.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_filter_option, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Reopens the same dialog built in onViewCreated, so earlier course, batch and date
        // choices are still in it.
        item.setOnMenuItemClickListener(clickedItem -> {

            //Show the filter dialog
            filterDialog.show();
            return true;
        });

    }

    /**
     * The host must be a DashboardActivity because the title is set through a cast;
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run and add the filter action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((DashboardActivity)getActivity()).setActionBarTitle("Student Attendance");
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_student_attendance, container, false);
        return view;

    }

    /**
     * Passes the Uri to the host only while attached; after onDetach the listener is null and the
     * call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressbar);

        studentAttendancePresenter = new StudentAttendancePresenterImpl(this);
        // context was stored in onAttach, which runs before onViewCreated, so it is available for
        // the preference reads here. programId is stored as an int and kept as text, giving "0"
        // when missing.
        SharedPreferences sharedPreferences = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));

        //Dialog Declaration
        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_attendance_dialog);
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        // Shown right away so a course, batch and date are chosen before any sheet loads; outside
        // touches are ignored, so it closes only through its own buttons.
        filterDialog.show();

        smsSendDialog = new Dialog(getContext());
        smsSendDialog.setContentView(R.layout.layout_send_attendance_sms);
        smsSendDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        smsSendDialog.setCanceledOnTouchOutside(false);

        // These checkboxes and the compensation field live in the SMS dialog, not in the fragment
        // layout.
        PR = smsSendDialog.findViewById(R.id.sms_to_pr);
        AB = smsSendDialog.findViewById(R.id.sms_to_ab);
        CM = smsSendDialog.findViewById(R.id.sms_to_cm);
        PC = smsSendDialog.findViewById(R.id.sms_to_pc);
        compensationDate = smsSendDialog.findViewById(R.id.compensation_date);

        //Date and Time Picker
        View dialogView = View.inflate(getContext(),R.layout.date_time_picker, null);
        // A separate date-and-time dialog fills the compensation field when the compensation field
        // is tapped.
        AlertDialog dateTimeDialog = new AlertDialog.Builder(getContext()).create();

        dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker1);
                TimePicker timePicker = (TimePicker)dialogView.findViewById(R.id.time_picker1);
                datePicker.setMaxDate(System.currentTimeMillis());

                // The picker's zero-based month feeds GregorianCalendar directly, and the
                // five-argument constructor leaves seconds at 0; for example day 5, month index 2,
                // hour 10 and minute 30 become "05/03/<year> 10:30:00".
                Calendar calendar = new GregorianCalendar(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),
                        timePicker.getCurrentMinute());

                long timeInMillis = calendar.getTimeInMillis();

                Date date = new Date(timeInMillis);
                // Twenty-four-hour pattern, so afternoon times show as 13 to 23; the result is
                // sent as compensationDt by smsSent.
                DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String formattedDate = sdf.format(date);

                compensationDate.setText(formattedDate);
                dateTimeDialog.dismiss();
            }
        });
        dateTimeDialog.setView(dialogView);

        // Checking CM reveals the compensation field; unchecking hides it and empties it, so
        // smsSent does not send a leftover date.
        CM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    compensationDate.setVisibility(View.VISIBLE);
                }else {
                    compensationDate.setVisibility(View.GONE);
                    compensationDate.setText("");
                }
            }
        });

        compensationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimeDialog.show();
            }
        });

        // A second dialog holds the attendance date picker used by the filter's date field.
        datePickerDialog = new Dialog(getContext(),R.style.AppTheme_DialogTheme);
        datePickerDialog.setContentView(R.layout.date_picker_dialog);
        datePickerDialog.setCanceledOnTouchOutside(false);


        //Initializing Widgets
        courseNameTextView = view.findViewById(R.id.text_view_course_name);
        batchNameTextView = view.findViewById(R.id.text_view_batch_name);
        dateTextView = view.findViewById(R.id.text_view_Date);
        submitButton = view.findViewById(R.id.button_attendance_submit);
        // Every button here and in both dialogs routes to this fragment's onClick, which chooses
        // the action by view id.
        submitButton.setOnClickListener(this);

        MaterialButton filterSubmitButton = filterDialog.findViewById(R.id.submit);
        filterSubmitButton.setOnClickListener(this);
        MaterialButton filterCancelButton = filterDialog.findViewById(R.id.attendance_filter_cancel);
        filterCancelButton.setOnClickListener(this);

        MaterialButton sendSMS = smsSendDialog.findViewById(R.id.button_send_sms);
        sendSMS.setOnClickListener(this);
        MaterialButton sendSMSCancel = smsSendDialog.findViewById(R.id.send_sms_cancel);
        sendSMSCancel.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view_main_content);

        //Initializing Widgets in dialog
        courseNameInput = filterDialog.findViewById(R.id.spinner_course_name);

        DataConverter dataConverter = new DataConverter();
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        String courseNameList = sharedPreferences1.getString("CourseNameList", "No Value");
        // Course names are stored as one serialized string under CourseNameList; DataConverter
        // turns it into the spinner's item list.
        List<String> courseNameList1 = dataConverter.toCourseNameList(courseNameList);

        ArrayAdapter<String> courseNameAdapter = new ArrayAdapter<>(getActivity()
                , R.layout.simple_spinner_item,R.id.textView, courseNameList1);
        courseNameAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        courseNameInput.setAdapter(courseNameAdapter);

        batchNameInput = filterDialog.findViewById(R.id.text_input_batch_name);

        dateInput = filterDialog.findViewById(R.id.text_input_pick_date);
        dateInput.setOnClickListener(this);

        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH)+1;
        int curDay = cal.get(Calendar.DAY_OF_MONTH);

        datePicker = datePickerDialog.findViewById(R.id.date_picker);
        // The picker starts at the day captured in maxYear, maxMonth and maxDay and cannot move
        // past the current time.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.init(maxYear, maxMonth, maxDay, (view1, year, monthOfYear, dayOfMonth1) -> {
            dayOfMonthValue = dayOfMonth1;
            // The listener gets a zero-based month, so picking month index 2 stores month 3; the
            // date is then formatted twice, once for display and once for the request.
            month = monthOfYear+1;// +1 cos  picker month always generated -1

            this.year = year;
            String UIDate = (new ConvertDateToString()).convertDateToString(this.year, month, dayOfMonthValue);
            String editDate = (new ConvertDateToString()).convertEditDateToString(this.year, month, dayOfMonthValue);
            attendanceFilterDate = editDate;
            dateInput.setText("Date: " + UIDate);
            // Closing after each pick means every date change closes the dialog at once.
            datePickerDialog.dismiss();
        });


        // Resolves the first selected course name to its id by comparing names with the stored
        // CourseDetails list; if two courses share a name, the later match wins, since the loop
        // does not stop.
        if(courseNameInput != null && courseNameInput.getSelectedItem() !=null){
            final String courseNameString = courseNameInput.getSelectedItem().toString();

            // return the Model Class
            SharedPreferences preferences = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
            String courseDetails = preferences.getString("CourseDetails", "No Value");
            listOfCourses = dataConverter.toCourseList(courseDetails);

            for (LoginAPIResponseModel.CourseListArray courseModel: listOfCourses){

                if (courseNameString.equals(courseModel.getCourseName())){

                    courseId = courseModel.getCourseId();
                }
            }
        }
        // Requests batches for the initial course so the batch field has suggestions before the
        // user changes the spinner.
        getBatchNameText("", String.valueOf(courseId));

        // On each course change the id is resolved again the same way, then the batch list is
        // reloaded for that id.
        courseNameInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (courseName != null && courseNameInput.getSelectedItem() != null){
                    final String courseNameString = courseNameInput.getSelectedItem().toString();

                    // return the Model Class
                    SharedPreferences preferences = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
                    String courseDetails = preferences.getString("CourseDetails", "No Value");
                    listOfCourses = dataConverter.toCourseList(courseDetails);

                    for (LoginAPIResponseModel.CourseListArray courseModel: listOfCourses){

                        if (courseNameString.equals(courseModel.getCourseName())){

                            courseId = courseModel.getCourseId();
                        }
                    }
                }
                // The typed batch belongs to the previous course, so it is cleared before the new
                // batch list arrives.
                batchNameInput.getText().clear();
                getBatchNameText("", String.valueOf(courseId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Parses the EnquiriesList string from the Enquiries preferences into a local JSONArray; the
     * default "No Value" skips parsing, and a JSONException is only printed.
     */
    private void buildContent(String result) {
        SharedPreferences preferences = getActivity().getSharedPreferences("Enquiries", Context.MODE_PRIVATE);
        String enquiryList = preferences.getString("EnquiriesList","No Value");
        JSONArray jsonArray;
        if (enquiryList != null && !enquiryList.equals("No Value")){
            try {
                jsonArray = new JSONArray(enquiryList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context for the Toasts and preference reads elsewhere; a host that does not
        // implement OnFragmentInteractionListener stops with a RuntimeException here.
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            // Cancelling the filter closes it and starts DashboardActivity, leaving this screen
            // instead of showing an empty sheet.
            case R.id.attendance_filter_cancel:
                filterDialog.dismiss();
                startActivity(new Intent(getActivity(), DashboardActivity.class));
                break;

            case R.id.button_attendance_submit:

                studentAttendanceSubmit();
                break;
            case R.id.button_send_sms:
                smsSent();
                break;
            case R.id.send_sms_cancel:
                smsSendDialog.dismiss();
                break;
            case R.id.submit:
                studentListDialogSubmit();
                break;

            case R.id.text_input_pick_date:
                //Show the Date picker dialog
                if (datePickerDialog.isShowing())
                    return;

                // Restores the last picked date, turning the stored one-based month back into the
                // picker's zero-based one; month 3 becomes index 2.
                if (year != 0){
                    datePicker.updateDate(year, month-1, dayOfMonthValue);
                }
                datePickerDialog.show();

                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped first, and all three dialogs are dismissed so none stays on the
        // activity window once the view is gone.
        studentAttendancePresenter.onStop();
        super.onDestroyView();
        filterDialog.dismiss();
        smsSendDialog.dismiss();
        datePickerDialog.dismiss();
    }

    void studentListDialogSubmit() {
        // Both the batch text and the date field must be non-empty; otherwise only the "All fields
        // are mandatory" message appears.
        if(!(batchNameInput.getText().toString().equals("")) && !(TextUtils.isEmpty(dateInput.getText().toString())))
        {
            //For fetching BatchID
            Integer matchedBatchId = null;
            if (!(batchNameInput.getText().toString().equals(""))) {
                String batchNameValue = batchNameInput.getText().toString();

                // The position in batchesNameList is used as the position in getBatchListData() of
                // the first response item. This works because batchesListSuccess builds the name
                // list from that same list in the same order. If no name matches, nothing is
                // loaded, the dialog stays open and batchId keeps the batch of the sheet shown.
                for (int i = 0; batchesNameList != null && i < batchesNameList.size(); i++) {
                    if (batchNameValue.equals(batchesNameList.get(i))) {
                        matchedBatchId = (batchesNameModelValue.get(0).getBatchListData().get(i).getBatchHdrId());
                    }
                }
            }
            if (matchedBatchId == null) {
                Toast.makeText(context, "Select a batch from the list", Toast.LENGTH_SHORT).show();
                return;
            }
            batchId = matchedBatchId;

            if (courseNameInput != null && courseNameInput.getSelectedItem() !=null)
                courseName = courseNameInput.getSelectedItem().toString();

            if (batchNameInput.getText() != null && batchNameInput != null)
                batchName = batchNameInput.getText().toString();

            StringBuilder courseName_text = new StringBuilder();
            StringBuilder batchName_text = new StringBuilder();
            String date;

            courseName_text.append("Course : ").append(courseName);
            batchName_text.append("Batch : ").append(batchName);
            // Uses the one-based month saved by the picker listener, so the header shows the same
            // date as the filter field.
            date = (new ConvertDateToString()).convertDateToString(year, month, dayOfMonthValue);

            // Only the dismissal depends on this check; the header texts are still set and
            // getStudentList still runs below.
            if (year == 0 || courseName.isEmpty()) {
                Toast.makeText(getActivity(), "Course Name and Date fields are mandatory", Toast.LENGTH_SHORT).show();
            } else {
                filterDialog.dismiss();
            }
            courseNameTextView.setText(courseName_text.toString());
            batchNameTextView.setText(batchName_text.toString());
            dateTextView.setText("Date: " + date);

            // The request uses the courseId resolved from the spinner, the batchId matched above
            // and the date picked earlier; its result arrives in attendanceEditListSuccess.
            getStudentList(String.valueOf(courseId));
        } else {
            Toast.makeText(context, "All fields are mandatory", Toast.LENGTH_SHORT).show();

        }

    }


    //send attendance sms to students
    private void smsSent() {

        // Checks run in order: a checked CM without a compensation date is refused first, then a
        // dialog with no box checked.
        if(CM.isChecked() && compensationDate.getText().toString().equals("")) {
            Toast.makeText(context, "Enter the compensation date", Toast.LENGTH_SHORT).show();
        } else if (!CM.isChecked() && !AB.isChecked() && !PR.isChecked() && !PC.isChecked()) {
            Toast.makeText(context, "Please choose anyone to send SMS", Toast.LENGTH_SHORT).show();
        }
        else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("batchId", batchId);
            jsonObject.addProperty("courseId", courseId);
            jsonObject.addProperty("compensationDt", compensationDate.getText().toString());
            // attendanceDt is the header text with the "Date: " prefix removed, so it carries the
            // display format, not attendanceFilterDate; "Date: X" becomes "X".
            jsonObject.addProperty("attendanceDt", dateTextView.getText().toString().replace("Date: ", ""));

            // Each flag is sent as the text "true" or "false", not as a JSON boolean.
            if (PR.isChecked()) {
                jsonObject.addProperty("sendSMSPR", "true");
            } else {
                jsonObject.addProperty("sendSMSPR", "false");
            }
            if (AB.isChecked()) {
                jsonObject.addProperty("sendSMSAB", "true");
            } else {
                jsonObject.addProperty("sendSMSAB", "false");
            }
            if (CM.isChecked()) {
                jsonObject.addProperty("sendSMSCM", "true");
            } else {
                jsonObject .addProperty("sendSMSCM", "false");
            }
            if (PC.isChecked()) {
                jsonObject.addProperty("sendSMSPC", "true");
            } else {
                jsonObject .addProperty("sendSMSPC", "false");
            }
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
            studentAttendancePresenter.sentSMS(authorizedToken, requestBody);
        }
    }
    //Batch List API Call
    private void getBatchNameText(String batchNameText, String courseId) {
        // The body holds only courseId, as text; batchNameText and courseId are also passed
        // straight to the presenter's loadBatch.
        JsonObject jsonObject4 = new JsonObject();
        jsonObject4.addProperty("courseId", courseId);
        //request body for parse the json data to api
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject4));

        studentAttendancePresenter.loadBatch(authorizedToken, requestBody,batchNameText,courseId);
    }

    //Get the list of students
    private void getStudentList(String courseId) {
        // courseId and batchId both go as text, and date is the request-format date stored by the
        // picker listener.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseId", courseId);
        jsonObject.addProperty("batchId", batchId.toString());
        jsonObject.addProperty("date",attendanceFilterDate);

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
        studentAttendancePresenter.editAttendanceStudents(authorizedToken, requestBody);
    }

    //Post Attendance Students
    void studentAttendanceSubmit(){
        //Get the marked attendance values from the adapter

        if (studentAttendanceRVAdapter == null) {
            // The adapter exists only after a successful sheet load, so pressing submit before
            // that shows this message and sends nothing.
            Toast.makeText(context, "No student list loaded", Toast.LENGTH_SHORT).show();
            return;
        }
        // One JSON row is built per adapter row; the adapter supplies name, number and the marked
        // code in "present", while ids come from the loaded sheet at the same index, so both lists
        // must keep the same order and length.
        StudentsAttendanceListModel values = studentAttendanceRVAdapter.getValues();
        JsonArray jsonArray = new JsonArray();

        // A new object each time, kept in the field so attendanceSaveSuccess can read back the
        // posted codes.
        finalJsonObject = new JsonObject();
        for (int i = 0; i < values.getResponseData().size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("studentId",studentAttendanceEditListModel.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStudentId());
            jsonObject.addProperty("studentNo",values.getResponseData().get(i).getStudentNo());
            jsonObject.addProperty("studentFullName",values.getResponseData().get(i).getStudentName());
            jsonObject.addProperty("courseId",courseId);
            jsonObject.addProperty("batchId",batchId);
            jsonObject.addProperty("present",values.getResponseData().get(i).getPresent());
            jsonObject.addProperty("studentBatchAttendanceId",studentAttendanceEditListModel.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStudentAttendanceId().toString());
            // Each row carries the header date with the "Date: " prefix removed.
            jsonObject.addProperty("attendanceDate",dateTextView.getText().toString().replace("Date: ", ""));

            jsonArray.add(jsonObject);
        }


        finalJsonObject.add("attendanceStudentList", jsonArray);
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(finalJsonObject));
        studentAttendancePresenter.studentAttendance(authorizedToken, requestBody);
    }
    //region

    @Override
    public void responseError(Throwable throwable) {
        // Logs the failure and shows a general network message; no fields are changed.
        Log.i("RxJava2: Response ", throwable.toString());

        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseValidateError() {

        // Shows only the connectivity message; no request state changes.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves this response unhandled; sheets are loaded through attendanceEditListSuccess.
     */
    @Override
    public void attendanceListSuccess(Response<StudentAttendanceListModel> tokenResponse) {
    }

    @Override
    public void attendanceEditListSuccess(Response<StudentAttendanceEditListModel> tokenResponse) {

        Log.i("RxJava2: Response ", tokenResponse.toString());

        // body() is used without a null check, and nothing happens when the response data is null.
        if (tokenResponse.body().getResponseData() != null) {

            Boolean success = tokenResponse.body().getSuccess();
            String message = tokenResponse.body().getMessage();

            if (success) {
                studentAttendanceEditListModel = tokenResponse.body();

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                // editable only while no student has a recorded status
                Boolean edit = true;

                // Scans the rows until one has a non-empty status; statuses "", "" and "PR" end
                // with edit false, while an empty list keeps it true.
                for (int i = 0; i < studentAttendanceEditListModel.getResponseData().get(0).getStudentAttendanceDetailList().size(); i++) {
                    if(!studentAttendanceEditListModel.getResponseData().get(0).getStudentAttendanceDetailList().get(i).getStatus().equals("")) {
                        edit = false;
                        break;
                    } else {
                        edit = true;
                    }
                }

                // A new adapter replaces any earlier one on each load, and studentAttendanceSubmit
                // reads the marked values from it.
                studentAttendanceRVAdapter = new StudentAttendanceRecyclerViewAdapter(getActivity(),
                        studentAttendanceEditListModel,edit);
                recyclerView.setAdapter(studentAttendanceRVAdapter);

            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void batchesListSuccess(Response<DestinationBatchListModel> tokenResponse) {
        Log.i("RxJava2: Response ", tokenResponse.toString());
        if (tokenResponse.body() != null && tokenResponse.body().getResponseData() != null) {
            Boolean success = tokenResponse.body().getSuccess();
            String message = tokenResponse.body().getMessage();
            // The response items are stored before the success check, so even a failed response
            // replaces the list that studentListDialogSubmit indexes into.
            batchesNameModelValue = tokenResponse.body().getResponseData();

            if (success) {

                // Only the first response item's batch list is used; names are added in its order,
                // skipping null rows.
                int batchCount = tokenResponse.body().getResponseData().get(0).getBatchListData().size();
                batchesNameList = new ArrayList<>();

                for (int i = 0; i < batchCount; i++) {
                    if (tokenResponse.body() != null && tokenResponse.body().getResponseData().get(0) != null && tokenResponse.body().getResponseData().get(0).getBatchListData().get(i) != null) {
                        batchesNameList.add(tokenResponse.body().getResponseData().get(0).getBatchListData().get(i).getBatchName());
                    }
                }
                ArrayAdapter adapter =  new ArrayAdapter<>(context , R.layout.simple_spinner_item,R.id.textView, batchesNameList);

                // for showing the contain’s list in edit text for every click that occurs on it
                batchNameInput.setThreshold(0);
                // Suggestions come from the new name list; studentListDialogSubmit accepts only a
                // typed name equal to one of these names.
                batchNameInput.setAdapter(adapter); // assign the adapter

            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void attendanceSaveSuccess(Response<CommonAPIResponseModel> tokenResponse) {
        Log.i("RxJava2: Response ", tokenResponse.toString());
        Boolean success = tokenResponse.body().getSuccess();
        String message =  tokenResponse.body().getMessage();

        if(success) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            // Reloads the sheet after saving, so the list now reflects the stored statuses.
            getStudentList(String.valueOf(courseId));

            // All four boxes are hidden first, then only codes found in the posted rows are shown
            // again; posting PR and AB shows PR, AB and CM and leaves PC hidden.
            PR.setVisibility(View.GONE);
            AB.setVisibility(View.GONE);
            PC.setVisibility(View.GONE);
            CM.setVisibility(View.GONE);

            JsonArray arrayFromObject = finalJsonObject.getAsJsonArray("attendanceStudentList");

            for (int i =0; i < arrayFromObject.size(); i++)
            {
                JsonObject jsonObject = arrayFromObject.get(i).getAsJsonObject();
                String attendanceValue = jsonObject.get("present").getAsString();

                if(attendanceValue.equals("PR")) {
                    isPR = true;
                    PR.setVisibility(View.VISIBLE);
                }else if(attendanceValue.equals("PC")){
                    isPC = true;
                    PC.setVisibility(View.VISIBLE);
                }else if(attendanceValue.equals("CM")){
                    isCM = true;
                    CM.setVisibility(View.VISIBLE);
                }else if(attendanceValue.equals("AB")) {
                    isAB = true;
                    AB.setVisibility(View.VISIBLE);
                    // An absent student also makes CM visible, so a compensation message can be
                    // chosen for absentees.
                    CM.setVisibility(View.VISIBLE);
                }

            }
            // The SMS dialog appears only after a successful save, using the codes just posted.
            smsSendDialog.show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void sentSMSSuccess(Response<CommonAPIResponseModel> tokenResponse) {
        Log.i("RxJava2: Response ", tokenResponse.toString());
        Boolean success = tokenResponse.body().getSuccess();
        String message =  tokenResponse.body().getMessage();

        // Both branches show the server's message; only success returns to DashboardActivity.
        if(success) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getContext(), DashboardActivity.class);
            startActivity(intent);

        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressBar() {
        // Uses the progressbar found in onViewCreated, so it needs the view to have been created
        // first.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInternet() {

        // Delegates to CheckInternetConnection.isNetwork with the host activity.
        return CheckInternetConnection.isNetwork(getActivity());
    }

    /**
     * The host must implement this, as onAttach checks; onButtonPressed is the single path that
     * calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    // endregion
}
