/*
 * Robolectric tests that drive the purchase-order screens through the running app, with AppHost
 * logging in and the apistub Store holding the server data. They cover the dashboard list and its
 * search, the new-order flow (items, T-shirt sizes, payment, summary, submit), the read-only and
 * editable detail screens, and the checks that stop a bad order. Each test starts a fresh
 * logged-in dashboard, walks the UI through shared helpers, and checks both what the screens show
 * and what the Store holds afterwards. The helpers wait on RecyclerView adapters and children
 * before reading rows, so each test follows the screens' own order of loading.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import apistub.Store;
import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase orders (drawer and home shortcut) on the seed's orders PO0001 (DISPATCHED), PO0002 (REQUISITION) and the last course's items (the one the order screen loads). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderJobsTest {

    @Test
    public void homeShortcutListsTheOrdersAndSearchFiltersThem() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        RecyclerView shortcuts = AppHost.current(dashboard).requireView().findViewById(R.id.dashboard_short_menu);
        // More than three shortcut rows must be bound before the loop below can find the
        // purchase-order one.
        AppHost.waitFor(() -> shortcuts.getChildCount() > 3);
        View shortcut = null;
        for (int i = 0; i < shortcuts.getChildCount(); i++)
            if (AppHost.texts(shortcuts.getChildAt(i)).contains("Purchase order")) shortcut = shortcuts.getChildAt(i);
        // If no shortcut row carries the text "Purchase order", shortcut stays null and this click
        // fails the test with a NullPointerException.
        shortcut.performClick();
        RecyclerView list = list(dashboard);
        // The REQUISITION order comes before the DISPATCHED one, and the list shows amounts as
        // decimals, such as 3291.0.
        rowIs(list, 0, "PO0002", "Req Dt: 05/03/2026", "REQUISITION", "₹ 3291.0");
        rowIs(list, 1, "PO0001", "Req Dt: 12/01/2026", "DISPATCHED", "₹ 5900.0", "Dispatch Dt: 20/01/2026");
        SearchView search = (SearchView) ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The query "dispatched" matches the status text in lower case, so only PO0001 stays open.
        // Clearing the query brings back both rows in the same order.
        search.setQuery("dispatched", false);
        assertEquals(List.of("PO0001"), shown(list));
        search.setQuery("", false);
        assertEquals(List.of("PO0002", "PO0001"), shown(list));
    }

    @Test
    public void newOrderWithSizesAndNeftPaymentIsReviewedAndSubmitted() {
        // Book quantity 3 is typed, the pen set is raised to 2 by two plus-one taps, and the
        // T-shirt line is set to 5.
        PurchaseOrderActivity order = newOrder(AppHost.startAndLogin());
        RecyclerView items = order.findViewById(R.id.recycler_view_po_items);
        type(row(items, 0), R.id.input_quantity, "3");
        row(items, 1).findViewById(R.id.button_quantity_plus_one).performClick();
        row(items, 1).findViewById(R.id.button_quantity_plus_one).performClick();
        type(row(items, 2), R.id.input_quantity, "5");
        Dialog sizes = sizes(row(items, 2).findViewById(R.id.tshirt_icon));
        assertEquals(List.of("XS", "S", "M", "L", "XL"), AppHost.texts(sizes.findViewById(R.id.list_view_tshirt_size)));
        // Dialog rows are XS, S, M, L, XL, so row 1 is S and row 3 is L. The counts 2 and 3 add up
        // to the line quantity of 5, which the submit check requires.
        size(sizes, 1, "2");
        size(sizes, 3, "3");
        sizes.findViewById(R.id.button_submit_tshirts_size).performClick();
        assertFalse(sizes.isShowing());
        // Position 4 is NEFT, which needs a bank name and a date before the dialog will submit.
        Dialog pay = payment(order, 4);
        ((EditText) pay.findViewById(R.id.text_input_bank_name)).setText("Federal Bank");
        pay.findViewById(R.id.text_input_pick_date).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(2026, 11, 15);
        pay.findViewById(R.id.submit_button_po_instrument_dialog).performClick();

        PurchaseOrderSummaryActivity summary = AppHost.follow(order, PurchaseOrderSummaryActivity.class);
        RecyclerView lines = summary.findViewById(R.id.recycler_view_po_items_summary);
        assertEquals("Mode of Payment: NEFT", text(summary, R.id.summary_text_view_mode_of_payment));
        rowIs(lines, 0, "Foundation Practice Book", "3", "425");
        rowIs(lines, 1, "Foundation Pen Set", "2", "177");
        // The three line totals add to the order total: 425 + 177 + 1680 = 2282.
        rowIs(lines, 2, "Foundation T-Shirt", "5", "1680");
        row(lines, 2).findViewById(R.id.tshirt_image_view_summary).performClick();
        // Row 3 of the size list is L, and it still holds the 3 entered before payment.
        rowIs(ShadowDialog.getLatestDialog().findViewById(R.id.list_view_tshirt_size), 3, "L", "3");
        summary.findViewById(R.id.add_po_button_submit).performClick();

        DashboardActivity after = AppHost.follow(summary, DashboardActivity.class);
        toast("New PO added Successfully");
        // The new order takes the next number, PO1001, and today's date, in the unpadded d/M/yyyy
        // form.
        rowIs(list(after), 0, "PO1001", "Req Dt: " + new SimpleDateFormat("d/M/yyyy").format(new Date()), "REQUISITION", "₹ 2282.0");
        JsonObject paid = AppHost.api().store().find("purchaseOrders", "poNo", "PO1001").getAsJsonObject("poPaymentsTO");
        // The stored payment carries the NEFT mode, the typed bank name and the full order total
        // of 2282 as its amount.
        assertEquals("NEFT Federal Bank 2282", Store.str(paid, "paymentMode") + " " + Store.str(paid, "bankName") + " " + Store.str(paid, "payAmount"));
    }

    @Test
    public void aDispatchedOrderIsShownReadOnly() {
        // Row 1 of the drawer list is PO0001, which is DISPATCHED.
        PurchaseOrderDetailActivity detail = detail(AppHost.startAndLogin(), 1);
        assertEquals("PO0001 PO Date : 12/01/2026 Status : DISPATCHED", text(detail, R.id.po_number_detail) + " "
                + text(detail, R.id.po_date_detail) + " " + text(detail, R.id.po_status_detail));
        RecyclerView lines = detail.findViewById(R.id.po_detail_items_list);
        rowIs(lines, 0, "Abacus Kit", "10", "5900");
        assertEquals("Total Amount : ₹ 5900", text(detail, R.id.po_total_price_detail));
        // A dispatched order hides submit, add item and the per-line delete, so none of the three
        // may be shown.
        assertFalse(detail.findViewById(R.id.button_po_details_submit).isShown() || detail.findViewById(R.id.add_item_button).isShown()
                || row(lines, 0).findViewById(R.id.delete_icon).isShown());
    }

    @Test
    public void aRequisitionIsEditedGivenSizesAndAnItemThenResubmitted() {
        // Row 0 of the list is PO0002, the REQUISITION. Its lines add up as 1416 + 1344 + 531 =
        // 3291.
        PurchaseOrderDetailActivity detail = detail(AppHost.startAndLogin(), 0);
        RecyclerView lines = detail.findViewById(R.id.po_detail_items_list);
        rowIs(lines, 0, "Foundation Practice Book", "10", "1416");
        rowIs(lines, 1, "Foundation T-Shirt", "4", "1344");
        rowIs(lines, 2, "Foundation Pen Set", "6", "531");
        assertEquals("Total Amount : ₹ 3291", text(detail, R.id.po_total_price_detail));
        type(row(lines, 0), R.id.po_details_qty, "12");
        // Two more books raise the total by 283, from 3291 to 3574.
        assertEquals("Total Amount : ₹ 3574", text(detail, R.id.po_total_price_detail));
        Dialog sizes = sizes(row(lines, 1).findViewById(R.id.tshirt_image_view));
        // The dialog shows each size followed by its saved count. The four shirts are split as S 2
        // and M 2.
        assertEquals(List.of("XS", "0", "S", "2", "M", "2", "L", "0", "XL", "0"), AppHost.texts(sizes.findViewById(R.id.list_view_tshirt_size)));
        // Setting S and L to 1 gives 0, 1, 2, 1, 0, which still adds up to the line's 4.
        size(sizes, 1, "1");
        size(sizes, 3, "1");
        sizes.findViewById(R.id.button_submit_tshirts_size).performClick();

        PurchaseOrderActivity add = addScreen(detail);
        // Row 0 of the item screen is the practice book, which is already on this order. Tapping
        // it gives a toast instead of adding it again.
        row(add.findViewById(R.id.recycler_view_po_items), 0).findViewById(R.id.layout_quantity).performClick();
        toast("Sorry, you already added. You can edit this item in previous screen.");
        back(detail, add, "4");
        // The certificate comes back as a fourth line. Its 489 lifts the total from 3574 to 4063.
        rowIs(lines, 3, "Foundation Level Certificate", "4", "489");
        assertEquals("Total Amount : ₹ 4063", text(detail, R.id.po_total_price_detail));
        detail.findViewById(R.id.button_po_details_submit).performClick();

        DashboardActivity after = AppHost.follow(detail, DashboardActivity.class);
        toast("PO updated successfully");
        rowIs(list(after), 0, "PO0002", "Req Dt: 05/03/2026", "REQUISITION", "₹ 4063.0");
        // The stored sizes for that T-shirt line read 1, 2, 1, the S, M and L counts set in the
        // dialog.
        assertEquals("[1, 2, 1]", AppHost.api().store().where("poTshirtSizes", "poDtlId", 3).stream()
                .map(t -> Store.num(t, "tShirtQty")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aSavedLineIsDeletedAfterConfirming() {
        PurchaseOrderDetailActivity detail = detail(AppHost.startAndLogin(), 0);
        RecyclerView lines = detail.findViewById(R.id.po_detail_items_list);
        // Row 2 is the pen set, worth 531.
        row(lines, 2).findViewById(R.id.delete_icon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete Foundation Pen Set ?", AppHost.texts(confirm.getWindow().getDecorView()).get(0));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check polls until the toast appears rather than reading it once, and fails if it
        // never appears.
        assertTrue(AppHost.waitFor(() -> "Item deleted successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Total Amount : ₹ 2760", text(detail, R.id.po_total_price_detail));
        // The stored total drops to match the screen: 3291 − 531 = 2760.
        assertEquals("2760", Store.str(AppHost.api().store().find("purchaseOrders", "poNo", "PO0002"), "totalAmt"));
    }

    @Test
    public void newOrderChecksShowTheirMessages() {
        PurchaseOrderActivity order = newOrder(AppHost.startAndLogin());
        RecyclerView items = order.findViewById(R.id.recycler_view_po_items);
        // The T-shirt line still has quantity 0 at this point, so the size dialog refuses to open.
        row(items, 2).findViewById(R.id.tshirt_icon).performClick();
        toast("Foundation T-Shirt item should have minimum 1 quantity to open T-shirt dialog");
        type(row(items, 2), R.id.input_quantity, "3");
        Dialog sizes = sizes(row(items, 2).findViewById(R.id.tshirt_icon));
        // Only 1 of the 3 shirts is assigned, so submit is refused and the dialog stays open.
        // Cancel then drops these sizes.
        size(sizes, 2, "1");
        sizes.findViewById(R.id.button_submit_tshirts_size).performClick();
        toast("Total T-Shirt quantity should be exactly 3");
        assertTrue(sizes.isShowing());
        sizes.findViewById(R.id.button_cancel_tshirt_size).performClick();
        Dialog pay = payment(order, 4);
        // No bank name or date has been entered yet.
        pay.findViewById(R.id.submit_button_po_instrument_dialog).performClick();
        toast("Bank Name and Date are mandatory for NEFT");
        ((Spinner) pay.findViewById(R.id.spinner_po_filter_payment_mode)).setSelection(1);
        pay.findViewById(R.id.submit_button_po_instrument_dialog).performClick();
        toast("Item quantity and Tshirt quantity mismatch in Foundation T-Shirt");
        // None of the refusals moved on to the summary screen.
        assertNull(shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void editChecksAndAnUnsavedLineIsDroppedWithoutTheServer() {
        PurchaseOrderDetailActivity detail = detail(AppHost.startAndLogin(), 0);
        RecyclerView lines = detail.findViewById(R.id.po_detail_items_list);
        // 5 no longer matches the saved sizes, which add up to 4, so submit is refused.
        type(row(lines, 1), R.id.po_details_qty, "5");
        detail.findViewById(R.id.button_po_details_submit).performClick();
        toast("Item quantity and Tshirt quantity mismatch in Foundation T-Shirt");
        type(row(lines, 1), R.id.po_details_qty, "4");
        // Two certificates add 244, from 3291 to 3535. The line is only local, since it was never
        // submitted.
        back(detail, addScreen(detail), "2");
        assertEquals("Total Amount : ₹ 3535", text(detail, R.id.po_total_price_detail));
        row(lines, 3).findViewById(R.id.delete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete is confirmed like a saved line's, but the wait is only for the adapter to
        // drop back to three rows.
        AppHost.waitFor(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("Total Amount : ₹ 3291", text(detail, R.id.po_total_price_detail));
        // The Store still holds exactly the three saved lines of PO0002 (header id 2), so dropping
        // the local line changed nothing on the server side.
        assertEquals(3, AppHost.api().store().where("poLines", "poHdrId", 2).size());
    }

    private static RecyclerView list(DashboardActivity dashboard) {
        // Waits until the dashboard shows the order fragment, then until its list has an adapter
        // and at least one bound row.
        AppHost.waitFor(() -> AppHost.current(dashboard) instanceof PurchaseOrderFragment);
        RecyclerView list = AppHost.current(dashboard).requireView().findViewById(R.id.main_content);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return list;
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView binds only rows near the visible area, so scrolling first makes sure a
        // holder exists for position i.
        list.scrollToPosition(i);
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void rowIs(RecyclerView list, int i, String... texts) {
        // Compares every text in the row, in order, so an extra or missing view fails the check as
        // well.
        assertEquals(List.of(texts), AppHost.texts(row(list, i)));
    }

    /** The PO numbers of the rows the search leaves open. */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The search leaves every row in the adapter and hides non-matching cards by setting
            // their width to 0. Only cards whose width is not 0 count as open.
            View card = row(list, i).findViewById(R.id.card_view_root_layout);
            if (card.getLayoutParams().width != 0) out.add(((TextView) card.findViewById(R.id.po_number)).getText().toString());
        }
        return out;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast that was replaced is not seen.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static PurchaseOrderDetailActivity detail(DashboardActivity dashboard, int row) {
        AppHost.openDrawer(dashboard, R.id.purchase_order);
        // Opening a row starts the detail screen. The helper waits for its lines to load before
        // returning.
        row(list(dashboard), row).performClick();
        PurchaseOrderDetailActivity detail = AppHost.follow(dashboard, PurchaseOrderDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.po_detail_items_list);
        assertTrue(AppHost.waitFor(() -> lines.getAdapter() != null && lines.getChildCount() > 0));
        return detail;
    }

    private static PurchaseOrderActivity newOrder(DashboardActivity dashboard) {
        AppHost.openDrawer(dashboard, R.id.purchase_order);
        list(dashboard);
        // The fab on the order list opens the item screen for a new order.
        AppHost.current(dashboard).requireView().findViewById(R.id.fab).performClick();
        return items(AppHost.follow(dashboard, PurchaseOrderActivity.class));
    }

    private static PurchaseOrderActivity items(PurchaseOrderActivity screen) {
        RecyclerView items = screen.findViewById(R.id.recycler_view_po_items);
        // The new-order item screen loads its items asynchronously, so callers get it only once
        // rows exist.
        assertTrue(AppHost.waitFor(() -> items.getAdapter() != null && items.getChildCount() > 0));
        return screen;
    }

    private static PurchaseOrderActivity addScreen(PurchaseOrderDetailActivity detail) {
        // Add item opens the same item screen used for new orders.
        detail.findViewById(R.id.add_item_button).performClick();
        return items(AppHost.follow(detail, PurchaseOrderActivity.class));
    }

    /** Orders qty of the 4th item (the certificate) and hands the item screen's result back, as the system would. */
    private static void back(PurchaseOrderDetailActivity detail, PurchaseOrderActivity add, String qty) {
        type(row(add.findViewById(R.id.recycler_view_po_items), 3), R.id.input_quantity, qty);
        add.findViewById(R.id.button_add_instructor_submit).performClick();
        // Submitting from the add screen must finish it. Otherwise no result exists to hand back.
        assertTrue(add.isFinishing());
        // Robolectric does not hand the finished screen's result to the detail screen on its own,
        // so the result code and intent are passed in here.
        shadowOf(detail).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    private static Dialog sizes(View icon) {
        icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.list_view_tshirt_size);
        // The dialog is ready once all five size rows, XS to XL, are bound.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 5));
        return dialog;
    }

    private static void size(Dialog sizes, int row, String qty) {
        // Types qty into the size row's quantity field. The sums are only checked when the dialog
        // is submitted.
        type(row(sizes.findViewById(R.id.list_view_tshirt_size), row), R.id.tshirt_quantity_edit_text, qty);
    }

    /** Next, then the payment dialog with the mode at position (1 CASH, 4 NEFT) chosen. */
    private static Dialog payment(PurchaseOrderActivity order, int mode) {
        // Next checks the items and opens the payment dialog.
        order.findViewById(R.id.button_add_instructor_submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((Spinner) pay.findViewById(R.id.spinner_po_filter_payment_mode)).setSelection(mode);
        // The condition is true at once, so this waits on no state. The call is kept only for what
        // AppHost.waitFor does before it checks.
        AppHost.waitFor(() -> true);
        return pay;
    }
}
