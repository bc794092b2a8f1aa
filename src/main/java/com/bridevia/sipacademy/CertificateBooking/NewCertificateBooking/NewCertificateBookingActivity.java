/*
 * Collects the details for booking one student's certificate and sends them through a presenter,
 * which answers through the view callbacks in this class. onCreate reads login values from shared
 * preferences and a student details JSON string from the intent. It fills the read-only fields,
 * then, depending on the course name, hides fields and may request the level mark split-up. Loaded
 * split rows feed a dialog whose entries are summed into the assessment score. Ticking the admit
 * checkbox loads course, level and batch choices for the next level. Submitting validates the
 * form, then builds a header model holding one detail object, into which each split mark is merged
 * under a key derived from its score row.
 */
package com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.CertificateBookingLevelMarksModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.NewCertificateBookingDtlModel;
import com.bridevia.sipacademy.Data.Model.NewCertificateBookingModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.StudentMarksRecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NewCertificateBookingActivity extends AppCompatActivity implements NewCertificateBookingContract.NewCertificateBookingView, View.OnClickListener {
    /**
     * constant variable declaration
     */
    private final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * variable declaration
     */
    private String authorizedToken = "";
    /**
     * Sent with the level list request; stays 0 when the login preferences hold no value.
     */
    private int centerOrgId = 0;
    /**
     * Converted to text once here, so a missing preference becomes "0" rather than an empty
     * string.
     */
    private String programId = "";
    /**
     * Batch id passed in the intent; sent as the batch header id of the booking, 0 when the extra
     * is missing.
     */
    private int batchId = 0;
    /**
     * Next level course id resolved from the course spinner by name; it keeps its previous value
     * when no stored course matches the selected name.
     */
    private int courseId = 0;
    /**
     * Updated by the next level spinner listener and reset to 0 on every level list load;
     * submission looks the level id up again from the spinner text.
     */
    private int levelId = 0;
    /**
     * Serialized course list from the login data; dataConverter turns it into course objects so
     * names can be mapped to ids. Holds "No Value" when nothing was stored.
     */
    private String courseDetailsString = "";
    /**
     * Serialized course names used to fill the next level course spinner when the admit checkbox
     * is ticked.
     */
    private String courseNameString = "";
    /**
     * Index of the level whose hierarchy is 1, used as the spinner's first selection; 0 when no
     * level has that hierarchy.
     */
    private int intLevelName = 0;
    /**
     * Name from the intent, shown as the action bar title and in the call confirmation dialog.
     */
    String studentName = "";
    /**
     * Read from the student details JSON; dialed from the call dialog and sent with the booking
     * detail.
     */
    String studentMobileNo = "";
    String studentEmailId = "";
    /**
     * Raw JSON text of the student details extra, parsed into studentDetailsObject in onCreate.
     */
    String studentDetailsAsString = "";
    /**
     * Stays null when no details are supplied; every read below checks for null and for the key
     * first.
     */
    private JsonObject studentDetailsObject;
    private String studentId = "";
    private String studentLevelName = "";
    /**
     * Kept as text; "0" or null counts as absent and stops the mark split request.
     */
    private String studentLevelId = "";
    /**
     * Course id of the current course from the intent; sent as the booking's course id, unlike
     * courseId, which belongs to the next level.
     */
    private int currentCourseId = 0;
    /**
     * Course name from the intent; drives which fields are shown in onCreate and which checks run
     * on submit.
     */
    String courseName;
    /**
     * Date fields
     */
    final Calendar c = Calendar.getInstance();
    /**
     * Today's date when the activity is constructed, used as the starting date of all three date
     * pickers.
     */
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DAY_OF_MONTH);
    Dialog assessmentDateDialog;
    DatePicker assessmentDatePicker;
    /**
     * Month is stored 1-based (picker month plus one); a year of 0 means no assessment date has
     * been picked yet.
     */
    int assessmentMonth = 0;
    int assessmentYear = 0;
    int assessmentDayOfMonthValue = 0;
    Dialog parentMeetingDateDialog;
    DatePicker parentMeetingDatePicker;
    int parentMeetingMonth = 0;
    int parentMeetingYear = 0;
    int parentMeetingDayOfMonthValue = 0;
    /**
     * Unlike the other two pickers, this one gets no maximum date, so a future batch start date
     * can be chosen.
     */
    Dialog nextLevelBatchDateDialog;
    DatePicker nextLevelBatchDatePicker;
    int nextLevelBatchMonth = 0;
    int nextLevelBatchYear = 0;
    int nextLevelBatchDayOfMonthValue = 0;
    /**
     * Holds the mark split list and its submit and cancel buttons; created in bindViews before any
     * click can reach it.
     */
    Dialog studentMarksDialog;
    /**
     * Last marks accepted through the dialog, keyed by assessment score id; used to put the
     * adapter back when the dialog is cancelled.
     */
    private JSONObject splitMarksObject;
    /**
     * Score rows from the level marks response; the adapter shows them, and submission uses them
     * to turn score ids into property names.
     */
    List<CertificateBookingLevelMarksModel.ResponseDatum> levelMarksSplitList;
    StudentMarksRecyclerViewAdapter studentMarksRecyclerViewAdapter;
    /**
     * variable declaration for controlling views
     */
    private ProgressBar progressBar;
    /**
     * Receives every request from this screen and calls back into the view methods below.
     */
    NewCertificateBookingPresenterImpl newCertificateBookingPresenter;
    /**
     * Batch names in the same order as the first response datum's batch list, so a name's index
     * gives its batch header id.
     */
    private List<String> batchesNameList;
    private List<DestinationBatchListModel.ResponseDatum> batchesNameModelValue;
    ArrayAdapter<String> levelAdapter;
    /**
     * Level data from the last level list response; only its first datum is read.
     */
    private List<LevelNameListModel.ResponseDatum> levelNameModelValue;
    /**
     * Level names kept parallel to the first datum's level list, so a name's index gives its level
     * id.
     */
    private List<String> levelNameList;
    /**
     * UI Object declarations
     */
    LinearLayout layoutInputFields;
    TextView studentCodeTextView;
    TextView currentLevelTextView;
    TextView mobileNoTextView;
    TextInputLayout layoutEmailId;
    TextInputEditText textInputEmailId;
    TextInputLayout layoutAssessmentDate;
    TextInputEditText textInputAssessmentDate;
    TextInputLayout layoutAssessmentScore;
    TextInputEditText textInputAssessmentScore;
    TextInputLayout layoutSim1OrSim4Marks;
    TextInputEditText textInputSim1OrSim4Marks;
    TextInputLayout layoutParentMeetingDate;
    TextInputEditText textInputParentMeetingDate;
    LinearLayout layoutAdmitAbacus;
    CheckBox checkboxAdmitAbacus;
    TextView textViewAdmitAbacus;
    MaterialButton buttonNewCertificateBookingSubmit;
    LinearLayout layoutNextLevelInfo;
    Spinner spinnerNextLevelCourseName;
    TextView layoutNextLevelName;
    Spinner spinnerNextLevelName;
    TextInputLayout layoutNextLevelBatchName;
    /**
     * Batch name field that accepts typed text or a suggestion; only text that exactly matches a
     * loaded name gives a batch id on submit.
     */
    AppCompatAutoCompleteTextView inputNextLevelBatchName;
    private CheckBox checkboxSendSms;
    private CheckBox checkboxSendEmail;
    /**
     * Rebuilt from courseDetailsString on every lookup instead of being cached once.
     */
    private List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    private DataConverter dataConverter;
    ScrollView scrollView;
    TextInputLayout layoutNextLevelBatchDate;
    TextInputEditText textNextLevelBatchDate;
    RecyclerView studentMarksRecyclerView;
    /**
     * Buttons inside studentMarksDialog; their clicks reach this activity's onClick.
     */
    MaterialButton buttonStudentMarksCancel,buttonStudentMarksSubmit;

    /**
     * Order matters here: the presenter must exist before bindListeners attaches callbacks that
     * use it, and bindViews must run before the intent values are written into the views.
     * initDateFields runs last because the date click handlers need the dialogs it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_certificate_booking);

        //Create data converter object
        dataConverter = new DataConverter();

        //Shared preference Manager
        SharedPreferences spLogin = this.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = spLogin.getInt("centerOrgId", 0);
        authorizedToken = spLogin.getString("UserToken", "");
        programId = String.valueOf(spLogin.getInt("programId", 0));
        // When a key is missing the converters receive the text "No Value" rather than a list.
        courseDetailsString = spLogin.getString("CourseDetails", "No Value");
        courseNameString = spLogin.getString("CourseNameList", "No Value");

        /**
         * set up the action bar
         */
        ActionBar actionBar = this.getSupportActionBar();
        //setting the title
        actionBar.setTitle("Certificate Booking");
        //show the activity in the action bar
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Extras can be absent when the screen is opened without them, so the bundle and each key
        // are checked before reading.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("studentFullName")) {
                studentName = bundle.getString("studentFullName");
                // The default title is replaced by the student's name whenever one is passed.
                actionBar.setTitle(studentName);
            }
        }

        /**
         * progress bar controlling
         */
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        /**
         * presenter initialization
         */
        newCertificateBookingPresenter = new NewCertificateBookingPresenterImpl(this);

        /**
         * set views
         */
        bindViews();

        /**
         * set listeners
         */
        bindListeners();


        // Missing keys keep their defaults: 0 for the batch and course ids, null for courseName.
        if (bundle != null) {
            if (bundle.containsKey("batchId")) {
                batchId = bundle.getInt("batchId");
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("courseId")) {
                currentCourseId = bundle.getInt("courseId");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("courseName")) {
                courseName = bundle.getString("courseName");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("studentDetails")) {
                studentDetailsAsString = bundle.getString("studentDetails");
            }
        }

        // The details arrive as the text of a JSON object; each field below is copied only when
        // its key is present.
        if (studentDetailsAsString != null) {
            studentDetailsObject = (JsonObject) new JsonParser().parse(studentDetailsAsString);
        }

        // A missing student id or level name leaves the matching text view blank.
        if (studentDetailsObject != null && studentDetailsObject.has("studentId")) {
            studentId = studentDetailsObject.get("studentId").getAsString();
            studentCodeTextView.setText(studentId);
        } else {
            studentCodeTextView.setText("");
        }

        if (studentDetailsObject != null && studentDetailsObject.has("studentLevelName")) {
            studentLevelName = studentDetailsObject.get("studentLevelName").getAsString();
            currentLevelTextView.setText(studentLevelName);
        } else {
            currentLevelTextView.setText("");
        }

        if (studentDetailsObject != null && studentDetailsObject.has("studentMobileNo")) {
            studentMobileNo = studentDetailsObject.get("studentMobileNo").getAsString();
            mobileNoTextView.setText(studentMobileNo);
        }

        if (studentDetailsObject != null && studentDetailsObject.has("studentEmailId")) {
            studentEmailId = studentDetailsObject.get("studentEmailId").getAsString();
            textInputEmailId.setText(studentEmailId);
        }

        // The flag is compared through getAsString, so both a JSON boolean true and the string
        // "true" show the sim marks field; any other value hides it.
        if (studentDetailsObject != null && studentDetailsObject.has("simMarksFlag")) {
            if (studentDetailsObject.get("simMarksFlag").getAsString().equals("true")) {
                layoutSim1OrSim4Marks.setVisibility(View.VISIBLE);
            }
            else {
                layoutSim1OrSim4Marks.setVisibility(View.GONE);
            }
        } else {
            layoutSim1OrSim4Marks.setVisibility(View.GONE);
        }

        // Same rule as the sim flag: the admit section, and with it the whole next level flow,
        // appears only for the value "true".
        if (studentDetailsObject != null && studentDetailsObject.has("admitAbacusFlag")) {
            if (studentDetailsObject.get("admitAbacusFlag").getAsString().equals("true")) {
                layoutAdmitAbacus.setVisibility(View.VISIBLE);
            } else {
                layoutAdmitAbacus.setVisibility(View.GONE);
            }
        } else {
            layoutAdmitAbacus.setVisibility(View.GONE);
        }

        // Kept as text; used both for the mark split request and as the level id of the booking
        // detail.
        if (studentDetailsObject != null && studentDetailsObject.has("studentLevelId")) {
            studentLevelId = studentDetailsObject.get("studentLevelId").getAsString();
        }

        // Exact, case-sensitive name checks: "AMAL NEW" and "AMAL" hide the score, sim marks and
        // assessment date fields and skip the mark split request; "SIP ABACUS" hides the parent
        // meeting date; every other name, "SIP ABACUS" included, requests the mark split.
        if (courseName.equals("AMAL NEW") || courseName.equals("AMAL")) {
            layoutSim1OrSim4Marks.setVisibility(View.GONE);
            layoutAssessmentScore.setVisibility(View.GONE);
            layoutAssessmentDate.setVisibility(View.GONE);
        }
        else if (courseName.equals("SIP ABACUS")) {
            layoutParentMeetingDate.setVisibility(View.GONE);
            /**
             * call Level Marks API
             */
            performMarkSplitApiCall();
        }
        else {
            /**
             * call Level Marks API
             */
            performMarkSplitApiCall();
        }

        /**
         * initialise the date fields
         */
        initDateFields();

    }

    @Override
    protected void onDestroy() {
        newCertificateBookingPresenter.onStop();
        super.onDestroy();
    }

    //*******************************************************************************************************************************************************************************************/
    /**
     * io call perform API
     */
    private void performMarkSplitApiCall() {
        // A level id of "0" or null is treated as absent and only shows a message; the split
        // arrives later in loadLevelMarksSuccess.
        if (studentLevelId != null && !studentLevelId.equals("0")) {
            newCertificateBookingPresenter.loadLevelMarksList(authorizedToken, studentLevelId);
        } else {
            Toast.makeText(this, "Level Id Not found, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful booking shows the server message and closes the screen; a failed one shows the
     * message and keeps the form for another try. Nothing happens when the response data is null.
     */
    @Override
    public void newCertificateBookingSuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", String.valueOf(response.toString()));
        if (response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String message = response.body().getMessage();
            if (isSuccess) {
                Toast.makeText(NewCertificateBookingActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(NewCertificateBookingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the next level batch suggestions from the first response datum; the whole response
     * list is kept so a name's index can give its batch id on submit.
     */
    @Override
    public void batchesListSuccess(Response<DestinationBatchListModel> response) {
        Log.i("RxJava2: Response ", String.valueOf(response.toString()));
        if (response.body() != null && response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String message = response.body().getMessage();
            batchesNameModelValue = response.body().getResponseData();
            if (isSuccess && !response.body().getResponseData().isEmpty()) {
                // Only the first entry of the response data is read; its batch list length bounds
                // the loop.
                int arraySize = response.body().getResponseData().get(0).getBatchListData().size();
                batchesNameList = new ArrayList<String>();
                for (int i = 0; i < arraySize; i++) {
                    if (response.body() != null) {
                        if (response.body().getResponseData().get(0) != null) {
                            if (response.body().getResponseData().get(0).getBatchListData().get(i) != null) {
                                batchesNameList.add(response.body().getResponseData().get(0).getBatchListData().get(i).getBatchName());
                            }
                        }
                    }
                }
                // A fresh adapter replaces the earlier suggestions each time a course is selected.
                ArrayAdapter<String> arrayadapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, batchesNameList);
                inputNextLevelBatchName.setThreshold(0);
                inputNextLevelBatchName.setAdapter(arrayadapter);
            } else if (!isSuccess) {
                Toast.makeText(NewCertificateBookingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the next level spinner from the first response datum, picks a starting level and locks
     * the spinner.
     */
    @Override
    public void loadLevelNameSuccess(Response<LevelNameListModel> response) {
        Log.i("RxJava2: Response ", String.valueOf(response.toString()));
        if (response.body() != null && response.body().getResponseData() != null) {
            // Cleared first so an id from the previously chosen course is not kept until the
            // spinner reports a selection.
            levelId = 0;
            boolean isSuccess = response.body().getSuccess();
            String message = response.body().getMessage();
            levelNameModelValue = response.body().getResponseData();
            if (isSuccess && !response.body().getResponseData().isEmpty()) {
                int arraySize = response.body().getResponseData().get(0).getLevelListData().size();
                levelNameList = new ArrayList<String>();
                intLevelName = 0;
                for (int i = 0; i < arraySize; i++) {
                    if (response.body() != null) {
                        if (response.body().getResponseData().get(0) != null) {
                            if (response.body().getResponseData().get(0).getLevelListData().get(i) != null) {
                                levelNameList.add(response.body().getResponseData().get(0).getLevelListData().get(i).getLevelName());
                                // When several levels have hierarchy 1, the last one wins; when
                                // none do, the first position stays selected.
                                if (response.body().getResponseData().get(0).getLevelListData().get(i).getHierarchy() == 1) {
                                    intLevelName = i;
                                }
                            }
                        }
                    }
                }
                levelAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, levelNameList);
                spinnerNextLevelName.setAdapter(levelAdapter);
                spinnerNextLevelName.setSelection(intLevelName);
                // The selection is then moved to the entry named "FOUNDATION 2", which replaces
                // the hierarchy pick whenever that name is in the list; the disabled spinner keeps
                // this choice fixed.
                int spinnerPosition = levelAdapter.getPosition("FOUNDATION 2");
                if (spinnerPosition >= 0)
                    spinnerNextLevelName.setSelection(spinnerPosition);
                spinnerNextLevelName.setEnabled(false);
                // The listener is attached after the selection is set; it turns a position back
                // into a level id through the first datum's level list.
                spinnerNextLevelName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v, int i, long id) {
                        levelId = levelNameModelValue.get(0).getLevelListData().get(i).getLevelId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            } else if (!isSuccess) {
                Toast.makeText(NewCertificateBookingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Routes clicks by view id, covering the dialog buttons as well; tapping the score's layout or
     * its text field both open the marks dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == textInputAssessmentDate.getId()) {
            performAssessmentDateAction();
        } else if (v.getId() == textInputParentMeetingDate.getId()) {
            performParentMeetingDateAction();
        } else if (v.getId() == buttonNewCertificateBookingSubmit.getId()) {
            performNewCertificateBookingAction();
        } else if (v.getId() == mobileNoTextView.getId()) {
            performMobileNoAction();
        } else if (v.getId() == textNextLevelBatchDate.getId()) {
            performNextLevelDateAction();
        } else if (v.getId() == layoutAssessmentScore.getId() || v.getId() == textInputAssessmentScore.getId()) {
            performShowStudentMarksDialog();
        } else if (v.getId() == buttonStudentMarksSubmit.getId()) {
            performStudentMarksSubmitAction();
        } else if (v.getId() == buttonStudentMarksCancel.getId()) {
            performStudentMarksCancelAction();
        }
    }

    /**
     * Discards edits made in the dialog by putting the adapter back to the last accepted split, or
     * to an empty object before any split was accepted. The score field is left as it was.
     */
    private void performStudentMarksCancelAction() {
        if (studentMarksRecyclerViewAdapter != null) {
            if (splitMarksObject != null) {
                studentMarksRecyclerViewAdapter.resetTotalMarks(splitMarksObject);
            }
            else {
                studentMarksRecyclerViewAdapter.resetTotalMarks(new JSONObject());
            }
        }
        studentMarksDialog.dismiss();
    }

    /**
     * show student marks dialog
     */
    private void performShowStudentMarksDialog() {
        // Clickable serves as the flag here: loadLevelMarksSuccess sets it only when split rows
        // exist and clears it when there are none.
        if (textInputAssessmentScore.isClickable()) {
            studentMarksDialog.show();
        }
        else {
            Toast.makeText(this,"No marks found for the mark split-up, please try again later",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * calculate student total marks
     */
    private void performStudentMarksSubmitAction() {
        // Accepts the dialog's marks, stores a copy and writes their sum into the score field.
        if (studentMarksRecyclerViewAdapter != null) {
            if (studentMarksRecyclerViewAdapter.getTotalMarks() != null) {

                // Round-tripping through text gives splitMarksObject its own object, so later
                // edits in the adapter do not change the accepted split.
                String dataObj = studentMarksRecyclerViewAdapter.getTotalMarks().toString();
                try {
                    splitMarksObject = new JSONObject(dataObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Iterator<String> keys = splitMarksObject.keys();

                String s;
                int totalValue = 0;

                while (keys.hasNext()) {

                    s = keys.next();
                    try {
                        // Each value must parse as an integer; any other value is skipped.
                        // Example: {"12":"7","13":"8"} gives 15, while a value of "7.5" adds
                        // nothing.
                        totalValue = totalValue + Integer.parseInt(splitMarksObject.get(s).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the total is shown; the individual marks are read from the adapter again
                // when the booking is submitted.
                textInputAssessmentScore.setText(String.valueOf(totalValue));
            }
        }
        studentMarksDialog.dismiss();
    }

    /**
     * With split rows, the score field becomes tap-only (input type none) and opens the marks
     * dialog. Without rows it stays a plain numeric field the user types into.
     */
    @Override
    public void loadLevelMarksSuccess(Response<CertificateBookingLevelMarksModel> response) {
        Log.i("RxJava2: Response ", String.valueOf(response.toString()));
        if (response.body() != null && response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String message = response.body().getMessage();
            if (isSuccess) {
                levelMarksSplitList = response.body().getResponseData();
                if (levelMarksSplitList != null && levelMarksSplitList.size() > 0) {
                    textInputAssessmentScore.setClickable(true);
                    textInputAssessmentScore.setInputType(InputType.TYPE_NULL);
                    studentMarksRecyclerView.addItemDecoration(new DividerItemDecoration(
                            studentMarksRecyclerView.getContext(),
                            DividerItemDecoration.VERTICAL
                    ));
                    DividerItemDecoration bookingDividerItemDecoration = new DividerItemDecoration(
                            studentMarksRecyclerView.getContext(),
                            DividerItemDecoration.VERTICAL
                    );
                    bookingDividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getBaseContext(), R.drawable.custom_divider)));
                    studentMarksRecyclerView.addItemDecoration(bookingDividerItemDecoration);
                    studentMarksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // setHasStableIds is called before the adapter is attached, because
                    // RecyclerView does not allow this setting to change once the adapter has
                    // observers.
                    studentMarksRecyclerViewAdapter = new StudentMarksRecyclerViewAdapter(this, levelMarksSplitList);
                    studentMarksRecyclerViewAdapter.setHasStableIds(true);
                    studentMarksRecyclerView.setAdapter(studentMarksRecyclerViewAdapter);
                }
                else {
                    // Without rows, the score is entered directly, and no split marks are merged
                    // into the booking detail.
                    textInputAssessmentScore.setClickable(false);
                    textInputAssessmentScore.setInputType(InputType.TYPE_CLASS_NUMBER);
                    Toast.makeText(this,"No marks found for the mark split-up, please try again later",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(NewCertificateBookingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a connectivity message whenever the presenter reports this error.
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

    /**
     * Lets the presenter check the network through this activity's context.
     */
    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    /**
     * Any request failure is logged and shown as one generic message, whichever call failed.
     */
    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", String.valueOf(error.toString()));
        Toast.makeText(NewCertificateBookingActivity.this, "Network Error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
            break;
        }
    }

    //*********************************************************************************************************************************************************************************************
    /**
     * menu click listeners
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the home button that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow closes this screen. The home button starts the dashboard in a cleared task, so
     * every screen above it is dropped, with no transition animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuID = item.getItemId();
        switch (menuID) {
            //Back button
            case android.R.id.home:
                finish();
                break;
            //Home button
            case R.id.home_button:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Batch List Api Call
     */
    private void getBatchNameText(String batchName, String courseId) {
        // The JSON body carries only the course id, as text; the batch name is passed to the
        // presenter separately. The response arrives in batchesListSuccess.
        JsonObject requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("courseId", courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
        newCertificateBookingPresenter.loadBatchesListData(authorizedToken, requestBody, batchName, courseId);
    }

    /**
     * Gathers every form value with empty text or 0 as the fallback, builds the header and detail
     * models, merges the split marks into the detail and sends the booking. The response arrives
     * in newCertificateBookingSuccess.
     */
    public void submitNewCertificateBooking() {
        String nextLevelBatchName, nextLevelCourseName, nextLevelName, assessmentDate, assessmentMark,
                sim1Sim4Marks, studentEmail, nextLevelBatchDate;
        int nextLevelBatchId = 0, nextLevelCourseId = 0, nextLevelId = 0;
        boolean isSendSMS, isSendEmail;

        /**
         * get the marks here
         */
        JSONObject assessmentMarkData = new JSONObject();
        // Marks are keyed by assessment score id; with no split loaded this stays an empty object
        // and no mark properties are added.
        if (studentMarksRecyclerViewAdapter != null) {
            if (studentMarksRecyclerViewAdapter.getTotalMarks() != null) {
                assessmentMarkData= studentMarksRecyclerViewAdapter.getTotalMarks();
            }
        }
        nextLevelCourseName = "";
        nextLevelCourseId = 0;
        // The course id comes from matching the spinner text against the stored course list; with
        // no match, the id stays 0 and the name stays empty.
        if (spinnerNextLevelCourseName != null && spinnerNextLevelCourseName.getSelectedItem() != null) {
            String selectedCourseName = spinnerNextLevelCourseName.getSelectedItem().toString();
            listOfCourses = dataConverter.toCourseList(courseDetailsString);
            for (LoginAPIResponseModel.CourseListArray course : listOfCourses) {
                if (selectedCourseName.equals(course.getCourseName())) {
                    nextLevelCourseId = course.getCourseId();
                    nextLevelCourseName = selectedCourseName;
                }
            }
        }
        nextLevelName = "";
        nextLevelId = 0;
        if (spinnerNextLevelName != null && spinnerNextLevelName.getSelectedItem() != null) {
            String selectedLevelName = spinnerNextLevelName.getSelectedItem().toString();
            // The level id is found through the name's index, which relies on levelNameList
            // staying parallel to the first datum's level list.
            for (int i = 0; i < levelNameList.size(); i++) {
                if (selectedLevelName.equals(levelNameList.get(i))) {
                    nextLevelId = levelNameModelValue.get(0).getLevelListData().get(i).getLevelId();
                    nextLevelName = selectedLevelName;
                }
            }
        }
        nextLevelBatchName = "";
        nextLevelBatchId = 0;
        // Text that matches no loaded batch name is sent as an empty name with id 0.
        if (batchesNameList != null && !batchesNameModelValue.isEmpty() && !inputNextLevelBatchName.getText().toString().equals("")) {
            String selectedBatchName = inputNextLevelBatchName.getText().toString();
            for (int i = 0; i < batchesNameList.size(); i++) {
                if (selectedBatchName.equals(batchesNameList.get(i))) {
                    nextLevelBatchId = batchesNameModelValue.get(0).getBatchListData().get(i).getBatchHdrId();
                    nextLevelBatchName = selectedBatchName;
                }
            }
        }
        // Empty text fields are sent as empty strings rather than null.
        assessmentDate = "";
        if (textInputAssessmentDate != null) {
            if (textInputAssessmentDate.getText() != null && !textInputAssessmentDate.getText().toString().equals(""))
                assessmentDate = textInputAssessmentDate.getText().toString();
        }
        nextLevelBatchDate = "";
        if (textNextLevelBatchDate != null) {
            if (textNextLevelBatchDate.getText() != null && !textNextLevelBatchDate.getText().toString().equals(""))
                nextLevelBatchDate = textNextLevelBatchDate.getText().toString();
        }
        assessmentMark = "";
        if (textInputAssessmentScore != null) {
            if (textInputAssessmentScore.getText() != null && !textInputAssessmentScore.getText().toString().equals(""))
                assessmentMark = textInputAssessmentScore.getText().toString();
        }
        sim1Sim4Marks = "";
        if (textInputSim1OrSim4Marks != null) {
            if (textInputSim1OrSim4Marks.getText() != null && !textInputSim1OrSim4Marks.getText().toString().equals(""))
                sim1Sim4Marks = textInputSim1OrSim4Marks.getText().toString();
        }
        studentEmail = "";
        if (textInputEmailId != null) {
            if (textInputEmailId.getText() != null && !textInputEmailId.getText().toString().equals(""))
                studentEmail = textInputEmailId.getText().toString();
        }
        // A checkbox that was not found counts as unchecked.
        isSendSMS = false;
        if (checkboxSendSms != null)
            isSendSMS = checkboxSendSms.isChecked();
        isSendEmail = false;
        if (checkboxSendEmail != null)
            isSendEmail = checkboxSendEmail.isChecked();
        // The header carries the program, course and batch being booked plus the next level
        // choice; the per-student values go into the detail below.
        NewCertificateBookingModel certificateBookingModel = new NewCertificateBookingModel();
        certificateBookingModel.setProgramId(programId);
        certificateBookingModel.setCourseId(currentCourseId);
        certificateBookingModel.setBatchHdrId(batchId);
        certificateBookingModel.setSendEmail(isSendEmail);
        certificateBookingModel.setSendSms(isSendSMS);
        certificateBookingModel.setNextLevelCourseId(nextLevelCourseId);
        certificateBookingModel.setNextLevelId(nextLevelId);
        certificateBookingModel.setNextLevelBatchId(nextLevelBatchId);
        certificateBookingModel.setNextLevelCourseName(nextLevelCourseName);
        certificateBookingModel.setNextLevelName(nextLevelName);
        certificateBookingModel.setNextLevelBatchName(nextLevelBatchName);


        // The detail holds this one student's values; the level id is the current level, not the
        // next one.
        NewCertificateBookingDtlModel newCertificateBookingDtlModel = new NewCertificateBookingDtlModel();
        newCertificateBookingDtlModel.setStudentId(studentId);
        newCertificateBookingDtlModel.setLevelId(studentLevelId);
        newCertificateBookingDtlModel.setAssessmentMark(assessmentMark);
        newCertificateBookingDtlModel.setSim1Sim4MarkDisp(sim1Sim4Marks);
        newCertificateBookingDtlModel.setStudentEmailId(studentEmail);
        newCertificateBookingDtlModel.setStudentMobileNo(studentMobileNo);
        newCertificateBookingDtlModel.setAssessmentDate(assessmentDate);
        newCertificateBookingDtlModel.setNextLevelCourseStartDate(nextLevelBatchDate);
        if (checkboxAdmitAbacus.isChecked())
            newCertificateBookingDtlModel.setSelectedAdmitNextLevelDisp(true);
        else
            newCertificateBookingDtlModel.setSelectedAdmitNextLevelDisp(false);


        /**
         * merge the marks in
         */
        Gson g = new Gson();
        // The detail is turned into JSON and parsed back as a JsonObject, so mark properties that
        // the model class does not declare can be added to it.
        String bookingDtlJsonString = g.toJson(newCertificateBookingDtlModel);
        JsonArray certificateBookingDtlList = new JsonArray();

        // Convert JSON string to JsonObject
        JsonObject bookingDtlJson = (JsonObject) new JsonParser().parse(bookingDtlJsonString);

        // Each key is an assessment score id taken from the adapter's marks object.
        Iterator<String> keys = assessmentMarkData.keys();


        String keyFor;
        int keyForValue = 0;
        String keyForSectionValue = "";
        double keyForMaxMarksValue = 0;

        while (keys.hasNext()) {

            try {
                keyFor = keys.next();
                // A key that does not parse as an integer throws, and the catch below skips it.
                keyForValue = Integer.parseInt(keyFor);
                // only marks with a matching score id are added, under a key built from the score details
                for (CertificateBookingLevelMarksModel.ResponseDatum item : levelMarksSplitList) {
                    // Only marks whose id matches a loaded score row are added; the first match
                    // ends the search.
                    if (keyForValue==item.getAssessmentScoreId()){
                        keyForSectionValue = item.getSection();
                        keyForMaxMarksValue = item.getMaxMarks();
                        // Max marks are cut to a whole number, so 50.0 becomes "50" in the key.
                        String intKeyForMaxMarksValue = String.valueOf((int)keyForMaxMarksValue);
                       // Example: score name "Oral Test", section "A" and max marks 50 give the
                       // key "studentBatchInvoiceAssesmentMarkOralTestA50". Only spaces in the
                       // score name are removed, and changing any part changes the property name
                       // sent.
                       keyFor = "studentBatchInvoiceAssesmentMark"+item.getAssessmentScoreName().replace(" ","")+keyForSectionValue+intKeyForMaxMarksValue;
                       keyForValue = item.getAssessmentScoreId();
                       // The value goes in as text from toString, so a number such as 7 is sent as
                       // "7".
                       bookingDtlJson.addProperty(keyFor, assessmentMarkData.get(String.valueOf(keyForValue)).toString());
                       break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The detail list always holds exactly this one student.
        certificateBookingDtlList.add(bookingDtlJson);

        certificateBookingModel.setCertificateBookingDtlList(certificateBookingDtlList);
        // The header, with the detail list inside, is sent as a JSON body using the stored token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g.toJson(certificateBookingModel));
        newCertificateBookingPresenter.loadData(authorizedToken, requestBody);
    }

    /**
     * Checks run in order, and the first failure shows a message and stops the submission.
     */
    private void performNewCertificateBookingAction() {
        // The assessment setting is read again on every submit; when it is missing it reads as "",
        // which turns the assessment checks off.
        SharedPreferences spLogin = this.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        String assessmentRequired = spLogin.getString("assessmentReqd", "");

        // Uses contains, not the equality check from onCreate, so any course name that contains
        // "SIP ABACUS" gets these checks.
        if (courseName.contains("SIP ABACUS")) {
            // An email is required only for the levels named "GM A", "GM B" and "GM C"; other
            // levels skip the email check.
            if (!studentLevelName.equals("GM A") && !studentLevelName.equals("GM B") && !studentLevelName.equals("GM C")) {

            } else {
                if (!isValidEmail(textInputEmailId.getText().toString())) {
                    Toast.makeText(this, "please enter valid email id", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (assessmentRequired.equals("Y")) {
                if (textInputAssessmentDate.getText().toString().equals("")) {
                    Toast.makeText(this, "please enter Assessment Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A score of "0" counts as not entered.
                if (textInputAssessmentScore.getText().toString().equals("") || textInputAssessmentScore.getText().toString().equals("0")) {
                    Toast.makeText(this, "please enter Assessment Mark", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // A batch name is required only when the student is admitted to the next level.
        if (checkboxAdmitAbacus.isChecked()) {
            if (inputNextLevelBatchName.getText().toString().equals("")) {
                Toast.makeText(this, "please enter Next Level batch name", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The batch start date is checked on every submission, whether or not the next level
        // section is visible.
        if (textNextLevelBatchDate.getText().toString().equals("")) {
            Toast.makeText(this, "please enter Next Level Batch Start Date", Toast.LENGTH_SHORT).show();
            return;
        }
        submitNewCertificateBooking();
    }

    /**
     * Asks for the call permission if it is not yet granted and shows the confirmation dialog in
     * either case; the call starts only after "Yes".
     */
    private void performMobileNoAction() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }

        new AlertDialog.Builder(this)
                .setTitle("Do you want to call " + studentName + " ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // Dials the number read from the student details through a tel: URI.
                    callIntent.setData(Uri.parse("tel:" + studentMobileNo));
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                        startActivity(callIntent);
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Tapping while the dialog is open does nothing. Otherwise the picker is reset to the last
     * chosen date, with the stored 1-based month turned back to the picker's 0-based one (stored 3
     * becomes 2). A year of 0 leaves the initial date.
     */
    private void performParentMeetingDateAction() {
        if (parentMeetingDateDialog.isShowing()) {

        } else {

            if (parentMeetingYear != 0)
                parentMeetingDatePicker.updateDate(parentMeetingYear, parentMeetingMonth - 1, parentMeetingDayOfMonthValue);
            parentMeetingDateDialog.show();
        }
    }

    /**
     * Same rule as the parent meeting date, for the assessment date picker.
     */
    private void performAssessmentDateAction() {
        if (assessmentDateDialog.isShowing()) {

        } else {

            if (assessmentYear != 0)
                assessmentDatePicker.updateDate(assessmentYear, assessmentMonth - 1, assessmentDayOfMonthValue);
            assessmentDateDialog.show();
        }
    }

    /**
     * Same rule again, for the next level batch start date picker.
     */
    private void performNextLevelDateAction() {
        if (nextLevelBatchDateDialog.isShowing()) {

        } else {

            if (nextLevelBatchYear != 0)
                nextLevelBatchDatePicker.updateDate(nextLevelBatchYear, nextLevelBatchMonth - 1, nextLevelBatchDayOfMonthValue);
            nextLevelBatchDateDialog.show();
        }
    }


    /**
     * Add the listeners for the UI controls
     */
    private void bindListeners() {

        // Choosing a next level course clears the batch name, empties the level spinner, looks up
        // the course id by name, and then requests the batches and levels for that course.
        spinnerNextLevelCourseName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long id) {

                //Reset Batch Name
                inputNextLevelBatchName.getText().clear();

                //Clear the level names until the level list is loaded
                List<String> levelNameList = new ArrayList<String>();
                // The empty adapter keeps old levels from being chosen while the new list loads;
                // loadLevelNameSuccess replaces it.
                ArrayAdapter<String> arrayadapter = new ArrayAdapter<>(NewCertificateBookingActivity.this, R.layout.simple_spinner_item, R.id.textView, levelNameList);
                spinnerNextLevelName.setAdapter(arrayadapter);
                //Get selected course name
                String selectedCourseName = "";
                if (spinnerNextLevelCourseName != null) {
                    if (spinnerNextLevelCourseName.getSelectedItem() != null) {
                        selectedCourseName = spinnerNextLevelCourseName.getSelectedItem().toString();
                        listOfCourses = dataConverter.toCourseList(courseDetailsString);
                        for (LoginAPIResponseModel.CourseListArray course : listOfCourses) {
                            if (selectedCourseName.equals(course.getCourseName())) {
                                // With no match, courseId keeps its previous value, and the batch
                                // and level requests that follow use that id.
                                courseId = course.getCourseId();
                            }
                        }
                    }
                }

                /**
                 * get the batches list
                 */
                getBatchNameText("", String.valueOf(courseId));

                /**
                 * get level list
                 */
                newCertificateBookingPresenter.loadLevelNameList(authorizedToken, centerOrgId, 0, 1000, "", String.valueOf(courseId));

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Ticking the box shows the next level section and fills the course spinner. Selecting the
        // course named "SIP ABACUS 2021" then runs the course listener above, which loads that
        // course's batches and levels. The spinner is locked after the selection.
        checkboxAdmitAbacus.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                layoutNextLevelInfo.setVisibility(View.VISIBLE);

                //Add course names in dropdown
                List<String> courseNamesList = dataConverter.toCourseNameList(courseNameString);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, courseNamesList);
                // Dropdown rows use a separate layout from the closed spinner's row.
                adapter.setDropDownViewResource(R.layout.spinner_text_width);
                spinnerNextLevelCourseName.setAdapter(adapter);

                // The scroll is posted so it runs after the newly shown section has been laid out.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });


                // getPosition gives -1 when no course has this name.
                int spinnerPosition = adapter.getPosition("SIP ABACUS 2021");
                spinnerNextLevelCourseName.setSelection(spinnerPosition);
                spinnerNextLevelCourseName.setEnabled(false);
            } else {
                // Unticking only hides the section; any chosen values stay in the fields.
                layoutNextLevelInfo.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Initialize the dialog date fields
     */
    private void initDateFields() {

        /**
         * assessment date fields
         */
        assessmentDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        // Each date dialog reuses the same picker layout, and tapping outside does not close it.
        assessmentDateDialog.setContentView(R.layout.date_picker_dialog);
        assessmentDateDialog.setCanceledOnTouchOutside(false);
        assessmentDatePicker = assessmentDateDialog.findViewById(R.id.date_picker);
        // The assessment date cannot be later than today.
        assessmentDatePicker.setMaxDate(System.currentTimeMillis());
        // The listener fires on every date change and closes the dialog at once, so a single tap
        // picks the date. The month is stored 1-based, so a picker month of 2 is stored as 3.
        assessmentDatePicker.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            assessmentDayOfMonthValue = dayOfMonth;
            assessmentMonth = (monthOfYear + 1);
            assessmentYear = year;
            ConvertDateToString cd = new ConvertDateToString();
            String selectedDate = cd.convertDateToString(assessmentYear, assessmentMonth, assessmentDayOfMonthValue);
            textInputAssessmentDate.setText(selectedDate);
            assessmentDateDialog.dismiss();
        });

        /**
         * parent meeting date fields
         */

        parentMeetingDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        // Built the same way as the assessment dialog, filling the parent meeting date field.
        parentMeetingDateDialog.setContentView(R.layout.date_picker_dialog);
        parentMeetingDateDialog.setCanceledOnTouchOutside(false);
        parentMeetingDatePicker = parentMeetingDateDialog.findViewById(R.id.date_picker);
        // The parent meeting date cannot be later than today.
        parentMeetingDatePicker.setMaxDate(System.currentTimeMillis());
        parentMeetingDatePicker.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            parentMeetingDayOfMonthValue = dayOfMonth;
            parentMeetingMonth = (monthOfYear + 1);
            parentMeetingYear = year;
            ConvertDateToString cd = new ConvertDateToString();
            String selectedDate = cd.convertDateToString(parentMeetingYear, parentMeetingMonth, parentMeetingDayOfMonthValue);
            textInputParentMeetingDate.setText(selectedDate);
            parentMeetingDateDialog.dismiss();
        });

        /**
         * next level batch date fields
         */
        nextLevelBatchDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        // Built the same way, but with no maximum date.
        nextLevelBatchDateDialog.setContentView(R.layout.date_picker_dialog);
        nextLevelBatchDateDialog.setCanceledOnTouchOutside(false);
        nextLevelBatchDatePicker = nextLevelBatchDateDialog.findViewById(R.id.date_picker);
        // The chosen date is formatted by ConvertDateToString into the batch start date field,
        // which is sent as the next level course start date.
        nextLevelBatchDatePicker.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            nextLevelBatchDayOfMonthValue = dayOfMonth;
            nextLevelBatchMonth = (monthOfYear + 1);
            nextLevelBatchYear = year;
            ConvertDateToString cd = new ConvertDateToString();
            String selectedDate = cd.convertDateToString(nextLevelBatchYear, nextLevelBatchMonth, nextLevelBatchDayOfMonthValue);
            textNextLevelBatchDate.setText(selectedDate);
            nextLevelBatchDateDialog.dismiss();
        });
    }

    /**
     * Add the Xml Components
     */
    private void bindViews() {
        // Looks up every view and registers this activity as click listener only on the views that
        // onClick handles.
        layoutInputFields = (LinearLayout) findViewById(R.id.layout_input_fields);
        studentCodeTextView = (TextView) findViewById(R.id.student_code_text_view);
        currentLevelTextView = (TextView) findViewById(R.id.current_level_text_view);
        mobileNoTextView = (TextView) findViewById(R.id.mobile_no_text_view);
        // Tapping the mobile number starts the call flow.
        mobileNoTextView.setOnClickListener(this);
        layoutEmailId = (TextInputLayout) findViewById(R.id.layout_email_id);
        textInputEmailId = (TextInputEditText) findViewById(R.id.text_input_email_id);
        layoutAssessmentDate = (TextInputLayout) findViewById(R.id.layout_assessment_date);
        textInputAssessmentDate = (TextInputEditText) findViewById(R.id.text_input_assessment_date);
        textInputAssessmentDate.setOnClickListener(this);
        layoutAssessmentScore = (TextInputLayout) findViewById(R.id.layout_assessment_score);
        // Both the score layout and its text field are registered, so a tap on either one opens
        // the marks dialog.
        layoutAssessmentScore.setOnClickListener(this);
        textInputAssessmentScore = (TextInputEditText) findViewById(R.id.text_input_assessment_score);
        textInputAssessmentScore.setOnClickListener(this);
        layoutSim1OrSim4Marks = (TextInputLayout) findViewById(R.id.layout_sim1_or_sim4_marks);
        textInputSim1OrSim4Marks = (TextInputEditText) findViewById(R.id.text_input_sim1_or_sim4_marks);
        layoutParentMeetingDate = (TextInputLayout) findViewById(R.id.layout_parent_meeting_date);
        textInputParentMeetingDate = (TextInputEditText) findViewById(R.id.text_input_parent_meeting_date);
        textInputParentMeetingDate.setOnClickListener(this);
        layoutAdmitAbacus = (LinearLayout) findViewById(R.id.layout_admit_abacus);
        checkboxAdmitAbacus = (CheckBox) findViewById(R.id.checkbox_admit_abacus);
        buttonNewCertificateBookingSubmit = (MaterialButton) findViewById(R.id.button_new_certificate_booking_submit);
        buttonNewCertificateBookingSubmit.setOnClickListener(this);
        layoutNextLevelInfo = (LinearLayout) findViewById(R.id.layout_next_level_info);
        spinnerNextLevelCourseName = (Spinner) findViewById(R.id.spinner_next_level_course_name);
        layoutNextLevelName = (TextView) findViewById(R.id.layout_next_level_name);
        spinnerNextLevelName = (Spinner) findViewById(R.id.spinner_next_level_name);
        layoutNextLevelBatchName = (TextInputLayout) findViewById(R.id.layout_next_level_batch_name);
        inputNextLevelBatchName = (AppCompatAutoCompleteTextView) findViewById(R.id.input_next_level_batch_name);
        checkboxSendSms = findViewById(R.id.checkbox_send_sms);
        checkboxSendEmail = findViewById(R.id.checkbox_send_email);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        layoutNextLevelBatchDate = (TextInputLayout) findViewById(R.id.layout_next_level_batch_date);
        textNextLevelBatchDate = (TextInputEditText) findViewById(R.id.text_input_next_level_batch_date);
        textNextLevelBatchDate.setOnClickListener(this);

        /**
         * student marks layout
         */
        studentMarksDialog =new Dialog(this);
        // The marks dialog is built once and then shown or dismissed; its recycler view gets an
        // adapter only after the split loads.
        studentMarksDialog.setContentView(R.layout.layout_student_mark_list);
        studentMarksDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        // Tapping outside does not close the dialog, so it closes only through submit or cancel
        // and their rules always apply.
        studentMarksDialog.setCanceledOnTouchOutside(false);
        studentMarksRecyclerView = studentMarksDialog.findViewById(R.id.recyclerview_mark_list);
        // The dialog's buttons are matched in onClick by their ids.
        buttonStudentMarksCancel = studentMarksDialog.findViewById(R.id.button_cancel_student_marks);
        buttonStudentMarksCancel.setOnClickListener(this);
        buttonStudentMarksSubmit = studentMarksDialog.findViewById(R.id.button_submit_student_marks);
        buttonStudentMarksSubmit.setOnClickListener(this);
    }

    /**
     * Null is rejected; otherwise the whole text must match the platform email address pattern.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    //Phone call permissions
    private void requestCallPermission() {
        // The result comes back to onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_CALL_PHONE_PERMISSION);
    }


}
