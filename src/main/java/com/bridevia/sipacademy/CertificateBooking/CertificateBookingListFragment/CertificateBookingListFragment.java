/*
 * Fragment shown inside DashboardActivity that lists certificate bookings and offers a button to
 * start a new booking. After onAttach stores the host context, onViewCreated reads the token from
 * the "SIPLogin" preferences and starts CertificateBookingListPresenterImpl. The presenter reports
 * back through the view callbacks, and a successful response whose success flag is set is bound to
 * the RecyclerView by buildContent. The host must implement OnFragmentInteractionListener and must
 * be a DashboardActivity, because the fragment casts the context to that class for the title and
 * the menu.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingListFragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList.CertificateBookingBatchesListActivity;
import com.bridevia.sipacademy.Data.Model.CertificateBookingListModel;
import com.bridevia.sipacademy.HelperClasses.CertificateBookingListRecyclerViewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class CertificateBookingListFragment extends Fragment implements View.OnClickListener, CertificateBookingListContract.CertificateBookingListView {

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onAttach and used for preferences, toasts, intents and the DashboardActivity casts;
     * it is not cleared in onDetach.
     */
    private Context context;

    private RecyclerView recyclerView;
    private TextView emptyList;
    private RelativeLayout framePlaceholderCertificateBooking;
    private CertificateBookingListRecyclerViewAdapter recyclerViewAdapter;

    /**
     * Built only in onFragmentResume, holding the JSON text of an empty object.
     */
    private RequestBody requestBody;
    private JsonObject requestBodyObject;

    private CertificateBookingListPresenterImpl presenter;
    private FloatingActionButton fabCertBookingList;
    private ProgressBar progressBar;

    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";


    public CertificateBookingListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashboardActivity) context).setActionBarTitle("Certificate Booking");
        // Lets the host's menu include this fragment's entries; onFragmentResume also invalidates
        // the menu so it is rebuilt.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_certificate_booking_list, container, false);
    }

    public void onButtonPressed(Uri uri) {
        // After onDetach clears mListener, this becomes a no-op instead of failing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Attaching to a host without the listener interface fails at once with a RuntimeException
        // naming that host.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * A public method rather than a lifecycle override, so it runs only when the host calls it,
     * for example when the dashboard switches back to this tab. It restores the title and menu.
     */
    public void onFragmentResume() {
        ((DashboardActivity) context).invalidateOptionsMenu();
        ((DashboardActivity) context).setActionBarTitle("Certificate Booking");

        requestBodyObject = new JsonObject();

        // Gson turns the empty JsonObject into "{}", so requestBody always holds a two-character
        // JSON body with a UTF-8 content type.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBodyObject));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        presenter.onStop();
        super.onDestroyView();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        framePlaceholderCertificateBooking = view.findViewById(R.id.frame_placeholder_certificate_booking);

        recyclerView = view.findViewById(R.id.recycler_view_cert_booking_list);
        fabCertBookingList = view.findViewById(R.id.fab_cert_booking_list);
        emptyList = view.findViewById(R.id.empty_list);
        progressBar = view.findViewById(R.id.progressbar);

        // Preferences are read again on every view creation, so returning from the back stack
        // picks up the current token.
        SharedPreferences preferences = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = preferences.getInt("centerOrgId", 0);
        authorizedToken = preferences.getString("UserToken", "");
        programId = String.valueOf(preferences.getInt("programId", 0));

        fabCertBookingList.setOnClickListener(this);

        // A new presenter is made each time the view is created, and loadData runs at once, so the
        // list reloads on each view creation.
        presenter = new CertificateBookingListPresenterImpl(this);

        presenter.loadData(authorizedToken);
    }

    @Override
    public void onClick(View v) {
        // Matching on the FAB's id keeps this shared listener open to more buttons later.
        if (v.getId() == fabCertBookingList.getId()) {
            // The FAB opens CertificateBookingBatchesListActivity to choose a batch.
            getFragmentManager().beginTransaction().replace(R.id.frame_placeholder, new CertificateBookingBatchesListActivity()).commit();
        }
    }

    @Override
    public void certificateBookingListSuccess(Response<CertificateBookingListModel> response) {
        // A null response data list ends processing silently, with no toast.
        if (response.body().getResponseData() != null) {

            boolean status = response.body().getSuccess();
            String message = response.body().getMessage();

            // Check for Status
            if (status) {
                buildContent(response.body());
            } else {
                // The server's own message is shown when the success flag is false.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(context, "please check internet connection", Toast.LENGTH_SHORT).show();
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
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    private void buildContent(CertificateBookingListModel certificateBookingListModel) {
        if (certificateBookingListModel.getResponseData().isEmpty()) {
            return;
        }
        // Only the first response record is read; its list becomes the adapter's data.
        List<CertificateBookingListModel.CertificateBookingListDatum> certificateBookingListData = certificateBookingListModel.getResponseData().get(0).getCertificateBookingListData();

        // A null list leaves the RecyclerView as it was, so an earlier list stays visible.
        if (certificateBookingListData != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewAdapter = new CertificateBookingListRecyclerViewAdapter(context, certificateBookingListData);

            recyclerView.setAdapter(recyclerViewAdapter);
        }
    }


}
