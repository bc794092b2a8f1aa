/*
 * Lists the user's purchase orders in a searchable RecyclerView and opens PurchaseOrderActivity
 * from the floating button. After onAttach saves the context, onViewCreated reads the token from
 * the SIPLogin preferences, creates the presenter and requests the list with an empty JSON body.
 * The presenter answers on the main thread through purchaseOrdersListSuccess, which builds a new
 * adapter. Search text from the action bar goes to the adapter's filter, and onDestroyView cancels
 * requests still pending.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DeletePoItemResponseModel;
import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.OnFragmentInteractionListener;
import com.bridevia.sipacademy.HelperClasses.PORecyclerViewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class PurchaseOrderFragment extends Fragment implements SearchView.OnQueryTextListener,
        PurchaseOrdersListContract.PurchaseOrdersListView {
    private OnFragmentInteractionListener mListener;
    ProgressBar progressBar;
    JsonObject requestBodyObject;
    RequestBody requestBody;
    PORecyclerViewAdapter poRecyclerViewAdapter;
    PurchaseOrderPresenterImpl purchaseOrderPresenter;
    FloatingActionButton fab;
    RecyclerView recyclerView;

    /**
     * These defaults are replaced in onViewCreated by the stored values, or by the getter defaults
     * when a key is missing.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    /**
     * Saved in onAttach, which runs before onViewCreated, so the preference read and the toasts
     * have a context.
     */
    Context context;

    public PurchaseOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_purchase_order, container, false);
        ((DashboardActivity) getActivity()).setActionBarTitle("Purchase Orders");
        // Without this, the fragment's onCreateOptionsMenu, and with it the search item, is never
        // called.
        setHasOptionsMenu(true);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before apiServicecall runs below, which calls loadData on it.
        purchaseOrderPresenter = new PurchaseOrderPresenterImpl(this);
        progressBar = view.findViewById(R.id.progressbar);
        fab = view.findViewById(R.id.fab);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        // programId is stored as an int and kept as its decimal string, 0 when absent.
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));
        recyclerView = view.findViewById(R.id.main_content);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PurchaseOrderActivity.class);
                startActivity(intent);
            }
        });
        apiServicecall();
    }

    private void apiServicecall() {
        requestBodyObject = new JsonObject();
        // The body is the JSON text of an empty JsonObject, {}, sent as application/json in UTF-8.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyObject));
        purchaseOrderPresenter.loadData(authorizedToken, requestBody);
    }

    public void buildContent(Response<POListModel> response) {
        List<POListModel.PoListDatum> list;
        try {
            // The orders sit in the first element of responseData; a null body, null data or empty
            // array throws, and the catch falls back to an empty list, so the screen shows no rows
            // instead of crashing.
            list = response.body().getResponseData().get(0).getPoListData();
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter replaces the old one on every load, so a filter applied earlier no longer
        // applies.
        poRecyclerViewAdapter = new PORecyclerViewAdapter(getActivity(), list);
        // Set before setAdapter, because an adapter rejects a change to stable ids once it has
        // observers.
        poRecyclerViewAdapter.setHasStableIds(true);
        Bundle bundle = this.getArguments();
        recyclerView.setAdapter(poRecyclerViewAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the view is torn down, so no callback touches
        // progressBar or recyclerView afterwards.
        purchaseOrderPresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops items already in the menu so only the inflated search menu shows while this
        // fragment is active.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_search_option, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The search item sits in the bar when there is room and expands its SearchView in place.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("Enter PO No/Status/Date");
        searchView.setOnQueryTextListener(PurchaseOrderFragment.this);
    }

    /**
     * Not a Fragment lifecycle method; it repeats the menu refresh, the title and the list request
     * with the same empty body.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).invalidateOptionsMenu();
        ((DashboardActivity) getActivity()).setActionBarTitle("Purchase Orders");
        requestBodyObject = new JsonObject();
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyObject));
        purchaseOrderPresenter.loadData(authorizedToken, requestBody);
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // the adapter only exists once the list has loaded
        if (poRecyclerViewAdapter != null) {
            poRecyclerViewAdapter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke; before the first list arrives the adapter is null, and the
        // resulting NullPointerException is caught and printed.
        try {
            poRecyclerViewAdapter.filter(newText);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void purchaseOrdersListSuccess(Response<POListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // A null responseData does nothing at all: no list and no toast.
        if (response.body().getResponseData() != null) {

            boolean success = response.body().getSuccess();
            String successMessage = response.body().getMessage();

            // When the server's success flag is false, a toast appears and the list keeps what it
            // already shows.
            if (success) {
                buildContent(response);
            } else {
                Toast.makeText(context, "Unable to load data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This screen only calls loadData, so the detail, summary, size and delete callbacks of the
     * shared contract have nothing to do here.
     */
    @Override
    public void purchaseOrdersDetailSuccess(Response<PODetailModel> response) {

    }

    @Override
    public void responseValidateError() {
        Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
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
        // The presenter calls this before each request, and false leads to responseValidateError.
        return CheckInternetConnection.isNetwork(getActivity());
    }

    @Override
    public void responseError(Throwable t) {
        Log.i("RxJava2: Response ", t.toString());
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void purchaseOrderSummarySuccess(Response<CommonAPIResponseModel> response) {

    }

    @Override
    public void poTshirtSizeSuccess(Response<POTshirtSizeModel> response) {

    }

    @Override
    public void deletePoItemSuccess(Response<DeletePoItemResponseModel> response) {

    }

}
