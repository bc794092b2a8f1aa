/*
 * The start command's entry (see README): runs the app under Robolectric, its host here, against
 * the API stand-in, and prints each screen it reaches with the texts that screen shows.
 * Credentials: -Dcentre= -Duser= -Dpassword= (default: the seed's).
 */
package apphost;

import android.app.Activity;
import android.os.Looper;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Home.HomeFragment;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SIPUserValidationActivity login = AppHost.start();
        print(login);
        AppHost.login(login, AppHost.CENTRE, AppHost.USER, AppHost.PASSWORD);
        if (!login.isFinishing()) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        DashboardActivity dashboard = AppHost.follow(login, DashboardActivity.class);
        AppHost.waitFor(() -> AppHost.current(dashboard) instanceof HomeFragment
                && !AppHost.current(dashboard).requireView().findViewById(R.id.progressbar_home_fragment).isShown());
        print(dashboard);
    }

    private static void print(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) System.out.println("   " + text);
    }
}
