/*
 * Shows the LCL profile inside the dashboard and lets the user edit its geo location and bank
 * details. When the view is created it binds widgets, reads the saved login token, creates the
 * presenter and requests the profile. The success callback fills both the read-only texts and the
 * edit fields from one ResponseData. Saving snapshots the current data into tempData, copies the
 * edit fields into responseData and sends it unless nothing changed. A successful update then
 * refetches the profile and returns both sections to view mode, and the presenter is stopped when
 * the view is destroyed.
 */
package com.bridevia.sipacademy.LCLProfile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.ChangePassword.ChangePasswordFragment;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.LCLProfileModel;
import com.bridevia.sipacademy.HelperClasses.CheckInternetConnection;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SMSNotificationStudentsFilter.SMSNotificationFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Acts as the presenter's view and as the single click listener for all edit, cancel and save
 * controls.
 */
public class LCLProfile extends Fragment implements LCLProfileContract.LCLProfileView, View.OnClickListener {

    /**
     * Set in onAttach and used by every toast, preference read and connectivity check.
     */
    private Context context;
    private ImageView profileImage, editBasicDetails;
    private SharedPreferences sharedPreferencesLogin;
    /**
     * Sent as the auth header with each request; read from preferences, with an empty string as
     * the default.
     */
    private String authorizedToken = "";
    ProgressBar progressBar;
    private int centerOrgId = 0;
    private String programId = "";
    private AutoCompleteTextView courseName;
    private MaterialButton searchButton;
    private SMSNotificationFragment.OnFragmentInteractionListener mListener;
    TextView name, dob, address,
            phoneNo, email, state, country, city,
            textLocationValue, textAccountNoValue, textAccountNameValue, textBankNameValue,
            textBranchNameValue, textIfscCodeValue;
    CardView cardviewGeoLocation, cardviewInvoice;

    LinearLayout layoutEditLocation, layoutViewLocation, layoutBankDetailsHeader, layoutViewBankDetails, layoutEditBankDetails,
            layoutAccountNumber, layoutEditAccountNumber, layoutEditAccountName, layoutAccountName, layoutEditBankName, layoutBankName,
            layoutEditBranchName, layoutBranchName, layoutEditIfscCode, layoutIfscCode, layoutViewGeoLocation, layoutEditGeoLocation,
            layoutViewLongitude, layoutEditLongitude;
    ImageView imageViewEditGeoLocation, imageViewCancelEditGeoLocation, imageViewBankDetails, imageEditBankDetails;

    EditText inputLocationValue, inoutLongitudeValue, editAccountNumber, editAccountName, editBankName, editBranchName, editIfscCode;
    /**
     * The data currently displayed; the share action and every save read it, and buildContent
     * replaces it.
     */
    LCLProfileModel.ResponseData responseData;
    /**
     * Snapshot of responseData taken just before the edit fields are copied into it; it is used to
     * detect an unchanged save and to restore the pre-edit values.
     */
    LCLProfileModel.ResponseData tempData;
    private LCLProfilePresenterImpl lclProfilePresenter;
    MaterialButton buttonCancelEditGeoLocation, buttonUpdateGeoLocation,
            buttonCancelUpdateBankDetails, buttonUpdateBankDetails;

    public LCLProfile() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onAttach has already stored the context by now; the host must be a DashboardActivity or this
     * cast throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashboardActivity) context).setActionBarTitle("LCL Profile");
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_lcl_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initFields attaches listeners to the widgets bound here and creates the
        // presenter that serviceCallToGetData then uses.
        bindViews(view);
        initFields();
        serviceCallToGetData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // A host that fails this check makes the fragment throw on attach, before any view is
        // created.
        if (this.context instanceof ChangePasswordFragment.OnFragmentInteractionListener) {
            mListener = (SMSNotificationFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu so that only the profile menu's items remain.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_profile, menu);

        // Find the share action item
        MenuItem item = menu.findItem(R.id.action_share);
        // Shows the share action in the app bar when there is room.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        item.setOnMenuItemClickListener(item1 -> {
            // Opens ShareProfileDetailsActivity with the current data under the extra key "data".
            Intent intent = new Intent(context, ShareProfileDetailsActivity.class);
            // Passes whatever responseData holds at tap time, which is null if the profile has not
            // loaded yet.
            intent.putExtra("data", responseData);
            startActivity(intent);
            return true;
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed does nothing once the host is gone.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        // Tells the presenter to stop before the view hierarchy is destroyed; the presenter exists
        // because onViewCreated ran initFields.
        lclProfilePresenter.onStop();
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
    public void LCLProfileSuccess(Response<LCLProfileModel> response) {
        Log.i("RxJava2: Response ", response.toString());

        // Nothing is shown when the payload is missing; with a payload, success fills the screen
        // and failure shows the server message in a toast.
        if (response.body().getResponseData() != null) {
            boolean success = (response.body().getSuccess());
            String message = response.body().getMessage();

            if (success) {
                buildContent(response.body().getResponseData());
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void updateLCLProfileDataSuccess(Response<CommonAPIResponseModel> response) {

        Log.i("RxJava2: Response ", response.toString());

        // The toast, the refetch and the switch back to view mode need both a non-null payload and
        // success; a failure shows the server message and leaves the edit layouts open.
        if (response.body().getResponseData() != null) {
            boolean success = (response.body().getSuccess());
            String message = response.body().getMessage();

            if (success) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // Refetches so the screen shows the stored values, because responseData was reset
                // to the pre-edit snapshot when the request was sent.
                serviceCallToGetData();
                // Both edit layouts are hidden, whichever section was saved.
                layoutEditBankDetails.setVisibility(View.GONE);
                layoutEditGeoLocation.setVisibility(View.GONE);
                layoutViewGeoLocation.setVisibility(View.VISIBLE);
                layoutViewBankDetails.setVisibility(View.VISIBLE);

            } else {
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
        // progressBar comes from bindViews, so these calls must not run before the view is
        // created.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean checkInternet() {
        return CheckInternetConnection.isNetwork(context);
    }

    /**
     * Logs the throwable and shows a generic toast; the error detail is not shown to the user.
     */
    @Override
    public void responseError(@NonNull Throwable throwable) {
        Log.i("RxJava2: Response ", throwable.toString());
        Toast.makeText(context, "network error, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the six widgets registered in initFields.
        if (v.getId() == imageViewEditGeoLocation.getId()) {
            layoutViewGeoLocation.setVisibility(View.GONE);
            layoutEditGeoLocation.setVisibility(View.VISIBLE);
        } else if (v.getId() == buttonCancelEditGeoLocation.getId()) {
            // Rebuilding from responseData overwrites the edit fields, which discards unsaved
            // typing before the section returns to view mode.
            if (responseData != null)
                buildContent(responseData);
            layoutViewGeoLocation.setVisibility(View.VISIBLE);
            layoutEditGeoLocation.setVisibility(View.GONE);
        } else if (v.getId() == imageViewBankDetails.getId()) {
            // Switching to edit mode leaves the edit fields as buildContent last filled them.
            layoutViewBankDetails.setVisibility(View.GONE);
            layoutEditBankDetails.setVisibility(View.VISIBLE);
        } else if (v.getId() == buttonCancelUpdateBankDetails.getId()) {
            // The same discard as the geo location cancel, applied to the bank details section.
            if (responseData != null)
                buildContent(responseData);
            layoutViewBankDetails.setVisibility(View.VISIBLE);
            layoutEditBankDetails.setVisibility(View.GONE);
        } else if (v.getId() == buttonUpdateGeoLocation.getId()) {
            // The snapshot and copy must happen before the request is built, because the body is
            // serialized from responseData.
            updateLCLGeoLocationValues();
            serviceCallToUpdateLCLProfile();
        } else if (v.getId() == buttonUpdateBankDetails.getId()) {
            updateLCLBankDetailsValues();
            serviceCallToUpdateLCLProfile();
        }

    }

    /**
     * Loads the profile through the base loadData with the stored token; the body is an empty JSON
     * object, which Gson writes as {}.
     */
    private void serviceCallToGetData() {
        JsonObject postObject = new JsonObject();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(postObject));
        lclProfilePresenter.loadData(authorizedToken, body);
    }

    private void serviceCallToUpdateLCLProfile() {
        // responseData is null until the first successful fetch, so saving before then only shows
        // a toast.
        if (responseData != null) {

            // Compares the valuesCompare strings of the edited data and the snapshot. For example,
            // tapping update without changing the location field leaves both strings equal, so a
            // toast explains and no request is sent.
            if (tempData != null &&
                    responseData.valuesCompare().equals(tempData.valuesCompare())) {
                Toast.makeText(context, "Nothing to update, please try again after changing values", Toast.LENGTH_SHORT).show();
                try {
                    // A clone keeps responseData and tempData as separate objects; if cloning
                    // throws, responseData keeps the edited values, which compare equal to the
                    // snapshot anyway.
                    responseData = (LCLProfileModel.ResponseData) tempData.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Redraws from the restored data, so the edit fields show the saved values again.
                buildContent(responseData);
                return;
            }

            JsonObject postObject = new JsonObject();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, new Gson().toJson(responseData));
            // The edit is already in the body; responseData returns to the snapshot until the
            // refetch after a successful update replaces it.
            if (tempData != null) {
                responseData = tempData;
            }
            lclProfilePresenter.updateLCLProfileData(authorizedToken, body);
        } else {
            Toast.makeText(context, "No data available, please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes data the current responseData and writes it to both the read-only texts and the edit
     * fields, so opening an edit section always starts from the displayed values.
     */
    private void buildContent(LCLProfileModel.ResponseData data) {
        responseData = data;
        name.setText(responseData.getContactPerson());
        email.setText(responseData.getContactPersonEmailId());
        phoneNo.setText(responseData.getContactPersonMobileNo());
        dob.setText(responseData.getFranchiseDOBDisp());
        address.setText(responseData.getAddress1());
        state.setText(responseData.getState());
        country.setText(responseData.getCountry());
        city.setText(responseData.getCity());

        textLocationValue.setText(responseData.getGeoLocation());
        textAccountNoValue.setText(responseData.getAccountNo());
        textAccountNameValue.setText(responseData.getAccountName());
        textBankNameValue.setText(responseData.getBankName());
        textBranchNameValue.setText(responseData.getBranchName());
        textIfscCodeValue.setText(responseData.getIfscCode());

        // Edit inputs are reset here too, which is how the cancel buttons drop unsaved changes.
        inputLocationValue.setText(responseData.getGeoLocation());
        editAccountNumber.setText(responseData.getAccountNo());
        editAccountName.setText(responseData.getAccountName());
        editBankName.setText(responseData.getBankName());
        editBranchName.setText(responseData.getBranchName());
        editIfscCode.setText(responseData.getIfscCode());
    }

    /**
     * Clones before changing anything, so tempData keeps the pre-edit values for the unchanged
     * check; if cloning fails, tempData keeps its previous value.
     */
    private void updateLCLGeoLocationValues() {
        if (responseData != null) {
            try {
                tempData = (LCLProfileModel.ResponseData) responseData.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // A null text is stored as an empty string rather than null.
            if (inputLocationValue.getText() != null) {
                responseData.setGeoLocation(inputLocationValue.getText().toString());
            } else {
                responseData.setGeoLocation("");
            }
        }
    }

    /**
     * Uses the same snapshot-then-copy steps as the geo location update, applied to the five bank
     * fields; each null text becomes an empty string.
     */
    private void updateLCLBankDetailsValues() {
        if (responseData != null) {
            try {
                tempData = (LCLProfileModel.ResponseData) responseData.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            if (editAccountNumber.getText() != null) {
                responseData.setAccountNo(editAccountNumber.getText().toString());
            } else {
                responseData.setAccountNo("");
            }
            if (editAccountName.getText() != null) {
                responseData.setAccountName(editAccountName.getText().toString());
            } else {
                responseData.setAccountName("");
            }
            if (editBankName.getText() != null) {
                responseData.setBankName(editBankName.getText().toString());
            } else {
                responseData.setBankName("");
            }
            if (editBranchName.getText() != null) {
                responseData.setBranchName(editBranchName.getText().toString());
            } else {
                responseData.setBranchName("");
            }
            if (editIfscCode.getText() != null) {
                responseData.setIfscCode(editIfscCode.getText().toString());
            } else {
                responseData.setIfscCode("");
            }
        }
    }

    private void initFields() {

        // Login values come from the SIPLogin preferences file; missing ints default to 0, so
        // programId becomes "0", and a missing token becomes an empty string.
        sharedPreferencesLogin = context.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE);


        centerOrgId = sharedPreferencesLogin.getInt("centerOrgId", 0);
        authorizedToken = sharedPreferencesLogin.getString("UserToken", "");
        programId = String.valueOf(sharedPreferencesLogin.getInt("programId", 0));


        // Created here, after the view exists, because this fragment is handed to it as its view.
        lclProfilePresenter = new LCLProfilePresenterImpl(this);

        imageViewEditGeoLocation.setOnClickListener(this);
        buttonCancelEditGeoLocation.setOnClickListener(this);
        imageViewBankDetails.setOnClickListener(this);
        buttonCancelUpdateBankDetails.setOnClickListener(this);
        buttonUpdateBankDetails.setOnClickListener(this);
        buttonUpdateGeoLocation.setOnClickListener(this);
    }

    /**
     * Must run before initFields and buildContent, which use these fields; an id absent from the
     * layout leaves its field null.
     */
    private void bindViews(View view) {

        progressBar = view.findViewById(R.id.progressbar);
        editBasicDetails = view.findViewById(R.id.image_basic_details);
        name = view.findViewById(R.id.lcl_name);
        dob = view.findViewById(R.id.lcl_dob);
        address = view.findViewById(R.id.lcl_address);
        phoneNo = view.findViewById(R.id.lcl_phone_number);
        email = view.findViewById(R.id.lcl_email);

        state = view.findViewById(R.id.lcl_state);
        country = view.findViewById(R.id.lcl_region);
        city = view.findViewById(R.id.lcl_city);


        // Geo location coding
        cardviewGeoLocation = view.findViewById(R.id.cardview_geo_location);
        layoutViewGeoLocation = view.findViewById(R.id.layout_view_geo_location);
        imageViewEditGeoLocation = view.findViewById(R.id.image_view_edit_geo_location);

        layoutViewLocation = view.findViewById(R.id.layout_view_location);
        textLocationValue = view.findViewById(R.id.text_location_value);
        // The edit container that onClick and updateLCLProfileDataSuccess toggle against
        // layoutViewGeoLocation.
        layoutEditGeoLocation = view.findViewById(R.id.layout_edit_geo_location);
        imageViewCancelEditGeoLocation = view.findViewById(R.id.image_view_cancel_edit_geo_location);

        layoutEditLocation = view.findViewById(R.id.layout_edit_location);
        inputLocationValue = view.findViewById(R.id.input_location_value);

        buttonCancelEditGeoLocation = view.findViewById(R.id.button_cancel_edit_geo_location);
        buttonUpdateGeoLocation = view.findViewById(R.id.button_update_geo_location);


        cardviewInvoice = view.findViewById(R.id.cardview_invoice);
        layoutBankDetailsHeader = view.findViewById(R.id.layout_bank_details_header);

        layoutViewBankDetails = view.findViewById(R.id.layout_view_bank_details);
        imageViewBankDetails = view.findViewById(R.id.image_view_bank_details);

        layoutAccountNumber = view.findViewById(R.id.layout_account_number);
        textAccountNoValue = view.findViewById(R.id.text_account_no_value);

        layoutAccountName = view.findViewById(R.id.layout_account_name);
        textAccountNameValue = view.findViewById(R.id.text_account_name_value);

        layoutBankName = view.findViewById(R.id.layout_bank_name);
        textBankNameValue = view.findViewById(R.id.text_bank_name_value);

        layoutBranchName = view.findViewById(R.id.layout_branch_name);
        textBranchNameValue = view.findViewById(R.id.text_branch_name_value);

        layoutIfscCode = view.findViewById(R.id.layout_ifsc_code);
        textIfscCodeValue = view.findViewById(R.id.text_ifsc_code_value);


        // The edit container that onClick and updateLCLProfileDataSuccess toggle against
        // layoutViewBankDetails.
        layoutEditBankDetails = view.findViewById(R.id.layout_edit_bank_details);
        imageEditBankDetails = view.findViewById(R.id.image_edit_bank_details);

        layoutEditAccountNumber = view.findViewById(R.id.layout_edit_account_number);
        editAccountNumber = view.findViewById(R.id.edit_account_number);

        layoutEditAccountName = view.findViewById(R.id.layout_edit_account_name);
        editAccountName = view.findViewById(R.id.edit_account_name);

        layoutEditBankName = view.findViewById(R.id.layout_edit_bank_name);
        editBankName = view.findViewById(R.id.edit_bank_name);

        layoutEditBranchName = view.findViewById(R.id.layout_edit_branch_name);
        editBranchName = view.findViewById(R.id.edit_branch_name);

        layoutEditIfscCode = view.findViewById(R.id.layout_edit_ifsc_code);
        editIfscCode = view.findViewById(R.id.edit_ifsc_code);

        buttonCancelUpdateBankDetails = view.findViewById(R.id.button_cancel_update_bank_details);
        buttonUpdateBankDetails = view.findViewById(R.id.button_update_bank_details);

    }

    /**
     * Forwards the uri to the host only while attached, because onDetach clears the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
}
