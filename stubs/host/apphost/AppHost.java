/*
 * Stand-in for the Android host: Robolectric runs the app here. This drives it as a person would
 * (start, wait, type, tap) against the web API stand-in of stubs/api; the start command and the
 * tests both go through it.
 */
package apphost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Activities.SplashActivity;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    public static final String CENTRE = System.getProperty("centre", "LCL001");
    public static final String USER = System.getProperty("user", "admin");
    public static final String PASSWORD = System.getProperty("password", "Pass@123");

    private static ApiServer server;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();
    /** The app's API calls under way: from a presenter's subscribe(...) until its answer has been handled. */
    private static final Set<Call<?>> CALLS = ConcurrentHashMap.newKeySet();

    static {
        // every presenter subscribes with lambdas, that is with a LambdaObserver
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof LambdaObserver ? new Call<Object>((Observer<Object>) observer) : observer);
    }

    private AppHost() {
    }

    /** The one API stand-in of this JVM, started on a free loopback port; the app is pointed at it. */
    public static synchronized ApiServer api() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("sip.api.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the io thread answers meanwhile); false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until every API call that the app has made is answered and handled, as
     * a user's screen is before the next tap; false after 10 s.
     */
    public static boolean settle() {
        return waitFor(CALLS::isEmpty);
    }

    /** Starts the activity that {@code from} asked for last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null);
        if (next[0] == null || next[0].getComponent() == null
                || !next[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " did not open " + type.getSimpleName()
                    + " but " + next[0] + (ShadowToast.getLatestToast() == null ? "" : ", toast: " + ShadowToast.getTextOfLatestToast()));
        }
        shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The splash screen, its delay waited out, leads to the login screen; the API's data is the seed's again. */
    public static SIPUserValidationActivity start() {
        api().store().reset();
        CALLS.clear(); // an earlier test's calls are not waited on
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, SIPUserValidationActivity.class);
    }

    /** Types the credentials and taps login; the app answers with a toast or a new screen. */
    public static void login(SIPUserValidationActivity screen, String centre, String user, String password) {
        ((EditText) screen.findViewById(R.id.text_input_center_code)).setText(centre);
        ((EditText) screen.findViewById(R.id.text_input_username)).setText(user);
        ((EditText) screen.findViewById(R.id.text_input_password)).setText(password);
        screen.findViewById(R.id.button_login).performClick();
        waitFor(() -> screen.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** From the start to the dashboard, logged in with the given (by default the seed's) credentials. */
    public static DashboardActivity startAndLogin() {
        SIPUserValidationActivity login = start();
        login(login, CENTRE, USER, PASSWORD);
        DashboardActivity dashboard = follow(login, DashboardActivity.class);
        waitFor(() -> current(dashboard) != null);
        return dashboard;
    }

    /** Taps a drawer entry and returns the fragment it shows. */
    public static Fragment openDrawer(DashboardActivity dashboard, int itemId) {
        dashboard.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                dashboard.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return current(dashboard);
    }

    /** Back to an activity once the one it started has finished: paused and resumed, as the system would. */
    public static void backTo(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the dashboard's frame. */
    public static Fragment current(AppCompatActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_placeholder);
    }

    /** The list's row whose first text is this one, scrolled into view. */
    public static View row(RecyclerView list, String firstText) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> !list.isLayoutRequested());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).get(0).equals(firstText)) return h.itemView;
        }
        throw new AssertionError(firstText + " not listed");
    }

    /** Once the look-up field has suggestions, opens them and taps this one. */
    public static void pick(AutoCompleteTextView box, String text) {
        if (!waitFor(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0)) throw new AssertionError("no suggestions for " + text);
        if (!box.isPopupShowing()) box.showDropDown();
        ListView shown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < shown.getCount(); i++) {
            if (shown.getItemAtPosition(i).toString().equals(text)) {
                shown.performItemClick(shown.getAdapter().getView(i, null, shown), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /** The texts a person sees on a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** One API call of the app's, counted in CALLS until it ends, fails or is disposed. */
    private static final class Call<T> implements Observer<T>, Disposable {
        private final Observer<T> app;
        private Disposable upstream;

        Call(Observer<T> app) {
            this.app = app;
            CALLS.add(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            app.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            app.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            try {
                app.onError(e);
            } finally {
                CALLS.remove(this);
            }
        }

        @Override
        public void onComplete() {
            try {
                app.onComplete();
            } finally {
                CALLS.remove(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            CALLS.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
