/*
 * Shows the certificate booking detail rows for one batch invoice. onCreate reads the session
 * token from the "SIPLogin" preferences and the batchInvoiceHdrId extra, then asks
 * CertificateBookingDetailsPresenterImpl to load. The presenter drives the progress bar, the
 * connectivity check and the error toasts through this activity's view callbacks. It passes a
 * 200–202 response to certificateBookingDetailsSuccess, which checks the body's success flag. When
 * the flag is set, buildContent binds the first response record's detail list to the RecyclerView.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingDetails;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CertificateBookingDetailsModel;
import com.bridevia.sipacademy.HelperClasses.CertificateBookingDetailsRecyclerviewAdapter;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class CertificateBookingDetailsActivity extends AppCompatActivity implements CertificateBookingDetailsContract.CertificateBookingDetailsView {

    RecyclerView recyclerView;
    CertificateBookingDetailsRecyclerviewAdapter recyclerviewAdapter;
    CertificateBookingDetailsPresenterImpl presenter;
    ProgressBar progressBar;

    /**
     * Stays empty when the launching intent carries no "batchInvoiceHdrId" extra, and onCreate
     * then sends no request.
     */
    String batchInvoiceHdrId = "";

    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_booking_details);

        // CertificateBookingListFragment reads the same "SIPLogin" preferences file; missing keys
        // fall back to 0 or to an empty token.
        SharedPreferences preferences = getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = preferences.getInt("centerOrgId", 0);
        authorizedToken = preferences.getString("UserToken", "");
        programId = String.valueOf(preferences.getInt("programId", 0));

        // hasExtra being true means the extras bundle exists, so requireNonNull does not throw on
        // this path.
        if (getIntent().hasExtra("batchInvoiceHdrId")) {
            batchInvoiceHdrId = Objects.requireNonNull(getIntent().getExtras()).getString("batchInvoiceHdrId");
        }

        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recycler_view_cert_booking_details_list);
        // The views are looked up before loadData runs, because the presenter calls
        // showProgressBar straight away.
        presenter = new CertificateBookingDetailsPresenterImpl(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            // set Activity Title
            actionBar.setTitle(getIntent().getStringExtra("batchName"));
        }

        // The request is only made when an invoice id was supplied; otherwise the list stays blank
        // and no message is shown.
        if (!batchInvoiceHdrId.equals("")) {
            presenter.loadData(authorizedToken, batchInvoiceHdrId);
        }


    }

    @Override
    protected void onDestroy() {
        presenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // function activates when Action Bar button is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate only closes this screen. R.id.home_button restarts
        // DashboardActivity in a fresh task that clears the back stack, with the transition
        // animation suppressed.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.home_button: {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        }
        // Both branches still return the superclass result rather than consuming the event with
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void certificateBookingDetailsSuccess(Response<CertificateBookingDetailsModel> response) {

        // A null response data list is treated as nothing to show, and no toast is given.
        if (response.body().getResponseData() != null) {

            boolean status = response.body().getSuccess();
            String message = response.body().getMessage();

            // Check for Status
            if (status) {
                buildContent(response.body());
            } else {
                // When the server reports failure, its own message is shown, for example an
                // expired-session text.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void buildContent(CertificateBookingDetailsModel certificateBookingListModel) {
        if (certificateBookingListModel.getResponseData().isEmpty()) {
            return;
        }
        // Only element 0 of the response data is read; any further records are ignored.
        List<CertificateBookingDetailsModel.CertificateBookingListDetailDatum> certificateBookingListData = certificateBookingListModel.getResponseData().get(0).getCertificateBookingListDetailData();

        if (certificateBookingListData != null) {
            // A new layout manager and adapter are built on every successful load, replacing
            // whatever list was bound before.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerviewAdapter = new CertificateBookingDetailsRecyclerviewAdapter(this, certificateBookingListData);

            recyclerView.setAdapter(recyclerviewAdapter);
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
        // Logged under the same tag the presenter uses, so request and failure lines appear
        // together in logcat.
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }
}
