/*
 * Builds and submits a new invoice for a just-registered student. onCreate reads the student,
 * course and dates from the launching intent and login preferences, then asks the presenter for
 * the invoice items, which arrive in invoiceListSuccess and fill the item list. Tapping generate
 * runs storeInvoiceListData, which totals the items, fills the preview dialog and builds the
 * request JSON. Confirming the preview adds the SMS and email flags and posts the JSON through the
 * presenter, whose result lands in setInvoiceGeneratedSuccess. Three date-picker dialogs let the
 * user change the for-month, invoice date and due date before generating.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoiceFollowedByRegistrationGenerateModel;
import com.bridevia.sipacademy.Data.Model.InvoiceGenerateModel;
import com.bridevia.sipacademy.Data.Model.InvoicesItemListModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.InvoiceFollowedByRegistrationItemListAdapter;
import com.bridevia.sipacademy.HelperClasses.POItemsRecyclerViewAdapter;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceFragment;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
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

public class InvoiceGenerateActivity extends AppCompatActivity implements View.OnClickListener,
        InvoiceGenerateContract.InvoiceGenerateView, InvoiceFragment.OnFragmentInteractionListener {

    TextView textViewCourseNamePreview;
    TextView textViewStudentNamePreview;
    TextView textViewFromDatePreview;
    TextView textViewInvoiceDatePreview;
    TextView textViewDueDatePreview;
    TextView textViewGstOrNonGstPreview;
    TextView textViewBasicAmountPreview;
    TextView textViewDiscountPreview;
    TextView textViewInvoiceAmountPreview;
    private TextView textViewTaxAmountPreview;

    /**
     * Stays "No Value" unless the intent carries a "className" extra; the payment dialog's submit
     * button uses it to choose between finishing and opening the dashboard.
     */
    String intentedClassName = "No Value";
    /**
     * Replaced by the up-front value from the item-list response; while it is "N", course items
     * with a quantity above one get multi-month from and to dates in storeInvoiceListData.
     */
    String upFrontFlag = "N";

    private String authorizedToken = "";
    private int centerOrgId = 0;

    String programId = "";
    InvoicesItemListModel invoicesItemListModel;
    InvoiceGeneratePresenterImpl invoiceGeneratePresenter;
    SearchView searchView;
    TextView courseNameTextView;
    TextView studentNameTextView;
    TextView fromDateTextView;
    TextView invoiceDateTextView;
    TextView dueDateTExtView;
    TextView discountAmountWithTax;

    MaterialButton generateButton;
    private MaterialButton cancelButton;
    private MaterialButton previewOkButton;
    private MaterialButton paymentOkButton;
    private MaterialButton paymentCancelButton;
    RecyclerView itemsDataRecyclerView;
    POItemsRecyclerViewAdapter poItemsRecyclerViewAdapter;
    InvoiceFollowedByRegistrationGenerateModel modelForInvoice;
    ImageView editDueDate;
    ImageView editForMonth;
    ImageView editInvoiceDate;
    ImageView filterImage;
    ProgressBar progressBar;

    Dialog invoicePreview;

    AppCompatCheckBox smsNotify;
    AppCompatCheckBox emailNotify;

    Dialog modeOfPaymentDialog;

    JSONObject jsonForGenerateInvoice;

    String courseName;
    String studentName;
    String fromDate;
    String invoiceDate;
    String dueDate;
    String levelName;

    /**
     * Read from login preferences; "Y" hides the discount-with-tax text, and the value is also
     * passed to the item adapter.
     */
    String lclGstRequired = "";
    /**
     * When true, each item's third tax amount is added to the invoice tax total.
     */
    boolean tax3Req;

    /**
     * Required intent extra: onCreate and storeInvoiceListData read the student, course and level
     * ids from its response data.
     */
    RegisterResponseModel registerResponseModel;

    String[] dummyArray = {"Display Stand", "CI Bag", "Student Application Form", "Car Sticker", "CI Form", "Envelope", "Advance Level Kit 1", "Advance Level Kit 2",
    "Advance Level Kit 3"};

    List<InvoicesItemListModel.ItemCourseList> itemCourseList;

    Dialog datePickerFromDateDialog;
    Dialog datePickerInvoiceDateDialog;
    Dialog datePickerDueDateDialog;

    /**
     * Captured once when the activity is built, so all three pickers start on the day the screen
     * opened.
     */
    final Calendar c = Calendar.getInstance();
    DatePicker datePickerFromDate;
    DatePicker datePickerInvoiceDate;
    DatePicker datePickerDueDate;
    boolean isFromDateDialogShowing = false;
    boolean isDueDateDialogShowing = false;
    boolean isInvoiceDialogShowing = false;
    /**
     * Calendar.MONTH is zero-based, so maxMonth is 0 for January; onCreate adds one before sending
     * the month number to the presenter.
     */
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DAY_OF_MONTH);


    /**
     * A zero year means the for-month has not been picked yet; the month is stored one-based, so a
     * picker month of 0 is kept as 1.
     */
    int monthFromDate =0;
    int yearFromDate =0;
    int dayOfMonthValueFromDate =0;
    // for due date
    int monthDueDate =0;
    int yearDueDate =0;
    int dayOfMonthValueDueDate =0;
    // for invoice
    int monthInvoiceDate =0;
    int yearInvoiceDate =0;
    int dayOfMonthInvoiceDate =0;
    /**
     * Null until the item list arrives; storeInvoiceListData reads the edited item values from it.
     */
    InvoiceFollowedByRegistrationItemListAdapter invoiceFollowedByRegistrationItemListAdapter;
    String[] registrationKit;
    JSONArray dummyData;

    /**
     * Upper-case full month names indexed from zero, used to turn a month number into a name.
     */
    String[] monthList;
    POListModel modelForPOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each extra is read only when the intent has extras, so missing ones leave the fields
        // null or at their defaults.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_generate);

        Bundle bundle = getIntent().getExtras();

        if(bundle!=null)
            courseName = bundle.getString("Course Name");
        if(bundle!=null)
            studentName = bundle.getString("Student Name");
        if(bundle!=null)
            fromDate = bundle.getString("FromDate");
        if(bundle!=null)
            invoiceDate = bundle.getString("InvoiceDate");
        if(bundle!=null)
            dueDate = bundle.getString("DueDate");
        if(bundle != null && bundle.containsKey("className"))
            intentedClassName = bundle.getString("className");
        if(bundle != null && bundle.containsKey("levelName"))
            levelName = bundle.getString("levelName");
        if(bundle != null && bundle.containsKey("registerResponseModel"))
            registerResponseModel = (RegisterResponseModel) bundle.get("registerResponseModel");

        // Presenter calls come back to this activity through the InvoiceGenerateView methods
        // below.
        invoiceGeneratePresenter = new InvoiceGeneratePresenterImpl(this);

        // Token, center id, program id and tax settings come from the login preferences, with
        // empty or zero defaults when absent.
        SharedPreferences sp=getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sp.getInt("centerOrgId", 0);
        authorizedToken = sp.getString("UserToken", "");

        lclGstRequired = sp.getString("lclGstReq", "");
        programId = String.valueOf(sp.getInt("programId", 0));
        tax3Req = sp.getBoolean("isTax3ReqForInvoice",false);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Invoice And Payments");
        actionBar.setDisplayHomeAsUpEnabled(true);


        // The array is replaced by the string resource on the next line.
        registrationKit = new String[3];
        registrationKit = getResources().getStringArray(R.array.student_register_invoice_items);

        // Must run before the picker setup below, because it creates the dialogs and finds the
        // DatePickers used there.
        bindViews();

        // The listener fires on every change of the picker's date, so the first change stores the
        // choice and closes the dialog. Only month and year are kept in fromDate, unpadded:
        // picking a day in month index 2 gives "3/" plus the year.
        datePickerFromDate.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueFromDate = dayOfMonth;
            monthFromDate = monthOfYear + 1;
            yearFromDate = year;
            StringBuilder selectedMonthAndYear = new StringBuilder();
            selectedMonthAndYear.append("For Month: ")
                    .append(monthFromDate)
                    .append("/")
                    .append(yearFromDate);
            fromDateTextView.setText(selectedMonthAndYear);
            fromDate = String.valueOf(monthFromDate) + "/" + String.valueOf(yearFromDate);
            isFromDateDialogShowing = false;
            datePickerFromDateDialog.dismiss();
        });

        // Stores the chosen due date as the string ConvertDateToString builds from the one-based
        // month, and shows it with a "Due Date:" label.
        datePickerDueDate.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueDueDate = dayOfMonth;
            monthDueDate = monthOfYear + 1;
            yearDueDate = year;
            String selectedDate = new ConvertDateToString().convertDateToString(yearDueDate, monthDueDate, dayOfMonthValueDueDate);
            StringBuilder selectedMonthAndYear = new StringBuilder();
            selectedMonthAndYear.append("Due Date: ")
                    .append(selectedDate);
            dueDateTExtView.setText(selectedMonthAndYear);
            dueDate = selectedDate;
            isDueDateDialogShowing = false;
            datePickerDueDateDialog.dismiss();
        });

        // Same flow as the due date picker, but it sets invoiceDate and its label.
        datePickerInvoiceDate.init(maxYear, maxMonth, maxDay, (datePicker, year, monthOfYear, dayOfMonth) -> {
            dayOfMonthInvoiceDate = dayOfMonth;
            monthInvoiceDate = monthOfYear + 1;
            yearInvoiceDate = year;
            String selectedDate = new ConvertDateToString().convertDateToString(yearInvoiceDate, monthInvoiceDate, dayOfMonthInvoiceDate);
            StringBuilder selectedMonthAndYear = new StringBuilder();
            selectedMonthAndYear.append("Invoice Date: ")
                    .append(selectedDate);
            invoiceDateTextView.setText(selectedMonthAndYear);
            invoiceDate = selectedDate;
            isInvoiceDialogShowing = false;
            datePickerInvoiceDateDialog.dismiss();
        });


        // These first labels show the raw intent values, which may be null; the pickers overwrite
        // them later.
        courseNameTextView.setText("Course Name: "+courseName);
        studentNameTextView.setText("Student Name: "+studentName);
        fromDateTextView.setText("For Month: "+fromDate);
        invoiceDateTextView.setText("Invoice Date: "+ invoiceDate);
        dueDateTExtView.setText("Due Date: "+ dueDate);

        modelForPOList = new POListModel();

        modelForInvoice = new InvoiceFollowedByRegistrationGenerateModel();

        monthList  = getResources().getStringArray(R.array.month_full_name_caps);
        // maxMonth is zero-based and so indexes the month-name array directly, while the presenter
        // gets maxMonth+1 as the month number.
        String month = monthList[maxMonth];

        // Starts the item-list request for the current month; the result arrives in
        // invoiceListSuccess, or in responseError or responseValidateError.
        invoiceGeneratePresenter.loadData(authorizedToken, registerResponseModel.getResponseData().getStudentId(),
                month, maxMonth+1,
                registerResponseModel.getResponseData().getCourseId(),
                dueDate,
                registerResponseModel.getResponseData().getLevelId(),
                courseName, levelName);

        // The preview and payment dialogs were inflated in bindViews, so their buttons can only be
        // looked up after that call.
        previewOkButton = invoicePreview.findViewById(R.id.button_ok);
        cancelButton = invoicePreview.findViewById(R.id.cancel);
        paymentOkButton = modeOfPaymentDialog.findViewById(R.id.submit);
        paymentCancelButton = modeOfPaymentDialog.findViewById(R.id.cancel);

        AppCompatSpinner modeOfPaymentSpinner = modeOfPaymentDialog.findViewById(R.id.spinner_po_filter_payment_mode);
        ArrayAdapter<String> modeOfPaymentAdapter =
                new ArrayAdapter<>(this, R.layout.simple_spinner_item,
                        R.id.textView, getResources().getStringArray(R.array.payment_options));
        modeOfPaymentAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        modeOfPaymentSpinner.setAdapter(modeOfPaymentAdapter);

        TextInputEditText modeOfPaymentNumberEditText = modeOfPaymentDialog.findViewById(R.id.text_input_instrument_number);
        TextInputEditText modeOfPaymentDateEditText = modeOfPaymentDialog.findViewById(R.id.text_input_pick_date);
        TextInputLayout modeOfPaymentNumber = modeOfPaymentDialog.findViewById(R.id.layout_instrument_number);
        TextInputLayout modeOfPaymentDate = modeOfPaymentDialog.findViewById(R.id.layout_pick_date);

        modeOfPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // The selected text decides which inputs are shown: CASH shows only the date,
               // "Select Option" hides both, and any other option shows both fields.
               String paymentOption = modeOfPaymentSpinner.getSelectedItem().toString();

               if(paymentOption.equals("CASH") || paymentOption.equals("Select Option"))
               {
                   if(paymentOption.equals("CASH"))
                   {
                       modeOfPaymentNumber.setVisibility(View.GONE);
                       modeOfPaymentDate.setVisibility(View.VISIBLE);
                   }
                   else {
                       modeOfPaymentNumber.setVisibility(View.GONE);
                       modeOfPaymentDate.setVisibility(View.GONE);
                   }


               }
               else {
                   modeOfPaymentDate.setVisibility(View.VISIBLE);
                   modeOfPaymentNumber.setVisibility(View.VISIBLE);


                   // Only these four options change the hint; any other non-cash option keeps the
                   // hint it had before.
                   if(paymentOption.equals("NEFT") || paymentOption.equals("RTGS"))
                   {
                       modeOfPaymentNumber.setHint("Reference No");
                   }
                   else if(paymentOption.equals("DD") || paymentOption.equals("CHEQUE"))
                   {
                       modeOfPaymentNumber.setHint("Instrument No");
                   }
               }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // All clickable views share this activity's onClick, which tells them apart by view id.
        editForMonth.setOnClickListener(this);
        editDueDate.setOnClickListener(this);
        editInvoiceDate.setOnClickListener(this);
        filterImage.setOnClickListener(this);
        generateButton.setOnClickListener(this);
        previewOkButton.setOnClickListener(this);
        paymentOkButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        paymentCancelButton.setOnClickListener(this);

        if(lclGstRequired.equals("Y")){
            discountAmountWithTax.setVisibility(View.GONE);
        }else{
            discountAmountWithTax.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        invoiceGeneratePresenter.onStop();
        super.onDestroy();
    }

    /**
     * Finds the main layout views and builds the preview, payment and three date-picker dialogs.
     * The preview and payment dialogs cannot be dismissed by touching outside, so they close only
     * through their own buttons.
     */
    public void bindViews()
    {
        searchView = findViewById(R.id.search_view_invoice);
        courseNameTextView = findViewById(R.id.text_view_course_name);
        studentNameTextView = findViewById(R.id.text_view_student_name);
        fromDateTextView = findViewById(R.id.text_view_from_date);
        invoiceDateTextView = findViewById(R.id.text_view_invoice_date);
        dueDateTExtView = findViewById(R.id.text_view_due_date);
        generateButton = findViewById(R.id.button_invoice_generate);
        itemsDataRecyclerView = findViewById(R.id.recycler_view_po_items);
        discountAmountWithTax = findViewById(R.id.text_view_discount_amount_with_tax);
        editDueDate = findViewById(R.id.edit_due_date);
        editForMonth = findViewById(R.id.edit_for_month);
        editInvoiceDate = findViewById(R.id.edit_invoice_date);
        filterImage = findViewById(R.id.imageview_filter);
        progressBar = findViewById(R.id.progressbar);

        invoicePreview = new Dialog(this);
        invoicePreview.setContentView(R.layout.layout_invoice_preview);
        invoicePreview.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        invoicePreview.setCanceledOnTouchOutside(false);
        textViewCourseNamePreview = invoicePreview.findViewById(R.id.text_view_course_name_preview);
        textViewStudentNamePreview = invoicePreview.findViewById(R.id.text_view_student_name_preview);
        textViewFromDatePreview = invoicePreview.findViewById(R.id.text_view_from_date_preview);
        textViewInvoiceDatePreview = invoicePreview.findViewById(R.id.text_view_invoice_date_preview);
        textViewDueDatePreview = invoicePreview.findViewById(R.id.text_view_due_date_preview);
        textViewGstOrNonGstPreview = invoicePreview.findViewById(R.id.text_view_gst_or_non_gst_preview);
        textViewBasicAmountPreview = invoicePreview.findViewById(R.id.text_view_basic_amount_preview);
        textViewDiscountPreview = invoicePreview.findViewById(R.id.text_view_discount_preview);
        textViewInvoiceAmountPreview = invoicePreview.findViewById(R.id.text_view_invoice_amount_preview);
        textViewTaxAmountPreview = invoicePreview.findViewById(R.id.text_view_tax_amount_preview);
        emailNotify = invoicePreview.findViewById(R.id.check_box_email_option);
        smsNotify = invoicePreview.findViewById(R.id.check_box_sms_option);

        modeOfPaymentDialog = new Dialog(this);
        modeOfPaymentDialog.setContentView(R.layout.layout_invoice_mode_of_payment);
        modeOfPaymentDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        modeOfPaymentDialog.setCanceledOnTouchOutside(false);

        // Each picker gets its own dialog built from the same layout, so the three DatePickers
        // found below are separate views even though they share an id.
        datePickerFromDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerFromDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerFromDateDialog.setCanceledOnTouchOutside(false);
        datePickerDueDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerDueDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerDueDateDialog.setCanceledOnTouchOutside(false);
        datePickerInvoiceDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerInvoiceDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerInvoiceDateDialog.setCanceledOnTouchOutside(false);


        datePickerFromDate = (DatePicker)datePickerFromDateDialog.findViewById(R.id.date_picker);
        datePickerDueDate = (DatePicker)datePickerDueDateDialog.findViewById(R.id.date_picker);
        datePickerInvoiceDate = (DatePicker)datePickerInvoiceDateDialog.findViewById(R.id.date_picker);

    }

    // Returns the 28th of the last month covered by the given number of months.
    public String getLastDayOfQuantityMonth(String startDate, int quantity) throws ParseException {
        // Parsing uses the dd/MM/yyyy pattern, and a one-digit month such as the for-month picker
        // writes is still accepted. With a for-month of 5 and a quantity of 3, two months are
        // added, giving the 28th of month 7.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(startDate));
        calendar.add(Calendar.MONTH, quantity - 1);

        // Setting the day after adding months keeps the result in the target month, because the
        // day was already 28 and exists in every month.
        calendar.set(Calendar.DAY_OF_MONTH, 28);
        Date endDate = calendar.getTime();
        return new SimpleDateFormat("dd/MM/yyyy").format(endDate);
    }

    /**
     * Runs when generate is tapped. It sums the adapter's items into basic, discount, tax and
     * invoice totals, adds multi-month dates to course items, fills the preview labels and the
     * invoice model, then builds jsonForGenerateInvoice with the items attached as invoiceDtlList
     * and shows the preview. The preview OK handler sends that JSON, so this method must run
     * first.
     */
    public void storeInvoiceListData()
    {
        SharedPreferences sharedPreferences = this.getSharedPreferences("Invoice", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String oldData_POListJSONArray = sharedPreferences.getString("InvoiceList", "No Value");

        List<InvoicesItemListModel.ItemCourseList> invoiceItemList;

        // Before the item list loads the adapter is null; the catch then falls back to an empty
        // list, and the preview shows zero totals.
        try {
            invoiceItemList = invoiceFollowedByRegistrationItemListAdapter.getItemValues();
        }catch (Exception e){
            invoiceItemList = new ArrayList<>();
            e.printStackTrace();
        }

        BigDecimal totalAmount = BigDecimal.ZERO, invoiceLastPaidAmount = BigDecimal.ZERO
                , invoicePaidAmount = BigDecimal.ZERO, discountAmount = BigDecimal.ZERO, taxAmount = BigDecimal.ZERO, basicAmount = BigDecimal.ZERO, discountAmountWithGst = BigDecimal.ZERO;

        if (invoiceItemList != null && invoiceItemList.size() > 0) {
            Gson gson = new GsonBuilder().create();
            String poJSONArray = gson.toJson(invoiceItemList);

            int position = 0;
            for (InvoicesItemListModel.ItemCourseList invoiceItemModel : invoiceItemList) {


                // The invoice total is the sum of item amounts; discount and tax are summed on
                // their own and are not subtracted or added here.
                totalAmount = totalAmount.add(invoiceItemModel.getItemAmt());
                discountAmount = discountAmount.add(invoiceItemModel.getItemDiscAmt());
                // The first two tax amounts of each item are always included; the third is added
                // below only when tax3Req is set.
                taxAmount = taxAmount.add(invoiceItemModel.getTaxAmt()).add(invoiceItemModel.getTax1Amt());
                discountAmountWithGst = discountAmountWithGst.add(invoiceItemModel.getItemDiscAmtWithGST());


                if(tax3Req){
                    taxAmount = taxAmount.add(invoiceItemModel.getTax2Amt());
                }

                // Basic amount is price times quantity per item; for example a price of 250 with a
                // quantity of 2 adds 500.
                basicAmount = basicAmount.add(invoiceItemModel.getItemPrice().multiply(new BigDecimal(String.valueOf(invoiceItemModel.getQty()))));

                 if (upFrontFlag!= null && upFrontFlag.equals("N")) {
                    if(invoiceItemModel.getItemSrc().equals("COURSE")) {
                        String monthFormat;
                        // Builds a day-month-year start date by putting day 28 before the
                        // "month/year" for-month value.
                        String currentDatePlusOne = "28" + "/" + fromDate;
                        // A course item with zero quantity shows a toast and returns before the
                        // preview is filled, so no invoice can be sent from that attempt.
                        if (invoiceItemModel.getQty() == 0) {
                            Toast.makeText(InvoiceGenerateActivity.this, "Quantity should be greater than 0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (invoiceItemModel.getQty() > 1 && fromDate!= null ) {
                            try {
                                monthFormat = getLastDayOfQuantityMonth(currentDatePlusOne, invoiceItemModel.getQty());
                            } catch (ParseException e) {
                                monthFormat = "";
                                e.printStackTrace();
                            }
                            // position follows the loop index, so this writes to the same item the
                            // loop is reading; items with a quantity of one get no multi-month
                            // dates.
                            invoiceItemList.get(position).setMultipleInvoiceFromDtDisp(currentDatePlusOne);
                            invoiceItemList.get(position).setMultipleInvoiceToDtDisp(monthFormat);
                        }
                    }
                }

                position++;
            }
        } else {
            invoiceItemList = new ArrayList<>();
        }

        // Looks up the course id by matching the course name against the cached login course list;
        // if several match the last one wins, and 0 is kept when none match.
        String courseDetails = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).
                getString("CourseDetails", "No Value");
        List<LoginAPIResponseModel.CourseListArray> courseListArrays = new DataConverter().toCourseList(courseDetails);
        int courseId = 0;
        for (LoginAPIResponseModel.CourseListArray courseListArray : courseListArrays) {
            String courseOrItemName = courseListArray.getCourseName();
            if (courseName.equals(courseOrItemName)) {
                courseId = courseListArray.getCourseId();
            }
        }

        // Half-even rounding to two places, for example 12.345 becomes 12.34 because the kept
        // digit 4 is even.
        BigDecimal taxAmountRounded = taxAmount.setScale(2, BigDecimal.ROUND_HALF_EVEN);

        textViewCourseNamePreview.setText(courseNameTextView.getText());
        textViewStudentNamePreview.setText(studentNameTextView.getText());
        textViewFromDatePreview.setText(fromDateTextView.getText());
        textViewInvoiceDatePreview.setText(invoiceDateTextView.getText());
        textViewDueDatePreview.setText(dueDateTExtView.getText());
        textViewBasicAmountPreview.setText("Basic Amount:"+basicAmount);
        textViewDiscountPreview.setText("Discount Amount:"+discountAmount);
        textViewTaxAmountPreview.setText("Tax Amount:"+taxAmountRounded);
        textViewInvoiceAmountPreview.setText("Invoice Amount:"+totalAmount);

        modelForInvoice.setStudentName(studentName);
        modelForInvoice.setStudentId(String.valueOf(registerResponseModel.getResponseData().getStudentId()));

        // fromDate must start with a month number from 1 to 12, then a slash and the year, as the
        // for-month picker writes it; for "5/…" the name comes from index 4.
        String[] split = fromDate.split("/");
        int incomingMonthId = Integer.valueOf(split[0]);

        String forMonth = monthList[incomingMonthId-1]; //Month Name

        modelForInvoice.setForMonth(forMonth);
        modelForInvoice.setInvoiceForMonthId(incomingMonthId);
        modelForInvoice.setInvoiceForYear((split[1]));

        modelForInvoice.setDueDate(dueDate);
        modelForInvoice.setCourseName(courseName);
        modelForInvoice.setCourseId(String.valueOf(courseId));
        modelForInvoice.setAmountPaid("Unpaid");
        modelForInvoice.setInvoiceDate(invoiceDate);

        // Amounts sent to the server are rounded half-even to whole units, so 100.50 becomes 100
        // and 101.50 becomes 102.
        modelForInvoice.setInvoiceAmt(totalAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN));

        modelForInvoice.setInvoicePaidAmt(invoicePaidAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN));
        modelForInvoice.setInvoiceLastPaidAmt(invoiceLastPaidAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN));
        modelForInvoice.setDiscAmt(discountAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN));
        modelForInvoice.setTaxAmt(taxAmountRounded.setScale(0, BigDecimal.ROUND_HALF_EVEN));
        modelForInvoice.setBasicAmt(basicAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN));
        modelForInvoice.setProgramId(programId);

        // This discount is sent without rounding, unlike the other amounts.
        modelForInvoice.setDiscAmtWithGST(discountAmountWithGst);

        // This second call replaces the "Unpaid" value set above, so the model is sent with
        // "Paid".
        modelForInvoice.setAmountPaid("Paid");

        jsonForGenerateInvoice = modelForInvoice.responsePojo();
        Gson gson = new GsonBuilder().create();
        // Serialized after the loop, so the multi-month from and to dates set above are part of
        // the item JSON.
        String poJSONArray = gson.toJson(invoiceItemList);
        JSONArray jsonArray = new JSONArray();

        // If the Gson text cannot be parsed, the empty array made above is attached instead.
        try {
            jsonArray = new JSONArray(poJSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonForGenerateInvoice.put("invoiceDtlList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The preview is shown only after jsonForGenerateInvoice is filled, so its OK button
        // always has a request body to send.
        invoicePreview.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the action-bar up arrow and the menu home item open the dashboard with the task
        // cleared, so this activity is not kept on the back stack.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        else if (itemId == R.id.home_button){
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Dialog buttons are checked by view id. The preview's cancel button and the payment
        // dialog's cancel button are each compared through their own field.
        if(view.getId() == cancelButton.getId())
        {
            invoicePreview.dismiss();
        }
       else if(view.getId() == paymentCancelButton.getId())
        {
            modeOfPaymentDialog.dismiss();
        }
       else if(view.getId() == paymentOkButton.getId())
        {
             // Without a className extra the activity simply finishes; otherwise the dashboard is
             // opened and this activity stays underneath it.
             if(intentedClassName.equals("No Value")){
                modeOfPaymentDialog.dismiss();
                finish();
            }else{
                Intent studentRegister = new Intent(InvoiceGenerateActivity.this, DashboardActivity.class);
                startActivity(studentRegister);
                modeOfPaymentDialog.dismiss();
            }

        }
       else if(view.getId() == previewOkButton.getId())
        {
            // Adds the notification choices from the preview check boxes to the JSON built by
            // storeInvoiceListData, then posts it. The server result arrives in
            // setInvoiceGeneratedSuccess.
            invoicePreview.dismiss();

            if(jsonForGenerateInvoice!= null)
            {
                if(smsNotify.isChecked()){
                    try {
                        jsonForGenerateInvoice.put("invoiceSmsNotify", "Yes");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        jsonForGenerateInvoice.put("invoiceSmsNotify", "No");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if(emailNotify.isChecked()){
                    try {
                        jsonForGenerateInvoice.put("invoiceEmailNotify", "Yes");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        jsonForGenerateInvoice.put("invoiceEmailNotify", "No");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The JSON text is sent as the body of a UTF-8 JSON request.
            RequestBody requestBody = RequestBody.create(MediaType.parse
                    ("application/json; charset=utf-8"), jsonForGenerateInvoice.toString());

            invoiceGeneratePresenter.setNewInvoiceGenerate(authorizedToken, requestBody);
        }

       else if(view.getId()==generateButton.getId())
        {
            storeInvoiceListData();
        }

      else if(view.getId() == filterImage.getId())
        {

            // Works as a toggle: a visible search box is cleared by submitting an empty query and
            // then hidden. The listeners only consume events and do not filter the list.
            if (searchView.isShown()) {
                searchView.setQuery("", true);
                searchView.setVisibility(View.GONE);
            } else {
                searchView.setVisibility(View.VISIBLE);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        return true;
                    }
                });
                searchView.setOnCloseListener(() -> {
                    searchView.setVisibility(View.GONE);
                    return true;
                });
            }


        }

       else if(view.getId() == editInvoiceDate.getId()) {

            // The isShowing check stops a second tap from reopening a picker that is already open.
            if (datePickerInvoiceDateDialog.isShowing()) {


            } else {
                isInvoiceDialogShowing = true;
                // A zero year means no invoice date has been picked yet, so the picker keeps its
                // starting date; otherwise it reopens on the last choice, with one taken off the
                // stored month because the picker's months start at zero.
                if (yearInvoiceDate != 0) {
                    datePickerInvoiceDate.updateDate(yearInvoiceDate, monthInvoiceDate-1, dayOfMonthInvoiceDate);
                }
                datePickerInvoiceDateDialog.show();


            }
        }

      else  if(view.getId() == editDueDate.getId())
        {
            if (datePickerDueDateDialog.isShowing())
            {

            } else
            {
                // Reopens on the last due date chosen, turning the stored one-based month back
                // into the picker's zero-based month.
                isDueDateDialogShowing = true;
                if (yearDueDate != 0) {
                    datePickerDueDate.updateDate(yearDueDate, monthDueDate-1, dayOfMonthValueDueDate);
                }
                datePickerDueDateDialog.show();
            }
        }
       else if(view.getId() == editForMonth.getId())
        {
            if (datePickerFromDateDialog.isShowing())
            {

            } else
            {
                // Same reopening rule as the other pickers, using the stored for-month.
                isFromDateDialogShowing = true;
                if (yearFromDate != 0) {
                    datePickerFromDate.updateDate(yearFromDate, monthFromDate-1, dayOfMonthValueFromDate);
                }
                datePickerFromDateDialog.show();
            }
        }
    }


    @Override
    public void invoiceListSuccess(Response<InvoicesItemListModel> invoicesItemListModelResponse) {
        Log.i("RxJava2: Response ", invoicesItemListModelResponse.toString());
        if(invoicesItemListModelResponse.body()!= null)
        {
            if(invoicesItemListModelResponse.body().getResponseData()!= null)
            {

              boolean success = invoicesItemListModelResponse.body().getSuccess();
              String message = invoicesItemListModelResponse.body().getMessage();
              if(success)
              {
                  if(invoicesItemListModelResponse.body().getResponseData().getItemCourseList()!= null) {
                      itemCourseList = invoicesItemListModelResponse.body().getResponseData().getItemCourseList();
                      itemsDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                      upFrontFlag = invoicesItemListModelResponse.body().getResponseData().getUpFront();
                      invoiceFollowedByRegistrationItemListAdapter = new InvoiceFollowedByRegistrationItemListAdapter(this,

                              itemCourseList, invoicesItemListModelResponse.body().getResponseData().getUpFront(), tax3Req, lclGstRequired);
                      itemsDataRecyclerView.setAdapter(invoiceFollowedByRegistrationItemListAdapter);
                  }else{
                      // When the list is null no adapter is created, so generate later falls back
                      // to an empty item list.
                      itemCourseList = new ArrayList<>();
                  }

              }
              else
              {
                  Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
              }
            }
        }

    }

    /**
     * Empty implementation of the fragment callback.
     */
    @Override
    public void onFragmentInteraction(String data) {

    }

    @Override
    public void onBackPressed()
    {

        // After the default back handling, the dashboard opens in a cleared task, matching the
        // home buttons.
        super.onBackPressed();
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    /**
     * Empty implementation of the view contract callback for fetched invoice data.
     */
    @Override
    public void getInvoiceGeneratedSuccess(Response<InvoiceGenerateModel> invoiceGenerateModelResponse) {


    }

    @Override
    public void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> commonAPIResponseModelResponse) {
        Log.i("RxJava2: Response ", commonAPIResponseModelResponse.toString());

        if(commonAPIResponseModelResponse.body() != null && commonAPIResponseModelResponse.body().getResponseData()!= null)
        {

            boolean success = commonAPIResponseModelResponse.body().getSuccess();
            String message = commonAPIResponseModelResponse.body().getMessage();
            if(success)
            {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                Intent studentRegister = new Intent(InvoiceGenerateActivity.this, DashboardActivity.class);
                studentRegister.putExtra("fromClass", "InvoiceGenerate.class");
                startActivity(studentRegister);
                finish();
                invoicePreview.dismiss();
            }
            else
            {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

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

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable error) {

        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }
}
