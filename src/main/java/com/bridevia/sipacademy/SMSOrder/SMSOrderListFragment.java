/*
 * Dashboard fragment that lists SMS orders and opens SMSOrderActivity to add a new one. onAttach
 * keeps the host context, and onViewCreated uses it to read session preferences, bind views and
 * ask the presenter for the list with an empty JSON search body. smsOrderListSuccess builds a
 * RecyclerView adapter from the first response datum. The host must be a DashboardActivity,
 * because the title is set through a cast, and it must also implement
 * OnFragmentInteractionListener or attaching fails.
 */
package com.bridevia.sipacademy.SMSOrder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.SMSOrderListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.SMSOrderListRecyclerviewAdapter;
import com.bridevia.sipacademy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSOrderListFragment extends Fragment implements SMSOrderListContract.SMSOrderListView {


    private SMSOrderListPresenterImpl smsOrderListPresenter;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;
    private OnFragmentInteractionListener mListener;
    private SMSOrderListRecyclerviewAdapter smsOrderListRecyclerviewAdapter;
    /**
     * Saved in onAttach and used for preferences, toasts, the adapter and the activity launch.
     * Attach comes before onViewCreated in the fragment lifecycle, so it is set before it is first
     * used.
     */
    private Context context;

    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    public SMSOrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((DashboardActivity) getActivity()).setActionBarTitle("SMS Orders");
        // The title is set each time the view is created; the cast before it fails if the host is
        // not a DashboardActivity.
        return inflater.inflate(R.layout.fragment_smsorder_list, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences loginPreferences;
        // Missing keys fall back to 0 or an empty string, so a fragment shown before login sends
        // an empty token.
        loginPreferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = loginPreferences.getInt("centerOrgId", 0);
        authorizedToken = loginPreferences.getString("UserToken", "");
        programId  = String.valueOf(loginPreferences.getInt("programId",0));

        progressBar = view.findViewById(R.id.progressbar);
        smsOrderListPresenter = new SMSOrderListPresenterImpl(this);
        floatingActionButton = view.findViewById(R.id.fab_sms_order_list);
        recyclerView = view.findViewById(R.id.recycler_view_sms_order_list);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order screen. After a successful order, that screen restarts
                // DashboardActivity in a cleared task, so this fragment's host is replaced rather
                // than the list being refreshed in place.
                startActivity(new Intent(context, SMSOrderActivity.class));
            }
        });

        JsonObject jsonObject = new JsonObject();
        // An empty object {} is sent as the search body, so the request carries no filter values.
        RequestBody searchPurchaseOrderList = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        smsOrderListPresenter.loadData(authorizedToken,searchPurchaseOrderList);
    }


    /**
     * Only resets the action bar title; it does not reload the list.
     */
    public void onFragmentResume(){
        ((DashboardActivity) getActivity()).setActionBarTitle("SMS Orders");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Attaching to a host that does not implement OnFragmentInteractionListener throws a
        // RuntimeException naming that context.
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
        // Clears the host reference on detach so the fragment no longer refers to the activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        smsOrderListPresenter.onStop();
        super.onDestroyView();
    }


    @Override
    public void smsOrderListSuccess(Response<SMSOrderListModel> response) {
        // On success a new layout manager and adapter replace any earlier list, and only the
        // first datum's smsListData is shown; on failure the server message is toasted.
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            Log.i("RxJava2: Response ", response.toString());

            SMSOrderListModel responseData = response.body();

            if (responseData.getResponseData() != null) {
                boolean success = response.body().getSuccess();
                String message = response.body().getMessage();

                if (success && !responseData.getResponseData().isEmpty()) {
                    SMSOrderListModel.ResponseDatum responseDatum = responseData.getResponseData().get(0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    smsOrderListRecyclerviewAdapter = new SMSOrderListRecyclerviewAdapter(context, responseDatum.getSmsListData());
                    recyclerView.setAdapter(smsOrderListRecyclerviewAdapter);
                }
                else if (!success) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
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
        return CheckInternetConnection.isNetwork(getActivity());
    }

    @Override
    public void responseError(Throwable error) {
        // The error is logged and toasted, and the current list is left as it was.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
