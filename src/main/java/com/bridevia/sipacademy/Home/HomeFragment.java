/*
 * Drives the dashboard screen. Once the view exists, it reads the stored login values, wires every
 * widget and asks HomePresenterImpl for the current month's figures and for the published app
 * versions. HomeResponseSuccess fills the summary texts and the enquiry chart, then logs in again
 * through LoginPresenterImpl, whose loginSuccess rewrites the stored login preferences.
 * versionSuccess decides whether to show the update dialog. Taps on cards, menu icons and the
 * chart swap the fragment in frame_placeholder and move the bold highlight in the drawer menu.
 * onAttach must run before onViewCreated, because every resource and preference lookup goes
 * through the stored context.
 */
package com.bridevia.sipacademy.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Batch.BatchFragment;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.HomeResponseModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.MobileVersionModel;
import com.bridevia.sipacademy.Enquiry.EnquiryFragment;
import com.bridevia.sipacademy.FollowUp.FollowUpFragment;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.DashboardShortMenuRecyclerViewAdapter;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceFragment;
import com.bridevia.sipacademy.Login.LoginContract;
import com.bridevia.sipacademy.Login.LoginPresenterImpl;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.PurchaseOrders.PurchaseOrderFragment;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisteredAndDropoutsFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as click handler for its own views, as the presenter's view for dashboard and version
 * results, and as the login view for the silent re-login. The host must implement
 * OnFragmentInteractionListener, or onAttach throws. Later casts also require the host to be a
 * DashboardActivity and an AppCompatActivity.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, HomeContract.HomeView, LoginContract.LoginView {

    /**
     * Callback the host activity must provide; onButtonPressed is the only caller shown.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Shows the enquiry, registration and dropout counts of the selected month, rebuilt from each
     * successful dashboard response.
     */
    private BarChart barChart;
    /**
     * Eight-series leads chart, built once in onViewCreated from counts fixed inside
     * buildLeadsBarChart.
     */
    private BarChart leadBarChart;
    private TextView textViewMonthYear,balanceAmount;
    private RecyclerView shortMenuRecyclerView;
    /**
     * Holds the JSON login body built for the re-login in HomeResponseSuccess.
     */
    private RequestBody requestBody;
    private JsonObject requestBodyObject;
    /**
     * Built in onViewCreated from layout_month_and_year; its submit and cancel buttons report to
     * this fragment's onClick.
     */
    private Dialog monthYearPickerDialog;
    private ProgressBar progressBar;
    /**
     * Created in onViewCreated with this fragment as its view, and told to stop in onDestroyView.
     */
    private HomePresenterImpl homePresenter;
    private LinearLayout invoiceLayout,poLayout, invoiceDueLayout, receiptUpdatedLayout;
    private CardView invoiceCardView, poCardView;
    CardView enquiryCardview, registerCardView, dropoutsCardview;

    /**
     * Set in onAttach from the host context and cleared in onDetach, so onButtonPressed does
     * nothing while detached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The activity's support fragment manager, used by the short-menu lambda and
     * fragmentTransactionOnClick to replace frame_placeholder.
     */
    private FragmentManager fm;
    /**
     * Drawer in the host activity's layout, not in this fragment's view; its checked item decides
     * which menu title is made bold.
     */
    private NavigationView navigationView;
    /**
     * Parallel to shortMenuImageResource: index i pairs a title with an icon.
     */
    private String[] shortMenuTitleResource;
    /**
     * Four icons, in the order enquiry, add student, purchase order, invoice.
     */
    private int[] shortMenuImageResource;
    private LinearLayout showBarChartImage,activeStudentLayout, outstandingAmountLayout;
    private LinearLayout toShowBarChartLayout;
    private ImageView hideBarChartImage;
    private Context context;
    private TextView totalActiveStudents, smsBalance, totalInvoiceGenerated, totalReciptsGenerated,
            totalInvoiceNos, totalReciptNos, outstandingAmount,
            enquiryNos,registrationNos,dropoutNos,totalKitOutstanding,totalOutStandingKitAmount,rewardPointsText;
    private ConstraintLayout layoutBarchart;
    /**
     * Passed to DashboardActivity.setActionBarTitle when the view is created.
     */
    private String titleValue="Dashboard";
    private Spinner spinnerMonth, monthFilterSpinner,yearFilterSpinner;
    private ArrayAdapter<String> monthListSpinnerAdapter;
    /**
     * Set from the calendar in onViewCreated. monthYearWiseDashboardApi subtracts one from it when
     * the year filter is at position 1.
     */
    int currentYear;
    /**
     * Zero-based calendar month (January is 0), assigned in onViewCreated.
     */
    int currentMonth;
    private ArrayList<String> currentYearMonthList;
    private TextInputEditText inputTextMonthYear;
    private MaterialButton okMonthYear, cancelMonthYear;
    /**
     * Captured when the fragment object is constructed, so maxMonth and maxYear keep that moment
     * even if the view is rebuilt later.
     */
    private final Calendar c = Calendar.getInstance();
    /**
     * Zero-based, like the month spinner positions: it is used both as the default selection and
     * as the argument to currentYearMonths.
     */
    private int maxMonth = c.get(Calendar.MONTH);
    /**
     * First entry of the year spinner; the second entry is maxYear - 1.
     */
    private int maxYear = c.get(Calendar.YEAR);
    /**
     * Last range built by monthYearWiseDashboardApi, both in dd/MM/yyyy. toDateFilter keeps its
     * old value when parsing fails.
     */
    private String fromDateFilter="", toDateFilter="";
    /**
     * Preference file named by R.string.login. It is read in onViewCreated and apiServiceCall, and
     * written by buildContent and versionSuccess.
     */
    SharedPreferences sharedPreferencesLogin;
    /**
     * Formats both ends of every date range sent to loadData.
     */
    SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");


    /**
     * Read once in onViewCreated and passed to loadData. apiServiceCall re-reads the stored token
     * only for loadVersions, so a token rewritten by loginSuccess reaches loadData only after the
     * view is recreated.
     */
    private String authorizedToken="";

    /**
     * Installed version code, compared with each server entry in versionSuccess. It stays 0 if the
     * package lookup fails.
     */
    private int versionCode;
    private String versionName;

    /**
     * Buttons of appUpdateDialog. Both report to onClick, and versionSuccess disables the later
     * button when the installed version has expired.
     */
    MaterialButton buttonUpdateNow, buttonUpdateLater;
    /**
     * Non-cancelable dialog built in performAppUpdateDialog and shown only by versionSuccess.
     */
    Dialog appUpdateDialog;

    TextView textVersionExpiryMessage;

    LoginPresenterImpl loginPresenterImplementation;

    private AppCompatImageView currentStatusChangeImageView;

    /**
     * Prefixed with a space to every amount in buildContent; an empty string when nothing is
     * stored.
     */
    private String currencyCode;

    /**
     * Stored organisation id, 0 when absent, sent with every dashboard request.
     */
    private int centerOrgId = 0;
    /**
     * String form of the stored program id, "0" when absent.
     */
    private String programId ="";
    /**
     * Pull-to-refresh wrapper. The scroll listener enables it only while scrollView is at its top.
     */
    private SwipeRefreshLayout swipeContainer;
    ScrollView scrollView;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Opts the fragment into the host's options menu callbacks before the layout is inflated.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    /**
     * Forwards the uri to the host only while attached, because onDetach sets mListener to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Does all wiring, and the order matters. The update dialog is built before any request, so
     * versionSuccess finds its views. Preferences and the presenter are ready before
     * apiServiceCall uses them. Both spinners have adapters and selections before
     * buildLeadsBarChart reads their selected items.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get Version Details of the app from build configuration
        performAppUpdateDialog();
        try {
            // versionCode is the integer field of PackageInfo. On NameNotFoundException both
            // version fields keep their defaults (0 and null), so any server code above 0 would
            // count as newer.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Every stored login value below comes from this one preference file; loginSuccess writes
        // to the same file.
        sharedPreferencesLogin = context.getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        centerOrgId = sharedPreferencesLogin.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesLogin.getString("UserToken","");

        // getInt returns 0 for a missing key, so programId becomes "0" when nothing is stored.
        int progId = (sharedPreferencesLogin.getInt("programId", 0));
        currencyCode = sharedPreferencesLogin.getString("currencyCode", "");
        programId = String.valueOf(progId);

        // progressBar and the views below are looked up in the fragment's own layout, while
        // navigationView comes from the activity.
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_home_fragment);

        // Results arrive through HomeResponseSuccess, versionSuccess, responseError and the
        // progress callbacks below.
        homePresenter = new HomePresenterImpl(this);

        shortMenuRecyclerView = (RecyclerView) view.findViewById(R.id.dashboard_short_menu);

        totalActiveStudents = (TextView) view.findViewById(R.id.textview_active_students_count);
        smsBalance = (TextView) view.findViewById(R.id.textview_sms_balance_count);

        totalInvoiceGenerated = (TextView) view.findViewById(R.id.text_view_invoice_due);
        totalReciptsGenerated =  (TextView) view.findViewById(R.id.text_view_receipts_amount);

        totalInvoiceNos =  (TextView) view.findViewById(R.id.text_view_total_invoice_nos);
        totalReciptNos =  (TextView) view.findViewById(R.id.text_view_receipts_nos);

        outstandingAmount = (TextView) view.findViewById(R.id.outstanding_amount_count);

        enquiryNos = (TextView) view.findViewById(R.id.text_view_enquiry_nos);
        registrationNos = (TextView) view.findViewById(R.id.text_view_registration_nos);
        dropoutNos = (TextView) view.findViewById(R.id.dropout_nos);
        balanceAmount = (TextView) view.findViewById(R.id.balance_amount);
        totalKitOutstanding = view.findViewById(R.id.textview_total_kit);
        totalOutStandingKitAmount = view.findViewById(R.id.textview_total_kit_outstanding);

        rewardPointsText = view.findViewById(R.id.reward_points_text);


        invoiceCardView = (CardView) view.findViewById(R.id.cardview_invoice);
        poCardView = (CardView) view.findViewById(R.id.cardview_po);

        // requireNonNull throws while no activity is attached; the drawer lives in the activity
        // layout, which is why getActivity is used here.
        navigationView = Objects.requireNonNull(getActivity()).findViewById(R.id.nav_view);

        outstandingAmountLayout = (LinearLayout) view.findViewById(R.id.outstanding_amount_layout);
        activeStudentLayout = (LinearLayout) view.findViewById(R.id.layout_active_students);

        enquiryCardview = (CardView) view.findViewById(R.id.cardview_enquiry);
        registerCardView = (CardView) view.findViewById(R.id.cardview_registration);
        dropoutsCardview = (CardView) view.findViewById(R.id.cardview_dropout);
        swipeContainer=(SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        scrollView = (ScrollView)view.findViewById(R.id.scrollView);

        invoiceDueLayout = (LinearLayout)view.findViewById(R.id.invoice_due_process_layout);
        // Taps on the invoice-due and receipt layouts are routed to this fragment's onClick.
        invoiceDueLayout.setOnClickListener(this);
        receiptUpdatedLayout =  (LinearLayout)view.findViewById(R.id.po_due_layout);
        receiptUpdatedLayout.setOnClickListener(this);

        // Each entry of month_list needs at least three characters, or the substring call below
        // throws StringIndexOutOfBoundsException.
        String[] monthArray = context.getResources().getStringArray(R.array.month_list);
        String month = monthArray[currentMonth].substring(0,3);

        ((DashboardActivity) context).setActionBarTitle(titleValue);

        // Get Current Month and Year values from Calendar Instance
        final Calendar calendar = Calendar.getInstance();
        // Taken from a fresh calendar, so currentYear and currentMonth reflect when the view is
        // created, not when the object was constructed.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        // Build from date and end date of the month, then perform an api call
        Calendar cDisplay =  Calendar.getInstance();
        // Moves the calendar to the first day of its month, then (two lines down) to the last. In
        // a 30-day month the range is 01/MM/yyyy to 30/MM/yyyy.
        cDisplay.set(Calendar.DAY_OF_MONTH,cDisplay.getActualMinimum(Calendar.DAY_OF_MONTH));
        String fromDateDisp = date.format(cDisplay.getTime());
        cDisplay.set(Calendar.DAY_OF_MONTH,cDisplay.getActualMaximum(Calendar.DAY_OF_MONTH));
        String toDateDisp= date.format(cDisplay.getTime());
        // The first load uses the calendar month, because the filter spinners get their adapters
        // only further down.
        apiServiceCall(fromDateDisp, toDateDisp);

        layoutBarchart = (ConstraintLayout) view.findViewById(R.id.layout_bar_chart_main);
        showBarChartImage = (LinearLayout)view.findViewById(R.id.imageview_show_barchart);
        showBarChartImage.setOnClickListener(this);
        hideBarChartImage = (ImageView)view.findViewById(R.id.image_view_hide_bar_chart);
        hideBarChartImage.setOnClickListener(this);

        // Four icons, matched by index with shortMenuTitleResource. The title array from resources
        // must have the same count and order.
        shortMenuImageResource = new int[]{R.drawable.enquiry_icon, R.drawable.add_student_icon,R.drawable.purchase_order_icon,R.drawable.invoice_icon};
        shortMenuTitleResource = new String[4];
        // Replaces the four-slot array made on the line above with the resource array, whatever
        // its length.
        shortMenuTitleResource = getResources().getStringArray(R.array.short_menu_title_list);

        // Touch is turned off, so the chart neither pans nor zooms. A value limit of 2000 keeps
        // the value labels above the few bars drawn.
        barChart = view.findViewById(R.id.barchart_dashboard);
        barChart.setOnClickListener(this);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDescription(null);
        barChart.setMaxVisibleValueCount(2000);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(false);

        // Same static setup as barChart, applied to the leads chart.
        leadBarChart = view.findViewById(R.id.leadBarchart_dashboard);
        leadBarChart.setOnClickListener(this);
        leadBarChart.setDrawBarShadow(false);
        leadBarChart.setDrawValueAboveBar(true);
        leadBarChart.setDescription(null);
        leadBarChart.setMaxVisibleValueCount(2000);
        leadBarChart.setPinchZoom(false);
        leadBarChart.setDrawGridBackground(false);
        leadBarChart.setTouchEnabled(false);


        // Set dialog parameters
        monthYearPickerDialog = new Dialog(context);
        // Dialog content comes from layout_month_and_year. spinnerMonth, inputTextMonthYear and
        // the two buttons are found inside it, not in the fragment view.
        monthYearPickerDialog.setContentView(R.layout.layout_month_and_year);
        monthYearPickerDialog.setTitle("Month and Year Picker");
        monthYearPickerDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));

        // Touches outside the dialog do not close it.
        monthYearPickerDialog.setCanceledOnTouchOutside(false);

        // Month Filter Spinner Initialization
        monthFilterSpinner =(Spinner) view.findViewById(R.id.spinner_filter_month);
        // Initialize Spinner Filter for Year
        yearFilterSpinner = (Spinner) view.findViewById(R.id.spinner_filter_year);

        // Set Current month of the cuurent year in the spinner of drop down
        currentYearMonths(maxMonth);

        // Year list of 2 added to the spinner drop down
        String[] valueYearArr = {String.valueOf(maxYear), String.valueOf(maxYear-1)};
        ArrayAdapter<String> yearFilterSpinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_custom_white_text, R.id.textView, valueYearArr);
        yearFilterSpinnerAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        // Uses spinner_custom_white_text for the closed spinner and spinner_text_width for
        // drop-down rows; the month spinner uses the same pair.
        yearFilterSpinner.setAdapter(yearFilterSpinnerAdapter);

        // Selected Default Position
        yearFilterSpinner.setSelection(0, false);


        // Initialize Spinner Adapter for Month Filter
        monthListSpinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_custom_white_text, R.id.textView, context.getResources().getStringArray(R.array.month_list));
        monthListSpinnerAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        monthFilterSpinner.setAdapter(monthListSpinnerAdapter);

        // Selected default position of the month
        monthFilterSpinner.setSelection(maxMonth, false);

        // Reads both spinners' selected items for its axis label, so it must stay after the
        // adapters and selections above.
        buildLeadsBarChart();

        // The host must be an AppCompatActivity for this cast.
        fm = ((AppCompatActivity) context).getSupportFragmentManager();

        // Branches on the exact English title text, so the entries of short_menu_title_list must
        // read exactly "Payment update", "Enquiry", "Purchase order" or "Registration". A title
        // matching none of them does nothing.
        DashboardShortMenuRecyclerViewAdapter.ItemClickListener itemClickListener = (v, position) -> {
            FragmentTransaction ft = fm.beginTransaction();
            Menu menu;
            MenuItem menuItem;
            SpannableString s;

            // Captures the first drawer item's title before switching, so its styling can be
            // stripped once the new item is checked.
            menu = navigationView.getMenu();
            menuItem = menu.getItem(0);
            s = new SpannableString(menuItem.getTitle());

            // Passes index 4 to fragmentTransactionOnClick, which clears item 4 and bolds the
            // invoice item. The lines after it then clear item 0 and bold the checked item again.
            if (v.getText().equals("Payment update")) {
                InvoiceFragment invoice = new InvoiceFragment();
                fragmentTransactionOnClick(R.id.invoice, invoice,4);

                // Removing every CharacterStyle span undoes a bold applied by an earlier
                // selection.
                CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
                for (CharacterStyle characterStyle : characterStyles) {
                    s.removeSpan(characterStyle);
                }

                // reset title
                menuItem.setTitle(s);

                // Looks the checked item up again, because fragmentTransactionOnClick has just
                // changed it.
                menu = navigationView.getMenu();
                menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
                s = new SpannableString(menuItem.getTitle());
                s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                        s.length(), 0);

                // Set new title to the MenuItem
                menuItem.setTitle(s);
            } else if(v.getText().equals("Enquiry")) {
                // Must precede the getCheckedItem lookup below, so the bold style lands on the
                // enquiry entry.
                navigationView.setCheckedItem(R.id.enquiry);
                EnquiryFragment enquiry = new EnquiryFragment();
                // Passes spinner positions, not texts: month 0 to 11 and year 0 (current) or 1
                // (previous).
                enquiry.filterMonth= monthFilterSpinner.getSelectedItemPosition();
                enquiry.filterYear= yearFilterSpinner.getSelectedItemPosition();
                // Replaced directly through fm instead of fragmentTransactionOnClick, so the
                // styling steps follow inline.
                ft.replace(R.id.frame_placeholder, enquiry);
                ft.commit();

                CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
                for (CharacterStyle characterStyle : characterStyles) {
                    s.removeSpan(characterStyle);
                }

                // reset title
                menuItem.setTitle(s);

                menu = navigationView.getMenu();
                menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
                s = new SpannableString(menuItem.getTitle());
                s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                        s.length(), 0);

                // Set new title to the MenuItem
                menuItem.setTitle(s);
            } else if(v.getText().equals("Purchase order")) {
                // Purchase orders get no month or year filter.
                navigationView.setCheckedItem(R.id.purchase_order);
                PurchaseOrderFragment purchaseOrder = new PurchaseOrderFragment();
                ft.replace(R.id.frame_placeholder, purchaseOrder);
                ft.commit();

                CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
                for (CharacterStyle characterStyle : characterStyles) {
                    s.removeSpan(characterStyle);
                }

                // reset title
                menuItem.setTitle(s);

                menu = navigationView.getMenu();
                menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
                s = new SpannableString(menuItem.getTitle());
                s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                        s.length(), 0);

                // Set new title to the MenuItem
                menuItem.setTitle(s);
            } else if(v.getText().equals("Registration")) {
                // Same flow as the enquiry branch, plus a type string that makes the fragment list
                // registrations.
                navigationView.setCheckedItem(R.id.registration);
                RegisteredAndDropoutsFragment registred = new RegisteredAndDropoutsFragment();
                registred.filterMonth= monthFilterSpinner.getSelectedItemPosition();
                registred.filterYear= yearFilterSpinner.getSelectedItemPosition();
                registred.type = "Registered";
                ft.replace(R.id.frame_placeholder, registred);
                ft.commit();

                CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
                for (CharacterStyle characterStyle : characterStyles) {
                    s.removeSpan(characterStyle);
                }

                // reset title
                menuItem.setTitle(s);

                menu = navigationView.getMenu();
                menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
                s = new SpannableString(menuItem.getTitle());
                s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                        s.length(), 0);

                // Set new title to the MenuItem
                menuItem.setTitle(s);
            }
        };

        // Set Layout Manager to the RecuclerView
        shortMenuRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));

        // Set Recyclerview horizontal with image and title
        DashboardShortMenuRecyclerViewAdapter dashboardShortMenuRecyclerViewAdapter = new DashboardShortMenuRecyclerViewAdapter(context, shortMenuImageResource, shortMenuTitleResource, navigationView, itemClickListener);
        // The adapter gets navigationView as well as the click listener.
        shortMenuRecyclerView.setAdapter(dashboardShortMenuRecyclerViewAdapter);

        // Initialize month and year filter view components
        spinnerMonth = (Spinner) monthYearPickerDialog.findViewById(R.id.spinner_month);

        // Set action triggers on all Month and Year picker layout objects

        inputTextMonthYear = (TextInputEditText)monthYearPickerDialog.findViewById(R.id.inputText_month_year);

        okMonthYear = (MaterialButton)monthYearPickerDialog.findViewById(R.id.submit);
        // Submit and cancel share this fragment's onClick.
        okMonthYear.setOnClickListener(this);

        cancelMonthYear = (MaterialButton)monthYearPickerDialog.findViewById(R.id.cancel);
        cancelMonthYear.setOnClickListener(this);

        // Any change of month reloads the dashboard for the chosen month and year.
        monthFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Goes through monthYearWiseDashboardApi, which turns both spinner positions into
                // a date range.
                monthYearWiseDashboardApi();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // An empty selection leaves the shown data as it is.
                return;
            }
        });

        // Year changes reload in the same way, combining the new year with the current month
        // position.
        yearFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                monthYearWiseDashboardApi();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        outstandingAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceFragment invoice = new InvoiceFragment();
                // Index 0 is the drawer item whose title styling is cleared before the invoice
                // item is bolded.
                fragmentTransactionOnClick(R.id.invoice, invoice,0);
            }
        });

        activeStudentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchFragment batchFragment = new BatchFragment();
                // Opens the batch list and moves the drawer highlight to the batch entry.
                fragmentTransactionOnClick(R.id.batch, batchFragment,0);
            }
        });

        enquiryCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnquiryFragment enquiry = new EnquiryFragment();
                enquiry.filterMonth= monthFilterSpinner.getSelectedItemPosition();
                enquiry.filterYear= yearFilterSpinner.getSelectedItemPosition();
                // Passes the current filter positions so the enquiry list opens on the same month
                // and year.
                fragmentTransactionOnClick(R.id.enquiry, enquiry,0);
            }
        });

        registerCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisteredAndDropoutsFragment registred = new RegisteredAndDropoutsFragment();
                registred.filterMonth= monthFilterSpinner.getSelectedItemPosition();
                registred.filterYear= yearFilterSpinner.getSelectedItemPosition();
                // The type string chooses the registered list; the dropout card below uses the
                // same fragment class with "Dropouts".
                registred.type = "Registered";
                fragmentTransactionOnClick(R.id.registration, registred,0);
            }
        });


        dropoutsCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisteredAndDropoutsFragment registred = new RegisteredAndDropoutsFragment();
                registred.filterMonth= monthFilterSpinner.getSelectedItemPosition();
                registred.filterYear= yearFilterSpinner.getSelectedItemPosition();
                // Shares the registration drawer entry with the registered card; only the type
                // differs.
                registred.type = "Dropouts";
                fragmentTransactionOnClick(R.id.registration, registred,0);
            }
        });


        // Refreshes when online. Offline, it stops the spinner at once and shows the connection
        // toast; after a load, hideProgressBar stops it.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //Check internet connection
                if (checkInternet()) {
                    // Reloads using the spinner selection, not the calendar month used at
                    // start-up.
                    monthYearWiseDashboardApi();
                } else {
                    swipeContainer.setRefreshing(false);
                    responseValidateError();
                }

            }
        });


        //Scroll view touch listener
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY()==0)
                    swipeContainer.setEnabled(true);
                else
                    swipeContainer.setEnabled(false);
            }
        };

        // When the scroll view leaves the window, the scroll listener is removed from that view's
        // observer.
        scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            }
        });

        //scroll view others
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Registered lazily on the first touch. When the held observer is no longer alive, the
            // listener moves to the view's current observer.
            private ViewTreeObserver observer;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (observer == null) {
                    observer = scrollView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                } else if (!observer.isAlive()) {
                    observer.removeOnScrollChangedListener(onScrollChangedListener);
                    observer = scrollView.getViewTreeObserver();
                    observer.addOnScrollChangedListener(onScrollChangedListener);
                }

                // Returning false leaves the touch to the ScrollView itself, so scrolling still
                // works.
                return false;
            }
        });

        // The kit layout opens the follow-up list.
        RelativeLayout totalKitLayout = view.findViewById(R.id.total_kit_layout);
        totalKitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowUpFragment followUpFragment = new FollowUpFragment();
                fragmentTransactionOnClick(R.id.follow_up, followUpFragment,0);
            }
        });
    }

    /**
     * Builds the dialog without showing it. setCancelable(false) means back presses and outside
     * taps do not close it, so only the two buttons dismiss it.
     */
    private void performAppUpdateDialog() {
        appUpdateDialog = new Dialog(context);
        appUpdateDialog.setContentView(R.layout.layout_update_app);
        // getWindow can return null; the transparent background is applied only when a window
        // exists.
        if (appUpdateDialog.getWindow() != null) {
            appUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The message text is set later by versionSuccess, depending on the expiry date.
        textVersionExpiryMessage = (TextView) appUpdateDialog.findViewById(R.id.text_version_expiry_date);

        appUpdateDialog.setCancelable(false);

        buttonUpdateNow = (MaterialButton) appUpdateDialog.findViewById(R.id.button_update_now);
        buttonUpdateNow.setOnClickListener(this);

        buttonUpdateLater = (MaterialButton) appUpdateDialog.findViewById(R.id.button_update_later);
        buttonUpdateLater.setOnClickListener(this);

    }

    /**
     * Opens the store URL from R.string.url_app_playstore. setPackage limits the view intent to
     * that one package instead of offering a chooser.
     */
    private void performUpdateNowAction() {
        Intent appLink = new Intent(Intent.ACTION_VIEW);
        appLink.setData(Uri.parse(getString(R.string.url_app_playstore)));
        appLink.setPackage("com.android.vending");
        startActivity(appLink);
    }

    /**
     * Called only from HomeResponseSuccess, after buildContent. The x-axis label is read from the
     * spinners at response time, e.g. "Mar-" followed by the selected year. The three counts form
     * one group of bars.
     */
    public void buildBarchart(HomeResponseModel response) {
        List<String> leadVsEnquiryVsRegistration = new ArrayList<>();
        String leadVsEnquiryVsRegistrationValue = monthFilterSpinner.getSelectedItem().toString()+"-"+yearFilterSpinner.getSelectedItem().toString();
        leadVsEnquiryVsRegistration.add(leadVsEnquiryVsRegistrationValue);
        ArrayList<BarEntry> enquiries = new ArrayList<>();
        ArrayList<BarEntry> registrations = new ArrayList<>();
        ArrayList<BarEntry> dropouts = new ArrayList<>();

        // Value for calculating y axis Maximum value
        int maxOutOfEnquiryRegistrationDropouts = 0;
        // Fetching values from the Response Object

        int enquiry  = response.getResponseData().getLclEnquiryStudentCount();
        int registration= response.getResponseData().getLclRegistrationStudentCount();
        int dropout = response.getResponseData().getLclDropOutStudentCount();

        //Compare values of enquiry,registration and dropout
        if (enquiry  > registration){
            maxOutOfEnquiryRegistrationDropouts = enquiry ;
        } else {
            maxOutOfEnquiryRegistrationDropouts = registration;
        }
        if (maxOutOfEnquiryRegistrationDropouts > dropout){
            maxOutOfEnquiryRegistrationDropouts = maxOutOfEnquiryRegistrationDropouts;
        } else{
            maxOutOfEnquiryRegistrationDropouts = dropout;
        }
        // Set values to enquiry barchart
        enquiries.add(new BarEntry(1, enquiry ));
        registrations.add(new BarEntry(1, registration));
        dropouts.add(new BarEntry(1,dropout));

        // Set the barchart parameters
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(10f);
        legend.setXOffset(0f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(12f);


         BarDataSet set1, set2,set3;
        // Each data set holds one bar; its label appears in the legend.
        set1 = new BarDataSet(enquiries, "Enquiry");
        set1.setColor(context.getResources().getColor(R.color.white));
        set1.setValueTextColor(context.getResources().getColor(R.color.white));
        set1.setValueTextSize(12f);

        set2 = new BarDataSet(registrations, "Registration");
        set2.setColor(context.getResources().getColor(R.color.color_logo));
        set2.setValueTextColor(context.getResources().getColor(R.color.white));
        set2.setValueTextSize(12f);

        set3 = new BarDataSet(dropouts, "Dropouts");
        set3.setColor(context.getResources().getColor(R.color.red));
        set3.setValueTextColor(context.getResources().getColor(R.color.white));
        set3.setValueTextSize(12f);

        BarData enquiryData = new BarData(set1, set2,set3);
        // LargeValueFormatter shortens large values, e.g. 1500 becomes 1.5k.
        enquiryData.setValueFormatter(new LargeValueFormatter());
        barChart.setData(enquiryData);
        // Group width is sets × (bar width + bar space) + group space = 3 × (0.28 + 0.03) + 0.07 =
        // 1.0. The x-axis therefore runs from 0 to 1, and groupBars starts the group at 0.
        barChart.getBarData().setBarWidth(0.28f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.07f, 0.03f) * 1);
        barChart.groupBars(0, 0.07f, 0.03f);
        ((BarData) barChart.getData()).setHighlightEnabled(false);
        // Redraws with the new data; the axis settings below apply on the chart's next draw.
        barChart.invalidate();

        // Set parameters to X value axis on the BarChart
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setGranularityEnabled(true);
        // Centering places the single label under the middle of the group, not under its left
        // edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        // Sets the maximum to 1, which equals the group width computed above.
        xAxis.setAxisMaximum(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter maps index 0 to the "Month-Year" text; no other index has a label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(leadVsEnquiryVsRegistration));
        barChart.getAxisRight().setEnabled(false);

        // Set parameters to Y value axis on the BarChart
        YAxis left = barChart.getAxisLeft();
        left.setValueFormatter(new LargeValueFormatter());
        left.setDrawGridLines(true);
        left.setSpaceTop(35f);
        left.setAxisMinimum(0f);
        // Forcing seven labels gives six equal steps from 0 to the axis maximum.
        left.setLabelCount(7,true);

        // Round the y axis maximum up so the 7 labels stay whole numbers
        int value = maxOutOfEnquiryRegistrationDropouts;
        int remainder = (value + 2) % 6;
        value = (value + 2) + (6 - remainder);
        // For counts of 0 or more, the computed value is at least 6. Only a negative count can
        // fall to this branch.
        if(value < 6){
            left.setAxisMaximum(6f);
        } else {
            left.setAxisMaximum(value);
        }

        barChart.getXAxis().setTextColor(context.getResources().getColor(R.color.white));
        barChart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.white));
        barChart.getLegend().setTextColor(context.getResources().getColor(R.color.white));

    }

    /**
     * Called only from onViewCreated. The eight counts are fixed numbers declared below, and the x
     * label comes from the spinner selection at that moment; dashboard responses do not update
     * this chart.
     */
    public void buildLeadsBarChart() {
        List<String> leadsXAsis = new ArrayList<>();
        String leadVsEnquiryVsRegistrationValue = monthFilterSpinner.getSelectedItem().toString()+"-"+yearFilterSpinner.getSelectedItem().toString();
        leadsXAsis.add(leadVsEnquiryVsRegistrationValue);
        ArrayList<BarEntry> noOfLeads = new ArrayList<>();
        ArrayList<BarEntry> noOfLeadsUpdatedWithInHours = new ArrayList<>();
        ArrayList<BarEntry> totalLeadsUpdated = new ArrayList<>();
        ArrayList<BarEntry> dncLeads = new ArrayList<>();
        ArrayList<BarEntry> activeLeads = new ArrayList<>();
        ArrayList<BarEntry> leadsAttendedContest = new ArrayList<>();
        ArrayList<BarEntry> leadsAttendedWorkshop = new ArrayList<>();
        ArrayList<BarEntry> leadsConvertedAdmission = new ArrayList<>();

        // Fixed counts for the eight series; the largest is 20.
        int leadsCount = 20;
        int leadsUpdatedWithInHours = 5;
        int totalLeadsUpdatedDropouts = 10;
        int dncLeadsCount = 5;
        int activeLeadsCount = 15;
        int leadsAttendedContestCount = 10;
        int leadsAttendedWorkshopCount = 10;
        int leadsConvertedAdmissionCount = 3;

        // Set values to leads barchart
        noOfLeads.add(new BarEntry(1, leadsCount));
        noOfLeadsUpdatedWithInHours.add(new BarEntry(1, leadsUpdatedWithInHours));
        totalLeadsUpdated.add(new BarEntry(1, totalLeadsUpdatedDropouts));
        dncLeads.add(new BarEntry(1, dncLeadsCount));
        activeLeads.add(new BarEntry(1, activeLeadsCount));
        leadsAttendedContest.add(new BarEntry(1, leadsAttendedContestCount));
        leadsAttendedWorkshop.add(new BarEntry(1, leadsAttendedWorkshopCount));
        leadsConvertedAdmission.add(new BarEntry(1,leadsConvertedAdmissionCount));

        // Set the barchart parameters
        Legend legend = leadBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYOffset(10f);
        legend.setXOffset(0f);
        legend.setYEntrySpace(0f);
        legend.setTextSize(12f);
        // Word wrap lets the eight long legend labels flow onto several lines instead of running
        // off the chart.
        legend.setWordWrapEnabled(true);
        legend.setFormLineWidth(.1f);


        BarDataSet set1, set2,set3,set4,set5,set6,set7,set8;
        set1 = new BarDataSet(noOfLeads, "No.of Leads");
        set1.setColor(context.getResources().getColor(R.color.white));
        set1.setValueTextColor(context.getResources().getColor(R.color.white));
        set1.setValueTextSize(12f);

        set2 = new BarDataSet(noOfLeadsUpdatedWithInHours, "No.of Leads updated withIn 24 hours");
        set2.setColor(context.getResources().getColor(R.color.color_logo));
        set2.setValueTextColor(context.getResources().getColor(R.color.white));
        set2.setValueTextSize(12f);

        set3 = new BarDataSet(totalLeadsUpdated, "Total No.of Leads updated");
        set3.setColor(context.getResources().getColor(R.color.red));
        set3.setValueTextColor(context.getResources().getColor(R.color.white));
        set3.setValueTextSize(12f);

        set4 = new BarDataSet(dncLeads, "DNC Leads");
        set4.setColor(context.getResources().getColor(R.color.sub_content_1));
        set4.setValueTextColor(context.getResources().getColor(R.color.white));
        set4.setValueTextSize(12f);

        set5 = new BarDataSet(activeLeads, "Active Leads");
        set5.setColor(context.getResources().getColor(R.color.sub_content_2));
        set5.setValueTextColor(context.getResources().getColor(R.color.white));
        set5.setValueTextSize(12f);

        set6  = new BarDataSet(leadsAttendedContest, "Active Leads Attended Contest");
        set6.setColor(context.getResources().getColor(R.color.green));
        set6.setValueTextColor(context.getResources().getColor(R.color.white));
        set6.setValueTextSize(12f);

        set7  = new BarDataSet(leadsAttendedWorkshop, "No.of Leads Attended WorkShop");
        set7.setColor(context.getResources().getColor(R.color.sub_content_4));
        set7.setValueTextColor(context.getResources().getColor(R.color.white));
        set7.setValueTextSize(12f);

        set8  = new BarDataSet(leadsConvertedAdmission, "No.of Leads converted to Admission");
        set8.setColor(context.getResources().getColor(R.color.light_gray));
        set8.setValueTextColor(context.getResources().getColor(R.color.white));
        set8.setValueTextSize(12f);



        BarData leadsData = new BarData(set1, set2,set3,set4,set5,set6,set7,set8);
        leadsData.setValueFormatter(new LargeValueFormatter());
        // setFitBars adds half a bar width to each side of the x range, so edge bars are not cut.
        leadBarChart.setFitBars(true);
        leadBarChart.setData(leadsData);
        leadBarChart.getBarData().setBarWidth(0.10f);
        leadBarChart.getXAxis().setAxisMinimum(0);
        // Group width is 8 × (0.10 + 0.02) + 0.07 = 1.03; the x-axis maximum is set to 1 a few
        // lines below.
        leadBarChart.getXAxis().setAxisMaximum(0 + leadBarChart.getBarData().getGroupWidth(0.07f, 0.02f) * 1 );
        leadBarChart.groupBars(0, 0.07f, 0.02f);
        ((BarData) leadBarChart.getData()).setHighlightEnabled(false);
        leadBarChart.invalidate();

        // Set parameters to X value axis on the BarChart
        XAxis xAxis = leadBarChart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        // Replaces the 1.03 computed above with 1.
        xAxis.setAxisMaximum(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(leadsXAsis));
        leadBarChart.getAxisRight().setEnabled(false);

        // Set parameters to Y value axis on the BarChart
        YAxis left = leadBarChart.getAxisLeft();
        left.setValueFormatter(new LargeValueFormatter());
        left.setDrawGridLines(true);
        left.setSpaceTop(35f);
        left.setAxisMinimum(0f);
        left.setLabelCount(7,true);

        // Fixed maximum of 24. Seven forced labels give steps of 4, above the largest fixed count
        // of 20.
        int value = 24;
        left.setAxisMaximum(value);

        leadBarChart.getXAxis().setTextColor(context.getResources().getColor(R.color.white));
        leadBarChart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.white));
        leadBarChart.getLegend().setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Marks drawer item `id` as checked and replaces frame_placeholder with the given fragment. It
     * strips styling from the top-level item at position selectedMenuId, then bolds the checked
     * item. selectedMenuId is a position, not an id, and getItem throws IndexOutOfBoundsException
     * when it is out of range.
     */
    private void fragmentTransactionOnClick(int id, Fragment fragment, int selectedMenuId) {
        Fragment selectedFragment = fragment;
        MenuItem menuItem;
        SpannableString s;
        navigationView.setCheckedItem(id);
        Menu menu = navigationView.getMenu();

        // Get title of index, selectedMenuId
        menuItem = menu.getItem(selectedMenuId);
        s = new SpannableString(menuItem.getTitle());

        // commit schedules the replacement; it runs asynchronously on the main thread.
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_placeholder, selectedFragment);
        ft.commit();

        // Clears bold or any other span left on the item at position selectedMenuId.
        CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
        for (CharacterStyle characterStyle : characterStyles) {
            s.removeSpan(characterStyle);
        }

        // reset title
        menuItem.setTitle(s);

        // set to new font - bold
        menu = navigationView.getMenu();
        // Must come after setCheckedItem above, or the old item would be bolded again.
        menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
        s = new SpannableString(menuItem.getTitle());
        s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                s.length(), 0);

        // Set new title to the MenuItem
        menuItem.setTitle(s);
    }



    /**
     * Parses a dd/MM/yyyy date, moves one month forward, sets day 1, then steps back one day.
     * "01/02/yyyy" becomes the last day of February (28 or 29 by year), and "31/01/yyyy" also
     * lands on that last day. Input in another format throws ParseException.
     */
    public Date getLastDayOfMonth(final String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date dateSelected = formatter.parse(date);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(dateSelected);
        calendar.add(java.util.Calendar.MONTH, 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.add(java.util.Calendar.DATE, -1);

        Date lastDayOfMonth = calendar.getTime();
        return lastDayOfMonth;
    }

    /**
     * Position 1 of the year spinner means the previous year, and the month position is
     * zero-based. Month position 3 with year position 1 gives month 4 of currentYear - 1. From
     * that, the first and last day are built and the dashboard is requested.
     */
    private void monthYearWiseDashboardApi(){
        int monthPosition = monthFilterSpinner.getSelectedItemPosition();
        int yearPosition = yearFilterSpinner.getSelectedItemPosition();
        // To Filter with Year (current or previous)
        int requiredYear = currentYear;
        if (yearPosition == 1)
            requiredYear = requiredYear - 1;
        // To Filter From Month, need a start date and and date
        ConvertDateToString convertDateToString = new ConvertDateToString();
        // The result is parsed as dd/MM/yyyy by getLastDayOfMonth, which throws ParseException for
        // other shapes.
        fromDateFilter = convertDateToString.convertDateToString(requiredYear, monthPosition + 1, 1);
         try {
            // On ParseException, toDateFilter keeps its previous value, which starts as an empty
            // string, and the request below still goes out.
            toDateFilter=date.format(getLastDayOfMonth(fromDateFilter));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Also triggers a fresh version check, since apiServiceCall always sends both requests.
        apiServiceCall(fromDateFilter, toDateFilter);
    }

    /**
     * Applies a pixel-sized AbsoluteSizeSpan to the first occurrence of pathString. If the text is
     * absent, indexOf gives -1, and setSpan throws IndexOutOfBoundsException.
     */
    public void setFontSizeForPath(Spannable s, String pathString, int fontSize)
    {
        String str = s.toString();

        int start = str.indexOf(pathString);
        int end = start + pathString.length();

        s.setSpan(new AbsoluteSizeSpan(fontSize), start, end, 0);
    }

    /**
     * Each call sends two requests: dashboard figures for the range, and the version list. The
     * dashboard uses authorizedToken read in onViewCreated, while the version check re-reads the
     * token stored now.
     */
    private void apiServiceCall(String fromDate, String toDate){

        String token = sharedPreferencesLogin.getString("UserToken","");
        homePresenter.loadData(authorizedToken, centerOrgId, fromDate, toDate);

        // The platform and the "SABG LCL" value are passed to loadVersions unchanged.
        homePresenter.loadVersions(token, "Android", "SABG LCL");

    }

    /**
     * Stores the context for every resource, preference and toast call in the fragment. A host
     * without OnFragmentInteractionListener makes attachment fail with RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onButtonPressed a no-op until the next attach.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the base class tears down the view.
        homePresenter.onStop();
        super.onDestroyView();
    }

    /**
     * Dispatches on view id: chart show and hide toggles, chart tap to enquiries, and the two
     * update-dialog buttons. Any other id falls through every branch and does nothing.
     */
    @Override
    public void onClick(View v) {
        // The show and hide controls are swapped, so exactly one of them is visible after each
        // tap.
        if (v.getId() == showBarChartImage.getId()) {
            barChart.setVisibility(View.VISIBLE);
            showBarChartImage.setVisibility(View.GONE);
            hideBarChartImage.setVisibility(View.VISIBLE);
        } else if (v.getId() == hideBarChartImage.getId()) {
            barChart.setVisibility(View.GONE);
            showBarChartImage.setVisibility(View.VISIBLE);
            hideBarChartImage.setVisibility(View.GONE);
        } else if(v.getId() == barChart.getId()) {
            // Uses getFragmentManager here instead of fm.
            navigationView.setCheckedItem(R.id.enquiry);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame_placeholder, new EnquiryFragment());
            ft.commit();
            Menu menu = navigationView.getMenu();
            // Strips styling from the first drawer item, then bolds the newly checked enquiry
            // item.
            MenuItem menuItem = menu.getItem(0);
            SpannableString s = new SpannableString(menuItem.getTitle());
            CharacterStyle[] characterStyles = s.getSpans(0, s.length(), CharacterStyle.class);
            for (CharacterStyle characterStyle : characterStyles) {
                s.removeSpan(characterStyle);
            }

            // reset title
            menuItem.setTitle(s);

            // set to new font - bold
            menu = navigationView.getMenu();
            menuItem = menu.findItem(navigationView.getCheckedItem().getItemId());
            s = new SpannableString(menuItem.getTitle());
            s.setSpan(new TextAppearanceSpan(context, R.style.TextAppearanceBold), 0,
                    s.length(), 0);

            // Set new title to the MenuItem
            menuItem.setTitle(s);

        } else if (v.getId() == buttonUpdateLater.getId()) {
            // Only reachable while the later button is enabled; versionSuccess disables it for an
            // expired version.
            appUpdateDialog.dismiss();
        } else if (v.getId() == buttonUpdateNow.getId()) {
            // Starts the store first, then closes the dialog.
            performUpdateNowAction();
            appUpdateDialog.dismiss();
        }
    } //onClick

    // On API response success from server end point
    @Override
    public void HomeResponseSuccess(Response<HomeResponseModel> response) {

        // Handles the dashboard result. A missing body or response data is ignored silently. On
        // success, the summary and enquiry chart are rebuilt, then a re-login runs if a session
        // password is held. On failure, the server message is toasted.
        Log.i("RxJava2: Response ", response.toString());
        if (response.body() != null && response.body().getResponseData() != null) {
            Boolean status = response.body().getSuccess();
            String message = response.body().getMessage();
            if(status){
                // buildContent runs before buildBarchart; both read the same body.
                buildContent(response.body());
                buildBarchart(response.body());

                // The password is kept in memory only: after a restart, the token and settings of
                // the last login stay as they are.
                if (SIPUserValidationActivity.sessionPassword == null) return;
                // Re-login sends the stored centerCode and userName with the in-memory password.
                // loginSuccess then rewrites the token and login preferences, on every successful
                // dashboard load while a password is held.
                loginPresenterImplementation = new LoginPresenterImpl(this);
                JsonObject requestBodyObject = new JsonObject();

                requestBodyObject.addProperty("centerCode", sharedPreferencesLogin.getString("centerCode",""));
                requestBodyObject.addProperty("userId", sharedPreferencesLogin.getString("userName",""));
                requestBodyObject.addProperty("passWord", SIPUserValidationActivity.sessionPassword);
                requestBodyObject.addProperty("mobileLogin", true);
                // Serialised with Gson as JSON with the keys centerCode, userId, passWord and
                // mobileLogin.
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));

                loginPresenterImplementation.loadData(requestBody);
            } else {
                // success is false, so the server's message is shown as is.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void versionSuccess(Response<MobileVersionModel> response) {
        // Shows the update dialog when any server entry has a higher version code than the
        // installed one. The expiry date comes from the entry equal to the installed code.
        boolean isUpdateNeeded = false;
        // The success flag arrives as a string and must equal "true".
        if (response != null && response.body() != null &&
                response.isSuccessful() && response.body().getSuccess().equals("true")) {

            String expiryDate = "";

            MobileVersionModel.ResponseData[] responseData = response.body().getResponseData();
            // An empty array means no logo update and no update prompt.
            if (responseData.length > 0) {
                //Check if the Logo image path is provided
                if (responseData[0].getImagePath() != null && !responseData[0].getImagePath().isEmpty()) {
                    //Commit the logo path to the shared preference
                    SharedPreferences.Editor editor = sharedPreferencesLogin.edit();
                    editor.putString("logoUrl", responseData[0].getImagePath());
                    editor.apply();
                }

                //Check if any new Version of app is available
                int newVersionCode = 0;
                // With installed code 5 and server codes 4, 5 and 7: 7 sets isUpdateNeeded and
                // newVersionCode, and the expiry is taken from the entry with 5. A non-numeric
                // code throws NumberFormatException.
                for (MobileVersionModel.ResponseData responseDatum : responseData) {
                    int remoteVersionCode = Integer.parseInt(responseDatum.getVersionCode());
                    if (versionCode < remoteVersionCode) {
                        //New version of app is pending
                        if (remoteVersionCode > newVersionCode) {
                            newVersionCode = remoteVersionCode;
                        }
                        isUpdateNeeded = true;
                    }
                    // When several entries equal the installed code, the last one's expiry wins.
                    if (versionCode == remoteVersionCode) {
                        //Current version of app installed
                        expiryDate = responseDatum.getExpiryDtDisp();
                    }
                }
            }
            if (isUpdateNeeded) {
                if (expiryDate != null && !expiryDate.isEmpty()) {
                    // Expiry dates use dd-MM-yyyy, unlike the dd/MM/yyyy request dates.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

                    //Get current date
                    String todayString = simpleDateFormat.format(new Date());
                    Date expiry = null, today = null;
                    try {
                        expiry = simpleDateFormat.parse(expiryDate);
                        today = simpleDateFormat.parse(todayString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Forced update only when the expiry is strictly before today; on the expiry
                    // day the later button stays enabled. If either parse fails, the non-forced
                    // message is shown.
                    if (expiry != null && today != null && expiry.compareTo(today) < 0) {
                        //The current version of the app is expired. User must compulsory update now
                        buttonUpdateLater.setEnabled(false);
                        String message = "This version of the app has expired, please update the app now.";
                        textVersionExpiryMessage.setText(message);
                    } else {
                        //Give an option to the user to update later
                        buttonUpdateLater.setEnabled(true);
                        String message = "This version of the app will expire on " + expiryDate + ", please update the app at the earliest.";
                        textVersionExpiryMessage.setText(message);
                    }
                    appUpdateDialog.show();
                } else {
                    // A newer version with no known expiry gets the default warning, and later
                    // stays allowed.
                    buttonUpdateLater.setEnabled(true);
                    textVersionExpiryMessage.setText(R.string.warning_version_update_default);
                    appUpdateDialog.show();
                }
            }
        }
    }

    //Build the content for home page of the application
    private void buildContent(HomeResponseModel responseModel) {
        // Fills the summary views from one response. totalOutStandingKitAmount receives the total
        // leads count.
        totalOutStandingKitAmount.setText(String.valueOf(responseModel.getResponseData().getLclTotalLeadsCount()));
        totalActiveStudents.setText(String.valueOf(responseModel.getResponseData().getLclActiveStudentCount()));
        // Both reward values are truncated to int before subtracting. Credit 120.7 and consumed
        // 20.2 show 120 - 20 = 100.
        rewardPointsText.setText(String.valueOf(responseModel.getResponseData().getRedeemPointCredit().intValue() - responseModel.getResponseData().getTotalRedeemPointConsume().intValue()));

        // Stores the untruncated values as strings under rewardPointsCredit and
        // totalRewardPointsConsume.
        SharedPreferences.Editor editor = sharedPreferencesLogin.edit();
        editor.putString("rewardPointsCredit", String.valueOf(responseModel.getResponseData().getRedeemPointCredit()));
        editor.putString("totalRewardPointsConsume", String.valueOf(responseModel.getResponseData().getTotalRedeemPointConsume()));
        editor.apply();

        //Format the amounts with grouping separators
        NumberFormat formatter = new DecimalFormat("#,##,##,###");

        // Total Invoice Amount
        String totalInvoiceAmt = formatter.format(Double.parseDouble(responseModel.getResponseData().getLclTotalInvoiceAmt().toString()));
        totalInvoiceGenerated.setText( currencyCode+" "+totalInvoiceAmt);
        String totalInvoiceNo = String.valueOf(
                responseModel.getResponseData().getLclTotalInvoiceCount());
        // Shows the invoice count with the "Nos: " prefix.
        totalInvoiceNos.setText(("Nos: "+totalInvoiceNo)); //Get number of transactions


        //Total Receipts Amount
        String totalReceiptsAmt = formatter.format(Double.parseDouble(responseModel.getResponseData().getLclTotalReceiptAmt().toString()));
        totalReciptsGenerated.setText(currencyCode+" "+totalReceiptsAmt);
        totalReciptNos.setText("Nos: "+responseModel.getResponseData().getLclTotalReceiptCount());//Get number of transactions


        //Outstanding Amount
        String outstandingAmt = formatter.format(Double.parseDouble(responseModel.getResponseData().getLclOSAmount().toString()));
        outstandingAmount.setText(currencyCode+" "+outstandingAmt);

        // Balance is invoices minus receipts and can be negative: 5000 and 6500 show "-1,500".
        String balanceAmt = formatter.format(responseModel.getResponseData().getLclTotalInvoiceAmt().doubleValue() - responseModel.getResponseData().getLclTotalReceiptAmt().doubleValue());
        balanceAmount.setText(currencyCode+" "+balanceAmt);

        // Each count is an object converted with toString.
        enquiryNos.setText(responseModel.getResponseData().getLclEnquiryStudentCount().toString());
        registrationNos.setText(responseModel.getResponseData().getLclRegistrationStudentCount().toString());
        dropoutNos.setText(responseModel.getResponseData().getLclDropOutStudentCount().toString());


        //SMS counts
        smsBalance.setText(String.valueOf(responseModel.getResponseData().getLclSMSBalCount()));
        String kitAmountOutstanding = formatter.format(Double.parseDouble(responseModel.getResponseData().getCumulativeKitOutstandingAmount().toString()));

    }

    @Override
    public void responseValidateError() {
        // Also used by the swipe-refresh handler when there is no connection.
        Toast.makeText(context, "Please Check Internet Connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // progressBar is null after unbindViews, so both progress callbacks check for it.
        if(progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {

        if(progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }

        // Stops the pull-to-refresh indicator whichever path started the load.
        swipeContainer.setRefreshing(false);

    }

    @Override
    public boolean checkInternet() {
        // Checked by the swipe-refresh handler before reloading.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Logs the throwable and shows a generic network message.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(context, "Network Error, unable to fetch data ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccess(Response<com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel> response) {

        // Stores the results of the silent re-login in the login preferences. The fragment's own
        // fields, such as currencyCode and centerOrgId, keep the values read in onViewCreated.
        Log.i("RxJava2: Response ", response.toString());
        // Captured before branching, so the fallback branch can still show a server message when
        // response data is absent.
        String message = response.body() != null ? response.body().getMessage() : null;
        if (response.body() != null && response.body().getResponseData() != null) {
            Boolean status = response.body().getSuccess();
            String msg = response.body().getMessage();
            if(status){
                String loginName = response.body().getResponseData().getMLoginName();
                String mUserMobileToken = response.body().getResponseData().getMUserMobileToken();
                String lclGstReq = response.body().getResponseData().getLclGstReq();
                String lclState = response.body().getResponseData().getLclState();
                String lclTax3Flag = response.body().getResponseData().getLclTax3Flag();
                String currencyCode = response.body().getResponseData().getCurrencyCode();
                // The invoice flag needs state KERALA (case-insensitive), GST "Y" and tax3 "Y";
                // the PO flag needs the same with GST "N". "Kerala", "N", "Y" gives PO true and
                // invoice false.
                boolean isTax3ReqForInvoice = response.body().getResponseData().getLclState().toUpperCase().equals("KERALA") &&
                        response.body().getResponseData().getLclGstReq().equals("Y") &&
                        response.body().getResponseData().getLclTax3Flag().equals("Y");

                boolean isTax3ReqForPO = response.body().getResponseData().getLclState().toUpperCase().equals("KERALA") &&
                        response.body().getResponseData().getLclGstReq().equals("N") &&
                        response.body().getResponseData().getLclTax3Flag().equals("Y");
                // Program id of the first course. A missing or empty course list, or any
                // exception, leaves it 0.
                Integer programId = 0;
                try {
                    programId = response.body().getResponseData().getArray().get(0).getProgramId();
                } catch(Exception ex){
                    ex.printStackTrace();
                }

                // Get Course Lists and Course Name Lists
                List<LoginAPIResponseModel.CourseListArray> courseListArrays = response.body().getResponseData().getArray();
                // Collects the name of every course, in list order.
                List<String> courseNamesList = new ArrayList<>();
                for (LoginAPIResponseModel.CourseListArray listArray : courseListArrays) {
                    courseNamesList.add(listArray.getCourseName());
                }

                // Shared Preference Manager
                DataConverter dataConverter = new DataConverter();
                // Both lists are turned into strings by DataConverter so they fit in string
                // preferences.
                String courseDetails = dataConverter.fromCourseList(courseListArrays);
                String courseNames = dataConverter.fromCourseNameList(courseNamesList);

                // Local preference handle on the same file as the field, since it uses the same
                // name.
                SharedPreferences sharedPreferencesLogin = context.getSharedPreferences(context.getString(R.string.login), Context.MODE_PRIVATE);
                SharedPreferences.Editor editorLogin = sharedPreferencesLogin.edit();
                int centerId = 0;
                try {
                    // Any exception reading the organisation id leaves 0 stored.
                    centerId = response.body().getResponseData().getMOrgId();
                } catch(Exception ex){
                    ex.printStackTrace();
                }
                editorLogin.putString("LoginName", loginName);
                editorLogin.putString("UserToken",mUserMobileToken);
                editorLogin.putBoolean("IsLoggedIn", true);
                editorLogin.putString("CourseDetails", courseDetails);
                editorLogin.putString("CourseNameList", courseNames);
                editorLogin.putInt("centerOrgId", centerId);
                editorLogin.putInt("programId", programId);

                editorLogin.putString("lclState",lclState);
                editorLogin.putString("lclTax3Flag", lclTax3Flag);
                editorLogin.putString("lclGstReq", lclGstReq);
                editorLogin.putBoolean("isTax3ReqForPO", isTax3ReqForPO);
                editorLogin.putBoolean("isTax3ReqForInvoice", isTax3ReqForInvoice);
                editorLogin.putString("currencyCode", currencyCode);

                // apply writes asynchronously; the values are visible to readers of this
                // preference file at once.
                editorLogin.apply();


            } else {
                // Server rejected the login; its message is shown.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Falls back to a fixed message when the server sent none.
            String msg = message;
            if (msg == null || msg.isEmpty())
                msg = "Network Error, unable to validate user";
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Drops the references to views, the presenter and the month adapter. leadBarChart,
     * swipeContainer and navigationView are kept. Of the methods here, only the progress callbacks
     * check the cleared fields for null.
     */
    public void unbindViews(){
        progressBar = null;
        homePresenter = null;
        shortMenuRecyclerView = null;
        totalActiveStudents = smsBalance = totalInvoiceGenerated = totalReciptsGenerated  =
                totalInvoiceNos = totalReciptNos = outstandingAmount =
                        enquiryNos = registrationNos = dropoutNos = balanceAmount = null;
        invoiceCardView = poCardView = null;
        outstandingAmountLayout = activeStudentLayout = null;
        enquiryCardview = registerCardView = dropoutsCardview = null;
        invoiceDueLayout = receiptUpdatedLayout = null;
        layoutBarchart = null;
        showBarChartImage = null;
        hideBarChartImage = null;
        monthFilterSpinner = yearFilterSpinner = spinnerMonth = null;
        inputTextMonthYear = null;
        okMonthYear = cancelMonthYear = null;
        barChart = null;
        if (monthListSpinnerAdapter != null){
            monthListSpinnerAdapter = null;
        }
    }

    /**
     * month is zero-based. Case n builds a new list of the first n + 1 month abbreviations, so 3
     * gives Jan to Apr. A value outside 0 to 11 leaves the list empty.
     */
    private void currentYearMonths(int month){
        currentYearMonthList = new ArrayList<>();
        switch (month)
        {
            case 0:
            {
                currentYearMonthList.add("Jan");
                break;
            }
            case 1:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                break;
            }
            case 2:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                break;
            }
            case 3:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                break;
            }
            case 4:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                break;
            }
            case 5:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                break;
            }
            case 6:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                break;
            }
            case 7:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");

                break;
            }
            case 8:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");
                currentYearMonthList.add("Sep");
                break;
            }
            case 9:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");
                currentYearMonthList.add("Sep");
                currentYearMonthList.add("Oct");
                break;
            }
            case 10:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");
                currentYearMonthList.add("Sep");
                currentYearMonthList.add("Oct");
                currentYearMonthList.add("Nov");
                break;
            }
            case 11:
            {
                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");
                currentYearMonthList.add("Sep");
                currentYearMonthList.add("Oct");
                currentYearMonthList.add("Nov");
                currentYearMonthList.add("Dec");
                break;
            }

        }
    }


}
