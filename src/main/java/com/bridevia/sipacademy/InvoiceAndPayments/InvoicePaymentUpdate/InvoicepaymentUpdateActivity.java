/*
 * Records a payment against one invoice. It reads the invoice's header amounts from the launching
 * Intent, asks a presenter for the invoice's item lines, and shows them in either a full-payment
 * or a partial-payment list. Submitting validates the payment type, amount, payment mode,
 * instrument fields and receipt date. It then totals the item lines into an
 * InvoicePaymentUpdateModel and builds a JSON request body, which is first shown in a preview
 * dialog. Only the preview's OK button hands that body to the presenter, and the reply comes back
 * through the view callbacks, which close the screen on success or toast the server message. A
 * separate discount dialog sends its own request, and shared fields such as values, the two
 * adapters and the picked dates link all the listeners together.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.InvoicePaymentUpdateItemFullPaymentAdapter;
import com.bridevia.sipacademy.HelperClasses.InvoicePaymentUpdateItemPartialPaymentAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the view side of InvoicePaymentUpdateContract. It is also the single click listener
 * for the screen's buttons and for the buttons inside the preview and discount dialogs.
 */
public class InvoicepaymentUpdateActivity extends AppCompatActivity implements View.OnClickListener, InvoicePaymentUpdateContract.InvoicePaymentUpdateView {


    /**
     * Each picker sits inside its own dialog. Its change listener writes the matching year, month
     * and day fields below and fills the related text field.
     */
    private DatePicker datePickerReceiptDate;
    private DatePicker datePickerInstrumentDate;
    /* Variables for current date */
    private final Calendar c = Calendar.getInstance();
    /**
     * Today's date, taken once when the activity object is built. It is used only as the starting
     * date of both pickers, and the month is zero-based as Calendar returns it.
     */
    private int maxYear = c.get(Calendar.YEAR);
    private int maxMonth = c.get(Calendar.MONTH);
    private int maxDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Receipt date parts as picked. The month is stored one-based (picker month plus one), and a
     * year of 0 means no receipt date has been picked yet.
     */
    private int monthReceiptDate =0;
    private int yearReceiptDate =0;
    private int dayOfMonthValueReceiptDate =0;
    /**
     * Instrument date parts, kept the same way as the receipt date parts. Submit formats the
     * transaction date from these fields, not from the text shown in the field.
     */
    private int monthInstrumentDate =0;
    private int yearInstrumentDate =0;
    private int dayOfMonthValueInstrumentDate =0;
    Dialog datePickerReceiptDateDialog;
    Dialog datePickerInstrumentDateDialog;
    TextView modeOfPayment, discountAmountWithTax;
    TextInputEditText textInputPaymentDate, textInputInvoiceAmount, textInputDiscountAmount;
    TextInputEditText textInputInstrumentNumber, textInputInstrumentDate;
    AppCompatSpinner spinnerFilterPaymentMode;
    LinearLayout layoutNotificationSmsEmail, layoutTopView,
            layoutButton, itemsTitleLayout, itemsFullPaymentTitleLayout;
    MaterialButton submit, cancel, discountButton;
    MaterialButton previewOkButton, previewCancelButton, discountOkButton, discountCancelButton;
    TextInputLayout layoutAmountInvoice, layoutPaymentDate,
            layoutInstrumentNumber, layoutPickDate;
    InvoicePaymentUpdatePresenterImpl invoicePaymentUpdatePresenter;
    AppCompatCheckBox checkBoxSmsOption, checkBoxEmailOption;
    RadioGroup radioGroupPaymentType;
    RadioButton invoiceRadiobuttonFullPayment, invoiceRadiobuttonPartialPayment;
    RecyclerView recyclerViewPartialPayment, recyclerViewFullPayment;
    InvoicePaymentUpdateItemFullPaymentAdapter invoicePaymentUpdateItemFullPaymentAdapter;

    /**
     * Invoice total, parsed from the Intent's string extra. BigDecimal keeps the decimal amounts
     * exact in the balance checks and subtractions below.
     */
    private BigDecimal invoiceAmtValue;
    /**
     * Amount already paid before this screen opened. When it is zero or less, the invoice counts
     * as untouched: the full-payment item list is shown, and submit takes the summing branch
     * rather than the settle-all branch.
     */
    private BigDecimal invoicePaidAmtValue;
    /**
     * Sent as invoiceHdrId in the item list request, the discount request and the payment update.
     * Bundle.getLong gives 0 when the extra is absent.
     */
    private long studentHdrIdValue;
    private String studentNoValue, studentNameValue, invoiceNoValue, inoivceDtValue;
    Dialog invoiceUpdatePreviewDialog, invoiceDiscountDialog;
    /**
     * Item lines from the list response. The field stays null until buildContent runs. Both
     * adapters and the submit totals read from it.
     */
    List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> values;
    /**
     * Created once and reused on every submit. Any field that the current submit path does not set
     * keeps the value from an earlier submit.
     */
    InvoicePaymentUpdateModel invoicePaymentUpdateModel;
    /**
     * Shared by the item list request and the discount request. Each one replaces it just before
     * calling the presenter.
     */
    RequestBody requestBody;
    /**
     * Built on each submit that passes validation and sent only from the preview's OK button. It
     * stays null until the first such submit.
     */
    RequestBody requestBodyUpdatePayment;

    // TextView
    TextView textViewStudentName, textViewInvoiceAmount, textViewInvoicePaidAmount,
            textViewInvoiceLastPaidAmount, textViewInvoiceBalanceAmount;
    TextView textViewInvoicePaidStatus, textViewInvoiceNo, textviewInvoiceAmount;
    InvoicePaymentUpdateItemPartialPaymentAdapter invoicePaymentUpdateItemPartialPaymentAdapter;
    // Progress Bar
    ProgressBar progressBar;
    /**
     * Preference flag, passed unchanged to both item adapters.
     */
    boolean tax3Req;
    /**
     * Sent with every presenter call. It is empty when the preference has no stored token.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    /**
     * Tax from the Intent. Submit rounds it in place to whole units (setScale 0, half-even), so
     * 12.5 becomes 12 and 13.5 becomes 14, and the rounded value stays in the field afterwards.
     */
    private BigDecimal taxAmtValue;

    String programId = "";
    /**
     * Compared with "Y" to hide the discount-with-tax text. It is also handed to the full-payment
     * adapter.
     */
    String lclGstRequired="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_payment_confirmation_invoice);
        // bindViews creates the presenter and parses the Intent amounts, so it must run before the
        // item request below. A missing extras bundle, or a null or non-numeric amount string,
        // makes it throw here.
        bindViews(getIntent().getExtras());
        //Shared Preference
        SharedPreferences sharedPref = getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPref.getInt("centerOrgId", 0);
        authorizedToken = sharedPref.getString("UserToken", "");
        lclGstRequired = sharedPref.getString("lclGstReq","");
        // The int preference is stored as text, so an absent key gives "0".
        programId = String.valueOf(sharedPref.getInt("programId", 0));
        tax3Req = sharedPref.getBoolean("isTax3ReqForInvoice",false);


        // update action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Invoice Payment Update");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Runs after the token has been read, because the request carries it. The item lines
        // arrive later through invoicePaymentUpdateItemsList, which fills values.
        apiCallToGetListOfItems();
        // Any value other than "Y", including the empty default, shows the discount-with-tax text.
        if (lclGstRequired.equals("Y")) {
            discountAmountWithTax.setVisibility(View.GONE);
        } else {
            discountAmountWithTax.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is told to stop before super.onDestroy, while this view is still intact.
        invoicePaymentUpdatePresenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies the home_button item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sends {"invoiceHdrId": id} through the presenter. The reply is handled in
     * invoicePaymentUpdateItemsList and then buildContent.
     */
    private void apiCallToGetListOfItems() {

        // get json object
        JSONObject paramObject = new JSONObject();
        // The catch only logs, so the request still goes out with whatever the object holds.
        try {
            paramObject.put("invoiceHdrId", studentHdrIdValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type carries the charset, and the string is encoded as UTF-8 for the request.
        requestBody = okhttp3.RequestBody.create(okhttp3.MediaType
                .parse("application/json; charset=utf-8"), paramObject.toString());
        invoicePaymentUpdatePresenter.loadInvoicePaymentUpdateItemListData(authorizedToken, requestBody);
    }

    /**
     * Looks up the screen's views, reads the Intent amounts, builds the four dialogs and attaches
     * every listener. Views that live inside a dialog are found with that dialog's findViewById
     * after its setContentView.
     */
    private void bindViews(Bundle bundle) {

        // Layouts
        layoutTopView = findViewById(R.id.layout_top_view);
        textviewInvoiceAmount = findViewById(R.id.textview_invoice_amount);
        radioGroupPaymentType = findViewById(R.id.radio_group_payment_type);
        invoiceRadiobuttonFullPayment = findViewById(R.id.invoice_radiobutton_unpaid);
        // This is checked before the group listener is attached further down, so the listener does
        // not fire for the initial choice. The full-payment list is set up by buildContent once
        // the items arrive.
        invoiceRadiobuttonFullPayment.setChecked(true);
        invoiceRadiobuttonPartialPayment = findViewById(R.id.invoice_radiobutton_paid);
        layoutPaymentDate = findViewById(R.id.layout_payment_date);
        textInputPaymentDate = findViewById(R.id.text_input_receipt_date);
        layoutAmountInvoice = findViewById(R.id.layout_amount_invoice);
        textInputInvoiceAmount = findViewById(R.id.text_input_invoice_amount);
        modeOfPayment = findViewById(R.id.mode_of_payment);
        spinnerFilterPaymentMode = findViewById(R.id.spinner_po_filter_payment_mode);
        layoutInstrumentNumber = findViewById(R.id.layout_instrument_number);
        textInputInstrumentNumber = findViewById(R.id.text_input_instrument_number);

        layoutPickDate = findViewById(R.id.layout_pick_date);
        textInputInstrumentDate = findViewById(R.id.text_input_pick_date);

        layoutNotificationSmsEmail = findViewById(R.id.layout_notification_sms_email);
        checkBoxSmsOption = findViewById(R.id.check_box_sms_option);
        checkBoxEmailOption = findViewById(R.id.check_box_email_option);
        layoutButton = findViewById(R.id.layout_button);
        discountAmountWithTax = findViewById(R.id.text_view_discount_amount_with_tax);
        // Button
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);
        // Presenter
        invoicePaymentUpdatePresenter = new InvoicePaymentUpdatePresenterImpl(this);
        studentHdrIdValue = bundle.getLong("studentHdrIdValue");
        studentNoValue = bundle.getString("studentNoValue");
        // The amounts arrive as strings. new BigDecimal throws NumberFormatException for
        // non-numeric text and NullPointerException when the extra is missing.
        invoiceAmtValue = new BigDecimal(bundle.getString("invoiceAmtValue"));
        invoiceNoValue = bundle.getString("invoiceNoValue");
        invoicePaidAmtValue = new BigDecimal(bundle.getString("invoicePaidAmtValue"));
        studentNameValue = bundle.getString("studentName");
        inoivceDtValue = bundle.getString("invoiceDt");
        taxAmtValue = new BigDecimal(bundle.getString("taxAmt"));
        progressBar = findViewById(R.id.progressbar);
        textviewInvoiceAmount.setText("Invoice Amount: " + invoiceAmtValue);
        recyclerViewPartialPayment = findViewById(R.id.main_content);
        recyclerViewFullPayment = findViewById(R.id.main_content_full_payment);
        itemsTitleLayout = findViewById(R.id.layout_item_title_fields_partial_payment);
        itemsFullPaymentTitleLayout = findViewById(R.id.layout_item_title_fields_full_payment);
        // Entries come from a string array. The spinner listener and submit compare the selected
        // text with "CHEQUE", "DD", "NEFT" and "RTGS", so those entries must match exactly.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, this.getResources().getStringArray(R.array.payment_options_payment_update));
        adapter.setDropDownViewResource(R.layout.spinner_text_width);
        spinnerFilterPaymentMode.setAdapter(adapter);


        // Both date dialogs inflate the same layout. Each picker lookup is scoped to its own
        // dialog, so the shared id does not clash.
        datePickerReceiptDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerReceiptDateDialog.setContentView(R.layout.date_picker_dialog);
        // Touching outside the dialog does not close it. The picker listener closes it once a date
        // changes.
        datePickerReceiptDateDialog.setCanceledOnTouchOutside(false);

        datePickerInstrumentDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerInstrumentDateDialog.setContentView(R.layout.date_picker_dialog);
        datePickerInstrumentDateDialog.setCanceledOnTouchOutside(false);

        //Invoice Confirmation and Preview
        invoiceUpdatePreviewDialog = new Dialog(this);
        invoiceUpdatePreviewDialog.setContentView(R.layout.layout_new_payment_update_confirm);
        // The preview dialog's text views are filled on each submit, just before it is shown.
        invoiceUpdatePreviewDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        invoiceUpdatePreviewDialog.setCanceledOnTouchOutside(false);

        invoiceDiscountDialog = new Dialog(this);
        invoiceDiscountDialog.setContentView(R.layout.layout_discount_amount);
        invoiceDiscountDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        invoiceDiscountDialog.setCanceledOnTouchOutside(false);
        /**
         * Discount Layout
         *
         */


        discountButton = (MaterialButton) findViewById(R.id.button_discount);
        discountButton.setOnClickListener(this);
        // The discount field and its buttons live in the discount dialog, not in the activity
        // layout.
        textInputDiscountAmount = invoiceDiscountDialog.findViewById(R.id.text_input_discount_amount);
        discountCancelButton = invoiceDiscountDialog.findViewById(R.id.cancel_discount_amount);
        discountCancelButton.setOnClickListener(this);
        discountOkButton = invoiceDiscountDialog.findViewById(R.id.submit_discount_amount);
        discountOkButton.setOnClickListener(this);

        // These buttons get their click listener at the end of this method, together with submit.
        previewOkButton = invoiceUpdatePreviewDialog.findViewById(R.id.button_ok);
        previewCancelButton = invoiceUpdatePreviewDialog.findViewById(R.id.cancel);

        textViewStudentName = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_student_name);
        textViewInvoiceAmount = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_amount);
        textViewInvoicePaidAmount = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_paid_amount);
        textViewInvoiceLastPaidAmount = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_last_paid_amount);
        textViewInvoiceBalanceAmount = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_balance_amount);
        textViewInvoicePaidStatus = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_paid_status);
        textViewInvoiceNo = invoiceUpdatePreviewDialog.findViewById(R.id.text_view_invoice_no);

        datePickerReceiptDate = datePickerReceiptDateDialog.findViewById(R.id.date_picker);

        datePickerInstrumentDate = datePickerInstrumentDateDialog.findViewById(R.id.date_picker);

        // The single model instance that every submit fills.
        invoicePaymentUpdateModel = new InvoicePaymentUpdateModel();

        // Starts at today. The listener stores a one-based month: picking 5 March gives
        // monthOfYear 2, which is stored as 3. It then writes the formatted text and closes the
        // dialog on the first change.
        datePickerReceiptDate.init(maxYear,maxMonth,maxDay,(view, year, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueReceiptDate = dayOfMonth;
            monthReceiptDate = monthOfYear+1;
            yearReceiptDate = year;
            ConvertDateToString convertDateToString = new ConvertDateToString();
            String date = convertDateToString.convertDateToString(yearReceiptDate, monthReceiptDate, dayOfMonthValueReceiptDate);
            textInputPaymentDate.setText(date);
            datePickerReceiptDateDialog.dismiss();
        });
        // The isShowing check stops repeated taps from showing the dialog again. When a date was
        // already picked, the picker is moved back to it, subtracting 1 to return to Calendar's
        // zero-based month.
        textInputPaymentDate.setOnClickListener(v -> {
            if(datePickerReceiptDateDialog.isShowing())
                return;
            if(yearReceiptDate!=0) {
                datePickerReceiptDate.updateDate(yearReceiptDate, monthReceiptDate-1, dayOfMonthValueReceiptDate);
            }
            datePickerReceiptDateDialog.show();
        });
        // Same scheme as the receipt picker, writing the instrument fields and text instead.
        datePickerInstrumentDate.init(maxYear,maxMonth,maxDay,(view, year, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueInstrumentDate = dayOfMonth;
            monthInstrumentDate = monthOfYear+1;
            yearInstrumentDate = year;
            ConvertDateToString convertDateToString = new ConvertDateToString();
            String date = convertDateToString.convertDateToString(yearInstrumentDate, monthInstrumentDate, dayOfMonthValueInstrumentDate);
            textInputInstrumentDate.setText(date);
            datePickerInstrumentDateDialog.dismiss();
        });
        // Restores the last picked instrument date before showing, using the same zero-based
        // conversion as the receipt field.
        textInputInstrumentDate.setOnClickListener(v -> {
            if(datePickerInstrumentDateDialog.isShowing())
                return;
            if(yearInstrumentDate !=0) {
                datePickerInstrumentDate.updateDate(yearInstrumentDate, monthInstrumentDate-1, dayOfMonthValueInstrumentDate);
            }
            datePickerInstrumentDateDialog.show();
        });

        // Shows only the instrument fields that the selected mode needs. Submit checks the same
        // mode names when deciding what is required.
        spinnerFilterPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paymentModeSelected = spinnerFilterPaymentMode.getSelectedItem().toString();
                // CHEQUE and DD need both an instrument number and a date.
                if (paymentModeSelected.equals("CHEQUE") || paymentModeSelected.equals("DD")) {
                    layoutPickDate.setVisibility(View.VISIBLE);
                    layoutInstrumentNumber.setVisibility(View.VISIBLE);
                } else if (paymentModeSelected.equals("NEFT") || paymentModeSelected.equals("RTGS")) {
                    layoutInstrumentNumber.setVisibility(View.GONE);
                    layoutPickDate.setVisibility(View.VISIBLE);
                    // NEFT and RTGS need only a date. The text is cleared so a date has to be
                    // picked again, but the stored instrument year, month and day are not reset.
                    textInputInstrumentDate.setText("");              // IMP Step to clear
                } else {
                    // Any other mode hides both fields and clears both texts, so nothing stale is
                    // shown when switching back.
                    layoutInstrumentNumber.setVisibility(View.GONE);
                    layoutPickDate.setVisibility(View.GONE);
                    textInputInstrumentDate.setText("");             // IMP Step to clear
                    textInputInstrumentNumber.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // decide the visibility of layout based on payment option of radio buttons
        radioGroupPaymentType.setOnCheckedChangeListener((group, checkedId) -> {
            // Full payment hides the amount field and the partial list.
            if (checkedId == invoiceRadiobuttonFullPayment.getId()) {
                //code for Full Payment Method
                layoutAmountInvoice.setVisibility(View.GONE);
                itemsTitleLayout.setVisibility(View.GONE);
                recyclerViewPartialPayment.setVisibility(View.GONE);

                // The item list appears only for an invoice with nothing paid yet. A new adapter
                // is built on every switch, from values as they stand, which is still null if the
                // list reply has not arrived.
                if (invoicePaidAmtValue.compareTo(BigDecimal.ZERO) <= 0) {
                    itemsFullPaymentTitleLayout.setVisibility(View.VISIBLE);
                    recyclerViewFullPayment.setVisibility(View.VISIBLE);
                    recyclerViewFullPayment.setLayoutManager(new LinearLayoutManager(this));
                    invoicePaymentUpdateItemFullPaymentAdapter = new InvoicePaymentUpdateItemFullPaymentAdapter(this, values, tax3Req,lclGstRequired);
                    recyclerViewFullPayment.setAdapter(invoicePaymentUpdateItemFullPaymentAdapter);
                }

            } else if (checkedId == invoiceRadiobuttonPartialPayment.getId()) {
                // Partial payment shows the amount field and the partial item list, and hides the
                // full list.
                layoutAmountInvoice.setVisibility(View.VISIBLE);
                // Update hint
                layoutAmountInvoice.setHint("Partial Payment Amount");
                itemsTitleLayout.setVisibility(View.VISIBLE);
                itemsFullPaymentTitleLayout.setVisibility(View.GONE);
                recyclerViewPartialPayment.setVisibility(View.VISIBLE);
                recyclerViewFullPayment.setVisibility(View.GONE);
                recyclerViewPartialPayment.setLayoutManager(new LinearLayoutManager(this));
                // A fresh partial adapter is built from values and then given the amount already
                // typed, so its lines reflect an amount entered before switching.
                invoicePaymentUpdateItemPartialPaymentAdapter = new InvoicePaymentUpdateItemPartialPaymentAdapter(this, values, tax3Req);
                recyclerViewPartialPayment.setAdapter(invoicePaymentUpdateItemPartialPaymentAdapter);
                invoicePaymentUpdateItemPartialPaymentAdapter.partialAmountUpdate(textInputInvoiceAmount.getText().toString());
            }

        });
        // Checks each edit of the partial amount against the open balance and passes accepted text
        // on to the partial adapter.
        textInputInvoiceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence enteredAmount, int start, int before, int count) {

                // compare entered amount with the remaining invoice amount
                if (enteredAmount != null && !enteredAmount.toString().isEmpty()) {
                    BigDecimal enteredPaymentAmt;
                    try {
                        // Text that is not a number, such as ".", is ignored and the adapter keeps
                        // its last amount.
                        enteredPaymentAmt = new BigDecimal(enteredAmount.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The amount is accepted when entered − invoice + paid ≤ 0, meaning it does
                    // not exceed the balance. With invoice 1000 and paid 400, 600 gives 0 and
                    // passes, while 601 gives 1 and is rejected.
                    if (enteredPaymentAmt.subtract(invoiceAmtValue)
                            .add(invoicePaidAmtValue).compareTo(BigDecimal.ZERO) <= 0) {
                        invoicePaymentUpdateItemPartialPaymentAdapter.partialAmountUpdate(enteredAmount.toString());
                    } else {
                        Toast.makeText(InvoicepaymentUpdateActivity.this,
                                "Entered amount is greater than invoice amount", Toast.LENGTH_SHORT).show();
                        // Clearing the field fires onTextChanged again with empty text, which
                        // takes the else branch and passes "" to the adapter.
                        textInputInvoiceAmount.setText("");
                    }
                } else {
                    // Empty text is passed through as "" so the adapter can reset its lines.
                    invoicePaymentUpdateItemPartialPaymentAdapter.partialAmountUpdate(enteredAmount.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
        previewCancelButton.setOnClickListener(this);
        previewOkButton.setOnClickListener(this);
    }

    /**
     * One handler for every button, matched by view id. The first chain opens or cancels the
     * discount dialog. The second chain handles discount OK, and otherwise submit, the preview
     * buttons and cancel.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == discountButton.getId()) {
            invoiceDiscountDialog.show();
        } else if (v.getId() == discountCancelButton.getId()) {
            // Cancelling clears the typed discount, so reopening the dialog starts empty.
            textInputDiscountAmount.setText("");
            invoiceDiscountDialog.dismiss();
        }
        // The discount is sent as the raw typed text, with no numeric check, so an empty field
        // sends an empty string.
        if (v.getId() == discountOkButton.getId()) {
            // get json object
            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("invoiceHdrId", studentHdrIdValue);
                paramObject.put("discAmt", textInputDiscountAmount.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestBody = okhttp3.RequestBody.create(okhttp3.MediaType
                    .parse("application/json; charset=utf-8"), paramObject.toString());

            // The discount request carries invoiceHdrId and the amount typed. The dialog is closed in
            // invoicePaymentUpdateDiscountAmount when the reply reports success.
            invoicePaymentUpdatePresenter.loadInvoiceDiscountAmount(authorizedToken, requestBody);

        } else {
            // Submit validates in this order: payment type, amount, payment mode fields, then
            // receipt date. Any failure shows a toast and returns before the preview is built.
            if (v.getId() == submit.getId()) {
                // Validate the selected payment type and entered amount
                if (radioGroupPaymentType.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(InvoicepaymentUpdateActivity.this, "Please select payment type", Toast.LENGTH_SHORT).show();
                    return;
                } else if (radioGroupPaymentType.getCheckedRadioButtonId() == invoiceRadiobuttonFullPayment.getId()) {
                    // Full payment marks the invoice paid without an amount. The amounts are
                    // filled in later from the item lines.
                    invoicePaymentUpdateModel.setModeOfPayment("Full Payment");
                    invoicePaymentUpdateModel.setInvoicePaid("Y");
                } else if (radioGroupPaymentType.getCheckedRadioButtonId() == invoiceRadiobuttonPartialPayment.getId()) {
                    invoicePaymentUpdateModel.setModeOfPayment("Partial Payment");
                    // Check condition for partial payment when no amount is entered
                    if (textInputInvoiceAmount.getText() == null || textInputInvoiceAmount.getText().toString().isEmpty()) {
                        Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter partial payment amount", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            // The typed amount is the last paid amount, and the new paid total is
                            // typed + already paid. With invoice 1000 and paid 400: typing 300
                            // gives 700, which is below 1000, so the invoice stays unpaid ("N");
                            // 600 gives 1000 ("Y"); 700 gives 1100 and is rejected.
                            invoicePaymentUpdateModel.setInvoiceLastPaidAmt(new BigDecimal(textInputInvoiceAmount.getText().toString()));
                            BigDecimal tempInvoicePaidAmt = new BigDecimal(textInputInvoiceAmount.getText().toString()).add(invoicePaidAmtValue);
                            if (tempInvoicePaidAmt
                                    .subtract(invoiceAmtValue).compareTo(BigDecimal.ZERO) < 0) {
                                invoicePaymentUpdateModel.setInvoicePaidAmt(tempInvoicePaidAmt);
                                invoicePaymentUpdateModel.setInvoicePaid("N");
                            } else if (tempInvoicePaidAmt.compareTo(invoiceAmtValue) == 0) {
                                invoicePaymentUpdateModel.setInvoicePaidAmt(tempInvoicePaidAmt);
                                invoicePaymentUpdateModel.setInvoicePaid("Y");
                            } else {
                                // Check condition for partial payment when paid amount exceed amount
                                Toast.makeText(InvoicepaymentUpdateActivity.this, "Amount entered exceed the invoice amount, please enter correct amount", Toast.LENGTH_SHORT).show();

                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter valid partial payment amount", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The adapter holds the String entries of the array, so equals against a String
                // literal matches the selected mode.
                if (spinnerFilterPaymentMode.getSelectedItem().equals("CHEQUE")
                        || spinnerFilterPaymentMode.getSelectedItem().equals("DD")) {
                    invoicePaymentUpdateModel.setPaymentInfo(spinnerFilterPaymentMode.getSelectedItem().toString());
                    // CHEQUE and DD require a number first, then a date. Each missing value stops
                    // the submit with its own toast.
                    if (textInputInstrumentNumber.getText() == null || textInputInstrumentNumber.getText().toString().isEmpty()) {
                        Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter Instrument No", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        invoicePaymentUpdateModel.setTransactionNo(textInputInstrumentNumber.getText().toString());
                        if (textInputInstrumentDate.getText() == null || textInputInstrumentDate.getText().toString().isEmpty()) {
                            Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter instrument date", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // convert date
                            ConvertDateToString convertDateToString = new ConvertDateToString();
                            // The text field only shows that a date was picked. The value sent is
                            // rebuilt from the stored instrument year, month and day.
                            invoicePaymentUpdateModel.setTransactionDt(convertDateToString.convertDateToString(yearInstrumentDate, monthInstrumentDate, dayOfMonthValueInstrumentDate));
                        }
                    }
                } else if (spinnerFilterPaymentMode.getSelectedItem().equals("NEFT")
                        || spinnerFilterPaymentMode.getSelectedItem().equals("RTGS")) {
                    // NEFT and RTGS send the mode and a transaction date but no transaction
                    // number.
                    invoicePaymentUpdateModel.setPaymentInfo(spinnerFilterPaymentMode.getSelectedItem().toString());
                    if (textInputInstrumentDate.getText() == null || textInputInstrumentDate.getText().toString().isEmpty()) {
                        Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter instrument date", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ConvertDateToString convertDateToString = new ConvertDateToString();
                        invoicePaymentUpdateModel.setTransactionDt(convertDateToString.convertDateToString(yearInstrumentDate, monthInstrumentDate, dayOfMonthValueInstrumentDate));
                    }
                } else {
                    // Other modes set only the payment info. The transaction number and date keep
                    // whatever an earlier submit placed in the reused model.
                    invoicePaymentUpdateModel.setPaymentInfo(spinnerFilterPaymentMode.getSelectedItem().toString());
                }

                // A receipt date is required for every mode. The date sent is rebuilt from the
                // stored receipt parts, like the instrument date.
                if (textInputPaymentDate.getText() == null || textInputPaymentDate.getText().toString().isEmpty()) {
                    Toast.makeText(InvoicepaymentUpdateActivity.this, "Please enter payment date", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // convert date
                    ConvertDateToString convertDateToString = new ConvertDateToString();
                    invoicePaymentUpdateModel.setPaymentDt(convertDateToString.convertDateToString(yearReceiptDate, monthReceiptDate, dayOfMonthValueReceiptDate));
                }

                // The notification choices are sent as the strings "Yes" or "No".
                if (checkBoxSmsOption.isChecked()) {
                    invoicePaymentUpdateModel.setSmsSelected("Yes");
                } else {
                    invoicePaymentUpdateModel.setSmsSelected("No");
                }
                if (checkBoxEmailOption.isChecked()) {
                    invoicePaymentUpdateModel.setEmailSelected("Yes");
                } else {
                    invoicePaymentUpdateModel.setEmailSelected("No");
                }


                // Header values from the Intent are copied on every submit. The full-payment
                // branches below replace invoiceAmt and taxAmt with totals taken from the items.
                invoicePaymentUpdateModel.setInvoiceHdrId(studentHdrIdValue);
                invoicePaymentUpdateModel.setStudentId(studentNoValue);
                invoicePaymentUpdateModel.setInvoiceAmt(invoiceAmtValue);
                invoicePaymentUpdateModel.setInvoiceNo(invoiceNoValue);
                invoicePaymentUpdateModel.setInvoiceDt(inoivceDtValue);
                // Rounds to whole units half-even, so 17.5 becomes 18 and 16.5 becomes 16.
                taxAmtValue = taxAmtValue.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                invoicePaymentUpdateModel.setTaxAmt(taxAmtValue.toString());

                List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> tempInvoicePaymentUpdateItemList = null;
                // This branch is taken for partial payment when its adapter holds items. Full
                // payment with nothing yet paid takes the next branch, and every other case falls
                // to the final branch.
                if (invoicePaymentUpdateItemPartialPaymentAdapter != null
                        && invoicePaymentUpdateItemPartialPaymentAdapter.getItemsValue() != null
                        && invoicePaymentUpdateModel.getModeOfPayment().equals("Partial Payment")
                ) {
                    // For partial payment only the two discount totals are summed here. The
                    // amounts were already set during the amount check, and the items go out as
                    // the adapter holds them.
                    tempInvoicePaymentUpdateItemList = invoicePaymentUpdateItemPartialPaymentAdapter.getItemsValue();
                    BigDecimal itemDiscAmtTempValue = BigDecimal.ZERO;
                    BigDecimal itemItemDiscAmtWithGSTTempValue = BigDecimal.ZERO;
                    // set the values for partial payment in model
                    for (int i = 0; i < tempInvoicePaymentUpdateItemList.size(); i++) {
                        itemDiscAmtTempValue = itemDiscAmtTempValue.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmt());
                        itemItemDiscAmtWithGSTTempValue = itemItemDiscAmtWithGSTTempValue.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmtWithGST());
                    }
                    invoicePaymentUpdateModel.setDiscAmtWithGST(itemItemDiscAmtWithGSTTempValue);
                    invoicePaymentUpdateModel.setDiscAmt(itemDiscAmtTempValue);

                } else if (invoicePaymentUpdateModel.getModeOfPayment().equals("Full Payment")
                        && invoicePaidAmtValue.compareTo(BigDecimal.ZERO) <= 0
                ) {
                    if (values != null && invoicePaymentUpdateItemFullPaymentAdapter != null) {
                        // set the values for full payment in model
                        BigDecimal tempInovicePaymentUpdateAmt = BigDecimal.ZERO;
                        BigDecimal tempInvoicePaymentUpdatePaidAmt = BigDecimal.ZERO;
                        BigDecimal tempInvoicePaymentUpdateLastPaidAmt = BigDecimal.ZERO;
                        BigDecimal tempInvoicePaymentUpdateDiscAmt = BigDecimal.ZERO;
                        BigDecimal tempInvoicePaymentUpdateTaxAmt = BigDecimal.ZERO;
                        BigDecimal tempInvoicePaymentUpdateDiscAmtWithTax = BigDecimal.ZERO;
                        // The items come from the full adapter and are marked "Y" as they are
                        // summed, so every line sent is flagged paid.
                        tempInvoicePaymentUpdateItemList = invoicePaymentUpdateItemFullPaymentAdapter.getItemsValue();
                        for (int i = 0; i < tempInvoicePaymentUpdateItemList.size(); i++) {
                            tempInvoicePaymentUpdateDiscAmtWithTax = tempInvoicePaymentUpdateDiscAmtWithTax.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmtWithGST());
                            tempInovicePaymentUpdateAmt = tempInovicePaymentUpdateAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemAmt());
                            tempInvoicePaymentUpdatePaidAmt = tempInvoicePaymentUpdatePaidAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemPaidAmt());
                            tempInvoicePaymentUpdateLastPaidAmt = tempInvoicePaymentUpdateLastPaidAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemLastPaidAmt());
                            tempInvoicePaymentUpdateDiscAmt = tempInvoicePaymentUpdateDiscAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmt());
                            // Each item's tax is getTax1Amt + getTaxAmt + getTax2Amt. The rounded
                            // sum then replaces the header tax set just above.
                            tempInvoicePaymentUpdateTaxAmt = tempInvoicePaymentUpdateTaxAmt.add(tempInvoicePaymentUpdateItemList.get(i).getTax1Amt())
                                    .add(tempInvoicePaymentUpdateItemList.get(i).getTaxAmt())
                                    .add(tempInvoicePaymentUpdateItemList.get(i).getTax2Amt());
                            
                            tempInvoicePaymentUpdateItemList.get(i).setItemAmtPaid("Y");
                        }
                        tempInvoicePaymentUpdateTaxAmt = tempInvoicePaymentUpdateTaxAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                        invoicePaymentUpdateModel.setTaxAmt(String.valueOf(tempInvoicePaymentUpdateTaxAmt));

                        invoicePaymentUpdateModel.setInvoiceAmt(tempInovicePaymentUpdateAmt);
                        invoicePaymentUpdateModel.setInvoicePaidAmt(tempInvoicePaymentUpdatePaidAmt);
                        invoicePaymentUpdateModel.setInvoiceLastPaidAmt(tempInvoicePaymentUpdateLastPaidAmt);
                        invoicePaymentUpdateModel.setDiscAmt(tempInvoicePaymentUpdateDiscAmt);
                        invoicePaymentUpdateModel.setDiscAmtWithGST(tempInvoicePaymentUpdateDiscAmtWithTax);
                        // withDiscount is "YES" only when the summed discount is above zero.
                        if (tempInvoicePaymentUpdateDiscAmt.compareTo(BigDecimal.ZERO) > 0)
                            invoicePaymentUpdateModel.setWithDiscount("YES");
                        else
                            invoicePaymentUpdateModel.setWithDiscount("NO");
                    } else {
                        // Without values or a full adapter, an empty item list is sent. The header
                        // amounts stay as copied from the Intent, and the paid amounts stay as set
                        // by any earlier submit.
                        tempInvoicePaymentUpdateItemList = new ArrayList<>();
                    }
                } else {
                    // Remaining cases: settle every unpaid item in full
                    if (values == null) {
                        // This branch needs the item lines. Without them the submit stops before
                        // anything is built.
                        Toast.makeText(InvoicepaymentUpdateActivity.this, "No Item found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BigDecimal tempInovicePaymentUpdateAmt = BigDecimal.ZERO;
                    BigDecimal tempInvoicePaymentUpdatePaidAmt = BigDecimal.ZERO;
                    BigDecimal tempInvoicePaymentUpdateLastPaidAmt = BigDecimal.ZERO;
                    BigDecimal tempInvoicePaymentUpdateDiscAmt = BigDecimal.ZERO;
                    BigDecimal tempInvoicePaymentUpdateTaxAmt = BigDecimal.ZERO;
                    BigDecimal tempInvoicePaymentUpdateDiscAmtWithTax = BigDecimal.ZERO;

                    // Deep Clone the list
                    tempInvoicePaymentUpdateItemList = new ArrayList<>();
                    // for deep clone of the original list
                    for (InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum cloneItem : values) {
                        try {
                            // Each item is cloned so that the paid flags and amounts set below
                            // change the copies, not the objects in values. An item whose clone
                            // throws is left out of the list.
                            tempInvoicePaymentUpdateItemList.add((InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum) cloneItem.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    // set the values for full payment in model
                    invoicePaymentUpdateModel.setInvoiceLastPaidAmt(invoiceAmtValue.subtract(invoicePaidAmtValue));
                    invoicePaymentUpdateModel.setInvoicePaidAmt(invoiceAmtValue);
                    // for updating item last paid amt == item value to make an unpaid invoice for that item
                    // as paid with amount = item value
                    BigDecimal tempAmt = new BigDecimal("0.0");
                    for (int i = 0; i < tempInvoicePaymentUpdateItemList.size(); i++) {
                        // Only items flagged "N" are settled: last paid = amount − paid, then paid
                        // = amount. An item of 500 with 200 paid gets a last paid amount of 300
                        // and a paid amount of 500. getItemAmtPaid must not be null here.
                        if (tempInvoicePaymentUpdateItemList.get(i).getItemAmtPaid().equals("N")) {
                            tempInvoicePaymentUpdateItemList.get(i)
                                    .setItemLastPaidAmt(tempInvoicePaymentUpdateItemList.get(i).getItemAmt()
                                            .subtract(tempInvoicePaymentUpdateItemList.get(i).getItemPaidAmt()));
                            tempInvoicePaymentUpdateItemList.get(i).setItemPaidAmt(tempInvoicePaymentUpdateItemList.get(i).getItemAmt());
                            tempInvoicePaymentUpdateItemList.get(i).setItemAmtPaid("Y");
                            // The last paid total counts only the items settled now.
                            tempInvoicePaymentUpdateLastPaidAmt = tempInvoicePaymentUpdateLastPaidAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemLastPaidAmt());
                        }

                        tempAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmt());
                        // The amount and paid totals cover every item, whether settled now or
                        // earlier, so they describe the whole invoice.
                        tempInovicePaymentUpdateAmt = tempInovicePaymentUpdateAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemAmt());
                        tempInvoicePaymentUpdatePaidAmt = tempInvoicePaymentUpdatePaidAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemPaidAmt());
                        // Discount with GST is summed only in full-payment mode. In partial mode
                        // this branch leaves the model's discAmtWithGST as it was.
                        if (invoicePaymentUpdateModel.getModeOfPayment().equals("Full Payment"))
                            tempInvoicePaymentUpdateDiscAmtWithTax = tempInvoicePaymentUpdateDiscAmtWithTax.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmtWithGST());
                        tempInvoicePaymentUpdateDiscAmt = tempInvoicePaymentUpdateDiscAmt.add(tempInvoicePaymentUpdateItemList.get(i).getItemDiscAmt());
                        tempInvoicePaymentUpdateTaxAmt = tempInvoicePaymentUpdateTaxAmt.add(tempInvoicePaymentUpdateItemList.get(i).getTax1Amt())
                                .add(tempInvoicePaymentUpdateItemList.get(i).getTaxAmt())
                                .add(tempInvoicePaymentUpdateItemList.get(i).getTax2Amt());
                    }
                    // The summed tax is rounded half-even to whole units and replaces the header
                    // tax.
                    tempInvoicePaymentUpdateTaxAmt = tempInvoicePaymentUpdateTaxAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                    invoicePaymentUpdateModel.setTaxAmt(String.valueOf(tempInvoicePaymentUpdateTaxAmt));

                    invoicePaymentUpdateModel.setInvoiceAmt(tempInovicePaymentUpdateAmt);
                    invoicePaymentUpdateModel.setInvoicePaidAmt(tempInvoicePaymentUpdatePaidAmt);
                    invoicePaymentUpdateModel.setInvoiceLastPaidAmt(tempInvoicePaymentUpdateLastPaidAmt);
                    invoicePaymentUpdateModel.setDiscAmt(tempInvoicePaymentUpdateDiscAmt);
                    // updating The Discount amt based on full payment or partial
                    if (invoicePaymentUpdateModel.getModeOfPayment().equals("Full Payment")) {
                        invoicePaymentUpdateModel.setDiscAmtWithGST(tempInvoicePaymentUpdateDiscAmtWithTax);
                    }
                    if (tempInvoicePaymentUpdateDiscAmt.compareTo(BigDecimal.ZERO) > 0)
                        invoicePaymentUpdateModel.setWithDiscount("YES");
                    else
                        invoicePaymentUpdateModel.setWithDiscount("NO");

                }

                // Gson turns the item list into a JSON string, which is parsed again into an
                // org.json JSONArray so it can sit inside the JSONObject below. If parsing fails,
                // the empty array is kept.
                String gsonObject = new GsonBuilder().create().toJson(tempInvoicePaymentUpdateItemList);
                JSONArray itemsArray = new JSONArray();
                try {
                    itemsArray = new JSONArray(gsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The model's header fields come back as a JSONObject, and the items are attached
                // to it under invoiceDtls.
                JSONObject updatedDataObject = invoicePaymentUpdateModel.responsePojo();

                try {

                    updatedDataObject.put("invoiceDtls", itemsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is only stored here. It is sent when the preview's OK button is
                // pressed.
                requestBodyUpdatePayment = okhttp3.RequestBody.create(okhttp3.MediaType
                        .parse("application/json; charset=utf-8"), updatedDataObject.toString());

                textViewStudentName.setText(studentNameValue);
                textViewInvoiceAmount.setText("Invoice Amount: " + invoicePaymentUpdateModel.getInvoiceAmt());
                textViewInvoicePaidAmount.setText("Paid Amount: " + invoicePaymentUpdateModel.getInvoicePaidAmt());
                textViewInvoiceLastPaidAmount.setText("Last Paid Amount: " + invoicePaymentUpdateModel.getInvoiceLastPaidAmt());
                // Balance = amount − paid, so 1000 − 700 shows 300.
                BigDecimal tempBalAmt = invoicePaymentUpdateModel.getInvoiceAmt().subtract(invoicePaymentUpdateModel.getInvoicePaidAmt());
                textViewInvoiceBalanceAmount.setText("Balance Amount: " + tempBalAmt);
                // Every path that reaches this point has set invoicePaid to "Y" or "N".
                if (invoicePaymentUpdateModel.getInvoicePaid().equals("Y")) {
                    textViewInvoicePaidStatus.setText("Invoice Status: Paid");
                } else {
                    textViewInvoicePaidStatus.setText("Invoice Status: Unpaid");
                }
                textViewInvoiceNo.setText("Invoice No:" + invoicePaymentUpdateModel.getInvoiceNo());
                invoiceUpdatePreviewDialog.show();
            } else if (v.getId() == previewCancelButton.getId()) {
                invoiceUpdatePreviewDialog.dismiss();
            } else if (v.getId() == previewOkButton.getId()) {
                // Closing the preview before sending means a second OK cannot be pressed on the
                // same dialog. The null check covers an OK before any submit has built a body.
                invoiceUpdatePreviewDialog.dismiss();
                if (requestBodyUpdatePayment != null)
                    invoicePaymentUpdatePresenter.loadData(authorizedToken, requestBodyUpdatePayment);
            } else if (v.getId() == cancel.getId()) {
                finish();
            }
        }
    }

    // Successful response from the payment update API
    @Override
    public void invoicePaymentUpdatedSuccess(Response<CommonAPIResponseModel> response) {

        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (isSuccess) {
                Toast.makeText(this, "Payment Updated Successfully", Toast.LENGTH_SHORT).show();
                // finish only marks this activity for closing, so the following startActivity
                // still opens the dashboard.
                finish();
                startActivity(new Intent(InvoicepaymentUpdateActivity.this, DashboardActivity.class));
            } else {
                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void invoicePaymentUpdateItemsList(Response<InvoicePaymentUpdateItemsListModel> response) {

        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (isSuccess) {
                buildContent(response.body());
            } else {
                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void invoicePaymentUpdateDiscountAmount(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {
            boolean isSuccess = response.body().getSuccess();
            String responseMessage = response.body().getMessage();
            if (isSuccess) {
                invoiceDiscountDialog.dismiss();
            } else {
                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen. home_button opens the dashboard in a cleared task
        // without animation. Both cases then return the superclass result.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.home_button:
                Intent i = new Intent(InvoicepaymentUpdateActivity.this, DashboardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                overridePendingTransition(0, 0);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses only the first ResponseDatum, so an empty responseData list throws at get(0). The value
     * it stores in values feeds both adapters and submit.
     */
    private void buildContent(InvoicePaymentUpdateItemsListModel body) {

        InvoicePaymentUpdateItemsListModel.ResponseDatum invoicePaymentUpdateItemsListModelData = body.getResponseData().get(0);
        values = invoicePaymentUpdateItemsListModelData.getInvoiceDtlListData();
        // Invoices with an earlier payment get no item list here, and the full-payment views are
        // hidden.
        if (invoicePaidAmtValue.compareTo(BigDecimal.ZERO) <= 0) {
            if (values.size() == 0) {
                Toast.makeText(InvoicepaymentUpdateActivity.this, "No Item found", Toast.LENGTH_SHORT).show();
            } else {
                JsonArray mArray = new JsonArray();
                JsonElement jsonElement = new GsonBuilder().create().toJsonTree(values);
                mArray = jsonElement.getAsJsonArray();
                //code for Full Payment Method

                if (radioGroupPaymentType.getCheckedRadioButtonId() != invoiceRadiobuttonPartialPayment.getId()) {
                    recyclerViewFullPayment.setLayoutManager(new LinearLayoutManager(this));
                    invoicePaymentUpdateItemFullPaymentAdapter = new InvoicePaymentUpdateItemFullPaymentAdapter(this, values, tax3Req, lclGstRequired);
                    recyclerViewFullPayment.setAdapter(invoicePaymentUpdateItemFullPaymentAdapter);
                }
            }
        } else {
            recyclerViewFullPayment.setVisibility(View.GONE);
            itemsFullPaymentTitleLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void responseValidateError() {
        // Reports a connection problem to the user with a toast.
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
        // Delegates to CheckInternetConnection.isNetwork with this activity as the Context.
        return CheckInternetConnection.isNetwork(this);
    }


    @Override
    public void responseError(Throwable t) {
        // The throwable is logged, and the user sees a single generic network message.
        Log.i("RxJava2: Response ", t.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }
}
