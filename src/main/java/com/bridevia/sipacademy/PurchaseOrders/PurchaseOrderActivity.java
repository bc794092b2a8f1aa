/*
 * Builds a purchase order screen: it loads the orderable items for a course through the presenter,
 * lets the user enter quantities and T-shirt size splits, then collects payment details in a
 * dialog before handing everything to the summary screen. Login data (token, centre, currency,
 * course lists) is read from shared preferences in onCreate. The presenter calls back into
 * poItemsListSuccess and poTshirtSizeSuccess, which build the item and size adapters. A row tap
 * routes through onItemClicked to the size dialog, whose submit in onClick writes the sizes back
 * into the item adapter. When the launching intent carries a poHdrId, the item list is returned to
 * the caller instead of opening the payment dialog.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;
import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.POItemsRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.POTshirtListViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * Acts as the presenter's view, as the item adapter's click listener for T-shirt rows, and as the
 * click handler for the size dialog buttons and the instrument date field.
 */
public class PurchaseOrderActivity extends AppCompatActivity implements AddPOContract.AddPOView, POItemsRecyclerViewAdapter.ItemClickListener,View.OnClickListener {

    ProgressBar progressBar;

    Dialog tshirtPODialog;
    Dialog filterDialog;
    Dialog datePickerDialog;
    DatePicker datePicker;

    /**
     * Nothing in this class assigns requestBody, so it stays null here.
     */
    RequestBody requestBody;
    AppCompatSpinner modeOfPaymentSpinner;

    AddPOPresenterImpl addPOPresenter;
    MaterialButton poSubmitButton;
    RecyclerView listView;
    POTshirtListViewAdapter poTshirtListViewAdapter;
    RecyclerView itemsDataRecyclerView;

    POItemsRecyclerViewAdapter poItemsRecyclerViewAdapter;
    /**
     * Cache of size rows built by buildTshirtContent, all with quantity 0; once filled,
     * onItemClicked reuses it for items that have no size list of their own instead of calling the
     * API again.
     */
    List<TshirtSizeQuantityModel> poTshirtListModel;
    POListModel modelForPOList;

    /**
     * Whole items response kept from buildContent; both submit paths replace its detail list with
     * the adapter's edited rows and send it on as the "array" extra.
     */
    POItemsListModel poItemsListModel;

    // for T-shirt POPUP dialog
    MaterialButton tshirtItemsSubmitButton;
    MaterialButton tshirtItemsCancelButton;


    TextInputEditText instrumentNumber;
    TextInputEditText instrumentDate;
    TextInputEditText instrumentBankName;

    TextInputLayout instrumentNumberLayout;
    TextInputLayout instrumentDateLayout;
    TextInputLayout instrumentBankNameLayout;

    MaterialButton filterDialogOkButton;
    MaterialButton filterDialogCancelButton;

    Spinner courseName;
    Spinner dialogCourseName;

    TextView dateTextView, modeOfPaymentTextView, courseNameTextView, poDateTextview;
    TextView tshirtDialogTitleTextView;
    List<LoginAPIResponseModel.CourseListArray> listOfCourses;
    JSONArray dummyData;

    ImageView filterImage;
    SearchView searchView;

    Calendar calendar = Calendar.getInstance();

    /**
     * Calendar.MONTH is zero-based, so every display string below adds 1 to currentMonth.
     */
    int currentYear = calendar.get(Calendar.YEAR);
    int currentMonth = calendar.get(Calendar.MONTH);

    int currentDay = calendar.get(Calendar.DATE);

    /**
     * Holds the PO date as day/month/year text; set to today in onCreate and overwritten whenever
     * a date is picked.
     */
    String poDate = "";

    /**
     * Last date picked in the picker; month is stored one-based and year stays 0 until a first
     * pick, which onClick uses to decide whether to restore the picker.
     */
    int dayOfMonthValue = 0, month = 0, year = 0;
    /**
     * Row position and item of the T-shirt row last tapped, kept so the size dialog's submit can
     * write back to the right row.
     */
    int tshirtItemPosition;
    DataConverter dataConverter = new DataConverter();
    POItemsListModel.PoDtlList tshirtItem;
    Integer courseId = 0;
    private String authorizedToken = "";

    private int centerOrgId = 0;
    private String programId = "";

    private String currencyCode;

    /**
     * Item quantity passed with the last T-shirt row tap; the size dialog's total must equal it
     * exactly.
     */
    private int tshirtQuantity = 0;
    /**
     * Item ids handed to the item adapter; taken from the intent when a poHdrId is present,
     * otherwise empty.
     */
    ArrayList<Integer> itemIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);


        // The same preference file is opened again later under getString(R.string.login); both
        // reads assume the key names stored there at login.
        SharedPreferences loginPreferences = getSharedPreferences("SIPLogin", MODE_PRIVATE);

        centerOrgId = loginPreferences.getInt("centerOrgId", 0);
        authorizedToken = loginPreferences.getString("UserToken", "");
        // programId is stored as an int but kept as text, so a missing key gives "0".
        programId = String.valueOf(loginPreferences.getInt("programId", 0));
        poTax3Req = loginPreferences.getBoolean("isTax3ReqForPO", false);
        currencyCode = loginPreferences.getString("currencyCode", "");

        poSubmitButton = findViewById(R.id.button_add_instructor_submit);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Purchase Order");
        actionBar.setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressbar);

        addPOPresenter = new AddPOPresenterImpl(this);
        modelForPOList = new POListModel();
        StringBuilder poDisplayDate = new StringBuilder();
        // Today's date for display, e.g. day 7 of month index 2 gives "PO Date: 7/3/" followed by
        // the year.
        poDisplayDate.append("PO Date: ").append(currentDay).append("/").append(currentMonth + 1).append("/").append(currentYear);
        StringBuilder date = new StringBuilder();
        date.append(currentDay).append("/").append(currentMonth + 1).append("/").append(currentYear);

        filterImage = findViewById(R.id.imageview_filter);
        searchView = findViewById(R.id.search_view_invoice);
        datePickerDialog = new Dialog(this, R.style.AppTheme_DialogTheme);
        datePickerDialog.setContentView(R.layout.date_picker_dialog);
        datePickerDialog.setCanceledOnTouchOutside(false);

        // This local calendar shadows the field; it is pushed two years ahead only to set the
        // picker's maximum, so any date up to two years from today can be chosen.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.YEAR, 2);
        datePicker = datePickerDialog.findViewById(R.id.date_picker);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // The listener fires on every date change and dismisses at once, so a single tap picks the
        // date; month1 is zero-based, so picking the fifth of March gives month1 = 2, this.month =
        // 3 and the text "5/3/" followed by the year, written to the instrument date field, poDate
        // and the dialog's date line.
        datePicker.init(year, month, day, (datePicker, year1, month1, dayOfMonth) -> {
            dayOfMonthValue = dayOfMonth;
            this.month = month1 + 1;
            this.year = year1;

            StringBuilder date1 = new StringBuilder();
            date1.append(dayOfMonthValue).append("/").append(this.month).append("/").append(this.year);
            instrumentDate.setText(date1);
            poDate = date1.toString();
            poDateTextview.setText(date1);
            datePickerDialog.dismiss();
        });

        filterDialog = new Dialog(this);
        filterDialog.setContentView(R.layout.layout_po_filter_dialog);
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);

        tshirtPODialog = new Dialog(this);
        tshirtPODialog.setContentView(R.layout.layout_po_tshirt_items_list_dialog);
        tshirtPODialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        tshirtPODialog.setCanceledOnTouchOutside(false);
        tshirtItemsCancelButton = tshirtPODialog.findViewById(R.id.button_cancel_tshirt_size);
        tshirtItemsSubmitButton = tshirtPODialog.findViewById(R.id.button_submit_tshirts_size);
        listView = tshirtPODialog.findViewById(R.id.list_view_tshirt_size);
        tshirtDialogTitleTextView = tshirtPODialog.findViewById(R.id.tshirt_dialog_title);


        // Both size dialog buttons share onClick, which tells them apart by view id.
        tshirtItemsSubmitButton.setOnClickListener(this);
        tshirtItemsCancelButton.setOnClickListener(this);


        instrumentNumberLayout = filterDialog.findViewById(R.id.layout_instrument_number);
        instrumentNumber = filterDialog.findViewById(R.id.text_input_instrument_number);

        instrumentDateLayout = filterDialog.findViewById(R.id.layout_pick_date);
        instrumentDate = filterDialog.findViewById(R.id.text_input_pick_date);

        instrumentBankName = filterDialog.findViewById(R.id.text_input_bank_name);
        instrumentBankNameLayout = filterDialog.findViewById(R.id.layout_bank_name);

        filterDialogOkButton = filterDialog.findViewById(R.id.submit_button_po_instrument_dialog);
        filterDialogCancelButton = filterDialog.findViewById(R.id.cancel_button_po_instrument_dialog);
        // The date field opens the picker through onClick rather than accepting typed text.
        instrumentDate.setOnClickListener(this);

        modeOfPaymentSpinner = filterDialog.findViewById(R.id.spinner_po_filter_payment_mode);

        poDateTextview = filterDialog.findViewById(R.id.po_date);
        poDateTextview.setText(poDisplayDate);


        dateTextView = findViewById(R.id.text_view_Date);
        courseName = findViewById(R.id.spinner_course_name);
        modeOfPaymentTextView = findViewById(R.id.text_view_mode_of_payment);

        dialogCourseName = filterDialog.findViewById(R.id.spinner_course_name_dialog);

        DataConverter dataConverter = new DataConverter();

        SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.login), MODE_PRIVATE);

        String courseNamesString = sharedPreferences.getString("CourseNameList", "No Value");

        List<String> courseNames = dataConverter.toCourseNameList(courseNamesString);

        // One adapter serves both course spinners so the same position means the same course in
        // each, which the dialog spinner's listener relies on.
        ArrayAdapter aa = new ArrayAdapter(this, R.layout.simple_spinner_item, R.id.textView,
                courseNames);
        aa.setDropDownViewResource(R.layout.spinner_text_width);
        //Setting the ArrayAdapter data on the Spinner
        dialogCourseName.setAdapter(aa);
        courseName.setAdapter(aa);

        // Looks up the payment mode spinner a second time; the result is the same view as the
        // earlier lookup.
        modeOfPaymentSpinner = filterDialog.findViewById(R.id.spinner_po_filter_payment_mode);
        itemsDataRecyclerView = findViewById(R.id.recycler_view_po_items);
        // poDate starts as today's date, so a PO submitted without picking a date still carries
        // one.
        poDate = date.toString();
        dateTextView.setText(poDisplayDate);

        // Steps run in order: payment fields are checked, the dialog is closed, the item list must
        // be present, every T-shirt item must have its sizes summing to its quantity, and only
        // then are the extras built and the summary screen started.
        filterDialogOkButton.setOnClickListener(view -> {
            // validates the payment details and T-shirt quantities, then opens the summary page


            String instrument_dt = "";
            String bank_name = "";
            String instrument_no = "";

            String mode_of_payment = modeOfPaymentSpinner.getSelectedItem().toString();


            // CASH needs no instrument data; NEFT and RTGS need bank name and date; every other
            // mode needs bank name, date and instrument number. These rules match the fields shown
            // by the payment spinner's listener.
            if (mode_of_payment.equals("CASH") || mode_of_payment.equals("NEFT") || mode_of_payment.equals("RTGS")) {

                if (mode_of_payment.equals("NEFT") || mode_of_payment.equals("RTGS")) {
                    if (instrumentBankName.getText() == null || instrumentBankName.getText().toString().isEmpty() || instrumentDate.getText() == null || instrumentDate.getText().toString().isEmpty()) {
                        Toast.makeText(PurchaseOrderActivity.this, "Bank Name and Date are mandatory for " + mode_of_payment, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            } else {
                if (instrumentBankName.getText() == null ||
                    instrumentBankName.getText().toString().isEmpty() ||
                    instrumentDate.getText() == null ||
                    instrumentDate.getText().toString().isEmpty() ||
                    instrumentNumber.getText() == null ||
                    instrumentNumber.getText().toString().isEmpty()
                ) {
                    Toast.makeText(PurchaseOrderActivity.this, "Bank Name, Instrument No " +
                        "and Date are mandatory for " + mode_of_payment, Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            if (dialogCourseName != null && dialogCourseName.getSelectedItem() != null) {
                String selected_course_name = dialogCourseName.getSelectedItem().toString();
            }

            // The dialog is closed before the item checks, so a failing check below leaves the
            // user on the item list with a toast and the dialog must be reopened with submit.
            filterDialog.dismiss();
            String modeOfPayment = modeOfPaymentSpinner.getSelectedItem().toString();
            List<POItemsListModel.PoDtlList> tShirtDtlModel = new ArrayList<>();
            List<POItemsListModel.PoDtlList> poDataArray = new ArrayList<>();

            // A null adapter means the items response has not arrived or did not succeed, so there
            // is nothing to send.
            if (poItemsRecyclerViewAdapter == null || poItemsRecyclerViewAdapter.getItemCount() <= 0) {
                Toast.makeText(PurchaseOrderActivity.this, "No items found, please try later", Toast.LENGTH_SHORT).show();
                return;
            }

            poDataArray = poItemsRecyclerViewAdapter.getQtyItems();

            for (POItemsListModel.PoDtlList poDtlTShirt : poDataArray) {

                // A row counts as a T-shirt if its name contains "shirt" in any case or its flag
                // is "Y"; e.g. PoQty 10 with sizes 4 and 6 passes, while 4 and 5 stops with a
                // mismatch toast.
                if (poDtlTShirt.getItemName().toLowerCase().contains("shirt") || poDtlTShirt.getTShirtFlag().equals("Y")) {

                    List<TshirtSizeQuantityModel> tShirtSizeQuantityModels = poDtlTShirt.getPoTShirtList();
                    int itemQuantity =  poDtlTShirt.getPoQty();
                    int tShirtQuantity = 0;

                    // A row with no size list throws here and is caught, leaving the sum at 0, so
                    // any nonzero quantity on such a row is reported as a mismatch.
                    try {
                        for (TshirtSizeQuantityModel tshirtQuantity : tShirtSizeQuantityModels) {
                            tShirtQuantity += tshirtQuantity.gettShirtQty();
                        }
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }

                    if (itemQuantity != tShirtQuantity) {
                        Toast.makeText(PurchaseOrderActivity.this, "Item quantity and Tshirt quantity mismatch in " +
                                poDtlTShirt.getItemName(), Toast.LENGTH_SHORT).show();

                        return;
                    }
                }
            }

            // Fields hidden for the chosen mode are still read, so they pass on whatever text they
            // hold, usually empty.
            try {
                bank_name = instrumentBankName.getText().toString();

            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }

            try {
                instrument_no = instrumentNumber.getText().toString();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
            try {
                instrument_dt = instrumentDate.getText().toString();
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }

            Intent intent = new Intent(this, PurchaseOrderSummaryActivity.class);
            intent.putExtra("modeOfPayment", modeOfPayment);
            intent.putExtra("instrumentNo", instrument_no);
            intent.putExtra("instrumentDt", instrument_dt);
            // Sends the date built when the screen opened, not poDate.
            intent.putExtra("date", date.toString());
            intent.putExtra("bankName", bank_name);
            // poItemsListModel is set in buildContent, which also creates the adapter checked
            // above, so it is present here.
            poItemsListModel.getResponseData().setPoDtlList(poDataArray);
            intent.putExtra("array", poItemsListModel);
            startActivity(intent);
        });

        // Shows only the fields the OK handler requires for each mode: none for CASH, date and
        // bank name for NEFT/RTGS, all three otherwise.
        modeOfPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (modeOfPaymentSpinner.getSelectedItem().toString().equals("CASH")) {
                    instrumentNumberLayout.setVisibility(View.GONE);
                    instrumentDateLayout.setVisibility(View.GONE);
                    instrumentBankNameLayout.setVisibility(View.GONE);
                } else if (modeOfPaymentSpinner.getSelectedItem().toString().equals("NEFT") ||
                    modeOfPaymentSpinner.getSelectedItem().toString().equals("RTGS")) {

                    instrumentDateLayout.setVisibility(View.VISIBLE);
                    instrumentNumberLayout.setVisibility(View.GONE);
                    instrumentBankNameLayout.setVisibility(View.VISIBLE);

                } else {
                    instrumentDateLayout.setVisibility(View.VISIBLE);
                    instrumentNumberLayout.setVisibility(View.VISIBLE);
                    instrumentBankNameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Cancelling the payment dialog also closes this screen, discarding any quantities
        // entered.
        filterDialogCancelButton.setOnClickListener(view -> {
            filterDialog.dismiss();
            finish();
        });


        ArrayAdapter modeOfPaymentListAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, R.id.textView,
                getResources().getStringArray(R.array.payment_options));
        modeOfPaymentListAdapter.setDropDownViewResource(R.layout.spinner_text_width);
        //Setting the ArrayAdapter data on the Spinner
        modeOfPaymentSpinner.setAdapter(modeOfPaymentListAdapter);


        // Without a poHdrId the payment dialog collects details before the summary; with one, the
        // edited items are written back into the launching intent and returned with RESULT_OK,
        // skipping payment details.
        poSubmitButton.setOnClickListener(view -> {
            if (this.getIntent().getStringExtra("poHdrId") == null) {
                filterDialog.show();
            } else {
                List<POItemsListModel.PoDtlList> poDtlListData = new ArrayList<>();

                if (poItemsRecyclerViewAdapter == null || poItemsRecyclerViewAdapter.getItemCount() <= 0) {
                    Toast.makeText(PurchaseOrderActivity.this, "No items found, please try later", Toast.LENGTH_SHORT).show();
                    return;
                }

                poDtlListData = poItemsRecyclerViewAdapter.getQtyItems();

                Intent intent = getIntent();
                poItemsListModel.getResponseData().setPoDtlList(poDtlListData);
                intent.putExtra("array", poItemsListModel);
                setResult(RESULT_OK, intent);
                finish();
            }

        });


        // Toggles the search box; hiding it submits an empty query first so the item adapter is
        // filtered with "" before the box disappears.
        filterImage.setOnClickListener(view -> {
            if (searchView.isShown()) {
                searchView.setQuery("", true);
                searchView.setVisibility(View.GONE);
            } else {
                searchView.setVisibility(View.VISIBLE);

                // A new listener is attached each time the box is shown; it only filters when the
                // item adapter exists.
                searchView.setOnQueryTextListener(new PurchaseOrderSearchListener(this));

                searchView.setOnCloseListener(() -> {
                    searchView.setVisibility(View.GONE);
                    return true;
                });
            }

        });


        dialogCourseName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Copies the dialog spinner's position into the screen spinner, which works
                // because both use the same adapter.
                courseName.setSelection(dialogCourseName.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // buildContent passes itemIdList to the item adapter, so the list must be assigned before
        // the items response is handled.
        apiServicecall();


        if(this.getIntent().getStringExtra("poHdrId") != null) {
            itemIdList = getIntent().getIntegerArrayListExtra("itemIdList");
        }
        else {
            itemIdList  = new ArrayList<>();
        }

    }

    @Override
    protected void onDestroy() {
        addPOPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Decodes the stored course details and requests the item list; the loop leaves
     * selected_course_Id at the last course's id, and an empty list sends 0.
     */
    private void apiServicecall() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
        String courseDetailsString = sharedPreferences.getString("CourseDetails", "No Value");
        DataConverter dataConverter = new DataConverter();
        List<LoginAPIResponseModel.CourseListArray> courseList = dataConverter.toCourseList(courseDetailsString);
        int selected_course_Id = 0;

        for (LoginAPIResponseModel.CourseListArray courseListArray : courseList) {
            String selected_course_name = courseListArray.getCourseName();
            selected_course_Id = courseListArray.getCourseId();
        }

        addPOPresenter.loadData(authorizedToken, selected_course_Id);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow just finishes; the home button starts the dashboard in a cleared task with no
     * transition animation. Both fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.home_button) {
            Intent intent = new Intent(PurchaseOrderActivity.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void poItemsListSuccess(Response<POItemsListModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        if (response.body().getResponseData() == null) {
        } else {
            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();

            if (success) {
                buildContent(response);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            }
        }

    }

    @Override
    public void newPOSuccess(Response<CommonAPIResponseModel> response) {

    }

    @Override
    public void poTshirtSizeSuccess(Response<POTshirtSizeModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        tshirtPODialog.show();
        if (response.body().getResponseData() == null) {
        } else {
            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();

            if (success) {
                buildTshirtContent(response);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns each size from the response into a row with quantity 0 and detail id 0, stores the
     * rows in poTshirtListModel for reuse, and binds them to the dialog's list.
     */
    public void buildTshirtContent(Response<POTshirtSizeModel> response) {
        poTshirtListModel = new ArrayList<>();
        if (response.body() != null) {
            List<POTshirtSizeModel.PoTshirtSize> poTshirtSizeList =
                response.body().getResponseData().getPoTshirtSize();
            for (int i = 0; i < poTshirtSizeList.size(); i++) {
                TshirtSizeQuantityModel tshirtSizeQuantityModel = new TshirtSizeQuantityModel();
                tshirtSizeQuantityModel.settShirtSize(poTshirtSizeList.get(i).getTShirtSize());
                tshirtSizeQuantityModel.settShirtQty(0);
                tshirtSizeQuantityModel.setSizeId(poTshirtSizeList.get(i).getSizeId());
                tshirtSizeQuantityModel.setPoTShirtDtlId(0);

                poTshirtListModel.add(tshirtSizeQuantityModel);
            }
        }

        listView.setLayoutManager(new LinearLayoutManager(PurchaseOrderActivity.this));
        poTshirtListViewAdapter = new POTshirtListViewAdapter(PurchaseOrderActivity.this, poTshirtListModel);
        listView.setAdapter(poTshirtListViewAdapter);
    }

    /**
     * Keeps the full response for the submit paths and binds its detail rows to the item list; any
     * exception while reading them gives an empty list instead.
     */
    public void buildContent(Response<POItemsListModel> response) {

        poItemsListModel = response.body();

        List<POItemsListModel.PoDtlList> poItems = new ArrayList<>();

        try {
            poItems = response.body().getResponseData().getPoDtlList();
        } catch (Exception exception) {
            poItems = new ArrayList<>();
        }

        itemsDataRecyclerView.setLayoutManager(new LinearLayoutManager(PurchaseOrderActivity.this));
        // The adapter is created with this activity as its click listener, which is how T-shirt
        // rows reach onItemClicked.
        poItemsRecyclerViewAdapter = new POItemsRecyclerViewAdapter(PurchaseOrderActivity.this, poItems, this, itemIdList);
        itemsDataRecyclerView.setAdapter(poItemsRecyclerViewAdapter);
    }

    /**
     * Network call failure response handling
     */
    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress bar show when render a item list service call
     */
    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Progress bar hide when render a item list service call not in
     * the progress
     */
    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Network call validation method
     */
    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(this);
    }

    /**
     * Throwable response handling
     */
    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClicked(POItemsListModel.PoDtlList poDtlList, int position, int quantity) {
        tshirtItem = poDtlList;
        tshirtItemPosition = position;
        tshirtQuantity = quantity;
        if (poDtlList.getPoTShirtList() != null && poDtlList.getPoTShirtList().size() != 0) {
            listView.setLayoutManager(new LinearLayoutManager(PurchaseOrderActivity.this));
            poTshirtListViewAdapter = new POTshirtListViewAdapter(PurchaseOrderActivity.this, poDtlList.getPoTShirtList());
            listView.setAdapter(poTshirtListViewAdapter);
            tshirtPODialog.show();
        } else if (poTshirtListModel != null && poTshirtListModel.size() != 0) {
            listView.setLayoutManager(new LinearLayoutManager(PurchaseOrderActivity.this));
            poTshirtListViewAdapter = new POTshirtListViewAdapter(PurchaseOrderActivity.this, poTshirtListModel);
            listView.setAdapter(poTshirtListViewAdapter);
            tshirtPODialog.show();
        }

        // no sizes on the item or cached yet, so request them from the API
        else {
            String course_id = String.valueOf(poDtlList.getCourseId());

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String tShirtCountry = "";

            // Only these two currency symbols map to a country; any other code sends an empty
            // country to the size request.
            if (currencyCode.equals("₹")) {
                tShirtCountry = "INDIA";
            } else if (currencyCode.equals("රු")) {
                tShirtCountry = "SRI LANKA";
            }

            addPOPresenter.poTshirtSizeData(authorizedToken, course_id, "0", tShirtCountry);
            tshirtPODialog.show();

        }


    }

    @Override
    public void onClick(View view) {


        if (view.getId() == tshirtItemsCancelButton.getId()) {
            tshirtPODialog.dismiss();
        } else if (view.getId() == tshirtItemsSubmitButton.getId()) {

            List<TshirtSizeQuantityModel> tShirtSizeData;

            // poTshirtListViewAdapter is whichever size adapter was bound last, by onItemClicked
            // or buildTshirtContent, so submit reads the sizes for the row last tapped.
            tShirtSizeData = poTshirtListViewAdapter.getValues();
            int sumOfTShirtQuantity = 0;
            for (TshirtSizeQuantityModel tshirtSizeQtyModel : tShirtSizeData) {
                sumOfTShirtQuantity += tshirtSizeQtyModel.gettShirtQty();
            }

            // The sizes must total exactly the row's quantity, e.g. quantity 3 accepts 1 + 2 but
            // rejects 1 + 1; on mismatch the dialog stays open.
            if (sumOfTShirtQuantity != tshirtQuantity) {
                Toast.makeText(PurchaseOrderActivity.this, "Total T-Shirt quantity should be exactly " + tshirtQuantity, Toast.LENGTH_SHORT).show();
                return;
            }

            poItemsRecyclerViewAdapter.tshirtForItemUpdated(tShirtSizeData, tshirtItemPosition);
            tshirtPODialog.dismiss();
        } else if (view.getId() == instrumentDate.getId()) {
            // Ignores a second tap while the picker is already open.
            if (datePickerDialog.isShowing()) {
                return;
            }
            // After a first pick, the picker is reset to that date, converting the stored
            // one-based month back to the picker's zero-based month.
            if (this.year != 0) {
                datePicker.updateDate(this.year, this.month - 1, this.dayOfMonthValue);
            }
            datePickerDialog.show();
        }
    }

    /**
     * Read from the isTax3ReqForPO preference in onCreate, defaulting to false when the key is
     * absent.
     */
    boolean poTax3Req = false;

}
