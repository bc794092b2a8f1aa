/*
 * Robolectric tests of the attendance screen: opening it from the drawer shows a filter dialog,
 * choosing a batch and date loads one row per student with a status toggle group, submitting saves
 * the marks and opens an SMS dialog for chosen statuses. load() goes through the filter, sheet()
 * reads each row's name and checked button, and save() clicks one button per row and submits. The
 * tests read the fragment's fields directly (recyclerView, smsSendDialog, the PR/AB/CM/PC options,
 * compensationDate) and check the store and the dashboard's SMS balance.
 */
package com.bridevia.sipacademy.StudentAttendance;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    /** From the drawer, the filter dialog: batch of the default course, a date, Submit. */
    private static StudentAttendanceFragment load(DashboardActivity dashboard, String batch, int day) {
        // The filter dialog opens as soon as the drawer item is chosen, so the latest dialog is
        // that filter.
        StudentAttendanceFragment f = (StudentAttendanceFragment) AppHost.openDrawer(dashboard, R.id.student_attendance);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        AutoCompleteTextView batchName = filter.findViewById(R.id.text_input_batch_name);
        assertTrue(AppHost.waitFor(() -> batchName.getAdapter() != null));
        // The default course has two batches, and ABA-L2-SUN is the second suggestion.
        assertEquals(2, batchName.getAdapter().getCount());
        assertEquals("ABA-L2-SUN", batchName.getAdapter().getItem(1));
        batchName.setText(batch);
        filter.findViewById(R.id.text_input_pick_date).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(2026, 11, day);
        filter.findViewById(R.id.submit).performClick();
        // A valid submit closes the filter; the sheet then loads in the fragment behind it.
        assertFalse(filter.isShowing());
        assertTrue(AppHost.waitFor(() -> f.recyclerView.getChildCount() > 0));
        return f;
    }

    /** Each row's student name and the status button checked on it. */
    private static List<String> sheet(StudentAttendanceFragment f) {
        List<String> out = new ArrayList<>();
        RecyclerView list = f.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getCheckedButtonId gives View.NO_ID when no button in the row is checked, which
            // sheet() writes as "?".
            int checked = ((MaterialButtonToggleGroup) row.findViewById(R.id.toggle_button_main_group)).getCheckedButtonId();
            out.add(((TextView) row.findViewById(R.id.text_view_student_name)).getText() + " "
                    + (checked == View.NO_ID ? "?" : ((TextView) row.findViewById(checked)).getText()));
        }
        return out;
    }

    /** Marks the rows (PR by default) and submits; the SMS dialog opens once saved. */
    private static void save(StudentAttendanceFragment f, int... buttons) {
        // buttons[i] is clicked in child row i; rows past the given buttons keep their default PR
        // mark.
        for (int i = 0; i < buttons.length; i++) f.recyclerView.getChildAt(i).findViewById(buttons[i]).performClick();
        f.requireView().findViewById(R.id.button_attendance_submit).performClick();
        assertTrue(AppHost.waitFor(() -> f.smsSendDialog.isShowing()));
    }

    @Test
    public void loadsTheBatchSheetForTheDateReadyToMark() {
        StudentAttendanceFragment f = load(AppHost.startAndLogin(), "ABA-L1-SAT", 5);
        assertEquals(List.of("Course : Abacus", "Batch : ABA-L1-SAT", "Date: 05/12/2026"),
                AppHost.texts(f.requireView()).subList(0, 3));
        // A date with no saved attendance starts every student at PR.
        assertEquals(List.of("Rahul Menon PR", "Divya Pillai PR"), sheet(f));
    }

    @Test
    public void marksAndSavesThenTheSheetForThatDateComesBackMarked() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        StudentAttendanceFragment f = load(dashboard, "ABA-L1-SAT", 7);
        // Rahul is marked PC and Divya AB, which the toast counts as AB=1, PC=1.
        save(f, R.id.button_pc, R.id.button_ab);
        assertEquals("Attendance saved: AB=1, PC=1", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = AppHost.api().store().table("attendance");
        // One stored attendance row per student, with the date kept as dd/MM/yyyy.
        assertEquals(2, stored.size());
        assertEquals("07/12/2026", stored.get(0).get("attendanceDate").getAsString());

        f = load(dashboard, "ABA-L1-SAT", 7);
        assertEquals(List.of("Rahul Menon PC", "Divya Pillai AB"), sheet(f));
        f = load(dashboard, "ABA-L1-SAT", 8);
        assertEquals(List.of("Rahul Menon PR", "Divya Pillai PR"), sheet(f));
    }

    @Test
    public void sendsTheSmsForTheChosenStatusesAndTheHomeBalanceDrops() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        StudentAttendanceFragment f = load(dashboard, "ABA-L1-SAT", 9);
        save(f, R.id.button_pr, R.id.button_ab);
        // With one PR row and one AB row, the SMS dialog shows the PR, AB and CM options and keeps
        // PC hidden.
        assertEquals(View.VISIBLE, f.PR.getVisibility());
        assertEquals(View.VISIBLE, f.AB.getVisibility());
        assertEquals(View.VISIBLE, f.CM.getVisibility());
        assertEquals(View.GONE, f.PC.getVisibility());
        f.AB.performClick();
        f.CM.performClick();
        f.compensationDate.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker1)).updateDate(2026, 11, 12);
        ((TimePicker) picker.findViewById(R.id.time_picker1)).setHour(10);
        ((TimePicker) picker.findViewById(R.id.time_picker1)).setMinute(30);
        picker.findViewById(R.id.date_time_set).performClick();
        assertEquals("12/12/2026 10:30:00", f.compensationDate.getText().toString());
        f.smsSendDialog.findViewById(R.id.button_send_sms).performClick();

        DashboardActivity home = AppHost.follow(dashboard, DashboardActivity.class);
        // Two messages at one credit each take the balance from 500 to 498.
        assertEquals("Attendance SMS sent: 2 message(s), 2 credit(s) used, balance 498", ShadowToast.getTextOfLatestToast());
        TextView balance = home.findViewById(R.id.textview_sms_balance_count);
        assertTrue(AppHost.waitFor(() -> balance.getText().toString().equals("498")));
    }

    @Test
    public void mistakesShowTheScreensMessages() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        StudentAttendanceFragment empty = (StudentAttendanceFragment) AppHost.openDrawer(dashboard, R.id.student_attendance);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.text_input_batch_name)).setText("ABA-L1-SAT");
        // Submitting without a date is refused, and the filter dialog stays open.
        filter.findViewById(R.id.submit).performClick();
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());
        assertTrue(AppHost.settle()); // the batches of the course
        ((TextView) filter.findViewById(R.id.text_input_batch_name)).setText("ABA-L3-MON"); // not one of them
        filter.findViewById(R.id.text_input_pick_date).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(2026, 11, 10);
        filter.findViewById(R.id.submit).performClick();
        assertEquals("Select a batch from the list", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());
        filter.onBackPressed();
        // After the filter is dismissed without loading, submitting attendance is refused because
        // no sheet exists.
        empty.requireView().findViewById(R.id.button_attendance_submit).performClick();
        assertEquals("No student list loaded", ShadowToast.getTextOfLatestToast());

        StudentAttendanceFragment f = load(dashboard, "ABA-L2-SUN", 10);
        // The second batch has one student.
        assertEquals(List.of("Arjun Varma PR"), sheet(f));
        save(f, R.id.button_ab);
        // Sending with no status ticked is refused.
        f.smsSendDialog.findViewById(R.id.button_send_sms).performClick();
        assertEquals("Please choose anyone to send SMS", ShadowToast.getTextOfLatestToast());
        f.CM.performClick();
        f.smsSendDialog.findViewById(R.id.button_send_sms).performClick();
        assertEquals("Enter the compensation date", ShadowToast.getTextOfLatestToast());
    }
}
