/*
 * Drives the certificate booking screens end to end under Robolectric from a logged-in dashboard
 * that AppHost starts, checking what each screen shows and what the stub API's store holds
 * afterwards. The helpers chain: batches opens the drawer list, students taps a batch row and
 * follows to its students screen, form taps a student and waits for the booking form, and marks,
 * date and submit fill it in and send it. Each test starts its own dashboard. The list helpers
 * wait until rows are bound, so calls must follow the same screen order the app uses.
 */
package com.bridevia.sipacademy.CertificateBooking;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Batch.AddBatchActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList.CertificateBookingBatchesListActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingDetails.CertificateBookingDetailsActivity;
import com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList.CertificateBookingStudentsListActivity;
import com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking.NewCertificateBookingActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.Store;
import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificateJobsTest {

    /** The drawer's certificate booking list, loaded. */
    private static RecyclerView batches(DashboardActivity dashboard) {
        // Opening the drawer item swaps in the list screen, and its view is read from whatever
        // AppHost reports as current, so this must run before any lookup on the new screen.
        AppHost.openDrawer(dashboard, R.id.certificate_booking);
        return loaded(AppHost.current(dashboard).requireView(), R.id.main_content);
    }

    /**
     * Waits until the list has an adapter and at least one bound child; an empty list never meets
     * this, so the assertion fails instead of returning an unloaded list. The view passed may be
     * the list itself, because a view's findViewById matches its own id first.
     */
    private static RecyclerView loaded(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return list;
    }

    /**
     * Reads only the children currently laid out, each as the list of texts AppHost collects from
     * that row, so rows scrolled off screen are not included.
     */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(AppHost.texts(list.getChildAt(i)));
        return out;
    }

    /**
     * Returns the first laid-out row whose first text equals the given text exactly; with no match
     * it throws an AssertionError naming the text, so a missing row fails at the lookup rather
     * than later.
     */
    private static View row(RecyclerView list, String first) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppHost.texts(list.getChildAt(i)).get(0).equals(first)) return list.getChildAt(i);
        throw new AssertionError(first + " not listed");
    }

    /** A batch's students, from its row. */
    private static CertificateBookingStudentsListActivity students(DashboardActivity dashboard, String batch) {
        // Clicking the row starts the students screen from the dashboard, and follow returns it as
        // the running activity.
        row(batches(dashboard), batch).performClick();
        return AppHost.follow(dashboard, CertificateBookingStudentsListActivity.class);
    }

    private static RecyclerView studentRows(CertificateBookingStudentsListActivity list) {
        // The students list sits under the activity's content view, so the search starts there.
        return loaded(list.findViewById(android.R.id.content), R.id.recycler_view_cert_booking_students_list);
    }

    /** From a batch's students: the student's booking form, its mark split loaded. */
    private static NewCertificateBookingActivity form(DashboardActivity dashboard, String batch, String student) {
        CertificateBookingStudentsListActivity list = students(dashboard, batch);
        row(studentRows(list), student).performClick();
        NewCertificateBookingActivity form = AppHost.follow(list, NewCertificateBookingActivity.class);
        // The score field becomes clickable only once the form has loaded its mark sections;
        // waiting here keeps marks from opening the dialog before its rows exist.
        assertTrue(AppHost.waitFor(() -> form.findViewById(R.id.text_input_assessment_score).isClickable()));
        return form;
    }

    /** The marks dialog: one mark per row in section order, Submit. */
    private static void marks(NewCertificateBookingActivity form, String... marks) {
        form.findViewById(R.id.text_input_assessment_score).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is the latest one shown after tapping the score field, and its mark list is
        // waited on like any other list.
        RecyclerView rows = loaded(dialog.findViewById(R.id.recyclerview_mark_list), R.id.recyclerview_mark_list);
        // Marks go in by child position, so the first value fills the first section. Fewer values
        // than rows leave the rest as they were, and more values than laid-out rows fail on a
        // missing child.
        for (int i = 0; i < marks.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.text_assessment_score)).setText(marks[i]);
        dialog.findViewById(R.id.button_submit_student_marks).performClick();
    }

    private static void date(NewCertificateBookingActivity form, int field, int year, int month, int day) {
        // Tapping the field opens a picker dialog whose DatePicker receives the date; DatePicker
        // months count from zero, so 11 is the twelfth month and 0 the first.
        form.findViewById(field).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(year, month, day);
    }

    private static String submit(NewCertificateBookingActivity form) {
        // The toast count is taken before the click, and the wait is for it to grow, so the text
        // returned is this submit's message and not one left from earlier; a submit that shows no
        // toast fails the wait.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.button_new_certificate_booking_submit).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Rahul Menon of ABA-L1-SAT, marks 40 + 45, assessed 10/12/2026, next batch from 04/01/2027. */
    private static NewCertificateBookingActivity bookRahul(DashboardActivity dashboard) {
        NewCertificateBookingActivity form = form(dashboard, "ABA-L1-SAT", "Rahul Menon");
        // The two marks fill the form's two sections, and the checked message counts one booked
        // student of the batch, so every test built on this helper starts from exactly one stored
        // booking.
        marks(form, "40", "45");
        date(form, R.id.text_input_assessment_date, 2026, 11, 10);
        date(form, R.id.text_input_next_level_batch_date, 2027, 0, 4);
        assertEquals("Certificate booked for 1 student(s) of ABA-L1-SAT", submit(form));
        return form;
    }

    private static void pick(AutoCompleteTextView box, String typed, String text) {
        // Typing first lets the field offer suggestions, then AppHost.pick takes the one equal to
        // text.
        box.setText(typed);
        AppHost.pick(box, text);
    }

    private static Dialog filter(DashboardActivity dashboard) {
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsBatchesWithStudentsAndSearchNarrowsThem() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        RecyclerView list = batches(dashboard);
        List<String> sun = List.of("ABA-L2-SUN", "Abacus", "Thomas Mathew", "1 Active Student");
        // Batches are listed in order as code, course, instructor and active-student count, and
        // the count reads singular for one student.
        assertEquals(List.of(List.of("ABA-L1-SAT", "Abacus", "Lakshmi Rao", "2 Active Students"), sun), rows(list));
        ((SearchView) ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("l2", false);
        // The wait's result is left unchecked because the next assertion compares the rows
        // directly; the query "l2" is set without submitting and still narrows the list to one
        // batch.
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of(sun), rows(list));
    }

    @Test
    public void showsTheBatchsStudentsAndCallsOne() {
        CertificateBookingStudentsListActivity list = students(AppHost.startAndLogin(), "ABA-L1-SAT");
        // The students screen is titled with the batch code, and each student row shows name and
        // level.
        assertEquals("ABA-L1-SAT", list.getSupportActionBar().getTitle());
        RecyclerView rows = studentRows(list);
        assertEquals(List.of(List.of("Rahul Menon", "Level 1"), List.of("Divya Pillai", "Level 1")), rows(rows));
        // CALL_PHONE is granted before the tap. The confirmation's positive button then lets the
        // call show up as the next activity the screen asked to start, with a tel: URI built from
        // the student's mobile number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(rows, "Divya Pillai").findViewById(R.id.student_call).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals("tel:9846000003", String.valueOf(shadowOf(list).getNextStartedActivity().getData()));
    }

    @Test
    public void filterFindsAStudentAndOpensTheirBooking() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // The batch list is loaded first so the toolbar menu with the filter item is in place.
        batches(dashboard);
        Dialog filter = filter(dashboard);
        // Picking a name from the suggestions and submitting opens that student's booking form
        // directly, skipping the batch and student lists.
        pick(filter.findViewById(R.id.student_name_autocomplete_textview), "arj", "Arjun Varma");
        filter.findViewById(R.id.filter_submit).performClick();
        NewCertificateBookingActivity form = AppHost.follow(dashboard, NewCertificateBookingActivity.class);
        assertEquals("Arjun Varma", form.getSupportActionBar().getTitle());
        assertEquals(List.of("6", "Level 2", "9846000006"), List.of(text(form, R.id.student_code_text_view),
                text(form, R.id.current_level_text_view), text(form, R.id.mobile_no_text_view)));
        // For this student, both the admit option and the SIM 1/SIM 4 marks field are shown on the
        // form.
        assertTrue(form.findViewById(R.id.layout_admit_abacus).isShown());
        assertTrue(form.findViewById(R.id.layout_sim1_or_sim4_marks).isShown());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void booksACertificateWithTheMarksSplitAndDates() {
        NewCertificateBookingActivity form = bookRahul(AppHost.startAndLogin());
        // After a successful submit the form finishes, and its score field holds the total, 40 +
        // 45 = 85.
        assertTrue(form.isFinishing());
        assertEquals("85", text(form, R.id.text_input_assessment_score));
        // The stored booking is found by student id 2, and each field is compared as a string,
        // including the two section marks and both dates in day/month/year form.
        JsonObject booked = AppHost.api().store().find("certificateBookingDetails", "studentId", 2);
        for (String[] kv : new String[][]{{"assessmentMark", "85"}, {"studentBatchInvoiceAssesmentMarkOralTestA50", "40"},
                {"studentBatchInvoiceAssesmentMarkWrittenTestB50", "45"}, {"assessmentDtDisp", "10/12/2026"}, {"nextLevelCourseStartDate", "04/01/2027"}})
            assertEquals(kv[1], Store.str(booked, kv[0]));
    }

    @Test
    public void pointTypedInAScoreIsTakenAndTheMarksCanBeRetyped() {
        NewCertificateBookingActivity form = form(AppHost.startAndLogin(), "ABA-L1-SAT", "Rahul Menon");
        // A lone "." in the first mark is accepted. Opening the dialog again and typing both marks
        // replaces the total, so the score reads 85 with nothing kept from the first entry.
        marks(form, ".");
        marks(form, "40", "45");
        assertEquals("85", text(form, R.id.text_input_assessment_score));
    }

    @Test
    public void admitsTheStudentToTheNextLevelBatch() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // the next level's batch, made first on the batch screen
        AppHost.openDrawer(dashboard, R.id.batch);
        loaded(AppHost.current(dashboard).requireView(), R.id.main_content);
        AppHost.current(dashboard).requireView().findViewById(R.id.fab).performClick();
        AddBatchActivity batch = AppHost.follow(dashboard, AddBatchActivity.class);
        AutoCompleteTextView ins = batch.findViewById(R.id.text_input_instructor_name);
        // The instructor field's adapter is awaited before typing so that the typed name can match
        // a loaded instructor.
        assertTrue(AppHost.waitFor(() -> ins.getAdapter() != null));
        Spinner courses = batch.findViewById(R.id.spinner_course_name);
        // The course spinner is scanned for the exact label; if it is absent, the spinner keeps
        // its default selection.
        for (int i = 0; i < courses.getCount(); i++) if (courses.getItemAtPosition(i).equals("SIP ABACUS 2021")) courses.setSelection(i);
        ((EditText) batch.findViewById(R.id.text_input_batch_name)).setText("SIP-F2-FRI");
        ins.setText("Thomas Mathew");
        ((EditText) batch.findViewById(R.id.text_input_description)).setText("Foundation 2, Friday 5pm");
        batch.findViewById(R.id.button_add_instructor_submit).performClick();
        // The batch screen finishing is taken as the sign the batch was saved, and backTo then
        // returns to the dashboard.
        assertTrue(AppHost.waitFor(batch::isFinishing));
        AppHost.backTo(dashboard);

        NewCertificateBookingActivity form = form(dashboard, "ABA-L2-SUN", "Arjun Varma");
        // 20 + 70 = 90 fills this student's two sections, and the SIM 1/SIM 4 field gets its own
        // mark.
        marks(form, "20", "70");
        ((EditText) form.findViewById(R.id.text_input_sim1_or_sim4_marks)).setText("88");
        // Ticking admit loads the next course, level and batch choices, so the wait covers both
        // the batch suggestions and the level spinner.
        form.findViewById(R.id.checkbox_admit_abacus).performClick();
        Spinner course = form.findViewById(R.id.spinner_next_level_course_name), level = form.findViewById(R.id.spinner_next_level_name);
        AutoCompleteTextView next = form.findViewById(R.id.input_next_level_batch_name);
        assertTrue(AppHost.waitFor(() -> next.getAdapter() != null && level.getSelectedItem() != null));
        assertEquals(List.of("SIP ABACUS 2021", "FOUNDATION 2", "SIP-F2-FRI"),
                List.of(course.getSelectedItem(), level.getSelectedItem(), next.getAdapter().getItem(0)));
        // Course and level come preset and disabled, leaving only the batch name and the start
        // date to choose.
        assertFalse(course.isEnabled() || level.isEnabled());
        next.setText("SIP-F2-FRI");
        date(form, R.id.text_input_assessment_date, 2026, 11, 12);
        date(form, R.id.text_input_next_level_batch_date, 2027, 0, 8);
        // The message reports both how many students were booked and how many were admitted,
        // naming the level and the new batch.
        assertEquals("Certificate booked for 1 student(s) of ABA-L2-SUN, 1 admitted to FOUNDATION 2 (SIP-F2-FRI)", submit(form));
        // Arjun now counts in the new batch, and ABA-L2-SUN, left empty, is no longer offered
        assertEquals(List.of(List.of("ABA-L1-SAT", "Abacus", "Lakshmi Rao", "2 Active Students"),
                List.of("SIP-F2-FRI", "SIP ABACUS 2021", "Thomas Mathew", "1 Active Student")), rows(batches(dashboard)));
        // The moved student is listed in the new batch with the new level rather than the old one.
        CertificateBookingStudentsListActivity moved = students(dashboard, "SIP-F2-FRI");
        assertEquals(List.of(List.of("Arjun Varma", "FOUNDATION 2")),
                rows(studentRows(moved)));
    }

    /** The drawer's bookings list, loaded. */
    private static RecyclerView bookings(DashboardActivity dashboard) {
        AppHost.openDrawer(dashboard, R.id.certificate_booking_list);
        // Works the same way as batches, but for the drawer's bookings list and its own list id.
        return loaded(AppHost.current(dashboard).requireView(), R.id.recycler_view_cert_booking_list);
    }

    @Test
    public void listsTheBookingsMadeAndItsButtonOpensTheBatches() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        bookRahul(dashboard);
        RecyclerView list = bookings(dashboard);
        // A booking row shows batch code, course and booking date; the date comes from the store's
        // today, so the test needs no fixed date.
        assertEquals(List.of(List.of("ABA-L1-SAT", "Abacus", Store.today())), rows(list));
        dashboard.findViewById(R.id.fab_cert_booking_list).performClick();
        // The list's floating button swaps the dashboard's current screen for the batches screen.
        assertTrue(AppHost.current(dashboard) instanceof CertificateBookingBatchesListActivity);
    }

    @Test
    public void showsABookingsDetails() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        bookRahul(dashboard);
        // The first booking row opens its details screen, which is titled with the batch code.
        bookings(dashboard).getChildAt(0).performClick();
        CertificateBookingDetailsActivity details = AppHost.follow(dashboard, CertificateBookingDetailsActivity.class);
        assertEquals("ABA-L1-SAT", details.getSupportActionBar().getTitle());
        RecyclerView list = loaded(details.findViewById(android.R.id.content), R.id.recycler_view_cert_booking_details_list);
        // Each detail line is a label followed by its value. SIM 1/SIM 4 reads 0 because the
        // booking made by bookRahul never sets it.
        assertEquals(List.of(List.of("Student Name : Rahul Menon", "Student Email : rahul.menon@example.com",
                "Student Mobile : 9846000002", "Current Level : Level 1", "Assessment Date : 10/12/2026",
                "Assessment Score : 85", "SIM 1/SIM 4 Marks : 0")), rows(list));
    }

    @Test
    public void mistakesShowTheScreensMessages() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        batches(dashboard);
        Dialog filter = filter(dashboard);
        // An empty name and a typed name never picked from the suggestions each give their own
        // toast. Cancel then closes the filter before the form is checked.
        filter.findViewById(R.id.filter_submit).performClick();
        assertEquals("Student Name is empty", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.student_name_autocomplete_textview)).setText("Arjun");
        filter.findViewById(R.id.filter_submit).performClick();
        assertEquals("Select Student Name", ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.filter_cancel).performClick();

        NewCertificateBookingActivity form = form(dashboard, "ABA-L2-SUN", "Arjun Varma");
        // A single 30 in the first section is over that section's maximum for this student, and
        // the dialog reports it at once.
        marks(form, "30");
        assertEquals("Entered value exceeds maximum mark for this section", ShadowToast.getTextOfLatestToast());
        // With no dates filled in, submit reports the missing next-level start date. After admit
        // is ticked, the missing batch name is reported instead, and the form stays open.
        assertEquals("please enter Next Level Batch Start Date", submit(form));
        form.findViewById(R.id.checkbox_admit_abacus).performClick();
        assertEquals("please enter Next Level batch name", submit(form));
        assertFalse(form.isFinishing());
    }
}
