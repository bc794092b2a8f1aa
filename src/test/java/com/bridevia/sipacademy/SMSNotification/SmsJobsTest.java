/*
 * Robolectric tests that log in through AppHost, drive the SMS notification and SMS order screens
 * as a user would, and check the rows, toasts and dialogs those screens show and the store behind
 * AppHost.api(). filter() opens the search screen and sets the dashboard field, and search()
 * follows the students list from that dashboard, so a test must call filter() or log in before
 * searching. twoRecipients() chains filter, search, select-all and the details button to reach the
 * SMS composing screen that three tests start from. The order tests open the order list from the
 * drawer, fill the order form through order()/orderForm(), and read the priced amounts or the
 * refusal toast.
 */
package com.bridevia.sipacademy.SMSNotification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;
import com.bridevia.sipacademy.R;
import com.bridevia.sipacademy.SMSNotification.SMSStudentsList.SMSStudentsListActivity;
import com.bridevia.sipacademy.SMSNotification.SendSMSNotification.SMSStudentsActivity;
import com.bridevia.sipacademy.SMSNotification.SentSMSHistory.SentSMSHistoryActivity;
import com.bridevia.sipacademy.SMSOrder.SMSOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {

    private static final int ENQUIRY = 1, ADMISSION = 2;

    /**
     * Set by filter() or by a test that logs in directly; search() and the order tests follow new
     * screens from this activity.
     */
    private DashboardActivity dashboard;

    /** The SMS notification filter, opened from the drawer, its batch list loaded. */
    private View filter() {
        dashboard = AppHost.startAndLogin();
        View f = AppHost.openDrawer(dashboard, R.id.sms_notification).requireView();
        AutoCompleteTextView batch = f.findViewById(R.id.text_input_batch_name);
        assertTrue(AppHost.settle()); // its batch and level lists, for the course shown and again as it is selected
        // The batch suggestions must be loaded before a test types a batch name, or the search
        // would run against an empty list.
        assertTrue(batch.getAdapter() != null && batch.getAdapter().getCount() > 0);
        return f;
    }

    private static void select(View root, int spinner, int position) {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        assertTrue(AppHost.settle());
    }

    /** Types text into a lookup field and waits for the lookup's answer. */
    private static void lookup(View f, int field, String text) {
        AutoCompleteTextView v = f.findViewById(field);
        v.setText(text);
        // Any non-empty suggestion list counts as the lookup's answer; the typed text itself is
        // not looked for among the suggestions.
        assertTrue(AppHost.waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() > 0));
    }

    /** Search: the students list it opens, its rows shown (or its toast). */
    private SMSStudentsListActivity search(View f) {
        // Clearing toasts means the wait below reacts only to a toast from this search, not to one
        // left by an earlier step.
        ShadowToast.reset();
        f.findViewById(R.id.button_sms_notification_search).performClick();
        SMSStudentsListActivity list = AppHost.follow(dashboard, SMSStudentsListActivity.class);
        // The wait's result is not asserted, because a search with no matches shows a toast and no
        // rows; callers check whichever they expect.
        AppHost.waitFor(() -> rows(list).getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        return list;
    }

    private static RecyclerView rows(SMSStudentsListActivity list) {
        return list.findViewById(R.id.main_content);
    }

    private static List<String> texts(View v) {
        return AppHost.texts(v);
    }

    /** Abacus students admitted to batch ABA-L1-SAT, both ticked, on to the SMS details. */
    private SMSStudentsActivity twoRecipients() {
        View f = filter();
        select(f, R.id.text_input_status, ADMISSION);
        ((EditText) f.findViewById(R.id.text_input_batch_name)).setText("ABA-L1-SAT");
        SMSStudentsListActivity list = search(f);
        // Select-all ticks every row; the always-true wait after it only passes once through
        // AppHost's waiting before the details button reads the ticks.
        list.findViewById(R.id.checkbox_select_all).performClick();
        AppHost.waitFor(() -> true);
        list.findViewById(R.id.button_sms_details).performClick();
        return AppHost.follow(list, SMSStudentsActivity.class);
    }

    @Test
    public void filterByCourseBatchLevelStatusNameSourceAndBalance() {
        View f = filter();
        select(f, R.id.text_input_status, ADMISSION);
        ((EditText) f.findViewById(R.id.text_input_batch_name)).setText("ABA-L1-SAT");
        // Each row gives its name and then its status, so two matching students give four strings
        // in row order.
        assertEquals(List.of("Rahul Menon", "Admission", "Divya Pillai", "Admission"), texts(rows(search(f))));
        ((EditText) f.findViewById(R.id.text_input_batch_name)).setText("");
        // With the batch cleared, level position 2 alone narrows the admitted students to one.
        select(f, R.id.text_level_name, 2); // Level 2
        assertEquals(List.of("Arjun Varma", "Admission"), texts(rows(search(f))));
        // The level goes back to position 0 before the status changes, so it does not narrow the
        // enquiry searches that follow.
        select(f, R.id.text_level_name, 0);
        select(f, R.id.text_input_status, ENQUIRY);
        lookup(f, R.id.text_input_student_first_name, "Asha Nair");
        assertEquals(List.of("Asha Nair", "Enquiry"), texts(rows(search(f))));
        ((EditText) f.findViewById(R.id.text_input_student_first_name)).setText("");
        lookup(f, R.id.text_input_source_of_enquiry, "Website");
        assertEquals(List.of("Zubin Shah", "Enquiry"), texts(rows(search(f))));
        select(f, R.id.spinner_course_name, 1); // Handwriting
        // The source "Website" stays in its field while the course changes, and the Handwriting
        // course gives two enquiries.
        assertEquals(List.of("Meera Joseph", "Enquiry", "Zara Khan", "Enquiry"), texts(rows(search(f))));
        f.findViewById(R.id.check_box_outstanding_payment).performClick(); // nobody owes fees
        // With the outstanding-payment box ticked nothing matches, so the list shows its empty
        // toast and no rows.
        search(f);
        assertEquals("Student list is empty", ShadowToast.getTextOfLatestToast());

        select(f, R.id.text_input_status, 0); // "Select Option"
        // Clicking the name field with status back on "Select Option" brings up the rule's toast
        // instead of a lookup.
        f.findViewById(R.id.text_input_student_first_name).performClick();
        assertEquals("Please select status before entering Student name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickRecipients() {
        View f = filter();
        select(f, R.id.text_input_status, ADMISSION);
        ((EditText) f.findViewById(R.id.text_input_batch_name)).setText("ABA-L1-SAT");
        SMSStudentsListActivity list = search(f);
        list.findViewById(R.id.button_sms_details).performClick();
        // The details button is refused while no row is ticked.
        assertEquals("Please select anyone of the student to send sms", ShadowToast.getTextOfLatestToast());
        // The first two rows are ticked one by one, the alternative to select-all in
        // twoRecipients().
        for (int i = 0; i < 2; i++) rows(list).getChildAt(i).findViewById(R.id.checkbox_select_student).performClick();
        list.findViewById(R.id.button_sms_details).performClick();
        SMSStudentsActivity sms = AppHost.follow(list, SMSStudentsActivity.class);
        // The chosen students travel to the SMS screen as a serializable list under "values", in
        // row order.
        List<StudentAttendanceListModel.StudentSearchList> picked =
                (List<StudentAttendanceListModel.StudentSearchList>) sms.getIntent().getSerializableExtra("values");
        assertEquals("Rahul Menon", picked.get(0).getStudentFullName());
        assertEquals("Divya Pillai", picked.get(1).getStudentFullName());
        assertEquals(2, picked.size());
    }

    @Test
    public void sendATemplateToTwoStudentsTakesTheirCredits() {
        SMSStudentsActivity sms = twoRecipients();
        View screen = sms.getWindow().getDecorView();
        // Three entries means the "Select Template" placeholder plus the two templates of the
        // default SMS type.
        assertTrue(AppHost.waitFor(() -> ((Spinner) sms.findViewById(R.id.text_input_template_name)).getCount() == 3));
        select(screen, R.id.text_input_template_name, 1); // Fee Reminder, with $smsInfo
        ((EditText) sms.findViewById(R.id.text_input_sms_info)).setText("2500");
        String text = "Dear Parent, the fee of Rs. 2500 is due this week. Kindly pay at the centre.";
        assertEquals(List.of("PRE-DEFINED", "Fee Reminder", "2500", text, "SMS Count/Characters Count: 1/76", "Send SMS", "SMS Details"),
                texts(screen));
        sms.findViewById(R.id.button_send_sms).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the confirm dialog's positive button sends; the message it shows is the filled-in
        // template text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DashboardActivity home = AppHost.follow(sms, DashboardActivity.class);
        assertEquals("SMS sent to 2 student(s), 2 credit(s) used, balance 498", ShadowToast.getTextOfLatestToast());
        TextView balance = home.findViewById(R.id.textview_sms_balance_count);
        assertTrue(AppHost.waitFor(() -> balance.getText().toString().equals("498")));
        // The store holds one smsMessages row per recipient carrying the sent text.
        assertEquals(2, AppHost.api().store().where("smsMessages", "msgText", text).size());
    }

    @Test
    public void sendWithNoTemplateChosenIsRefused() {
        SMSStudentsActivity sms = twoRecipients();
        assertTrue(AppHost.waitFor(() -> ((Spinner) sms.findViewById(R.id.text_input_template_name)).getCount() == 3));
        sms.findViewById(R.id.button_send_sms).performClick(); // "Select Template" still chosen
        assertEquals("Please choose the SMS Template", ShadowToast.getTextOfLatestToast());
        // Either no dialog was ever shown or the last one is closed, so the confirm step was never
        // reached.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // A refused send leaves the centre's credit balance at its starting 500.
        assertEquals(500, AppHost.api().store().centre().get("lclSMSBalCount").getAsInt());
    }

    @Test
    public void marketingTemplatesAndTheSmsInfoRule() {
        SMSStudentsActivity sms = twoRecipients();
        View screen = sms.getWindow().getDecorView();
        Spinner template = sms.findViewById(R.id.text_input_template_name);
        assertTrue(AppHost.waitFor(() -> template.getCount() == 3));
        select(screen, R.id.text_input_template_name, 1);
        sms.findViewById(R.id.button_send_sms).performClick();
        // Template 1 of the default type needs SMS info, and the send is refused before any
        // confirm dialog while that field is empty.
        assertEquals("SMS info is mandatory for this SMS Template", ShadowToast.getTextOfLatestToast());

        select(screen, R.id.text_input_sms_type, 1); // MARKETING
        // Choosing the MARKETING type reloads the template spinner, so the test waits for the new
        // names before reading them.
        assertTrue(AppHost.waitFor(() -> "New Batch".equals(template.getItemAtPosition(1))));
        assertEquals("Summer Camp", template.getItemAtPosition(2));
        select(screen, R.id.text_input_template_name, 2);
        ((EditText) sms.findViewById(R.id.text_input_sms_info)).setText("the 4th to the 15th of May, 9am to 1pm daily, "
                + "with abacus games, mental maths contests and a certificate for every child");
        // Template text plus this info comes to 176 characters, which counts as 2 SMS.
        assertEquals("SMS Count/Characters Count: 2/176", ((TextView) sms.findViewById(R.id.text_view_sms_count)).getText());
    }

    @Test
    public void historyListsTheFiveSampleRowsOnEveryVisit() {
        dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.sms_notification);
        Toolbar bar = dashboard.findViewById(R.id.toolbar);
        // Two visits check that the history shows the same five rows each time instead of adding
        // to them.
        for (int visit = 1; visit <= 2; visit++) {
            // The toolbar item exists only once the fragment's menu is in place, so the test waits
            // for it before triggering it.
            assertTrue(AppHost.waitFor(() -> bar.getMenu().findItem(R.id.action_history) != null));
            bar.getMenu().performIdentifierAction(R.id.action_history, 0);
            RecyclerView list = AppHost.follow(dashboard, SentSMSHistoryActivity.class).findViewById(R.id.recycler_view_main_content);
            assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals(List.of("SMS Date: 20/05/2019", "No. of Recipients: 5"), texts(list.getChildAt(0)));
            // Scrolling lays out the fifth row; findViewHolderForAdapterPosition gives null for a
            // row that is not laid out.
            list.scrollToPosition(4);
            AppHost.settle();
            assertEquals(List.of("SMS Date: 15/06/2019", "No. of Recipients: 25"), texts(list.findViewHolderForAdapterPosition(4).itemView));
        }
    }

    /**
     * The order list of whichever fragment the dashboard shows, returned once at least one row is
     * present.
     */
    private static RecyclerView orders(DashboardActivity dashboard) {
        RecyclerView rows = AppHost.current(dashboard).requireView().findViewById(R.id.recycler_view_sms_order_list);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 0));
        return rows;
    }

    @Test
    public void listSmsOrders() {
        dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.sms_order);
        // The seeded list holds one approved order, and its four texts come from a single row.
        assertEquals(List.of("Purchase Dt: 10/01/2026", "SMS Credit: 1000", "Amount: 236.00", "Approved"), texts(orders(dashboard)));
    }

    /** A new SMS order from the order list's button: quantity, purchase date and payment mode, then submit. */
    private static SMSOrderActivity orderForm(DashboardActivity list) {
        AppHost.current(list).requireView().findViewById(R.id.fab_sms_order_list).performClick();
        SMSOrderActivity order = AppHost.follow(list, SMSOrderActivity.class);
        // The form's progress bar hides when its loading ends, and the price fields are read only
        // after that.
        assertTrue(AppHost.waitFor(() -> !order.findViewById(R.id.progressbar).isShown()));
        return order;
    }

    private static DashboardActivity order(DashboardActivity list, String quantity, int day, int mode, List<String> amounts) {
        SMSOrderActivity order = orderForm(list);
        ((EditText) order.findViewById(R.id.text_input_purchase_quantity)).setText(quantity);
        // Unit price, total, tax and net are compared as one list; for example 1500 × ₹0.20 =
        // ₹300.00, plus 18% tax of ₹54.00, gives ₹354.00.
        assertEquals(amounts, List.of(((TextView) order.findViewById(R.id.unit_price_text_view)).getText().toString(),
                ((TextView) order.findViewById(R.id.total_cost_text_view)).getText().toString(),
                ((TextView) order.findViewById(R.id.gst_text_view)).getText().toString(),
                ((TextView) order.findViewById(R.id.net_amount_text_view)).getText().toString()));
        order.findViewById(R.id.text_input_purchase_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2026, 2, day);
        // mode is a position in the payment-mode spinner.
        select(order.getWindow().getDecorView(), R.id.spinner_po_filter_payment_mode, mode);
        order.findViewById(R.id.button_sms_order_submit).performClick();
        DashboardActivity back = AppHost.follow(order, DashboardActivity.class);
        assertEquals("New PO added Successfully", ShadowToast.getTextOfLatestToast());
        return back;
    }

    @Test
    public void placeTwoOrdersPricedByTheirTierWithRupeeTax() {
        dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.sms_order);
        orders(dashboard);
        DashboardActivity list = order(dashboard, "1500", 5, 3, List.of("₹ 0.20", "₹ 300.00", "₹ 54.00", "₹ 354.00"));
        orders(list);
        // 600 is below the 1000 tier, so 600 × ₹0.25 = ₹150.00, tax ₹27.00 (18%), net ₹177.00.
        list = order(list, "600", 9, 1, List.of("₹ 0.25", "₹ 150.00", "₹ 27.00", "₹ 177.00"));
        RecyclerView rows = orders(list);
        // Three rows: the seeded order plus the two just placed, both still Pending.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 3));
        assertEquals(List.of("Purchase Dt: 09/03/2026", "SMS Credit: 600", "Amount: 177.00", "Pending",
                "Purchase Dt: 05/03/2026", "SMS Credit: 1500", "Amount: 354.00", "Pending"), texts(rows).subList(0, 8));
    }

    @Test
    public void tierBoundaryAndQuantityRule() {
        dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.sms_order);
        orders(dashboard);
        SMSOrderActivity order = orderForm(dashboard);
        EditText quantity = order.findViewById(R.id.text_input_purchase_quantity);
        TextView total = order.findViewById(R.id.total_cost_text_view);
        quantity.setText("999");
        // 999 × ₹0.25 = ₹249.75, while 1000 × ₹0.20 = ₹200.00, so 1000 is the first quantity
        // priced at the lower rate.
        assertEquals("₹ 249.75", total.getText().toString());
        quantity.setText("1000");
        assertEquals("₹ 200.00", total.getText().toString());
        quantity.setText("0");
        order.findViewById(R.id.button_sms_order_submit).performClick();
        // A zero quantity is refused only when the form is submitted.
        assertEquals("Please enter valid purchase quantity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityAboveTheTopTierPricesAtZeroAndATooLongOneIsRefused() {
        dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.sms_order);
        orders(dashboard);
        SMSOrderActivity order = orderForm(dashboard);
        EditText quantity = order.findViewById(R.id.text_input_purchase_quantity);
        TextView net = order.findViewById(R.id.net_amount_text_view);
        quantity.setText("1500");
        assertEquals("₹ 354.00", net.getText().toString());
        quantity.setText("150000"); // above the top tier (5000 to 100000)
        assertEquals("₹ 0.00", net.getText().toString());
        // Going back to a priced quantity first shows that the ₹0.00 below comes from the long
        // value itself and not from the earlier one.
        quantity.setText("1500");
        // 9999999999 is beyond the range of a Java int.
        quantity.setText("9999999999");
        assertEquals("₹ 0.00", net.getText().toString());
        order.findViewById(R.id.button_sms_order_submit).performClick();
        // While the net shows ₹0.00 the submit is refused with this message, for either case
        // above.
        assertEquals("Unit Price and Tax details unavailable, please try later", ShadowToast.getTextOfLatestToast());
    }
}
