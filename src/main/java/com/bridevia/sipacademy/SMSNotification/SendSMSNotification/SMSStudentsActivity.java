/*
 * Collects an SMS for the students passed in the launching intent and sends it through the
 * presenter. Choosing an SMS type asks the presenter for that type's templates. The reply fills
 * the template spinner. Picking a template sets templateDesc and isSmsInfoMandatory. The smsInfo
 * text watcher and the send button both read those two fields to build the preview and the
 * confirmation text. Confirming the dialog turns the preview and one entry per student into a JSON
 * body for loadData. The presenter then reports back through smsStudentsSuccess, or through one of
 * the error callbacks.
 */
package com.bridevia.sipacademy.SMSNotification.SendSMSNotification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSTemplateModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSStudentsActivity extends AppCompatActivity implements SMSStudentsContract.SMSStudentsView{

    ProgressBar progressBar;
    SMSStudentsPresenterImpl smsStudentsPresenter;
    MaterialButton sendSMSButton;
    /**
     * Starts as "" and is replaced by the "smsType" intent extra when one is present. Only the
     * exact value "ADMISSION" switches the type spinner to the list that includes pre-defined
     * types.
     */
    String smsTypeString = "";
    AlertDialog.Builder alertDialog;
    TextView smsContent, smsCount;
    TextInputEditText signature;
    TextInputEditText smsInfo;
    TextInputLayout smsInfoLayout;
    /**
     * Rebuilt from scratch each time the dialog's Agree button is pressed, so no earlier send's
     * body is reused.
     */
    RequestBody requestBody;
    JsonObject requestBodyObject;
    /**
     * Read from the "SIPLogin" preferences in onCreate. It is "" when no token is stored, and it
     * is passed unchanged to every presenter request.
     */
    private String authorizedToken = "";
    private int centerOrgId = 0;
    private String programId = "";
    /**
     * Replaced in onCreate by the "values" intent extra. Each element becomes one entry of
     * smsListStudents when the SMS is sent.
     */
    List<StudentAttendanceListModel.StudentSearchList> dataValues = new ArrayList<>();
    Spinner smsType, templateName;
    /**
     * Rebuilt on every template response. Index 0 always holds the "Select Template" placeholder,
     * so real templates start at position 1.
     */
    List<String> smsTemplateList;
    /**
     * Description text of the currently chosen template. It stays "" until a template is picked
     * and matched by name. The text watcher and the send button both build their text from it.
     */
    String templateDesc = "";
    /**
     * True when the chosen template's text contains the "$smsInfo" placeholder. It decides whether
     * the send button demands non-empty smsInfo.
     */
    boolean isSmsInfoMandatory = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsstudents);

        progressBar = findViewById(R.id.progressbar);

        smsStudentsPresenter = new SMSStudentsPresenterImpl(this);

        SharedPreferences prefs = this.getSharedPreferences(
                "SIPLogin", Context.MODE_PRIVATE);
        centerOrgId = prefs.getInt("centerOrgId", 0);
        authorizedToken = prefs.getString("UserToken", "");
        programId = String.valueOf(prefs.getInt("programId", 0));

        sendSMSButton = findViewById(R.id.button_send_sms);
        smsInfo = findViewById(R.id.text_input_sms_info);
        alertDialog = new AlertDialog.Builder(this);
        smsContent = findViewById(R.id.sms_content);
        smsCount = findViewById(R.id.text_view_sms_count);
        signature = findViewById(R.id.text_input_sms_description);
        smsType = findViewById(R.id.text_input_sms_type);
        templateName = findViewById(R.id.text_input_template_name);
        smsInfoLayout = findViewById(R.id.layout_sms_info);

        // Unchecked cast of the serialized list put into the intent under "values".
        dataValues = (List<StudentAttendanceListModel.StudentSearchList>) getIntent().getSerializableExtra("values");

        Bundle extras = getIntent().getExtras();

        // Without extras or the "smsType" key, smsTypeString keeps its "" default and the
        // marketing-only list is used.
        if (extras != null) {
            if (extras.containsKey("smsType")) {
                smsTypeString = extras.getString("smsType");
            }
        }

        //Adding Back Button on ActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("SMS Details");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Any value other than "ADMISSION", including "", falls to the marketing-only array.
        // Setting an adapter makes the spinner report its first entry as selected once laid out,
        // and that report triggers the first template load below.
        if (smsTypeString != null) {
            if (smsTypeString.equals("ADMISSION")) {
                ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, getResources().getStringArray(R.array.sms_type_pre_defined_and_marketing));
                accountAdapter.setDropDownViewResource(R.layout.spinner_text_width);
                smsType.setAdapter(accountAdapter);

            }else{
                ArrayAdapter<String> accountAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.textView, getResources().getStringArray(R.array.sms_type_marketing));
                accountAdapter.setDropDownViewResource(R.layout.spinner_text_width);
                smsType.setAdapter(accountAdapter);
            }
        }

        smsInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts again from the raw template, so earlier substitutions
                // never pile up in the preview.
                String content = templateDesc;
                if (content.contains("$smsInfo")) {
                    // Empty input leaves the literal "$smsInfo" placeholder visible in the
                    // preview.
                    if (s != null && !s.toString().equals("")) {
                        content = content.replace("$smsInfo", s.toString());
                    }
                }

                smsContent.setText(content);

                // One SMS holds 160 characters
                int len = content.length();
                // Rounds up to whole SMS parts. For example, 321 characters gives 321 / 160 = 2
                // with remainder 1, so 3 SMS; 320 characters gives exactly 2; an empty text gives
                // 0.
                int smsLength = len / 160;

                if (len % 160 > 0) {
                    smsLength = smsLength + 1;
                }
                String smsCountDetails = "SMS Count/Characters Count: " + smsLength + "/" + len;
                smsCount.setText(smsCountDetails);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        smsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "Y" only when the selected type is exactly "MARKETING". Every other type
                // requests non-marketing templates.
                String isMarketing = "N";

                if (smsType.getSelectedItem().toString().equals("MARKETING")){
                    isMarketing = "Y";
                }else {
                    isMarketing = "N";
                }
                // The template name filter is always "". The reply arrives asynchronously in
                // smsStudentsTemplateSuccess, which rebuilds the template spinner.
                smsStudentsPresenter.loadTemplatesData(authorizedToken,"",isMarketing);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The builder is configured once here. The send button sets a fresh message on it before
        // each show.
        alertDialog.setTitle("The SMS Template is")
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        progressBar.setVisibility(View.VISIBLE);

                        JsonObject postJsonObject = new JsonObject();
                        JsonArray listValues = new JsonArray();
                        // The three message counters start at 0 for every student entry.
                        Integer zero = 0;

                        for (int idx = 0; idx < dataValues.size(); idx++) {
                            JsonObject smsListStudentsObject = new JsonObject();
                            smsListStudentsObject.addProperty("messageSent", zero);
                            smsListStudentsObject.addProperty("messageNew", zero);
                            smsListStudentsObject.addProperty("messageDelete", zero);
                            smsListStudentsObject.addProperty("msgDestinationName", dataValues.get(idx).getStudentFullName());
                            smsListStudentsObject.addProperty("msgDestinationId", dataValues.get(idx).getStudentId());
                            smsListStudentsObject.addProperty("balanceAmt",dataValues.get(idx).getBalanceAmt());
                            // Every student gets the same flag: "N" when the type is MARKETING,
                            // "Y" for any other type.
                            if(smsType.getSelectedItem().toString().equals("MARKETING")){
                                smsListStudentsObject.addProperty("strictNonTransaction","N");
                            }else {
                                smsListStudentsObject.addProperty("strictNonTransaction","Y");
                            }
                            listValues.add(smsListStudentsObject);
                        }

                        postJsonObject.addProperty("priority", "H");
                        // The sent text is whatever the preview TextView currently shows, as last
                        // written by the watcher or the template listener.
                        postJsonObject.addProperty("msgText",smsContent.getText().toString());
                        postJsonObject.addProperty("smsType", smsType.getSelectedItem().toString());
                        postJsonObject.addProperty("smsTemplateName",templateName.getSelectedItem().toString());
                        postJsonObject.addProperty("smsInfo", smsInfo.getText().toString());
                        postJsonObject.addProperty("courseName", getIntent().getStringExtra("courseName"));
                        postJsonObject.add("smsListStudents", listValues);

                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        String stringJson = new Gson().toJson(postJsonObject);

                        // Uses the OkHttp 3 create(MediaType, String) form, which encodes the JSON
                        // string with the charset given above.
                        requestBody = RequestBody.create(JSON, stringJson);

                        // The presenter shows the progress bar again, hides it on reply, and
                        // forwards a 2xx reply to smsStudentsSuccess.
                        smsStudentsPresenter.loadData(authorizedToken, requestBody);
                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
        //SMS to Students Confirm button
        sendSMSButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 0 holds the "Select Template" placeholder, which is no template.
                if (!templateName.getSelectedItem().toString().equals("Select Template")) {
                    if (isSmsInfoMandatory) {
                        if (!smsInfo.getText().toString().equals("")) {
                            // The confirmation text replaces "$smsInfo" with the entered value. It
                            // does not use smsContent directly.
                            String sms_content = templateDesc.replace("$smsInfo", smsInfo.getText().toString());
                            alertDialog.setMessage(sms_content);
                            // Not cancelable, so the user must choose Agree or Disagree to close
                            // the dialog.
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        } else {
                            Toast.makeText(SMSStudentsActivity.this, "SMS info is mandatory for this SMS Template", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With no placeholder in the template, the confirmation text is the
                        // template followed directly by the smsInfo text.
                        String sms_content = templateDesc + smsInfo.getText().toString();
                        alertDialog.setMessage(sms_content);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                } else {
                    Toast.makeText(SMSStudentsActivity.this, "Please choose the SMS Template", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        smsStudentsPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //Back Button in Action Bar
            case android.R.id.home:
                // Up arrow just closes this screen and returns to the previous activity in the
                // stack.
                finish();
                break;
            case R.id.home_button:
                Intent intent = new Intent(this,DashboardActivity.class);
                // Clears the existing task so the dashboard becomes the only activity; no
                // transition animation is played.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void smsStudentsSuccess(Response<CommonAPIResponseModel> response) {
        progressBar.setVisibility(View.GONE);
        // The reply is handled as it arrived, even if the device has gone offline meanwhile.
        if (response != null){
            Log.i("RxJava2: Response ",response.toString());
            // A reply whose responseData is null is silently ignored, with no toast.
            if (response.body().getResponseData()!=null) {
                Boolean success = response.body().getSuccess();
                String message = response.body().getMessage();

                if (success) {
                    Toast.makeText(SMSStudentsActivity.this, message, Toast.LENGTH_SHORT).show();
                    Intent dashboardMenu = new Intent(SMSStudentsActivity.this, DashboardActivity.class);
                    dashboardMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(dashboardMenu);
                    // finishAffinity closes this activity and those below it that share its
                    // affinity, so back does not return to the SMS screens.
                    finishAffinity();

                }else {
                    Toast.makeText(SMSStudentsActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void smsStudentsTemplateSuccess(Response<SMSTemplateModel> responseModel) {
        progressBar.setVisibility(View.GONE);
        if (responseModel != null){
            Log.i("RxJava2: Response ",responseModel.toString());
            if (responseModel.body().getResponseData()!=null) {
                Boolean success = responseModel.body().getSuccess();
                String message = responseModel.body().getMessage();

                if (success && responseModel.body().getResponseData().length > 0) {
                    // Only the first element of responseData is read for templates.
                    int smsTemplatesCount = responseModel.body().getResponseData()[0].getTemplatesListData().length;
                    smsTemplateList = new ArrayList<>();
                    smsTemplateList.add("Select Template");
                    for(int smsTemplatesIdx=0;smsTemplatesIdx<smsTemplatesCount;smsTemplatesIdx++){
                        // Null template entries are skipped. List positions can therefore differ
                        // from array indexes, so the selection listener matches templates by name,
                        // not by position.
                        if (responseModel.body() != null
                                && responseModel.body().getResponseData()[0] != null
                                && responseModel.body().getResponseData()[0].getTemplatesListData()[smsTemplatesIdx] != null) {
                            smsTemplateList.add(responseModel.body().getResponseData()[0].getTemplatesListData()[smsTemplatesIdx].getSmsTemplateName());
                        }
                    }
                    ArrayAdapter<String> adapterObj = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.textView, smsTemplateList);
                    templateName.setAdapter(adapterObj);
                    templateName.setSelection(0);
                    templateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (!templateName.getSelectedItem().toString().equals("")) {
                                String selectedTemplateName = templateName.getSelectedItem().toString();
                                // Clearing smsInfo fires the text watcher while templateDesc still
                                // holds the previous template.
                                smsInfo.setText("");
                                if (!selectedTemplateName.equals("Select Template")) {
                                    if (responseModel.body() != null) {
                                        // Linear search by name over the same response. If two
                                        // templates share a name, the last match wins.
                                        for (int idx = 0; idx < responseModel.body().getResponseData()[0].getTemplatesListData().length; idx++) {
                                            if (responseModel.body().getResponseData()[0].getTemplatesListData()[idx] != null
                                                    && selectedTemplateName.equals(responseModel.body().getResponseData()[0].getTemplatesListData()[idx].getSmsTemplateName())) {

                                                templateDesc = responseModel.body().getResponseData()[0].getTemplatesListData()[idx].getSmsTemplateDesc();

                                                int len = templateDesc.length();
                                                int smsLength = len / 160;

                                                if (len % 160 > 0) {
                                                    smsLength = smsLength + 1;
                                                }
                                                String smsCountDetails = "SMS Count/Characters Count: " + smsLength + "/" + len;
                                                smsCount.setText(smsCountDetails);
                                                // The smsInfo field is shown only when the template
                                                // has a placeholder to fill.
                                                if (templateDesc.contains("$smsInfo")) {
                                                    smsInfoLayout.setVisibility(View.VISIBLE);
                                                } else smsInfoLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    // Overwrites the preview the watcher wrote when smsInfo was
                                    // cleared above, which used the previous templateDesc. If no
                                    // name matched, templateDesc keeps its earlier value.
                                    smsContent.setText(templateDesc);
                                    isSmsInfoMandatory = templateDesc.contains("$smsInfo");
                                } else {
                                    // The placeholder entry hides smsInfo and resets the count and
                                    // preview to empty.
                                    smsInfoLayout.setVisibility(View.GONE);
                                    smsCount.setText("SMS Count/Characters Count: 0/0");
                                    smsContent.setText("");
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // After a new template list arrives, the preview shows the current
                    // templateDesc and any typed smsInfo is cleared.
                    smsContent.setText(templateDesc);
                    smsInfo.setText("");
                }else if (!success) {
                    Toast.makeText(SMSStudentsActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void responseValidateError() {
        // Called by the presenter when its network check fails before a request is made.
        Toast.makeText(SMSStudentsActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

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
        // Used by the presenter before each request.
        return CheckInternetConnection.isNetwork(this);
    }

    @Override
    public void responseError(Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        // Shown for any failed request, including HTTP errors passed on by the presenter.
        Toast.makeText(SMSStudentsActivity.this, "Network Error, unable to fetch data", Toast.LENGTH_SHORT).show();

    }
}
