/*
 * Shows one student's enquiry or lead details taken from Intent extras, and lets the user phone
 * the student, open registration, and record a new follow-up. onCreate wires the views and builds
 * two date-picker dialogs. It then asks the enquiry presenter for the follow-up remark types and
 * the student's follow-up history; the answers come back through the view callbacks lower down.
 * The form state is shared through fields: followUpTypeDtlId is set by the spinner, radioSelected
 * by the Yes/No checkboxes, and the dates sit in the text inputs. The submit listener reads these
 * fields into a JSON body, and a successful save either closes the screen or reloads the history
 * and resets the form.
 */
package com.bridevia.sipacademy.FollowUp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.Data.Model.EnquiryTypeComboModel;
import com.bridevia.sipacademy.Data.Model.FollowUpModel;
import com.bridevia.sipacademy.Data.Model.FollowUpTypeModel;
import com.bridevia.sipacademy.Data.Model.StudentLeadsUpdateModel;
import com.bridevia.sipacademy.Enquiry.EnquiryDetailContract;
import com.bridevia.sipacademy.Enquiry.EnquiryDetailPresenterImpl;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Serves as the view for both presenters and as the single change listener for the two workshop
 * checkboxes.
 */
public class FollowUpStudentDetailActivity extends AppCompatActivity implements
        EnquiryDetailContract.EnquiryDetailView, LeadsUpdateContract.LeadsUpdateView, CompoundButton.OnCheckedChangeListener {

    EnquiryDetailPresenterImpl enquiryDetailPresenter;
    LeadsUpdatePresenterImpl leadsUpdatePresenter;
    Button followUpSubmit,followUpRegister;
    Spinner followUpSpinner,followUpTypeSpinner;
    FloatingActionButton fabCall;
    TextInputEditText followUpDate,workshopDoneDate;
    TextInputLayout followUpDateLayout, workshopDoneDateLayout;
    /**
     * Rebuilt on every tap of the register button, so each tap gets a fresh dialog.
     */
    private AlertDialog.Builder alertDialog;
    private CheckBox checkBoxYes, checkBoxNo;
    LinearLayout newFollowUpLayout;
    EditText remarks;
    Dialog dialogFollowUpdate,dialogWorkshop;
    private final int REQUEST_CALL_PHONE_PERMISSION = 100;
    /**
     * Hold the last date picked in each dialog, with months stored 1-based. A year of 0 means
     * nothing has been picked yet, so the dialog opens at its initial date.
     */
    int monthEnquiryDate = 0, yearEnquiryDate = 0, dayOfMonthValueEnquiry = 0,
            monthWorkshopDate = 0, yearWorkshopDate = 0, dayOfMonthValueWorkshop = 0;
    boolean isEnquiryDateDialogShowing = false;
    /**
     * A followUpTypeDtlId of 0 means no remark is selected, and submit refuses to save in that
     * state.
     */
    int followUpTypeDtlId = 0, followUpId;
    ProgressBar progressBar;
    String authorizedToken;
    RecyclerView followUpRecyclerView;
    TextView followUpHistoryLabel;
    DatePicker datePickerFollowUpdate,datePickerForWorkshop;
    /**
     * 0 means neither workshop box is checked, 1 means Yes and 2 means No.
     */
    int radioSelected = 0;

    /**
     * The call order matters: bindingViews must run first because every later step uses the views
     * and presenters it assigns, and followupDt and workshopDoneDt write default dates into inputs
     * found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up_student_detail);
        getSupportActionBar().setTitle(getIntent().getStringExtra("studentName"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindingViews();
        callAction();
        registerStudent();
        followupDt();
        workshopDoneDt();
        requestCallPermission();
        addFollowup();
        // Requests the remark types with the argument "5", the same number that addFollowup sends
        // as followUpId; the reply arrives in followUpTypeListSuccess.
        enquiryDetailPresenter.loadFollowupTypeData("5");
        // The history reply arrives in enquiryFollowupListSaveSuccess.
        enquiryDetailPresenter.enquiryFollowupListData(getIntent().getStringExtra("studentId"));
    }

    @Override
    protected void onDestroy() {
        leadsUpdatePresenter.onStop();
        enquiryDetailPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Reads the login token, creates both presenters, looks up the views and fills the labels from
     * the extras. It runs again after every successful save, so each call makes new presenters and
     * re-attaches the checkbox listeners.
     */
    private void bindingViews() {
        // Falls back to an empty string when no token is stored; this value is sent with every
        // save.
        authorizedToken = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).getString("UserToken", "");
        leadsUpdatePresenter = new LeadsUpdatePresenterImpl(this);
        enquiryDetailPresenter = new EnquiryDetailPresenterImpl(this);
        fabCall = findViewById(R.id.fab_call_follow_up_details);
        TextView studentName = findViewById(R.id.follow_up_detail_name);
        TextView sourceOfEnquiry = findViewById(R.id.follow_up_detail_source_of_enq);
        TextView gender = findViewById(R.id.follow_up_detail_gender);
        TextView mobileNo = findViewById(R.id.follow_up_detail_mobile_no);
        TextView campaign = findViewById(R.id.follow_up_detail_campaign);
        TextView emailTextView = findViewById(R.id.follow_up_detail_email);
        TextView emailLabel = findViewById(R.id.email_label);
        newFollowUpLayout = findViewById(R.id.new_followup_layout);
        followUpRecyclerView = findViewById(R.id.follow_up_list_recycler);
        followUpHistoryLabel = findViewById(R.id.history_label);
        progressBar = findViewById(R.id.progressbar);
        studentName.setText(": " + getIntent().getStringExtra("studentName"));
        // "F" and "M" map to words, and any other gender value shows a dash.
        if (getIntent().getStringExtra("studentGender").equals("F")) {
            gender.setText(": Female");
        } else if(getIntent().getStringExtra("studentGender").equals("M")) {
            gender.setText(": Male");
        } else {
            gender.setText(": -");
        }
        campaign.setText(": " + getIntent().getStringExtra("campaignName"));
        // The email row is hidden both when the extra is empty and when it holds the literal text
        // "null".
        if(!getIntent().getStringExtra("email").equals("") && !getIntent().getStringExtra("email").equals("null")) {
            emailTextView.setVisibility(View.VISIBLE);
            emailLabel.setVisibility(View.VISIBLE);
            emailTextView.setText(": " + getIntent().getStringExtra("email"));
        } else {
            emailLabel.setVisibility(View.GONE);
            emailTextView.setVisibility(View.GONE);
        }
        sourceOfEnquiry.setText(": " + getIntent().getStringExtra("sourceOfEnquiry"));
        mobileNo.setText(": " + getIntent().getStringExtra("studentMobNo"));
        workshopDoneDateLayout = findViewById(R.id.layout_pick_workshop_done_date);
        workshopDoneDate = findViewById(R.id.text_input_pick_workshop_done_date);
        followUpDateLayout = findViewById(R.id.layout_pick_enquiry_date);
        followUpDate = findViewById(R.id.text_input_pick_follow_up_date);
        followUpSubmit = findViewById(R.id.follow_up_submit);
        followUpSpinner = findViewById(R.id.follow_up_spinner);
        followUpTypeSpinner = findViewById(R.id.follow_up_type_spinner);
        remarks = findViewById(R.id.remarks);
        followUpRegister = findViewById(R.id.follow_up_register);
        // The register button and the new follow-up form appear only for type "Enquiry"; other
        // types show just the details and the history.
        if (getIntent().getStringExtra("type").equals("Enquiry")) {
            followUpRegister.setVisibility(View.VISIBLE);
            newFollowUpLayout.setVisibility(View.VISIBLE);
        } else {
            followUpRegister.setVisibility(View.GONE);
            newFollowUpLayout.setVisibility(View.GONE);
        }
        checkBoxYes = findViewById(R.id.check_box_yes);
        checkBoxNo = findViewById(R.id.check_box_no);
        // Both boxes route to onCheckedChanged, which keeps at most one of them checked.
        checkBoxYes.setOnCheckedChangeListener(this);
        checkBoxNo.setOnCheckedChangeListener(this);
    }

    /**
     * Yes builds an ACTION_CALL intent with a tel: URI from the mobile extra. ACTION_CALL dials
     * directly and needs the CALL_PHONE permission requested in onCreate.
     */
    private void callAction() {
        fabCall.setOnClickListener(view -> new AlertDialog
                .Builder(FollowUpStudentDetailActivity.this)
                .setTitle("Do you want to call "+ getIntent().getStringExtra("studentName") +" ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    if (ActivityCompat.checkSelfPermission(FollowUpStudentDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + getIntent().getStringExtra("studentMobNo")));
                    startActivity(callIntent);
                }).setNegativeButton("No", null)
                .show());
    }

    private void registerStudent() {
        followUpRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String positiveButton = "Yes";
                String negativeButton = "No";
                String alertMessage = "Do you want to register " + getIntent().getStringExtra("studentName");
                // Parsed at click time, before the dialog opens, so the extra must be a decimal
                // integer string or Integer.parseInt throws.
                int studentId = Integer.parseInt(getIntent().getStringExtra("studentId"));
                alertDialog = new AlertDialog.Builder(FollowUpStudentDetailActivity.this);
                alertDialog.setPositiveButton(positiveButton, (dialog, which) -> {
                    Intent intent = new Intent(
                            FollowUpStudentDetailActivity.this,
                            RegisterStudentActivity.class);
                    // The registration screen gets the data under capitalised keys; studentId goes
                    // as an int even though it arrived here as a String, and CourseName is always
                    // empty.
                    intent.putExtra("fromClass", "AddEnquiryActivity.class");
                    intent.putExtra("studentId", studentId);
                    intent.putExtra("StudentName", getIntent().getStringExtra("studentName"));
                    intent.putExtra("CourseName", "");
                    intent.putExtra("SourceOfEnquiry", getIntent().getStringExtra("sourceOfEnquiry"));
                    intent.putExtra("SchoolName", getIntent().getStringExtra("schoolName"));
                    intent.putExtra("MobileNumber", getIntent().getStringExtra("studentMobNo"));
                    intent.putExtra("studentCourseId", getIntent().getStringExtra("studentCourseId"));
                    intent.putExtra("gender", getIntent().getStringExtra("studentGender"));
                    startActivity(intent);
                });
                alertDialog.setNegativeButton(negativeButton, null);
                alertDialog.setTitle(alertMessage);
                alertDialog.show();
            }
        });
    }

    /**
     * Checks the form, builds the JSON body from the shared fields and hands it to the presenter.
     */
    private void addFollowup() {
        followUpSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remark check is the real gate here; a missing remark and an empty date text
                // both end in the same toast.
                if (followUpTypeDtlId != 0 && followUpDate.getText().toString() != null) {
                    String workShopDoneDate = "";
                    String workshopDate = followUpDate.getText().toString();
                    String workshopComplete = "No";
                    if (!workshopDate.equals("")) {
                        // A workshop done date and the flag "Yes" are sent only when Yes is
                        // checked. With No checked, or neither box checked, the date is an empty
                        // string and the flag is "No".
                        if (radioSelected == 1) {
                            workShopDoneDate = workshopDoneDate.getText().toString();
                            workshopComplete = "Yes";
                        }
                        JsonObject jsonParams = new JsonObject();
                        jsonParams.addProperty("studentId", Integer.parseInt(getIntent().getStringExtra("studentId")));
                        // courseId falls back to 0 when the course extra is absent; otherwise the
                        // extra must parse as an int.
                        if (getIntent().getStringExtra("studentCourseId") == null) {
                            jsonParams.addProperty("courseId", 0);
                        } else {
                            jsonParams.addProperty("courseId", Integer.parseInt(getIntent().getStringExtra("studentCourseId")));
                        }
                        // followUpId is always 5 whatever the selection.
                        jsonParams.addProperty("followUpId", 5);
                        jsonParams.addProperty("followUpTypeDtlId", followUpTypeDtlId);
                        jsonParams.addProperty("workShopCompletedFlag", workshopComplete);
                        jsonParams.addProperty("workShopDoneDate", workShopDoneDate);
                        jsonParams.addProperty("status", "Y");
                        // This is the text shown in the date input, which defaults to tomorrow
                        // (see followupDt).
                        jsonParams.addProperty("followUpDt", followUpDate.getText().toString());
                        jsonParams.addProperty("remarks", remarks.getText().toString());
                        // Gson turns the JsonObject into JSON text, and the body is labelled as
                        // UTF-8 JSON.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonParams));
                        // The reply arrives in studentFollowUpSaveSuccess.
                        enquiryDetailPresenter.studentFollowUpSave(authorizedToken, body);
                    } else {
                        Toast.makeText(FollowUpStudentDetailActivity.this, "Please select Followup Remark", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FollowUpStudentDetailActivity.this, "Please select Followup Remark", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a fresh follow-up date dialog and sets the input to tomorrow. Each call replaces the
     * previous dialog, which is how the spinner resets the date.
     */
    private void followupDt() {
        Calendar mcurrentDate = Calendar.getInstance();
        // Calendar is lenient by default, so day + 1 rolls over: on Jan 31 this becomes Feb 1.
        mcurrentDate.set(Calendar.DAY_OF_MONTH, mcurrentDate.get(Calendar.DAY_OF_MONTH) + 1);
        final int year = mcurrentDate.get(Calendar.YEAR);
        final int month = mcurrentDate.get(Calendar.MONTH);
        final int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        dialogFollowUpdate = new Dialog(FollowUpStudentDetailActivity.this, R.style.AppTheme_DialogTheme);
        dialogFollowUpdate.setContentView(R.layout.date_picker_dialog);
        dialogFollowUpdate.setTitle("Followup Date Picker");
        dialogFollowUpdate.setCanceledOnTouchOutside(false);
        datePickerFollowUpdate = dialogFollowUpdate.findViewById(R.id.date_picker);
        // Tomorrow is the earliest date the picker allows, so today and past dates cannot be
        // chosen.
        datePickerFollowUpdate.setMinDate(mcurrentDate.getTimeInMillis());
        // Calendar months are 0-based, so March arrives as 2 and is passed as 3.
        final String currentDate = new ConvertDateToString().convertDateToString(year, month + 1, day);
        followUpDate.setText(currentDate);
        // The listener fires on any date change. It stores the values, writes the text and closes
        // the dialog at once, so a single tap is the final choice.
        datePickerFollowUpdate.init(year, month, day, (view, year1, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueEnquiry = dayOfMonth;
            monthEnquiryDate = monthOfYear + 1;
            yearEnquiryDate = year1;
            final String currentDate1 = new ConvertDateToString().convertDateToString(yearEnquiryDate, monthEnquiryDate, dayOfMonthValueEnquiry);
            followUpDate.setText(currentDate1);
            isEnquiryDateDialogShowing = false;
            dialogFollowUpdate.dismiss();
        });
        followUpDate.setOnClickListener(view -> {
            // Stops a second dialog from being shown on repeated taps.
            if(dialogFollowUpdate.isShowing()) return;
            // Reopens at the last picked date, turning the stored 1-based month back into the
            // picker's 0-based month.
            if (yearEnquiryDate!= 0) {
                datePickerFollowUpdate.updateDate(yearEnquiryDate, monthEnquiryDate - 1, dayOfMonthValueEnquiry);
            }
            dialogFollowUpdate.show();
        });
    }

    /**
     * Mirrors followupDt for the workshop done date, but the default is today and no future date
     * is allowed.
     */
    private void workshopDoneDt() {
        final Calendar mcurrentDate = Calendar.getInstance();
        final int year = mcurrentDate.get(Calendar.YEAR);
        final int month = mcurrentDate.get(Calendar.MONTH);
        final int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        dialogWorkshop = new Dialog(FollowUpStudentDetailActivity.this, R.style.AppTheme_DialogTheme);
        dialogWorkshop.setContentView(R.layout.date_picker_dialog);
        dialogWorkshop.setTitle("Workshop Date Picker");
        dialogWorkshop.setCanceledOnTouchOutside(false);
        datePickerForWorkshop = dialogWorkshop.findViewById(R.id.date_picker);
        // The maximum is the current moment, so only today or earlier can be picked.
        datePickerForWorkshop.setMaxDate(System.currentTimeMillis());
        final String currentDate = new ConvertDateToString().convertDateToString(year, month + 1, day);
        workshopDoneDate.setText(currentDate);
        datePickerForWorkshop.init(year, month, day, (view, year1, monthOfYear, dayOfMonth) -> {
            dayOfMonthValueWorkshop = dayOfMonth;
            monthWorkshopDate = monthOfYear + 1;
            yearWorkshopDate = year1;
            final String currentDate1 = new ConvertDateToString().convertDateToString(yearWorkshopDate, monthWorkshopDate, dayOfMonthValueWorkshop);
            workshopDoneDate.setText(currentDate1);
            isEnquiryDateDialogShowing = false;
            dialogWorkshop.dismiss();
        });
        workshopDoneDate.setOnClickListener(view -> {
            if(dialogWorkshop.isShowing()) return;
            // When a date was picked before, the dialog reopens on it; otherwise it stays at
            // today.
            if (yearWorkshopDate!= 0) {
                datePickerForWorkshop.updateDate(yearWorkshopDate, monthWorkshopDate - 1, dayOfMonthValueWorkshop);
            }
            dialogWorkshop.show();
        });
    }

    /**
     * Asks for the call permission at startup rather than on the first tap of the call button.
     */
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CALL_PHONE},
                REQUEST_CALL_PHONE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the dashboard shortcut handled as R.id.home_button below.
        getMenuInflater().inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow writes "fromLeadsDetail" = "true" to the login preferences before
            // finishing, the same flag written after saves with type id 24 or 25.
            case android.R.id.home:
                SharedPreferences.Editor shared = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).edit();
                shared.putString("fromLeadsDetail", "true");
                shared.apply();
                finish();
                break;

            case R.id.home_button:
                Intent intent = new Intent(FollowUpStudentDetailActivity.this, DashboardActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, leaving the dashboard
                // as the only activity. The no-animation flag and overridePendingTransition(0, 0)
                // stop the transition.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
        // Both handled cases still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void responseValidateError() {
        Toast.makeText(FollowUpStudentDetailActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Provides the connectivity check to the presenters through the view contract.
     */
    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(FollowUpStudentDetailActivity.this);
    }

    /**
     * Logs every thrown error and shows the same generic toast for all of them.
     */
    @Override
    public void responseError(Throwable error) {
        Log.i("RxJava2: Response ", error.toString());
        Toast.makeText(this, "Network Error, unable to validate user", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void followUpTypeListSuccess(Response<FollowUpTypeModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        // Nothing happens if the body or its data is null, or if success is not the string "true".
        if(response.body()!=null) {
            if(response.body().getResponseData()!=null) {
                FollowUpTypeModel followupTypeModel = response.body();
                if(followupTypeModel.getSuccess().equals("true")) {
                    ArrayList<String> data = new ArrayList<>();
                    ArrayList<String> dtlIds = new ArrayList<>();
                    // A placeholder at index 0 means position 0 stands for "nothing selected".
                    data.add("Select followup Remarks");
                    for(int i=0;i<followupTypeModel.getResponseData()[0].getFollowupListData().length;i++) {
                        // These two type names are left out of the list shown to the user.
                        if(followupTypeModel.getResponseData()[0].getFollowupListData()[i].getFollowUpType().equals("Okay for Round 2")
                                || (followupTypeModel.getResponseData()[0].getFollowupListData()[i].getFollowUpType().equals("Attended Round 2"))) {
                        } else {
                            data.add(followupTypeModel.getResponseData()[0].getFollowupListData()[i].getFollowUpType());
                            dtlIds.add(followupTypeModel.getResponseData()[0].getFollowupListData()[i].getFollowUpTypeDtlId());
                        }
                    }
                    ArrayAdapter<String> followUpSpinnerAdapter = new ArrayAdapter<String>(FollowUpStudentDetailActivity.this, android.R.layout.simple_spinner_item, data);
                    followUpSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    followUpTypeSpinner.setAdapter(followUpSpinnerAdapter);
                    followUpTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            // Choosing the placeholder clears the id, which blocks submit.
                            if(position==0) {
                                followUpTypeDtlId = 0;
                            } else {
                                // Other positions read the id of the shown entry at position - 1 to
                                // allow for the placeholder; the id string must parse as an int.
                                followUpTypeDtlId = Integer.parseInt(dtlIds.get(position-1));
                            }
                            // The date field is shown for every real choice and hidden only for
                            // the placeholder. Any choice other than "Call on another date" also
                            // clears the stored date, and followupDt resets the text to tomorrow.
                            if(data.get(position).equals("Call on another date")) {
                                followUpDateLayout.setVisibility(View.VISIBLE);
                            } else {
                                if(position==0) {
                                    followUpDateLayout.setVisibility(View.GONE);
                                } else {
                                    followUpDateLayout.setVisibility(View.VISIBLE);
                                }
                                monthEnquiryDate = 0;
                                yearEnquiryDate = 0;
                                dayOfMonthValueEnquiry = 0;
                                followupDt();
                            }
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void followUpListSuccess(Response<FollowUpModel> response) {

    }

    @Override
    public void studentFollowUpSaveSuccess(Response<CommonAPIResponseModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if(response.body()!=null) {
            if(response.body().getResponseData()!=null) {
                CommonAPIResponseModel followupSaveModel = response.body();
                // Here success is a boolean, while the other replies compare it to the string
                // "true".
                if(followupSaveModel.getSuccess()) {
                    // Saves with type id 24 or 25 set the same preference flag as the Up arrow and
                    // close the screen.
                    if(followUpTypeDtlId==24 || followUpTypeDtlId==25) {
                        SharedPreferences.Editor shared = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE).edit();
                        shared.putString("fromLeadsDetail", "true");
                        shared.apply();
                        finish();
                    } else {
                        // Any other saved type keeps the screen open: the history and the types
                        // are reloaded, and the form is reset.
                        enquiryDetailPresenter.enquiryFollowupListData(getIntent().getStringExtra("studentId"));
                        remarks.setText("");
                        workshopDoneDateLayout.setVisibility(View.GONE);
                        // Unchecking re-enters onCheckedChanged, which sets radioSelected back to
                        // 0. If Yes was checked, it also clears the workshop date and rebuilds its
                        // dialog.
                        checkBoxNo.setChecked(false);
                        checkBoxYes.setChecked(false);
                        enquiryDetailPresenter.loadFollowupTypeData("5");
                        // Replaces both presenters; the two requests above were already made on
                        // the earlier enquiry presenter.
                        bindingViews();
                    }
                } else {
                    // When the save fails, the message from the response is shown as it stands.
                    Toast.makeText(FollowUpStudentDetailActivity.this, followupSaveModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void enquiryFollowupListSaveSuccess(Response<EnquiryFollowUpListModel> response) {
        Log.i("RxJava2: Response ", response.toString());
        if(response.body()!=null) {
            if(response.body().getResponseData()!=null) {
                EnquiryFollowUpListModel enquiryFollowupListModel = response.body();
                if(enquiryFollowupListModel.getSuccess().equals("true")) {
                    // An empty history hides the label, but the recycler keeps any adapter it
                    // already had.
                    if(enquiryFollowupListModel.getResponseData()[0].getStudentEnquiryFollowUpList().length>0) {
                        ArrayList<EnquiryFollowUpListModel.StudentEnquiryFollowUpList> followUpData = new ArrayList<>();
                        // Copies the response array into the ArrayList the adapter takes.
                        for(int i=0 ; i<enquiryFollowupListModel.getResponseData()[0].getStudentEnquiryFollowUpList().length; i++) {
                            followUpData.add(enquiryFollowupListModel.getResponseData()[0].getStudentEnquiryFollowUpList()[i]);
                        }
                        followUpHistoryLabel.setVisibility(View.VISIBLE);
                        // Every load sets a new adapter and layout manager, so the reload after a
                        // save replaces the whole list.
                        FollowUpListRecyclerViewAdapter followUpListRecyclerViewAdapter = new FollowUpListRecyclerViewAdapter(FollowUpStudentDetailActivity.this, followUpData);
                        followUpRecyclerView.setLayoutManager(new LinearLayoutManager(FollowUpStudentDetailActivity.this));
                        followUpRecyclerView.setHasFixedSize(true);
                        followUpRecyclerView.setAdapter(followUpListRecyclerViewAdapter);
                    } else {
                        followUpHistoryLabel.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(FollowUpStudentDetailActivity.this, enquiryFollowupListModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive and keeps radioSelected, the workshop field and
     * its dialog in step with them.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_box_yes:
                if(isChecked) {
                    // Unchecking No first re-enters this method and sets radioSelected to 0. The
                    // value is set to 1 on the following line, so that assignment must stay after
                    // this call.
                    checkBoxNo.setChecked(false);
                    workshopDoneDateLayout.setVisibility(View.VISIBLE);
                    radioSelected = 1;
                } else {
                    // Unchecking Yes clears the stored workshop date, and workshopDoneDt resets
                    // the text to today.
                    radioSelected = 0;
                    workshopDoneDateLayout.setVisibility(View.GONE);
                    monthWorkshopDate = 0;
                    yearWorkshopDate = 0;
                    dayOfMonthValueWorkshop = 0;
                    workshopDoneDt();
                }
                break;
            case R.id.check_box_no:
                if(isChecked) {
                    // Unchecking Yes re-enters with isChecked false, which sets radioSelected to 0
                    // and resets the workshop date. This branch then sets 2 and resets it a second
                    // time.
                    checkBoxYes.setChecked(false);
                    workshopDoneDateLayout.setVisibility(View.GONE);
                    radioSelected = 2;
                    monthWorkshopDate = 0;
                    yearWorkshopDate = 0;
                    dayOfMonthValueWorkshop = 0;
                    workshopDoneDt();
                } else {
                    // Unchecking No leaves the workshop field as it is, since it is hidden while
                    // No is checked.
                    radioSelected = 0;
                }
                break;
        }
    }

    @Override
    public void LeadsUpdateListSuccess(Response<StudentLeadsUpdateModel> response) {

    }

    @Override
    public void enquiryTypeComboListSuccess(Response<EnquiryTypeComboModel> response) {

    }
}
