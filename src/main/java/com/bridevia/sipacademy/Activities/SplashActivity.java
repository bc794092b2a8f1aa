/*
 * Shows the animated logo for three seconds, then opens the dashboard if the login preferences
 * mark the user as logged in, or the user validation screen otherwise. Analytics and Crashlytics
 * are set up first, so they are active before any later screen starts.
 */
package com.bridevia.sipacademy.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    ImageView logo;
    private final Handler splashHandler = new Handler();
    private Runnable openNextScreen;
    /**
     * Delay in milliseconds before the next screen opens.
     */
    static final int SPLASH_SCREEN_DELAY_TIMER = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        logo = findViewById(R.id.logo_splashscreen);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        Fabric.with(SplashActivity.this, new Crashlytics());

        SharedPreferences sp = getSharedPreferences(getString(R.string.login), Context.MODE_PRIVATE);
        boolean isLoggedIn = sp.getBoolean("IsLoggedIn", false);

        // The login flag is read before the delay, so a change during the three seconds is not
        // seen. finish removes the splash from the back stack, and the custom transition replaces
        // the default one.
        openNextScreen = () -> {

            if (isLoggedIn) {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, SIPUserValidationActivity.class));
            }
            finish();
            overridePendingTransition(R.anim.splash_out, R.anim.splash_to_next);
        };
        splashHandler.postDelayed(openNextScreen, SPLASH_SCREEN_DELAY_TIMER);

        Animation fadeOut = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_animation);
        logo.startAnimation(fadeOut);

    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacks(openNextScreen);
        super.onDestroy();
    }
}
