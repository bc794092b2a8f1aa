/*
 * Screen that lists the students of one batch and lets the user move selected students to another
 * batch of the same course, delete the batch once it has no students, or mark one student as
 * discontinued or re-admitted. onCreate reads the batch and course from the launching intent and
 * the token and centre from shared preferences. It then binds the date picker, discontinue and
 * admission dialogs, and fires requests for the student list, the destination batches, the
 * discontinue reasons and the course's levels. Each reply comes back through a view callback
 * below, which fills shared fields (responseStudentList, values1, levelNameModelValue, the reason
 * arrays) that the button and dialog handlers later read. Every request body is built as a Gson
 * JsonObject and sent as an okhttp JSON RequestBody with the stored token.
 */
package com.bridevia.sipacademy.Batch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.DiscontinueReasonListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.BatchStudentsRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentContract;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentPresenterImpl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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

import retrofit2.Response;

/**
 * Acts as the view for five presenter contracts and as the search listener. The presenters built
 * in onCreate call back into the success, error and progress methods below, and several of those
 * are empty because this screen uses only part of each contract.
 */
public class BatchTransferActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, BatchStudentListContract.BatchesStudentsListView, DestinationBatchNameContract.DestinationBatchNameAutoCompleteTextView, NewBatchContract.NewBatchView, BatcheTransferContract.BatchesTransferView, RegisterStudentContract.RegisterStudentView {
    BatcheStudentsListPresenterImpl batcheStudentsListPresenter;
    BatcheTransferPresenterImpl batcheTransferPresenter;
    NewBatchPresenterImpl newBatchPresenter;
    BatchStudentsRecyclerViewAdapter batchStudentsRecyclerViewAdapter;
    /**
     * Fetches the batches the students can be moved to; its reply arrives in
     * destinationBatchNameSuccess.
     */
    DestinationBatchStudentsListPresenterImpl destinationBatchStudentsListPresenter;
    AutoCompleteTextView destinationBatchName;
    /**
     * Shared scratch object reused by every request builder. Each builder assigns a fresh
     * JsonObject before adding properties, so properties from one request never carry into the
     * next.
     */
    JsonObject requestBodyObject;
    RequestBody requestBody;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    SearchView searchView;
    MaterialButton submitButton;
    /**
     * Source batch id from the intent, 0 when the extra is missing. It serves as the list filter,
     * as the currentBatchId of each transfer entry and as the id to delete.
     */
    int batchId;
    /**
     * Target batch chosen in the destination box; stays 0 until a suggestion whose name matches an
     * entry in values1 is picked.
     */
    int transferBatchId;
    String batchName;
    String studentName;
    String transferBatchName;
    String transferBatchInsName;
    /**
     * Parallel lists filled at the same indexes from the destination reply; only the names are
     * handed to the suggestion adapter.
     */
    ArrayList<String> batchNameList = new ArrayList<>();
    ArrayList<Integer> batchIDList = new ArrayList<>();
    ArrayList<String> courseInsList = new ArrayList<>();
    /**
     * Destination batches from the last successful destination reply. The item-click handler
     * searches it by name, so it must be loaded before a suggestion can be tapped.
     */
    List<DestinationBatchListModel.BatchListDatum> values1;
    /**
     * Response data of the last student-list reply. The student list of its first element is what
     * pos indexes into when a student is discontinued or re-admitted.
     */
    List<BatchStudentListModel.ResponseDatum> responseStudentList;
    int courseId;

    Dialog datePickerDialog, filterDialog, admissionDialog;

    /**
     * Adapter position of the student whose discontinue or admission dialog is open, set by
     * discontinueStudent before either dialog is shown.
     */
    int pos;
    MaterialButton discontinueSubmitButton;
    MaterialButton discontinueCancelButton;
    TextInputEditText discontinueDate;
    Spinner discontinueReason;

    //Student Admission dialog binding
    TextInputEditText admissionDialogRejoinDate;
    MaterialButton admissionDialogSubmit;
    MaterialButton admissionDialogCancel;

    /**
     * Reason names for the spinner and their ids, kept at matching indexes so a spinner position
     * maps straight to an id.
     */
    ArrayList<String> discontinueReasonArray = new ArrayList<>();
    ArrayList<Integer> discontinueReasonIdArray = new ArrayList<>();
    /**
     * Id of the reason selected in the spinner, looked up by position in discontinueReasonIdArray;
     * 0 until a selection callback runs.
     */
    int discontinueReasonId=0;

    RegisterStudentPresenterImpl registerStudentPresenter;
    /**
     * Level list for the course, filled by loadLevelNameSuccess. While it is null, the admission
     * end date falls back to the start date.
     */
    List<LevelNameListModel.ResponseDatum> levelNameModelValue;
    /**
     * Student count handed to doIncrease; buildCounterDrawable takes a count of this kind to
     * render as a badge.
     */
    int count = 0;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    DatePicker datePicker;
    Calendar c = Calendar.getInstance();
    /**
     * Last date picked in the picker, with month stored 1-based. The year stays 0 until the first
     * pick, and the date-field click handlers test that to decide whether to move the picker back
     * to the earlier pick.
     */
    int dayOfMonthValue = 0;
    int month = 0;
    int year = 0;

    /**
     * Tells the shared date picker which field to write: true for the admission rejoin date, false
     * for the discontinue date. discontinueStudent sets it before opening a dialog.
     */
    Boolean admissionOrDiscontinueFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_batch_transfer);

        //get user details from local storage
        SharedPreferences getUserDetails = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        // Login details saved under SIPLogin; missing keys give centre 0, an empty token and a
        // program id of "0".
        centerOrgId = getUserDetails.getInt("centerOrgId", 0);
        authorizedToken = getUserDetails.getString("UserToken", "");
        programId = String.valueOf(getUserDetails.getInt("programId", 0));

        registerStudentPresenter = new RegisterStudentPresenterImpl(BatchTransferActivity.this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Batch and course decide what this screen shows. They must be read before the list and
        // destination requests below, which put them in the request bodies.
        batchId = getIntent().getIntExtra("batchId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        batchName = getIntent().getStringExtra("batchName");
        studentName = getIntent().getStringExtra("studentName");


        actionBar.setTitle(batchName);

        // Loads the levels of this course so the admission handler can turn a level's week count
        // into a course end date.
        registerStudentPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000, "", String.valueOf(courseId));

        recyclerView = (RecyclerView) findViewById(R.id.batch_students_list);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        batcheStudentsListPresenter = new BatcheStudentsListPresenterImpl(this);
        batcheTransferPresenter = new BatcheTransferPresenterImpl(this);
        newBatchPresenter = new NewBatchPresenterImpl(this);
        destinationBatchStudentsListPresenter = new DestinationBatchStudentsListPresenterImpl(this);
        destinationBatchName = (AutoCompleteTextView) findViewById(R.id.destination_batch_name);
        destinationBatchName.setThreshold(0);

        // Requests destination batches for this course; the suggestion box stays empty until
        // destinationBatchNameSuccess sets its adapter.
        desinationApiServicecall("");
        submitButton = (MaterialButton) findViewById(R.id.button_submit);
        // Hidden until either a destination batch is picked or the student list turns out to be
        // empty, in which case buildContent turns it into a delete button.
        submitButton.setVisibility(View.GONE);

        // Resolves the picked name to its id and instructor by scanning values1. If two batches
        // share a name the later one wins, and a name with no match leaves the earlier id and
        // instructor in place.
        destinationBatchName.setOnItemClickListener((parent, view, position, id) -> {
            submitButton.setVisibility(View.VISIBLE);

            transferBatchName = parent.getItemAtPosition(position).toString();

            for (int i = 0; i < values1.size(); i++) {
                if (transferBatchName.equals(values1.get(i).getBatchName())) {
                    transferBatchInsName = values1.get(i).getCourseInsName();
                    transferBatchId = values1.get(i).getBatchHdrId();
                }
            }
        });

        submitButton.setOnClickListener(view -> {
            // The button serves two actions and its label selects which. buildContent relabels it
            // "Delete Batch" when the batch has no students, so any label other than Submit falls
            // to the delete branch.
            if (submitButton.getText().equals("Submit")) {
                List<BatchStudentListModel.ResponseDatum> studentTransferList = new ArrayList<>();
                // Selected ids come from the adapter, which exists only once buildContent has
                // shown at least one student.
                ArrayList<String> studentIdList = batchStudentsRecyclerViewAdapter.getSelectedItems();
                JsonArray transferArray = new JsonArray();
                // With no student ticked the click does nothing and no confirm dialog appears.
                if(studentIdList.size()>0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BatchTransferActivity.this);
                    builder.setTitle("Please click confirm to transfer the students");
                    builder.setPositiveButton("Confirm", (dialog, which) -> {
                        // Builds one entry per selected student, each repeating the same source
                        // and target batch. For example, two ticked students give a
                        // batchStudentList array of two objects that differ only in studentId.
                        for (int i = 0; i < studentIdList.size(); i++) {
                            JsonObject transferJsonObject = new JsonObject();
                            transferJsonObject.addProperty("studentId", studentIdList.get(i));
                            transferJsonObject.addProperty("currentBatchId", batchId);
                            transferJsonObject.addProperty("currentBatchName", batchName);
                            transferJsonObject.addProperty("transferBatchId", transferBatchId);
                            transferJsonObject.addProperty("transferBatchName", transferBatchName);
                            transferJsonObject.addProperty("transferBatchCourseInsName", transferBatchInsName);
                            transferArray.add(transferJsonObject);
                        }

                        requestBodyObject = new JsonObject();
                        requestBodyObject.add("batchStudentList", transferArray);
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        requestBody = RequestBody.create(mediaType, new Gson().toJson(requestBodyObject));
                        // The outcome arrives in batcheTransferSuccess, which closes the screen on
                        // success.
                        batcheTransferPresenter.loadData(authorizedToken, requestBody);
                    });
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                }
            } else {
                JsonObject transferJsonObject = new JsonObject();
                transferJsonObject.addProperty("active", "N");
                String batchName1 = batchName;
                // Delete branch: asks for confirmation naming the current batch before anything is
                // sent.
                AlertDialog.Builder builder = new AlertDialog.Builder(BatchTransferActivity.this);
                builder.setTitle("Please click confirm to delete batch: " + batchName1);
                builder.setPositiveButton("Confirm", (dialog, which) -> {
                    RequestBody batchDeleteRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), transferJsonObject.toString());
                    // Only batchId and the N flag reach the presenter; newBatchDeleteSuccess
                    // closes the screen when the server reports success.
                    newBatchPresenter.deleteBatch(authorizedToken, batchId, "N");
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        });

        // One picker dialog serves both the discontinue and the admission dialog; tapping outside
        // it does not close it.
        datePickerDialog = new Dialog(BatchTransferActivity.this, R.style.AppTheme_DialogTheme);
        datePickerDialog.setContentView(R.layout.date_picker_dialog);
        datePickerDialog.setCanceledOnTouchOutside(false);

        // Admission dialog: takes a rejoin date and re-admits the student at pos.
        admissionDialog = new Dialog(this);
        admissionDialog.setContentView(R.layout.student_admission_alert);
        admissionDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        admissionDialog.setCanceledOnTouchOutside(false);

        // Filled either with today's date by discontinueStudent or by a pick from the shared
        // picker.
        admissionDialogRejoinDate =  admissionDialog.findViewById(R.id.text_input_rejoin_date);

        admissionDialogSubmit = admissionDialog.findViewById(R.id.submit_rejoin_student);
        admissionDialogCancel = admissionDialog.findViewById(R.id.cancel_button_po_instrument_dialog);
        admissionDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admissionDialog.dismiss();
            }
        });
        admissionDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty rejoin date keeps the dialog open and shows a toast instead of sending.
                if (!admissionDialogRejoinDate.getText().toString().equals("")) {
                    admissionDialog.dismiss();

                    // Days to add to the rejoin date to get the course end date. It stays 0 when
                    // the student has no level name, the level list has not loaded, or no level
                    // name matches.
                    int diffInDay=0;

                    requestBodyObject = new JsonObject();
                    requestBodyObject.addProperty("startRow", 0);
                    requestBodyObject.addProperty("maxResults", 1000);
                    requestBodyObject.addProperty("courseId", courseId);
                    // levelId and studentId come from the student at pos in the list held by
                    // responseStudentList, which is the same list the adapter was built from, even
                    // after single-student filtering.
                    requestBodyObject.addProperty("levelId", responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentLevelId());
                    requestBodyObject.addProperty("studentId", responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentId());
                    // Goes through the same discontinueStudent call as a discontinue; the
                    // ADMISSION status with empty discontinue fields marks a re-admission.
                    requestBodyObject.addProperty("status", "ADMISSION");
                    requestBodyObject.addProperty("discontinueReasonId", 0);
                    requestBodyObject.addProperty("discontinueReason", "");
                    requestBodyObject.addProperty("discontinueDt", "");

                    String courseStartDate="";
                    String courseEndDate="";

                    int noOfWeeks;

                    // Course length in days comes from the weeks of the student's level
                    if(responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentLevelName()!=null) {
                        String studentLevel= responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentLevelName();
                        if((levelNameModelValue!=null)&&(levelNameModelValue.get(0).getLevelListData()!=null)) {
                            // Scans every level and keeps the last match; for example, a level of
                            // 12 weeks gives diffInDay 84.
                            for (LevelNameListModel.LevelListDatum value : levelNameModelValue.get(0).getLevelListData()) {
                                if(studentLevel.equals(value.getLevelName())){
                                    noOfWeeks = value.getNoOfWeeks();
                                    diffInDay=noOfWeeks*7;
                                }
                            }
                        }
                    }

                    courseStartDate = admissionDialogRejoinDate.getText().toString();


                    // Parses the dd/MM/yyyy pattern. SimpleDateFormat also accepts the picker's
                    // unpadded day and month, so text written as 5/3/ followed by a year still
                    // parses.
                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                    Date endDate;
                    Date startDate;
                    try {
                        startDate=format.parse(courseStartDate);
                        Calendar c = Calendar.getInstance();
                        c.setTime(startDate);
                        // Adds diffInDay days to the start date; Calendar carries over into later
                        // months and years, so 84 days from a late-year start lands in the next
                        // year.
                        c.add(Calendar.DAY_OF_YEAR,diffInDay);
                        endDate=c.getTime();
                        ConvertDateToString convertDateToString = new ConvertDateToString();
                        courseEndDate = convertDateToString.convertDateFormatToString(endDate);
                    } catch (ParseException e) {
                        // On a parse failure the error is only logged and courseEndDate stays
                        // empty, so the request is still sent.
                        e.printStackTrace();
                    }

                    // The start date is the rejoin text as entered, and the same text is also sent
                    // as rejoinDt.
                    requestBodyObject.addProperty("courseStartDate",courseStartDate);
                    requestBodyObject.addProperty("courseEndDate",courseEndDate);
                    requestBodyObject.addProperty("rejoinDt", admissionDialogRejoinDate.getText().toString());
                    MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                    String jsonString = new Gson().toJson(requestBodyObject);
                    requestBody = RequestBody.create(mediaType, jsonString);
                    // The reply arrives in discontinueStudentSuccess, which refreshes the list.
                    batcheTransferPresenter.discontinueStudent(authorizedToken, requestBody);
                } else {
                    Toast.makeText(BatchTransferActivity.this, "Please select the Rejoining date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Discontinue dialog: a date field plus a reason spinner filled by
        // discontinueReasonStatusSuccess. Its submit listener is attached there too, so the submit
        // button does nothing until the reasons have loaded.
        filterDialog = new Dialog(this);
        filterDialog.setContentView(R.layout.discontinue_alert_layout);
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);

        discontinueDate = (TextInputEditText) filterDialog.findViewById(R.id.text_input_discontinue_date);

        discontinueReason = (Spinner) filterDialog.findViewById(R.id.spinner_discontinue_reason);

        discontinueSubmitButton = (MaterialButton) filterDialog.findViewById(R.id.submit_discontinue_student);
        discontinueCancelButton = (MaterialButton) filterDialog.findViewById(R.id.cancel_button_po_instrument_dialog);
        discontinueCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        // The picker first opens on today's date.
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        datePicker = (DatePicker) datePickerDialog.findViewById(R.id.date_picker);
        // Runs on every date change: stores the pick with the month made 1-based, writes it as
        // day/month/year without zero padding into the field the flag selects, and closes the
        // picker. For example, day 5 of month index 2 is written as 5/3/ followed by the year.
        datePicker.init(currentYear, currentMonth, currentDay, (view, year1, monthOfYear, dayOfMonth) -> {
            dayOfMonthValue = dayOfMonth;
            month = monthOfYear + 1;
            year = year1;
            StringBuilder sb = new StringBuilder();
            sb.append(dayOfMonthValue).append("/").append(month).append("/").append(year);
            if(admissionOrDiscontinueFlag){
                admissionDialogRejoinDate.setText(sb);
            }else{
                discontinueDate.setText(sb);
            }

            datePickerDialog.dismiss();
        });

        discontinueDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores repeat taps while the picker is already open, so it is not shown twice.
                if (datePickerDialog.isShowing())
                    return;
                // Reopens on the last picked date when there is one, turning the stored month back
                // into the picker's 0-based index.
                if (year != 0) {
                    datePicker.updateDate(year, month - 1, dayOfMonthValue);
                }
                datePickerDialog.show();
            }
        });

        admissionDialogRejoinDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (datePickerDialog.isShowing())
                    return;
                if (year != 0) {
                    datePicker.updateDate(year, month - 1, dayOfMonthValue);
                }
                datePickerDialog.show();
            }
        });

        // These requests are issued only after every dialog view and listener is bound, so
        // callbacks that touch them find them set.
        apiServicecall();
        batcheTransferPresenter.loadDiscontinueReason(authorizedToken);
    }

    @Override
    protected void onDestroy() {
        registerStudentPresenter.onStop();
        batcheStudentsListPresenter.onStop();
        batcheTransferPresenter.onStop();
        newBatchPresenter.onStop();
        destinationBatchStudentsListPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Asks for up to 1000 students of this batch from row 0 in the BATCH list view; the reply goes
     * to batcheStudentsListSuccess. It is also called after each successful discontinue or
     * admission to refresh the list.
     */
    private void apiServicecall() {
        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);
        requestBodyObject.addProperty("batchId", batchId);
        requestBodyObject.addProperty("listViewType", "BATCH");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        requestBody = RequestBody.create(mediaType, new Gson().toJson(requestBodyObject));
        batcheStudentsListPresenter.loadData(authorizedToken, requestBody);
    }

    /**
     * Sends only courseId in the body; the text s and the course id as a string go to the
     * presenter separately. onCreate calls it once with an empty string.
     */
    private void desinationApiServicecall(String s) {
        requestBodyObject = new JsonObject();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        requestBodyObject.addProperty("courseId", courseId);
        String courseLevelId = String.valueOf(courseId);
        requestBody = RequestBody.create(mediaType, gson.toJson(requestBodyObject));
        destinationBatchStudentsListPresenter.loadData(authorizedToken, requestBody, s, courseLevelId);
    }

    /**
     * Builds the list from the first response element. An empty batch switches the screen to
     * delete mode: the destination box is hidden and the button is shown with a new label.
     * Otherwise the students are turned into a Gson JsonArray for the adapter, narrowed to one
     * student when the intent asks for it.
     */
    public void buildContent(BatchStudentListModel batchStudentListModel) {
        List<BatchStudentListModel.BatchStudentListDatum> batchStudentListData = batchStudentListModel.getResponseData().get(0).getBatchStudentListData();

        JsonArray itemsArray = new JsonArray();
        Gson gson;
        if (batchStudentListData.size() == 0) {
            // The button becomes visible here even though no destination was picked, because the
            // delete branch needs none.
            submitButton.setVisibility(View.VISIBLE);
            destinationBatchName.setVisibility(View.GONE);
            submitButton.setText("Delete Batch");
        } else {
            gson = new GsonBuilder().create();
            // When the screen was opened for one student, keeps only entries whose studentId
            // equals the studentId extra (0 if missing). The filtered list is written back into
            // responseStudentList so that adapter positions match the indexes the dialogs read
            // through pos.
            if (getIntent().getStringExtra("studentName") != null) {
                List<BatchStudentListModel.BatchStudentListDatum> responseStudentList1 = new ArrayList<>();
                for (int i = 0; i < batchStudentListData.size(); i++) {
                    if (batchStudentListModel.getResponseData().get(0).getBatchStudentListData().get(i).getStudentId().equals(getIntent().getIntExtra("studentId", 0))) {
                        responseStudentList1.add(batchStudentListModel.getResponseData().get(0).getBatchStudentListData().get(i));
                    }
                }
                // No match still builds an empty list, after a toast.
                if (responseStudentList1.size() == 0) {
                    Toast.makeText(getApplicationContext(), "No student available", Toast.LENGTH_SHORT).show();
                }
                responseStudentList.get(0).setBatchStudentListData(responseStudentList1);
                itemsArray = gson.toJsonTree(responseStudentList.get(0).getBatchStudentListData()).getAsJsonArray();
            } else {
                itemsArray = gson.toJsonTree(batchStudentListData).getAsJsonArray();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
            batchStudentsRecyclerViewAdapter = new BatchStudentsRecyclerViewAdapter(this, itemsArray);
            recyclerView.setAdapter(batchStudentsRecyclerViewAdapter);
            // Passes the size of the unfiltered list, even when only one student is shown.
            doIncrease(batchStudentListData.size());
        }
    }

    /**
     * Entry point for a row action: records the position, resets the picker to today, then opens
     * the discontinue dialog when s is "A" and the admission dialog for any other value. The
     * chosen field is prefilled with today's date in zero-padded dd/MM/yyyy, and the flag routes
     * the next pick to it.
     */
    public void discontinueStudent(int position, String s) {
        pos = position;
        Calendar cal = Calendar.getInstance();
        int year1 = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH);
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        datePicker.updateDate(year1, month1, day1);
        if(s.equals("A")){
            admissionOrDiscontinueFlag=false;
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c);
            discontinueDate.setText(formattedDate);
            filterDialog.show();
        }else{
            admissionOrDiscontinueFlag=true;
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c);
            admissionDialogRejoinDate.setText(formattedDate);
            admissionDialog.show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menus are inflated into the same bar. The search view filters the adapter as text
        // changes, through the listener methods at the end of the class.
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        getMenuInflater().inflate(R.menu.menu_search_option, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Enter Batch/Course Name");
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Renders a counter badge to a bitmap. It inflates the badge layout over the given background,
     * then hides the number panel for a count of 0 or writes the count otherwise. It measures with
     * UNSPECIFIED so the view takes its natural size, lays it out at that size, and copies the
     * drawing cache into a new bitmap before turning the cache off.
     */
    private Drawable buildCounterDrawable(int count, int backgroundImageId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.counter_menuitem_layout, null);
        view.setBackgroundResource(backgroundImageId);

        if (count == 0) {
            View counterTextPanel = view.findViewById(R.id.counterValuePanel);
            counterTextPanel.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) view.findViewById(R.id.count);
            textView.setText("" + count);
        }

        view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Stores the count and asks the system to rebuild the menu, which calls onCreateOptionsMenu
     * again.
     */
    private void doIncrease(int i) {
        count = i;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // The up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                break;
            // The home button opens the dashboard as a fresh task, clearing this screen and
            // everything under it, with no transition animation.
            case R.id.home_button:
                Intent intent = new Intent(BatchTransferActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Keeps the response data in responseStudentList before building, because buildContent may
     * narrow that list and the dialogs index into it. A null responseData shows nothing; a failure
     * flag shows the server message.
     */
    @Override
    public void batcheStudentsListSuccess(Response<BatchStudentListModel> batchStudentListModelResponse) {
        Log.i("RxJava2: Response ", batchStudentListModelResponse.toString());
        if (batchStudentListModelResponse.body().getResponseData() != null) {
            boolean success = batchStudentListModelResponse.body().getSuccess();
            String message = batchStudentListModelResponse.body().getMessage();
            responseStudentList = batchStudentListModelResponse.body().getResponseData();
            if (success) {
                buildContent(batchStudentListModelResponse.body());
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void addNewSchool(Response<CommonAPIResponseModel> centerListModelResponse) {

    }

    @Override
    public void newCourseInstructorListSuccess(Response<CourseInstructorListModel> courseInstructorListModelResponse) {

    }

    @Override
    public void responseValidateError() {
        // Shown when a request cannot be made; the message assumes there is no connection.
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
    public void responseError(Throwable throwable) {
        // Every request failure reaches this method and shows the same generic toast.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "network error, please try again later", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void loadSchoolsSuccess(Response<SchoolsListModel> schoolDetailsModelResponse) {

    }

    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> sourceOfEnquiryModelResponse) {

    }

    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> studentNameListModelResponse) {

    }

    @Override
    public void newBatchSuccess(Response<CommonAPIResponseModel> newBatchModelResponse) {
    }

    /**
     * Fills the destination suggestions on success; a null responseData shows nothing and a
     * failure flag shows the server message.
     */
    @Override
    public void destinationBatchNameSuccess(Response<DestinationBatchListModel> destinationBatchListModelResponse) {
        Log.i("RxJava2: Response ", destinationBatchListModelResponse.toString());
        if (destinationBatchListModelResponse.body().getResponseData() != null) {
            boolean success = destinationBatchListModelResponse.body().getSuccess();
            String message = destinationBatchListModelResponse.body().getMessage();
            if (success) {
                buildDestinationBatchContent(destinationBatchListModelResponse.body());
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the names, ids and instructors of the first response element into the parallel lists
     * at matching indexes and shows the names as suggestions. The lists are appended to rather
     * than replaced.
     */
    private void buildDestinationBatchContent(DestinationBatchListModel destinationBatchListModel) {
        List<DestinationBatchListModel.ResponseDatum> responseStudentList = destinationBatchListModel.getResponseData();

        values1 = responseStudentList.get(0).getBatchListData();
        for (int i = 0; i < values1.size(); i++) {
            batchNameList.add(values1.get(i).getBatchName());
            batchIDList.add(values1.get(i).getBatchHdrId());
            courseInsList.add(values1.get(i).getCourseInsName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.textView, batchNameList);
        destinationBatchName.setAdapter(adapter);
    }


    /**
     * On success closes the screen and confirms with a toast; otherwise shows the server message.
     * A null responseData shows nothing.
     */
    @Override
    public void newBatchDeleteSuccess(Response<BatchDeleteModel> batchDeleteModelResponse) {
        if (batchDeleteModelResponse.body().getResponseData() != null) {
            boolean success = batchDeleteModelResponse.body().getSuccess();
            String message = batchDeleteModelResponse.body().getMessage();
            if (success) {
                finish();
                Toast.makeText(this, "Batch Deleted Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void batchNameSuccess(Response<DestinationBatchListModel> destinationBatchListModelResponse) {

    }

    /**
     * Same pattern for the transfer reply: success closes the screen, failure shows the server
     * message.
     */
    @Override
    public void batcheTransferSuccess(Response<CommonAPIResponseModel> commonAPIResponseModelResponse) {
        if (commonAPIResponseModelResponse.body().getResponseData() != null) {
            boolean success = commonAPIResponseModelResponse.body().getSuccess();
            String message = commonAPIResponseModelResponse.body().getMessage();
            if (success) {
                finish();
                Toast.makeText(this, "Batch Transferred Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the reason spinner from the first response element, keeping names and ids in matching
     * arrays, and only then wires the discontinue submit button.
     */
    @Override
    public void discontinueReasonStatusSuccess(Response<DiscontinueReasonListModel> discontinueReasonListModelResponse) {
        Log.i("RxJava2: Response ", discontinueReasonListModelResponse.toString());
        if (discontinueReasonListModelResponse.body().getResponseData() != null) {
            boolean success = discontinueReasonListModelResponse.body().getSuccess();
            String message = discontinueReasonListModelResponse.body().getMessage();
            if (success) {
                List<DiscontinueReasonListModel.DiscontinueReasonListDatum> reasonListModelList = discontinueReasonListModelResponse.body().getResponseData().get(0).getDiscontinueReasonListData();

                for (int i = 0; i < reasonListModelList.size(); i++) {
                    discontinueReasonArray.add(reasonListModelList.get(i).getDiscontinueReasonName());
                    discontinueReasonIdArray.add(reasonListModelList.get(i).getDiscontinueId());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.textView, discontinueReasonArray);
                discontinueReason.setAdapter(adapter);

                discontinueReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // For example, spinner position 2 gives the id stored at index 2 of
                        // discontinueReasonIdArray.
                        discontinueReasonId=discontinueReasonIdArray.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                discontinueSubmitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty date keeps the dialog open and shows a toast.
                        if (!discontinueDate.getText().toString().equals("")) {

                            filterDialog.dismiss();

                            requestBodyObject = new JsonObject();
                            requestBodyObject.addProperty("startRow", 0);
                            requestBodyObject.addProperty("maxResults", 1000);
                            requestBodyObject.addProperty("courseId", courseId);
                            // Student and level come from the entry at pos in responseStudentList,
                            // the same list the adapter shows.
                            requestBodyObject.addProperty("studentId", responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentId());
                            requestBodyObject.addProperty("status", "DISCONTINUE");
                            requestBodyObject.addProperty("levelId", responseStudentList.get(0).getBatchStudentListData().get(pos).getStudentLevelId());
                            requestBodyObject.addProperty("discontinueReasonId", discontinueReasonId);
                            // Sends both the selected reason's id and its display name; rejoin and
                            // course dates are left empty for a discontinue.
                            requestBodyObject.addProperty("discontinueReason", discontinueReason.getSelectedItem().toString());
                            requestBodyObject.addProperty("discontinueDt", discontinueDate.getText().toString());
                            requestBodyObject.addProperty("rejoinDt", "");
                            requestBodyObject.addProperty("courseStartDate", "");
                            requestBodyObject.addProperty("courseEndDate", "");
                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                            String jsonString = new Gson().toJson(requestBodyObject);
                            requestBody = RequestBody.create(mediaType, jsonString);
                            batcheTransferPresenter.discontinueStudent(authorizedToken, requestBody);
                        } else {
                            Toast.makeText(BatchTransferActivity.this, "Please select the Discontinue date", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On success, closes whichever dialog is still open and reloads the student list so the row
     * shows its new status. It then clears the discontinue date and resets the reason spinner to
     * its first entry for the next use.
     */
    @Override
    public void discontinueStudentSuccess(Response<CommonAPIResponseModel> commonAPIResponseModelResponse) {
        Log.i("RxJava2: Response ", commonAPIResponseModelResponse.toString());
        if (commonAPIResponseModelResponse.body().getResponseData() != null) {
            boolean success = commonAPIResponseModelResponse.body().getSuccess();
            String message = commonAPIResponseModelResponse.body().getMessage();
            if (success) {
                if (filterDialog.isShowing()) {
                    filterDialog.dismiss();
                }
                if(admissionDialog.isShowing()){
                    admissionDialog.dismiss();
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                apiServicecall();
                discontinueDate.setText("");
                discontinueReason.setSelection(0);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Filters the shown rows by the submitted text.
        if (batchStudentsRecyclerViewAdapter != null) {
            batchStudentsRecyclerViewAdapter.filter(s);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The adapter is created only when buildContent shows at least one student. A query typed
        // before that would reach a null adapter, and the catch keeps that from ending the screen.
        try {
            batchStudentsRecyclerViewAdapter.filter(s);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Stores the course levels for the admission end-date calculation. Unlike the other handlers,
     * this one also checks for a null body.
     */
    @Override
    public void loadLevelNameSuccess(Response<LevelNameListModel> levelNameListModelResponse) {
        Log.i("RxJava2: Response ", levelNameListModelResponse.toString());
        if (levelNameListModelResponse.body() != null && levelNameListModelResponse.body().getResponseData() != null) {
            boolean success = levelNameListModelResponse.body().getSuccess();
            String message = levelNameListModelResponse.body().getMessage();
            if (success) {
                levelNameModelValue = levelNameListModelResponse.body().getResponseData();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void addNewStudentSuccess(Response<RegisterResponseModel> registerResponseResponse) {

    }
}
