/*
 * Shows a list of sent-SMS records kept as one JSON array string under "SMSSentList" in the
 * "SMSSent" preferences store. On create it reads the login values, builds the presenter, seeds
 * sample records if the store is empty and then renders the list. Each resume renders the list
 * again from the store. The presenter reports back through the view callbacks, and a successful
 * load rebuilds the list from that same store rather than from the response body. Destroying the
 * activity tells the presenter to stop, so its pending request is dropped.
 */
package com.bridevia.sipacademy.SMSNotification.SentSMSHistory;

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
import com.bridevia.sipacademy.Data.Model.SMSSentHistoryListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.SMSSentListAdapter;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SentSMSHistoryActivity extends AppCompatActivity implements  SentSMSHistoryContract.SentSMSHistoryListView{

    /**
     * Login values are read from the "SIPLogin" store in onCreate. Absent keys give an empty token
     * and ids of 0, and programId is kept as the text of its int.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    SMSSentListAdapter smsSentListAdapter;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    private SentSMSHistoryPresenterImpl sentSMSHistoryPresenter;
    RequestBody requestBody;
    JsonObject requestBodyObject;
    /**
     * storeContent reuses this one object for every seeded entry, overwriting its date and count
     * on each pass before taking a JSON object from it.
     */
    SMSSentHistoryListModel modelClassForSMSSent;
    JSONArray jsonArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snet_smshistory);
        SharedPreferences sharedPreferences  = getSharedPreferences("SIPLogin", MODE_PRIVATE);
        centerOrgId = sharedPreferences.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferences.getString("UserToken", "");
        programId = String.valueOf(sharedPreferences.getInt("programId", 0));


        // The presenter keeps this activity as its view, and onDestroy relies on the presenter
        // being non-null.
        sentSMSHistoryPresenter = new SentSMSHistoryPresenterImpl(this);
        progressBar = findViewById(R.id.progressbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_main_content);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("SMS Sent List");
        actionBar.setDisplayHomeAsUpEnabled(true);
        modelClassForSMSSent = new SMSSentHistoryListModel();
        // Seeding must run before buildContent, so a first launch already has entries to show.
        storeContent();

        buildContent();
    }

    @Override
    protected void onDestroy() {
        sentSMSHistoryPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Binds the stored list to the recycler view. "No Value" is the default that marks an empty
     * store, and in that case no adapter is set.
     */
    private void buildContent(){

        SharedPreferences sharedPreferences1 = getSharedPreferences("SMSSent", MODE_PRIVATE);
        String storeData = sharedPreferences1.getString("SMSSentList", "No Value");

        JSONArray responseData = null;
        // A malformed stored string only prints the stack trace and leaves responseData null. The
        // same non-empty check below still decides whether an adapter is set.
        try {
            if (storeData != null && !storeData.equals("No Value")){
                responseData = new JSONArray(storeData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (storeData != null && !storeData.equals("No Value")){
            // Each call makes a fresh layout manager and adapter, replacing whatever the recycler
            // view held before.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            smsSentListAdapter = new SMSSentListAdapter(this, responseData);
            recyclerView.setAdapter(smsSentListAdapter);
        }
    }

    // Writes sample sent-SMS entries into the "SMSSent" preferences store, once, while nothing is
    // stored there
    public void storeContent(){
        String dates[] = {"20/05/2019", "22/05/2019", "28/05/2019", "02/06/2019", "15/06/2019"};
        SharedPreferences sharedPreferences = getSharedPreferences("SMSSent", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int startRecipientCount = 5;
        String storeData = sharedPreferences.getString("SMSSentList", "No Value");
        if (storeData != null && !storeData.equals("No Value")){
            return;
        }
        JSONObject responseValue = null;
        jsonArray = new JSONArray();

        // One entry a pass, dated in order.
        for (int i = 0; i < 5; i++){
            modelClassForSMSSent.setSMSDate(dates[i]);
            // Counts grow by startRecipientCount on each pass. i = 0 gives "5" and i = 4 gives
            // "25", so the five entries hold 5, 10, 15, 20 and 25.
            modelClassForSMSSent.setNumberOfRecipients(String.valueOf((i+1) * startRecipientCount));

            responseValue = modelClassForSMSSent.responsePojo();
            jsonArray.put(responseValue);
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold the list
        // for the buildContent call that follows.
        editor.putString("SMSSentList", jsonArray.toString());
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("SMS Sent List");
        // onResume also runs right after onCreate, so on first start the list is built twice.
        // Later resumes pick up any change to the store.
        buildContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;

            // Restarts the dashboard as the only activity in a new task. The flag suppresses the
            // entry animation, and overridePendingTransition(0,0) suppresses the exit animation.
            case R.id.home_button:
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0,0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void sentSMSHistoryListSuccess(Response<SMSSentHistoryListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if (response.body().getResponseData() != null){
           boolean success = response.body().getSuccess();
           String message = response.body().getMessage();

           if (success == true){

               Toast.makeText(this, "Data Loaded Successfully", Toast.LENGTH_SHORT).show();
               buildContent();
           }
           else{
               Toast.makeText(this, "Unable to load data", Toast.LENGTH_SHORT).show();
           }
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
    public void responseError(Throwable e) {
        Log.i("RxJava2: Response ", e.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }
}
