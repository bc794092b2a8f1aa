/*
 * Robolectric tests that drive the leads (follow-up) screens the way a user would: the list
 * reached from the home card or the drawer, its filter dialog, the lead detail screen with its
 * history and remark form, and the register and call actions. The helpers log in, force a layout
 * so the RecyclerView has child rows, and read each row as the list of texts it shows. The tests
 * compare those texts, the started intents and the rows in the AppHost API store with the store's
 * seed leads (Zara Khan, Zubin Shah, Rahul Menon). The dashboard field must be set by leads() or
 * by the test before menu(), badge(), details() or started(dashboard) are used. The main looper is
 * idled by hand wherever an effect is posted rather than run at once.
 */
package com.bridevia.sipacademy.FollowUp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on the JVM with Robolectric's Android shadows, so dialogs, toasts and started intents can
 * be read back through ShadowDialog, ShadowToast and shadowOf.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpJobsTest {

    /**
     * The dashboard of the running test. menu(), badge(), details() and the started(dashboard)
     * calls read it, so it must be assigned first, either by leads() or at the start of the test.
     */
    private DashboardActivity dashboard;

    /** Logs in and opens the leads from the drawer; waits for the list. */
    private FollowUpFragment leads() {
        dashboard = AppHost.startAndLogin();
        // The cast assumes the drawer's follow_up item shows a FollowUpFragment; any other
        // fragment fails the test with a ClassCastException.
        FollowUpFragment f = (FollowUpFragment) AppHost.openDrawer(dashboard, R.id.follow_up);
        RecyclerView list = f.requireView().findViewById(R.id.follow_up_list_recycler_view);
        // A non-null adapter is taken as the sign that the leads have arrived. The assertion fails
        // if the wait gives up.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        return f;
    }

    /** The rows of a list as the texts each shows, laid out as on screen. */
    private static List<List<String>> rows(RecyclerView list) {
        // A RecyclerView creates child views only when it is laid out. Measuring at 1080 px wide
        // with an unspecified height, then laying out into 1080×5000, binds as many rows as fit in
        // 5000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 5000);
        List<List<String>> out = new ArrayList<>();
        // getChildCount counts laid-out child views, not adapter items, so a row that falls below
        // the 5000 px layout is not returned.
        for (int i = 0; i < list.getChildCount(); i++) out.add(AppHost.texts(list.getChildAt(i)));
        return out;
    }

    private static List<List<String>> rows(FollowUpFragment f) {
        return rows((RecyclerView) f.requireView().findViewById(R.id.follow_up_list_recycler_view));
    }

    /** The row view whose first text is the name. */
    private static View row(FollowUpFragment f, String name) {
        RecyclerView list = f.requireView().findViewById(R.id.follow_up_list_recycler_view);
        // Called only for its layout side effect, so that the child views exist before they are
        // searched.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // get(0) needs every row to show at least one text, otherwise it throws
            // IndexOutOfBoundsException before the name is compared.
            if (AppHost.texts(list.getChildAt(i)).get(0).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void idle() {
        // Runs every task already due on the main looper, so posted UI work such as menu rebuilds
        // and dialog clicks finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dashboard's toolbar menu, as the fragment fills it. */
    private Menu menu() {
        // Idling first lets a menu the fragment has just invalidated be rebuilt before it is read.
        idle();
        return ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
    }

    private String badge() {
        Menu menu = menu();
        // The badge is the text view inside the active_count item's action view. The tests expect
        // it to match the number of leads listed: the full count, then 2, then 1 after filtering.
        return ((TextView) menu.findItem(R.id.active_count).getActionView().findViewById(R.id.notif_count_text)).getText().toString();
    }

    /** The next screen an activity asked for, past the call-permission requests. */
    private static Intent started(Activity a) {
        Intent i;
        // Skips intents whose action is the permission-request action. It returns the first other
        // intent, or null once the queue is empty, which is how a refused call shows up.
        do i = shadowOf(a).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    private static void tapYes() {
        // Takes the most recently created dialog. The cast fails unless it is an appcompat
        // AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String title(Dialog d) {
        // Reads the title through appcompat's own alertTitle view id.
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Taps a date field and picks the date in the picker it opens. */
    private static void pick(View field, int year, int month, int day) {
        // The tap opens the picker dialog. DatePicker months are zero-based, so the month is
        // lowered by one: pick(field, 2025, 10, 1) sets 1 October 2025.
        field.performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
    }

    /** Opens the details of a lead by tapping its row. */
    private FollowUpStudentDetailActivity details(FollowUpFragment f, String name) {
        row(f, name).performClick();
        // The row tap is expected to start the detail activity, which follow returns.
        FollowUpStudentDetailActivity d = AppHost.follow(dashboard, FollowUpStudentDetailActivity.class);
        Spinner remark = d.findViewById(R.id.follow_up_type_spinner);
        // Waiting for the remark spinner's adapter is taken as the sign that the detail screen has
        // loaded its remark types.
        assertTrue(AppHost.waitFor(() -> remark.getAdapter() != null));
        return d;
    }

    @Test
    public void homeLeadsCardListsEveryEnquiredStudentWithItsLastFollowUpAndCount() {
        dashboard = AppHost.startAndLogin();
        // Tapping the total_kit_layout card on home is expected to open the leads list, not the
        // drawer.
        dashboard.findViewById(R.id.total_kit_layout).performClick();
        FollowUpFragment f = (FollowUpFragment) AppHost.current(dashboard);
        RecyclerView list = f.requireView().findViewById(R.id.follow_up_list_recycler_view);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        // The expected count is the whole students table, so every stored student is listed,
        // including the registered Rahul Menon.
        int leads = AppHost.api().store().table("students").size();
        assertEquals(leads, list.getAdapter().getItemCount());
        assertEquals(String.valueOf(leads), badge());
        // Zara has a follow-up, so her row has two extra lines for the last date and remark. Zubin
        // has none, so his row has only name, enquiry date, mobile and button.
        assertEquals(List.of("Zara Khan", "Enquiry Date : 06/10/2025", "Mobile No : 9847000601",
                "Last FollowUp Date : 10/10/2025", "Last FollowUp Remark : Call on another date", "Register"), AppHost.texts(row(f, "Zara Khan")));
        assertEquals(List.of("Zubin Shah", "Enquiry Date : 20/10/2025", "Mobile No : 9847000602", "Register"), AppHost.texts(row(f, "Zubin Shah")));
        // A registered lead without follow-up lines has its button text at index 3, as Zubin's row
        // shows, and reads Registered instead of Register.
        assertEquals("Registered", AppHost.texts(row(f, "Rahul Menon")).get(3));
    }

    @Test
    public void filterByEnquiryDatesAndTypeThenByName() {
        FollowUpFragment f = leads();
        // The search action in the toolbar menu opens the filter dialog.
        menu().performIdentifierAction(R.id.action_search, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner type = filter.findViewById(R.id.source_of_enquiry_spinner);
        assertTrue(AppHost.waitFor(() -> type.getAdapter() != null));
        // The type spinner starts with ALL, and the option at position 3 is Website.
        assertEquals("ALL", type.getAdapter().getItem(0));
        assertEquals("Website", type.getAdapter().getItem(3));
        type.setSelection(3);
        idle();
        // An October 2025 range plus the Website type keeps Zubin (enquired 20/10) and Zara
        // (enquired 06/10). Zubin is listed first.
        pick(filter.findViewById(R.id.text_input_pick_enquiry_start_date), 2025, 10, 1);
        pick(filter.findViewById(R.id.text_input_pick_enquiry_end_date), 2025, 10, 31);
        filter.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> rows(f).size() == 2));
        assertEquals("Zubin Shah", rows(f).get(0).get(0));
        assertEquals("Zara Khan", rows(f).get(1).get(0));
        assertEquals("2", badge());

        // The earlier filter reference is read again, so the test relies on the menu showing the
        // same dialog with its type and dates kept. The lowercase "zar" then narrows the list to
        // Zara Khan.
        menu().performIdentifierAction(R.id.action_search, 0);
        ((EditText) filter.findViewById(R.id.text_input_filter_student_name)).setText("zar");
        filter.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> rows(f).size() == 1));
        assertEquals("Zara Khan", rows(f).get(0).get(0));
        assertEquals("1", badge());
    }

    @Test
    public void filterByAFullNameListsOnlyThatLead() {
        FollowUpFragment f = leads();
        menu().performIdentifierAction(R.id.action_search, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.text_input_filter_student_name)).setText("Zubin Shah");
        filter.findViewById(R.id.submit).performClick();
        // settle is asserted true before the rows are read, because no count is known in advance
        // to wait for.
        assertTrue(AppHost.settle());
        assertEquals(List.of("Zubin Shah"), rows(f).stream().map(r -> r.get(0)).collect(Collectors.toList()));
    }

    @Test
    public void leadDetailsShowTheLeadAndItsHistory() {
        FollowUpStudentDetailActivity d = details(leads(), "Zara Khan");
        assertEquals("Zara Khan", d.getSupportActionBar().getTitle().toString());
        // Each value on the detail screen is shown after ": ". Filtering the texts of the whole
        // view tree on that prefix gives the values in layout order.
        assertEquals(List.of(": Zara Khan", ": Website", ": Female", ": 9847000601", ": Open Day", ": zara.khan@example.com"),
                AppHost.texts(d.findViewById(R.id.follow_up_detail_name).getRootView()).stream().filter(t -> t.startsWith(": ")).collect(Collectors.toList()));
        RecyclerView history = d.findViewById(R.id.follow_up_list_recycler);
        assertTrue(AppHost.waitFor(() -> history.getAdapter() != null));
        assertEquals(List.of(List.of("Follow Up : Lead Follow-up", "Followup Remark : Call on another date",
                "Followup Date: 10/10/2025", "Detailed Remarks : Call after the holidays")), rows(history));
        // remarks offered: the lead kind's, without the two round-2 ones
        Spinner remark = d.findViewById(R.id.follow_up_type_spinner);
        // Zara's history has one follow-up.
        assertEquals(4, remark.getAdapter().getCount());
        assertEquals("Not interested", remark.getAdapter().getItem(2));
    }

    @Test
    public void recordFollowUpsStoresThemWithTheLeadsCourseAndShowsThem() {
        FollowUpFragment f = leads();
        FollowUpStudentDetailActivity d = details(f, "Zubin Shah");
        Spinner remark = d.findViewById(R.id.follow_up_type_spinner);
        // Position 1 is the remark that needs a follow-up date, which is why a date is picked
        // next.
        remark.setSelection(1); // Call on another date
        idle();
        // Month 1 becomes January, and the history later shows 15/01/2030.
        pick(d.findViewById(R.id.text_input_pick_follow_up_date), 2030, 1, 15);
        // Ticking yes is expected to store workShopCompletedFlag "Yes" with a non-empty
        // workShopDoneDate.
        d.findViewById(R.id.check_box_yes).performClick();
        ((EditText) d.findViewById(R.id.remarks)).setText("Wants a demo first");
        // The current adapter object is kept so the wait below can tell that the remark types were
        // loaded again.
        Object types = remark.getAdapter();
        d.findViewById(R.id.follow_up_submit).performClick();
        RecyclerView history = d.findViewById(R.id.follow_up_list_recycler);
        // the history and the remarks are loaded again, the form is reset
        assertTrue(AppHost.waitFor(() -> remark.getAdapter() != types && history.getAdapter() != null && history.getAdapter().getItemCount() == 1));
        assertEquals(List.of("Follow Up : Lead Follow-up", "Followup Remark : Call on another date",
                "Followup Date: 15/01/2030", "Detailed Remarks : Wants a demo first"), rows(history).get(0));
        // The saved follow-up is found in the followups table by its remark text. courseId 1 is
        // the lead's course.
        JsonObject saved = AppHost.api().store().find("followups", "remarks", "Wants a demo first");
        assertEquals(1, saved.get("courseId").getAsInt());
        assertEquals("Yes", saved.get("workShopCompletedFlag").getAsString());
        assertFalse(saved.get("workShopDoneDate").getAsString().isEmpty());

        remark.setSelection(2); // Not interested: saved, the screen closes and the list is to reload
        idle();
        ((EditText) d.findViewById(R.id.remarks)).setText("Joined a tuition");
        d.findViewById(R.id.follow_up_submit).performClick();
        // After a Not interested remark is saved, the detail activity finishes on its own.
        assertTrue(AppHost.waitFor(d::isFinishing));
        // The SIPLogin preferences carry fromLeadsDetail "true" for the list to act on.
        assertEquals("true", d.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE).getString("fromLeadsDetail", ""));
        // onResume is called directly, as returning to the dashboard would. The list is then
        // expected to reload and show the new last remark.
        f.onResume();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(row(f, "Zubin Shah")).contains("Last FollowUp Remark : Not interested")));
    }

    @Test
    public void submitWithoutARemarkShowsTheCodesMessageAndSavesNothing() {
        FollowUpStudentDetailActivity d = details(leads(), "Zubin Shah");
        int before = AppHost.api().store().table("followups").size();
        // No remark has been chosen on the form.
        d.findViewById(R.id.follow_up_submit).performClick();
        assertEquals("Please select Followup Remark", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued save run before the table size is compared.
        idle();
        assertEquals(before, AppHost.api().store().table("followups").size());
    }

    @Test
    public void registerALeadOpensRegistrationWithItsValues() {
        FollowUpFragment f = leads();
        row(f, "Zara Khan").findViewById(R.id.button_followup_student_register).performClick();
        // The register button on a row first asks for confirmation, titled with the lead's name.
        assertEquals("Do you want to register Zara Khan", title(ShadowDialog.getLatestDialog()));
        tapYes();
        // started skips the permission-request intents, so the first other intent is the
        // registration screen.
        Intent i = started(dashboard);
        assertEquals(RegisterStudentActivity.class.getName(), i.getComponent().getClassName());
        Bundle b = i.getExtras();
        // The extras carry the lead's stored values. Gender is passed as "F" even though the
        // detail screen shows Female, and the course id is passed as a string.
        assertEquals(601, b.getInt("studentId"));
        assertEquals("Zara Khan", b.getString("StudentName"));
        assertEquals("Website", b.getString("SourceOfEnquiry"));
        assertEquals("St. Mary's School", b.getString("SchoolName"));
        assertEquals("9847000601", b.getString("MobileNumber"));
        assertEquals("F", b.getString("gender"));
        assertEquals("2", b.getString("studentCourseId"));
        // A registered lead's register button is disabled.
        assertFalse(row(f, "Rahul Menon").findViewById(R.id.button_followup_student_register).isEnabled());

        FollowUpStudentDetailActivity d = details(f, "Zubin Shah");
        d.findViewById(R.id.follow_up_register).performClick();
        tapYes();
        // From the detail screen, the registration intent is started by the detail activity, not
        // by the dashboard.
        Intent j = started(d);
        assertEquals(602, j.getExtras().getInt("studentId"));
        assertEquals("Govt. Model School", j.getExtras().getString("SchoolName"));
    }

    @Test
    public void callALeadDialsItsNumberOnlyWithThePermission() {
        FollowUpFragment f = leads();
        row(f, "Zara Khan").findViewById(R.id.follow_up_student_call_icon).performClick();
        assertEquals("Do you want to call Zara Khan ?", title(ShadowDialog.getLatestDialog()));
        tapYes();
        // Without CALL_PHONE only permission requests are started, and those are skipped, so
        // nothing is returned.
        assertNull(started(dashboard));

        // Once the permission is granted, the same tap and confirmation start an ACTION_CALL
        // intent with a tel: URI of the lead's mobile number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(f, "Zara Khan").findViewById(R.id.follow_up_student_call_icon).performClick();
        tapYes();
        Intent call = started(dashboard);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9847000601", call.getDataString());

        FollowUpStudentDetailActivity d = details(f, "Zubin Shah");
        // The call button on the detail screen follows the same confirm-then-call path, started by
        // the detail activity.
        d.findViewById(R.id.fab_call_follow_up_details).performClick();
        tapYes();
        assertEquals("tel:9847000602", started(d).getDataString());
    }
}
