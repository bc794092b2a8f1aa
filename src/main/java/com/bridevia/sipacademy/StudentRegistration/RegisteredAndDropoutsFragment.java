/*
 * Shows either registered students or dropouts, chosen by the type field, as a list filled through
 * a presenter, with a filter dialog for month, year, school, student name, mobile number and
 * source of enquiry. onViewCreated reads the token and centre id from the login preferences,
 * builds the filter dialog and its text watchers, and sends the first list request for the month
 * picked by filterMonth and filterYear. Each list request is a JSON body handed to the presenter,
 * which answers through the view callbacks here: registeredListSuccess replaces the list adapter,
 * while the three lookup callbacks fill autocomplete suggestions. The dialog's submit, clear and
 * close controls all route through onClick, which rebuilds the date range and, for submit and
 * close, reloads the list.
 */
package com.bridevia.sipacademy.StudentRegistration;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.RegisteredStudentListAdapter;
import com.bridevia.sipacademy.R;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the view for RegisteredListContract, as the click listener for the filter dialog's
 * buttons, and as the row listener that RegisteredStudentListAdapter calls when a call icon is
 * tapped.
 */
public class RegisteredAndDropoutsFragment extends Fragment implements View.OnClickListener, RegisteredListContract.RegisteredListView, RegisteredStudentListAdapter.ItemClickListener {

    private ProgressBar progressBar;
    /**
     * Formats the end of each month range as day/month/year, the same pattern getLastDayOfMonth
     * parses, so both ends of the range share one format.
     */
    SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");
    private RecyclerView recyclerView;
    private RegisteredStudentListAdapter registeredStudentListAdapter;
    /**
     * Selects the mode: the exact string "Registered" gives the admission list, the search menu
     * and the add button, and any other value gives dropouts. It is read without a null check in
     * onViewCreated, onResume and onCreateOptionsMenu, so it must be set before the view is
     * created.
     */
    public String type;
    private Context context;
    public int currentYear;
    private FloatingActionButton floatingActionButton;
    private RegisteredListPresenterImpl registeredListPresenter;
    private RequestBody requestBody;
    private JsonObject requestBodyObject;
    /**
     * Start and end of the month sent as fromDateDisp and toDateDisp. toDateFilter stays empty if
     * the start date cannot be parsed on first load.
     */
    private String fromDateFilter = "";
    private String toDateFilter = "";
    private TextView emptyText;
    private List<String> sourceOfEnquiryList;

    private Dialog filterDialog;
    private TextInputEditText textInputFilterMobileNo;
    private AppCompatAutoCompleteTextView textInputFilterStudentName;
    private AppCompatAutoCompleteTextView textInputFilterSchoolName, textInputFilterSourceOfEnquiry;
    private MaterialButton filterSubmitButton, clearButton;
    private ImageView cancelIconImage;
    private Spinner monthFilterSpinner, yearFilterSpinner;
    /**
     * Positions in the year and month spinners, read in onViewCreated and again in onResume. Year
     * position 0 is the current year and 1 the year before; the month position is zero-based, so
     * the default of 0 for both loads the first month of the current year.
     */
    public int filterYear;
    public int filterMonth;

    private ArrayAdapter<String> arrayAdapterForStudentName;
    private ArrayAdapter<String> arrayAdapterForSchoolName;
    private ArrayAdapter<String> arrayAdapterForSourceOfEnquiry;

    private List<SchoolsListModel.ResponseDatum> schoolModelValue;
    private List<StudentNameListModel.ResponseDatum> studentsNameListModelValue;
    private ArrayList<String> studentsNameList;
    private List<String> schoolsList = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    private List<SourceOfEnquiryModel.ResponseDatum> sourceOfEnquiryModelValue;

    /**
     * Request code sent with the call permission request and matched in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CALL_PHONE_PERMISSION = 100;

    /**
     * Receives a screen title from this fragment; onCreateView sends "Enquiry" when a listener is
     * set, and onDetach drops the listener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);

    }

    /**
     * Filled from the login preferences in onViewCreated and passed with every presenter request;
     * centerOrgId also scopes the three autocomplete lookups.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;

    private EnquiryListModel.StudentEnquiryList studentEnquiryList;
    private String programId = "";
    /**
     * Badge number for the menu icon; only a value above zero makes onCreateOptionsMenu swap in an
     * icon drawn by buildDrawable.
     */
    private int count = 0;

    /**
     * Captured when the fragment object is constructed, so maxYear, maxMonth and maxDay reflect
     * that moment rather than the time of later filtering.
     */
    private final Calendar c = Calendar.getInstance();
    private int maxYear = c.get(Calendar.YEAR);
    private int maxMonth = c.get(Calendar.MONTH);
    private int maxDay = c.get(Calendar.DATE);

    /**
     * Last lookup text sent for each autocomplete field, kept so that the same text is not fetched
     * twice in a row.
     */
    private String studentNameText = "";
    private String schoolNameText = "";
    private String sourceOfEnquiryText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (null != mListener)
            mListener.onFragmentInteraction("Enquiry");

        // Inflates without attaching to the container because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.activity_registered_and_dropouts, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        // Mode 0 is private mode. Missing keys give 0 for the ids and an empty token, which the
        // requests then carry unchanged.
        SharedPreferences user = context.getSharedPreferences("SIPLogin",
                0);
        centerOrgId = user.getInt("centerOrgId", 0);
        authorizedToken = user.getString("UserToken", "");
        programId = String.valueOf(user.getInt("programId", 0));

        recyclerView = (RecyclerView) view.findViewById(R.id.registered_list_view);
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fab);
        emptyText = (TextView) view.findViewById(R.id.empty_list);

        registeredListPresenter = new RegisteredListPresenterImpl(this);
        currentYear = c.get(Calendar.YEAR);
        // Built once per view and reused on each menu tap. Back and outside touches cannot close
        // it, so it closes only through the submit button or the close icon.
        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_enquiry_search);

        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        filterDialog.setCancelable(false);

        yearFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_year);
        monthFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_month);

        filterSubmitButton = filterDialog.findViewById(R.id.submit);
        filterSubmitButton.setOnClickListener(this);

        clearButton = filterDialog.findViewById(R.id.cancel);
        clearButton.setOnClickListener(this);

        cancelIconImage = filterDialog.findViewById(R.id.imageview_filter_cancel);
        cancelIconImage.setOnClickListener(this);

        String[] months = context.getResources().getStringArray(R.array.month_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_text_width, R.id.textView, months);
        monthFilterSpinner.setAdapter(adapter);
        // Calendar months are zero-based, so maxMonth works directly as a spinner position; this
        // selection is replaced by filterMonth further down.
        monthFilterSpinner.setSelection(maxMonth);
        // Only the current year and the one before are offered, at positions 0 and 1, which is
        // what filterYear and the year spinner index assume.
        String[] years = {String.valueOf(maxYear), String.valueOf(maxYear - 1)};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, R.layout.spinner_text_width, R.id.textView, years);
        yearFilterSpinner.setAdapter(adapter1);
        textInputFilterStudentName = filterDialog.findViewById(R.id.text_input_filter_student_name);
        textInputFilterSchoolName = filterDialog.findViewById(R.id.text_input_filter_school_name);
        textInputFilterSourceOfEnquiry = filterDialog.findViewById(R.id.text_input_filter_source_of_enquiry);
        textInputFilterMobileNo = filterDialog.findViewById(R.id.text_input_filter_student_mobile_no);

        // Strips a pasted "+91" prefix and spaces from the mobile number. setText fires this
        // watcher again, but the second pass finds no "+91" and stops there.
        textInputFilterMobileNo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String mobileVal = s.toString();
                if (mobileVal.toString().contains("+91")) {
                    mobileVal = mobileVal.replace("+91", "");
                    mobileVal = mobileVal.replace(" ", "");
                    textInputFilterMobileNo.setText(mobileVal);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Maps filterYear to an actual year: position 1 means the previous year, and every other
        // value keeps the current one.
        int year = currentYear;
        if (filterYear == 1) {
            year = currentYear - 1;
        }

        // The month position is zero-based, so adding 1 gives the month number for the first day
        // of that month; for example filterMonth 3 with filterYear 1 gives the 1st of the fourth
        // month of last year.
        fromDateFilter = new ConvertDateToString().convertDateToString(year, filterMonth + 1, 1);

        // If the start date cannot be parsed, the exception is only printed and toDateFilter keeps
        // its previous value.
        try {
            toDateFilter = date.format(getLastDayOfMonth(fromDateFilter));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Fetches student-name suggestions only when the trimmed, lower-cased text has exactly 3
        // or 4 characters. Typing "abcde" sends "abc" and then "abcd"; erasing back to "abcd"
        // sends nothing because it matches studentNameText.
        textInputFilterStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Selecting a suggestion rewrites the text; isPerformingCompletion is true then,
                // so choosing an entry does not trigger another lookup.
                if (!textInputFilterStudentName.isPerformingCompletion()) {
                    if (s.toString().toLowerCase().trim().length() == 3 || s.toString().toLowerCase().trim().length() == 4) {
                        String newStudentNameText = s.toString().toLowerCase().trim();

                        if (!newStudentNameText.equals(studentNameText)) {
                            studentNameText = newStudentNameText;
                            getUserList(studentNameText);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // School suggestions are fetched once per first letter: only a one-character text that
        // differs from the last one sent starts a request.
        textInputFilterSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (!textInputFilterSchoolName.isPerformingCompletion()) {

                    if (s.toString().toLowerCase().trim().length() == 1) {
                        String newSchoolNameText = s.toString().toLowerCase().trim();

                        if (!newSchoolNameText.equals(schoolNameText)) {
                            schoolNameText = newSchoolNameText;
                            getSchoolsList(schoolNameText);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Source-of-enquiry suggestions follow the same one-letter rule as the school field.
        textInputFilterSourceOfEnquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (!textInputFilterSourceOfEnquiry.isPerformingCompletion()) {

                    if (s.toString().toLowerCase().trim().length() == 1) {
                        String newSourceOfEnquiryText = s.toString().toLowerCase().trim();

                        if (!newSourceOfEnquiryText.equals(sourceOfEnquiryText)) {
                            sourceOfEnquiryText = newSourceOfEnquiryText;
                            getSourceOfEnquiryList(sourceOfEnquiryText);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The first load asks for up to 1000 rows from row 0, with no search text, limited to the
        // chosen month range.
        JsonObject obj = new JsonObject();
        obj.addProperty("startRow", 0);
        obj.addProperty("maxResults", 1000);
        obj.addProperty("searchFields", "");
        obj.addProperty("searchValue", "");
        obj.addProperty("strSort", "");
        obj.addProperty("strDirection", "");
        obj.addProperty("parentCourseCode", "");
        obj.addProperty("schoolName", "");
        obj.addProperty("courseName", "");
        obj.addProperty("studentName", "");
        obj.addProperty("fromDateDisp", fromDateFilter);
        obj.addProperty("toDateDisp", toDateFilter);
        // The mode decides both the add button's visibility and the listViewType the server
        // filters on, ADMISSION or DROP-OUT.
        if (type.equals("Registered")) {
            floatingActionButton.setVisibility(View.VISIBLE);
            obj.addProperty("listViewType", "ADMISSION");
        } else {
            floatingActionButton.setVisibility(View.GONE);
            obj.addProperty("listViewType", "DROP-OUT");
        }

        // Sends the object as a UTF-8 JSON body; the presenter reports back through
        // registeredListSuccess or the error callbacks.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        registeredListPresenter.loadData(authorizedToken, requestBody);

        // Opens the registration screen; the button is only visible in Registered mode, as set
        // above.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent enquiryDataToRegister = new Intent(context, RegisterStudentActivity.class);
                startActivity(enquiryDataToRegister);
            }
        });

        // Applied after the request is built, so the spinners show the month actually loaded, and
        // the title below reads these selections.
        monthFilterSpinner.setSelection(filterMonth);
        yearFilterSpinner.setSelection(filterYear);
        // The title shows the selected month and year only in Registered mode. The host must be a
        // DashboardActivity for these casts to succeed.
        if (type.equals("Registered")) {
            ((DashboardActivity) context).setActionBarTitle("Registered - " + monthFilterSpinner.getSelectedItem()
                    + " " + yearFilterSpinner.getSelectedItem());
        } else {
            ((DashboardActivity) getContext()).setActionBarTitle("Dropouts");
        }
    }

    /**
     * Reloads the list with the given school, course and student first name, taking the date range
     * from fromDateFilter and toDateFilter. The close icon calls it after resetting those fields
     * to the current month.
     */
    public void buildContent(String schoolName, String course, String studentName, String fromDate, String toDate) {

        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);
        requestBodyObject.addProperty("searchFields", "");
        requestBodyObject.addProperty("searchValue", "");
        requestBodyObject.addProperty("strSort", "");
        requestBodyObject.addProperty("strDirection", "");
        requestBodyObject.addProperty("parentCourseCode", "");
        requestBodyObject.addProperty("schoolName", schoolName);
        requestBodyObject.addProperty("courseName", course);
        requestBodyObject.addProperty("studentFirstName", studentName);
        requestBodyObject.addProperty("fromDateDisp", fromDateFilter);
        requestBodyObject.addProperty("toDateDisp", toDateFilter);
        if (type.equals("Registered")) {
            requestBodyObject.addProperty("listViewType", "ADMISSION");
        } else {
            requestBodyObject.addProperty("listViewType", "DROP-OUT");
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyObject.toString());
        registeredListPresenter.loadData(authorizedToken, requestBody);

        // The layout manager is set again after the request; it stays vertical either way.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

    }

    /**
     * Finds the last day of the month holding the given day/month/year date by moving one month
     * forward, setting day 1, then stepping back one day. For the 1st of February in a leap year:
     * one month on gives 1 March, setting day 1 keeps it, and one day back gives 29 February.
     */
    public Date getLastDayOfMonth(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(formatter.parse(date));
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onViewCreated and the callbacks, which use this field instead of calling
        // getContext each time.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop before super tears the view down, while the views its
        // callbacks touch still exist.
        registeredListPresenter.onStop();
        super.onDestroyView();
    }


    /**
     * Replaces the list with the rows from the first response entry, or shows the empty text when
     * there are none.
     */
    @Override
    public void registeredListSuccess(Response<EnquiryListModel> enquiryListModelResponse) {
        Log.i("RxJava2: Response ", enquiryListModelResponse.toString());
        List<EnquiryListModel.StudentEnquiryList> studentEnquiryList;
        // A missing body or missing response data changes nothing on screen.
        if (enquiryListModelResponse.body() != null && enquiryListModelResponse.body().getResponseData() != null) {
            boolean status = enquiryListModelResponse.body().getSuccess();
            String message = enquiryListModelResponse.body().getMessage();
            if (status) {
                // Any exception while reaching the first entry's list, such as an empty response
                // array, is treated as an empty result.
                try {
                    studentEnquiryList = enquiryListModelResponse.body().getResponseData().get(0).getStudentEnquiryList();
                } catch (Exception e) {
                    studentEnquiryList = new ArrayList<>();
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setHasFixedSize(true);

                // Both branches install a new adapter, so an empty result also clears the rows of
                // an earlier search.
                if (studentEnquiryList.size() > 0) {
                    registeredStudentListAdapter = new RegisteredStudentListAdapter(getContext(), studentEnquiryList, this);
                    recyclerView.setAdapter(registeredStudentListAdapter);
                    emptyText.setVisibility(View.GONE);
                } else {
                    registeredStudentListAdapter = new RegisteredStudentListAdapter(getContext(), studentEnquiryList, this);
                    recyclerView.setAdapter(registeredStudentListAdapter);
                    emptyText.setVisibility(View.VISIBLE);
                }

            } else {
                // The server reported failure, so its message is shown and the current list stays.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> sourceOfEnquiryModelResponse) {
        Log.i("RxJava2: Response ", sourceOfEnquiryModelResponse.toString());
        if (sourceOfEnquiryModelResponse.body() != null && sourceOfEnquiryModelResponse.body().getResponseData() != null) {
            boolean status = sourceOfEnquiryModelResponse.body().getSuccess();
            // Stored before the status check; on submit, onClick searches it to turn the chosen
            // media name into its id.
            sourceOfEnquiryModelValue = sourceOfEnquiryModelResponse.body().getResponseData();
            String message = sourceOfEnquiryModelResponse.body().getMessage();
            if (status) {
                int size = sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().size();
                sourceOfEnquiryList = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    // Null entries are skipped, so the suggestion list keeps server order without
                    // gaps.
                    if (sourceOfEnquiryModelResponse.body() != null &&
                            sourceOfEnquiryModelResponse.body().getResponseData().get(0) != null &&
                            sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().get(i) != null) {
                        sourceOfEnquiryList.add(sourceOfEnquiryModelResponse.body().getResponseData().get(0).getSourceEnquiryDataList().get(i).getMediaName());
                    }
                }

                // Adapter and drop-down changes are posted to the UI thread, since widgets may
                // only be changed there.
                getActivity().runOnUiThread(() -> {
                            arrayAdapterForSourceOfEnquiry = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView, sourceOfEnquiryList);
                            // With a threshold of 3, the field filters suggestions only after
                            // three typed characters, but showDropDown opens the full list at
                            // once.
                            textInputFilterSourceOfEnquiry.setThreshold(3);
                            textInputFilterSourceOfEnquiry.setAdapter(arrayAdapterForSourceOfEnquiry);
                            textInputFilterSourceOfEnquiry.showDropDown();
                        }
                );

            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadSchoolsSuccess(Response<SchoolsListModel> loadSchoolsSuccess) {
        Log.i("RxJava2: Response ", loadSchoolsSuccess.toString());
        if (loadSchoolsSuccess.body() != null && loadSchoolsSuccess.body().getResponseData() != null) {
            boolean status = loadSchoolsSuccess.body().getSuccess();
            String message = loadSchoolsSuccess.body().getMessage();
            schoolModelValue = loadSchoolsSuccess.body().getResponseData();
            if (status) {
                int size = loadSchoolsSuccess.body().getResponseData().get(0).getSchoolNameList().size();
                schoolsList = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    if (loadSchoolsSuccess.body() != null &&
                            loadSchoolsSuccess.body().getResponseData().get(0) != null &&
                            loadSchoolsSuccess.body().getResponseData().get(0).getSchoolNameList().get(i) != null) {
                        schoolsList.add(loadSchoolsSuccess.body().getResponseData().get(0).getSchoolNameList().get(i).getSchoolName());
                    }
                }

                getActivity().runOnUiThread(() -> {
                            arrayAdapterForSchoolName = new ArrayAdapter<>(context, R.layout.simple_spinner_item, R.id.textView, schoolsList);
                            textInputFilterSchoolName.setThreshold(3);
                            textInputFilterSchoolName.setAdapter(arrayAdapterForSchoolName);
                            textInputFilterSchoolName.showDropDown();
                        }
                );
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadStudentsNameListSuccess(Response<StudentNameListModel> loadStudentsNameSuccess) {
        Log.i("RxJava2: Response ", loadStudentsNameSuccess.toString());
        if (loadStudentsNameSuccess.body() != null && loadStudentsNameSuccess.body().getResponseData() != null) {
            boolean status = loadStudentsNameSuccess.body().getSuccess();
            String message = loadStudentsNameSuccess.body().getMessage();
            studentsNameListModelValue = loadStudentsNameSuccess.body().getResponseData();
            if (status) {
                int size = loadStudentsNameSuccess.body().getResponseData().get(0).getStudentNameListData().size();
                studentsNameList = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    if (loadStudentsNameSuccess.body() != null &&
                            loadStudentsNameSuccess.body().getResponseData().get(0) != null &&
                            loadStudentsNameSuccess.body().getResponseData().get(0).getStudentNameListData().get(i) != null) {
                        studentsNameList.add(loadStudentsNameSuccess.body().getResponseData().get(0).getStudentNameListData().get(i).getStudentFullName());
                    }
                }


                getActivity().runOnUiThread(() -> {
                            arrayAdapterForStudentName = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, R.id.textView, studentsNameList);
                            textInputFilterStudentName.setThreshold(3);
                            textInputFilterStudentName.setAdapter(arrayAdapterForStudentName);
                            textInputFilterStudentName.showDropDown();
                        }
                );

            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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

        boolean status = CheckInternetConnection.isNetwork(getActivity());

        return status;
    }

    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(getActivity(), "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemCallIconClicked(EnquiryListModel.StudentEnquiryList data) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }

        new AlertDialog.Builder(context)
                .setTitle("Do you want to call " + data.getStudentFullName() + " ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Checked again on Yes, because the user may have refused the earlier request;
                    // without the permission no call is placed and the request is repeated.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                        return;
                    }
                    // ACTION_CALL dials straight away rather than opening the dialer, which is why
                    // CALL_PHONE is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + data.getStudentMobileNo()));
                    context.startActivity(intent);
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Sends the typed school letter with the token and centre id; the results arrive in
     * loadSchoolsSuccess.
     */
    private void getSchoolsList(String schoolName) {
        registeredListPresenter.loadSchoolsData(authorizedToken, centerOrgId, 0, 1000, schoolName);
    }

    /**
     * Sends the 3 or 4 typed characters for a student lookup; the results arrive in
     * loadStudentsNameListSuccess.
     */
    private void getUserList(String studentName) {
        registeredListPresenter.loadStudentNameListData(authorizedToken, centerOrgId, 0, 1000, studentName, 0);
    }

    /**
     * Sends the typed letter for a source-of-enquiry lookup; the results arrive in
     * loadSourceOfEnquirySuccess.
     */
    private void getSourceOfEnquiryList(String sourceOfEnquiry) {
        registeredListPresenter.loadSourceOfEnquiryData(authorizedToken, centerOrgId, 0, 1000, sourceOfEnquiry);
    }

    private void requestCallPermission() {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // The request is made on the host activity, using the context stored in onAttach, which
        // must be an Activity for this cast.
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantPermissions, int[] grantResults) {
        // Only the call permission code is recognised; any other code falls through and does
        // nothing.
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION: {
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                return;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        if (type.equals("Registered")) {
            getActivity().getMenuInflater().inflate(R.menu.menu_enquiry_search, menu);
            final MenuItem testAction = menu.findItem(R.id.testAction);
            if (count > 0) {
                testAction.setIcon(buildDrawable(count, R.drawable.ic_home_black_24dp));
            }
            MenuItem item = menu.findItem(R.id.action_search);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Opens the filter dialog and consumes the tap, so onOptionsItemSelected is
                    // not reached for it.
                    filterDialog.show();
                    return true;
                }
            });
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Draws the counter layout into a bitmap so the menu icon can carry a badge; a count of 0
     * hides the badge panel and other counts appear as text.
     */
    private Drawable buildDrawable(int count, int iconId) {
        View view = LayoutInflater.from(context).inflate(R.layout.counter_menuitem_layout, null);
        view.setBackgroundResource(iconId);
        if (count == 0) {
            View counterTextPanel = view.findViewById(R.id.counterValuePanel);
            counterTextPanel.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) view.findViewById(R.id.count);
            textView.setText("" + count);
        }

        // Measured with no size limits and laid out at its measured size, since the view is never
        // attached to a window and would otherwise have zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The cached bitmap is copied before the cache is turned off, because turning it off
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public void onResume() {
        super.onResume();
        monthFilterSpinner.setSelection(filterMonth);
        yearFilterSpinner.setSelection(filterYear);
        if (type.equals("Registered")) {
            ((DashboardActivity) context).setActionBarTitle("Registered - " + monthFilterSpinner.getSelectedItem()
                    + " " + yearFilterSpinner.getSelectedItem());
        } else {
            ((DashboardActivity) getContext()).setActionBarTitle("Dropouts");
        }
        ((DashboardActivity) getContext()).supportInvalidateOptionsMenu();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //If menu item selected id is equal to R.id.action_search(search icon id)
        if (id == R.id.action_search) {
            // The search item's own click listener normally consumes the tap; this branch only
            // reports it as handled if it arrives here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == clearButton.getId()) {
            textInputFilterStudentName.setText("");
            textInputFilterSourceOfEnquiry.setText("");
            textInputFilterSchoolName.setText("");
            textInputFilterMobileNo.getText().clear();
            Calendar cal = Calendar.getInstance();
            // Resets the range to the current month: the first day here and, two steps below, the
            // last day, both as day/month/year.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            fromDateFilter = sdf.format(cal.getTime());

            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            toDateFilter = sdf.format(cal.getTime());

            // Only the form is reset, with no reload and no dismissal; the next submit reads these
            // spinner values.
            monthFilterSpinner.setSelection(maxMonth);
            yearFilterSpinner.setSelection(0);

        } else if (view.getId() == filterSubmitButton.getId()) {
            String inputSchoolName = "";

            // Each text field is read only when it and its text are non-null, and defaults to an
            // empty string otherwise.
            if (textInputFilterSchoolName != null && textInputFilterSchoolName.getText() != null) {
                inputSchoolName = textInputFilterSchoolName.getText().toString();
            }

            String inputStudentName = "";
            if (textInputFilterStudentName != null && textInputFilterStudentName.getText() != null) {
                inputStudentName = textInputFilterStudentName.getText().toString();
            }


            int selectedMonth = monthFilterSpinner.getSelectedItemPosition();
            // The year comes from the spinner's text, not its position, while the month comes from
            // its zero-based position.
            int selectedYear = Integer.valueOf(yearFilterSpinner.getSelectedItem().toString());

            fromDateFilter = new ConvertDateToString().convertDateToString(selectedYear, selectedMonth + 1, 1);

            SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");

            try {
                toDateFilter = date.format(getLastDayOfMonth(fromDateFilter));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The typed source-of-enquiry text is matched exactly against media names from the
            // last lookup response, and the last match wins; with no match the id sent is 0.
            Integer advertisementMediaId = 0;
            if (textInputFilterSourceOfEnquiry != null && textInputFilterSourceOfEnquiry.getText() != null) {
                String selectedSourceOfEnquiryMediaText = textInputFilterSourceOfEnquiry.getText().toString();
                // sourceOfEnquiryList is set only when a lookup succeeded, after
                // sourceOfEnquiryModelValue was stored, so passing this check means the model list
                // is there.
                if (sourceOfEnquiryList != null && sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList() != null) {
                    for (SourceOfEnquiryModel.SourceEnquiryDataList sourceOfEnquiryList : sourceOfEnquiryModelValue.get(0).getSourceEnquiryDataList()) {
                        if (selectedSourceOfEnquiryMediaText.equals(sourceOfEnquiryList.getMediaName())) {
                            advertisementMediaId = sourceOfEnquiryList.getAdvertisementMediaId();
                        }
                    }

                }
            }
            String mobileNo = "";
            if (textInputFilterMobileNo != null && textInputFilterMobileNo.getText() != null) {
                mobileNo = textInputFilterMobileNo.getText().toString();
            }

            // Unlike the first load, this body also carries the mobile number and the matched
            // media id.
            requestBodyObject = new JsonObject();
            requestBodyObject.addProperty("startRow", 0);
            requestBodyObject.addProperty("maxResults", 1000);
            requestBodyObject.addProperty("searchFields", "");
            requestBodyObject.addProperty("searchValue", "");
            requestBodyObject.addProperty("strSort", "");
            requestBodyObject.addProperty("strDirection", "");
            requestBodyObject.addProperty("parentCourseCode", "");
            requestBodyObject.addProperty("schoolName", inputSchoolName);
            requestBodyObject.addProperty("courseName", "");
            requestBodyObject.addProperty("studentName", inputStudentName);
            requestBodyObject.addProperty("fromDateDisp", fromDateFilter);
            requestBodyObject.addProperty("toDateDisp", toDateFilter);
            requestBodyObject.addProperty("studentMobileNo", mobileNo);
            requestBodyObject.addProperty("advMediaId", advertisementMediaId);

            if (type.equals("Registered")) {
                requestBodyObject.addProperty("listViewType", "ADMISSION");
            } else {
                requestBodyObject.addProperty("listViewType", "DROP-OUT");
            }

            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyObject.toString());
            registeredListPresenter.loadData(authorizedToken, requestBody);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);

            // The title is updated to the month and year just submitted, and the menu is rebuilt
            // before the dialog closes.
            if (type.equals("Registered")) {
                ((DashboardActivity) context).setActionBarTitle("Registered - " + monthFilterSpinner.getSelectedItem() +
                        " " + yearFilterSpinner.getSelectedItem());
            } else {
                ((DashboardActivity) getContext()).setActionBarTitle("Dropouts");
            }
            ((DashboardActivity) context).supportInvalidateOptionsMenu();
            filterDialog.dismiss();

        } else if (view.getId() == cancelIconImage.getId()) {
            // Resets every field and the range to the current month, updates the title, closes the
            // dialog and reloads the list unfiltered.
            textInputFilterStudentName.setText("");
            textInputFilterSourceOfEnquiry.setText("");
            textInputFilterSchoolName.setText("");
            textInputFilterMobileNo.getText().clear();
            textInputFilterMobileNo.getText().clear();

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            fromDateFilter = sdf.format(cal.getTime());

            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            toDateFilter = sdf.format(cal.getTime());

            monthFilterSpinner.setSelection(maxMonth);
            yearFilterSpinner.setSelection(0);

            if (type.equals("Registered")) {
                ((DashboardActivity) context).setActionBarTitle("Registered - " + monthFilterSpinner.getSelectedItem() +
                        " " + yearFilterSpinner.getSelectedItem());
            } else {
                ((DashboardActivity) getContext()).setActionBarTitle("Dropouts");
            }
            ((DashboardActivity) context).supportInvalidateOptionsMenu();
            filterDialog.dismiss();
            // buildContent takes its range from fromDateFilter and toDateFilter, which were just
            // reset to the current month.
            buildContent("", "", "", fromDateFilter, toDateFilter);
        }

    }
}
