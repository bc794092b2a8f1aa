package com.bridevia.sipacademy.Enquiry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Activities.EnquiryRegisterDetailsActivity;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.StudentRegistration.RegisterStudentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnquiryJobsTest {

    private static final String NILA = "[Nila Thomas, Abacus, 9900000001, Enquiry, Register]";
    private static final String HARI = "[Hari Krishnan, Handwriting, 9900000002, Enquiry, Register]";
    private static final String MEERA = "[Meera Joseph, Handwriting, 9846000005, Enquiry, Register]"; // seed, March 2026 from the website

    /** Waits for the list's next answer to be shown; returns the rows' texts, one row a line. */
    private static String rows(Fragment list, RecyclerView.Adapter<?> old) {
        RecyclerView rows = list.getView().findViewById(R.id.main_content);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter() != old));
        return texts(rows);
    }

    /** The texts of every row of a list (each row bound as when scrolled to), one row a line. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String texts(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder row = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(row, i);
            out.append(AppHost.texts(row.itemView)).append('\n');
        }
        return out.toString();
    }

    private static RecyclerView.Adapter<?> adapter(Fragment list) {
        return ((RecyclerView) list.getView().findViewById(R.id.main_content)).getAdapter();
    }

    private static View row(Fragment list, int i) {
        RecyclerView rows = list.getView().findViewById(R.id.main_content);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > i));
        return rows.getChildAt(i);
    }

    private static boolean suggests(AutoCompleteTextView field, String text) {
        ListAdapter a = field.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i).equals(text)) return true;
        return false;
    }

    /** Types into a look-up field and waits for the suggestion. */
    private static void pick(AutoCompleteTextView field, String typed, String suggestion) {
        field.setText(typed);
        assertTrue(AppHost.waitFor(() -> suggests(field, suggestion)));
        field.setText(suggestion);
    }

    /** Taps a button of the question shown after {@code before}. */
    private static void answer(Dialog before, int button) {
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity asked for last, not started. */
    private static Intent opened(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The new-enquiry screen from the list's + button, filled in up to the source. */
    private static AddEnquiryActivity fill(DashboardActivity dashboard, Fragment list, String name, String mobile,
                                           int course, int gender, String school, String source) {
        list.getView().findViewById(R.id.fab).performClick();
        AddEnquiryActivity add = AppHost.follow(dashboard, AddEnquiryActivity.class);
        ((EditText) add.findViewById(R.id.text_input_student_first_name)).setText(name);
        ((EditText) add.findViewById(R.id.text_input_mobile_number)).setText(mobile);
        ((Spinner) add.findViewById(R.id.spinner_course_name)).setSelection(course);
        ((Spinner) add.findViewById(R.id.spinner_gender)).setSelection(gender);
        pick(add.findViewById(R.id.text_input_school_name), school, school);
        pick(add.findViewById(R.id.text_input_source_of_enquiry), source, source);
        return add;
    }

    /** Submits the screen and answers the register question. */
    private static void submit(AddEnquiryActivity add, int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.button_add_instructor_submit).performClick();
        answer(before, button);
        assertEquals("New Enquiry added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    /** Logged in, two enquiries of today added; the enquiry list of the drawer shows them. */
    private static Fragment twoEnquiries(DashboardActivity dashboard) {
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        rows(list, null);
        submit(fill(dashboard, list, "Nila Thomas", "9900000001", 0, 1, "St. Mary's School", "Website"), AlertDialog.BUTTON_NEGATIVE);
        submit(fill(dashboard, list, "Hari Krishnan", "9900000002", 1, 0, "Govt. Model School", "Newspaper"), AlertDialog.BUTTON_NEGATIVE);
        list = AppHost.openDrawer(dashboard, R.id.enquiry);
        assertNewest(HARI + "\n" + NILA + "\n", rows(list, null));
        return list;
    }

    /** The list begins with these rows (the newest; other months' rows of the seed may follow). */
    private static void assertNewest(String expected, String rows) {
        assertEquals(expected, rows.substring(0, Math.min(expected.length(), rows.length())));
    }

    @Test
    public void listsTheMonthsEnquiriesFromDrawerHomeCardAndShortcut() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        twoEnquiries(dashboard);
        LocalDate today = LocalDate.now();
        assertEquals("Enquiry - " + today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + today.getYear(),
                dashboard.getSupportActionBar().getTitle().toString());

        View home = AppHost.openDrawer(dashboard, R.id.home).getView();
        RecyclerView shortcuts = home.findViewById(R.id.dashboard_short_menu);
        assertTrue(AppHost.waitFor(() -> shortcuts.getChildCount() > 0));
        for (int i = 0; i < shortcuts.getChildCount(); i++)
            if (AppHost.texts(shortcuts.getChildAt(i)).contains("Enquiry")) shortcuts.getChildAt(i).performClick();
        assertNewest(HARI + "\n" + NILA + "\n", rows(AppHost.current(dashboard), null));

        home = AppHost.openDrawer(dashboard, R.id.home).getView();
        ((Spinner) home.findViewById(R.id.spinner_filter_month)).setSelection(2); // March: the seed's enquiries
        ((Spinner) home.findViewById(R.id.spinner_filter_year)).setSelection(today.getYear() == 2026 ? 0 : 1);
        home.findViewById(R.id.cardview_enquiry).performClick();
        String march = rows(AppHost.current(dashboard), null);
        assertTrue(march, march.contains(MEERA) && march.contains("[Asha Nair, Abacus, 9846000001, Enquiry, Register]")
                && !march.contains("Nila"));
        assertEquals("Enquiry - March 2026", dashboard.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void filtersByNameSchoolSourceMobileAndMonth() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        Dialog filter = filter(dashboard);
        pick(filter.findViewById(R.id.text_input_filter_student_name), "hari", "Hari Krishnan");
        assertEquals(HARI + "\n", submitFilter(list, filter));

        filter(dashboard).findViewById(R.id.cancel).performClick();
        pick(filter.findViewById(R.id.text_input_filter_school_name), "s", "St. Mary's School");
        pick(filter.findViewById(R.id.text_input_filter_source_of_enquiry), "w", "Website");
        assertEquals(NILA + "\n", submitFilter(list, filter));

        filter(dashboard).findViewById(R.id.cancel).performClick();
        ((EditText) filter.findViewById(R.id.text_input_filter_student_mobile_no)).setText("+91 99000 00002");
        assertEquals("9900000002", ((EditText) filter.findViewById(R.id.text_input_filter_student_mobile_no)).getText().toString());
        assertEquals(HARI + "\n", submitFilter(list, filter));

        filter(dashboard).findViewById(R.id.cancel).performClick();
        ((Spinner) filter.findViewById(R.id.spinner_filter_month)).setSelection(2);
        ((Spinner) filter.findViewById(R.id.spinner_filter_year)).setSelection(LocalDate.now().getYear() == 2026 ? 0 : 1);
        pick(filter.findViewById(R.id.text_input_filter_source_of_enquiry), "w", "Website");
        String march = submitFilter(list, filter);
        assertTrue(march, march.contains(MEERA) && !march.contains("Asha Nair") && !march.contains("Nila"));
    }

    /** The list's filter, from the toolbar's filter item. */
    private static Dialog filter(DashboardActivity dashboard) {
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        return filter;
    }

    private static String submitFilter(Fragment list, Dialog filter) {
        RecyclerView.Adapter<?> old = adapter(list);
        filter.findViewById(R.id.submit).performClick();
        return rows(list, old);
    }

    @Test
    public void addsAnEnquiryReferredByAStudentAndGoesOnToRegisterIt() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        rows(list, null);
        AddEnquiryActivity add = fill(dashboard, list, "Tara Das", "9900000003", 1, 1, "Bhavan's Vidya Mandir", "REFERENCE");
        AutoCompleteTextView source = add.findViewById(R.id.text_input_source_of_enquiry);
        assertTrue(AppHost.waitFor(source::isPopupShowing));
        source.setListSelection(0); // the suggestion tapped
        source.performCompletion();
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_source_of_enquiry_referred_by).getVisibility());
        pick(add.findViewById(R.id.text_input_source_of_enquiry_referred_by), "rah", "Rahul Menon"); // registered students only
        submit(add, AlertDialog.BUTTON_POSITIVE);

        JsonObject saved = AppHost.api().store().find("students", "studentFullName", "Tara Das");
        assertEquals(0, saved.get("studentStatus").getAsInt());
        assertEquals(2, saved.get("referenceId").getAsInt());
        assertEquals("REFERENCE", saved.get("advMediaName").getAsString());
        Intent register = opened(add, RegisterStudentActivity.class);
        assertEquals(saved.get("studentId").getAsInt(), register.getIntExtra("studentId", 0));
        assertEquals("Tara Das|9900000003|Handwriting|Bhavan's Vidya Mandir|REFERENCE|Female",
                String.join("|", register.getStringExtra("StudentName"), register.getStringExtra("MobileNumber"),
                        register.getStringExtra("CourseName"), register.getStringExtra("SchoolName"),
                        register.getStringExtra("SourceOfEnquiry"), register.getStringExtra("gender")));
        assertEquals("[Tara Das, Handwriting, 9900000003, Enquiry, Register]\n",
                rows(AppHost.openDrawer(dashboard, R.id.enquiry), null));
    }

    @Test
    public void addRefusesAMissingNameOrASourceNotLookedUp() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.enquiry);
        rows(list, null);
        int students = AppHost.api().store().table("students").size();
        AddEnquiryActivity add = fill(dashboard, list, "", "9900000004", 0, 0, "St. Mary's School", "Website");
        add.findViewById(R.id.button_add_instructor_submit).performClick();
        assertEquals("Invalid Student Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.text_input_student_first_name)).setText("Ravi");
        ((EditText) add.findViewById(R.id.text_input_source_of_enquiry)).setText("Radio");
        AppHost.waitFor(() -> !suggests(add.findViewById(R.id.text_input_source_of_enquiry), "Website"));
        add.findViewById(R.id.button_add_instructor_submit).performClick();
        assertEquals("Invalid Source of Enquiry", ShadowToast.getTextOfLatestToast());
        assertEquals(students, AppHost.api().store().table("students").size());
    }

    @Test
    public void showsAnEnquirysDetailsAndItsFollowUpHistory() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        EnquiryRegisterDetailsActivity hari = details(dashboard, list, 0);
        assertEquals("Hari Krishnan", hari.getSupportActionBar().getTitle().toString());
        String shown = AppHost.texts(hari.findViewById(android.R.id.content)).toString();
        assertTrue(shown, shown.contains("Handwriting") && shown.contains("Govt. Model School") && shown.contains("Male")
                && shown.contains("9900000002"));
        assertEquals(View.VISIBLE, hari.findViewById(R.id.enq_details_register).getVisibility());
        assertEquals(0, ((RecyclerView) hari.findViewById(R.id.follow_up_list)).getAdapter().getItemCount());

        EnquiryRegisterDetailsActivity nila = details(dashboard, list, 1);
        shown = AppHost.texts(nila.findViewById(android.R.id.content)).toString();
        assertTrue(shown, shown.contains("Abacus") && shown.contains("St. Mary's School") && shown.contains("Female"));
    }

    /** A row tapped: the details screen, its follow-up history loaded. */
    private static EnquiryRegisterDetailsActivity details(DashboardActivity dashboard, Fragment list, int i) {
        row(list, i).performClick();
        EnquiryRegisterDetailsActivity details = AppHost.follow(dashboard, EnquiryRegisterDetailsActivity.class);
        RecyclerView history = details.findViewById(R.id.follow_up_list);
        assertTrue(AppHost.waitFor(() -> history.getAdapter() != null));
        return details;
    }

    @Test
    public void recordsFollowUpsThatTheHistoryThenLists() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        EnquiryRegisterDetailsActivity nila = details(dashboard, twoEnquiries(dashboard), 1);
        followUp(nila, "Phone Call", "Interested", 0, "Asked about fees");
        followUp(nila, "Centre Visit", "Attended a demo class", 1, "Came for a demo");
        RecyclerView history = nila.findViewById(R.id.follow_up_list);
        String date = "Follow Date: " + new com.bridevia.sipacademy.HelperClasses.ConvertDateToString()
                .convertDateFormatToString(new java.util.Date());
        assertEquals("[Follow Up : Centre Visit, Follow Up Type : Attended a demo class, " + date
                + ", Follow Up Remarks : Came for a demo]\n[Follow Up : Phone Call, Follow Up Type : Interested, " + date
                + ", Follow Up Remarks : Asked about fees]\n", texts(history));
        assertEquals("Y", AppHost.api().store().find("followups", "remarks", "Asked about fees").get("status").getAsString());
    }

    /** Fills the add-follow-up dialog (kind, type, Yes or No) and waits for the history to list one more. */
    private static void followUp(EnquiryRegisterDetailsActivity details, String kind, String type, int status, String remarks) {
        RecyclerView history = details.findViewById(R.id.follow_up_list);
        int before = history.getAdapter().getItemCount();
        details.findViewById(R.id.add_follow_up_details).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner kinds = d.findViewById(R.id.follow_up_spinner), types = d.findViewById(R.id.follow_up_type_spinner);
        assertTrue(AppHost.waitFor(() -> kinds.getAdapter() != null));
        kinds.setSelection(position(kinds, kind));
        assertTrue(AppHost.waitFor(() -> position(types, type) >= 0));
        types.setSelection(position(types, type));
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) ((RadioGroup) d.findViewById(R.id.follow_up_status)).getChildAt(status)).setChecked(true);
        ((EditText) d.findViewById(R.id.remarks)).setText(remarks);
        d.findViewById(R.id.follow_up_submit).performClick();
        assertTrue(AppHost.waitFor(() -> history.getAdapter().getItemCount() == before + 1));
    }

    private static int position(Spinner spinner, String item) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).equals(item)) return i;
        return -1;
    }

    @Test
    public void turnsAnEnquiryIntoARegistrationUnlessAlreadyRegistered() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        Dialog before = ShadowDialog.getLatestDialog();
        row(list, 1).findViewById(R.id.button_register_student_submit).performClick();
        answer(before, AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        Intent register = opened(dashboard, RegisterStudentActivity.class);
        JsonObject nila = AppHost.api().store().find("students", "studentFullName", "Nila Thomas");
        assertEquals(nila.get("studentId").getAsInt(), register.getIntExtra("studentId", 0));
        assertEquals("Nila Thomas|9900000001|Abacus|St. Mary's School|Website|F",
                String.join("|", register.getStringExtra("StudentName"), register.getStringExtra("MobileNumber"),
                        register.getStringExtra("CourseName"), register.getStringExtra("SchoolName"),
                        register.getStringExtra("SourceOfEnquiry"), register.getStringExtra("gender")));

        // meanwhile Hari is registered elsewhere; the list still offers it, the check refuses
        AppHost.api().store().find("students", "studentFullName", "Hari Krishnan").addProperty("studentStatus", 1);
        before = ShadowDialog.getLatestDialog();
        row(list, 0).findViewById(R.id.button_register_student_submit).performClick();
        answer(before, AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> "Student already registered".equals(ShadowToast.getTextOfLatestToast())));

        EnquiryRegisterDetailsActivity details = details(dashboard, list, 1);
        before = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.enq_details_register).performClick();
        answer(before, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Nila Thomas", opened(details, RegisterStudentActivity.class).getStringExtra("StudentName"));
    }

    @Test
    public void callsTheStudentFromTheListAndFromTheDetails() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = twoEnquiries(dashboard);
        Dialog before = ShadowDialog.getLatestDialog();
        row(list, 1).findViewById(R.id.student_call).performClick();
        answer(before, AlertDialog.BUTTON_POSITIVE);
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:9900000001", call.getAction() + " " + call.getData());

        EnquiryRegisterDetailsActivity details = details(dashboard, list, 0);
        before = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.fab_call_enquiry_details).performClick();
        answer(before, AlertDialog.BUTTON_POSITIVE);
        call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:9900000002", call.getAction() + " " + call.getData());
    }
}
