/*
 * Displays the static support layout; the activity does nothing beyond setting its content view.
 */
package com.bridevia.sipacademy.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipacademy.R;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }
}
