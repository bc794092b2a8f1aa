/*
 * Robolectric tests that drive start-up, login and logout through the AppHost helpers, then check
 * what the dashboard shows and what is left in the "SIPLogin" shared preferences. Each test begins
 * with its own start or login. The restart test clears the static session password and builds the
 * splash screen again, so home must open from the stored login alone.
 */
package com.bridevia.sipacademy.Activities;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.bridevia.sipacademy.Home.HomeFragment;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void splashLoginAndHomeFiguresFromTheApi() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        assertTrue(AppHost.current(dashboard) instanceof HomeFragment);
        TextView sms = dashboard.findViewById(R.id.textview_sms_balance_count);
        // The SMS figure is filled in some time after the dashboard opens, so it is polled with
        // waitFor; the student count is read only once that poll has passed.
        assertTrue(AppHost.waitFor(() -> sms.getText().toString().equals("500")));
        assertEquals("3", ((TextView) dashboard.findViewById(R.id.textview_active_students_count)).getText().toString());
        // After a login, the stored preferences must not hold any "password" key.
        assertFalse(dashboard.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE).contains("password"));
    }

    @Test
    public void afterARestartHomeOpensOnTheLastLoginWithoutAFreshOne() {
        AppHost.startAndLogin();
        // With the static field cleared, only what the preferences kept can carry the login, as
        // after a new process.
        SIPUserValidationActivity.sessionPassword = null; // as in a new process
        ShadowToast.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper three seconds ahead so the splash screen's timed step gets its turn
        // before follow looks for the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        DashboardActivity dashboard = AppHost.follow(splash, DashboardActivity.class);
        TextView sms = dashboard.findViewById(R.id.textview_sms_balance_count);
        assertTrue(AppHost.waitFor(() -> sms.getText().toString().equals("500")));
        assertTrue(AppHost.settle());
        // The toast record was reset before the splash screen, so any toast at all, such as a
        // login message, would fail this.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheApisMessageAndStays() {
        SIPUserValidationActivity login = AppHost.start();
        AppHost.login(login, AppHost.CENTRE, AppHost.USER, "not-the-password");
        assertEquals("Invalid center code, user name or password", ShadowToast.getTextOfLatestToast());
        // A refused login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerHeaderClearsTheLoginAndOpensLogin() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        dashboard.findViewById(R.id.logout_button).performClick();
        assertTrue(dashboard.isFinishing());
        // getBoolean falls back to false, so both a removed key and a stored false pass.
        assertFalse(dashboard.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE).getBoolean("IsLoggedIn", false));
        AppHost.follow(dashboard, SIPUserValidationActivity.class);
    }
}
