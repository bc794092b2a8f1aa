/*
 * Shows the LCL profile passed in as the serializable extra "data", with a checkbox beside each
 * field, and shares the checked fields as plain text through an ACTION_SEND intent. shareDataSet
 * assembles the text when the share button is tapped, so it reflects the checkboxes and the
 * editable geo location field at that moment. The options menu either closes the screen or jumps
 * back to a fresh dashboard task.
 */
package com.bridevia.sipacademy.LCLProfile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.LCLProfileModel;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButton;

public class ShareProfileDetailsActivity extends AppCompatActivity {

    TextView name, dob, address, city, state, country;
    TextView phoneNo, email;
    /**
     * Editable, unlike the other fields, so the user can adjust the geo location before sharing;
     * the shared text reads from this view, not from the model.
     */
    EditText location;
    CheckBox nameCheckBox, dobCheckBOx, addressCheckBox, cityCheckBox, stateCheckBox, countryCheckbox;
    CheckBox phoneNoCheckBox, emailCheckBox, locationCheckbox;
    MaterialButton shareButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_profile_details);
        name = findViewById(R.id.lcl_share_name);
        dob = findViewById(R.id.lcl_share_dob);
        address = findViewById(R.id.lcl_share_address);
        city = findViewById(R.id.lcl_share_city);
        state = findViewById(R.id.lcl_share_state);
        country = findViewById(R.id.lcl_share_country);
        phoneNo = findViewById(R.id.lcl_share_phone_no);
        email = findViewById(R.id.lcl_share_email);
        location = findViewById(R.id.lcl_share_location);
        nameCheckBox = findViewById(R.id.lcl_share_name_checkbox);
        dobCheckBOx = findViewById(R.id.lcl_share_dob_checkbox);
        addressCheckBox = findViewById(R.id.lcl_share_address_checkbox);
        cityCheckBox = findViewById(R.id.lcl_share_city_checkbox);
        stateCheckBox = findViewById(R.id.lcl_share_state_checkbox);
        countryCheckbox = findViewById(R.id.lcl_share_country_checkbox);
        phoneNoCheckBox = findViewById(R.id.lcl_share_phone_no_checkbox);
        emailCheckBox = findViewById(R.id.lcl_share_email_checkbox);
        locationCheckbox = findViewById(R.id.lcl_share_location_checkbox);

        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Share Details");
        actionBar.setDisplayHomeAsUpEnabled(true);

        LCLProfileModel.ResponseData lclProfileResponseData;
        Intent intent = getIntent();
        // The caller must pass an LCLProfileModel.ResponseData under the key "data"; a missing
        // extra yields null.
        lclProfileResponseData = (LCLProfileModel.ResponseData) intent.getSerializableExtra("data");

        if (lclProfileResponseData != null) {
            name.setText(lclProfileResponseData.getContactPerson());
            dob.setText(lclProfileResponseData.getFranchiseDOBDisp());
            address.setText(lclProfileResponseData.getAddress1());
            city.setText(lclProfileResponseData.getCity());
            state.setText(lclProfileResponseData.getState());
            country.setText(lclProfileResponseData.getCountry());
            phoneNo.setText(lclProfileResponseData.getContactPersonMobileNo());
            email.setText(lclProfileResponseData.getContactPersonEmailId());
            location.setText(lclProfileResponseData.getGeoLocation());
        } else {
            // Without data the screen shows a toast and finishes; finish only takes effect after
            // onCreate returns, so the statements below still run.
            Toast.makeText(this, "No data to share, please try again later", Toast.LENGTH_SHORT).show();
            finish();
        }

        shareDataSet(lclProfileResponseData);

        shareButton = findViewById(R.id.button_share);
        // The text is rebuilt on each tap, so any change to the checkboxes or the location field
        // made after onCreate is included.
        shareButton.setOnClickListener(v -> {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareDataSet(lclProfileResponseData));
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // text/plain ACTION_SEND.
                Toast.makeText(this, "No Messaging app found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // home_button_menu supplies the R.id.home_button item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.home_button_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow just closes this screen and returns to the caller.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.home_button) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // Zero resource ids turn off the window transition, matching
            // FLAG_ACTIVITY_NO_ANIMATION.
            overridePendingTransition(0,0);
        }
        // The superclass result is returned for the handled items as well as for unhandled ones.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the share text from the checked fields in a fixed order, one labelled line each. Only
     * the name line lacks a leading newline, so when name is unchecked the text starts with a
     * newline. Example: with only city X and email Y checked the result is "\nCity : X\nEmail :
     * Y"; with nothing checked it is empty.
     */
    private String shareDataSet(LCLProfileModel.ResponseData lclProfileResponseData) {
        StringBuilder stringBuilder = new StringBuilder();
        if (nameCheckBox.isChecked()) stringBuilder.append("Name : " + lclProfileResponseData.getContactPerson());
        if (dobCheckBOx.isChecked()) stringBuilder.append("\nDOB : " + lclProfileResponseData.getFranchiseDOBDisp());
        if (addressCheckBox.isChecked()) stringBuilder.append("\nAddress : " + lclProfileResponseData.getAddress1());
        if (cityCheckBox.isChecked()) stringBuilder.append("\nCity : " + lclProfileResponseData.getCity());
        if (stateCheckBox.isChecked()) stringBuilder.append("\nState : " + lclProfileResponseData.getState());
        if (countryCheckbox.isChecked()) stringBuilder.append("\nCountry : " + lclProfileResponseData.getCountry());
        if (phoneNoCheckBox.isChecked()) stringBuilder.append("\nPhone No : " + lclProfileResponseData.getContactPersonMobileNo());
        if (emailCheckBox.isChecked()) stringBuilder.append("\nEmail : " + lclProfileResponseData.getContactPersonEmailId());
        // Geo location comes from the EditText, so an edited value is shared instead of the one
        // received.
        if (locationCheckbox.isChecked()) stringBuilder.append("\nGeo Location : " + location.getText().toString());
        return stringBuilder.toString();
    }
}
