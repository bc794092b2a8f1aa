/*
 * Shows one purchase order loaded from the server by header id, lists its line items, and lets the
 * user add, delete and split items while the order is in REQUISITION status, then resubmit it.
 * onCreate reads the session token and settings from private preferences, builds the reusable
 * T-shirt size dialog and asks the presenter for the detail data. The presenter answers through
 * the view callbacks: purchaseOrdersDetailSuccess, deletePoItemSuccess, poTshirtSizeSuccess and
 * purchaseOrderSummarySuccess. The adapter holds the working item list. The activity keeps
 * totalAmt, itemIdList and mainModel in step with it after every load, delete or add. Items picked
 * on PurchaseOrderActivity come back through onActivityResult, where their amounts are computed
 * locally, and submit serialises header, items and payment into one JSON body.
 */
package com.bridevia.sipacademy.PurchaseOrders;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DeletePoItemResponseModel;
import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;
import com.bridevia.sipacademy.Data.Model.PoPaymentToModel;
import com.bridevia.sipacademy.Data.Model.TshirtSizeQuantityModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.PODetailItemsRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.POTshirtEditListViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the presenter's view, as the adapter's item listener, and as the click handler for the
 * submit button and both dialog buttons, so onClick tells them apart by view id.
 */
public class PurchaseOrderDetailActivity extends AppCompatActivity implements PurchaseOrdersListContract.PurchaseOrdersListView, PODetailItemsRecyclerViewAdapter.ItemClickListener, View.OnClickListener{

    PurchaseOrderPresenterImpl purchaseOrderPresenter;
    SharedPreferences sharedPreferencesLogin;

    /**
     * Header id taken from the launching intent; 0 when the extra is absent, and it is sent as-is
     * to the detail and delete calls.
     */
    Integer poHdrId;
    /**
     * Created once in onCreate and reused for every T-shirt line; its list content is replaced
     * each time a line is opened.
     */
    Dialog tshirtPODialog;


    ProgressBar progressBar;
    TextView poNum;
    TextView poDate;
    TextView poStatus;
    TextView poTotalAmount;
    RecyclerView recyclerView;
    MaterialButton submitMaterialButton;
    PODetailItemsRecyclerViewAdapter poDetailItemsRecyclerViewAdapter;
    /**
     * Item list as parsed from the detail response, or an empty list when parsing failed.
     */
    List<PODetailModel.PoDtlList> PoDtlList;

    private String currencyCode;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    MaterialButton tshirtItemsCancelButton;
    MaterialButton tshirtItemsSubmitButton;
    RecyclerView listView;
    POTshirtEditListViewAdapter poTshirtListViewAdapter;
    private TextView tshirtDialogTitleTextView;
    /**
     * Quantity of the line whose sizes are being edited; the size total must equal it before the
     * dialog can be submitted.
     */
    private int tshirtQuantity = 0;
    /**
     * Adapter position of the line awaiting delete confirmation from the server, read later by
     * deletePoItemSuccess.
     */
    int pos;
    PODetailModel.PoDtlList tshirtItem;
    /**
     * Adapter position of the line whose size dialog is open, used by both dialog buttons.
     */
    int tshirtItemPosition;
    /**
     * Course id from the loaded header, sent with the T-shirt size request.
     */
    int courseId=0;
    FloatingActionButton addItemButton;
    /**
     * Ids of the items already on the order, passed to the add screen and rebuilt after every
     * load, delete or add.
     */
    ArrayList<Integer> itemIdList;
    /**
     * Response data from the last load, reused as the submit payload after its item list and
     * totals are overwritten.
     */
    PODetailModel.ResponseData mainModel;

    PODetailModel.PoHdrTO poHdrTO;
    /**
     * List handed over with a delete request; it becomes the adapter's list once the server
     * confirms the delete.
     */
    List<PODetailModel.PoDtlList> valuesArray;
    BigDecimal itemAmt = BigDecimal.ZERO;
    /**
     * Running order total shown on screen; each path that changes items either recomputes it from
     * zero or adjusts it in place.
     */
    BigDecimal totalAmt = BigDecimal.ZERO;
    /**
     * Items as first loaded; submit compares each line's quantity with this list by index.
     */
    private List<PODetailModel.PoDtlList> poDetailListForRef;

    /**
     * Request code for the add-items screen, checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * When true, the third tax rate is applied to newly added lines and the adapter is told to
     * include it.
     */
    boolean poTax3Req=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_detail);
        // All session values fall back to 0 or an empty string, so a missing login sends an empty
        // token rather than failing here.
        sharedPreferencesLogin = getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferencesLogin.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesLogin.getString("UserToken", "");
        programId = String.valueOf(sharedPreferencesLogin.getInt("programId", 0));
        poTax3Req = sharedPreferencesLogin.getBoolean("isTax3ReqForPO", false);
        currencyCode=sharedPreferencesLogin.getString("currencyCode", "");
        getSupportActionBar().setTitle("Purchase Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addItemButton = findViewById(R.id.add_item_button);
        poNum = findViewById(R.id.po_number_detail);
        poDate = findViewById(R.id.po_date_detail);
        poStatus = findViewById(R.id.po_status_detail);
        progressBar = findViewById(R.id.progressbar);
        poTotalAmount = findViewById(R.id.po_total_price_detail);
        recyclerView = findViewById(R.id.po_detail_items_list);
        submitMaterialButton = findViewById(R.id.button_po_details_submit);

        // The dialog's buttons share this activity as their listener, so their ids must stay
        // distinct from the submit button's id.
        tshirtPODialog = new Dialog(this);
        tshirtPODialog.setContentView(R.layout.layout_po_tshirt_items_list_dialog);
        tshirtPODialog.getWindow().setTitleColor(getResources().getColor(R.color.color_logo));
        tshirtPODialog.setCanceledOnTouchOutside(false);
        tshirtItemsCancelButton = tshirtPODialog.findViewById(R.id.button_cancel_tshirt_size);
        tshirtItemsSubmitButton = tshirtPODialog.findViewById(R.id.button_submit_tshirts_size);
        listView = tshirtPODialog.findViewById(R.id.list_view_tshirt_size);
        tshirtDialogTitleTextView = tshirtPODialog.findViewById(R.id.tshirt_dialog_title);

        tshirtItemsSubmitButton.setOnClickListener(this);
        tshirtItemsCancelButton.setOnClickListener(this);
        submitMaterialButton.setOnClickListener(this);

        Intent extras  = getIntent();
        poHdrId = extras.getIntExtra("poHdrId",0);

        addItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The header id goes over as a String and the current item ids go with it;
                // itemIdList is filled only once the detail has loaded.
                Intent intent = new Intent(PurchaseOrderDetailActivity.this, PurchaseOrderActivity.class);
                intent.putExtra("poHdrId",String.valueOf(poHdrId));
                intent.putIntegerArrayListExtra("itemIdList",itemIdList);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });

        // The presenter gets this view before the first call, so its callbacks can reach the UI.
        purchaseOrderPresenter = new PurchaseOrderPresenterImpl(this);
        apiServicecall();

    }

    @Override
    protected void onDestroy() {
        purchaseOrderPresenter.onStop();
        super.onDestroy();
    }


    private void apiServicecall() {

        purchaseOrderPresenter.loadDetailData(authorizedToken,
                poHdrId);
    }

    /**
     * Saves the amount, position and list first, so that deletePoItemSuccess can rebuild the
     * screen once the server confirms; nothing changes on screen until then.
     */
    public void getDeleteItemData(int poHDrId, int itemId, int position, BigDecimal itemAmt, List<PODetailModel.PoDtlList> list){
        this.itemAmt = itemAmt;
        pos = position;
        purchaseOrderPresenter.deletePoItem(authorizedToken,poHDrId,itemId);
        valuesArray = list;
    }

    /**
     * Removes a line locally without a server call, e.g. a total of 1500 minus a line of 300 shows
     * 1200, then rebuilds the adapter on the given list so the ids and rows match.
     */
    public void getDeleteAmt(BigDecimal itemAmt, List<PODetailModel.PoDtlList> list, int position){

        totalAmt = totalAmt.subtract(itemAmt);
        // Scale 0 shows the total in whole units.
        poTotalAmount.setText("Total Amount : " + sharedPreferencesLogin.getString("currencyCode",  "") + " " +totalAmt.setScale(0, 04));
        poDetailItemsRecyclerViewAdapter.removePoItem(position);
        itemIdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            itemIdList.add(list.get(i).getItemId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poDetailItemsRecyclerViewAdapter = new PODetailItemsRecyclerViewAdapter(this, list,poHdrTO.getPoStatusDisp(), this, poTax3Req);
        recyclerView.setAdapter(poDetailItemsRecyclerViewAdapter);

    }

    /**
     * Recomputes the total from zero and skips zero-quantity lines, e.g. lines of 500 (qty 2) and
     * 250 (qty 0) give 500.
     */
    public void getLatestItemPrice(List<PODetailModel.PoDtlList> list){
        totalAmt = BigDecimal.ZERO;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPoQty()!=0) {
                totalAmt =  totalAmt.add(list.get(i).getItemNetAmt());
            }
        }
        poTotalAmount.setText("Total Amount : " + sharedPreferencesLogin.getString("currencyCode", "") + " " +totalAmt.setScale(0, 04));
    }

    /**
     * Fills the header views, the item ids, the total and the adapter from a detail response; it
     * runs only after purchaseOrdersDetailSuccess has checked the success flag.
     */
    public void buildContent(Response<PODetailModel> listModelResponse){
        poHdrTO=null;

        if (listModelResponse.body()!=null) {
            mainModel  = listModelResponse.body().getResponseData();
        }

        // Any failure while reading the body leaves an empty item list and poHdrTO null; the
        // header lines below read poHdrTO directly.
        try {
            PoDtlList = listModelResponse.body().getResponseData().getPoDtlList();
            poHdrTO = listModelResponse.body().getResponseData().getPoHdrTO();

        } catch (Exception e) {
            PoDtlList = new ArrayList<>();
        }

        getSupportActionBar().setTitle(poHdrTO.getPoNo());
        poNum.setText(poHdrTO.getPoNo());
        poDate.setText("PO Date : " + poHdrTO.getPoDtDisp());
        poStatus.setText("Status : " + poHdrTO.getPoStatusDisp());
        courseId= poHdrTO.getCourseId();
        // Only a REQUISITION order can be edited; any other status hides both the submit button
        // and the add button.
        if(!poHdrTO.getPoStatusDisp().equals("REQUISITION")){
            submitMaterialButton.setVisibility(View.GONE);
            addItemButton.setVisibility(View.GONE);
        }else{
            submitMaterialButton.setVisibility(View.VISIBLE);
            addItemButton.setVisibility(View.VISIBLE);
        }

        // One pass both adds each line's net amount to the running total and records its item id.
        itemIdList = new ArrayList<>();
        for (int i = 0; i < PoDtlList.size(); i++) {
            // totalAmt is not reset here, so it adds to whatever the field held before.
            totalAmt = totalAmt.add(PoDtlList.get(i).getItemNetAmt());
            itemIdList.add(PoDtlList.get(i).getItemId());
        }

        poTotalAmount.setText("Total Amount : " + sharedPreferencesLogin.getString("currencyCode", "") + " " +totalAmt.setScale(0, 04));
        // Keeps the loaded list for the quantity check in submit.
        poDetailListForRef = PoDtlList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poDetailItemsRecyclerViewAdapter = new PODetailItemsRecyclerViewAdapter(this, PoDtlList, poHdrTO.getPoStatusDisp(),this, poTax3Req);
        recyclerView.setAdapter(poDetailItemsRecyclerViewAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflator = getMenuInflater();
        menuInflator.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up navigation closes this screen; the home button starts the dashboard in a cleared task
     * with no animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.home_button:
                Intent dashboardIntent = new Intent(PurchaseOrderDetailActivity.this, DashboardActivity.class);
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(dashboardIntent);
                overridePendingTransition(0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * List results are not used by this detail screen.
     */
    @Override
    public void purchaseOrdersListSuccess(Response<POListModel> poListModelResponse) {

    }

    /**
     * A body with null response data is dropped with no message; otherwise the success flag
     * decides between building the screen and showing the server message.
     */
    @Override
    public void purchaseOrdersDetailSuccess(Response<PODetailModel> listModelResponse) {

        Log.i("RxJava2: Response ", listModelResponse.toString());

        if(listModelResponse.body().getResponseData()!=null)

        {
            boolean responseValueBoolean = listModelResponse.body().getSuccess();

            String responseMessage = listModelResponse.body().getMessage();

            if (responseValueBoolean) {

                buildContent(listModelResponse);

            } else {

                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows the dialog before its list is filled; buildTshirtContent fills it when the response
     * reports success.
     */
    @Override
    public void poTshirtSizeSuccess(Response<POTshirtSizeModel> listModelResponse) {

        Log.i("RxJava2: Response ", listModelResponse.toString());
        tshirtPODialog.show();
        if (listModelResponse.body().getResponseData() != null) {

            boolean responseValueBoolean = listModelResponse.body().getSuccess();

            String responseMessage = listModelResponse.body().getMessage();

            if (responseValueBoolean) {

                buildTshirtContent(listModelResponse);

            } else {

                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * On success the back stack is cleared and the dashboard opens with a fromClass extra; on
     * failure the server message is shown and the user stays here.
     */
    @Override
    public void purchaseOrderSummarySuccess(Response<CommonAPIResponseModel> jsonResponse) {
        Log.i("RxJava2: Response ", jsonResponse.toString());

        if (jsonResponse.body() != null && jsonResponse.body().getResponseData() != null) {

            boolean responseValueBoolean = jsonResponse.body().getSuccess();
            String responseMessage = jsonResponse.body().getMessage();

            if (responseValueBoolean) {
                Toast.makeText(this, "PO updated successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PurchaseOrderDetailActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("fromClass", "PurchaseOrderSummaryActivity.class");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {

                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (jsonResponse.body() == null || !Boolean.TRUE.equals(jsonResponse.body().getSuccess())) {
            Toast.makeText(this, jsonResponse.body() != null ? jsonResponse.body().getMessage() : "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs after the server accepts a delete requested through getDeleteItemData and uses the pos
     * and valuesArray that call stored.
     */
    @Override
    public void deletePoItemSuccess(Response<DeletePoItemResponseModel> jsonResponse) {

        Log.i("RxJava2: Response ", jsonResponse.toString());

        if (jsonResponse.body().getResponseData() != null) {

            boolean responseValueBoolean = jsonResponse.body().getSuccess();
            String responseMessage = jsonResponse.body().getMessage();

            if (responseValueBoolean) {

                // The row is removed from the old adapter first, then a new adapter is built on
                // valuesArray, so the list that was passed in decides what remains on screen.
                poDetailItemsRecyclerViewAdapter.removePoItem(pos);
                itemIdList = new ArrayList<>();
                for (int i = 0; i < valuesArray.size(); i++) {
                    itemIdList.add(valuesArray.get(i).getItemId());
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                poDetailItemsRecyclerViewAdapter = new PODetailItemsRecyclerViewAdapter(this, valuesArray, poHdrTO.getPoStatusDisp(), this, poTax3Req);
                recyclerView.setAdapter(poDetailItemsRecyclerViewAdapter);

                // The total is recomputed from the new adapter's items instead of subtracting
                // itemAmt.
                List<PODetailModel.PoDtlList> qtyItems =  poDetailItemsRecyclerViewAdapter.getQtyItems();
                totalAmt = BigDecimal.ZERO;
                for (int i = 0; i < qtyItems.size(); i++) {
                    totalAmt =  totalAmt.add(qtyItems.get(i).getItemNetAmt());
                }
                poTotalAmount.setText("Total Amount : " + sharedPreferencesLogin.getString("currencyCode", "") + " " +totalAmt.setScale(0, 04));

                Toast.makeText(this, "Item deleted successfully", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(this, responseMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Errors passed by the presenter produce no message on screen.
     */
    @Override
    public void responseError(Throwable error) {

    }

    /**
     * Called when the presenter finds no network connection.
     */
    @Override
    public void responseValidateError() {

        Toast.makeText(this,"Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies each size row from the server into an editable model and keeps its size id and detail
     * id, so submit can send them back.
     */
    public void buildTshirtContent(Response<POTshirtSizeModel> listModelResponse) {

        List<POTshirtSizeModel.PoTshirtSize> tshirtDetailsLists = new ArrayList<>();

        List<TshirtSizeQuantityModel> tshirtSizeQty = new ArrayList<>();


        if (listModelResponse.body() != null) {

            // When the body is null the dialog gets an empty list.
            tshirtDetailsLists = listModelResponse.body().getResponseData().getPoTshirtSize();

            for(int i=0;i<tshirtDetailsLists.size();i++)
            {
                TshirtSizeQuantityModel tshirt = new TshirtSizeQuantityModel();
                tshirt.settShirtSize(tshirtDetailsLists.get(i).getTShirtSize());
                tshirt.settShirtQty(tshirtDetailsLists.get(i).getTShirtQty());
                tshirt.setSizeId(tshirtDetailsLists.get(i).getSizeId());
                tshirt.setPoTShirtDtlId(tshirtDetailsLists.get(i).getPoTShirtDtlId());

                tshirtSizeQty.add(tshirt);
            }

        }

        listView.setLayoutManager(new LinearLayoutManager(this));
        poTshirtListViewAdapter = new POTshirtEditListViewAdapter(this, tshirtSizeQty);
        listView.setAdapter(poTshirtListViewAdapter);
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

    /**
     * Called by the adapter when a T-shirt line is tapped; it records the line, its position and
     * the quantity its sizes must add up to.
     */
    @Override
    public void onItemClicked(PODetailModel.PoDtlList poDetails, int position, int quantity) {

        tshirtItem = poDetails;
        tshirtItemPosition = position;
        tshirtQuantity = quantity;
        String courseIdStr = String.valueOf(courseId);
        // A line with no size rows yet fetches the size template from the server; a line that
        // already has sizes reuses them, so earlier edits stay.
        if (poDetails.getPoTShirtList()==null || poDetails.getPoTShirtList().size() == 0) {
            String poDtlId = String.valueOf(poDetails.getPoDtlId());
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            String countryCode = "";

            // The country name is chosen by matching currencyCode against two fixed strings; any
            // other currency sends an empty country.
            if(currencyCode.equals("\u20b9")){
                countryCode = "INDIA";
            }else if(currencyCode.equals("\u0dbb\u0dd4")){
                countryCode = "SRI LANKA";
            }


            purchaseOrderPresenter.poTshirtSizeData(authorizedToken, courseIdStr, poDtlId, countryCode);
            tshirtPODialog.show();
        } else {

            listView.setLayoutManager(new LinearLayoutManager(this));
            poTshirtListViewAdapter = new POTshirtEditListViewAdapter(this, poDetails.getPoTShirtList());
            listView.setAdapter(poTshirtListViewAdapter);
            tshirtPODialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        // Cancel asks the adapter to undo the pending edit for that line before the dialog closes.
        if (v.getId() == tshirtItemsCancelButton.getId()) {
            poDetailItemsRecyclerViewAdapter.tshirtOnCancel(tshirtItemPosition);
            tshirtPODialog.dismiss();
        } else if (v.getId() == tshirtItemsSubmitButton.getId()) {

            // Builds a "size-qty-sizeId," string from nonzero rows only, e.g. M with qty 2 and id
            // 3 plus L with qty 0 gives "M-2-3,".
            StringBuilder stringBuilder = new StringBuilder();

            List<TshirtSizeQuantityModel> arrayList = poTshirtListViewAdapter.getValues();

            int textQuantity[]= new int[arrayList.size()];
            int totalItems = 0;;

            for (TshirtSizeQuantityModel arrtmp: arrayList
            ) {

                totalItems = totalItems + arrtmp.gettShirtQty();

                if(arrtmp.gettShirtQty() != 0){
                    stringBuilder
                            .append(arrtmp.gettShirtSize())
                            .append("-")
                            .append(arrtmp.gettShirtQty())
                            .append("-")
                            .append(arrtmp.getSizeId())
                            .append(",");
                }

            }

            // The split must match the line quantity exactly, e.g. a line of 5 split 2+2 is
            // rejected with a message and the dialog stays open.
            if(totalItems!=tshirtQuantity)
            {
                Toast.makeText(this, "Total T-Shirt quantity should be exactly " + tshirtQuantity, Toast.LENGTH_SHORT).show();
                return;
            }

            // The adapter receives the full size list, including zero rows, together with the
            // summary string.
            poDetailItemsRecyclerViewAdapter.tshirtForItemUpdated(arrayList,tshirtItemPosition, totalItems, stringBuilder.toString());

            tshirtPODialog.dismiss();
        }else if(v.getId() == submitMaterialButton.getId()){

            // Submit first checks T-shirt splits, then rejects zero quantities, then builds the
            // payload; any failed check returns before a request is sent.
            BigDecimal poTotal = new BigDecimal("0");
            BigDecimal poDiscount = BigDecimal.ZERO;
            List<PODetailModel.PoDtlList> qtyItems =  poDetailItemsRecyclerViewAdapter.getQtyItems();
            int idx = 0;
            for (PODetailModel.PoDtlList qtyItem : qtyItems) {
                // A line counts as a T-shirt line when its name contains "shirt" in any case or
                // its flag is "Y".
                if(qtyItem.getItemName().toLowerCase().contains("shirt") || qtyItem.getTshirtFlag().equals("Y")){
                    List<TshirtSizeQuantityModel> poTShirtList= qtyItem.getPoTShirtList();


                    int tshirtSum = 0;
                    int poQty = qtyItem.getPoQty();
                    // A line with no size rows and an unchanged quantity is treated as 0 so it
                    // passes, e.g. loaded qty 3 and still 3 gives 0 equal to a sum of 0; otherwise
                    // the sizes must add up to the quantity.
                    if(poTShirtList.size() == 0 && poQty == poDetailListForRef.get(idx).getPoQty()){
                        poQty = 0;
                    } else {
                        try {
                            for (TshirtSizeQuantityModel tshirtSizeQuantityModel: poTShirtList
                            ) {

                                tshirtSum = tshirtSum + tshirtSizeQuantityModel.gettShirtQty();
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    }

                    if (poQty != tshirtSum) {
                        Toast.makeText(this, "Item quantity and Tshirt quantity mismatch in " + qtyItem.getItemName(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                idx++;
            }
            // The first zero-quantity line stops the submit and is flagged in the adapter; the
            // others are cloned into itemList and summed.
            List<PODetailModel.PoDtlList> itemList = new ArrayList<>();
            for (int i = 0; i <  qtyItems.size(); i++) {
                if(qtyItems.get(i).getPoQty()==0){
                    Toast.makeText(this, "Item value need to be greater than 0", Toast.LENGTH_SHORT).show();
                    poDetailItemsRecyclerViewAdapter.poItemZeroValue(i);
                    return;
                }else{

                    try {
                        itemList.add((PODetailModel.PoDtlList) qtyItems.get(i).clone());
                        poTotal = poTotal.add(qtyItems.get(i).getItemNetAmt());
                        poDiscount = poDiscount.add(qtyItems.get(i).getDiscount());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }

            }

            mainModel.setPoDtlList(itemList);
            // Totals are rounded to whole units with half-even, e.g. 1234.5 becomes 1234 and
            // 1235.5 becomes 1236.
            poTotal = poTotal.setScale(0,RoundingMode.HALF_EVEN);
            poDiscount = poDiscount.setScale(0,RoundingMode.HALF_EVEN);
            mainModel.getPoHdrTO().setTotalAmt(poTotal);
            mainModel.getPoHdrTO().setDiscount(poDiscount);
            // An empty payment model is sent when the order has none; otherwise the existing
            // payment is copied with the new total as the pay amount.
            PoPaymentToModel poPaymentToModel = new PoPaymentToModel();

            if(mainModel.getPoHdrTO().getPoPaymentsTO() != null){
                poPaymentToModel.setCourseId(mainModel.getPoHdrTO().getPoPaymentsTO().getCourseId());
                poPaymentToModel.setPaymentId(mainModel.getPoHdrTO().getPoPaymentsTO().getPaymentId());
                poPaymentToModel.setPaymentMode(mainModel.getPoHdrTO().getPoPaymentsTO().getPaymentMode());
                poPaymentToModel.setInstrumentNo(mainModel.getPoHdrTO().getPoPaymentsTO().getInstrumentNo());
                poPaymentToModel.setPayAmount(mainModel.getPoHdrTO().getTotalAmt());
                // The discount is cut to its integer part, e.g. 45.80 becomes 45.
                poPaymentToModel.setDiscount(new BigDecimal(mainModel.getPoHdrTO().getPoPaymentsTO().getDiscount().intValue()));
                poPaymentToModel.setPoNo(mainModel.getPoHdrTO().getPoPaymentsTO().getPoNo());
                poPaymentToModel.setObjectId(mainModel.getPoHdrTO().getPoPaymentsTO().getObjectId());
                poPaymentToModel.setBankName(mainModel.getPoHdrTO().getPoPaymentsTO().getBankName());
                poPaymentToModel.setClearedStatus(mainModel.getPoHdrTO().getPoPaymentsTO().getClearedStatus());
                poPaymentToModel.setLocId(mainModel.getPoHdrTO().getPoPaymentsTO().getLocId());
                poPaymentToModel.setPaySource(mainModel.getPoHdrTO().getPoPaymentsTO().getPaySource());
                poPaymentToModel.setCreatedBy(mainModel.getPoHdrTO().getPoPaymentsTO().getCreatedBy());
                poPaymentToModel.setCreatedDt(mainModel.getPoHdrTO().getPoPaymentsTO().getCreatedDtDisp());
                poPaymentToModel.setUpdatedBy(mainModel.getPoHdrTO().getPoPaymentsTO().getUpdatedBy());
                // The updated date is set on the device at submit time.
                poPaymentToModel.setUpdatedDt(new Date());
            }
            Gson gson = new GsonBuilder()
                    .create();
            // The header is serialised to JSON, and the item list and payment are then put into it
            // under fixed keys, replacing any values the header already had under those keys.
            String json = gson.toJson(mainModel.getPoHdrTO());
            // Items are taken from the adapter again, not from the cloned itemList set on
            // mainModel.
            String poDtlListJson = gson.toJson(poDetailItemsRecyclerViewAdapter.getQtyItems());
            String poPaymentsJson = gson.toJson(poPaymentToModel);

            JSONObject jObject = new JSONObject();

            // If parsing fails the empty object is kept, so the body then carries only the items
            // and payment.
            try {
                jObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject poPaymentsObject = new JSONObject();
            try {
                poPaymentsObject = new JSONObject(poPaymentsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray poDtlListArray = new JSONArray();
            try {
                poDtlListArray = new JSONArray(poDtlListJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                jObject.put("poDtlList", poDtlListArray);
                jObject.put("poPaymentsTO", poPaymentsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The combined JSON is sent as the request body; the reply arrives in
            // purchaseOrderSummarySuccess.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jObject.toString());

            purchaseOrderPresenter.setEditedPO(authorizedToken,body);

        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Any exception in this method, including a missing data intent, ends up in the catch
        // below as a toast.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                if (resultCode == RESULT_OK) {

                    // The add screen returns its whole item model under "array"; only rows with a
                    // quantity above 0 are kept.
                    POItemsListModel poItemsListModel = (POItemsListModel) data.getSerializableExtra("array");
                    // New lines are appended to the adapter's own list, so existing lines and
                    // their edits stay.
                    List<PODetailModel.PoDtlList> tempList = poDetailItemsRecyclerViewAdapter.getQtyItems();

                    List<POItemsListModel.PoDtlList> selectedItemsList = new ArrayList<>();
                    if(poItemsListModel!=null){
                        if(poItemsListModel.getResponseData() != null) {
                            for (int i = 0; i<poItemsListModel.getResponseData().getPoDtlList().size();i++) {
                                if (poItemsListModel.getResponseData().getPoDtlList().get(i).getPoQty() != null &&  poItemsListModel.getResponseData().getPoDtlList().get(i).getPoQty() > 0) {
                                    selectedItemsList.add(poItemsListModel.getResponseData().getPoDtlList().get(i));
                                }
                            }
                        }

                    }

                    BigDecimal totalAmount = BigDecimal.ZERO;
                    BigDecimal totalDiscount = BigDecimal.ZERO;
                    List<PODetailModel.PoDtlList> newList = new ArrayList<>();
                    for (int i = 0; i < selectedItemsList.size(); i++) {
                        // New lines carry detail id 0 and dispatch status 0, with taxes, prices
                        // and flags copied from the picked item.
                        PODetailModel.PoDtlList newPoItem = new PODetailModel.PoDtlList();
                        newPoItem.setPoQty(selectedItemsList.get(i).getPoQty());
                        newPoItem.setItemUnitPrice(selectedItemsList.get(i).getBuyItemPrice());
                        newPoItem.setPoDtlId(0);
                        newPoItem.setItemId(selectedItemsList.get(i).getItemId());
                        newPoItem.setDispatchStatus(0);
                        newPoItem.setItemTaxId(selectedItemsList.get(i).getTaxId());
                        newPoItem.setItemTax1Id(selectedItemsList.get(i).getTax1Id());
                        newPoItem.setItemTax2Id(selectedItemsList.get(i).getTax2Id());
                        newPoItem.setItemTaxCd(selectedItemsList.get(i).getTaxCd());
                        newPoItem.setItemTax1Cd(selectedItemsList.get(i).getTax1Cd());
                        newPoItem.setItemTax2Cd(selectedItemsList.get(i).getTax2Cd());
                        newPoItem.setItemTaxRt(selectedItemsList.get(i).getItemTaxRate());
                        newPoItem.setItemTax1Rt(selectedItemsList.get(i).getItemTax1Rate());
                        newPoItem.setItemTax2Rt(selectedItemsList.get(i).getItemTax2Rate());
                        newPoItem.setItemName(selectedItemsList.get(i).getItemName());
                        newPoItem.setUpfrontItemFlag(selectedItemsList.get(i).getUpfrontItemRoyaltyFlag());
                        newPoItem.setUpfrontLocationFlag(selectedItemsList.get(i).getUpfrontRoyaltyFlag());

                        // The size summary string uses the same "size-qty-sizeId," format as the
                        // dialog submit, skipping zero rows.
                        if (selectedItemsList.get(i).getPoTShirtList() != null && selectedItemsList.get(i).getPoTShirtList().size() > 0) {
                            newPoItem.setPoTShirtList(selectedItemsList.get(i).getPoTShirtList());
                            List<TshirtSizeQuantityModel>  qtyDtls = selectedItemsList.get(i).getPoTShirtList();

                            StringBuilder stringBuilder = new StringBuilder();
                            for (TshirtSizeQuantityModel arrtmp: qtyDtls
                            ) {
                                if(arrtmp.gettShirtQty() != 0){
                                    stringBuilder
                                            .append(arrtmp.gettShirtSize())
                                            .append("-")
                                            .append(arrtmp.gettShirtQty())
                                            .append("-")
                                            .append(arrtmp.getSizeId())
                                            .append(",");
                                }

                            }

                            newPoItem.setTshirtDtlStrRef(stringBuilder.toString());

                        }

                        // The T-shirt flag is normalised to "Y" or "N".
                        if (selectedItemsList.get(i).getTShirtFlag().equals("Y")) {

                            newPoItem.setTshirtFlag("Y");
                        } else {

                            newPoItem.setTshirtFlag("N");
                        }

                        // Each kit child becomes a sub-line with the parent's quantity and parent
                        // id.
                        List<POItemsListModel.ItemKitItem> childList = selectedItemsList.get(i).getItemKitItems();
                        List<PODetailModel.PoDtlList> childItemsList = new ArrayList<>();
                        for (POItemsListModel.ItemKitItem arrtmp: childList
                        ) {
                            PODetailModel.PoDtlList tmpItem = new PODetailModel.PoDtlList();
                            tmpItem.setItemId(arrtmp.getChildItemId());
                            tmpItem.setPoQty(selectedItemsList.get(i).getPoQty());
                            tmpItem.setParentItemId(arrtmp.getParentItemId());
                            childItemsList.add(tmpItem);
                        }

                        newPoItem.setPoChildList(childItemsList);
                        BigDecimal disc = BigDecimal.ZERO;

                        // The discount is the per-unit discount times the quantity, e.g. 10 times
                        // 3 gives 30; "Y" and "YES" both enable it.
                        if(selectedItemsList.get(i).getDiscReqd().equals("Y") || selectedItemsList.get(i).getDiscReqd().equals("YES")){
                            disc = selectedItemsList.get(i).getDiscount().multiply(new BigDecimal(selectedItemsList.get(i).getPoQty().intValue()));
                            newPoItem.setDiscountItem("YES");
                            newPoItem.setDiscount(disc);
                            newPoItem.setDiscountValue(selectedItemsList.get(i).getDiscount());

                        }else{
                            newPoItem.setDiscountItem("NO");
                            newPoItem.setDiscountValue(BigDecimal.ZERO);
                            newPoItem.setDiscount(BigDecimal.ZERO);

                        }
                        // basicAmt is price times quantity minus the discount, e.g. 200 times 3
                        // minus 30 gives 570.
                        BigDecimal basicAmt = (newPoItem.getItemUnitPrice().multiply(new BigDecimal(String.valueOf(newPoItem.getPoQty())))).subtract(disc);
                        // Each tax is rate times basicAmt over 100, rounded half-even to 2 places,
                        // e.g. 5 percent of 570 gives 28.50; dividing by 100 only moves the
                        // decimal point, so divide always finds an exact result.
                        BigDecimal taxAmt = ( newPoItem.getItemTaxRt().multiply(basicAmt).divide(new BigDecimal("100"))).setScale(2, RoundingMode.HALF_EVEN);
                        BigDecimal tax1Amt = ( newPoItem.getItemTax1Rt().multiply(basicAmt).divide(new BigDecimal("100"))).setScale(2, RoundingMode.HALF_EVEN);
                        BigDecimal tax2Amt = BigDecimal.ZERO;
                        // The third tax is added only when the preference asks for it; otherwise
                        // it stays 0.
                        if(poTax3Req){
                            tax2Amt = ( newPoItem.getItemTax2Rt().multiply(basicAmt).divide(new BigDecimal("100"))).setScale(2, RoundingMode.HALF_EVEN);
                        }
                        // With the numbers above and no third tax, the net is 570 + 28.50 + 28.50
                        // = 627.00.
                        BigDecimal netAmount = ( basicAmt.add(taxAmt).add(tax1Amt).add(tax2Amt) );

                        // The upfront royalty is added only when both flags are "Y": fee times
                        // months times quantity, e.g. 100 times 2 times 3 adds 600 to the net.
                        if(selectedItemsList.get(i).getUpfrontItemRoyaltyFlag().equals("Y") && selectedItemsList.get(i).getUpfrontRoyaltyFlag().equals("Y")){
                            BigDecimal upFrontAmt = (selectedItemsList.get(i).getRoyaltyFee().multiply(new BigDecimal(String.valueOf(selectedItemsList.get(i).getUpFrontNoOfMonths()))).multiply(new BigDecimal(String.valueOf(newPoItem.getPoQty()))));
                            netAmount = (basicAmt.add(taxAmt).add(tax1Amt).add(tax2Amt).add(upFrontAmt));
                            newPoItem.setUpFrontRtyAmt(upFrontAmt);
                            newPoItem.setUpfrontLevelMonths(selectedItemsList.get(i).getUpFrontNoOfMonths());
                            newPoItem.setRoyaltyFee(selectedItemsList.get(i).getRoyaltyFee());
                        }else{
                            newPoItem.setUpFrontRtyAmt(new BigDecimal(0));
                            newPoItem.setUpfrontLevelMonths(0);
                            newPoItem.setRoyaltyFee(new BigDecimal(0));
                        }

                        totalAmount = totalAmount.add(netAmount);

                        totalDiscount = totalDiscount.add(disc);

                        newPoItem.setItemTaxAmt(taxAmt);
                        newPoItem.setItemTax1Amt(tax1Amt);
                        newPoItem.setItemTax2Amt(tax2Amt);
                        newPoItem.setItemBasicAmt(basicAmt.setScale(2,RoundingMode.HALF_EVEN));
                        newPoItem.setItemNetAmt(netAmount.setScale(2,RoundingMode.HALF_EVEN));
                        tempList.add(newPoItem);
                        newList.add(newPoItem);
                    }
                    // The shown total is recomputed over every line, old and new.
                    totalAmt = BigDecimal.ZERO;
                    for (int i = 0; i < tempList.size(); i++) {
                        totalAmt =  totalAmt.add(tempList.get(i).getItemNetAmt());
                    }
                    poTotalAmount.setText("Total Amount : " + sharedPreferencesLogin.getString("currencyCode", "") + " " +totalAmt.setScale(0, 04));

                    // The total is updated before this check, so an empty list still shows 0 while
                    // the toast asks for an item.
                    if (tempList.size() == 0) {
                        Toast.makeText(this, "No Items found, please add minimum one item to generate PO", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Item ids are rebuilt so the next visit to the add screen knows all current
                    // items.
                    itemIdList = new ArrayList<>();
                    for (int i = 0; i < tempList.size(); i++) {
                        itemIdList.add(tempList.get(i).getItemId());
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(PurchaseOrderDetailActivity.this));
                    poDetailItemsRecyclerViewAdapter = new PODetailItemsRecyclerViewAdapter(PurchaseOrderDetailActivity.this, tempList, poHdrTO.getPoStatusDisp(),PurchaseOrderDetailActivity.this, poTax3Req);
                    recyclerView.setAdapter(poDetailItemsRecyclerViewAdapter);

                }
            }
        }
        catch (Exception e) {
            // Any failure while merging the result is reported with the exception text, and the
            // screen stays as it was before the failing step.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
