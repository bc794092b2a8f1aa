/*
 * Shows the purchase-order items chosen on the previous screen, with the date and payment details
 * passed in the Intent, and turns them into a JSON order on submit. onCreate keeps only items with
 * a positive quantity and lists them. It also wires a dialog that shows one item's T-shirt sizes
 * when the list adapter calls onItemClicked. The submit handler computes each item's discount,
 * taxes, royalty and net amount, builds header, detail and payment JSON, and hands it to the
 * presenter. The presenter then calls back one of the view methods, which either move to the
 * dashboard or show the submit button again.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Database.DataConverter;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.PoPaymentDetailsModel;
import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.POItemsSummaryRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.PoTshirtSummaryRecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PurchaseOrderSummaryActivity extends AppCompatActivity implements View.OnClickListener, PurchaseOrderSummaryContract.PurchaseOrderSummaryView, POItemsSummaryRecyclerViewAdapter.ItemClickListener {

    TextView courseName, poDate, modeOfPayment;
    Button submit;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    String PoDt = "";
    String PoReqDt = "";
    RecyclerView listView;
    private ImageView cancelPreview;
    PurchaseOrderSummaryPresenterImpl purchaseOrderSummaryPresenter;
    private PoTshirtSummaryRecyclerViewAdapter poTshirtSummaryRecyclerViewAdapter;
    private Dialog tShirtSummaryDialog;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    private String modeOfPaymentString = "";
    private String instrumentDtString = "";
    private String instrumentNoString = "";
    private String instrumentBankString = "";
    boolean isSubmitClicked = false;
    /**
     * Set by onItemClicked together with tshirtQuantity and tshirtItemPosition to record the item
     * whose sizes the dialog is showing.
     */
    POItemsListModel.PoDtlList tshirtItem;
    private int tshirtQuantity = 0;
    int tshirtItemPosition;
    /**
     * Read from the stored login preferences; when false, the third tax (tax2) is forced to zero
     * on submit and is also passed to the summary adapter.
     */
    boolean poTax3Req = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_summary);
        submit = findViewById(R.id.add_po_button_submit);
        SharedPreferences sharedPreferences = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        // All three values fall back to defaults (0, empty token, "0") when the login preferences
        // lack them, so the request is still sent with those defaults.
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));
        poTax3Req = sharedPreferences.getBoolean("isTax3ReqForPO", false);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Purchase Order Summary");
        actionBar.setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressbar);
        purchaseOrderSummaryPresenter = new PurchaseOrderSummaryPresenterImpl(PurchaseOrderSummaryActivity.this);
        recyclerView = findViewById(R.id.recycler_view_po_items_summary);
        courseName = findViewById(R.id.summary_course_name);
        poDate =  findViewById(R.id.summary_text_view_Date);
        modeOfPayment = findViewById(R.id.summary_text_view_mode_of_payment);
        recyclerView = findViewById(R.id.recycler_view_po_items_summary);
        poDate.setText(getIntent().getStringExtra("date"));
        modeOfPaymentString = getIntent().getStringExtra("modeOfPayment");
        instrumentDtString = getIntent().getStringExtra("instrumentDt");
        instrumentNoString = getIntent().getStringExtra("instrumentNo");
        instrumentBankString = getIntent().getStringExtra("bankName");
        modeOfPayment.setText("Mode of Payment: "+ modeOfPaymentString);
        // The full item list from the previous screen; it may contain items with no quantity,
        // which the loop below filters out.
        POItemsListModel serializable = (POItemsListModel) getIntent().getSerializableExtra("array");
        // The T-shirt dialog is built once here and reused: onItemClicked swaps in a new adapter
        // and shows it, and the cancel icon dismisses it.
        tShirtSummaryDialog = new Dialog(PurchaseOrderSummaryActivity.this);
        tShirtSummaryDialog.setContentView(R.layout.layout_po_tshirt_summary_dialog);
        tShirtSummaryDialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        tShirtSummaryDialog.setCanceledOnTouchOutside(false);
        cancelPreview = tShirtSummaryDialog.findViewById(R.id.imageview_dialog_cancel);
        listView = tShirtSummaryDialog.findViewById(R.id.list_view_tshirt_size);
        cancelPreview.setOnClickListener(this);
        List<POItemsListModel.PoDtlList> selectedItems = new ArrayList<>();
        if (serializable!=null && serializable.getResponseData()!=null) {
            for (int i = 0; i < serializable.getResponseData().getPoDtlList().size(); i++) {
                // A null or zero quantity drops the item, so only items actually ordered reach the
                // summary and the request.
                if (serializable.getResponseData().getPoDtlList().get(i).getPoQty() != null && serializable.getResponseData().getPoDtlList().get(i).getPoQty() > 0) {
                    selectedItems.add(serializable.getResponseData().getPoDtlList().get(i));
                }
            }
        }
        // With nothing to order, the screen closes at once instead of letting an empty purchase
        // order be submitted.
        if (selectedItems.size() == 0) {
            Toast.makeText(PurchaseOrderSummaryActivity.this, "No Items found, please add minimum one item to generate PO", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(PurchaseOrderSummaryActivity.this));
            POItemsSummaryRecyclerViewAdapter adapter = new POItemsSummaryRecyclerViewAdapter(PurchaseOrderSummaryActivity.this, selectedItems, PurchaseOrderSummaryActivity.this, poTax3Req);
            recyclerView.setAdapter(adapter);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button stops a second tap from sending a duplicate order while the
                // request runs; every failure callback makes it visible again.
                submit.setVisibility(View.INVISIBLE);
                BigDecimal overallAmount = BigDecimal.ZERO;
                BigDecimal overallDiscount = BigDecimal.ZERO;
                List<PODetailModel.PoDtlList> poDtlLists = new ArrayList<>();
                for (int i = 0; i < selectedItems.size(); i++) {
                    PODetailModel.PoDtlList poDetail = new PODetailModel.PoDtlList();
                    poDetail.setPoQty(selectedItems.get(i).getPoQty());
                    poDetail.setItemUnitPrice(selectedItems.get(i).getBuyItemPrice());
                    poDetail.setPoDtlId(0);
                    poDetail.setItemId(selectedItems.get(i).getItemId());
                    poDetail.setDispatchStatus(0);
                    poDetail.setItemTaxId(selectedItems.get(i).getTaxId());
                    poDetail.setItemTax1Id(selectedItems.get(i).getTax1Id());
                    poDetail.setItemTax2Id(selectedItems.get(i).getTax2Id());
                    poDetail.setItemTaxCd(selectedItems.get(i).getTaxCd());
                    poDetail.setItemTax1Cd(selectedItems.get(i).getTax1Cd());
                    poDetail.setItemTax2Cd(selectedItems.get(i).getTax2Cd());
                    poDetail.setItemTaxRt(selectedItems.get(i).getItemTaxRate());
                    poDetail.setItemTax1Rt(selectedItems.get(i).getItemTax1Rate());
                    poDetail.setItemTax2Rt(selectedItems.get(i).getItemTax2Rate());
                    // The size list is copied to the request only when it is non-empty; items
                    // without sizes get no size string at all.
                    if (selectedItems.get(i).getPoTShirtList()!=null && selectedItems.get(i).getPoTShirtList().size()>0) {
                        poDetail.setPoTShirtList(selectedItems.get(i).getPoTShirtList());

                        List<TshirtSizeQuantityModel> tshirtSizeQuantityModelList = selectedItems.get(i).getPoTShirtList();
                        StringBuilder builder = new StringBuilder();
                        for (TshirtSizeQuantityModel size : tshirtSizeQuantityModelList) {
                            // Sizes with zero quantity are skipped; each remaining size adds
                            // "size-qty-sizeId," with a trailing comma, so size M with quantity 2
                            // and id 4 gives "M-2-4,".
                            if (size.gettShirtQty() != 0) {
                                builder.append(size.gettShirtSize());
                                builder.append("-");
                                builder.append(size.gettShirtQty());
                                builder.append("-");
                                builder.append(size.getSizeId());
                                builder.append(",");
                            }
                        }
                        poDetail.setTshirtDtlStrRef(String.valueOf(builder));
                    }
                    // Any flag value other than "Y" is sent as "N".
                    if (selectedItems.get(i).getTShirtFlag().equals("Y")) {
                        poDetail.setTshirtFlag("Y");
                    }else {
                        poDetail.setTshirtFlag("N");
                    }
                    List<POItemsListModel.ItemKitItem> itemKitItems = selectedItems.get(i).getItemKitItems();
                    List<PODetailModel.PoDtlList> childItems = new ArrayList<>();
                    // Each kit child is ordered in the same quantity as its parent and carries
                    // only ids and quantity, no prices or taxes.
                    for (POItemsListModel.ItemKitItem childItem : itemKitItems) {
                        PODetailModel.PoDtlList poChildDetail = new PODetailModel.PoDtlList();
                        poChildDetail.setItemId(childItem.getChildItemId());
                        poChildDetail.setPoQty(selectedItems.get(i).getPoQty());
                        poChildDetail.setParentItemId(childItem.getParentItemId());
                        childItems.add(poChildDetail);
                    }
                    poDetail.setPoChildList(childItems);
                    BigDecimal itemDiscount = BigDecimal.ZERO;
                    // The per-unit discount counts when the flag is either "Y" or "YES". It is
                    // multiplied by the quantity, so a discount of 5 on 3 units gives 15.
                    if (selectedItems.get(i).getDiscReqd().equals("Y") || selectedItems.get(i).getDiscReqd().equals("YES")) {
                        itemDiscount = selectedItems.get(i).getDiscount().multiply(new BigDecimal(selectedItems.get(i).getPoQty()));
                        poDetail.setDiscountItem("YES");
                        poDetail.setDiscount(itemDiscount);
                        poDetail.setDiscountValue(selectedItems.get(i).getDiscount());
                    } else {
                        poDetail.setDiscountItem("NO");
                        poDetail.setDiscountValue(BigDecimal.ZERO);
                        poDetail.setDiscount(BigDecimal.ZERO);
                    }
                    // Basic amount is unit price times quantity minus the total discount: unit
                    // price 100, quantity 3 and discount 15 give 285.
                    BigDecimal itemBasicAmount = poDetail.getItemUnitPrice().multiply(new BigDecimal(String.valueOf(poDetail.getPoQty())));
                    itemBasicAmount = itemBasicAmount.subtract(itemDiscount);
                    // Each tax is rate times basic amount over 100, rounded to two places.
                    // Dividing by 100 always terminates, so the exact divide cannot fail. A rate
                    // of 9 on 285 gives 25.65.
                    BigDecimal itemTaxAmount = poDetail.getItemTaxRt().multiply(itemBasicAmount).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal itemTax1Amount = poDetail.getItemTax1Rt().multiply(itemBasicAmount).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal itemTax2Amount = BigDecimal.ZERO;
                    // The third tax is added only when the preference asks for it; otherwise it
                    // stays zero in both the net amount and the request.
                    if (poTax3Req){
                        itemTax2Amount = poDetail.getItemTax2Rt().multiply(itemBasicAmount).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    BigDecimal itemNetAmount = itemBasicAmount;
                    itemNetAmount = itemNetAmount.add(itemTaxAmount);
                    itemNetAmount = itemNetAmount.add(itemTax1Amount);
                    itemNetAmount = itemNetAmount.add(itemTax2Amount);
                    // Upfront royalty applies only when both the item flag and the upfront flag
                    // are "Y". It is fee times months times quantity, so a fee of 50 for 3 months
                    // on 3 units adds 450.
                    if (selectedItems.get(i).getUpfrontItemRoyaltyFlag().equals("Y") && selectedItems.get(i).getUpfrontRoyaltyFlag().equals("Y")) {
                        BigDecimal royaltyAmount = selectedItems.get(i).getRoyaltyFee().multiply(new BigDecimal(String.valueOf(selectedItems.get(i).getUpFrontNoOfMonths()))).multiply(new BigDecimal(String.valueOf(poDetail.getPoQty())));
                        itemNetAmount = itemNetAmount.add(royaltyAmount);
                        poDetail.setUpFrontRtyAmt(royaltyAmount);
                        poDetail.setUpfrontLevelMonths(selectedItems.get(i).getUpFrontNoOfMonths());
                        poDetail.setRoyaltyFee(selectedItems.get(i).getRoyaltyFee());
                    } else {
                        poDetail.setUpFrontRtyAmt(new BigDecimal(0));
                        poDetail.setUpfrontLevelMonths(0);
                        poDetail.setRoyaltyFee(new BigDecimal(0));
                    }
                    // The overall total adds the unrounded net amounts, while each item's stored
                    // net amount is rounded to a whole number. The header total can therefore
                    // differ from the sum of the rounded item nets.
                    overallAmount = overallAmount.add(itemNetAmount);
                    overallDiscount = overallDiscount.add(itemDiscount);
                    poDetail.setItemTaxAmt(itemTaxAmount);
                    poDetail.setItemTax1Amt(itemTax1Amount);
                    poDetail.setItemTax2Amt(itemTax2Amount);
                    poDetail.setItemBasicAmt(itemBasicAmount.setScale(2, BigDecimal.ROUND_HALF_EVEN));
                    // The net amount is rounded half-up to whole units: with two taxes of 25.65 on
                    // 285, the net of 336.30 is stored as 336.
                    poDetail.setItemNetAmt(itemNetAmount.setScale(0, BigDecimal.ROUND_HALF_UP));
                    poDtlLists.add(poDetail);
                }
                Log.e("", "");
                // The header totals are rounded to whole units with half-even rounding, not the
                // half-up rounding used for each item's net amount.
                BigDecimal overallDiscountLocal = overallDiscount.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                BigDecimal overallAmountLocal = overallAmount.setScale(0, BigDecimal.ROUND_HALF_EVEN);
                PODetailModel.PoHdrTO poHdrTO = new PODetailModel.PoHdrTO();
                poHdrTO.setPoDtDisp(getIntent().getStringExtra("date"));
                poHdrTO.setTotalAmt(overallAmountLocal);
                poHdrTO.setDiscount(overallDiscountLocal);
                // The course id comes from the last selected item and is reused for the payment
                // details below.
                int courseId = selectedItems.get((selectedItems.size() - 1)).getCourseId();
                poHdrTO.setCourseId(courseId);
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.login), MODE_PRIVATE);
                String courseArray = sharedPreferences.getString("CourseDetails", "No Value");
                DataConverter dataConverter = new DataConverter();
                List<LoginAPIResponseModel.CourseListArray> courseList = dataConverter.toCourseList(courseArray);
                // Falls back to the stored course details when no course matches
                String parentCourseCode = courseArray;
                // With no break, the last course whose id matches wins.
                for (LoginAPIResponseModel.CourseListArray course : courseList) {
                    if (course.getCourseId().intValue() == courseId) {
                        parentCourseCode = course.getCourseName();
                    }
                }
                poHdrTO.setParentCourseCode(parentCourseCode);
                // The payment record carries the same rounded total and discount as the header.
                // The id, object id and PO number are left empty for a new order.
                PoPaymentDetailsModel poPaymentDetailsModel = new PoPaymentDetailsModel();
                poPaymentDetailsModel.setCourseId(selectedItems.get((selectedItems.size() - 1)).getCourseId());
                poPaymentDetailsModel.setPaymentId(0);
                poPaymentDetailsModel.setPaymentMode(modeOfPaymentString);
                poPaymentDetailsModel.setInstrumentNo(instrumentNoString);
                poPaymentDetailsModel.setPayAmount(overallAmountLocal);
                poPaymentDetailsModel.setDiscount(overallDiscountLocal);
                poPaymentDetailsModel.setPoNo("");
                poPaymentDetailsModel.setObjectId(0);

                // The instrument date read in onCreate is not placed in the payment details.
                poPaymentDetailsModel.setBankName(instrumentBankString);

                // The header JSON comes from the model's own responsePojo. The detail list and
                // payment details go through Gson and are nested under "poDtlList" and
                // "poPaymentsTO".
                JSONObject poHdrTOMO = poHdrTO.responsePojo();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String invoiceDetailListJsonString = gson.toJson(poDtlLists);
                String payDetailsJsonString = gson.toJson(poPaymentDetailsModel);
                JSONObject payDetailsMO = new JSONObject();
                // A parse failure only prints a stack trace and leaves an empty object or array,
                // so the request is still sent.
                try {
                    payDetailsMO = new JSONObject(payDetailsJsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray poDetailListsjsonArray = new JSONArray();
                try {
                    poDetailListsjsonArray = new JSONArray(invoiceDetailListJsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    poHdrTOMO.put("poDtlList", poDetailListsjsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    poHdrTOMO.put("poPaymentsTO", payDetailsMO);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (poHdrTOMO.toString()));
                // The presenter shows the progress bar, checks connectivity and reports back
                // through purchaseOrderSummarySuccess, responseError or responseValidateError.
                purchaseOrderSummaryPresenter.loadData(authorizedToken, requestBody);
            }
        });
    }

    @Override
    protected void onDestroy() {
        purchaseOrderSummaryPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow just closes this screen, while the menu's home button restarts the
        // dashboard as the only activity in a fresh task, with no animation.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.home_button) {
            Intent intent = new Intent(PurchaseOrderSummaryActivity.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void purchaseOrderSummarySuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (response.body()!=null && response.body().getResponseData()!=null){
            boolean status = response.body().getSuccess();
            String errorMessage = response.body().getMessage();
            if (status) {
                Toast.makeText(this, "New PO added Successfully", Toast.LENGTH_SHORT).show();
                // Clearing the task removes this screen and the order-entry screens behind it. The
                // "fromClass" extra tells the dashboard where the user came from.
                Intent intent = new Intent(PurchaseOrderSummaryActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("fromClass", "PurchaseOrderSummaryActivity.class");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                submit.setVisibility(View.VISIBLE);
            }
        } else if (response.body()==null || !Boolean.TRUE.equals(response.body().getSuccess())) {
            Toast.makeText(this, response.body()!=null ? response.body().getMessage() : "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
            submit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        submit.setVisibility(View.VISIBLE);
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
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(POItemsListModel.PoDtlList tShirtItem, int tShirtItemPosition, int tShirtQuantity) {
        this.tshirtItem = tShirtItem;
        this.tshirtItemPosition = tShirtItemPosition;
        this.tshirtQuantity = tShirtQuantity;
        listView.setLayoutManager(new LinearLayoutManager(PurchaseOrderSummaryActivity.this));
        poTshirtSummaryRecyclerViewAdapter = new PoTshirtSummaryRecyclerViewAdapter(PurchaseOrderSummaryActivity.this, tShirtItem.getPoTShirtList());
        listView.setAdapter(poTshirtSummaryRecyclerViewAdapter);
        tShirtSummaryDialog.show();

    }

    @Override
    public void onClick(View view) {
        // Only the dialog's cancel icon is registered with this listener; the submit button has
        // its own.
        if (view.getId() == cancelPreview.getId()) {
            tShirtSummaryDialog.dismiss();
        }
    }
}
