/*
 * Screen for placing an SMS credit order. It loads tiered per-SMS prices and tax rates through the
 * presenter, recomputes unit price, total, tax and net amount whenever the quantity changes, and
 * posts the order as a JSON body. onCreate binds the views, reads the login preferences, requests
 * price data, and wires the payment-mode spinner, two date-picker dialogs and the quantity
 * watcher. smsOrderLoadDataSuccess keeps the returned price list in responseData, where
 * buildContent reads it; buildContent also sets unitPriceAvailable. onClick refuses to submit
 * until that flag is true, and then sends the BigDecimal figures buildContent last computed.
 */
package com.bridevia.sipacademy.SMSOrder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSUnitPriceAndTaxModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the view half of SMSOrderContract and as the one click listener for both date fields
 * and the submit button; onClick tells them apart by comparing view ids.
 */
public class SMSOrderActivity extends AppCompatActivity implements SMSOrderContract.SMSOrderView, View.OnClickListener {


    LinearLayout gstLayout;
    TextInputLayout layoutPurchaseDate;
    TextInputEditText textInputPurchaseDate;
    TextInputLayout layoutPurchaseQuantity;
    TextInputEditText textInputPurchaseQuantity;
    AppCompatSpinner spinnerFilterPaymentMode;
    TextInputLayout layoutBankName;
    TextInputEditText textInputBankName;
    TextInputLayout layoutInstrumentNumber;
    TextInputEditText textInputInstrumentNumber;
    TextInputLayout layoutPickDate;
    TextInputEditText textInputPickDate;
    TextView unitPriceTextView;
    TextView totalCostTextView;
    TextView gstTextView;
    TextView netAmountTextView;
    TextView statusTextView;
    TextView purchseDateTextView;
    Dialog purchaseDateDialog;
    DatePicker purchaseDatePicker;
    Dialog pickInstrumentDateDialog;
    DatePicker pickInstrumentDatePicker;

    private SMSOrderPresenterImpl smsOrderPresenter;
    private ProgressBar progressBar;
    private MaterialButton submitButton;

    /**
     * Session values come from the "SIPLogin" preferences in onCreate, and authorizedToken is
     * passed with every presenter request made here.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    String programId = "";
    /**
     * Holds the stored currency code, which is used both as the display prefix and as the tax
     * switch: a tax rate is applied and the GST row stays visible only when it equals "₹".
     */
    String rupeeSymbol = "";
    String unitPriceString = "0.0";
    String taxAmountString = "0.0";
    String totalAmountString = "0.0";
    String netAmountString = "0.0";
    /**
     * These are the figures last computed by buildContent for the most recent quantity the text
     * watcher handled; onClick sends them as they stand and does not recompute them.
     */
    BigDecimal unitPrice = BigDecimal.ZERO;
    BigDecimal taxAmount = BigDecimal.ZERO;
    BigDecimal totalCost = BigDecimal.ONE;
    BigDecimal netAmount = BigDecimal.ONE;
    /**
     * Only buildContent sets this to true, and only once a non-empty price list is present; while
     * it is false, submit shows a toast and returns.
     */
    boolean unitPriceAvailable = false;


    /**
     * Today's date is captured when the activity object is constructed, and both pickers start on
     * it. Calendar.MONTH is zero-based, so in March maxMonth is 2.
     */
    final Calendar c = Calendar.getInstance();
    int maxYear = c.get(Calendar.YEAR);
    int maxMonth = c.get(Calendar.MONTH);
    int maxDay = c.get(Calendar.DATE);
    /**
     * Holds the last date chosen in the purchase dialog, with a one-based month. purchaseYear
     * stays 0 until a date is picked, and onClick uses that to decide whether to move the picker
     * back to the previous choice.
     */
    int purchaseMonth = 0;
    int purchaseYear = 0;
    int purchaseDayOfMonthValue = 0;

    /**
     * Holds the last instrument date chosen, kept the same way as the purchase date; pickYear 0
     * means nothing has been chosen yet.
     */
    int pickMonth = 0;
    int pickYear = 0;
    int pickDayOfMonthValue = 0;

    /**
     * Holds the price tiers taken from the first response datum. It is null until
     * smsOrderLoadDataSuccess succeeds, and buildContent treats null or empty as having no price
     * data.
     */
    private List<SMSUnitPriceAndTaxModel.SmsPriceList> responseData;
    /**
     * Today's date, formatted once in onCreate; it is shown in the purchase date label and sent as
     * paymentDt with the order.
     */
    private String purchaseDateDisplay = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsorder);

        // The presenter must exist before getSMSPriceTaxDetails is called further down, and every
        // view is bound before that request so the callbacks that follow can update them.
        smsOrderPresenter = new SMSOrderPresenterImpl(this);

        submitButton = findViewById(R.id.button_sms_order_submit);
        progressBar = findViewById(R.id.progressbar);
        layoutPurchaseDate = findViewById(R.id.layout_purchase_date);
        textInputPurchaseDate = findViewById(R.id.text_input_purchase_date);
        textInputPurchaseDate.setOnClickListener(this);
        layoutPurchaseQuantity = findViewById(R.id.layout_purchase_quantity);
        textInputPurchaseQuantity = findViewById(R.id.text_input_purchase_quantity);
        spinnerFilterPaymentMode = findViewById(R.id.spinner_po_filter_payment_mode);
        layoutBankName = findViewById(R.id.layout_bank_name);
        textInputBankName = findViewById(R.id.text_input_bank_name);
        layoutInstrumentNumber = findViewById(R.id.layout_instrument_number);
        textInputInstrumentNumber = findViewById(R.id.text_input_instrument_number);
        layoutPickDate = findViewById(R.id.layout_pick_date);
        textInputPickDate = findViewById(R.id.text_input_pick_date);
        textInputPickDate.setOnClickListener(this);
        unitPriceTextView = findViewById(R.id.unit_price_text_view);
        totalCostTextView = findViewById(R.id.total_cost_text_view);
        gstTextView = findViewById(R.id.gst_text_view);
        netAmountTextView = findViewById(R.id.net_amount_text_view);
        statusTextView = findViewById(R.id.status_text_view);
        purchseDateTextView = findViewById(R.id.purchase_date_text_view);
        gstLayout = findViewById(R.id.gst_layout);

        SharedPreferences loginPreferences;
        // Missing keys fall back to 0 or an empty string. programId is kept as the string form of
        // the stored int, so an absent id becomes "0".
        loginPreferences = getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = loginPreferences.getInt("centerOrgId", 0);
        authorizedToken = loginPreferences.getString("UserToken", "");
        programId  = String.valueOf(loginPreferences.getInt("programId",0));
        rupeeSymbol = loginPreferences.getString("currencyCode","");

        // The result is used without a null check, so the activity theme must supply an action
        // bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("SMS Orders");
        actionBar.setDisplayHomeAsUpEnabled(true);

        //Get SMS Unit price and other details
        smsOrderPresenter.getSMSPriceTaxDetails(authorizedToken);

        //Payment Options
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                this, R.layout.simple_spinner_item, R.id.textView, getResources()
                .getStringArray(R.array.payment_options));

        // Entries come from R.array.payment_options. The listener below compares the selected text
        // with "CASH" and "Select Option", so those strings must match array entries exactly.
        adapter.setDropDownViewResource(R.layout.spinner_text_width);
        spinnerFilterPaymentMode.setAdapter(adapter);

        spinnerFilterPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paymentMode = spinnerFilterPaymentMode.getSelectedItem().toString();
                // Any mode other than CASH or the "Select Option" placeholder shows the bank name,
                // instrument number and instrument date fields. CASH hides them, and the
                // placeholder leaves their visibility unchanged.
                if (!paymentMode.equals("CASH")&&!paymentMode.equals("Select Option")){
                    layoutPickDate.setVisibility(View.VISIBLE);
                    layoutInstrumentNumber.setVisibility(View.VISIBLE);
                    layoutBankName.setVisibility(View.VISIBLE);
                }
                else if (paymentMode.equals("CASH")){
                    layoutInstrumentNumber.setVisibility(View.GONE);
                    layoutPickDate.setVisibility(View.GONE);
                    layoutBankName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Touching outside does not close this dialog, so it closes when a date is chosen or when
        // it is cancelled with back.
        purchaseDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        purchaseDateDialog.setContentView(R.layout.date_picker_dialog);
        purchaseDateDialog.setCanceledOnTouchOutside(false);
        purchaseDatePicker = (DatePicker) purchaseDateDialog.findViewById(R.id.date_picker);
        // Dates after now cannot be picked, and the picker opens on today.
        purchaseDatePicker.setMaxDate(System.currentTimeMillis());
        purchaseDatePicker.init(maxYear, maxMonth, maxDay, (view, year, monthOfYear, dayOfMonth) -> {

            purchaseDayOfMonthValue = dayOfMonth;
            // DatePicker months are zero-based, so picking 5 March gives monthOfYear 2 and
            // purchaseMonth 3. The converter always receives the one-based month.
            purchaseMonth = monthOfYear + 1;
            purchaseYear = year;
            String date = new ConvertDateToString().convertDateToString(purchaseYear, purchaseMonth, purchaseDayOfMonthValue);
            textInputPurchaseDate.setText(date);
            // set day of month , month and year value in the edit text
            purchaseDateDialog.dismiss();
        });


        // This is a separate Dialog on the same layout as the purchase dialog. No max date is set
        // here, so future instrument dates can be picked.
        pickInstrumentDateDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        pickInstrumentDateDialog.setContentView(R.layout.date_picker_dialog);
        pickInstrumentDateDialog.setCanceledOnTouchOutside(false);
        pickInstrumentDatePicker = (DatePicker) pickInstrumentDateDialog.findViewById(R.id.date_picker);

        // maxMonth+1 turns the zero-based Calendar month into the one-based form the pickers also
        // pass to ConvertDateToString.
        purchaseDateDisplay = new ConvertDateToString().convertDateToString(maxYear, maxMonth+1, maxDay);
        purchseDateTextView.setText(purchaseDateDisplay);
        pickInstrumentDatePicker.init(maxYear, maxMonth, maxDay, (view, year, monthOfYear, dayOfMonth) -> {

            pickDayOfMonthValue = dayOfMonth;
            pickMonth = monthOfYear + 1;
            pickYear = year;
            String date = new ConvertDateToString().convertDateToString(pickYear, pickMonth, pickDayOfMonthValue);
            textInputPickDate.setText(date);
            // set day of month , month and year value in the edit text
            pickInstrumentDateDialog.dismiss();
        });


        textInputPurchaseQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change reprices. Empty text counts as quantity zero; otherwise the
                // text is parsed as an int and passed to buildContent.
                if ((s!=null)&&(!s.toString().isEmpty())) {
                    try {
                        buildContent(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        buildContent(0);
                        unitPriceAvailable = false;
                    }
                }else {
                    buildContent(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        smsOrderPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow just finishes. The home button starts DashboardActivity in a new, cleared
        // task with no animation, which drops this screen and any screens beneath it. Both cases
        // then return the superclass result.
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.home_button:
                Intent intent = new Intent(SMSOrderActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void smsOrderSuccess(Response<CommonAPIResponseModel> response) {
        // Expects response.body() to be non-null. A null response-data list produces no feedback
        // at all.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            Log.i("RxJava2: Response ", response.toString());

            CommonAPIResponseModel responseData = response.body();

            if (responseData.getResponseData() != null) {
                boolean success = response.body().getSuccess();
                String message = response.body().getMessage();

                // On success the server message and a fixed confirmation are toasted, then the
                // dashboard is opened in a cleared task and this activity finishes. On failure
                // only the server message is shown and the form stays open.
                if (success) {
                    Toast.makeText(SMSOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                    Toast.makeText(SMSOrderActivity.this, "New PO added Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SMSOrderActivity.this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // This extra lets DashboardActivity see that it was opened from this screen.
                    intent.putExtra("fromClass", "SMSOrderActivity.class");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();

                } else {
                    Toast.makeText(SMSOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void smsOrderLoadDataSuccess(Response<SMSUnitPriceAndTaxModel> response) {
        // Expects a non-null body.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            Log.i("RxJava2: Response ", response.toString());

            SMSUnitPriceAndTaxModel responseData = response.body();

            if (responseData.getResponseData() != null) {
                boolean success = response.body().getSuccess();
                String message = response.body().getMessage();

                if (success && !responseData.getResponseData().isEmpty()) {
                    // Only the first datum is used; an empty list loads no prices. The local
                    // responseData shadows the field, which is why the field is set through this.
                    // buildContent(0) then shows zero totals and sets unitPriceAvailable.
                    SMSUnitPriceAndTaxModel.ResponseDatum responseDatum = responseData.getResponseData().get(0);
                    List<SMSUnitPriceAndTaxModel.SmsPriceList> priceData = responseDatum.getSmsPriceList();
                    this.responseData = priceData;
                    buildContent(0);

                }
                else if (!success) {
                    Toast.makeText(SMSOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Chooses the tier whose startCount..endCount range contains quantity, then fills the four
     * amount labels with the currency prefix. With no price list it clears unitPriceAvailable and
     * shows a toast instead.
     */
    private void buildContent(int quantity) {
        if (responseData!=null && responseData.size()>0) {

            // The loop does not stop at a match, so where tiers overlap the last matching tier
            // wins. If no tier matches, unitPrice and taxAmount are zero.
            unitPrice = BigDecimal.ZERO;
            taxAmount = BigDecimal.ZERO;
            for (SMSUnitPriceAndTaxModel.SmsPriceList priceData : responseData) {
                int startCount = priceData.getStartCount();
                int endCount = priceData.getEndCount();

                if (quantity >= startCount && quantity <= endCount) {
                    unitPrice = priceData.getPricePerSms();
                    // Here taxAmount temporarily holds the tier's rate as a percentage; the block
                    // below turns it into an amount.
                    if (rupeeSymbol.equals("₹")) {
                        taxAmount = priceData.getTaxRate();
                    }
                }
            }


            unitPriceTextView.setText(new StringBuilder(rupeeSymbol).append(" ").append(unitPrice.toPlainString()));
            // The quantity goes through String to build an exact BigDecimal. For example, 1000 SMS
            // at 0.20 gives 200.00; the int 6 passed to setScale is BigDecimal's code for
            // half-even rounding.
            totalCost = unitPrice.multiply(new BigDecimal(String.valueOf(quantity)));
            totalCost = totalCost.setScale(2, 6);
            totalCostTextView.setText(new StringBuilder(rupeeSymbol).append(" ").append(totalCost.toPlainString()));
            // With a rate of 18 and a total of 200.00, the tax is 18 × 200.00 / 100 = 36.00.
            // Division by 100 always terminates, so divide needs no MathContext. Non-rupee
            // accounts hide the GST row and skip this step.
            if (rupeeSymbol.equals("₹")) {
                taxAmount = taxAmount.multiply(totalCost);
                taxAmount = taxAmount.divide(new BigDecimal("100"));
                taxAmount = taxAmount.setScale(2,RoundingMode.HALF_EVEN);
            } else {
                gstLayout.setVisibility(View.GONE);
            }
            gstTextView.setText(new StringBuilder(rupeeSymbol).append(" ").append(taxAmount.toPlainString()));
            // Net is tax plus total, so 36.00 + 200.00 = 236.00; this value is sent as totalPrice.
            netAmount = taxAmount.add(totalCost);
            netAmount = netAmount.setScale(2, RoundingMode.HALF_EVEN);
            netAmountTextView.setText(new StringBuilder(rupeeSymbol).append(" ").append(netAmount.toPlainString()));
            unitPriceAvailable = true;
        }
        else{
            // With no price data, every quantity change repeats this toast and submit stays
            // blocked.
            unitPriceAvailable = false;
            Toast.makeText(SMSOrderActivity.this, "Unit Price and Tax details unavailable, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(SMSOrderActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
        return CheckInternetConnection.isNetwork(SMSOrderActivity.this);
    }

    /**
     * Only logs and toasts the error. unitPriceAvailable is left unchanged, so a failed price load
     * keeps submit blocked.
     */
    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(SMSOrderActivity.this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Moves the picker back to the previous choice before showing it, subtracting 1 to return
        // to the zero-based month. The isShowing check stops an already open dialog from being
        // shown again.
        if (view.getId() == textInputPurchaseDate.getId()){
            if (!purchaseDateDialog.isShowing()){
                if (purchaseYear != 0){
                    purchaseDatePicker.updateDate(purchaseYear,purchaseMonth-1,purchaseDayOfMonthValue);
                }
                purchaseDateDialog.show();
            }
        }
        else if (view.getId() == textInputPickDate.getId()){
            if (!pickInstrumentDateDialog.isShowing()){
                if (pickYear != 0){
                    pickInstrumentDatePicker.updateDate(pickYear,pickMonth-1,pickDayOfMonthValue);
                }
                pickInstrumentDateDialog.show();
            }
        }

        else if (view.getId() == submitButton.getId()){

            // Blocks submit until buildContent has run with a loaded price list.
            if (!unitPriceAvailable){
                Toast.makeText(SMSOrderActivity.this, "Unit Price and Tax details unavailable, please try later", Toast.LENGTH_SHORT).show();
                return;
            }

            // Rejects an empty quantity or one that is exactly "0".
            if (!textInputPurchaseQuantity.getText().toString().isEmpty() && ! textInputPurchaseQuantity.getText().toString().equals("0")){

                // Amounts go as plain BigDecimal strings with no exponent, and STATUS goes as the
                // number 0. smsPurchaseDt is taken from the purchase date field, while paymentDt
                // is today's date set in onCreate. Bank and instrument values are sent for every
                // mode, including CASH, as whatever text those fields hold.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("smsCredit" , textInputPurchaseQuantity.getText().toString());
                jsonObject.addProperty("smsUnitPrice" , unitPrice.toPlainString());
                jsonObject.addProperty("smsOrderAmt" , totalCost.toPlainString());
                jsonObject.addProperty("STATUS" , 0);
                jsonObject.addProperty("smsPurchaseDt" , textInputPurchaseDate.getText().toString());
                jsonObject.addProperty("paymentMode" , spinnerFilterPaymentMode.getSelectedItem().toString());
                jsonObject.addProperty("paymentDt" , purchaseDateDisplay);
                jsonObject.addProperty("instrumentNo" , textInputInstrumentNumber.getText().toString());
                jsonObject.addProperty("bankName" , textInputBankName.getText().toString());
                jsonObject.addProperty("serviceTax" , taxAmount.toPlainString());
                jsonObject.addProperty("totalPrice" , netAmount.toPlainString());

                // The JSON text is wrapped as a UTF-8 JSON request body and handed to the
                // presenter together with the session token.
                RequestBody smsOrderRequest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                smsOrderPresenter.setSMSOrder(authorizedToken,smsOrderRequest);
            }
            else{
                Toast.makeText(SMSOrderActivity.this, "Please enter valid purchase quantity", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
