/*
 * Shows a list of student leads loaded through a presenter and lets the user narrow it with a
 * filter dialog on name, follow-up date range, enquiry date range and enquiry type. On view
 * creation the views and date pickers are set up, an unfiltered request is sent and the enquiry
 * types are requested; the presenter answers through the view callbacks, which fill the list and
 * the type spinner. The date pickers store their choice in shared int fields, with 1-based months
 * and 0 meaning nothing picked. Picking a start date rebuilds the matching end-date picker with a
 * minimum of the next day. Submitting the filter turns the picked fields into a JSON body, sends
 * it, closes the dialog and resets the name and date fields. The context captured in onAttach and
 * the views and presenter created in bindViews must exist before any other setup or request runs.
 */
package com.bridevia.sipacademy.FollowUp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.EnquiryTypeComboModel;
import com.bridevia.sipacademy.Data.Model.StudentLeadsUpdateModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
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
 * Acts as the presenter's view: the presenter is created in bindViews with this fragment and
 * reports back through the LeadsUpdateView callbacks below, while clicks on the three filter
 * dialog controls all arrive in onClick.
 */
public class FollowUpFragment extends Fragment implements LeadsUpdateContract.LeadsUpdateView, View.OnClickListener {

    /**
     * Set in onAttach and used for preferences, dialogs and toasts; it is also cast to
     * DashboardActivity, so the host activity must be a DashboardActivity or a ClassCastException
     * follows.
     */
    private Context context;
    private TextView noDataText;

    SharedPreferences sharedPreferences;

    /**
     * Rebuilt from scratch on every successful list response; its size drives the count badge.
     */
    ArrayList<StudentLeadsUpdateModel.ResponseDatum.StudentLeadsUpdateFollowUp> leadsUpdateStudentList;

    /**
     * Built once in bindViews and shown from the search menu item; back and outside touches don't
     * close it, so only submit or the cancel icon dismiss it.
     */
    private Dialog filterDialog;
    /**
     * Each date dialog is replaced by a new one whenever its setup method runs again; the end-date
     * dialogs are only created after a start date is picked.
     */
    private Dialog dialogFollowUpStartDate;
    private Dialog dialogFollowUpEndDate;
    private Dialog dialogEnquiryStartDate;
    private Dialog dialogEnquiryEndDate;

    private TextInputEditText followupStartDate;
    private TextInputEditText followupEndDate;
    private TextInputEditText enquiryStartDate;
    private TextInputEditText enquiryEndDate;

    private AppCompatAutoCompleteTextView textInputFilterStudentName;
    private Spinner sourceOfEnquirySpinner;
    /**
     * Holds the spinner's selected text; both its initial empty value and "ALL" end up sent as an
     * empty enquiryType.
     */
    private String sourceOfEnquiryText = "";
    /**
     * Only updated once the typed name reaches three trimmed characters; sent as nameStarts on
     * submit.
     */
    private String studentNameText = "";

    /**
     * The first entry is always "ALL", followed by the active enquiry types from the last
     * successful combo response.
     */
    private List<String> sourceOfEnquiryList;

    private MaterialButton filterSubmitButton;
    private MaterialButton clearButton;
    private ImageView cancelIconImage;

    private SwipeRefreshLayout swipeContainer;

    //to set total number of notifications
    static TextView notifCount;
    /**
     * Static, so the count is shared by every instance of this fragment and outlives menu
     * rebuilds; setNotifCount writes it and onCreateOptionsMenu reads it.
     */
    static int mNotifCount = 0;

    private DatePicker datePickerFollowUpStartDate;
    private DatePicker datePickerFollowUpEndDate;
    private DatePicker datePickerEnquiryStartDate;
    private DatePicker datePickerEnquiryEndDate;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Read once from the login preferences in bindViews; an empty string if no token is stored.
     */
    private String authorizedToken;
    private LeadsUpdatePresenterImpl leadsUpdatePresenter;
    /**
     * Holds the last unfiltered request built by serviceCall or onFragmentResume; filter submits
     * build their own local body instead.
     */
    private RequestBody requestBody;
    private JsonObject requestBodyObject;

    FollowUpStudentListAdapter followUpStudentListAdapter;

    /**
     * Picked follow-up dates as day, 1-based month and year; a year of 0 means nothing has been
     * picked, so the click handlers leave the picker at its initial date.
     */
    int monthFollowupStartDate = 0, yearFollowupStartDate = 0, dayOfMonthValueFollowupStart = 0, monthFollowupEndDate = 0, yearFollowupEndDate = 0, dayOfMonthValueFollowupEnd = 0;
    /**
     * The same scheme for the enquiry range; the end values are cleared whenever a new start date
     * is picked.
     */
    int monthEnquiryStartDate = 0, yearEnquiryStartDate = 0, dayOfMonthValueEnquiryStart = 0, monthEnquiryEndDate = 0, yearEnquiryEndDate = 0, dayOfMonthValueEnquiryEnd = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called for this fragment, which sets up the count badge
        // and the search item that opens the filter dialog.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_follow_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DashboardActivity) context).setActionBarTitle("Leads");
        // bindViews must run first: it creates the presenter, the filter dialog and the date
        // fields that every call below uses.
        bindViews(view);
        studentNameTextListener();
        // Builds the start-date pickers and blanks their fields; the end-date pickers are only
        // built once a start date is chosen.
        followupStartDate();
        enquiryStartDate();
        // The end fields are enabled here, but they get no picker click handler until a start date
        // has been picked.
        followupEndDate.setEnabled(true);
        enquiryEndDate.setEnabled(true);
        // Loads the unfiltered list; the enquiry types for the spinner are requested separately on
        // the next line.
        serviceCall();
        leadsUpdatePresenter.loadEnquiryTypeComboListData("223");
    }

    private void serviceCall() {

        // Sends the same keys as a filter submit, but with every value empty.
        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("nameStarts", "");
        requestBodyObject.addProperty("followupStartDate", "");
        requestBodyObject.addProperty("followupEndDate", "");
        requestBodyObject.addProperty("enquiryStartDate", "");
        requestBodyObject.addProperty("enquiryEndDate", "");
        requestBodyObject.addProperty("enquiryType", "");
        // The body is the JSON text of the object, sent with a UTF-8 JSON media type.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(requestBodyObject)));

        leadsUpdatePresenter.loadStudentLeadUpdateListData(authorizedToken, requestBody);
    }

    private void bindViews(View view) {
        swipeContainer = view.findViewById(R.id.swipe_leads);
        progressBar = view.findViewById(R.id.progressbar);
        recyclerView = view.findViewById(R.id.follow_up_list_recycler_view);
        noDataText = view.findViewById(R.id.no_data);

        // The token lives under "UserToken" in the login preferences; onResume reads this same
        // preferences field later, so it must be set here first.
        sharedPreferences = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        authorizedToken = sharedPreferences.getString("UserToken", "");

        // The presenter gets this fragment as its view, so its results come back through the
        // callbacks below.
        leadsUpdatePresenter = new LeadsUpdatePresenterImpl(this);

        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_leads_update_search);
        filterDialog.setTitle("Enquiry Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        filterDialog.setCancelable(false);

        filterSubmitButton = filterDialog.findViewById(R.id.submit);
        // All three dialog controls share this fragment's onClick, which tells them apart by view
        // id.
        filterSubmitButton.setOnClickListener(this);
        clearButton = filterDialog.findViewById(R.id.cancel);
        clearButton.setOnClickListener(this);
        cancelIconImage = filterDialog.findViewById(R.id.imageview_filter_cancel);
        cancelIconImage.setOnClickListener(this);

        followupStartDate = filterDialog.findViewById(R.id.text_input_pick_followup_start_date);
        followupEndDate = filterDialog.findViewById(R.id.text_input_pick_followup_end_date);
        enquiryStartDate = filterDialog.findViewById(R.id.text_input_pick_enquiry_start_date);
        enquiryEndDate = filterDialog.findViewById(R.id.text_input_pick_enquiry_end_date);

        textInputFilterStudentName = filterDialog.findViewById(R.id.text_input_filter_student_name);

        sourceOfEnquirySpinner = filterDialog.findViewById(R.id.source_of_enquiry_spinner);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection no request is made, so the refresh spinner is cleared here
                // and a message is shown.
                if (checkInternet()) {
                    serviceCall();
                } else {
                    swipeContainer.setRefreshing(false);
                    responseValidateError();
                }
            }
        });

        // Enables pull-to-refresh only while the list's scrollY is 0 and disables it otherwise.
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (recyclerView.getScrollY() == 0)
                    swipeContainer.setEnabled(true);
                else
                    swipeContainer.setEnabled(false);
            }
        };

        // When the list leaves the window, the scroll listener is removed from its current tree
        // observer.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            }
        });

        // The scroll listener is attached lazily on the first touch; returning false leaves the
        // touch to the list's normal handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            private ViewTreeObserver observer;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The observer is fetched on first touch and fetched again when the stored one is
                // no longer alive, so the listener is put on the list's current observer.
                if (observer == null) {
                    observer = recyclerView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                } else if (!observer.isAlive()) {
                    observer.removeOnScrollChangedListener(onScrollChangedListener);
                    observer = recyclerView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                }
                return false;
            }
        });
    }

    private void studentNameTextListener() {
        textInputFilterStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Changes made by picking an autocomplete suggestion are skipped, so only typed
                // text updates the name.
                if (!textInputFilterStudentName.isPerformingCompletion()) {
                    int enterLetters = s.toString().toLowerCase().trim().length();
                    int enterLettersValidation = 3;
                    // The name is captured once the trimmed text is at least 3 characters long.
                    // Shorter text clears the name filter.
                    if (enterLetters >= enterLettersValidation) {
                        final String serviceCallValue = s.toString().toLowerCase().trim();
                        // The comparison uses the lower-cased, trimmed text, but the value finally
                        // stored is the text as typed; for example "  Ann" trims to "ann" (3
                        // characters) and is stored as "  Ann".
                        if (!serviceCallValue.equals(studentNameText)) {
                            studentNameText = serviceCallValue;
                            studentNameText = s.toString();
                        }
                    } else {
                        studentNameText = "";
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
    }

    private void followupStartDate() {

        // The picker itself opens at today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        dialogFollowUpStartDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogFollowUpStartDate.setContentView(R.layout.date_picker_dialog);
        dialogFollowUpStartDate.setTitle("Followup Date Picker");
        dialogFollowUpStartDate.setCanceledOnTouchOutside(false);

        datePickerFollowUpStartDate = dialogFollowUpStartDate.findViewById(R.id.date_picker);

        ConvertDateToString convertDateToString = new ConvertDateToString();

        String dateValue = convertDateToString.convertDateToString(year, month + 1, dayOfMonth);
        // The field starts blank, so a submit without a pick sends an empty followupStartDate.
        followupStartDate.setText("");

        // The listener fires on the first change the user makes in the picker, so that change is
        // taken as the chosen date and the dialog closes.
        datePickerFollowUpStartDate.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {

                dayOfMonthValueFollowupStart = dayOfMonth;
                // DatePicker months are 0-based while the stored month is 1-based; March arrives
                // as 2 and is stored as 3.
                monthFollowupStartDate = monthOfYear + 1;
                yearFollowupStartDate = year;
                ConvertDateToString convertDateToString = new ConvertDateToString();
                final String dateValue = convertDateToString.convertDateToString(yearFollowupStartDate, monthFollowupStartDate, dayOfMonthValueFollowupStart);
                followupStartDate.setText(dateValue);

                // Clearing the end values makes the rebuilt end picker open at its new minimum
                // instead of jumping back to an earlier end pick.
                monthFollowupEndDate = 0;
                yearFollowupEndDate = 0;
                dayOfMonthValueFollowupEnd = 0;
                // Rebuilds the end dialog so its minimum follows the new start date, and prefills
                // the end field with the day after the start.
                followupEndDate();
                followupEndDate.setEnabled(true);

                dialogFollowUpStartDate.dismiss();
            }
        });

        followupStartDate.setOnClickListener(v -> {

            // A tap while the dialog is already open is ignored.
            if (dialogFollowUpStartDate.isShowing()) {
            } else {
                // Reopens at the last pick, turning the stored 1-based month back into the
                // picker's 0-based month.
                if (yearFollowupStartDate != 0) {
                    datePickerFollowUpStartDate.updateDate(yearFollowupStartDate, monthFollowupStartDate - 1, dayOfMonthValueFollowupStart);
                }
                dialogFollowUpStartDate.show();
            }
        });


    }

    private void followupEndDate() {

        Calendar calendar = Calendar.getInstance();
        // Sets the day after the start date; the lenient Calendar rolls overflow forward when
        // fields are read, so start day 31 with stored month 1 becomes day 32 of month index 0,
        // which is read back as day 1 of month index 1.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonthValueFollowupStart + 1);
        calendar.set(Calendar.MONTH, monthFollowupStartDate - 1);
        calendar.set(Calendar.YEAR, yearFollowupStartDate);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        dialogFollowUpEndDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogFollowUpEndDate.setContentView(R.layout.date_picker_dialog);
        dialogFollowUpEndDate.setTitle("Followup Date Picker");
        dialogFollowUpEndDate.setCanceledOnTouchOutside(false);

        datePickerFollowUpEndDate = dialogFollowUpEndDate.findViewById(R.id.date_picker);
        // Days before the day after the start date can't be chosen in the end picker.
        datePickerFollowUpEndDate.setMinDate(calendar.getTimeInMillis());

        ConvertDateToString convertDateToString = new ConvertDateToString();

        String dateValue = convertDateToString.convertDateToString(year, month + 1, dayOfMonth);
        // The end field is prefilled with that next day, so a submit right after picking only a
        // start date sends the next day as followupEndDate.
        followupEndDate.setText(dateValue);

        datePickerFollowUpEndDate.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {

                // Stored with a 1-based month, like the start date, so the click handler below can
                // reopen the picker at this pick.
                dayOfMonthValueFollowupEnd = dayOfMonth;
                monthFollowupEndDate = monthOfYear + 1;
                yearFollowupEndDate = year;
                ConvertDateToString convertDateToString = new ConvertDateToString();
                final String dateValue = convertDateToString.convertDateToString(yearFollowupEndDate, monthFollowupEndDate, dayOfMonthValueFollowupEnd);
                followupEndDate.setText(dateValue);

                dialogFollowUpEndDate.dismiss();
            }
        });

        followupEndDate.setOnClickListener(v -> {

            if (dialogFollowUpEndDate.isShowing()) {
            } else {
                // Without an explicit end pick the year is 0 and the picker stays at its minimum.
                if (yearFollowupEndDate != 0) {
                    datePickerFollowUpEndDate.updateDate(yearFollowupEndDate, monthFollowupEndDate - 1, dayOfMonthValueFollowupEnd);
                }
                dialogFollowUpEndDate.show();
            }
        });
    }

    /**
     * Works like the follow-up start picker, but drives the enquiry end picker.
     */
    private void enquiryStartDate() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        dialogEnquiryStartDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogEnquiryStartDate.setContentView(R.layout.date_picker_dialog);
        dialogEnquiryStartDate.setTitle("Followup Date Picker");
        dialogEnquiryStartDate.setCanceledOnTouchOutside(false);

        datePickerEnquiryStartDate = dialogEnquiryStartDate.findViewById(R.id.date_picker);

        // Starts blank, so no enquiry start date is sent until one is picked.
        enquiryStartDate.setText("");

        datePickerEnquiryStartDate.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {

                dayOfMonthValueEnquiryStart = dayOfMonth;
                monthEnquiryStartDate = monthOfYear + 1;
                yearEnquiryStartDate = year;
                ConvertDateToString convertDateToString = new ConvertDateToString();
                final String dateValue = convertDateToString.convertDateToString(yearEnquiryStartDate, monthEnquiryStartDate, dayOfMonthValueEnquiryStart);
                enquiryStartDate.setText(dateValue);

                // Cleared so the rebuilt enquiry end picker opens at its new minimum.
                monthEnquiryEndDate = 0;
                yearEnquiryEndDate = 0;
                dayOfMonthValueEnquiryEnd = 0;
                // Rebuilds the enquiry end dialog with a minimum of the day after the new start,
                // and prefills the end field with that day.
                enquiryEndDate();
                enquiryEndDate.setEnabled(true);

                dialogEnquiryStartDate.dismiss();
            }
        });

        enquiryStartDate.setOnClickListener(v -> {

            if (dialogEnquiryStartDate.isShowing()) {
            } else {
                if (yearEnquiryStartDate != 0) {
                    datePickerEnquiryStartDate.updateDate(yearEnquiryStartDate, monthEnquiryStartDate - 1, dayOfMonthValueEnquiryStart);
                }
                dialogEnquiryStartDate.show();
            }
        });
    }

    private void enquiryEndDate() {

        Calendar calendar = Calendar.getInstance();
        // The same day-after calculation as for the follow-up end; start day 31 with stored month
        // 12 becomes day 32 of month index 11, which reads back as day 1 of month index 0 in the
        // next year.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonthValueEnquiryStart + 1);
        calendar.set(Calendar.MONTH, monthEnquiryStartDate - 1);
        calendar.set(Calendar.YEAR, yearEnquiryStartDate);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        dialogEnquiryEndDate = new Dialog(context, R.style.AppTheme_DialogTheme);
        dialogEnquiryEndDate.setContentView(R.layout.date_picker_dialog);
        dialogEnquiryEndDate.setTitle("Followup Date Picker");
        dialogEnquiryEndDate.setCanceledOnTouchOutside(false);

        datePickerEnquiryEndDate = dialogEnquiryEndDate.findViewById(R.id.date_picker);
        datePickerEnquiryEndDate.setMinDate(calendar.getTimeInMillis());

        ConvertDateToString convertDateToString = new ConvertDateToString();

        String dateValue = convertDateToString.convertDateToString(year, month + 1, dayOfMonth);
        // Prefilled with the minimum date, so that value is sent unless the user picks another.
        enquiryEndDate.setText(dateValue);

        datePickerEnquiryEndDate.init(year, month, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {

                dayOfMonthValueEnquiryEnd = dayOfMonth;
                monthEnquiryEndDate = monthOfYear + 1;
                yearEnquiryEndDate = year;
                ConvertDateToString convertDateToString = new ConvertDateToString();
                final String dateValue = convertDateToString.convertDateToString(yearEnquiryEndDate, monthEnquiryEndDate, dayOfMonthValueEnquiryEnd);
                enquiryEndDate.setText(dateValue);

                dialogEnquiryEndDate.dismiss();
            }
        });

        // Reopens at the last explicit end pick, if there is one.
        enquiryEndDate.setOnClickListener(v -> {

            if (dialogEnquiryEndDate.isShowing()) {
            } else {
                if (yearEnquiryEndDate != 0) {
                    datePickerEnquiryEndDate.updateDate(yearEnquiryEndDate, monthEnquiryEndDate - 1, dayOfMonthValueEnquiryEnd);
                }
                dialogEnquiryEndDate.show();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before any view setup, since bindViews and the date setup all depend on it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the superclass tears the view down.
        leadsUpdatePresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu before inflating this fragment's own items.
        menu.clear();
        inflater.inflate(R.menu.menu_lead_active_count, menu);
        MenuItem item = menu.findItem(R.id.active_count);
        // The count item shows a custom layout whose text view displays the static count;
        // setNotifCount triggers a rebuild to refresh it.
        MenuItemCompat.setActionView(item, R.layout.feed_update_count);
        View view = MenuItemCompat.getActionView(item);
        notifCount = view.findViewById(R.id.notif_count_text);
        notifCount.setText(String.valueOf(mNotifCount));

        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The search item opens the filter dialog and consumes the click.
        menuItem.setOnMenuItemClickListener(item1 -> {
            filterDialog.show();
            return true;
        });
    }

    /**
     * Refreshes the screen from outside the lifecycle callbacks: it rebuilds the menu, sets the
     * title and sends the same empty-filter request as serviceCall.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).supportInvalidateOptionsMenu();
        ((DashboardActivity) context).setActionBarTitle("Leads Update");

        requestBodyObject = new JsonObject();
        requestBodyObject.addProperty("nameStarts", "");
        requestBodyObject.addProperty("followupStartDate", "");
        requestBodyObject.addProperty("followupEndDate", "");
        requestBodyObject.addProperty("enquiryStartDate", "");
        requestBodyObject.addProperty("enquiryEndDate", "");
        requestBodyObject.addProperty("enquiryType", "");
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(requestBodyObject)));

        leadsUpdatePresenter.loadStudentLeadUpdateListData(authorizedToken, requestBody);
    }

    private void setNotifCount(int count) {
        mNotifCount = count;
        // Invalidating the options menu makes onCreateOptionsMenu run again, which writes the new
        // count into the badge.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onClick(View v) {

        // Clear resets the name and date fields but keeps the dialog open and sends no request.
        if (v.getId() == clearButton.getId()) {
            textInputFilterStudentName.setText("");
            studentNameText = "";
            textInputFilterStudentName.clearFocus();
            monthFollowupStartDate = 0;
            yearFollowupStartDate = 0;
            dayOfMonthValueFollowupStart = 0;
            monthEnquiryStartDate = 0;
            yearEnquiryStartDate = 0;
            dayOfMonthValueEnquiryStart = 0;
            // Running the start-date setup again builds fresh start dialogs and blanks the start
            // fields.
            followupStartDate();
            followupEndDate.setText("");
            // The end fields are blanked and disabled until a new start date enables them again.
            followupEndDate.setEnabled(false);
            enquiryEndDate.setText("");
            enquiryEndDate.setEnabled(false);
            enquiryStartDate();
            // Reloading the enquiry types gives the spinner a fresh adapter.
            leadsUpdatePresenter.loadEnquiryTypeComboListData("223");

        } else if (v.getId() == filterSubmitButton.getId()) {
            // Each filled date field is split on "/" and its three parts reversed before sending,
            // so parts A/B/C become C/B/A; an empty field is sent as an empty string.
            String followupStartDateText = followupStartDate.getText().toString();
            if (!followupStartDateText.equals("")) {
                String[] separated = followupStartDateText.split("/");
                followupStartDateText = separated[2] + "/" + separated[1] + "/" + separated[0];
            }

            String followupEndDateText = followupEndDate.getText().toString();
            if (!followupEndDateText.equals("")) {
                String[] separated = followupEndDateText.split("/");
                followupEndDateText = separated[2] + "/" + separated[1] + "/" + separated[0];
            }

            String enquiryStartDateText = enquiryStartDate.getText().toString();
            if (!enquiryStartDateText.equals("")) {
                String[] separated = enquiryStartDateText.split("/");
                enquiryStartDateText = separated[2] + "/" + separated[1] + "/" + separated[0];
            }

            String enquiryEndDateText = enquiryEndDate.getText().toString();
            if (!enquiryEndDateText.equals("")) {
                String[] separated = enquiryEndDateText.split("/");
                enquiryEndDateText = separated[2] + "/" + separated[1] + "/" + separated[0];
            }

            JsonObject filterRequestBodyObject = new JsonObject();
            filterRequestBodyObject.addProperty("nameStarts", studentNameText);
            filterRequestBodyObject.addProperty("followupStartDate", followupStartDateText);
            filterRequestBodyObject.addProperty("followupEndDate", followupEndDateText);
            filterRequestBodyObject.addProperty("enquiryStartDate", enquiryStartDateText);
            filterRequestBodyObject.addProperty("enquiryEndDate", enquiryEndDateText);
            // "ALL" stands for no type filter, so it is sent as an empty enquiryType, the same
            // value sent before any spinner selection.
            if (sourceOfEnquiryText.equals("ALL")) {
                filterRequestBodyObject.addProperty("enquiryType", "");
            } else {
                filterRequestBodyObject.addProperty("enquiryType", sourceOfEnquiryText);
            }

            // A local body is used here, so requestBody still holds the last unfiltered request.
            RequestBody filterRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new Gson().toJson(filterRequestBodyObject)));

            leadsUpdatePresenter.loadStudentLeadUpdateListData(authorizedToken, filterRequestBody);
            filterDialog.dismiss();

            // After sending, the same reset as Clear runs, so the dialog is blank the next time it
            // opens.
            textInputFilterStudentName.setText("");
            studentNameText = "";
            textInputFilterStudentName.clearFocus();
            monthFollowupStartDate = 0;
            yearFollowupStartDate = 0;
            dayOfMonthValueFollowupStart = 0;
            monthEnquiryStartDate = 0;
            yearEnquiryStartDate = 0;
            dayOfMonthValueEnquiryStart = 0;
            followupStartDate();
            followupEndDate.setText("");
            followupEndDate.setEnabled(false);
            enquiryEndDate.setText("");
            enquiryEndDate.setEnabled(false);
            enquiryStartDate();
            leadsUpdatePresenter.loadEnquiryTypeComboListData("223");

        } else if (v.getId() == cancelIconImage.getId()) {
            // The cancel icon runs the same reset and closes the dialog without sending a request,
            // so the list keeps its current contents.
            textInputFilterStudentName.setText("");
            studentNameText = "";
            textInputFilterStudentName.clearFocus();
            monthFollowupStartDate = 0;
            yearFollowupStartDate = 0;
            dayOfMonthValueFollowupStart = 0;
            monthEnquiryStartDate = 0;
            yearEnquiryStartDate = 0;
            dayOfMonthValueEnquiryStart = 0;
            followupStartDate();
            enquiryStartDate();
            followupEndDate.setText("");
            followupEndDate.setEnabled(false);
            enquiryEndDate.setText("");
            enquiryEndDate.setEnabled(false);
            leadsUpdatePresenter.loadEnquiryTypeComboListData("223");
            filterDialog.dismiss();
        }

    }

    @Override
    public void LeadsUpdateListSuccess(Response<StudentLeadsUpdateModel> studentLeadsUpdateModelResponse) {
        Log.i("RxJava2: Response ", studentLeadsUpdateModelResponse.toString());
        // Nothing happens when the body has no response data; when success is false the server
        // message is shown and the list and count are left unchanged.
        if (studentLeadsUpdateModelResponse.body().getResponseData() != null) {

            final boolean responseVal = studentLeadsUpdateModelResponse.body().getSuccess();
            final String customResponseMessage = studentLeadsUpdateModelResponse.body().getMessage();

            if (responseVal) {
                // A new list and adapter are built on each success, so earlier rows are never
                // mixed with new ones.
                leadsUpdateStudentList = new ArrayList<>();
                // Only the first element of the response data is read for the follow-up list.
                if (studentLeadsUpdateModelResponse.body().getResponseData().get(0).getStudentLeadsUpdateFollowUpList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < studentLeadsUpdateModelResponse.body().getResponseData().get(0).getStudentLeadsUpdateFollowUpList().size(); i++) {
                        leadsUpdateStudentList.add(studentLeadsUpdateModelResponse.body().getResponseData().get(0).getStudentLeadsUpdateFollowUpList().get(i));
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    followUpStudentListAdapter = new FollowUpStudentListAdapter(context, leadsUpdateStudentList);
                    recyclerView.setAdapter(followUpStudentListAdapter);
                } else {
                    // With no rows the list is hidden and the empty-state text is shown; the new
                    // list stays empty, so the badge is set to 0.
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
                setNotifCount(leadsUpdateStudentList.size());

            } else {
                Toast.makeText(context, customResponseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void enquiryTypeComboListSuccess(Response<EnquiryTypeComboModel> enquiryTypeComboModelResponse) {
        Log.i("RxJava2: Response ", enquiryTypeComboModelResponse.toString());
        if (enquiryTypeComboModelResponse.body().getResponseData() != null) {

            final boolean responseVal = enquiryTypeComboModelResponse.body().getSuccess();
            final String customResponseMessage = enquiryTypeComboModelResponse.body().getMessage();

            if (responseVal) {
                sourceOfEnquiryList = new ArrayList<>();
                // "ALL" is placed first, so the spinner's first item is the no-filter choice.
                sourceOfEnquiryList.add("ALL");
                for (int i = 0; i < enquiryTypeComboModelResponse.body().getResponseData().get(0).getEnquiryListData().size(); i++) {
                    // Only types whose active flag equals "Y" are offered.
                    if (enquiryTypeComboModelResponse.body().getResponseData().get(0).getEnquiryListData().get(i).getActive().equals("Y"))
                        sourceOfEnquiryList.add(enquiryTypeComboModelResponse.body().getResponseData().get(0).getEnquiryListData().get(i).getEnquiryType());
                }

                //Creating the ArrayAdapter instance having the sourceOfEnquiryList list
                ArrayAdapter aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, sourceOfEnquiryList);

                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sourceOfEnquirySpinner.setAdapter(aa);

                sourceOfEnquirySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes sourceOfEnquiryList directly, since the adapter was
                        // built from that list.
                        sourceOfEnquiryText = sourceOfEnquiryList.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {
                Toast.makeText(context, customResponseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Also called directly by pull-to-refresh when there is no connection.
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // Clears the progress bar if it exists and also stops the pull-to-refresh indicator, so a
        // refresh started by swiping stops spinning when this runs.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        swipeContainer.setRefreshing(false);
    }

    @Override
    public boolean checkInternet() {
        // Used by pull-to-refresh to decide between sending a request and showing the connection
        // message.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        // Logs the error and shows a generic message; the current list is left as it is.
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // sharedPreferences was set in bindViews during onViewCreated, which comes before
        // onResume. A "true" value for fromLeadsDetail triggers one unfiltered reload, and the
        // flag is written back as "false" first so later resumes don't reload again.
        final String fromLeadsDetails = sharedPreferences.getString("fromLeadsDetail", "");
        if (fromLeadsDetails.equals("true")) {
            sharedPreferences = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putString("fromLeadsDetail", "false");
            editor1.apply();
            serviceCall();
        }
    }
}
