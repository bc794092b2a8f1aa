/*
 * Robolectric tests that sign in through AppHost, move between the dashboard's drawer screens and
 * the screens they open, and check what a user would see: list rows, search and filter results,
 * dialog titles, toasts and the intents handed to the system. Several tests also read AppHost's
 * API store to confirm that a submitted form reached the backing data. The private helpers at the
 * end drive the screens. `shown` waits until the home screen has written the reward balance into
 * the "SIPLogin" preferences before it opens another entry, so every list helper depends on that
 * first step. Toasts, dialogs and started activities are read from Robolectric shadows, so each
 * check reads the latest one right after the action that should cause it.
 */
package com.bridevia.sipacademy.LCLProfile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.AddRedeemPoints.AddRedeemPointsStudentsListActivity;
import com.bridevia.sipacademy.AddRedeemPoints.NewAddRedeemPointsActivity;
import com.bridevia.sipacademy.Batch.AddBatchActivity;
import com.bridevia.sipacademy.CourseInstructor.AddCourseInstructorActivity;
import com.bridevia.sipacademy.Login.SIPUserValidationActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Instructors, reward points, the centre's profile, support and password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The two seeded instructors appear with name and mobile, and the toolbar search matches both
     * names and mobile numbers.
     */
    @Test
    public void instructorsListedAndSearched() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        RecyclerView list = shown(dashboard, R.id.course_instructor);
        assertEquals(List.of("Lakshmi Rao", "9847000001"), AppHost.texts(AppHost.row(list, "Lakshmi Rao")));
        assertEquals(List.of("Thomas Mathew", "9847000002"), AppHost.texts(AppHost.row(list, "Thomas Mathew")));
        // "thom" matches only Thomas Mathew, which shows the search is case-insensitive on names.
        search(dashboard, "thom");
        assertEquals(1, list.getAdapter().getItemCount());
        // "98470000" is a prefix of both seeded mobiles (9847000001 and 9847000002), so both rows
        // stay and the search also covers phone numbers.
        search(dashboard, "98470000");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void callAnInstructor() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // CALL_PHONE is granted before any click so the call path runs with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView list = shown(dashboard, R.id.course_instructor);
        for (String[] i : new String[][]{{"Lakshmi Rao", "9847000001"}, {"Thomas Mathew", "9847000002"}}) {
            AppHost.row(list, i[0]).findViewById(R.id.call_icon_course_instructor).performClick();
            // `confirm` returns the dialog's title and presses its positive button, which should
            // start the call.
            assertEquals("Do you want to call " + i[0] + " ?", confirm());
            Intent call = shadowOf(dashboard).getNextStartedActivity();
            // Action and data are joined into one string so a single assertion checks both, e.g.
            // "android.intent.action.CALL tel:9847000001".
            assertEquals(Intent.ACTION_CALL + " tel:" + i[1], call.getAction() + " " + call.getData());
        }
    }

    @Test
    public void addedInstructorsAreListedAndOfferedToNewBatches() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        RecyclerView list = shown(dashboard, R.id.course_instructor);
        // Each add goes through the form and hands the form's result back to the dashboard; the
        // returned toast confirms the save.
        assertEquals("Instructor Anil Kumar saved", addInstructor(dashboard, "Anil Kumar", "9847000011"));
        assertEquals("Instructor Sara Paul saved", addInstructor(dashboard, "Sara Paul", "9847000012"));
        // Two seeded plus two added gives four rows once the list reloads.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4));
        assertEquals(List.of("Sara Paul", "9847000012"), AppHost.texts(AppHost.row(list, "Sara Paul")));
        shown(dashboard, R.id.batch);
        // The batch screen's FAB opens the new-batch form, whose instructor dropdown should
        // include the instructors just added.
        AppHost.current(dashboard).requireView().findViewById(R.id.fab).performClick();
        AddBatchActivity form = AppHost.follow(dashboard, AddBatchActivity.class);
        AutoCompleteTextView ins = form.findViewById(R.id.text_input_instructor_name);
        assertTrue(AppHost.waitFor(() -> ins.getAdapter() != null && ins.getAdapter().getCount() == 4));
        // The added instructors follow the two seeded ones, so they sit at positions 2 and 3.
        assertEquals("Anil Kumar Sara Paul", ins.getAdapter().getItem(2) + " " + ins.getAdapter().getItem(3));
    }

    @Test
    public void balanceAndBatches() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        RecyclerView list = shown(dashboard, R.id.add_redeem_points);
        // Balance as seeded before any gift is made.
        assertEquals("1000", text(dashboard, R.id.total_reward_points));
        assertEquals(List.of("ABA-L1-SAT", "Abacus", "Lakshmi Rao", "2 Active Students"), AppHost.texts(AppHost.row(list, "ABA-L1-SAT")));
        assertEquals(List.of("HW-L1-WED", "Handwriting", "Lakshmi Rao", "0 Active Students"), AppHost.texts(AppHost.row(list, "HW-L1-WED")));
        // "hand" matches only the Handwriting batch, leaving one row.
        search(dashboard, "hand");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void studentOfABatchIsPickedForAGift() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        AddRedeemPointsStudentsListActivity batch = openBatch(dashboard, "ABA-L1-SAT");
        RecyclerView list = students(batch);
        assertEquals(List.of("Rahul Menon", "Level 1", "ADMISSION"), AppHost.texts(AppHost.row(list, "Rahul Menon")));
        AppHost.row(list, "Divya Pillai").performClick();
        NewAddRedeemPointsActivity gift = AppHost.follow(batch, NewAddRedeemPointsActivity.class);
        // The picked student's name should appear both as the toolbar title and in the form's name
        // field.
        assertEquals("Divya Pillai Divya Pillai", gift.getSupportActionBar().getTitle() + " " + text(gift, R.id.student_name));
    }

    @Test
    public void filterFindsAStudentForAGift() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        shown(dashboard, R.id.add_redeem_points);
        // Each pass opens a new filter dialog, types a prefix, picks the full name from the
        // suggestions and submits.
        for (String[] s : new String[][]{{"arj", "Arjun Varma"}, {"div", "Divya Pillai"}}) {
            Dialog filter = openFilter(dashboard);
            AutoCompleteTextView name = filter.findViewById(R.id.student_name_autocomplete_textview);
            name.setText(s[0]);
            pick(name, s[1]);
            filter.findViewById(R.id.filter_submit).performClick();
            // A valid pick closes the dialog and opens the gift form titled with that student.
            assertFalse(filter.isShowing());
            assertEquals(s[1], AppHost.follow(dashboard, NewAddRedeemPointsActivity.class).getSupportActionBar().getTitle());
        }
    }

    @Test
    public void giftedPointsComeOffTheBalance() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        AddRedeemPointsStudentsListActivity batch = openBatch(dashboard, "ABA-L1-SAT");
        RecyclerView list = students(batch);
        AppHost.row(list, "Rahul Menon").performClick();
        // This form is opened before the two gifts below, so the balance it loaded is still 1000.
        NewAddRedeemPointsActivity earlier = AppHost.follow(batch, NewAddRedeemPointsActivity.class); // still offers 1000
        assertEquals("Redeem Points Added Successfully for the student", gift(batch, list, "Rahul Menon", 1, "150"));
        // 150 and 200 leave 1000 - 150 - 200 = 650 points.
        assertEquals("Redeem Points Added Successfully for the student", gift(batch, list, "Divya Pillai", 2, "200"));
        // The stored record for the second gift keeps the points together with the reward type's
        // name and the student's level names.
        JsonObject given = AppHost.api().store().find("redeemPoints", "studentFullName", "Divya Pillai");
        assertEquals("200 Full attendance Level 1", given.get("redeemPoint") + " " + given.get("redeemTypeName").getAsString()
                + " " + given.get("currentLevelName").getAsString());
        // The spinner adapter shows the older form has finished loading before its points field is
        // used.
        assertTrue(AppHost.waitFor(() -> ((Spinner) earlier.findViewById(R.id.spinner_redeem_type)).getAdapter() != null));
        ((EditText) earlier.findViewById(R.id.text_input_redeem_points)).setText("700");
        // 700 exceeds the 650 now left, so the older form must check the current balance, not the
        // 1000 it showed when opened.
        assertEquals("Only 650 reward points are left", toastAfter(() -> earlier.findViewById(R.id.button_add_redeem_points_submit).performClick()));
        AppHost.backTo(dashboard);
        // Back on the dashboard, the reward points screen shows the reduced balance.
        assertEquals("650", text(dashboard, R.id.total_reward_points));
        AppHost.openDrawer(dashboard, R.id.home);
        // The home screen shows the same 650 once it has reloaded.
        assertTrue(AppHost.waitFor(() -> "650".equals(text(dashboard, R.id.reward_points_text))));
    }

    @Test
    public void centreProfileShown() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        View profile = profile(dashboard);
        // Name, phone, city and region are joined with spaces so one assertion checks all four
        // fields.
        assertEquals("Anita Kurian 9847100200 Kochi India", text(profile, R.id.lcl_name) + " " + text(profile, R.id.lcl_phone_number)
                + " " + text(profile, R.id.lcl_city) + " " + text(profile, R.id.lcl_region));
        assertEquals("9.9312, 76.2673 Federal Bank FDRL0001234", text(profile, R.id.text_location_value) + " "
                + text(profile, R.id.text_bank_name_value) + " " + text(profile, R.id.text_ifsc_code_value));
    }

    @Test
    public void geoLocationEditedAndStored() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        View profile = profile(dashboard);
        // Two passes show that an already edited location can be edited again.
        for (String place : new String[]{"9.9700, 76.2800", "10.0100, 76.3100"}) {
            profile.findViewById(R.id.image_view_edit_geo_location).performClick();
            ((EditText) profile.findViewById(R.id.input_location_value)).setText(place);
            assertEquals("Profile updated successfully", toastAfter(() -> profile.findViewById(R.id.button_update_geo_location).performClick()));
            // After a successful update the read-only location row is shown again with the new
            // value.
            assertTrue(AppHost.waitFor(() -> profile.findViewById(R.id.layout_view_geo_location).getVisibility() == View.VISIBLE
                    && place.equals(text(profile, R.id.text_location_value))));
            // The API store's single profile row must hold the same value.
            assertEquals(place, AppHost.api().store().table("profile").get(0).get("geoLocation").getAsString());
        }
    }

    @Test
    public void bankDetailsEditedAndStored() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        View profile = profile(dashboard);
        profile.findViewById(R.id.image_view_bank_details).performClick();
        ((EditText) profile.findViewById(R.id.edit_bank_name)).setText("South Indian Bank");
        ((EditText) profile.findViewById(R.id.edit_ifsc_code)).setText("SIBL0000456");
        assertEquals("Profile updated successfully", toastAfter(() -> profile.findViewById(R.id.button_update_bank_details).performClick()));
        assertTrue(AppHost.waitFor(() -> "South Indian Bank".equals(text(profile, R.id.text_bank_name_value))));
        // The branch name is never typed, yet it is expected to read Marine Drive next to the new
        // IFSC code.
        assertEquals("SIBL0000456 Marine Drive", text(profile, R.id.text_ifsc_code_value) + " " + text(profile, R.id.text_branch_name_value));
        assertEquals("SIBL0000456", AppHost.api().store().table("profile").get(0).get("ifscCode").getAsString());
    }

    @Test
    public void chosenDetailsShared() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        profile(dashboard);
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        ShareProfileDetailsActivity share = AppHost.follow(dashboard, ShareProfileDetailsActivity.class);
        // Only the name, phone and location boxes are clicked, so only those three lines are
        // expected in the shared text, in that order.
        share.findViewById(R.id.lcl_share_name_checkbox).performClick();
        share.findViewById(R.id.lcl_share_phone_no_checkbox).performClick();
        share.findViewById(R.id.lcl_share_location_checkbox).performClick();
        share.findViewById(R.id.button_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Each chosen field becomes a "Label : value" line, and the lines are joined by newlines.
        assertEquals("Name : Anita Kurian\nPhone No : 9847100200\nGeo Location : 9.9312, 76.2673", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportByPhoneAndWhatsApp() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The support screen's call row should start an intent to the fixed support number.
        View support = AppHost.openDrawer(dashboard, R.id.support).requireView();
        support.findViewById(R.id.layout_call).performClick();
        assertEquals("tel:9876543210", String.valueOf(shadowOf(dashboard).getNextStartedActivity().getData()));
        // With no WhatsApp package installed, a toast is shown instead of an intent.
        assertEquals("Please install whatsapp app", toastAfter(() -> support.findViewById(R.id.layout_whatsapp).performClick()));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named "com.whatsapp" with the shadow package manager lets the
        // second click send a message.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        support.findViewById(R.id.layout_whatsapp).performClick();
        Intent sent = shadowOf(dashboard).getNextStartedActivity();
        // The message targets that package and names the centre used by the default login.
        assertEquals("com.whatsapp Center Code: LCL001", sent.getPackage() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppNamesTheCentreLoggedIn() {
        SIPUserValidationActivity login = AppHost.start();
        // This test signs in as centre LCL002, so the WhatsApp text must follow the login rather
        // than a fixed code.
        AppHost.login(login, "LCL002", "admin", "Thrissur@45");
        DashboardActivity dashboard = AppHost.follow(login, DashboardActivity.class);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        AppHost.openDrawer(dashboard, R.id.support).requireView().findViewById(R.id.layout_whatsapp).performClick();
        assertEquals("Center Code: LCL002", shadowOf(dashboard).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newPasswordIsTheOneThatLogsIn() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // The password is changed twice; the second change must use the first new password as its
        // old one.
        assertEquals("Password changed successfully", changePassword(dashboard, AppHost.PASSWORD, "Kochi#2027", "Kochi#2027"));
        // The old-password field is cleared after success, so the second call fills an empty form
        // on the same screen.
        assertEquals("", text(dashboard, R.id.text_input_old_password));
        assertEquals("Password changed successfully", changePassword(dashboard, "Kochi#2027", "Marine#88", "Marine#88"));
        dashboard.findViewById(R.id.logout_button).performClick();
        SIPUserValidationActivity login = AppHost.follow(dashboard, SIPUserValidationActivity.class);
        // The middle password no longer works after the second change.
        assertEquals("Invalid center code, user name or password",
                toastAfter(() -> AppHost.login(login, AppHost.CENTRE, AppHost.USER, "Kochi#2027")));
        AppHost.login(login, AppHost.CENTRE, AppHost.USER, "Marine#88");
        // `follow` only returns once the dashboard has opened, so reaching it proves the last
        // password logs in.
        AppHost.follow(login, DashboardActivity.class);
    }

    @Test
    public void mistakesShowTheScreensOwnMessage() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // Confirm differs from new password by one character.
        assertEquals("New password and confirm password do not match", changePassword(dashboard, AppHost.PASSWORD, "Kochi#2027", "Kochi#2028"));
        assertEquals("Old password is incorrect", changePassword(dashboard, "Pass@999", "Kochi#2027", "Kochi#2027"));

        View profile = profile(dashboard);
        profile.findViewById(R.id.image_view_edit_geo_location).performClick();
        // Opening the editor and submitting without changes must be refused.
        assertEquals("Nothing to update, please try again after changing values",
                toastAfter(() -> profile.findViewById(R.id.button_update_geo_location).performClick()));

        shown(dashboard, R.id.add_redeem_points);
        Dialog filter = openFilter(dashboard);
        // Submitting the filter with nothing typed.
        assertEquals("Student Name is empty", toastAfter(() -> filter.findViewById(R.id.filter_submit).performClick()));
        ((EditText) filter.findViewById(R.id.student_name_autocomplete_textview)).setText("Divya");
        // Typed text that was not picked from the suggestions is rejected, and the dialog is
        // closed with cancel afterwards.
        assertEquals("Select Student Name", toastAfter(() -> filter.findViewById(R.id.filter_submit).performClick()));
        filter.findViewById(R.id.filter_cancel).performClick();

        NewAddRedeemPointsActivity gift = openGift(dashboard);
        EditText points = gift.findViewById(R.id.text_input_redeem_points);
        // 1001 is above the balance of 1000, and the field is expected to refuse it and stay
        // empty.
        points.setText("1001");
        assertEquals("", points.getText().toString());
        assertEquals("Please Enter the Redeem Points", toastAfter(() -> gift.findViewById(R.id.button_add_redeem_points_submit).performClick()));
        // The failed submit leaves the gift form open.
        assertFalse(gift.isFinishing());

        shown(dashboard, R.id.course_instructor);
        // A five-digit mobile is refused.
        assertEquals("Please enter a 10 digit mobile number", addInstructor(dashboard, "Anil Kumar", "98470"));
    }

    // ---- the screens as a person drives them

    /** Opens a drawer entry and returns its list once loaded (the reward points once home has stored the balance). */
    private static RecyclerView shown(DashboardActivity dashboard, int item) {
        // The "totalRewardPointsConsume" key in "SIPLogin" is written by the home screen, so this
        // wait makes sure the balance is stored before another drawer entry opens.
        assertTrue(AppHost.waitFor(() -> dashboard.getSharedPreferences("SIPLogin", Context.MODE_PRIVATE).contains("totalRewardPointsConsume")));
        // Each drawer screen used here keeps its list under `main_content`.
        return loaded(AppHost.openDrawer(dashboard, item).requireView(), R.id.main_content);
    }

    private static RecyclerView loaded(View screen, int listId) {
        View progress = screen.findViewById(R.id.progressbar);
        RecyclerView list = screen.findViewById(listId);
        // The list counts as loaded only when the progress bar is gone and an adapter is attached;
        // checking only one of the two could read an empty list.
        assertTrue(AppHost.waitFor(() -> progress.getVisibility() == View.GONE && list.getAdapter() != null));
        return list;
    }

    private static String text(Activity activity, int id) {
        // The activity's content root lets both `text` overloads share one lookup.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void search(DashboardActivity dashboard, String text) {
        // The query is set without submitting, so these checks rely on the list filtering as the
        // text changes.
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    private static String confirm() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first text view in the dialog's decor view is taken as its title.
        String title = AppHost.texts(d.getWindow().getDecorView()).get(0);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition always holds, so waitFor returns after its first check; it is called for
        // the processing it does after the click, not for its result.
        AppHost.waitFor(() -> true);
        return title;
    }

    private static String toastAfter(Runnable action) {
        // Counting toasts before the action makes sure the returned text comes from a new toast.
        int before = ShadowToast.shownToastCount();
        action.run();
        // If no new toast appears, the wait's result is ignored and the latest earlier toast text
        // is returned, so the caller's assertion then fails on a mismatched message.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** FAB, the form, submit; the result goes back to the list as the system would; returns the toast. */
    private static String addInstructor(DashboardActivity dashboard, String name, String mobile) {
        AppHost.current(dashboard).requireView().findViewById(R.id.fab).performClick();
        // The request intent is only peeked and kept before `follow` takes the form, because it is
        // needed later to deliver the result.
        Intent asked = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        AddCourseInstructorActivity form = AppHost.follow(dashboard, AddCourseInstructorActivity.class);
        ((EditText) form.findViewById(R.id.text_input_instructor_name)).setText(name);
        ((EditText) form.findViewById(R.id.text_input_mobile_no)).setText(mobile);
        String toast = toastAfter(() -> form.findViewById(R.id.button_add_instructor_submit).performClick());
        // Only a form that finished, meaning the save succeeded, hands its result code back to the
        // dashboard with the original request; after a refused input no result is sent.
        if (form.isFinishing()) shadowOf(dashboard).receiveResult(asked, shadowOf(form).getResultCode(), null);
        return toast;
    }

    private static Dialog openFilter(DashboardActivity dashboard) {
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // The filter menu action shows a dialog, and the latest dialog is assumed to be that one.
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(AutoCompleteTextView box, String text) {
        // Picking waits until the suggestion list holds the wanted name first, so the pick uses a
        // loaded adapter.
        assertTrue(AppHost.waitFor(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0
                && text.equals(box.getAdapter().getItem(0))));
        AppHost.pick(box, text);
    }

    private static AddRedeemPointsStudentsListActivity openBatch(DashboardActivity dashboard, String name) {
        // Batches are listed on the reward points screen, and clicking a row opens that batch's
        // students.
        AppHost.row(shown(dashboard, R.id.add_redeem_points), name).performClick();
        return AppHost.follow(dashboard, AddRedeemPointsStudentsListActivity.class);
    }

    private static RecyclerView students(AddRedeemPointsStudentsListActivity batch) {
        // The batch's students sit in this RecyclerView inside the activity's content root.
        return loaded(batch.findViewById(android.R.id.content), R.id.recycler_view_cert_booking_students_list);
    }

    private static NewAddRedeemPointsActivity openGift(DashboardActivity dashboard) {
        // Every caller gets the form for Rahul Menon of ABA-L1-SAT.
        AddRedeemPointsStudentsListActivity batch = openBatch(dashboard, "ABA-L1-SAT");
        AppHost.row(students(batch), "Rahul Menon").performClick();
        return AppHost.follow(batch, NewAddRedeemPointsActivity.class);
    }

    /** A student of the batch, the kind of reward and the points; returns the toast. */
    private static String gift(AddRedeemPointsStudentsListActivity batch, RecyclerView list, String student, int type, String points) {
        AppHost.row(list, student).performClick();
        NewAddRedeemPointsActivity gift = AppHost.follow(batch, NewAddRedeemPointsActivity.class);
        Spinner types = gift.findViewById(R.id.spinner_redeem_type);
        // The reward types load after the form opens, so selection waits for the spinner's
        // adapter.
        assertTrue(AppHost.waitFor(() -> types.getAdapter() != null));
        // `type` is a position in the spinner, e.g. 2 selects the reward stored as "Full
        // attendance".
        types.setSelection(type);
        AppHost.waitFor(() -> true);
        ((EditText) gift.findViewById(R.id.text_input_redeem_points)).setText(points);
        String toast = toastAfter(() -> gift.findViewById(R.id.button_add_redeem_points_submit).performClick());
        // A successful gift closes the form; this assertion means `gift` cannot be used for
        // refused input.
        assertTrue(gift.isFinishing());
        return toast;
    }

    private static View profile(DashboardActivity dashboard) {
        View profile = AppHost.openDrawer(dashboard, R.id.profile).requireView();
        // The profile counts as loaded once the centre name is non-empty.
        assertTrue(AppHost.waitFor(() -> text(profile, R.id.lcl_name).length() > 0));
        return profile;
    }

    private static String changePassword(DashboardActivity dashboard, String old, String next, String again) {
        // The drawer entry is opened only if the change-password form is not already showing, so
        // repeated calls reuse the same form and its cleared fields.
        if (!(AppHost.current(dashboard) instanceof com.bridevia.sipacademy.ChangePassword.ChangePasswordFragment)) {
            AppHost.openDrawer(dashboard, R.id.change_password);
        }
        View form = AppHost.current(dashboard).requireView();
        ((EditText) form.findViewById(R.id.text_input_old_password)).setText(old);
        ((EditText) form.findViewById(R.id.text_input_new_password)).setText(next);
        ((EditText) form.findViewById(R.id.text_input_confirm_password)).setText(again);
        // The toast is returned for both success and refusal messages.
        return toastAfter(() -> form.findViewById(R.id.button_change_password_submit).performClick());
    }
}
