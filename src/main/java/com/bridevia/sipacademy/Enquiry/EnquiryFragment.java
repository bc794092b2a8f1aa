/*
 * Shows a scrollable list of student enquiries for one month, lets the user narrow it through a
 * filter dialog, and starts a registration or a phone call from a list row. onAttach keeps the
 * host context. onViewCreated then reads the login token, centre id and stored course list from
 * shared preferences, builds the filter and date-picker dialogs and wires every listener, and
 * onResume asks EnquiryListPresenterImpl for the list through buildContent. Every filter path
 * (quick radio options, custom date pickers, month and year spinners, clear and cancel) writes the
 * shared fromDateFilter and toDateFilter strings in dd/MM/yyyy form, and the request body reads
 * them from there. Typing in the student, school or source fields fetches suggestion lists that
 * fill the autocomplete adapters, and tapping a row asks EnquiryValidationPresenterImpl whether
 * the student can go on to RegisterStudentActivity.
 */
package com.bridevia.sipacademy.Enquiry;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryToRegistrationValidationModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.EnquiriesRecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the view for two presenters: the list presenter calls back into enquiryListSuccess and
 * the three suggestion callbacks, and the validation presenter calls enquiryValidationSuccess. One
 * onClick method handles the floating button and every button and date field inside the filter
 * dialog by comparing view ids.
 */
public class EnquiryFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback , EnquiryListContract.EnquiryListView, View.OnClickListener, EnquiryValidationContract.EnquiryValidationView {


    /**
     * Rebuilt on every list response, never updated in place, so each load replaces the whole list
     * shown.
     */
    private EnquiriesRecyclerViewAdapter entriesRecyclerViewAdapter;
    private EnquiryListPresenterImpl enquiryListPresenter;
    /**
     * Shared date range in dd/MM/yyyy form. The quick filters, date pickers, clear, cancel and
     * submit paths all write it, and buildContent and submit read it into the request body.
     */
    private String fromDateFilter = "";
    private String toDateFilter = "";
    /**
     * Each picker lives in its own dialog, created in onViewCreated from the same
     * date_picker_dialog layout.
     */
    private DatePicker datePickerFromDate;
    private DatePicker datePickerToDate;
    private TextInputEditText textInputFilterEnquiryFromDate;
    private TextInputEditText textInputEnquiryToDate;
    private ProgressBar progressBar;
    private MaterialButton filterSubmitButton;
    private MaterialButton clearButton;
    private Dialog datePickerFromDateDialog;
    private Dialog datePickerToDateDialog;
    private ImageView cancelIconImage;
    public int currentYear;
    /**
     * Snapshot taken when the fragment object is built; maxYear, maxMonth and maxDay below are
     * read from it once, so they keep that day's date for the whole life of the instance.
     */
    private final Calendar calendar = Calendar.getInstance();
    private Dialog filterDialog;
    private FloatingActionButton fab;
    private Spinner yearFilterSpinner;
    private Spinner monthFilterSpinner;
    /**
     * Guard against opening a picker dialog twice; set in onClick and cleared by the picker's
     * change listener once a date is chosen.
     */
    private boolean isFromDateDialogShowing = false;
    private boolean isToDateDialogShowing = false;
    /**
     * True only while the custom quick-filter option is checked; the from and to date fields open
     * their pickers only when it is set.
     */
    private boolean isTextFieldsEnabled = false;
    private int maxYear = calendar.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so maxMonth is both the picker month and the month spinner
     * index for the current month.
     */
    private int maxMonth = calendar.get(Calendar.MONTH);
    private int maxDay = calendar.get(Calendar.DATE);
    /**
     * Last custom dates picked, with the month stored one-based; a zero year means no date has
     * been picked yet, and onClick relies on that before restoring the picker.
     */
    private int monthFromDate = 0;
    private int yearFromDate = 0;
    private int dayOfMonthValueFromDate = 0;
    private int monthTODate = 0;
    private int yearToDate = 0;
    private int dayOfMonthValueToDate = 0;
    /**
     * Month spinner position, zero-based, later turned into month number filterMonth + 1.
     */
    public int filterMonth;
    /**
     * Year spinner position rather than a year: 0 is the current year and 1 the previous one,
     * matching the order of yearData in onViewCreated.
     */
    public int filterYear;
    private RadioButton weekFilterOption;
    private RadioButton monthFilterOption;
    private RadioButton yearFiletOption;
    private RadioButton customFilterOption;
    private RadioGroup radioGroupQuickFilter;
    private OnFragmentInteractionListener mListener;
    private JsonObject requestBodyObject;
    private RequestBody requestBody;
    private TextInputEditText textInputFilterMobileNo;
    private AppCompatAutoCompleteTextView textInputFilterStudentName;
    private AppCompatAutoCompleteTextView textInputFilterSchoolName;
    private AppCompatAutoCompleteTextView textInputFilterSourceOfEnquiry;
    private EnquiryValidationPresenterImpl enquiryValidationPresenter;
    /**
     * Token read from shared preferences in onViewCreated and passed to every presenter call;
     * empty if no login value is stored.
     */
    private String authorizedToken = "";
    /**
     * Set in onAttach and used for dialogs, resources, toasts and casts to DashboardActivity, so
     * every use needs the fragment to be attached.
     */
    private Context context;
    TextView emptyText;
    private RecyclerView recyclerView;
    private EnquiryListViewModel itemViewModel;
    private int centerOrgId = 0;
    /**
     * Row last tapped; enquiryValidationSuccess reads it to fill the registration intent once the
     * presenter answers.
     */
    private EnquiryListModel.StudentEnquiryList studentEnquiryList;
    private List<StudentNameListModel.ResponseDatum> studentsNameListModelValue;
    private List<SchoolsListModel.ResponseDatum> schoolModelValue;
    /**
     * Raw source-of-enquiry response kept so the submit branch can map the typed media name back
     * to its advertisement media id.
     */
    private List<SourceOfEnquiryModel.ResponseDatum> sourceOfEnquiryModelValue;
    /**
     * Last prefix sent for student suggestions; the same prefix is not fetched twice in a row.
     */
    private String studentNameText = "";
    private String schoolNameText = "";
    private String sourceOfEnquiryText = "";
    private ArrayAdapter<String> arrayAdapterForSchoolName;
    private ArrayAdapter<String> arrayAdapterForStudentName;
    private ArrayAdapter<String> arrayAdapterForSourceOfEnquiry;
    private ArrayList<String> studentsNameList;
    private List<String> schoolsList = new ArrayList<>();
    /**
     * Badge number drawn on the testAction menu icon by buildDrawable when above zero.
     */
    private int count =0;
    private List<String> sourceOfEnquiryList;
    /**
     * Shared formatter used to turn the computed last day of the month back into dd/MM/yyyy text.
     */
    SimpleDateFormat date =  new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Courses stored at login; the row click handler looks up a course id here by course name.
     */
    List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    EnquiryListModel itemStudentEnquiryList = new EnquiryListModel();


    public EnquiryFragment() {
        // Required empty public constructor
    }


    /**
     * Turns on the options menu and tells the listener, when one is set, that the Enquiry screen
     * is showing before the layout is inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        if (mListener != null) {
            mListener.onFragmentInteraction("Enquiry");
        }
        return inflater.inflate(R.layout.fragment_enquiry, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }


    /**
     * Created in onViewCreated and handed to every new EnquiriesRecyclerViewAdapter, so row taps
     * and call-icon taps come back here.
     */
    EnquiriesRecyclerViewAdapter.ItemClickListener itemClickListener;
    private int REQUEST_CALL_PHONE_PERMISSION =100;

    /**
     * Casts the stored context to Activity, so the host must be an activity; the request is
     * asynchronous and its answer goes to the activity's permission callback.
     */
    private void requestCallPermission ()
    {

        String[] permissions = { Manifest.permission.CALL_PHONE };
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CALL_PHONE_PERMISSION);

    }

    /**
     * Only checks for the request code used by requestCallPermission and a grant in the first
     * result slot; nothing else is done with the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }

        }

    }
    /**
     * Wires the whole screen in one pass: preferences, dialogs, views, presenters, pickers,
     * watchers and row listeners. Views inside the filter dialog are found on the dialog, not on
     * the fragment view, so they exist even while the dialog is hidden.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference file name comes from a string resource; a missing token gives an empty
        // string and a missing centre id gives 0.
        SharedPreferences pref = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        authorizedToken = pref.getString("UserToken", "");
        centerOrgId = pref.getInt("centerOrgId",0);
        String courseLists = pref.getString("CourseDetails", "No Value");

        // The "No Value" default is passed to DataConverter unchanged when no course details were
        // saved.
        listOfCourses = new DataConverter().toCourseList(courseLists);

        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_enquiry_search);
        filterDialog.setTitle("Enquiry Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        // The dialog cannot be closed by back or an outside tap; in this class only the submit
        // button and the cancel icon dismiss it.
        filterDialog.setCanceledOnTouchOutside(false);
        filterDialog.setCancelable(false);


        progressBar = view.findViewById(R.id.progressbar);
        fab = (FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        recyclerView =  view.findViewById(R.id.main_content);
        // Both presenters take this fragment as their view, so their callbacks land in the
        // override methods further down.
        enquiryListPresenter = new EnquiryListPresenterImpl(this);
        enquiryValidationPresenter = new EnquiryValidationPresenterImpl(this);

        // From and to pickers get separate dialogs so each keeps its own picker state and title.
        datePickerFromDateDialog = new Dialog(context, R.style.AppTheme_DialogTheme);
        datePickerFromDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerFromDateDialog.setTitle("From Date Picker");
        datePickerFromDateDialog.setCanceledOnTouchOutside(false);
        datePickerFromDateDialog.setOnDismissListener(dialog -> isFromDateDialogShowing = false);

        datePickerToDateDialog = new Dialog(context, R.style.AppTheme_DialogTheme);
        datePickerToDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerToDateDialog.setTitle("To Date Picker");
        datePickerToDateDialog.setCanceledOnTouchOutside(false);
        datePickerToDateDialog.setOnDismissListener(dialog -> isToDateDialogShowing = false);


        datePickerFromDate = datePickerFromDateDialog.findViewById(R.id.date_picker);
        datePickerToDate = datePickerToDateDialog.findViewById(R.id.date_picker);
        // Limiting both pickers to the current time stops a future date from being chosen for
        // either end of the range.
        datePickerToDate.setMaxDate(System.currentTimeMillis());
        datePickerFromDate.setMaxDate(System.currentTimeMillis());

        emptyText = view.findViewById(R.id.empty_list);

        currentYear = calendar.get(Calendar.YEAR);

        // filterYear 1 selects the previous year
        int selectedFilterYear = currentYear;
        if (filterYear == 1) {

            selectedFilterYear = currentYear - 1 ;

        }
        ConvertDateToString convertDateToString = new ConvertDateToString();
        // Builds the first day of the chosen month. For example, filterMonth 1 and filterYear 1
        // give month 2 of the previous year, day 1.
        fromDateFilter = convertDateToString.convertDateToString(selectedFilterYear , filterMonth + 1 , 1);

        try {
            // getLastDayOfMonth parses fromDateFilter as dd/MM/yyyy; if that fails the exception
            // is only printed and toDateFilter keeps its earlier value.
            toDateFilter  = date.format(getLastDayOfMonth(fromDateFilter));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Submit, clear and the cancel icon all route to this fragment's onClick, which tells them
        // apart by view id.
        filterSubmitButton = filterDialog.findViewById(R.id.submit);
        filterSubmitButton.setOnClickListener(this);

        clearButton = filterDialog.findViewById(R.id.cancel);
        clearButton.setOnClickListener(this);

        cancelIconImage = filterDialog.findViewById(R.id.imageview_filter_cancel);
        cancelIconImage.setOnClickListener(this);

        yearFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_year);
        monthFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_month);

        String[] monthData = context.getResources().getStringArray(R.array.month_list);
        ArrayAdapter monthAdapterData = new ArrayAdapter(context, R.layout.spinner_text_width, R.id.textView, monthData);
        monthFilterSpinner.setAdapter(monthAdapterData);
        // Starts on the current month; the end of onViewCreated sets the spinner again from
        // filterMonth.
        monthFilterSpinner.setSelection(maxMonth);

        // Index 0 holds the current year and index 1 the year before, which is why a filterYear of
        // 1 means the previous year elsewhere.
        String[] yearData = new String[]{String.valueOf(maxYear), String.valueOf(maxYear -1)};
        ArrayAdapter yearAdapterData = new ArrayAdapter(context, R.layout.spinner_text_width ,R.id.textView, yearData);
        yearFilterSpinner.setAdapter(yearAdapterData);

        textInputFilterStudentName = filterDialog.findViewById(R.id.text_input_filter_student_name);
        textInputFilterSchoolName = filterDialog.findViewById(R.id.text_input_filter_school_name);
        textInputFilterSourceOfEnquiry = filterDialog.findViewById(R.id.text_input_filter_source_of_enquiry);

        radioGroupQuickFilter =  filterDialog.findViewById(R.id.radio_group_quick_filter);
        textInputFilterEnquiryFromDate = filterDialog.findViewById(R.id.text_input_filter_enquiry_from_date);
        textInputFilterEnquiryFromDate.setOnClickListener(this);

        textInputFilterMobileNo = filterDialog.findViewById(R.id.text_input_filter_student_mobile_no);

        textInputEnquiryToDate = filterDialog.findViewById(R.id.text_input_enquiry_to_date);
        textInputEnquiryToDate.setOnClickListener(this);

        weekFilterOption = filterDialog.findViewById(R.id.week_filter_option);
        monthFilterOption = filterDialog.findViewById(R.id.month_filter_option);
        yearFiletOption = filterDialog.findViewById(R.id.year_filet_option);
        customFilterOption = filterDialog.findViewById(R.id.custom_filter_option);

        // Removes a pasted "+91" prefix and any spaces from the mobile number field.
        textInputFilterMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                String changedString = s.toString();

                if (changedString.toString().contains("+91")){
                    String  tempString = changedString.replace("+91","");
                    tempString = tempString.replace(" ","");
                    // setText runs this watcher again, but the new text no longer holds "+91", so
                    // the second pass changes nothing and the loop ends.
                    textInputFilterMobileNo.setText(tempString);
                }

            }
        });
        
        // The change listener starts at today's date and fires once per date change, so one pick
        // both records the date and closes the dialog.
        datePickerFromDate.init(maxYear, maxMonth,
                maxDay, (datePicker, yearFromDate, monthOfYear, dayOfMonthValue) -> {

                    dayOfMonthValueFromDate = dayOfMonthValue;
                    // DatePicker months are zero-based, so one is added before formatting; onClick
                    // subtracts it again when restoring the picker.
                    monthFromDate = monthOfYear + 1;
                    EnquiryFragment.this.yearFromDate = yearFromDate;
                    ConvertDateToString convertDateToString1 = new ConvertDateToString();
                    String fromDate = convertDateToString1.convertDateToString(EnquiryFragment.this.yearFromDate,monthFromDate,dayOfMonthValueFromDate);
                    textInputFilterEnquiryFromDate.setText(fromDate);
                    fromDateFilter = fromDate;
                    // Clearing the flag here lets the from date field open the dialog again.
                    isFromDateDialogShowing = false;
                    datePickerFromDateDialog.dismiss();

                });

        // Same flow as the from picker, writing the to date fields and toDateFilter instead.
        datePickerToDate.init(maxYear, maxMonth,
                maxDay, (datePicker, yearToDate, monthOfYear, dayOfMonthValue) -> {

                    dayOfMonthValueToDate = dayOfMonthValue;
                    monthTODate = monthOfYear + 1;
                    EnquiryFragment.this.yearToDate = yearToDate;

                    ConvertDateToString convertDateToString1 = new ConvertDateToString();
                    String toDate = convertDateToString1.convertDateToString(EnquiryFragment.this.yearToDate, monthTODate, dayOfMonthValueToDate);
                    textInputEnquiryToDate.setText(toDate);
                    toDateFilter = toDate;
                    isToDateDialogShowing = false;
                    datePickerToDateDialog.dismiss();

                });

        // Any change of quick option first resets both pickers to today and empties the date
        // fields and filters, then fills in the range for the option now checked. clearCheck also
        // lands here, with an id that matches no option, which leaves everything empty.
        radioGroupQuickFilter.setOnCheckedChangeListener((group, checkedId) -> {

            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            isTextFieldsEnabled = false;
            datePickerFromDate.updateDate(maxYear,maxMonth,maxDay);
            datePickerToDate.updateDate(maxYear, maxMonth, maxDay);

            textInputFilterEnquiryFromDate.setText("");
            textInputEnquiryToDate.setText("");

            fromDateFilter = "";
            toDateFilter = "";


            // A fresh calendar set to now; it hides the field of the same name, so the snapshot
            // taken at construction is not moved.
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(new Date());

            // The range ends now and starts seven days back; for example, the 10th of a month
            // gives a range from the 3rd to the 10th.
            if (weekFilterOption.getId() == checkedId) {

                Date toDate = calendar.getTime();
                calendar.add(Calendar.DAY_OF_YEAR, -7);//minus number would decrement the days
                fromDateFilter = dateFormat.format(calendar.getTime());
                toDateFilter = dateFormat.format(toDate);
                setInactiveTextInDate();

            } else if (monthFilterOption.getId() == checkedId) {
                Date toDate = calendar.getTime();
                // One calendar month back, keeping the day where the earlier month has it.
                calendar.add(Calendar.MONTH, -1);
                fromDateFilter = dateFormat.format(calendar.getTime());
                toDateFilter = dateFormat.format(toDate);
                setInactiveTextInDate();
            }  else if (yearFiletOption.getId() == checkedId) {
                Date toDate = calendar.getTime();
                // One year back, same day and month.
                calendar.add(Calendar.YEAR, -1);
                fromDateFilter = dateFormat.format(calendar.getTime());
                toDateFilter = dateFormat.format(toDate);
                setInactiveTextInDate();
            } else if (customFilterOption.getId() == checkedId) {
                isTextFieldsEnabled = true;
                textInputFilterEnquiryFromDate.setTextColor(context.getResources().getColor(R.color.color_black));
                textInputEnquiryToDate.setTextColor(context.getResources().getColor(R.color.color_black));

            }

        });

        // Asks for student suggestions when the trimmed text is exactly 3 or 4 characters, so
        // longer typing does not query again.
        textInputFilterStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Skipped while a suggestion is being placed into the field, so choosing a
                // suggestion does not fire a new lookup.
                if (!textInputFilterStudentName.isPerformingCompletion()) {

                    int stringX = s.toString().toLowerCase().trim().length();
                    int stringY = 4;
                    if (stringX == 3 || stringX == stringY) {
                        String letter = s.toString().toLowerCase().trim();
                        // Typing "abc", deleting a letter and retyping "c" gives the same prefix
                        // and no second request.
                        if (!letter.equals(studentNameText)) {
                            studentNameText = letter;
                            getUserList(letter);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // School suggestions are fetched on the first character only; later characters filter the
        // list already held by the adapter.
        textInputFilterSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!textInputFilterSchoolName.isPerformingCompletion()) {
                    int stringX = s.toString().toLowerCase().trim().length();
                    int stringY = 1;
                    if (stringX == stringY) {
                        String school = s.toString().toLowerCase().trim();
                        if (!school.equals(schoolNameText)) {
                            schoolNameText = school;
                            getSchoolsList(school);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same one-character trigger and repeat check as the school field, for sources of enquiry.
        textInputFilterSourceOfEnquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!textInputFilterSourceOfEnquiry.isPerformingCompletion()) {

                    int myStringLength = s.toString().toLowerCase().trim().length();
                    int stringLength = 1;
                    if (myStringLength == stringLength) {
                        String sourceOfEnquiry = s.toString().toLowerCase().trim();
                        if (!sourceOfEnquiry.equals(sourceOfEnquiryText)) {
                            sourceOfEnquiryText = sourceOfEnquiry;
                            getSourceOfEnquiryList(sourceOfEnquiry);
                        }

                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Row taps start the registration check; call-icon taps confirm and dial.
        itemClickListener = new EnquiriesRecyclerViewAdapter.ItemClickListener() {


            @Override
            public void onItemClicked(EnquiryListModel.StudentEnquiryList itemModel) {

                // Kept so the later validation callback knows which row it is answering.
                studentEnquiryList = itemModel;
                JSONObject requestObject = new JSONObject();

                String courseName = itemModel.getCourseName();
                 int courseId =0;
                // The course id comes from matching the row's course name against the login course
                // list; the last match wins and 0 is sent when none matches.
                for(LoginAPIResponseModel.CourseListArray courseListArray:listOfCourses)
                {
                    if(courseName.equals(courseListArray.getCourseName()))
                    {
                         courseId = courseListArray.getCourseId();
                    }
                }

                try {
                    requestObject.put("courseId", itemModel.getCourseId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    requestObject.put("studentId", itemModel.getStudentId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestObject.toString());

                // The answer comes back asynchronously through enquiryValidationSuccess.
                enquiryValidationPresenter.checkEnquiryData(authorizedToken, itemModel.getStudentId(),courseId);

            }


            @Override
            public void onItemCallIconClicked(EnquiryListModel.StudentEnquiryList itemModel) {


                // The permission request does not block; the confirmation dialog below is shown in
                // the same pass whatever the current permission state.
                if(ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED)
                {
                    requestCallPermission();

                }
                new AlertDialog.Builder(context)
                        .setTitle("Do you want to call "+itemModel.getStudentFullName()+" ?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            if (ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.CALL_PHONE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                requestCallPermission();
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // ACTION_CALL dials at once with the row's mobile number in a tel: URI
                            // rather than opening the dialler for the user to confirm.
                            intent.setData(Uri.parse("tel:" + itemModel.getStudentMobileNo()));
                            context.startActivity(intent);
                        }) // Set Positive button text as yes
                        .setNegativeButton("No", null)
                        .show();


            }
        };

        // Puts both spinners on the stored filter positions so the action bar title below names
        // the month and year in use.
        monthFilterSpinner.setSelection(filterMonth);
        yearFilterSpinner.setSelection(filterYear);

        ((DashboardActivity)context).setActionBarTitle("Enquiry - "+monthFilterSpinner.getSelectedItem()+" "+yearFilterSpinner.getSelectedItem());

    }

    /**
     * Always asks for the first 1000 rows that match the keyword for this centre.
     */
    private void getSchoolsList(String searchKeyWord) {

        enquiryListPresenter.loadSchoolsData(authorizedToken,centerOrgId,0,1000,searchKeyWord);

    }

    private void getUserList(String searchKeyWord) {

        enquiryListPresenter.loadStudentNameListData(authorizedToken,centerOrgId,0,1000,searchKeyWord,0);

    }

    private void getSourceOfEnquiryList( String sourceOfEnquiry) {

        enquiryListPresenter.loadSourceOfEnquiryData(authorizedToken,centerOrgId,0,1000,sourceOfEnquiry);

    }

    /**
     * Finds the last day of the month of any dd/MM/yyyy date by stepping one month ahead, going to
     * day 1 and then back one day. For example, 15/01 becomes 15/02, then 01/02, then 31/01; a
     * leap-year February start ends on the 29th.
     */
    public Date getLastDayOfMonth(String fromDate) throws ParseException {

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        Date date = dateFormat.parse(fromDate);
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DATE, -1);

        return calendar.getTime();
    }

    /**
     * Shows a computed quick-filter range in the date fields and greys them, since they cannot be
     * edited until custom is chosen.
     */
    private void setInactiveTextInDate() {

        textInputFilterEnquiryFromDate.setText(fromDateFilter);
        textInputEnquiryToDate.setText(toDateFilter);
        textInputFilterEnquiryFromDate.setTextColor(context.getResources().getColor(R.color.light_gray));
        textInputEnquiryToDate.setTextColor(context.getResources().getColor(R.color.light_gray));
    }

    /**
     * Sends a list request for the first 1000 enquiries. The date range sent is taken from the
     * fromDateFilter and toDateFilter fields, so callers must set those first.
     */
    public void buildContent(String selectedSchoolName,String selectedCourseName,String selectedStudentFirstName,String fromDate,String toDate)
    {
        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);
        requestBodyObject.addProperty("searchFields", "");
        requestBodyObject.addProperty("searchValue", "");
        requestBodyObject.addProperty("strSort", "");
        requestBodyObject.addProperty("strDirection", "");
        requestBodyObject.addProperty("parentCourseCode", "");
        requestBodyObject.addProperty("schoolName", selectedSchoolName);
        requestBodyObject.addProperty("courseName", selectedCourseName);
        requestBodyObject.addProperty("listViewType", "ENQUIRY");
        requestBodyObject.addProperty("studentFirstName", selectedStudentFirstName);
        requestBodyObject.addProperty("fromDateDisp", fromDateFilter);
        requestBodyObject.addProperty("toDateDisp", toDateFilter);
        requestBodyObject.addProperty("listViewType", "ENQUIRY");
        // The body is plain JSON text sent with the token through the list presenter; the result
        // arrives in enquiryListSuccess.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyObject.toString());
        enquiryListPresenter.loadData(authorizedToken, requestBody);
        // A new layout manager is attached on each call, before any response replaces the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first removes items added by the host activity, so only the enquiry search menu
        // remains.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_enquiry_search, menu);

        MenuItem menuItem = menu.findItem(R.id.testAction);
        // The badge icon is drawn only for a positive count; otherwise the icon from the menu
        // resource stays.
        if(count >0) {
            menuItem.setIcon(buildDrawable(count, R.drawable.ic_home_black_24dp));
        }
        // The search item opens the filter dialog; onOptionsItemSelected also consumes its id so
        // nothing else handles it.
        menu.findItem(R.id.action_search).setOnMenuItemClickListener(item -> {
            filterDialog.show();
            return true;
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Renders the counter layout off screen into a bitmap: the icon is the background, the count
     * text is set or its panel hidden for 0, and the view is measured with no size limits and laid
     * out at its own size before drawing.
     */
    private Drawable buildDrawable(int count, int icon) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.counter_menuitem_layout, null);

        view.setBackgroundResource(icon);

        if (count == 0) {
            View counterTextPanel = view.findViewById(R.id.counterValuePanel);
            counterTextPanel.setVisibility(View.GONE);
        } else {
            TextView textView = view.findViewById(R.id.count);
            textView.setText(count+"");
        }

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The drawing cache is copied into a new bitmap before the cache is turned off, so the
        // returned drawable does not share the cache's pixels.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the list for the stored filterMonth and filterYear: syncs the spinners, rebuilds the
     * month range, updates the title and rebuilds the menu.
     */
    public void onFragmentResume() {


        monthFilterSpinner.setSelection(filterMonth);
        yearFilterSpinner.setSelection(filterYear);

        currentYear = calendar.get(Calendar.YEAR);

        int selectedFilterYear = currentYear;
        // filterYear 1 is the second spinner entry, so the range uses the year before.
        if (filterYear == 1) {

            selectedFilterYear = currentYear - 1 ;

        }
        ConvertDateToString convertDateToString = new ConvertDateToString();
        fromDateFilter = convertDateToString.convertDateToString(selectedFilterYear , filterMonth + 1 , 1);

        try {
            toDateFilter = date.format(getLastDayOfMonth(fromDateFilter));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ((DashboardActivity)context).setActionBarTitle("Enquiry - "+monthFilterSpinner.getSelectedItem()+" "+yearFilterSpinner.getSelectedItem());
        
        // Sends the range just computed, since buildContent reads the fields.
        buildContent( "", "", "", "","");

        DashboardActivity activity = (DashboardActivity) context;
        activity.supportInvalidateOptionsMenu();
    }



    @Override
    public void responseValidateError() {
        // Called when the validation request cannot be made or fails.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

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
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    /**
     * On success, shows the first response item's enquiry list; an empty response list or any
     * error while reading it gives an empty list. A failed response shows the server message, and
     * a null responseData changes nothing on screen.
     */
    @Override
    public void enquiryListSuccess(Response<EnquiryListModel> EnquiryListModel) {

        List<EnquiryListModel.StudentEnquiryList> dataList;
        Log.i("RxJava2: Response ", EnquiryListModel.toString());
        if (EnquiryListModel.body() != null && EnquiryListModel.body().getResponseData() != null) {

            boolean isSuccess = EnquiryListModel.body().getSuccess();
            String messageValue = EnquiryListModel.body().getMessage();
            if (isSuccess) {

                try {
                   dataList = (EnquiryListModel.body().getResponseData().get(0).getStudentEnquiryList());
                    }
                    catch (Exception e)
                    {
                        dataList = new ArrayList<EnquiryListModel.StudentEnquiryList>();
                    }

                    // Both branches set a new adapter so stale rows go away; only the empty-text
                    // visibility differs.
                    if(dataList.size()>0) {

                    entriesRecyclerViewAdapter = new EnquiriesRecyclerViewAdapter(context, dataList, itemClickListener);
                    recyclerView.setAdapter(entriesRecyclerViewAdapter);
                    emptyText.setVisibility(View.GONE);
                } else
                    {
                        entriesRecyclerViewAdapter = new EnquiriesRecyclerViewAdapter(context, dataList, itemClickListener);
                        recyclerView.setAdapter(entriesRecyclerViewAdapter);
                        emptyText.setVisibility(View.VISIBLE);
                    }
            } else

                Toast.makeText(context, messageValue, Toast.LENGTH_SHORT).show();


        }

    }


    /**
     * Invalidating the menu makes Android call onCreateOptionsMenu again, which redraws the badge
     * from count.
     */
    private void doIncrease() {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Handles clicks for the floating button and for the controls inside the filter dialog,
     * picking the branch by view id.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == textInputFilterEnquiryFromDate.getId()) {
            // The date fields open their pickers only with the custom option checked and no dialog
            // of that kind already open.
            if (isTextFieldsEnabled && !isFromDateDialogShowing) {

                isFromDateDialogShowing = true;


                // Brings the picker back to the last chosen date; monthFromDate is one-based, so
                // one is taken off for the picker.
                if (yearFromDate != 0) {
                    datePickerFromDate.updateDate(yearFromDate, monthFromDate - 1, dayOfMonthValueFromDate);
                }
                datePickerFromDateDialog.show();

        }

    } else if (view.getId() == textInputEnquiryToDate.getId() ) {

            if (isTextFieldsEnabled && !isToDateDialogShowing) {

                isToDateDialogShowing = true;


                if (yearToDate != 0) {
                    datePickerToDate.updateDate(yearToDate, monthTODate - 1, dayOfMonthValueToDate);
                }
                datePickerToDateDialog.show();

        }


    } else if (view.getId() == clearButton.getId()) {

            // Clear resets every filter input but leaves the dialog open and sends no request.
            textInputEnquiryToDate.setText("");
            textInputFilterEnquiryFromDate.setText("");
            textInputFilterStudentName.setText("");
            textInputFilterSourceOfEnquiry.setText("");
            textInputFilterSchoolName.setText("");
            textInputFilterMobileNo.getText().clear();
            // clearCheck fires the radio listener, which empties the date fields and filters, so
            // the range is rebuilt right after.
            radioGroupQuickFilter.clearCheck();
            Calendar calendar = Calendar.getInstance();
            // The range becomes the first to the last day of the current month; getActualMaximum
            // handles months of 28 to 31 days.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            fromDateFilter = dateFormat.format(calendar.getTime());

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            toDateFilter = dateFormat.format(calendar.getTime());

            monthFilterSpinner.setSelection(maxMonth);
            // Index 0 of the year spinner is the current year.
            yearFilterSpinner.setSelection(0);

        } else if (view.getId() == fab.getId()) {

            // Opens AddEnquiryActivity; the list reloads when onResume runs on return.
            Intent myIntent = new Intent(context, AddEnquiryActivity.class);
            startActivity(myIntent);
        } else if (view.getId() == filterSubmitButton.getId()) {

            // Submit reads the dialog fields, rebuilds the month range from the spinners when no
            // quick option is checked, sends the filtered request and closes the dialog.
            String schoolName = "";
            if (textInputFilterSchoolName != null && textInputFilterSchoolName.getText() != null) {
                schoolName = textInputFilterSchoolName.getText().toString();
            }

            String studentName = "";
            if (textInputFilterStudentName != null && textInputFilterStudentName.getText() != null) {
                studentName = textInputFilterStudentName.getText().toString();
            }

            // The spinner position is the zero-based month, so selecting the third entry gives
            // month 3.
            int selectedMonth = monthFilterSpinner.getSelectedItemPosition();
            // The year comes from the spinner's text, which always holds a number built from
            // maxYear.
            int selectedYear = Integer.valueOf(yearFilterSpinner.getSelectedItem().toString());
            ConvertDateToString convertDateToString = new ConvertDateToString();
            // The spinner month is used only when no quick option is checked; otherwise the range
            // set by the quick options or date pickers is kept.
            if (radioGroupQuickFilter.getCheckedRadioButtonId() == -1) {
                fromDateFilter = (convertDateToString.convertDateToString(selectedYear, selectedMonth + 1, 1));
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    toDateFilter = dateFormat.format(getLastDayOfMonth(fromDateFilter));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The typed source name is mapped to its media id by an exact name match against the
            // last source lookup; 0 is sent when no lookup was made or nothing matches.
            Integer selectedAdvMediaId = 0;
            if (textInputFilterSourceOfEnquiry != null && textInputFilterSourceOfEnquiry.getText() != null) {
                String selectedAdvMedia = textInputFilterSourceOfEnquiry.getText().toString();
                if (sourceOfEnquiryList != null &&
                        sourceOfEnquiryModelValue != null && !sourceOfEnquiryModelValue.isEmpty() &&
                        (sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList() != null)) {
                    for (SourceOfEnquiryModel.SourceEnquiryDataList sourceOfEnquiryList : sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList()) {
                        if (selectedAdvMedia.equals(sourceOfEnquiryList.getMediaName())) {
                            selectedAdvMediaId = sourceOfEnquiryList.getAdvertisementMediaId();
                        }
                    }

                }
            }

            String  studentMobileNo = "";
            if (textInputFilterMobileNo != null && textInputFilterMobileNo.getText() != null) {
                studentMobileNo = textInputFilterMobileNo.getText().toString();
            }
            requestBodyObject = new JsonObject();
            requestBodyObject.addProperty("startRow", 0);
            requestBodyObject.addProperty("maxResults", 1000);
            requestBodyObject.addProperty("searchFields", "");
            requestBodyObject.addProperty("searchValue", "");
            requestBodyObject.addProperty("strSort", "");
            requestBodyObject.addProperty("strDirection", "");
            requestBodyObject.addProperty("parentCourseCode", "");
            requestBodyObject.addProperty("schoolName", schoolName);
            requestBodyObject.addProperty("courseName", "");
            requestBodyObject.addProperty("studentName", studentName);
            requestBodyObject.addProperty("fromDateDisp", fromDateFilter);
            requestBodyObject.addProperty("toDateDisp", toDateFilter);
            requestBodyObject.addProperty("listViewType", "ENQUIRY");
            requestBodyObject.addProperty("studentMobileNo" , studentMobileNo);
            // advMediaId and studentMobileNo are sent only by this request, not by buildContent.
            requestBodyObject.addProperty("advMediaId", selectedAdvMediaId);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyObject.toString());
            enquiryListPresenter.loadData(authorizedToken, requestBody);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);

            ((DashboardActivity)context).setActionBarTitle("Enquiry - "+monthFilterSpinner.getSelectedItem()+" "+yearFilterSpinner.getSelectedItem());

            DashboardActivity activity1 = (DashboardActivity) context;
            activity1.supportInvalidateOptionsMenu();
            // Dismissing after the request is queued; the list updates when enquiryListSuccess
            // runs.
            filterDialog.dismiss();

        } else if (view.getId() == cancelIconImage.getId()) {

            // The cancel icon does everything clear does, then updates the title and menu, closes
            // the dialog and reloads the current month.
            textInputEnquiryToDate.setText("");
            textInputFilterEnquiryFromDate.setText("");
            textInputFilterStudentName.setText("");
            textInputFilterSourceOfEnquiry.setText("");
            textInputFilterSchoolName.setText("");
            textInputFilterMobileNo.getText().clear();
            radioGroupQuickFilter.clearCheck();
            textInputFilterMobileNo.getText().clear();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            fromDateFilter = dateFormat.format(calendar.getTime());

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            toDateFilter = dateFormat.format(calendar.getTime());

            monthFilterSpinner.setSelection(maxMonth);
            yearFilterSpinner.setSelection(0);

            ((DashboardActivity)context).setActionBarTitle("Enquiry - "+monthFilterSpinner.getSelectedItem()+" "+yearFilterSpinner.getSelectedItem());

            DashboardActivity activity1 = (DashboardActivity) context;
            activity1.supportInvalidateOptionsMenu();
            filterDialog.dismiss();

            // Reloads with the current-month range just written to the filter fields.
            buildContent( "", "", "", fromDateFilter,toDateFilter);

        }




    }

    /**
     * Fills the source-of-enquiry suggestions. The raw response is kept even when it reports
     * failure, because the submit branch reads it to find media ids.
     */
    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> SourceOfEnquiryModel) {

        Log.i("RxJava2: Response ", SourceOfEnquiryModel.toString());
        if (SourceOfEnquiryModel.body() != null && SourceOfEnquiryModel.body().getResponseData() != null) {

            boolean isSuccess = SourceOfEnquiryModel.body().getSuccess();
            sourceOfEnquiryModelValue = SourceOfEnquiryModel.body().getResponseData();
            String messageValue = SourceOfEnquiryModel.body().getMessage();
            if (isSuccess) {


                // Only the first response item's list is used; entries that are null are skipped.
                int listSize = SourceOfEnquiryModel.body().getResponseData().get(0).getSourceEnquiryDataList().size();
                sourceOfEnquiryList = new ArrayList<>();
                for (int i = 0; i < listSize; i++)
                {
                    if(SourceOfEnquiryModel.body()!=null && SourceOfEnquiryModel.body().getResponseData().get(0)!=null && SourceOfEnquiryModel.body().getResponseData().get(0).getSourceEnquiryDataList().get(i)!=null) {
                        sourceOfEnquiryList.add(SourceOfEnquiryModel.body().getResponseData().get(0).getSourceEnquiryDataList().get(i).getMediaName());
                    }
                }


                // Adapter work is posted to the UI thread; runOnUiThread runs it at once when
                // already there.
                getActivity().runOnUiThread(() -> {

                    arrayAdapterForSourceOfEnquiry =
                        new ArrayAdapter<>(context, R.layout.simple_spinner_item,
                                R.id.textView, sourceOfEnquiryList);
                // showDropDown opens the list at once even though the threshold is 3 and the
                // lookup fires after one character.
                textInputFilterSourceOfEnquiry.setThreshold(3);
                textInputFilterSourceOfEnquiry.setAdapter(arrayAdapterForSourceOfEnquiry);
                textInputFilterSourceOfEnquiry.showDropDown();
    });
            } else

                Toast.makeText(context, messageValue, Toast.LENGTH_SHORT).show();


        }


    }

    /**
     * Fills school suggestions from the first response item, skipping null entries, then opens the
     * dropdown on the UI thread.
     */
    @Override
    public void loadSchoolsSuccess(Response<SchoolsListModel> SchoolsListModel) {

        Log.i("RxJava2: Response ", SchoolsListModel.toString());
        if (SchoolsListModel.body() != null && SchoolsListModel.body().getResponseData() != null) {

            boolean isSuccess = SchoolsListModel.body().getSuccess();
            String messageValue = SchoolsListModel.body().getMessage();
            schoolModelValue = SchoolsListModel.body().getResponseData();
            if (isSuccess) {


                int listSize = SchoolsListModel.body().getResponseData().get(0).getSchoolNameList().size();
                schoolsList = new ArrayList<>();
                for (int i = 0; i < listSize; i++)
                {
                    if(SchoolsListModel.body()!=null && SchoolsListModel.body().getResponseData().get(0)!=null && SchoolsListModel.body().getResponseData().get(0).getSchoolNameList().get(i)!=null) {
                        schoolsList.add(SchoolsListModel.body().getResponseData().get(0).getSchoolNameList().get(i).getSchoolName());
                    }
                }


                getActivity().runOnUiThread(() -> {

                    arrayAdapterForSchoolName =
                            new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, R.id.textView, schoolsList);
                    textInputFilterSchoolName.setThreshold(3);
                    textInputFilterSchoolName.setAdapter(arrayAdapterForSchoolName);
                    textInputFilterSchoolName.showDropDown();
                });
            } else

                Toast.makeText(context, messageValue, Toast.LENGTH_SHORT).show();


        }


    }

    /**
     * Fills student name suggestions the same way, from the full names in the first response item.
     */
    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> UserModalItem) {

        Log.i("RxJava2: Response ", UserModalItem.toString());
        if (UserModalItem.body() != null && UserModalItem.body().getResponseData() != null) {

            boolean isSuccess = UserModalItem.body().getSuccess();
            String messageValue = UserModalItem.body().getMessage();
            studentsNameListModelValue = UserModalItem.body().getResponseData();
            if (isSuccess) {


                int listSize = UserModalItem.body().getResponseData().get(0).getStudentNameListData().size();
                studentsNameList = new ArrayList<>();
                for (int i = 0; i < listSize; i++)
                {
                    if(UserModalItem.body()!=null && UserModalItem.body().getResponseData().get(0)!=null && UserModalItem.body().getResponseData().get(0).getStudentNameListData().get(i)!=null) {
                        studentsNameList.add(UserModalItem.body().getResponseData().get(0).getStudentNameListData().get(i).getStudentFullName());
                    }
                }


                getActivity().runOnUiThread(() -> {

                    arrayAdapterForStudentName =
                        new ArrayAdapter<>( context, R.layout.simple_spinner_item,
                                R.id.textView, studentsNameList);
                textInputFilterStudentName.setThreshold(3);
                textInputFilterStudentName.setAdapter(arrayAdapterForStudentName);
                textInputFilterStudentName.showDropDown();
    });
            } else

                Toast.makeText(context, messageValue, Toast.LENGTH_SHORT).show();


        }

    }


    /**
     * Stores the context every other method uses; it stays set after onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only the listener is cleared here; it is checked for null before use in onCreateView.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        enquiryListPresenter.onStop();
        super.onDestroyView();
    }


    /**
     * Answers a row tap: when ADMISSIONAVAILABLE is false the tapped enquiry's details go to
     * RegisterStudentActivity, and when it is true a toast says the student is already registered.
     * A failed response shows the server message.
     */
    @Override
    public void enquiryValidationSuccess(Response<EnquiryToRegistrationValidationModel> EnquiryToRegistrationValidationModel) {
        Log.i("RxJava2: Response ", EnquiryToRegistrationValidationModel.toString());
        if (EnquiryToRegistrationValidationModel.body() != null && EnquiryToRegistrationValidationModel.body().getResponseData() != null) {

            boolean isSuccess = EnquiryToRegistrationValidationModel.body().getSuccess();
            boolean admissionAvailable = EnquiryToRegistrationValidationModel.body().getResponseData().getADMISSIONAVAILABLE();
            String messageValue = EnquiryToRegistrationValidationModel.body().getMessage();
            if (isSuccess) {


                if (!admissionAvailable) {



                    // studentEnquiryList is set by the row click that started this check; without
                    // it there is nothing to register.
                    if(studentEnquiryList!= null)
                    {

                        Intent intent = new Intent(context, RegisterStudentActivity.class);
                        // Both "StudentId" and "studentId" extras carry the same id, so readers
                        // using either key find it.
                        intent.putExtra("fromClass", "AddEnquiryActivity.class");
                        intent.putExtra("StudentId", studentEnquiryList.getStudentId());

                        intent.putExtra("StudentName", studentEnquiryList.getStudentFullName());
                        intent.putExtra("CourseName", studentEnquiryList.getCourseName());
                        intent.putExtra("SourceOfEnquiry", studentEnquiryList.getAdvMediaName());
                        intent.putExtra("SchoolName", studentEnquiryList.getSchoolName());

                        intent.putExtra("MobileNumber", studentEnquiryList.getStudentMobileNo());
                        intent.putExtra("studentId", studentEnquiryList.getStudentId());
                        intent.putExtra("studentCourseId", studentEnquiryList.getStudentCourseId());
                        intent.putExtra("gender", studentEnquiryList.getStudentGender());

                        startActivity(intent);
                    }

                    else

                    {

                        Toast.makeText(context, "Unable to Register student", Toast.LENGTH_SHORT).show();
                    }

                    
                } else {

                    Toast.makeText(context, "Student already registered", Toast.LENGTH_SHORT).show();

                }


            } else

                Toast.makeText(context, messageValue, Toast.LENGTH_SHORT).show();


        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads whenever the fragment comes back to the front, using whatever range the filter
        // fields hold at that moment.
        buildContent( "", "", "", "","");

    }

    /**
     * Always reports false.
     */
    public boolean onBackPressed()
    {

        return false;

    }

    /**
     * Callback for the host to learn which screen is showing; onCreateView sends "Enquiry" when a
     * listener is set.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(String fragmentName);
    }
}
