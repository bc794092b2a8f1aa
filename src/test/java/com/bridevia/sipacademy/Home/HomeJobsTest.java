/*
 * Robolectric tests of the dashboard's home screen. They cover drawer navigation with back, the
 * figure cards computed from store tables, the month and year filter for enquiry, registration and
 * dropout counts, the app-version prompt, the cards and shortcut list that open other areas, and
 * the double-back exit. Tests add rows to AppHost API store tables and then reload home, or log in
 * only after adding, so the figures include those rows. They then read the TextViews. Every date
 * is built relative to NOW, so the expected counts do not depend on the day the tests run.
 */
package com.bridevia.sipacademy.Home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.AddRedeemPoints.AddRedeemPointsFragment;
import com.bridevia.sipacademy.ChangePassword.ChangePasswordFragment;
import com.bridevia.sipacademy.CourseInstructor.CourseInstructorFragment;
import com.bridevia.sipacademy.Enquiry.EnquiryFragment;
import com.bridevia.sipacademy.Fragments.SupportFragment;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceFragment;
import com.bridevia.sipacademy.LCLProfile.LCLProfile;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard: drawer, home figures and their filter, update prompt, home shortcuts, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Read once when the class loads. Every test date, and the expected month spinner position, is
     * built from it.
     */
    private static final LocalDate NOW = LocalDate.now();

    @Test
    public void drawerOpensEachAreaAndBackReturnsHome() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Each entry is a drawer item id, the fragment class it should show and the expected
        // toolbar title.
        Object[][] areas = {{R.id.course_instructor, CourseInstructorFragment.class, "Course Instructor"},
                {R.id.add_redeem_points, AddRedeemPointsFragment.class, "Gift Reward Points"}, {R.id.profile, LCLProfile.class, "LCL Profile"},
                {R.id.change_password, ChangePasswordFragment.class, "Change Password"}, {R.id.support, SupportFragment.class, "Support"}};
        for (Object[] a : areas) {
            home(dashboard);
            nav.setCheckedItem((int) a[0]); // as the drawer does on a tap
            Fragment shown = AppHost.openDrawer(dashboard, (int) a[0]);
            assertEquals(a[1], shown.getClass());
            assertEquals(a[2], dashboard.getSupportActionBar().getTitle());
            // Back from any of these areas should show HomeFragment again and check the home item
            // in the drawer.
            dashboard.onBackPressed();
            assertTrue(AppHost.current(dashboard) instanceof HomeFragment);
            assertEquals(R.id.home, nav.getCheckedItem().getItemId());
        }
    }

    @Test
    public void homeFiguresCountWhatTheAreasStored() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        String today = NOW.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The two invoices are dated today so they fall in the home filter's current month.
        add("invoices", "{invoiceHdrId: 9001, invoiceNo: 'INV-9001', invoiceDtDisp: '" + today + "', invoiceAmt: 1770, invoiceBalAmt: 770}");
        add("invoices", "{invoiceHdrId: 9002, invoiceNo: 'INV-9002', invoiceDtDisp: '" + today + "', invoiceAmt: 2950, invoiceBalAmt: 2950}");
        add("receipts", "{receiptId: 9001, invoiceHdrId: 9001, paymentDtDisp: '" + today + "', invoicePaidAmt: 1000}");
        add("redeemPoints", "{redeemPointId: 9001, studentId: 2, redeemPoint: 120}");
        // Returning home reloads the figures so they include the added rows.
        home(dashboard);
        // The invoice count reaching 2 is taken as the sign that the figures have loaded.
        assertTrue(AppHost.waitFor(() -> "Nos: 2".equals(text(dashboard, R.id.text_view_total_invoice_nos))));
        // The invoice total 1770 + 2950 = 4,720 and one receipt of 1,000 are expected. The
        // outstanding and balance figures are both 3,720, which equals 4,720 − 1,000 and also the
        // balances 770 + 2950.
        assertEquals(List.of("4,720", "Nos: 1", "1,000", "3,720", "3,720"), List.of(amount(dashboard, R.id.text_view_invoice_due),
                text(dashboard, R.id.text_view_receipts_nos), amount(dashboard, R.id.text_view_receipts_amount),
                amount(dashboard, R.id.outstanding_amount_count), amount(dashboard, R.id.balance_amount)));
        // Active students, SMS balance, reward points and kit outstanding, taken from the store's
        // data together with the added rows.
        assertEquals(List.of("3", "500", "880", "10"), List.of(text(dashboard, R.id.textview_active_students_count),
                text(dashboard, R.id.textview_sms_balance_count), text(dashboard, R.id.reward_points_text),
                text(dashboard, R.id.textview_total_kit_outstanding)));
    }

    @Test
    public void monthAndYearFilter() {
        // Starting without login lets the students be added before the dashboard first loads its
        // figures.
        SIPUserValidationActivity login = AppHost.start();
        LocalDate lastYear = NOW.minusYears(1);
        student(9101, lastYear, null, 0);
        student(9102, lastYear, lastYear, 1);
        student(9103, lastYear.minusMonths(2), lastYear, 1);
        student(9104, NOW, null, 0);
        // The discontinue date is set on the returned student after it was added. The test expects
        // it to count as a dropout this month.
        student(9105, NOW.minusMonths(3), NOW.minusMonths(3), 3).addProperty("discontinueDt", NOW.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        AppHost.login(login, AppHost.CENTRE, AppHost.USER, AppHost.PASSWORD);
        DashboardActivity dashboard = AppHost.follow(login, DashboardActivity.class);
        // For the current month: one enquiry (9104), no registrations (9105 was admitted three
        // months ago) and one dropout (9105, discontinued today).
        assertTrue(AppHost.waitFor(() -> "1 0 1".equals(counts(dashboard))));
        // The month spinner starts on the current month, with January at position 0.
        assertEquals(NOW.getMonthValue() - 1, ((Spinner) dashboard.findViewById(R.id.spinner_filter_month)).getSelectedItemPosition());
        ((Spinner) dashboard.findViewById(R.id.spinner_filter_year)).setSelection(1);
        // Year position 1 is treated as last year. That gives enquiries 9101 and 9102 (9103
        // enquired two months earlier), registrations 9102 and 9103, and no dropouts.
        assertTrue(AppHost.waitFor(() -> "2 2 0".equals(counts(dashboard))));
    }

    @Test
    public void newerVersionPromptsAnUpdate() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // A version row with code 25, above the installed 24, is expected to make home show the
        // update prompt.
        add("appVersions", "{appPlatform: 'Android', appOrganisation: 'SABG LCL', versionName: '2.4.0', versionCode: '25', expiryDtDisp: '', imagePath: ''}");
        JsonObject installed = AppHost.api().store().find("appVersions", "versionCode", "24");
        String soon = NOW.plusDays(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The installed version's row gets an expiry 30 days ahead, in dd-MM-yyyy, the format the
        // prompt repeats.
        installed.addProperty("expiryDtDisp", soon);
        Dialog prompt = prompt(dashboard);
        assertEquals("This version of the app will expire on " + soon + ", please update the app at the earliest.",
                text(prompt, R.id.text_version_expiry_date));
        // While the expiry is still ahead, "later" closes the prompt.
        prompt.findViewById(R.id.button_update_later).performClick();
        assertFalse(prompt.isShowing());

        installed.addProperty("expiryDtDisp", NOW.minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        Dialog expired = prompt(dashboard);
        assertEquals("This version of the app has expired, please update the app now.", text(expired, R.id.text_version_expiry_date));
        // Once the expiry date has passed, "later" is disabled and the message asks for an update
        // now.
        assertFalse(expired.findViewById(R.id.button_update_later).isEnabled());
        expired.findViewById(R.id.button_update_now).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        // Update now starts an intent for the com.android.vending package with the app's Play
        // Store URL.
        assertEquals("com.android.vending " + dashboard.getString(R.string.url_app_playstore), store.getPackage() + " " + store.getData());
    }

    @Test
    public void homeCardsAndShortcutsOpenTheirAreas() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        ((Spinner) dashboard.findViewById(R.id.spinner_filter_month)).setSelection(2);
        dashboard.findViewById(R.id.cardview_enquiry).performClick();
        assertEquals(2, ((EnquiryFragment) AppHost.current(dashboard)).filterMonth);
        // back waits for the area's progress bar to hide before pressing back.
        back(dashboard);
        ((Spinner) dashboard.findViewById(R.id.spinner_filter_month)).setSelection(4);
        shortcut(dashboard, "Enquiry");
        assertEquals(4, ((EnquiryFragment) AppHost.current(dashboard)).filterMonth);
        back(dashboard);
        shortcut(dashboard, "Payment update");
        assertTrue(AppHost.current(dashboard) instanceof InvoiceFragment);
        back(dashboard);
        // The outstanding-amount card also opens the invoice list.
        dashboard.findViewById(R.id.outstanding_amount_layout).performClick();
        assertTrue(AppHost.current(dashboard) instanceof InvoiceFragment);
    }

    @Test
    public void doubleBackOnHomeExits() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // The first back press on home only shows a toast.
        dashboard.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        // Letting four seconds pass ends the first press's window, so the next press counts as a
        // first press again and shows another toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int toasts = ShadowToast.shownToastCount();
        dashboard.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(dashboard.isFinishing());
        // A second press inside the window finishes the activity.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    // ---- helpers

    private static void add(String table, String json) {
        // Gson's JsonParser reads leniently, so the tests' JSON can use unquoted names and
        // single-quoted strings.
        AppHost.api().store().table(table).add(JsonParser.parseString(json).getAsJsonObject());
    }

    /** A student as the enquiry and registration areas store one. */
    private static JsonObject student(int id, LocalDate enquired, LocalDate admitted, int status) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // admissionDtDisplay is an empty string for a student never admitted, and discontinueDt
        // always starts empty.
        JsonObject s = JsonParser.parseString("{studentId: " + id + ", studentFullName: 'Student " + id + "', studentStatus: " + status
                + ", enquiryDtDisplay: '" + enquired.format(f) + "', admissionDtDisplay: '" + (admitted == null ? "" : admitted.format(f))
                + "', discontinueDt: ''}").getAsJsonObject();
        AppHost.api().store().table("students").add(s);
        return s;
    }

    /** Enquiries, registrations and drop-outs of the chosen month. */
    private static String counts(DashboardActivity dashboard) {
        // The three counts are joined with spaces, for example "1 0 1".
        return text(dashboard, R.id.text_view_enquiry_nos) + " " + text(dashboard, R.id.text_view_registration_nos) + " "
                + text(dashboard, R.id.dropout_nos);
    }

    private static void home(DashboardActivity dashboard) {
        // The home item is checked by hand as well, because back navigation is checked against
        // nav.getCheckedItem().
        AppHost.openDrawer(dashboard, R.id.home);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).setCheckedItem(R.id.home);
    }

    /** Back to home once the area shown has its data (progress bar hidden again). */
    private static void back(DashboardActivity dashboard) {
        android.view.View progress = AppHost.current(dashboard).requireView().findViewById(R.id.progressbar);
        // The area must finish loading before it is left. The assertion fails if the progress bar
        // stays visible.
        assertTrue(AppHost.waitFor(() -> progress.getVisibility() != android.view.View.VISIBLE));
        dashboard.onBackPressed();
        AppHost.current(dashboard);
    }

    /** Home again; the update dialog its load shows. */
    private static Dialog prompt(DashboardActivity dashboard) {
        // The earlier dialog is remembered so that only a newly created, showing dialog ends the
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        home(dashboard);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static void shortcut(DashboardActivity dashboard, String title) {
        RecyclerView menu = dashboard.findViewById(R.id.dashboard_short_menu);
        // The wait's result is not asserted. It only gives the shortcut list time to lay out so
        // its view holders exist.
        AppHost.waitFor(() -> !menu.isLayoutRequested());
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // A position has a view holder only while its row is laid out.
            RecyclerView.ViewHolder h = menu.findViewHolderForAdapterPosition(i);
            // The first shortcut whose texts include the title is clicked, and the method returns
            // there.
            if (AppHost.texts(h.itemView).contains(title)) {
                h.itemView.performClick();
                AppHost.current(dashboard);
                return;
            }
        }
        throw new AssertionError(title + " not on the home screen");
    }

    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** An amount without its currency. */
    private static String amount(DashboardActivity dashboard, int id) {
        String shown = text(dashboard, id);
        // Keeps the text after the last space, dropping the currency sign: "₹ 4,720" gives
        // "4,720".
        return shown.substring(shown.lastIndexOf(' ') + 1);
    }
}
