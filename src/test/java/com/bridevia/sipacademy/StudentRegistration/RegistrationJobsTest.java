/*
 * Robolectric tests of student registration and the lists around it: registering directly or from
 * an enquiry, the invoice screen that opens afterwards, the registered and dropout lists with
 * their filter, the dashboard counters, adding schools, follow-ups, the call icon and the form's
 * validation messages. Most tests open the form with openForm(), complete it with fill() and send
 * it with submit(), which waits for the form to finish and returns the intent it started. rows()
 * waits until a list's progress bar is gone and every adapter item has a laid-out row, so its
 * results are read only after the list has answered. The lookup helpers wait for the API's
 * suggestions before a test moves on.
 */
package com.bridevia.sipacademy.StudentRegistration;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Activities.EnquiryRegisterDetailsActivity;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.Enquiry.AddEnquiryActivity;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate.InvoiceGenerateActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    @Test
    public void directRegistrationsOpenTheInvoiceAndShowInTheMonthsListHomeAndBatches() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        TextView count = dashboard.findViewById(R.id.text_view_registration_nos);
        assertTrue(AppHost.waitFor(() -> count.length() > 0));
        int before = Integer.parseInt(count.getText().toString());
        for (String[] s : new String[][]{{"Anil Kumar", "9000000011", "ABA-L1-SAT", "Level 1"}, {"Bina Paul", "9000000012", "ABA-L2-SUN", "Level 2"}}) {
            RegisterStudentActivity form = openForm(dashboard);
            fill(form, s[1], s[0], "Newspaper", "Govt. Model School", s[2]);
            ((Spinner) form.findViewById(R.id.spinner_level_name)).setSelection(s[3].equals("Level 1") ? 0 : 1);
            Intent invoice = submit(form);
            // The stored student is found by the mobile number just entered, giving the ids to
            // compare with the reply.
            JsonObject row = AppHost.api().store().find("students", "studentMobileNo", s[1]);
            RegisterResponseModel.ResponseData reply = ((RegisterResponseModel) invoice.getSerializableExtra("registerResponseModel")).getResponseData();
            // Course id 1 is the Abacus course named on the invoice intent.
            assertEquals(List.of(row.get("studentId").getAsInt(), 1, row.get("levelId").getAsInt()), List.of(reply.getStudentId(), reply.getCourseId(), reply.getLevelId()));
            // The invoice intent carries the student, course and level names and the "className"
            // of the screen that opened it.
            assertEquals(List.of(InvoiceGenerateActivity.class.getName(), s[0], "Abacus", s[3], "RegisterStudentActivity"), List.of(invoice.getComponent().getClassName(),
                    invoice.getStringExtra("Student Name"), invoice.getStringExtra("Course Name"), invoice.getStringExtra("levelName"), invoice.getStringExtra("className")));
        }
        // The newer registration, Bina Paul, is listed first.
        List<List<String>> both = List.of(List.of("Bina Paul", "Abacus", "9000000012"), List.of("Anil Kumar", "Abacus", "9000000011"));
        assertEquals(both, rows(AppHost.openDrawer(dashboard, R.id.registration)));
        AppHost.openDrawer(dashboard, R.id.home);
        TextView home = dashboard.findViewById(R.id.text_view_registration_nos);
        assertTrue(AppHost.waitFor(() -> String.valueOf(before + 2).contentEquals(home.getText())));
        // The registration card and the second of the four home shortcuts both open the same list.
        dashboard.findViewById(R.id.cardview_registration).performClick();
        assertEquals(both, rows(AppHost.current(dashboard)));
        AppHost.openDrawer(dashboard, R.id.home);
        RecyclerView shortcuts = dashboard.findViewById(R.id.dashboard_short_menu);
        assertTrue(AppHost.waitFor(() -> shortcuts.getChildCount() == 4));
        shortcuts.getChildAt(1).performClick();
        assertEquals(both, rows(AppHost.current(dashboard)));
        // each batch counts its new student (seed: 2 and 1 admitted)
        AppHost.openDrawer(dashboard, R.id.home);
        dashboard.findViewById(R.id.layout_active_students).performClick();
        RecyclerView batches = AppHost.current(dashboard).requireView().findViewById(R.id.main_content);
        assertTrue(AppHost.waitFor(() -> batches.getChildCount() == 3));
        // ABA-L1-SAT had 2 admitted and gains Anil, 2 + 1 = 3; ABA-L2-SUN had 1 and gains Bina, 1
        // + 1 = 2.
        assertEquals(List.of("ABA-L1-SAT", "Abacus", "Lakshmi Rao", "3 Active Students"), AppHost.texts(batches.getChildAt(0)));
        assertEquals(List.of("ABA-L2-SUN", "Abacus", "Thomas Mathew", "2 Active Students"), AppHost.texts(batches.getChildAt(1)));
    }

    @Test
    public void dropoutCardListsTheDropoutsOfTheChosenMonth() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // Month index 8 is September, since chooseMonth takes 0-based months.
        chooseMonth(dashboard.findViewById(R.id.spinner_filter_month), dashboard.findViewById(R.id.spinner_filter_year), 8);
        TextView dropouts = dashboard.findViewById(R.id.dropout_nos);
        assertTrue(AppHost.waitFor(() -> "2".contentEquals(dropouts.getText())));
        dashboard.findViewById(R.id.cardview_dropout).performClick();
        Fragment list = AppHost.current(dashboard);
        assertEquals(List.of(List.of("Fathima Rasheed", "Handwriting", "9847000702"), List.of("Nikhil Iyer", "Handwriting", "9847000701")), rows(list));
        assertEquals("Dropouts", dashboard.getSupportActionBar().getTitle());
        // The dropouts list hides the add button and leaves the toolbar menu empty, so it cannot
        // be filtered or added to.
        assertEquals(View.GONE, list.requireView().findViewById(R.id.fab).getVisibility());
        assertEquals(0, menu(dashboard).size());
    }

    @Test
    public void filterRegisteredStudentsByMonthSchoolAndName() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.registration);
        filterJune2026(dashboard, "Govt. Model School", "");
        assertEquals(List.of(List.of("Fathima Rasheed", "Handwriting", "9847000702")), rows(list));
        assertEquals("Registered - June 2026", dashboard.getSupportActionBar().getTitle());
        filterJune2026(dashboard, "", "Nikhil");
        assertEquals(List.of(List.of("Nikhil Iyer", "Handwriting", "9847000701")), rows(list));
    }

    @Test
    public void registerAnEnquiryAsATransferReferredByAStudent() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.enquiry).requireView().findViewById(R.id.fab).performClick();
        AddEnquiryActivity enquiry = AppHost.follow(dashboard, AddEnquiryActivity.class);
        ((TextView) enquiry.findViewById(R.id.text_input_mobile_number)).setText("9000000021");
        ((TextView) enquiry.findViewById(R.id.text_input_student_first_name)).setText("Chitra Das");
        ((Spinner) enquiry.findViewById(R.id.spinner_gender)).setSelection(1);
        ((Spinner) enquiry.findViewById(R.id.spinner_course_name)).setSelection(1);
        lookup(enquiry.findViewById(R.id.text_input_source_of_enquiry), "Website");
        lookup(enquiry.findViewById(R.id.text_input_school_name), "Bhavan's Vidya Mandir");
        enquiry.findViewById(R.id.button_add_instructor_submit).performClick();
        // Saving the enquiry asks in an alert dialog, and its positive button leads to the
        // registration form.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegisterStudentActivity form = AppHost.follow(enquiry, RegisterStudentActivity.class);
        int enquiryId = AppHost.api().store().find("students", "studentMobileNo", "9000000021").get("studentId").getAsInt();
        Spinner level = form.findViewById(R.id.spinner_level_name);
        assertTrue(AppHost.waitFor(() -> "Level 1".equals(level.getSelectedItem())));
        // Name, gender (position 1) and course (position 1) carry over from the enquiry into the
        // form.
        assertEquals(List.of("Chitra Das", "Female", "Handwriting"), List.of(text(form, R.id.text_input_student_first_name),
                ((Spinner) form.findViewById(R.id.spinner_gender)).getSelectedItem(), ((Spinner) form.findViewById(R.id.spinner_course_name)).getSelectedItem()));
        // The level choice opened the admission/transfer dialog, which is answered here as a
        // transfer.
        transfer("ADM-2026-0042");
        AutoCompleteTextView source = form.findViewById(R.id.text_input_source_of_enquiry);
        lookup(source, "REFERENCE");
        source.getOnItemClickListener().onItemClick(null, null, 0, 0); // the suggestion picked
        lookup(form.findViewById(R.id.text_input_source_of_enquiry_referred_by), "Rahul Menon");
        fill(form, "9000000021", "Chitra Das", "REFERENCE", "Bhavan's Vidya Mandir", "HW-L1-WED");
        RegisterResponseModel reply = (RegisterResponseModel) submit(form).getSerializableExtra("registerResponseModel");
        assertEquals(enquiryId, (int) reply.getResponseData().getStudentId());
        JsonObject row = AppHost.api().store().find("students", "studentId", enquiryId);
        // Each "key=value" is split at '=' and rebuilt from the stored row, so a failure names the
        // key together with both values.
        for (String kv : new String[]{"studentStatus=1", "batchName=HW-L1-WED", "studentNewAdmission=N", "transferAdmissionNo=ADM-2026-0042", "referenceId=2"})
            assertEquals(kv, kv.split("=")[0] + "=" + row.get(kv.split("=")[0]).getAsString());
        // Only the newly registered enquiry appears in the list shown.
        assertEquals(List.of(List.of("Chitra Das", "Handwriting", "9000000021")), rows(AppHost.openDrawer(dashboard, R.id.registration)));
    }

    @Test
    public void addedSchoolsAreFoundByTheSchoolLookup() {
        RegisterStudentActivity form = openForm(AppHost.startAndLogin());
        AutoCompleteTextView school = form.findViewById(R.id.text_input_school_name);
        for (String name : new String[]{"GREEN VALLEY SCHOOL", "HILL VIEW ACADEMY"}) {
            // Names are typed in lower case but stored and announced in upper case.
            addSchool(form, name.toLowerCase());
            assertEquals("School " + name + " added", ShadowToast.getTextOfLatestToast());
            assertTrue(AppHost.waitFor(() -> items(school.getAdapter()).contains(name)));
        }
        lookup(school, "HILL VIEW ACADEMY");
        // Typing a full name narrows the suggestions to that single school.
        assertEquals(List.of("HILL VIEW ACADEMY"), items(school.getAdapter()));
        // The duplicate check ignores case, so the lower-case name matches the stored upper-case
        // one.
        addSchool(form, "green valley school");
        assertEquals("School GREEN VALLEY SCHOOL already exists", ShadowToast.getTextOfLatestToast());
        // A one-character name is refused by the 2-character minimum.
        addSchool(form, "x");
        assertEquals("Please enter minimum 2 characters", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsOfRegisteredStudentsTakeAFollowUp() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        Fragment list = AppHost.openDrawer(dashboard, R.id.registration);
        // Blank school and name leave only the month, June 2026, which gives two students.
        filterJune2026(dashboard, "", "");
        for (int i = 0; i < 2; i++) {
            List<String> row = rows(list).get(i);
            ((RecyclerView) list.requireView().findViewById(R.id.registered_list_view)).getChildAt(i).performClick();
            EnquiryRegisterDetailsActivity details = AppHost.follow(dashboard, EnquiryRegisterDetailsActivity.class);
            assertEquals(List.of(row.get(0), "HW-L1-WED", "Level 1"), List.of(text(details, R.id.enq_detail_name),
                    text(details, R.id.enq_detail_batch_name), text(details, R.id.enq_detail_level_name)));
            // The register button is hidden for a student who is already registered.
            assertEquals(View.GONE, details.findViewById(R.id.enq_details_register).getVisibility());
            details.findViewById(R.id.add_follow_up_details).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The follow-up type spinner fills from a load, so the submit waits for it to hold a
            // selection.
            assertTrue(AppHost.waitFor(() -> ((Spinner) dialog.findViewById(R.id.follow_up_type_spinner)).getSelectedItem() != null));
            ((TextView) dialog.findViewById(R.id.remarks)).setText("Rejoining talk, " + row.get(0));
            dialog.findViewById(R.id.follow_up_submit).performClick();
            RecyclerView followUps = details.findViewById(R.id.follow_up_list);
            assertTrue(AppHost.waitFor(() -> followUps.getAdapter() != null && followUps.getAdapter().getItemCount() == 1));
            // the list gets no height on the small test screen: its row is bound as it would show
            RecyclerView.ViewHolder shown = followUps.getAdapter().createViewHolder(followUps, 0);
            followUps.getAdapter().bindViewHolder(shown, 0);
            List<String> texts = AppHost.texts(shown.itemView);
            assertTrue(texts.toString(), texts.contains("Follow Up : Phone Call") && texts.contains("Follow Up Remarks : Rejoining talk, " + row.get(0)));
        }
    }

    @Test
    public void callIconDialsTheRegisteredStudentAfterConfirming() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // Granting CALL_PHONE lets the confirmed call start without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment list = AppHost.openDrawer(dashboard, R.id.registration);
        filterJune2026(dashboard, "", "");
        List<List<String>> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            ((RecyclerView) list.requireView().findViewById(R.id.registered_list_view)).getChildAt(i).findViewById(R.id.student_call).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // The confirm title names the student in the row whose call icon was tapped.
            assertEquals("Do you want to call " + rows.get(i).get(0) + " ?", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-slot array lets the lambda keep the intent it took; getNextStartedActivity
            // hands each started intent out only once.
            Intent[] call = new Intent[1];
            assertTrue(AppHost.waitFor(() -> (call[0] = shadowOf(dashboard).getNextStartedActivity()) != null));
            // The call dials the mobile number from the row's third text.
            assertEquals(List.of(Intent.ACTION_CALL, "tel:" + rows.get(i).get(2)), List.of(call[0].getAction(), call[0].getDataString()));
        }
    }

    @Test
    public void registrationFormChecksShowTheirMessages() {
        RegisterStudentActivity form = openForm(AppHost.startAndLogin());
        // An admission number this short is refused in the transfer dialog.
        transfer("ADM-42");
        assertEquals("Please enter valid admission no", ShadowToast.getTextOfLatestToast());
        // ABA-L9-MON is not a batch of the course, so the submit is refused.
        fill(form, "9000000031", "Deepa Roy", "Newspaper", "Govt. Model School", "ABA-L9-MON");
        form.findViewById(R.id.button_register_student_submit).performClick();
        assertEquals("Invalid Batch Name", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.text_input_mobile_number)).setText("900000003");
        form.findViewById(R.id.button_register_student_submit).performClick();
        assertEquals("Invalid Mobile No", ShadowToast.getTextOfLatestToast());
        // None of the refused submits stored a student.
        assertNull(AppHost.api().store().find("students", "studentFullName", "Deepa Roy"));
    }

    /** The registration form from the registered list's add button, its batches and levels loaded. */
    static RegisterStudentActivity openForm(DashboardActivity dashboard) {
        AppHost.openDrawer(dashboard, R.id.registration).requireView().findViewById(R.id.fab).performClick();
        RegisterStudentActivity form = AppHost.follow(dashboard, RegisterStudentActivity.class);
        Spinner level = form.findViewById(R.id.spinner_level_name);
        AutoCompleteTextView batch = form.findViewById(R.id.text_input_batch_name);
        // Waiting for a selected level and the batch suggestions makes sure the form's loads are
        // done before it is filled.
        assertTrue(AppHost.waitFor(() -> level.getSelectedItem() != null && batch.getAdapter() != null));
        return form;
    }

    /** The rest of the form: source and school through their lookups, birth 8 April 2016, start in 3 days. */
    static void fill(RegisterStudentActivity form, String mobile, String name, String source, String school, String batch) {
        ((TextView) form.findViewById(R.id.text_input_mobile_number)).setText(mobile);
        ((TextView) form.findViewById(R.id.text_input_student_first_name)).setText(name);
        lookup(form.findViewById(R.id.text_input_source_of_enquiry), source);
        lookup(form.findViewById(R.id.text_input_school_name), school);
        ((TextView) form.findViewById(R.id.text_input_batch_name)).setText(batch);
        form.findViewById(R.id.text_input_pick_dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 3 is April in DatePickerDialog's 0-based months.
        dob.updateDate(2016, 3, 8);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> text(form, R.id.text_input_pick_dob).length() > 0));
        form.findViewById(R.id.text_input_course_start_date).performClick();
        // LocalDate months are 1-based, so one is taken off for the picker; the start date is
        // always three days after the day the test runs.
        LocalDate start = LocalDate.now().plusDays(3);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
    }

    static Intent submit(RegisterStudentActivity form) {
        form.findViewById(R.id.button_register_student_submit).performClick();
        // The latest toast is the assertion's message, so a refused submit shows its reason
        // instead of a bare timeout.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.waitFor(form::isFinishing));
        assertEquals("Student registered Successfully", ShadowToast.getTextOfLatestToast());
        // The form's next started intent is the invoice screen that submit opens.
        return shadowOf(form).getNextStartedActivity();
    }

    /** The admission/transfer dialog that the level choice opened: Transfer with this admission no, then OK. */
    static void transfer(String admissionNo) {
        Dialog dialog = null;
        // The last shown dialog holding the registration-type radio group is the
        // admission/transfer dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.radio_group_registration_type) != null) dialog = d;
        ((RadioButton) dialog.findViewById(R.id.invoice_radiobutton_transfer)).setChecked(true);
        // Choosing Transfer shows the admission number field.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_student_transfer_admission_no).getVisibility());
        ((TextView) dialog.findViewById(R.id.text_input_transfer_admission_no)).setText(admissionNo);
        dialog.findViewById(R.id.submit_admission_or_transfer).performClick();
    }

    static void addSchool(RegisterStudentActivity form, String name) {
        // Clearing toasts lets the wait below see only the toast from this attempt.
        ShadowToast.reset();
        form.findViewById(R.id.add_school_image_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.text_input_add_school)).setText(name);
        dialog.findViewById(R.id.submit_school).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
    }

    /** A month (0-based) of 2026 in a month/year spinner pair. */
    static void chooseMonth(Spinner month, Spinner year, int monthIndex) {
        month.setSelection(monthIndex);
        // The year spinner is scanned for the "2026" item, since its position is not fixed.
        for (int i = 0; i < year.getCount(); i++) if (year.getItemAtPosition(i).equals("2026")) year.setSelection(i);
    }

    /** The registered list's filter (toolbar search) for June 2026 with a school and a name. */
    static void filterJune2026(DashboardActivity dashboard, String school, String name) {
        rows(AppHost.current(dashboard)); // the month's list has answered, so it can't come after the filtered one
        menu(dashboard).performIdentifierAction(R.id.action_search, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Month index 5 is June.
        chooseMonth(dialog.findViewById(R.id.spinner_filter_month), dialog.findViewById(R.id.spinner_filter_year), 5);
        ((TextView) dialog.findViewById(R.id.text_input_filter_school_name)).setText(school);
        ((TextView) dialog.findViewById(R.id.text_input_filter_student_name)).setText(name);
        dialog.findViewById(R.id.submit).performClick();
    }

    static Menu menu(DashboardActivity dashboard) {
        // Running the main looper's pending work lets the toolbar menu update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
    }

    /** The rows of a registered/drop-out list once it has answered: name, course, mobile. */
    static List<List<String>> rows(Fragment list) {
        RecyclerView view = list.requireView().findViewById(R.id.registered_list_view);
        View progress = list.requireView().findViewById(R.id.progressbar);
        List<List<String>> out = new ArrayList<>();
        // The row texts are collected again on each poll, and the list counts as answered only
        // when the progress bar is gone and there is one laid-out row per adapter item.
        assertTrue(AppHost.waitFor(() -> {
            out.clear();
            for (int i = 0; i < view.getChildCount(); i++) out.add(AppHost.texts(view.getChildAt(i)));
            return progress.getVisibility() == View.GONE && view.getAdapter() != null && out.size() == view.getAdapter().getItemCount();
        }));
        return out;
    }

    /** Types into a lookup field and waits until the API's suggestions hold the text. */
    static void lookup(AutoCompleteTextView field, String text) {
        field.setText(text);
        assertTrue(text, AppHost.waitFor(() -> items(field.getAdapter()).contains(text)));
    }

    static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list, so callers can poll before suggestions arrive.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
