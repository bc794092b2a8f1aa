/*
 * Shows a list of invoices fetched from the server, lets the user filter it and call a student,
 * and pays several invoices in one request. The list comes from buildContent or the filter dialog
 * through the list presenter, and invoiceListSuccess puts it in a new adapter and clears any
 * selection. A tick goes through apiCall, which stores that invoice's figures in fields and
 * requests its items. invoicePaymentUpdateItemsList then recomputes the item amounts from the tax
 * switches in the SIPLogin preferences and hands them to checkBoxChanged, which keeps one JSON
 * entry per ticked invoice. The submit button sends all entries at once, and showProgressBar and
 * hideProgressBar count requests so that ticks made during a request run one after another.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoiceListModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.HelperClasses.InvoiceDisplayAdapter;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate.InvoiceGenerateFilterActivity;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate.InvoicePaymentUpdateContract;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate.InvoicePaymentUpdatePresenterImpl;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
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

/**
 * Acts as the view for the list presenter and the payment-update presenter, and as the click
 * listener of the filter dialog's buttons; onAttach must run first, since nearly every method
 * reads context.
 */
public class InvoiceFragment extends Fragment implements InvoiceListContract.InvoiceListView, View.OnClickListener, InvoicePaymentUpdateContract.InvoicePaymentUpdateView {

    /**
     * Made in onViewCreated before the first list request; it loads the list for both buildContent
     * and the filter dialog, sends the combined payment update, and is stopped in onDestroyView.
     */
    private InvoicesListPresenterImpl invoicesListPresenter;

    /**
     * Set in onAttach and read for preferences, toasts and dialogs; it is cast to
     * DashboardActivity and to Activity, so the host must be both.
     */
    private Context context;

    /**
     * Reused for list and item requests; each send builds a new body first.
     */
    private RequestBody requestBody;
    private JsonObject requestBodyObject;
    private InvoiceListViewModel listViewModel;
    private InvoiceDisplayAdapter invoiceDisplayAdapter;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private ProgressBar progressBar;
    private TextInputEditText textInputFilterStudentName, textInputFilterInvoiceNo;
    private MaterialButton clearButton, filterSubmitButton;
    private ImageView cancelIconImage;
    private Dialog filterDialog;
    /**
     * Taken when the fragment is built; maxMonth is Calendar's zero-based month and maxYear the
     * first entry of the year spinner.
     */
    private final Calendar today = Calendar.getInstance();
    private int maxYear = today.get(Calendar.YEAR);
    private int maxMonth = today.get(Calendar.MONTH);
    private int maxDay = today.get(Calendar.DAY_OF_MONTH);
    private Spinner yearFilterSpinner, monthFilterSpinner;
    /**
     * Filled from the SIPLogin preferences in onViewCreated; an absent token stays empty and is
     * sent as is.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    /**
     * Default date range in dd/MM/yyyy, set in onViewCreated and used by buildContent when no
     * start date is given.
     */
    private String fromDateFilter = "";
    private String toDateFilter = "";
    private OnFragmentInteractionListener mListener;

    ArrayAdapter<String> monthListSpinnerAdapter;
    private InvoiceDisplayAdapter.ItemClickListener itemClickListener;
    InvoicePaymentUpdateModel invoicePaymentUpdateModel;
    InvoicePaymentUpdatePresenterImpl invoicePaymentUpdatePresenter;
    private ArrayList<String> currentYearMonthList;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * invoiceJson wraps invoiceArray under the key invoice; invoiceArray holds one payment entry
     * per ticked invoice, in tick order; invoiceDtlArray is the item list of the newest entry.
     */
    JSONObject invoiceJson = new JSONObject();
    JSONArray invoiceArray = new JSONArray();
    JSONArray invoiceDtlArray = new JSONArray();
    /**
     * Index for the next entry in invoiceArray; changes of selection set it back to that array's
     * length, so writing at count appends.
     */
    int count=0;
    /**
     * Adapter positions of the entries in invoiceArray; index i here and index i there describe
     * the same invoice, so both must be changed together.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Items of the last invoice fetched; getInvoiceAmt and the two-argument
     * calculationDiscountWithTax read prices and rates from it by index.
     */
    List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> invoiceItems = new ArrayList<>();
    RadioGroup radioGroupPaymentType;
    RadioButton invoiceRadiobuttonUnpaid, invoiceRadiobuttonPaid;
    /**
     * Figures of the ticked invoice, stored by apiCall and read when its items arrive;
     * invoicePaidAmount picks between the unpaid and part-paid computations.
     */
    BigDecimal invoiceAmount, invoicePaidAmount, invoiceBalAmount, discountAmt, invoiceLateFeesAmt;
    /**
     * Selection map given with each tick; while it has entries the submit button is shown.
     */
    SparseBooleanArray selectedStates = new SparseBooleanArray();
    Button submit;
    /**
     * pos, checked and the fields below hold the tick now waiting for its item reply; apiCall sets
     * them and invoicePaymentUpdateItemsList reads them.
     */
    int pos=0;
    Boolean checked=false;
    Long invoiceHdrId=0L;
    String invoiceNo = "",invoiceDate = "", studentId = "", taxAmount = "";
    Boolean paid=false;
    TextView emptyText;
    // Requests of this screen still out (shown to hidden progress bar), and ticks waiting for them.
    int requestsUnderway = 0;
    /**
     * First in, first out: each entry calls apiCall again with the arguments of one held tick, and
     * a newly loaded list clears them all.
     */
    ArrayList<Runnable> heldTicks = new ArrayList<>();



    /**
     * Fragments need a public constructor without arguments so the framework can create them
     * again.
     */
    public InvoiceFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onAttach has already set context here; setHasOptionsMenu makes the framework call
     * onCreateOptionsMenu for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((DashboardActivity) context).setActionBarTitle("Outstanding Payments");
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_invoice, container, false);

    }

    /**
     * Records the tapped invoice and its selection state, then asks the server for that invoice's
     * items. The work goes on in invoicePaymentUpdateItemsList, which relies on these fields, so
     * they must be set before the request goes out. A tick made while a request is still out is
     * held until that reply has been handled, so each reply reads its own tick's fields.
     */
    public void apiCall( Long invoiceHdrId,SparseBooleanArray states,int position,
                         Boolean checked,String studentName, String courseName, String invoiceNumber, String invoiceDt,
                         String studentEmailid, String parentCourseCode, boolean summary, BigDecimal totalAmount,
                         BigDecimal invoicePaid,BigDecimal discountAmt,BigDecimal invoiceLate, BigDecimal invoiceBal,
                         String studentID, String taxAmt) {

        if (requestsUnderway > 0) {
            // Every request of this screen raises requestsUnderway, list loads too, so a tick made
            // during a list refresh is held as well and is dropped when that list arrives.
            heldTicks.add(() -> apiCall(invoiceHdrId, states, position, checked, studentName, courseName, invoiceNumber, invoiceDt,
                    studentEmailid, parentCourseCode, summary, totalAmount, invoicePaid, discountAmt, invoiceLate, invoiceBal,
                    studentID, taxAmt));
            return;
        }

        // These assignments must stay ahead of the request, because the reply handler reads them
        // rather than anything carried in the reply.
        selectedStates = states;
        pos = position;
        this.checked = checked;
        this.invoiceHdrId = invoiceHdrId;
        invoiceNo = invoiceNumber;
        invoiceDate = invoiceDt;
        paid = summary;
        invoiceAmount = totalAmount;
        invoicePaidAmount = invoicePaid;
        this.discountAmt = discountAmt;
        invoiceLateFeesAmt = invoiceLate;
        invoiceBalAmount = invoiceBal;
        studentId = studentID;
        taxAmount = taxAmt;

        // A new presenter is made per tick; the field keeps the latest, which is the one
        // onDestroyView stops.
        invoicePaymentUpdatePresenter = new InvoicePaymentUpdatePresenterImpl(this);

        // Load the items of the selected invoice header

        JSONObject invHdrJson = new JSONObject();
        try {

            // The item request body holds only the header id, for example {"invoiceHdrId":42}.
            invHdrJson.put("invoiceHdrId",invoiceHdrId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as UTF-8 JSON together with the saved token.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                invHdrJson.toString());

        invoicePaymentUpdatePresenter.loadInvoicePaymentUpdateItemListData(authorizedToken,requestBody);

    }


    /**
     * Updates the pending payment for one tick: an untick drops that position's entry, a tick
     * fills the shared model and appends its JSON, and then the submit body is rebuilt from
     * invoiceJson. Example: ticking positions 3 and 7 gives selectedPositions [3, 7] and two
     * entries with count 2; unticking 3 removes index 0 from both lists and count becomes 1. It
     * runs from the item reply, so the model already holds that reply's tax and discount totals.
     */
    public void checkBoxChanged(SparseBooleanArray states,List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> invoiceItems,int position,Boolean checked) {

        if (!checked) {

            // The position is searched for rather than used as an index, because an entry's index
            // in invoiceArray is where its position sits in selectedPositions; only the first
            // match is removed.
            for(int i=0;i<selectedPositions.size();i++){
                // Remove item from JSON array
                if(position == selectedPositions.get(i)){  // if position existing, remove that
                    invoiceArray.remove(i);
                    selectedPositions.remove(i);
                    break;
                }
            }

            // count follows invoiceArray's length, so an unmatched position leaves it in step.
            count = invoiceArray.length();

        }

        else{

            // Added before the entry is appended so both lists grow in step.
            selectedPositions.add(position);

            // The one shared model is refilled from the tick's fields plus fixed payment values:
            // cash, no transaction number, SMS and email on, and today's date in d/M/yyyy for both
            // the transaction and payment dates.
            invoicePaymentUpdateModel.setInvoiceHdrId(invoiceHdrId);
            invoicePaymentUpdateModel.setStudentId(studentId);
            invoicePaymentUpdateModel.setInvoiceHdrId(invoiceHdrId);
            invoicePaymentUpdateModel.setPaymentInfo("CASH");
            invoicePaymentUpdateModel.setTransactionNo("");
            invoicePaymentUpdateModel.setTransactionDt(String.valueOf(DateFormat.format("d/M/yyyy", new Date())));
            invoicePaymentUpdateModel.setSmsSelected("YES");
            invoicePaymentUpdateModel.setEmailSelected("YES");
            invoicePaymentUpdateModel.setInvoiceNo(invoiceNo);
            invoicePaymentUpdateModel.setInvoicePaid(String.valueOf(invoicePaidAmount));
            invoicePaymentUpdateModel.setPaymentDt(String.valueOf(DateFormat.format("d/M/yyyy", new Date())));
            invoicePaymentUpdateModel.setInvoiceDt(invoiceDate);
            invoicePaymentUpdateModel.setInvoicePaid("Y");




            // These sums replace the invoice, paid and last-paid totals set by
            // invoicePaymentUpdateItemsList with the sum of the recomputed item amounts; items of
            // 106.20 and 50.00 make all three 156.20. The discount sum uses each item's
            // tax-inclusive discount.
            BigDecimal discAmt = BigDecimal.ZERO;
            BigDecimal itemAmt = BigDecimal.ZERO;
            SharedPreferences sp = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
            sp.getString("lclGstReq", "");

            for(int p=0;p<invoiceItems.size();p++){

                discAmt=discAmt.add(calculationDiscountWithTax(invoiceItems.get(p)));

                itemAmt = itemAmt.add(invoiceItems.get(p).getItemAmt());

            }

            invoicePaymentUpdateModel.setInvoiceAmt(itemAmt);

            invoicePaymentUpdateModel.setInvoicePaidAmt(itemAmt);

            invoicePaymentUpdateModel.setInvoiceLastPaidAmt(itemAmt);

            invoicePaymentUpdateModel.setDiscAmtWithGST(discAmt);

            // Gson writes each item with its field names; the text is parsed into an org.json
            // array so it can be nested in the entry.
            Gson mGson = new GsonBuilder().create();
            String myJson = mGson.toJson(invoiceItems);

            try {
                invoiceDtlArray = new JSONArray(myJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject response = invoicePaymentUpdateModel.responsePojo();

            try {
                // Each entry carries its own items under invoiceDtls.
                response.put("invoiceDtls",invoiceDtlArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            try {
                // count equals the array length here, so the entry lands at the end.
                invoiceArray.put(count, response);
                count++;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // put replaces the key, so invoiceJson keeps a single invoice array.
                invoiceJson.put("invoice",invoiceArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The body is text fixed at this moment, so every change of selection builds a new one and
        // the listener below is replaced to send it.
        RequestBody requestBodyUpdatePayment = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                invoiceJson.toString());

        // With no selections left, submit is hidden and indexing starts again from zero.
        if(states.size()<=0){
            submit.setVisibility(View.GONE);
            count=0;
        }
        else{
            submit.setVisibility(View.VISIBLE);
        }

        // setOnClickListener replaces the listener of the previous change. Hiding the button on
        // click keeps the body from being sent twice; failure handlers show it again while
        // selections remain.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                submit.setVisibility(View.GONE);
                invoicesListPresenter.multipleInvoiceUpdate(authorizedToken,requestBodyUpdatePayment);
            }
        });

    }



    /**
     * Returns the item's server value for its tax-inclusive discount unchanged; the overload
     * taking an amount and a position computes one instead.
     */
    public BigDecimal calculationDiscountWithTax(InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum amount) {

        return amount.getItemDiscAmtWithGST();

    }




    /**
     * Removes a position's entry without a server call; it keeps the same index alignment as
     * checkBoxChanged and sets count to invoiceArray's length.
     */
    public void deselectCheckBox(int position,SparseBooleanArray states) {

        // The stored map decides submit's visibility here and in the reply and error handlers.
        selectedStates = states;

            for(int i=0;i<selectedPositions.size();i++){

                if(position == selectedPositions.get(i)){  // if position existing, remove that
                    invoiceArray.remove(i);
                    selectedPositions.remove(i);
                    break;
                }

            }

        count = invoiceArray.length();

        if(selectedStates.size()<=0){
            submit.setVisibility(View.GONE);
        }
        else {
            submit.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Sets up what the rest of the screen reads: the shared payment model, the saved login values,
     * the filter dialog, the views, the list presenter and the default date range. The presenter
     * has to exist before buildContent sends the first list request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        invoicePaymentUpdateModel = new InvoicePaymentUpdateModel();

        // Mode 0 is private mode; absent keys give 0 or an empty string.
        SharedPreferences prefs = context.getSharedPreferences(
                "SIPLogin", 0);
        centerOrgId = prefs.getInt("centerOrgId", 0);
        authorizedToken = prefs.getString("UserToken", "");

        programId = String.valueOf(prefs.getInt("programId", 0));

        /*
            Initialize filter dialog and filter views
         */
        filterDialog = new Dialog(getContext());
        filterDialog.setContentView(R.layout.layout_invoice_search);
        filterDialog.setTitle("Enquiry Filter");
        filterDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        filterDialog.setCanceledOnTouchOutside(false);
        filterDialog.setCancelable(false);

        // Filter views belong to the dialog's layout, so they are looked up on the dialog, not on
        // the fragment's view.
        textInputFilterStudentName = filterDialog.findViewById(R.id.text_input_filter_student_name);
        textInputFilterInvoiceNo = filterDialog.findViewById(R.id.text_input_filter_student_invoice_no);
        radioGroupPaymentType = filterDialog.findViewById(R.id.radio_group_payment_type);
        invoiceRadiobuttonUnpaid = filterDialog.findViewById(R.id.invoice_radiobutton_unpaid);
        invoiceRadiobuttonPaid = filterDialog.findViewById(R.id.invoice_radiobutton_paid);


        recyclerView = view.findViewById(R.id.main_content);
        searchView = view.findViewById(R.id.search_view_invoice);
        progressBar = view.findViewById(R.id.progressbar);
        emptyText = view.findViewById(R.id.empty_list);
        submit = view.findViewById(R.id.invoice_submit);
        invoicesListPresenter = new InvoicesListPresenterImpl(this);

        // Default range first runs from the first to the last day of the current month; for a
        // 30-day month the end is day 30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        fromDateFilter = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        toDateFilter = sdf.format(calendar.getTime());

        // The start is moved to about three months back; if parsing fails, the first day of the
        // current month stays.
        try {
            fromDateFilter = sdf.format(getfirstDatOfdefaultMonth(toDateFilter));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Empty arguments make buildContent use the default range.
        buildContent("", "", "", "", "", "");
        // invoiceListSuccess hands this listener to each new adapter, so it must be set before a
        // list reply is handled.
        itemClickListener = new InvoiceDisplayAdapter.ItemClickListener() {
            @Override
            public void onItemCallIconClicked(final InvoiceListModel.InvoiceListDatum invoiceListDatum) {

                String permission= Manifest.permission.CALL_PHONE;
                if(ContextCompat.checkSelfPermission(context,permission)!= PackageManager.PERMISSION_GRANTED){
                    requestCallPermission();
                }
                // The call dialog is shown even while permission is still pending; Yes places the
                // call only once it has been granted.
                new AlertDialog.Builder(context)
                        .setTitle("Do you want to call " + invoiceListDatum.getStudentFullName() + " ?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // Checked again on Yes, as the user may have refused; without the
                            // grant no call starts, since ACTION_CALL needs CALL_PHONE.
                            if(ContextCompat.checkSelfPermission(context,permission)!= PackageManager.PERMISSION_GRANTED){
                                requestCallPermission();
                                return;
                            }
                            Intent call = new Intent(Intent.ACTION_CALL);
                            // The number goes into a tel: URI exactly as the server gave it.
                            call.setData(Uri.parse("tel:" + invoiceListDatum.getStudentMobileNo()));
                            context.startActivity(call);
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        };
    }


    /**
     * Asks through the hosting activity, using request code 100.
     */
    private void requestCallPermission() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions((Activity) context,permissions,REQUEST_CALL_PHONE_PERMISSION);

    }

    /**
     * Request code of the call permission, compared in onRequestPermissionsResult.
     */
    private int REQUEST_CALL_PHONE_PERMISSION = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results of other requests are ignored. A grant starts nothing here; the call is placed
        // when Yes is tapped again.
        if (requestCode != REQUEST_CALL_PHONE_PERMISSION) {
            return;
        }
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }



    /*
        Loading all content based on the selected filter. By default, it loads invoices of the last three months up to the end of the current month
     */
    public void buildContent(String schoolName, String courseName, String studentName, String fromDate, String toDate,
                             String invoiceNo) {

        /*
            Creating the request JsonObject for invoice retrieving API
         */

        requestBodyObject = new JsonObject();
        // One page of up to 1000 rows from the first; the filter dialog's own request asks for 700
        // and adds a paid-status field that this one leaves out.
        requestBodyObject.addProperty("startRow", 0);
        requestBodyObject.addProperty("maxResults", 1000);
        requestBodyObject.addProperty("searchFields", "");
        requestBodyObject.addProperty("searchValue", "");
        requestBodyObject.addProperty("strSort", "");
        requestBodyObject.addProperty("strDirection", "");
        requestBodyObject.addProperty("parentCourseCode", "");
        requestBodyObject.addProperty("schoolName", schoolName);
        requestBodyObject.addProperty("courseName", courseName);
        requestBodyObject.addProperty("studentName", studentName);
        // An empty start date means no range was chosen, so both ends come from the default range
        // and the given toDate is dropped.
        if(fromDate.isEmpty()){
            fromDate = fromDateFilter;
            toDate = toDateFilter;
        }
        requestBodyObject.addProperty("fromDateDisp", fromDate);
        requestBodyObject.addProperty("toDateDisp", toDate);
        requestBodyObject.addProperty("invoiceNo", invoiceNo);

        // The dialog's buttons and spinners are looked up and set up again on every call, so each
        // reload resets the month to the current one and, through the new year adapter, the year
        // to its first entry.
        filterSubmitButton = filterDialog.findViewById(R.id.submit);
        filterSubmitButton.setOnClickListener(this);
        clearButton = filterDialog.findViewById(R.id.cancel);
        clearButton.setOnClickListener(this);
        cancelIconImage = filterDialog.findViewById(R.id.imageview_filter_cancel);
        cancelIconImage.setOnClickListener(this);

        yearFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_year);
        monthFilterSpinner = filterDialog.findViewById(R.id.spinner_filter_month);

        String[] monthlist = context.getResources().getStringArray(R.array.month_list);

        monthListSpinnerAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_text_width, R.id.textView, monthlist
        );

        monthFilterSpinner.setAdapter(monthListSpinnerAdapter);
        // maxMonth is zero-based, the same as a list index.
        monthFilterSpinner.setSelection(maxMonth);

        // Only the current and the previous year, in that order.
        String[] yearlist = {String.valueOf(maxYear),String.valueOf(maxYear - 1)};

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_text_width, R.id.textView, yearlist
        );
        yearFilterSpinner.setAdapter(yearAdapter);
        yearFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                yearFilterSpinner.getSelectedItemPosition();

            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                requestBodyObject.toString());

        invoicesListPresenter.loadData(authorizedToken,requestBody);
    }

    /**
     * Parses dd/MM/yyyy, steps to the next month, sets day 1 and goes back one day, which gives
     * the last day of the given month: day 30 for any date in a 30-day month, day 29 for February
     * in a leap year. Text in another form throws ParseException.
     */
    public Date getLastDayOfMonth(String invoiceDate) throws ParseException {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(invoiceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DATE, -1);

        date = cal.getTime();

        return date;
    }

    // Start of the default range: three months before the given date, plus one day
    public Date getfirstDatOfdefaultMonth(String invoiceDate) throws ParseException {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(invoiceDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar clamps the day to the length of the month three back. From day 31 the result is
        // always day 1 of the second month back, so the range covers three whole months. From day
        // 30, when the month three back has 31 days, the start is that month's day 31 instead.
        cal.add(Calendar.MONTH, -3);
        cal.add(Calendar.DATE, 1);
        date = cal.getTime();

        return date;
    }

    /**
     * Runs before onCreateView, so context is set for every later method; a host without the
     * listener interface makes it throw at once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * clear drops items already in the menu so only the filter and new-invoice actions show; both
     * handlers return true to mark the click as handled.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_invoice_filter_add, menu);
        final MenuItem menuFilterItem = menu.findItem(R.id.action_filter);
        menuFilterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menuFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem menuItem) {
                // The same dialog built in onViewCreated, still holding its last entries.
                filterDialog.show();
                return true;
            }
        });
        final MenuItem newFilterItem = menu.findItem(R.id.action_new_invoice);
        newFilterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        newFilterItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(context, InvoiceGenerateFilterActivity.class);
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference as the fragment leaves its host.
        mListener = null;
    }

    /**
     * Both presenters are stopped before the views go; the payment presenter is null until the
     * first tick.
     */
    @Override
    public void onDestroyView() {
        invoicesListPresenter.onStop();
        if (invoicePaymentUpdatePresenter != null) {
            invoicePaymentUpdatePresenter.onStop();
        }
        super.onDestroyView();
    }

    /**
     * Resets the title, empties the search box with submit set, and loads the default list again,
     * which in turn clears selections.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).setActionBarTitle("Outstanding Payments");
        searchView.setQuery("", true);
        buildContent("", "", "", "", "", "");
    }

    /**
     * Shows a list reply in a new adapter. Nothing happens when responseData is null; a missing or
     * empty first element gives an empty list and shows the empty text.
     */
    @Override
    public void invoiceListSuccess(Response<InvoiceListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {

            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();
            if (success) {

                List<InvoiceListModel.InvoiceListDatum> invoiceArrayList;
                try {

                    invoiceArrayList =
                            response.body().getResponseData().get(0).getInvoiceListData();
                } catch (Exception e) {
                    invoiceArrayList = new ArrayList<>();
                }
                if (invoiceArrayList.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setHasFixedSize(true);
                    invoiceDisplayAdapter = new InvoiceDisplayAdapter(context, invoiceArrayList, itemClickListener, this);
                    recyclerView.setAdapter(invoiceDisplayAdapter);
                    emptyText.setVisibility(View.GONE);
                }
                else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    invoiceDisplayAdapter = new InvoiceDisplayAdapter(context, invoiceArrayList, itemClickListener, this);
                    recyclerView.setAdapter(invoiceDisplayAdapter);
                    emptyText.setVisibility(View.VISIBLE);
                }

                // A new list makes all earlier selections invalid, so the pending payment entries,
                // held ticks and counters are cleared.
                invoiceArray = new JSONArray();
                heldTicks.clear();
                selectedPositions = new ArrayList<>();
                count = 0;
                selectedStates = new SparseBooleanArray();
                submit.setVisibility(View.GONE);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reply to the combined payment request. On success the default list is loaded again, and its
     * arrival clears the sent selections; on failure submit comes back while anything is selected,
     * so the same body can be sent again.
     */
    @Override
    public void multipleInvoicePaymentUpdatedSuccess(Response<CommonAPIResponseModel> response) {

        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {

            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();
            if (success) {
                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                submit.setVisibility(View.GONE);
                buildContent("", "", "", "", "", "");

            } else {

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if(selectedStates.size()>0){
                    submit.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * This reply and the next one need no action on this screen.
     */
    @Override
    public void invoicePaymentUpdateDiscountAmount(Response<CommonAPIResponseModel> response) {

    }



    @Override
    public void invoicePaymentUpdatedSuccess(Response<CommonAPIResponseModel> response) {

    }


    /**
     * Shows submit again only while something is selected, since a click on it hid the button.
     */
    @Override
    public void responseValidateError() {
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        if(selectedStates.size()>0){
            submit.setVisibility(View.VISIBLE);
        }
        else{
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {
        // Counts every request shown, list loads included, so held ticks wait for those too.
        requestsUnderway++;
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both presenters hide the bar on every path of a request, before its reply is handled, so the
     * next held tick is posted to run after that handling.
     */
    @Override
    public void hideProgressBar() {
        requestsUnderway--;
        progressBar.setVisibility(View.GONE);
        // Only one tick is released per reply; its own request raises the count again, so held
        // ticks go out one at a time.
        if (requestsUnderway == 0 && !heldTicks.isEmpty()) {
            progressBar.post(heldTicks.remove(0));
        }
    }

    @Override
    public boolean checkInternet() {
        // Reports network availability through the helper.
        return CheckInternetConnection.isNetwork(context);
    }

    @Override
    public void responseError(Throwable throwable) {
        // Any failed request is logged and reported, and submit comes back while selections
        // remain.
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
        if(selectedStates.size()>0){
            submit.setVisibility(View.VISIBLE);
        }
        else{
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the three controls of the filter dialog. Clear empties the text fields and resets
     * month and year but keeps the dialog open; submit sends its own list query and closes the
     * dialog; the cancel icon resets the fields, checks Unpaid, closes the dialog and loads the
     * default list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == clearButton.getId()) {
            textInputFilterStudentName.setText("");
            textInputFilterInvoiceNo.setText("");

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            monthFilterSpinner.setSelection(maxMonth);
            yearFilterSpinner.setSelection(0);

        } else if (v.getId() == filterSubmitButton.getId()) {

            // Null checks cover absent fields or text; empty text means no filter on that field.
            String studentName = "", invoiceNo = "";

            if (textInputFilterStudentName != null && textInputFilterStudentName.getText() != null) {
                studentName = textInputFilterStudentName.getText().toString();
            }
            if (textInputFilterInvoiceNo != null && textInputFilterInvoiceNo.getText() != null) {
                invoiceNo = textInputFilterInvoiceNo.getText().toString();
            }

            int monthPosition = monthFilterSpinner.getSelectedItemPosition(); // gets item position
            // The year entries are digit strings, so parsing succeeds; the month position is
            // zero-based.
            int year = Integer.valueOf(yearFilterSpinner.getSelectedItem().toString()); // gets item

            String fromDate = "";
            String toDate = "";
            if (year != 0) {
                // First day of the chosen month, so position 1 becomes month 2, day 1; it is then
                // parsed as dd/MM/yyyy to get that month's last day, and a parse failure leaves
                // the end date empty.
                fromDate = new ConvertDateToString().convertDateToString(year,monthPosition+1, 1);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    toDate = sdf.format(getLastDayOfMonth(fromDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    toDate = "";
                }
            }

            // N for the unpaid radio, Y for paid, empty when neither is checked.
            String paidOption = "";
            int selectedId = radioGroupPaymentType.getCheckedRadioButtonId();

            if (selectedId == invoiceRadiobuttonUnpaid.getId()){
                paidOption = "N";
            } else if(selectedId == invoiceRadiobuttonPaid.getId()){
                paidOption = "Y";
            }else{
                paidOption = "";
            }
            // Built here rather than by buildContent, so the chosen month replaces the default
            // range.
            requestBodyObject = new JsonObject();
            requestBodyObject.addProperty("startRow", 0);
            requestBodyObject.addProperty("maxResults", 700);
            requestBodyObject.addProperty("searchFields", "");
            requestBodyObject.addProperty("searchValue", "");
            requestBodyObject.addProperty("strSort", "");
            requestBodyObject.addProperty("strDirection", "");
            requestBodyObject.addProperty("parentCourseCode", "");
            requestBodyObject.addProperty("schoolName", "");
            requestBodyObject.addProperty("courseName", "");
            requestBodyObject.addProperty("studentName", studentName);
            requestBodyObject.addProperty("fromDateDisp", fromDate);
            requestBodyObject.addProperty("toDateDisp", toDate);
            requestBodyObject.addProperty("invoiceNo", invoiceNo);
            requestBodyObject.addProperty("invoicePaidStatus", paidOption);

            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    requestBodyObject.toString());

            invoicesListPresenter.loadData(authorizedToken, requestBody);
            ((DashboardActivity) context).supportInvalidateOptionsMenu();
            filterDialog.dismiss();
        } else if (v.getId() == cancelIconImage.getId()) {
            textInputFilterStudentName.setText("");
            textInputFilterInvoiceNo.setText("");
            monthFilterSpinner.setSelection(maxMonth);
            yearFilterSpinner.setSelection(0);
            invoiceRadiobuttonUnpaid.setChecked(true);
            filterDialog.dismiss();
            // Empty arguments load the default range.
            buildContent("", "", "", "", "", "");
        }
    }


    /**
     * Fills currentYearMonthList with month abbreviations from Jan up to the zero-based month
     * given, so 2 gives Jan, Feb, Mar; a value outside 0 to 11 leaves it empty.
     */
    private void currentYearMonths(int currentMonth) {

         currentYearMonthList = new ArrayList<String>();

        switch (currentMonth) {

            case 0:

                currentYearMonthList.add("Jan");

                break;

            case 1:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");

                break;

            case 2:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");

                break;

            case 3:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");

                break;

            case 4:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");

                break;

            case 5:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");

                break;

            case 6:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");

                break;

            case 7:

                currentYearMonthList.add("Jan");
                currentYearMonthList.add("Feb");
                currentYearMonthList.add("Mar");
                currentYearMonthList.add("Apr");
                currentYearMonthList.add("May");
                currentYearMonthList.add("Jun");
                currentYearMonthList.add("Jul");
                currentYearMonthList.add("Aug");

                break;

            case 8:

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

            case 9:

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

            case 10:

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

            case 11:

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

    /**
     * Handles the item reply for the tick stored by apiCall. The items replace invoiceItems, and
     * the tax switches come from the SIPLogin preferences. For an invoice with nothing paid, every
     * item is marked fully paid and its amount is recomputed in place. A part-paid invoice is
     * worked out on copies whose balances go through partialCalculation. Both paths end in
     * checkBoxChanged with the stored tick, while a failed reply only shows its message, so that
     * tick adds no entry.
     */
    @Override
    public void invoicePaymentUpdateItemsList(Response<InvoicePaymentUpdateItemsListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null) {

            boolean success = response.body().getSuccess();
            String message = response.body().getMessage();
            if (success) {

                // Takes the first responseData element; a reply without one throws here.
                invoiceItems = response.body().getResponseData().get(0).getInvoiceDtlListData();

                SharedPreferences sp = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
                String lclGSTReq = sp.getString("lclGstReq", "");
                Boolean isTax3Req = sp.getBoolean("isTax3ReqForInvoice",false);

                // Zero or less paid picks the full-payment path.
                if(invoicePaidAmount.compareTo(BigDecimal.ZERO)<=0) {

                    // A null item list stops here, so the tick adds no entry.
                    if (invoiceItems != null) {

                        BigDecimal itemAmt = BigDecimal.ZERO;
                        BigDecimal itemLastPaid = BigDecimal.ZERO;
                        BigDecimal itemPaid = BigDecimal.ZERO;
                        BigDecimal discAmt = BigDecimal.ZERO;
                        BigDecimal taxAmt = BigDecimal.ZERO;

                        // The sums take each item's amount before the recomputation below;
                        // checkBoxChanged later replaces the invoice totals with the recomputed
                        // amounts, while the tax and discount sums stay.
                        for (int i = 0; i < invoiceItems.size(); i++) {
                            invoiceItems.get(i).setItemPaidAmt(invoiceItems.get(i).getItemAmt());
                            invoiceItems.get(i).setItemLastPaidAmt(invoiceItems.get(i).getItemAmt());
                            invoiceItems.get(i).setItemAmtPaid("Y");
                            itemAmt = itemAmt.add(invoiceItems.get(i).getItemAmt());
                            itemPaid = itemPaid.add(invoiceItems.get(i).getItemPaidAmt());
                            itemLastPaid = itemLastPaid.add(invoiceItems.get(i).getItemLastPaidAmt());
                            discAmt = discAmt.add(invoiceItems.get(i).getItemDiscAmt());
                            taxAmt = taxAmt.add(invoiceItems.get(i).getTax1Amt()).add(invoiceItems.get(i).getTaxAmt());

                            if (lclGSTReq.equals("Y")) {

                                // Combined rate: the two whole-number rates, plus the third when
                                // it is enabled.
                                BigDecimal totalTax = BigDecimal.valueOf(invoiceItems.get(i).getTaxRt().intValue());

                                totalTax = totalTax.add(BigDecimal.valueOf(invoiceItems.get(i).getTax1Rt().intValue()));

                                if (isTax3Req) {
                                    totalTax = totalTax.add(invoiceItems.get(i).getTax2Rt());
                                }

                                // Price times quantity, with quantity passed through its string
                                // form, rounded to two places half to even, then less the plain
                                // discount.
                                BigDecimal Amt1 = invoiceItems.get(i).getItemPrice().multiply(new BigDecimal(String.valueOf(invoiceItems.get(i).getQty()))).setScale(2, RoundingMode.HALF_EVEN);
                                Amt1 = Amt1.subtract(invoiceItems.get(i).getItemDiscAmt());
                                // Price x qty less discount plus tax at the combined rate. Example:
                                // price 100, qty 1, discount 10, rate 18 gives 90 + 16.2 = 106.20.
                                BigDecimal ItemTaxTotalAmt = Amt1.multiply(totalTax).divide(new BigDecimal(100));
                                ItemTaxTotalAmt = Amt1.add(ItemTaxTotalAmt);

                                invoiceItems.get(i).setItemAmt(ItemTaxTotalAmt);
                                invoiceItems.get(i).setItemPaidAmt(ItemTaxTotalAmt);
                                invoiceItems.get(i).setItemLastPaidAmt(ItemTaxTotalAmt);

                            } else {
                                BigDecimal totalTax = BigDecimal.valueOf(invoiceItems.get(i).getTaxRt().intValue());

                                totalTax = totalTax.add(BigDecimal.valueOf(invoiceItems.get(i).getTax1Rt().intValue()));

                                if (isTax3Req) {
                                    totalTax.add(invoiceItems.get(i).getTax2Rt());
                                }

                                // Any lclGstReq value other than Y takes this path: the amount
                                // comes from getInvoiceAmt, tax included, less the item's
                                // discount.
                                BigDecimal Amt1 = getInvoiceAmt(i, invoiceItems.get(i)).setScale(2, RoundingMode.HALF_EVEN);
                                Amt1 = Amt1.subtract(invoiceItems.get(i).getItemDiscAmt());
                                invoiceItems.get(i).setItemDiscAmt(invoiceItems.get(i).getItemDiscAmt());
                                invoiceItems.get(i).setItemAmt(Amt1);
                                invoiceItems.get(i).setItemPaidAmt(Amt1);
                                invoiceItems.get(i).setItemLastPaidAmt(Amt1);

                            }
                        }

                        // Tax total rounded to whole units, half to even: 12.5 gives 12 and 13.5
                        // gives 14.
                        taxAmt = taxAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN);

                        invoicePaymentUpdateModel.setTaxAmt(String.valueOf(taxAmt));

                        invoicePaymentUpdateModel.setInvoiceAmt(itemAmt);

                        invoicePaymentUpdateModel.setInvoicePaidAmt(itemPaid);

                        invoicePaymentUpdateModel.setInvoiceLastPaidAmt(itemLastPaid);

                        invoicePaymentUpdateModel.setDiscAmt(discAmt);

                        // withDiscount is YES only when the summed discount is above zero.
                        if (discAmt.compareTo(BigDecimal.ZERO) > 0) {
                            invoicePaymentUpdateModel.setWithDiscount("YES");
                        } else {
                            invoicePaymentUpdateModel.setWithDiscount("NO");
                        }

                        checkBoxChanged(selectedStates,invoiceItems,pos,checked);
                    }

                }else {

                    BigDecimal itemAmt = BigDecimal.ZERO;
                    BigDecimal itemLastPaid = BigDecimal.ZERO;
                    BigDecimal itemPaid = BigDecimal.ZERO;
                    BigDecimal discAmt = BigDecimal.ZERO;
                    BigDecimal taxAmt = BigDecimal.ZERO;

                    // Work goes on copies; invoiceItems keeps the server values that getInvoiceAmt
                    // and the two-argument calculationDiscountWithTax read by the same index, so
                    // lst and invoiceItems must stay aligned.
                    List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> lst = new ArrayList<>();

                    for (InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum item: invoiceItems) {
                        try {
                            lst.add((InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum) item.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }




                    invoicePaymentUpdateModel.setInvoiceLastPaidAmt(itemAmt.subtract(invoicePaidAmount));
                    invoicePaymentUpdateModel.setInvoicePaidAmt(itemAmt);

                    BigDecimal discountAmount = new BigDecimal("0.0");


                    for (int i = 0; i < lst.size(); i++) {

                        // With lclGstReq Y, the amount is first set from getInvoiceAmt less the
                        // tax-inclusive discount, plus tax at the combined rate; the block further
                        // down sets it again for every value but N.
                        if (lclGSTReq.equals("Y")) {

                            BigDecimal totalTax1 = BigDecimal.valueOf(lst.get(i).getTaxRt().intValue());

                            totalTax1 = totalTax1.add(BigDecimal.valueOf(lst.get(i).getTax1Rt().intValue()));

                            if (isTax3Req) {
                                totalTax1 = totalTax1.add(lst.get(i).getTax2Rt());
                            }

                            BigDecimal Amt1 = getInvoiceAmt(i, lst.get(i)).setScale(2, RoundingMode.HALF_EVEN);
                            Amt1 = Amt1.subtract(lst.get(i).getItemDiscAmtWithGST());

                            BigDecimal ItemTaxTotalAmt = Amt1.multiply(totalTax1).divide(new BigDecimal(100));

                            ItemTaxTotalAmt = Amt1.add(ItemTaxTotalAmt);

                            lst.get(i).setItemAmt(ItemTaxTotalAmt);

                        }

                        // Only items not yet flagged paid add their last-paid amount.
                        if (lst.get(i).getItemAmtPaid().equals("N")) {
                            itemLastPaid = itemLastPaid.add(lst.get(i).getItemLastPaidAmt());
                        }

                        discountAmount.add(lst.get(i).getItemDiscAmt());
                        // The amount summed is the one set so far in this pass, before the
                        // recomputation below.
                        itemAmt = itemAmt.add(lst.get(i).getItemAmt());
                        itemPaid = itemPaid.add(lst.get(i).getItemPaidAmt());
                        discAmt = discAmt.add(lst.get(i).getItemDiscAmt());
                        taxAmt = taxAmt.add(lst.get(i).getTax1Amt()).add(lst.get(i).getTaxAmt());

                        // With N, the amount is getInvoiceAmt less the plain discount, and the
                        // balance is that amount less what was paid, or the whole amount when
                        // nothing was. Example: 118.00 with 50.00 paid leaves 68.00.
                        if (lclGSTReq.equals("N")) {

                            BigDecimal totalTax1 = BigDecimal.valueOf(lst.get(i).getTaxRt().intValue());

                            totalTax1 = totalTax1.add(BigDecimal.valueOf(lst.get(i).getTax1Rt().intValue()));

                            if (isTax3Req) {
                                totalTax1.add(lst.get(i).getTax2Rt());
                            }

                            BigDecimal Amt1 = getInvoiceAmt(i, lst.get(i)).setScale(2, RoundingMode.HALF_EVEN);
                            Amt1 = Amt1.subtract(lst.get(i).getItemDiscAmt());

                            lst.get(i).setItemAmt(Amt1);

                            if (lst.get(i).getItemPaidAmt().compareTo(BigDecimal.ZERO) > 0) {

                                BigDecimal itemBal = Amt1.subtract(lst.get(i).getItemPaidAmt());
                                lst.get(i).setItemBalAmt(itemBal);
                                lst.get(i).setItemAmt(Amt1);

                            } else {
                                lst.get(i).setItemBalAmt(Amt1);
                                lst.get(i).setItemAmt(Amt1);
                            }

                        } else {

                            // Every value but N, including Y and an unset one, takes this path.
                            BigDecimal totalTax1 = BigDecimal.valueOf(lst.get(i).getTaxRt().intValue());

                            totalTax1 = totalTax1.add(BigDecimal.valueOf(lst.get(i).getTax1Rt().intValue()));

                            if (isTax3Req) {
                                totalTax1 = totalTax1.add(lst.get(i).getTax2Rt());
                            }

                            // Gross price x qty from the server list, less the discount when the
                            // item has a tax-inclusive one, with tax added in both cases.
                            BigDecimal Amt1 = invoiceItems.get(i).getItemPrice().multiply(new BigDecimal(String.valueOf(invoiceItems.get(i).getQty()))).setScale(2, RoundingMode.HALF_EVEN);

                            if (lst.get(i).getItemDiscAmtWithGST().compareTo(BigDecimal.ZERO) > 0) {

                                Amt1 = Amt1.subtract(lst.get(i).getItemDiscAmt());

                            }

                            totalTax1 = Amt1.multiply(totalTax1).divide(new BigDecimal(100));
                            Amt1 = Amt1.add(totalTax1);

                            lst.get(i).setItemAmt(Amt1);

                            // Balance is set as in the N case.
                            if (lst.get(i).getItemPaidAmt().compareTo(BigDecimal.ZERO) > 0) {

                                BigDecimal itemBal = Amt1.subtract(lst.get(i).getItemPaidAmt());
                                lst.get(i).setItemBalAmt(itemBal);
                                lst.get(i).setItemAmt(Amt1);

                            } else {
                                lst.get(i).setItemBalAmt(Amt1);
                                lst.get(i).setItemAmt(Amt1);
                            }
                        }

                        // partialCalculation then settles the copy's paid amount, balance and paid
                        // flag.
                        lst.set(i, partialCalculation(i, lst.get(i)));
                    }

                    // A second list holding the same copied objects.
                    List<InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum> clonedList = new ArrayList<>();

                    for (int i=0;i<lst.size();i++) {
                        clonedList.add(lst.get(i));
                    }

                    invoicePaymentUpdateModel.setDiscAmt(discountAmount);

                    taxAmt = taxAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN);

                    invoicePaymentUpdateModel.setTaxAmt(String.valueOf(taxAmt));

                    invoicePaymentUpdateModel.setInvoiceAmt(itemAmt);

                    invoicePaymentUpdateModel.setInvoicePaidAmt(itemPaid);

                    invoicePaymentUpdateModel.setInvoiceLastPaidAmt(itemLastPaid);

                    invoicePaymentUpdateModel.setDiscAmt(discAmt);

                    if (discAmt.compareTo(BigDecimal.ZERO) > 0) {
                        invoicePaymentUpdateModel.setWithDiscount("YES");
                    } else {
                        invoicePaymentUpdateModel.setWithDiscount("NO");
                    }


                    // The copies, not invoiceItems, go into the payment entry.
                    checkBoxChanged(selectedStates,clonedList,pos,checked);

                }


            } else {

                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Price times quantity of the server item at pos, less a discount when lclGstReq is N, plus
     * tax at each rate above zero (the third only when enabled), rounded to two places half to
     * even. Example: price 100, qty 2, rates 9 and 9, third off gives 200 + 18 + 18 = 236.00.
     * Price comes from invoiceItems and rates from itemsList, so both must describe the same item.
     */
    BigDecimal getInvoiceAmt(int pos,InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum itemsList) {

        BigDecimal itemAmt = new BigDecimal(0f);
        BigDecimal itemAmtInt = new BigDecimal(0f);
        BigDecimal itemDisc = new BigDecimal(0f);

        SharedPreferences sp = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        String lclGSTReq = sp.getString("lclGstReq", "");
        Boolean isTax3Req = sp.getBoolean("isTax3ReqForInvoice",false);

        // Quantity goes through its string form so the product stays exact.
        itemAmtInt = invoiceItems.get(pos).getItemPrice().multiply(new BigDecimal(String.valueOf(invoiceItems.get(pos).getQty())));

        if (lclGSTReq.equals("N")) {
            itemDisc = calculationDiscountWithTax(itemDisc,pos);
        }

        itemAmtInt = itemAmtInt.subtract(itemDisc);

        // The rates are Integer objects unboxed here, so a null rate throws.
        int taxRt = itemsList.getTaxRt();
        int tax1Rt = itemsList.getTax1Rt();
        BigDecimal tax_rt2 = itemsList.getTax2Rt();

        BigDecimal taxAmt = new BigDecimal("0.0");

        if (taxRt > 0)
            taxAmt = itemAmtInt.multiply(new BigDecimal(taxRt)).divide(new BigDecimal(100));

        BigDecimal tax1Amt = new BigDecimal("0.0");

        if (tax1Rt > 0)
            tax1Amt = itemAmtInt.multiply(new BigDecimal(tax1Rt)).divide(new BigDecimal(100));

        BigDecimal tax2Amt = new BigDecimal("0.0");

        if (isTax3Req && tax_rt2.compareTo(BigDecimal.ZERO) > 0)
            tax2Amt = itemAmtInt.multiply(tax_rt2).divide(new BigDecimal(100));

        itemAmt = itemAmtInt.add(taxAmt).add(tax1Amt).add(tax2Amt).setScale(2, RoundingMode.HALF_EVEN);

        return itemAmt;
    }


    /**
     * Treats amount as tax-inclusive and returns its part before tax at the combined rate r. The
     * tax share amount × r / (100 + r) is rounded to whole units by the 0 pattern and taken from
     * amount. Example: 118 at r 18 gives a share of 18 and returns 100. A zero rate returns the
     * amount as given.
     */
    public BigDecimal calculationDiscountWithTax(BigDecimal amount,int pos) {

        SharedPreferences sp = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        String lclGSTReq = sp.getString("lclGstReq", "");

        Boolean isTax3Req = sp.getBoolean("isTax3ReqForInvoice",false);

        BigDecimal taxRt1 = new BigDecimal(invoiceItems.get(pos).getTaxRt().intValue());
        BigDecimal taxRt2 = new BigDecimal(invoiceItems.get(pos).getTax1Rt().intValue());
        BigDecimal taxRt3 = invoiceItems.get(pos).getTax2Rt();

        taxRt1 = taxRt1.add(taxRt2);

        // When the third rate is enabled it is added to the sum of the first two rates.
        if (isTax3Req) { taxRt1 = taxRt1.add(taxRt3);}

        BigDecimal totalTax = amount.multiply((taxRt1));

        // The 0 pattern rounds half to even, so a share of 2.5 becomes 2.
        DecimalFormat df = new DecimalFormat("0");
        Double totalIncludingTax = Double.valueOf(totalTax.toString());
        Double discAmount = totalIncludingTax / (Double.valueOf(taxRt1.toString())+100);

        discAmount = Double.valueOf(df.format(discAmount));
        Double netAmount = Double.valueOf(amount.toString()) - discAmount;

        if(taxRt1.compareTo(BigDecimal.ZERO)==0){

            return new BigDecimal(String.valueOf(amount));

        }else{

            return new BigDecimal(netAmount);
        }
    }



    /**
     * Settles one copied item after its amount and balance have been set. If both the unpaid part
     * (amount less paid) and the balance are nonzero, the balance is taken from the unpaid part. A
     * zero or positive result adds the balance to paid and flags the item Y: amount 118, paid 50,
     * balance 68 gives 0, so paid becomes 118. Otherwise the balance is only rounded to two
     * places.
     */
    public InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum partialCalculation(int pos, InvoicePaymentUpdateItemsListModel.InvoiceDtlListDatum itemsList) {

        BigDecimal remainingPrice = itemsList.getItemAmt().subtract(itemsList.getItemPaidAmt());

        if (remainingPrice.compareTo(BigDecimal.ZERO) != 0.0 && itemsList.getItemBalAmt().compareTo(BigDecimal.ZERO) != 0.0) {

            remainingPrice = remainingPrice.subtract(itemsList.getItemBalAmt());
            remainingPrice = remainingPrice.setScale(2, RoundingMode.HALF_EVEN);
            BigDecimal invoiceAmt = itemsList.getItemAmt().subtract(itemsList.getItemPaidAmt()).setScale(2, RoundingMode.HALF_EVEN);

            // The balance exceeds the unpaid part: amount 100, paid 20, balance 90 gives -10, so
            // the balance becomes 10 and paid becomes 80 + 20 = 100. An item flagged N keeps N and
            // records 80 as last paid; any other item is flagged Y.
            if (remainingPrice.compareTo(BigDecimal.ZERO) < 0.0) {


                if (itemsList.getItemAmtPaid().equals("N")) {
                    itemsList.setItemLastPaidAmt(invoiceAmt);
                    itemsList.setItemAmtPaid("N");
                } else {
                    itemsList.setItemAmtPaid("Y");
                }

                itemsList.setItemBalAmt((remainingPrice.multiply(new BigDecimal("-1"))));

                itemsList.setItemPaidAmt(invoiceAmt.add(itemsList.getItemPaidAmt()));

                BigDecimal itemBalForDiscount = itemsList.getItemBalAmt();

                BigDecimal discountReset = new BigDecimal("0.0");

            } else {

                BigDecimal itemBal = itemsList.getItemBalAmt().setScale(2, RoundingMode.HALF_EVEN);
                itemsList.setItemBalAmt(itemsList.getItemBalAmt());
                itemsList.setItemPaidAmt(itemBal.add(itemsList.getItemPaidAmt()));
                itemsList.setItemAmtPaid("Y");
            }
        } else {

            BigDecimal itemBal = itemsList.getItemBalAmt().setScale(2, RoundingMode.HALF_EVEN);
            itemsList.setItemBalAmt(itemBal);
        }

        return itemsList;
    }

    public void onButtonPressed(Uri uri) {

    }

    /**
     * onAttach requires the host context to implement this.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String data);
    }
}
