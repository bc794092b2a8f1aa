/*
 * Drives the enquiry screens under Robolectric from a logged-in dashboard: month lists, filters,
 * adding an enquiry, its details and follow-ups, and the register and call actions. The helpers
 * find views in activities, dialogs or views alike. They read every row of a list by binding each
 * adapter position, and they wait for adapter replacements so that a reload is seen rather than
 * the list already showing. Most tests begin from twoEnquiries, which adds two enquiries through
 * the add screen and returns the reopened list, newest first. Screens that are only asked for are
 * checked through the intents recorded on the activity's shadow.
 */
package com.bridevia.sipacademy.Enquiry;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Activities.EnquiryRegisterDetailsActivity;
import com.bridevia.sipacademy.HelperClasses.ConvertDateToString;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnquiryJobsTest {

    /**
     * Each constant is one row's texts as texts() prints them, with a trailing newline. The last
     * one has no newline because it is only matched with contains.
     */
    private static final String NILA = "[Nila Thomas, Abacus, 9900000001, Enquiry, Register]\n";
    private static final String HARI = "[Hari Krishnan, Handwriting, 9900000002, Enquiry, Register]\n";
    private static final String MEERA = "[Meera Joseph, Handwriting, 9846000005, Enquiry, Register]"; // seed: March 2026, website
    /**
     * Position of the seed's year in the year spinners, which list this year and then last year.
     * It is 0 while the clock is in that year and 1 afterwards, so the seed's month stays
     * reachable.
     */
    private static final int YEAR_2026 = LocalDate.now().getYear() == 2026 ? 0 : 1; // year spinners: this year, last year

    /**
     * Dispatches on the container because Activity, Dialog and View each declare their own
     * findViewById; anything else is cast to View and throws. The result is cast, unchecked, to
     * whatever type the caller assigns.
     */
    private static <T extends View> T find(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static void type(Object in, int id, String text) {
        ((EditText) find(in, id)).setText(text);
    }

    /** Waits for the list's next answer; the texts of all its rows, one row a line. */
    private static String rows(Fragment list, RecyclerView.Adapter<?> old) {
        RecyclerView rows = find(list.getView(), R.id.main_content);
        // A null old accepts the first adapter that is set. A non-null one waits for a different
        // adapter, which is how a reload after a filter is told apart from the list still showing.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter() != old));
        return texts(rows);
    }

    /** Every row of a list as it shows when scrolled to. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String texts(RecyclerView list) {
        // Creates and binds a fresh view holder for every adapter position instead of reading
        // laid-out children, so rows beyond the screen are included. An empty adapter yields "".
        RecyclerView.Adapter a = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder row = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(row, i);
            out.append(AppHost.texts(row.itemView)).append('\n');
        }
        return out.toString();
    }

    private static View row(Fragment list, int i) {
        RecyclerView rows = find(list.getView(), R.id.main_content);
        // Waits for at least i + 1 laid-out children and returns the one at index i, counted from
        // the top.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > i));
        return rows.getChildAt(i);
    }

    /** The list begins with these rows (the newest; the seed's may follow). */
    private static void assertNewest(String expected, String rows) {
        // Compares only the leading part of the text. When the list text is shorter, all of it is
        // compared, so the assertion fails showing both strings instead of throwing from
        // substring. HARI + NILA, for example, checks the two newest rows and ignores the seed
        // rows after them.
        assertEquals(expected, rows.substring(0, Math.min(expected.length(), rows.length())));
    }

    /** Types into a look-up field, waits for the suggestion and takes it. */
    private static void pick(AutoCompleteTextView field, String typed, String suggestion) {
        field.setText(typed);
        // The typed text starts the look-up. Once the adapter offers the exact suggestion, setText
        // puts that suggestion in the field.
        assertTrue(AppHost.waitFor(() -> position(field.getAdapter(), suggestion) >= 0));
        field.setText(suggestion);
    }

    private static int position(android.widget.Adapter a, String item) {
        // Gives the first position whose item equals the text, or -1, including while the adapter
        // is still null.
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i).equals(item)) return i;
        return -1;
    }

    /** Taps the view, then a button of the question that follows. */
    private static void answer(View tapped, int button) {
        // The latest dialog is captured before the tap so that the wait is for a new question, not
        // one left from an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        tapped.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs whatever the button posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity asked for last (not started). */
    private static Intent opened(Activity from) {
        // Waits until the activity has asked for a screen, then takes that intent off the shadow's
        // queue, so a second call sees the next request.
        assertTrue(AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /** The registration screen asked for, with the values it reads. */
    private static String registration(Activity from) {
        Intent i = opened(from);
        assertEquals(RegisterStudentActivity.class.getName(), i.getComponent().getClassName());
        // Joins the extras in a fixed order with "|"; a missing id reads 0 and a missing string
        // reads "null".
        return String.join("|", String.valueOf(i.getIntExtra("studentId", 0)), i.getStringExtra("StudentName"),
                i.getStringExtra("MobileNumber"), i.getStringExtra("CourseName"), i.getStringExtra("SchoolName"),
                i.getStringExtra("SourceOfEnquiry"), i.getStringExtra("gender"));
    }

    private static String id(String name) {
        // Reads the student's id from the stub store by full name, as text, so it can be compared
        // with registration().
        return AppHost.api().store().find("students", "studentFullName", name).get("studentId").getAsString();
    }

    /** The new-enquiry screen from the list's + button, filled in (course and gender by position). */
    private static AddEnquiryActivity fill(DashboardActivity dashboard, Fragment list, String name, String mobile,
                                           int course, int gender, String school, String source) {
        find(list.getView(), R.id.fab).performClick();
        AddEnquiryActivity add = AppHost.follow(dashboard, AddEnquiryActivity.class);
        type(add, R.id.text_input_student_first_name, name);
        type(add, R.id.text_input_mobile_number, mobile);
        ((Spinner) find(add, R.id.spinner_course_name)).setSelection(course);
        ((Spinner) find(add, R.id.spinner_gender)).setSelection(gender);
        // School and source are typed in full and then taken from the suggestions, so each must
        // already be offered by its look-up.
        pick(find(add, R.id.text_input_school_name), school, school);
        pick(find(add, R.id.text_input_source_of_enquiry), source, source);
        return add;
    }

    /** Submits the new enquiry and answers whether to register the student. */
    private static void submit(AddEnquiryActivity add, int button) {
        // Tapping submit brings the register question. The toast and finishing are checked only
        // after the answer, so an enquiry the screen refuses fails here.
        answer(find(add, R.id.button_add_instructor_submit), button);
        assertEquals("New Enquiry added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    /** Two enquiries of today added; the drawer's enquiry list shows them. */
    private static Fragment twoEnquiries(DashboardActivity dashboard) {
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        // The list is loaded once so that the + button exists before fill taps it.
        rows(list, null);
        // Negative answers decline registration, so both entries stay enquiries.
        submit(fill(dashboard, list, "Nila Thomas", "9900000001", 0, 1, "St. Mary's School", "Website"), AlertDialog.BUTTON_NEGATIVE);
        submit(fill(dashboard, list, "Hari Krishnan", "9900000002", 1, 0, "Govt. Model School", "Newspaper"), AlertDialog.BUTTON_NEGATIVE);
        // The drawer is opened again so that the list is fetched afresh and shows both new rows,
        // the later one first.
        list = AppHost.openDrawer(dashboard, R.id.enquiry);
        assertNewest(HARI + NILA, rows(list, null));
        return list;
    }

    @Test
    public void listsTheMonthsEnquiriesFromDrawerShortcutAndHomeCard() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        twoEnquiries(dashboard);
        LocalDate today = LocalDate.now();
        // The dashboard title names the current month in English, followed by the year.
        assertEquals("Enquiry - " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + today.getYear(),
                dashboard.getSupportActionBar().getTitle().toString());

        RecyclerView shortcuts = find(AppHost.openDrawer(dashboard, R.id.home).getView(), R.id.dashboard_short_menu);
        assertTrue(AppHost.waitFor(() -> shortcuts.getChildCount() > 0));
        for (int i = 0; i < shortcuts.getChildCount(); i++)
            if (AppHost.texts(shortcuts.getChildAt(i)).contains("Enquiry")) shortcuts.getChildAt(i).performClick();
        assertNewest(HARI + NILA, rows(AppHost.current(dashboard), null));

        View home = AppHost.openDrawer(dashboard, R.id.home).getView();
        ((Spinner) find(home, R.id.spinner_filter_month)).setSelection(2);
        ((Spinner) find(home, R.id.spinner_filter_year)).setSelection(YEAR_2026);
        find(home, R.id.cardview_enquiry).performClick();
        String march = rows(AppHost.current(dashboard), null);
        assertTrue(march, march.contains(MEERA) && march.contains("[Asha Nair, Abacus, 9846000001, Enquiry, Register]"));
    }

    @Test
    public void filtersByNameSchoolSourceMobileAndMonth() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        Dialog filter = filter(dashboard);
        pick(find(filter, R.id.text_input_filter_student_name), "hari", "Hari Krishnan");
        // The name picked from the suggestions narrows the list to that one enquiry.
        assertEquals(HARI, submitFilter(list, filter));

        find(filter(dashboard), R.id.cancel).performClick(); // clear
        // School and source together narrow the list to the one enquiry that matches both.
        pick(find(filter, R.id.text_input_filter_school_name), "s", "St. Mary's School");
        pick(find(filter, R.id.text_input_filter_source_of_enquiry), "w", "Website");
        assertEquals(NILA, submitFilter(list, filter));

        find(filter(dashboard), R.id.cancel).performClick();
        // The mobile filter is given the number with a +91 prefix and spaces and still matches the
        // stored ten-digit number.
        type(filter, R.id.text_input_filter_student_mobile_no, "+91 99000 00002");
        assertEquals(HARI, submitFilter(list, filter));

        find(filter(dashboard), R.id.cancel).performClick();
        ((Spinner) find(filter, R.id.spinner_filter_month)).setSelection(2);
        ((Spinner) find(filter, R.id.spinner_filter_year)).setSelection(YEAR_2026);
        pick(find(filter, R.id.text_input_filter_source_of_enquiry), "w", "Website");
        // The month and year with a source keep the seed enquiry from that source and drop another
        // enquiry of the same month.
        String march = submitFilter(list, filter);
        assertTrue(march, march.contains(MEERA) && !march.contains("Asha Nair"));
    }

    @Test
    public void quickFilterListsItsPeriodRatherThanTheSpinnersMonth() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        Dialog filter = filter(dashboard);
        ((Spinner) find(filter, R.id.spinner_filter_month)).setSelection(LocalDate.now().getMonthValue() % 12); // another month of this year
        ((RadioButton) find(filter, R.id.week_filter_option)).performClick();
        assertNewest(HARI + NILA, submitFilter(list, filter));
    }

    /** The list's filter, from the toolbar's filter item. */
    private static Dialog filter(DashboardActivity dashboard) {
        ((Toolbar) find(dashboard, R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // The dialog opened from the toolbar item must be showing before it is returned.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String submitFilter(Fragment list, Dialog filter) {
        // The adapter is captured before submitting so that rows() waits for the one the filter
        // sets.
        RecyclerView.Adapter<?> old = ((RecyclerView) find(list.getView(), R.id.main_content)).getAdapter();
        find(filter, R.id.submit).performClick();
        return rows(list, old);
    }

    @Test
    public void addsAnEnquiryReferredByAStudentAndGoesOnToRegisterIt() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        rows(list, null);
        AddEnquiryActivity add = fill(dashboard, list, "Tara Das", "9900000003", 1, 1, "Bhavan's Vidya Mandir", "REFERENCE");
        AutoCompleteTextView source = find(add, R.id.text_input_source_of_enquiry);
        // Typing the source in full shows the suggestion popup. Selecting its first entry and
        // completing runs the item-selected path, which is what reveals the referred-by field.
        assertTrue(AppHost.waitFor(source::isPopupShowing));
        source.setListSelection(0); // the suggestion tapped
        source.performCompletion();
        assertEquals(View.VISIBLE, find(add, R.id.layout_source_of_enquiry_referred_by).getVisibility());
        // The referred-by look-up suggests registered students.
        pick(find(add, R.id.text_input_source_of_enquiry_referred_by), "rah", "Rahul Menon"); // registered students
        submit(add, AlertDialog.BUTTON_POSITIVE);
        // The stored referenceId is the referring student's id, and the positive answer asks for
        // registration with the new student's values, course and gender written out in full.
        assertEquals("2", AppHost.api().store().find("students", "studentFullName", "Tara Das").get("referenceId").getAsString());
        assertEquals(id("Tara Das") + "|Tara Das|9900000003|Handwriting|Bhavan's Vidya Mandir|REFERENCE|Female", registration(add));
        assertNewest("[Tara Das, Handwriting, 9900000003, Enquiry, Register]\n", rows(AppHost.openDrawer(dashboard, R.id.enquiry), null));
    }

    @Test
    public void addRefusesAMissingName() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        rows(list, null);
        // The table size is taken first so the check can show that the refused attempt added no
        // student.
        int students = AppHost.api().store().table("students").size();
        AddEnquiryActivity add = fill(dashboard, list, "", "9900000004", 0, 0, "St. Mary's School", "Website");
        find(add, R.id.button_add_instructor_submit).performClick();
        assertEquals("Invalid Student Name", ShadowToast.getTextOfLatestToast());
        assertEquals(students, AppHost.api().store().table("students").size());
    }

    /** A row tapped: the details screen, its follow-up history loaded. */
    private static EnquiryRegisterDetailsActivity details(DashboardActivity dashboard, Fragment list, int i) {
        row(list, i).performClick();
        EnquiryRegisterDetailsActivity details = AppHost.follow(dashboard, EnquiryRegisterDetailsActivity.class);
        // The details screen counts as loaded once the follow-up history has an adapter, even an
        // empty one.
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) find(details, R.id.follow_up_list)).getAdapter() != null));
        return details;
    }

    @Test
    public void showsAnEnquirysDetailsAndItsFollowUpHistory() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        EnquiryRegisterDetailsActivity hari = details(dashboard, list, 0);
        assertEquals("Hari Krishnan", hari.getSupportActionBar().getTitle().toString());
        // AppHost.texts gathers the screen's texts into one list, so a pair such as "Handwriting,
        // Batch" checks that the value sits right before the next label.
        String shown = AppHost.texts(find(hari, android.R.id.content)).toString();
        assertTrue(shown, shown.contains("Handwriting, Batch") && shown.contains("Govt. Model School, Date of birth")
                && shown.contains("Male, Mobile, 9900000002") && shown.contains("Register"));
        // A new enquiry has no follow-ups, so the history reads "".
        assertEquals("", texts(find(hari, R.id.follow_up_list)));

        shown = AppHost.texts(find(details(dashboard, list, 1), android.R.id.content)).toString();
        assertTrue(shown, shown.contains("Abacus, Batch") && shown.contains("Female, Mobile, 9900000001"));
    }

    @Test
    public void recordsFollowUpsThatTheHistoryThenLists() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        EnquiryRegisterDetailsActivity nila = details(dashboard, twoEnquiries(dashboard), 1);
        // Status 0 checks the first radio button and 1 the second.
        followUp(nila, "Phone Call", "Interested", 0, "Asked about fees");
        followUp(nila, "Centre Visit", "Attended a demo class", 1, "Came for a demo");
        // Both follow-ups carry today's date as ConvertDateToString formats it, and the history
        // lists the newer one first.
        String date = ", Follow Date: " + new ConvertDateToString().convertDateFormatToString(new Date());
        assertEquals("[Follow Up : Centre Visit, Follow Up Type : Attended a demo class" + date
                + ", Follow Up Remarks : Came for a demo]\n[Follow Up : Phone Call, Follow Up Type : Interested" + date
                + ", Follow Up Remarks : Asked about fees]\n", texts(find(nila, R.id.follow_up_list)));
    }

    /** The add-follow-up dialog filled in (kind, type, Yes or No) and sent; the history lists one more. */
    private static void followUp(EnquiryRegisterDetailsActivity details, String kind, String type, int status, String remarks) {
        RecyclerView history = find(details, R.id.follow_up_list);
        // The row count before adding gives the count the final wait looks for.
        int before = history.getAdapter().getItemCount();
        find(details, R.id.add_follow_up_details).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner kinds = find(d, R.id.follow_up_spinner), types = find(d, R.id.follow_up_type_spinner);
        assertTrue(AppHost.settle()); // the types of the first kind, that showing the dialog loads
        kinds.setSelection(position(kinds.getAdapter(), kind));
        assertTrue(AppHost.settle()); // those of the kind picked
        types.setSelection(position(types.getAdapter(), type));
        // Idling lets the types spinner's selection handler run before the status is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) ((RadioGroup) find(d, R.id.follow_up_status)).getChildAt(status)).setChecked(true);
        type(d, R.id.remarks, remarks);
        // The kinds adapter is kept so that the wait below can see it replaced when submit reloads
        // the dialog.
        android.widget.SpinnerAdapter shown = kinds.getAdapter();
        find(d, R.id.follow_up_submit).performClick();
        // the history reloads, then the kinds of follow-up
        assertTrue(AppHost.waitFor(() -> history.getAdapter().getItemCount() == before + 1 && kinds.getAdapter() != shown));
    }

    @Test
    public void turnsAnEnquiryIntoARegistrationUnlessAlreadyRegistered() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        // Values sent from the list carry gender as "F", where the add screen sends the full word.
        String nila = id("Nila Thomas") + "|Nila Thomas|9900000001|Abacus|St. Mary's School|Website|F";
        answer(find(row(list, 1), R.id.button_register_student_submit), AlertDialog.BUTTON_POSITIVE);
        assertEquals(nila, registration(dashboard));

        // meanwhile Hari is registered elsewhere: the list still offers it, the check refuses
        AppHost.api().store().find("students", "studentFullName", "Hari Krishnan").addProperty("studentStatus", 1);
        answer(find(row(list, 0), R.id.button_register_student_submit), AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> "Student already registered".equals(ShadowToast.getTextOfLatestToast())));

        EnquiryRegisterDetailsActivity details = details(dashboard, list, 1);
        // The details screen's register button asks the same question and sends the same values as
        // the list row.
        answer(find(details, R.id.enq_details_register), AlertDialog.BUTTON_POSITIVE);
        assertEquals(nila, registration(details));
    }

    @Test
    public void callsTheStudentFromTheListAndFromTheDetails() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // The permission is granted before any tap, so each confirmed call is recorded as an
        // ACTION_CALL intent with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment list = twoEnquiries(dashboard);
        // Row 1 is the older of the two enquiries and row 0 the newer, because the list shows the
        // latest first.
        answer(find(row(list, 1), R.id.student_call), AlertDialog.BUTTON_POSITIVE);
        Intent call = opened(dashboard);
        assertEquals(Intent.ACTION_CALL + " tel:9900000001", call.getAction() + " " + call.getData());

        EnquiryRegisterDetailsActivity details = details(dashboard, list, 0);
        answer(find(details, R.id.fab_call_enquiry_details), AlertDialog.BUTTON_POSITIVE);
        call = opened(details);
        assertEquals(Intent.ACTION_CALL + " tel:9900000002", call.getAction() + " " + call.getData());
    }
}
