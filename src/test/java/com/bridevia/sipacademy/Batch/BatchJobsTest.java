/*
 * Robolectric tests that log in and work the batch screens: the batch list and its search, adding
 * and deleting batches, moving ticked students, discontinuing and readmitting, the student filter
 * dialog and calls. Every test starts from startAndLogin. The private helpers below wait on the
 * main looper through waitFor before reading a list, tap the last dialog's positive button, and
 * take the toast shown after an action. Expected names, numbers and messages are the replies the
 * tests are written against.
 */
package com.bridevia.sipacademy.Batch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static apphost.AppHost.backTo;
import static apphost.AppHost.current;
import static apphost.AppHost.follow;
import static apphost.AppHost.openDrawer;
import static apphost.AppHost.pick;
import static apphost.AppHost.row;
import static apphost.AppHost.settle;
import static apphost.AppHost.startAndLogin;
import static apphost.AppHost.texts;
import static apphost.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatchJobsTest {
    /**
     * Formatted dd/MM/yyyy to match the default text of the date fields and the dates inside the
     * expected messages.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    @Test
    public void homeCardListsBatchesWithActiveStudentsAndSearchNarrowsThem() {
        DashboardActivity dashboard = startAndLogin();
        // Tapping the active-students card on home lands on the batch list that batchRows reads.
        dashboard.findViewById(R.id.layout_active_students).performClick();
        RecyclerView list = batchRows(dashboard);
        // texts gives a row's labels in order: batch code, course, instructor, count, with
        // "Student" singular for 1 and plural for 0 or 2.
        assertEquals(List.of("ABA-L1-SAT", "Abacus", "Lakshmi Rao", "2 Active Students"), texts(row(list, "ABA-L1-SAT")));
        assertEquals("1 Active Student", texts(row(list, "ABA-L2-SUN")).get(3));
        assertEquals("0 Active Students", texts(row(list, "HW-L1-WED")).get(3));
        // "hand" matches only the course of HW-L1-WED, so the search looks at the course as well;
        // "aba-l" matches two codes despite its lower case.
        search(menu(dashboard), "hand");
        assertEquals(1, list.getAdapter().getItemCount());
        search(menu(dashboard), "aba-l");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void newBatchesWithCourseAndInstructorAreListed() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        // A form that is finishing means the new batch was accepted and the form closed.
        assertTrue(addBatch(dashboard, "Handwriting", "HW-L2-FRI", "Thomas Mathew").isFinishing());
        assertTrue(addBatch(dashboard, "Abacus", "ABA-L3-MON", "Lakshmi Rao").isFinishing());
        RecyclerView list = batchRows(dashboard);
        assertEquals(List.of("HW-L2-FRI", "Handwriting", "Thomas Mathew", "0 Active Students"), texts(row(list, "HW-L2-FRI")));
        assertEquals(List.of("ABA-L3-MON", "Abacus", "Lakshmi Rao", "0 Active Students"), texts(row(list, "ABA-L3-MON")));
    }

    @Test
    public void batchStudentsWithLevelAndStatusAndSearch() {
        BatchTransferActivity batch = openBatch(startAndLogin(), "ABA-L2-SUN");
        assertEquals("ABA-L2-SUN", batch.getSupportActionBar().getTitle());
        RecyclerView list = studentRows(batch);
        assertEquals(List.of("Kiran Das", "Level 2", "DISCONTINUED"), texts(row(list, "Kiran Das")));
        assertEquals(List.of("Arjun Varma", "Level 2", "ADMISSION"), texts(row(list, "Arjun Varma")));
        // A discontinued student's tick box is hidden but still takes its place in the row.
        assertEquals(View.INVISIBLE, row(list, "Kiran Das").findViewById(R.id.checkbox_select_student).getVisibility());
        // On the batch screen the search lives in the activity's options menu, while on the
        // dashboard it is read from the toolbar.
        search(shadowOf(batch).getOptionsMenu(), "arj");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tickedStudentsMoveToAnotherBatchOfTheCourse() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        // The destination batch is added first so the picker can offer it.
        addBatch(dashboard, "Abacus", "ABA-L1-WED", "Thomas Mathew");
        BatchTransferActivity batch = openBatch(dashboard, "ABA-L1-SAT");
        RecyclerView list = studentRows(batch);
        pick(batch.findViewById(R.id.destination_batch_name), "ABA-L1-WED");
        row(list, "Rahul Menon").findViewById(R.id.checkbox_select_student).performClick();
        row(list, "Divya Pillai").findViewById(R.id.checkbox_select_student).performClick();
        batch.findViewById(R.id.button_submit).performClick();
        // confirm returns the dialog's title after tapping its positive button; the transfer's
        // reply toast is then waited for with a no-op action.
        assertEquals("Please click confirm to transfer the students", confirm());
        assertEquals("Batch Transferred Successfully", toastAfter(() -> { }));
        assertTrue(batch.isFinishing());
        backTo(dashboard);
        RecyclerView batches = batchRows(dashboard);
        // The source batch drops from two active students to zero, and the new batch shows both.
        assertEquals("0 Active Students", texts(row(batches, "ABA-L1-SAT")).get(3));
        assertEquals("2 Active Students", texts(row(batches, "ABA-L1-WED")).get(3));
    }

    @Test
    public void aTickStaysWithItsStudentWhileASearchNarrowsTheList() {
        BatchTransferActivity batch = openBatch(startAndLogin(), "ABA-L1-SAT");
        RecyclerView list = studentRows(batch);
        // Only Rahul is ticked; the search then shows Divya alone, whose box must be clear, and an
        // empty search must bring Rahul back still ticked.
        row(list, "Rahul Menon").findViewById(R.id.checkbox_select_student).performClick();
        search(shadowOf(batch).getOptionsMenu(), "div");
        settle();
        assertFalse(((CheckBox) row(list, "Divya Pillai").findViewById(R.id.checkbox_select_student)).isChecked());
        search(shadowOf(batch).getOptionsMenu(), "");
        settle();
        assertTrue(((CheckBox) row(list, "Rahul Menon").findViewById(R.id.checkbox_select_student)).isChecked());
    }

    @Test
    public void discontinueStudentsWithDateAndReason() {
        BatchTransferActivity batch = openBatch(startAndLogin(), "ABA-L1-SAT");
        // Year 0 keeps today's date; reason index 1 gives "(Exams)", index 2 gives "(Fees)" below.
        assertEquals("Rahul Menon discontinued on " + TODAY + " (Exams)", discontinue(studentRows(batch), "Rahul Menon", 0, 1));
        assertEquals(List.of("Rahul Menon", "Level 1", "DISCONTINUED"), texts(row(studentRows(batch), "Rahul Menon")));
        search(shadowOf(batch).getOptionsMenu(), "div");
        // The "div" search still narrows the list here, so the row is found among the filtered
        // ones.
        assertEquals("Divya Pillai discontinued on 2/4/2026 (Fees)", discontinue(studentRows(batch), "Divya Pillai", 2026, 2));
        assertEquals(List.of("Divya Pillai", "Level 1", "DISCONTINUED"), texts(row(studentRows(batch), "Divya Pillai")));
    }

    @Test
    public void readmitDiscontinuedStudentsForTheirLevelsWeeks() {
        BatchTransferActivity batch = openBatch(startAndLogin(), "ABA-L2-SUN");
        RecyclerView list = studentRows(batch);
        // Arjun is discontinued first so both Level 2 students can be readmitted; each expected
        // end date is today plus 12 weeks.
        discontinue(list, "Arjun Varma", 0, 0);
        String end = LocalDate.now().plusWeeks(12).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("Kiran Das admitted again from " + TODAY + " to " + end, readmit(studentRows(batch), "Kiran Das", 0));
        assertEquals("Arjun Varma admitted again from " + TODAY + " to " + end, readmit(studentRows(batch), "Arjun Varma", 0));
        assertEquals(List.of("Kiran Das", "Level 2", "ADMISSION"), texts(row(studentRows(batch), "Kiran Das")));
    }

    @Test
    public void emptyBatchesAreDeleted() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        addBatch(dashboard, "Abacus", "ABA-TRIAL", "Lakshmi Rao");
        addBatch(dashboard, "Handwriting", "HW-TRIAL", "Thomas Mathew");
        for (String name : new String[]{"ABA-TRIAL", "HW-TRIAL"}) {
            BatchTransferActivity batch = openBatch(dashboard, name);
            TextView button = batch.findViewById(R.id.button_submit);
            // Once the empty batch has loaded, the button reads Delete Batch and the destination
            // picker is hidden.
            assertTrue(waitFor(() -> button.getText().toString().equals("Delete Batch")));
            assertEquals(View.GONE, batch.findViewById(R.id.destination_batch_name).getVisibility());
            button.performClick();
            assertEquals("Please click confirm to delete batch: " + name, confirm());
            assertEquals("Batch Deleted Successfully", toastAfter(() -> { }));
            assertTrue(batch.isFinishing());
            backTo(dashboard);
        }
        RecyclerView list = batchRows(dashboard);
        // Neither trial batch is left, so a search for "trial" finds nothing.
        search(menu(dashboard), "trial");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void filterFindsAStudentsBatchAndShowsOnlyThem() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        // filter types the text, picks the student and returns the batch screen it opens, titled
        // with that student's batch.
        BatchTransferActivity divya = filter(dashboard, "div", "Divya Pillai");
        assertEquals("ABA-L1-SAT", divya.getSupportActionBar().getTitle());
        assertEquals(List.of("Divya Pillai", "Level 1", "ADMISSION"), texts(studentRows(divya).getChildAt(0)));
        // The screen opened from the filter holds that one student only.
        assertEquals(1, studentRows(divya).getAdapter().getItemCount());
        BatchTransferActivity kiran = filter(dashboard, "kir", "Kiran Das");
        assertEquals("ABA-L2-SUN", kiran.getSupportActionBar().getTitle());
        assertEquals(List.of("Kiran Das", "Level 2", "DISCONTINUED"), texts(studentRows(kiran).getChildAt(0)));
    }

    @Test
    public void callAStudentOfTheBatch() {
        BatchTransferActivity batch = openBatch(startAndLogin(), "ABA-L1-SAT");
        RecyclerView list = studentRows(batch);
        row(list, "Rahul Menon").findViewById(R.id.student_call).performClick();
        confirm();
        // Without CALL_PHONE the confirm still shows, but no call intent is started.
        assertNull("no call without the permission", nextCall(batch));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Each pair is a student and the number its call intent must dial, read from the intent's
        // tel: data.
        for (String[] s : new String[][]{{"Rahul Menon", "9846000002"}, {"Divya Pillai", "9846000003"}}) {
            row(list, s[0]).findViewById(R.id.student_call).performClick();
            assertEquals("Do you want to call " + s[0] + " ?", confirm());
            assertEquals("tel:" + s[1], String.valueOf(nextCall(batch).getData()));
        }
    }

    private static Intent nextCall(BatchTransferActivity batch) {
        // Drains started activities until one has ACTION_CALL and returns null when none is left;
        // intents it passes over are consumed.
        for (Intent i; (i = shadowOf(batch).getNextStartedActivity()) != null; ) if (Intent.ACTION_CALL.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void refusalsOfTheApiShowItsMessage() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        // Refused forms stay open: a blank name, an instructor typed only in part, and a name
        // already used in different case, whose message repeats the typed case.
        assertEquals("Please enter the batch name", refused(addBatch(dashboard, "Abacus", "", "Lakshmi Rao")));
        assertEquals("Please select the instructor", refused(addBatch(dashboard, "Abacus", "ABA-NEW", "Lakshmi")));
        assertEquals("Batch aba-l1-sat already exists", refused(addBatch(dashboard, "Abacus", "aba-l1-sat", "Lakshmi Rao")));

        BatchTransferActivity batch = openBatch(dashboard, "ABA-L1-SAT");
        // Moving a student into the batch it is already in is refused with the reply's message,
        // and the screen stays open.
        pick(batch.findViewById(R.id.destination_batch_name), "ABA-L1-SAT");
        row(studentRows(batch), "Rahul Menon").findViewById(R.id.checkbox_select_student).performClick();
        batch.findViewById(R.id.button_submit).performClick();
        confirm();
        assertEquals("Rahul Menon is already in ABA-L1-SAT", toastAfter(() -> { }));
        assertFalse(batch.isFinishing());

        batch = openBatch(dashboard, "ABA-L2-SUN");
        // Year 2026 sets 5 January (month 0), which is before Kiran's discontinue date, so the
        // readmit is refused.
        assertEquals("Rejoining date is before the discontinue date 20/03/2026", readmit(studentRows(batch), "Kiran Das", 2026));
    }

    @Test
    public void studentFilterNeedsAPickedName() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        Dialog filter = openFilter(dashboard);
        View submit = filter.findViewById(R.id.filter_submit_batch_filter);
        // A blank name and a typed name not picked from the suggestions get different messages,
        // and the dialog stays open.
        assertEquals("Student Name is empty", toastAfter(submit::performClick));
        ((EditText) filter.findViewById(R.id.student_name_autocomplete_textview_batch_filter)).setText("Divya");
        assertEquals("Select Student Name", toastAfter(submit::performClick));
        assertTrue(filter.isShowing());
    }

    @Test
    public void filterOpensTheStudentPickedFromSuggestionsNarrowedPastFourLetters() {
        DashboardActivity dashboard = startAndLogin();
        openDrawer(dashboard, R.id.batch);
        Dialog filter = openFilter(dashboard);
        AutoCompleteTextView name = filter.findViewById(R.id.student_name_autocomplete_textview_batch_filter);
        name.setText("ra"); // Rahul Menon, Kiran Das, Fathima Rasheed
        // The suggestions adapter is only set once the look-up answers, hence the wait for a
        // non-null adapter.
        assertTrue(waitFor(() -> name.getAdapter() != null && name.getAdapter().getCount() == 3));
        name.setText("Rasheed"); // the keyboard's word: no new look-up, the suggestions narrow to one
        assertTrue(waitFor(() -> name.getAdapter().getCount() == 1));
        pick(name, "Fathima Rasheed");
        filter.findViewById(R.id.filter_submit_batch_filter).performClick();
        BatchTransferActivity batch = follow(dashboard, BatchTransferActivity.class);
        assertEquals("HW-L1-WED", batch.getSupportActionBar().getTitle());
        assertEquals("Fathima Rasheed", texts(studentRows(batch).getChildAt(0)).get(0));
    }

    private static RecyclerView batchRows(DashboardActivity dashboard) {
        // The batch list is inside the dashboard's current fragment, under main_content.
        return loaded(current(dashboard).requireView(), R.id.main_content);
    }

    private static RecyclerView studentRows(BatchTransferActivity batch) {
        return loaded(batch.findViewById(android.R.id.content), R.id.batch_students_list);
    }

    /** The list once the screen's loads are answered (progress bar hidden). */
    private static RecyclerView loaded(View screen, int listId) {
        View progress = screen.findViewById(R.id.progressbar);
        RecyclerView list = screen.findViewById(listId);
        // Both must hold: the progress bar gone and an adapter set on the list.
        assertTrue(waitFor(() -> progress.getVisibility() == View.GONE && list.getAdapter() != null));
        return list;
    }

    private static void search(Menu menu, String text) {
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    private static Menu menu(DashboardActivity dashboard) {
        return ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
    }

    private static AddBatchActivity addBatch(DashboardActivity dashboard, String course, String name, String instructor) {
        // Waits for the batch list to load before tapping the add button on it.
        batchRows(dashboard);
        current(dashboard).requireView().findViewById(R.id.fab).performClick();
        AddBatchActivity form = follow(dashboard, AddBatchActivity.class);
        AutoCompleteTextView ins = form.findViewById(R.id.text_input_instructor_name);
        assertTrue(waitFor(() -> ins.getAdapter() != null));
        Spinner courses = form.findViewById(R.id.spinner_course_name);
        // The matching course is selected; with no match the spinner keeps its default choice.
        for (int i = 0; i < courses.getCount(); i++) if (courses.getItemAtPosition(i).equals(course)) courses.setSelection(i);
        ((EditText) form.findViewById(R.id.text_input_batch_name)).setText(name);
        ins.setText(instructor);
        ((EditText) form.findViewById(R.id.text_input_description)).setText("Friday 4pm");
        // Given the form as closing, the wait ends at a new toast or when the form finishes; the
        // toast text is not used here.
        toastAfter(form.findViewById(R.id.button_add_instructor_submit)::performClick, form);
        // After a success the dashboard is brought back so later steps act on it.
        if (form.isFinishing()) backTo(dashboard);
        return form;
    }

    private static String refused(AddBatchActivity form) {
        assertFalse(form.isFinishing());
        // The latest toast is the refusal the open form showed.
        return ShadowToast.getTextOfLatestToast();
    }

    private static BatchTransferActivity openBatch(DashboardActivity dashboard, String name) {
        // The drawer is opened only when the batch list is not already showing.
        if (!(current(dashboard) instanceof BatchFragment)) openDrawer(dashboard, R.id.batch);
        row(batchRows(dashboard), name).performClick();
        return follow(dashboard, BatchTransferActivity.class);
    }

    /** Taps the positive button of the confirm dialog shown last and returns its title. */
    private static String confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        String title = texts(d.getWindow().getDecorView()).get(0);
        d.findViewById(android.R.id.button1).performClick();
        waitFor(() -> true); // the button's click reaches the listener through the main looper
        return title;
    }

    /** The toast that follows the action (or, given a screen, its closing). */
    private static String toastAfter(Runnable action, Activity... closing) {
        int before = ShadowToast.shownToastCount();
        action.run();
        // Ends at the first toast after the action or, when a screen is given, at its closing,
        // whichever comes first.
        waitFor(() -> ShadowToast.shownToastCount() > before || closing.length > 0 && closing[0].isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row icon, confirm, date (year 0: today's, else 2 April of it), reason, submit: the reply's message. */
    private static String discontinue(RecyclerView list, String student, int year, int reason) {
        row(list, student).findViewById(R.id.student_discontinue).performClick();
        assertEquals("Do you want to Discontinue the student", confirm());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText when = dialog.findViewById(R.id.text_input_discontinue_date);
        assertEquals(TODAY, when.getText().toString());
        // DatePicker months count from 0, so 3 is April and the date sent is 2 April of the given
        // year.
        if (year > 0) pickDate(when, year, 3, 2);
        Spinner reasons = dialog.findViewById(R.id.spinner_discontinue_reason);
        reasons.setSelection(reason);
        // Lets the spinner's selection reach its listener before submit is tapped.
        waitFor(() -> true);
        return toastAfter(() -> dialog.findViewById(R.id.submit_discontinue_student).performClick());
    }

    private static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month, day);
        // Setting the date closes the picker by itself.
        assertFalse(picker.isShowing());
    }

    private static String readmit(RecyclerView list, String student, int year) {
        row(list, student).findViewById(R.id.student_discontinue).performClick();
        assertEquals("Do you want to Admit the student", confirm());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText when = dialog.findViewById(R.id.text_input_rejoin_date);
        assertEquals(TODAY, when.getText().toString());
        // Month 0 and day 5 give 5 January of the given year.
        if (year > 0) pickDate(when, year, 0, 5);
        return toastAfter(() -> dialog.findViewById(R.id.submit_rejoin_student).performClick());
    }

    private static Dialog openFilter(DashboardActivity dashboard) {
        // Runs the filter menu action, whose dialog becomes the latest one shown.
        menu(dashboard).performIdentifierAction(R.id.action_filter, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        return filter;
    }

    private static BatchTransferActivity filter(DashboardActivity dashboard, String typed, String student) {
        Dialog filter = openFilter(dashboard);
        AutoCompleteTextView name = filter.findViewById(R.id.student_name_autocomplete_textview_batch_filter);
        name.setText(typed);
        pick(name, student);
        filter.findViewById(R.id.filter_submit_batch_filter).performClick();
        // A picked name closes the dialog before the batch screen opens.
        assertFalse(filter.isShowing());
        return follow(dashboard, BatchTransferActivity.class);
    }
}
