/*
 * Shows the students that match a filter passed in through the launching Intent. The user can tick
 * some of them and send an SMS, or move on to profile sharing for email. onCreate reads the user
 * token from the "SIPLogin" preferences and turns the Intent extras into a JSON body. It then asks
 * the presenter to load the list. The presenter calls smsStudentsListSuccess, which stores the
 * model and calls buildContent to fill the RecyclerView. The action button then passes the
 * adapter's values on to SMSStudentsActivity. onDestroy stops the presenter, so a late response is
 * not delivered to a finished activity.
 */
package com.bridevia.sipacademy.SMSNotification.SMSStudentsList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.OnFragmentInteractionListener;
import com.bridevia.sipacademy.HelperClasses.SMSAndEmailStudentListAdapter;
import com.bridevia.sipacademy.LCLProfile.ShareProfileDetailsActivity;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SendSMSNotification.SMSStudentsActivity;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSStudentsListActivity extends AppCompatActivity implements OnFragmentInteractionListener,
        SMSStudentsListContract.SMSStudentsListView, SMSAndEmailStudentListAdapter.ItemClickListener{
    ProgressBar progressBar;
    RequestBody requestBody;
    SMSStudentsListPresenterImpl smsStudentsListPresenter;
    StudentAttendanceListModel studentAttendanceListModel;
    MaterialButton materialButton;
    SMSAndEmailStudentListAdapter smsAndEmailStudentListAdapter;
    CheckBox selectAll;
    RecyclerView recyclerView;
    /**
     * This value comes from the "className" extra. "sms" and "email" each give the button its own
     * behaviour, and any other value makes a click do nothing.
     */
    String emailOrSMS = "";
    JsonObject requestBodyObject;
    boolean isItemUnchedFromList = false;
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_students_list);

        progressBar = findViewById(R.id.progressbar);
        SharedPreferences login = getSharedPreferences("SIPLogin",
                Context.MODE_PRIVATE);
        centerOrgId = login.getInt("centerOrgId", 0);

        authorizedToken = login.getString("UserToken", "");
        programId = String.valueOf(login.getInt("programId", 0));
        smsStudentsListPresenter = new SMSStudentsListPresenterImpl(this);
        Bundle bundle = getIntent().getExtras();
        materialButton = findViewById(R.id.button_sms_details);
        selectAll = findViewById(R.id.checkbox_select_all);
        if(bundle != null) {
            emailOrSMS = bundle.getString("className");
        }
        recyclerView = findViewById(R.id.main_content);
        // Only "sms" relabels the button; for "email" the text from the layout stays.
        if(emailOrSMS.equals("sms")) {
            materialButton.setText("SMS Details");
        }
        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            bar.setTitle("Students List");
        }

        if(bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        materialButton.setOnClickListener(view -> {
            if(emailOrSMS.equals("sms")) {
                List<StudentAttendanceListModel.StudentSearchList> itemsList = new ArrayList<>();
                // The adapter stays null until buildContent finds a non-empty list. A click before
                // then checks an empty list and shows the toast.
                if(smsAndEmailStudentListAdapter != null) {
                    itemsList = smsAndEmailStudentListAdapter.getValues();
                }
                if(itemsList.size() > 0) {
                    Intent intent = new Intent(SMSStudentsListActivity.this, SMSStudentsActivity.class);
                    // smsType and courseName are copied unchanged from this activity's own Intent
                    // to the next screen.
                    intent.putExtra("smsType", getIntent().getStringExtra("smsType"));
                    intent.putExtra("values", (Serializable) itemsList);
                    intent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please select anyone of the student to send sms", Toast.LENGTH_SHORT).show();
                }
            } else if(emailOrSMS.equals("email")) {
                // The email path opens profile sharing without any extras and does not use the
                // ticked students.
                Intent intent = new Intent(SMSStudentsListActivity.this, ShareProfileDetailsActivity.class);
                startActivity(intent);
            }

        });
        // In the filter body, the int extras default to 0 when absent, except status, which
        // defaults to 1. String extras that are absent are read as null.
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("courseId", getIntent().getIntExtra("courseId", 0));
        bodyObject.addProperty("batchId", getIntent().getIntExtra("batchId", 0));
        bodyObject.addProperty("levelId", getIntent().getIntExtra("levelId", 0));
        bodyObject.addProperty("status", getIntent().getIntExtra("status", 1));
        bodyObject.addProperty("studentId", getIntent().getIntExtra("studentId", 0));
        bodyObject.addProperty("enquiryStDt", getIntent().getStringExtra("enquiryStDt"));
        bodyObject.addProperty("enquiryEndDt", getIntent().getStringExtra("enquiryEndDt"));
        bodyObject.addProperty("advMediaId", getIntent().getIntExtra("advMediaId", 0));
        bodyObject.addProperty("balanceAmtFlag", getIntent().getStringExtra("balanceAmtFlag"));

        Gson g = new Gson();
        // The filter object is serialised with Gson and sent as a JSON body declared as UTF-8.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g.toJson(bodyObject));
        showProgressBar();
        smsStudentsListPresenter.loadData(authorizedToken, requestBody);


    }

    @Override
    protected void onDestroy() {
        // Stopping the presenter before super.onDestroy disposes the pending request, so its
        // callbacks never touch views that are being torn down.
        smsStudentsListPresenter.onStop();
        super.onDestroy();
    }

    /**
     * The list is built only from the first element of responseData, so studentAttendanceListModel
     * must already be set, with at least one entry.
     */
    public void buildContent() {
        if(studentAttendanceListModel.getResponseData().get(0).getStudentSearchList().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
             // The activity is passed both as the context and as the adapter's ItemClickListener,
             // which is how itemUnChecked gets called.
             smsAndEmailStudentListAdapter = new SMSAndEmailStudentListAdapter(this, studentAttendanceListModel.getResponseData().get(0).getStudentSearchList(), this);
            recyclerView.setAdapter(smsAndEmailStudentListAdapter);
            // The select-all listener is attached only once a non-empty list exists; until then,
            // toggling the box reaches no adapter.
            selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    smsAndEmailStudentListAdapter.selectAll(true);
                } else {
                    smsAndEmailStudentListAdapter.selectAll(false);
                }
            });
        } else {
            // When the list is empty, the button and the select-all box are hidden, so nothing can
            // be sent from this screen.
            materialButton.setVisibility(View.GONE);
            selectAll.setVisibility(View.GONE);
            Toast.makeText(this, "Student list is empty", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Inflate the menu
        inflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, in addition to the action bar title set in
        // onCreate.
        setTitle("Students List");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectedId = item.getItemId();

        if(selectedId == android.R.id.home) {
            finish();
        }
        else if (selectedId == R.id.home_button) {
            // User chose the "Home Button" item, show the app Home UI...
            Intent homeIntent = new Intent(this, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK starts the dashboard in a fresh task, which
            // removes this activity and everything below it from the back stack. NO_ANIMATION and
            // overridePendingTransition(0, 0) both suppress the transition.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(homeIntent);
            overridePendingTransition(0, 0);
        }
        // Every item, whether it was handled above or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(String str) {
    }

    @Override
    public void smsStudentsListSuccess(Response<StudentAttendanceListModel> data) {
        progressBar.setVisibility(View.GONE);
        // The arrived response is used even if the device has gone offline meanwhile.
        if (data != null) {

            Log.i("RxJava2: Response ", data.toString());
            // If responseData is null, the progress bar is hidden and nothing else happens: no
            // list and no message.
            if(data.body().getResponseData() != null) {
                studentAttendanceListModel = data.body();
                boolean success = data.body().getSuccess();
                String message = data.body().getMessage();

                // The body's success flag decides between building the list and showing a generic
                // failure toast.
                if (success) {
                    buildContent();

                } else {
                    Toast.makeText(this, "Unable to load data", Toast.LENGTH_SHORT).show();
                }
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
        // The presenter calls this before sending a request and takes the offline branch when it
        // returns false.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void itemUnChecked() {
        // The adapter calls this through its ItemClickListener so the select-all box shows
        // unticked once a student is unticked.
        selectAll.setChecked(false);
    }
}
