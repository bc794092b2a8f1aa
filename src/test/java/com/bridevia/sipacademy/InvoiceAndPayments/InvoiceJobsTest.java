/*
 * Robolectric tests of invoicing and payments. They cover generating invoices from the
 * registration extras, the invoice list with its filter and bottom sheet, the payment form with
 * full, partial, cheque, NEFT and RTGS payments and discounts, restoring the sheet in a new
 * process, and ticking invoices for bulk payment. The helpers chain into one path: generate opens
 * InvoiceGenerateActivity through openGenerate, adds months of fee, and submit accepts the preview
 * and follows back to the dashboard; list, row, sheet, pay and confirm then drive a payment to its
 * preview and back. pickDate always picks yesterday, so stored instrument and invoice dates are
 * compared with YESTERDAY. Amounts are checked on screen and in the store's invoices, receipts and
 * invoiceItems tables.
 */
package com.bridevia.sipacademy.InvoiceAndPayments;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bridevia.sipacademy.Activities.DashboardActivity;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment.InvoiceCustomBottomsheetDialog;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate.InvoiceGenerateActivity;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate.InvoiceGenerateFilterActivity;
import com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate.InvoicepaymentUpdateActivity;
import com.bridevia.sipacademy.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Abacus invoices of Rahul (level 1: fee 1770 + registration 590 + kit 896 = 3256) and Arjun (level 2 kit 1008: 3368). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /**
     * Built once with the default locale as dd/MM/yyyy. YESTERDAY matches the date pickDate picks.
     */
    private static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date()), YESTERDAY = new SimpleDateFormat("dd/MM/yyyy").format(yesterday().getTime());
    /**
     * The uppercased US-locale month and year that rows show as "For Month". A date in October
     * 2025 gives OCT/2025.
     */
    private static final String MONTH = new SimpleDateFormat("MMM/yyyy", Locale.US).format(new Date()).toUpperCase();

    @Test
    public void homeCardShortcutAndDrawerListTheInvoices() {
        DashboardActivity dashboard = twoInvoices();
        View home = AppHost.openDrawer(dashboard, R.id.home).requireView();
        TextView outstanding = home.findViewById(R.id.outstanding_amount_count);
        // The outstanding figure is the sum of the two balances: 3256 + 3368 = 6,624.
        assertTrue(AppHost.waitFor(() -> outstanding.getText().toString().equals("₹ 6,624")));
        home.findViewById(R.id.outstanding_amount_layout).performClick();
        assertEquals(List.of("Arjun Varma", "Invoice No: INV1002", "Invoice Date: " + TODAY, "For Month: " + MONTH, "Due Date: " + TODAY,
                "Invoice Amount: ₹ 3368.00", "Balance Amount: ₹ 3368.00"), AppHost.texts(row(list(dashboard), "INV1002")));
        RecyclerView shortcuts = AppHost.openDrawer(dashboard, R.id.home).requireView().findViewById(R.id.dashboard_short_menu);
        // The wait's result is not asserted. It only lets the shortcut rows lay out before row()
        // searches them.
        AppHost.waitFor(() -> shortcuts.getChildCount() > 0);
        row(shortcuts, "Payment update").performClick();
        // Index 5 of a row is its invoice amount. Index 6, used elsewhere, is the balance.
        assertEquals("Invoice Amount: ₹ 3256.00", AppHost.texts(row(list(dashboard), "INV1001")).get(5));
        AppHost.openDrawer(dashboard, R.id.invoice);
        assertEquals(2, list(dashboard).getAdapter().getItemCount());
    }

    @Test
    public void filterByStudentInvoiceNoAndPaidStatus() {
        DashboardActivity dashboard = twoInvoices();
        RecyclerView list = list(dashboard);
        Dialog filter = filter(dashboard);
        ((EditText) filter.findViewById(R.id.text_input_filter_student_name)).setText("rahul");
        // The lowercase "rahul" matches Rahul Menon's invoice alone.
        filter.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Rahul Menon", AppHost.texts(list.getChildAt(0)).get(0));
        filter = filter(dashboard);
        // Cancel clears the fields but the dialog stays usable. Arjun being found later by INV1002
        // alone shows that the name was cleared.
        filter.findViewById(R.id.cancel).performClick();
        ((EditText) filter.findViewById(R.id.text_input_filter_student_invoice_no)).setText("INV1002");
        filter.findViewById(R.id.invoice_radiobutton_paid).performClick();
        filter.findViewById(R.id.submit).performClick();
        View empty = AppHost.current(dashboard).requireView().findViewById(R.id.empty_list);
        // INV1002 is unpaid, so the paid filter leaves nothing, and the empty-list view is shown
        // instead of rows.
        assertTrue(AppHost.waitFor(empty::isShown));
        filter(dashboard).findViewById(R.id.invoice_radiobutton_unpaid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> !empty.isShown() && list.getAdapter().getItemCount() == 1));
        assertEquals("Arjun Varma", AppHost.texts(list.getChildAt(0)).get(0));
        // The cancel icon drops every filter, and both invoices are listed again.
        filter(dashboard).findViewById(R.id.imageview_filter_cancel).performClick();
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void rowSheetThenFullPaymentByCashAndPartialByCheque() {
        DashboardActivity dashboard = twoInvoices();
        InvoiceCustomBottomsheetDialog sheet = sheet(dashboard, "INV1002");
        assertEquals(List.of("Invoice Amount: ₹ 3368.00", "Paid Amount: ₹ 0.00", "Discount: ₹ 0.00", "Late Fee: ₹ 0.00",
                "Balance Amount: ₹ 3368.00", "Pay"), AppHost.texts(sheet.requireView()).subList(6, 12));
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet);
        // A full payment in the default mode needs only the receipt date.
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        dashboard = confirm(pay, "Invoice No:INV1002", "Invoice Amount: 3368.00", "Paid Amount: 3368.00",
                "Last Paid Amount: 3368.00", "Balance Amount: 0.00", "Invoice Status: Paid");
        AppHost.openDrawer(dashboard, R.id.invoice);
        assertEquals("Balance Amount: ₹ 0.00", AppHost.texts(row(list(dashboard), "INV1002")).get(6));
        // Once the invoice is paid, its sheet hides the Pay button.
        assertEquals(View.GONE, sheet(dashboard, "INV1002").requireView().findViewById(R.id.button_pay).getVisibility());

        pay = pay(dashboard, sheet(dashboard, "INV1001"));
        // This radio button switches the form to a partial amount, which is typed next.
        pay.findViewById(R.id.invoice_radiobutton_paid).performClick();
        ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText("1000");
        ((Spinner) pay.findViewById(R.id.spinner_po_filter_payment_mode)).setSelection(1);
        // Position 1 of the payment mode spinner is cheque. The frame lets the mode change show
        // the instrument fields.
        frame();
        ((EditText) pay.findViewById(R.id.text_input_instrument_number)).setText("CHQ-4471");
        pickDate(pay.findViewById(R.id.text_input_pick_date));
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        // 3256 − 1000 = 2256 is left, so the invoice stays Unpaid. The last paid amount shows as
        // typed, without decimals.
        dashboard = confirm(pay, "Invoice No:INV1001", "Invoice Amount: 3256.00", "Paid Amount: 1000.00",
                "Last Paid Amount: 1000", "Balance Amount: 2256.00", "Invoice Status: Unpaid");
        AppHost.openDrawer(dashboard, R.id.invoice);
        assertEquals("Balance Amount: ₹ 2256.00", AppHost.texts(row(list(dashboard), "INV1001")).get(6));
        // Index 1 is the second receipt, after the INV1002 payment.
        JsonObject receipt = AppHost.api().store().table("receipts").get(1);
        // paymentInfo, transactionNo, transactionDtDisp and invoicePaidAmt are joined with "/"
        // into one comparison: CHEQUE, the typed number, yesterday and 1000.
        assertEquals("CHEQUE/CHQ-4471/" + YESTERDAY + "/1000", receipt.get("paymentInfo").getAsString() + "/" + receipt.get("transactionNo").getAsString()
                + "/" + receipt.get("transactionDtDisp").getAsString() + "/" + receipt.get("invoicePaidAmt"));
    }

    @Test
    public void fullPaymentOfATwoMonthInvoiceSettlesItsWholeBalance() {
        // Two months of fee: 3256 + 1770 = 5026.
        DashboardActivity dashboard = generate(AppHost.startAndLogin(), 2, 11, "Rahul Menon", 2);
        AppHost.openDrawer(dashboard, R.id.invoice);
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, "INV1001"));
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        confirm(pay, "Invoice No:INV1001", "Invoice Amount: 5026.00", "Paid Amount: 5026.00",
                "Last Paid Amount: 5026.00", "Balance Amount: 0.00", "Invoice Status: Paid");
        // The whole 5026 is stored as one receipt.
        assertEquals("5026", AppHost.api().store().table("receipts").get(0).get("invoicePaidAmt").getAsString());
    }

    @Test
    public void neftAndRtgsPaymentsAreStoredWithTheirMode() {
        DashboardActivity dashboard = twoInvoices();
        // Modes 3 and 4 are paid on INV1001 and INV1002 in turn. Both need an instrument date as
        // well as a receipt date.
        for (int mode = 3; mode <= 4; mode++) { // NEFT, RTGS
            InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, mode == 3 ? "INV1001" : "INV1002"));
            ((Spinner) pay.findViewById(R.id.spinner_po_filter_payment_mode)).setSelection(mode);
            frame();
            pickDate(pay.findViewById(R.id.text_input_pick_date));
            pickDate(pay.findViewById(R.id.text_input_receipt_date));
            pay.findViewById(R.id.submit).performClick();
            // Accepting the preview returns to a new dashboard, and the invoice list is reopened
            // for the next round.
            ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
            dashboard = AppHost.follow(pay, DashboardActivity.class);
            AppHost.openDrawer(dashboard, R.id.invoice);
        }
        List<JsonObject> receipts = AppHost.api().store().table("receipts");
        assertEquals("NEFT RTGS", receipts.get(0).get("paymentInfo").getAsString() + " " + receipts.get(1).get("paymentInfo").getAsString());
    }

    @Test
    public void paymentFormChecksShowTheirMessages() {
        DashboardActivity dashboard = twoInvoices();
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, "INV1001"));
        // With nothing filled in, the receipt date is reported first.
        pay.findViewById(R.id.submit).performClick();
        assertEquals("Please enter payment date", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.invoice_radiobutton_paid).performClick();
        pay.findViewById(R.id.submit).performClick();
        assertEquals("Please enter partial payment amount", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText("3257");
        // The toast comes from typing alone, with no submit: 3257 is one more than INV1001's 3256.
        assertEquals("Entered amount is greater than invoice amount", ShadowToast.getTextOfLatestToast());
        ((Spinner) pay.findViewById(R.id.spinner_po_filter_payment_mode)).setSelection(3); // NEFT
        frame();
        ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText("500");
        // With NEFT the instrument date is reported, though the receipt date is also still empty.
        pay.findViewById(R.id.submit).performClick();
        assertEquals("Please enter instrument date", ShadowToast.getTextOfLatestToast());
        // None of the failed submits stored a receipt.
        assertTrue(AppHost.api().store().table("receipts").isEmpty());
    }

    @Test
    public void discountTypedReachesTheInvoice() {
        DashboardActivity dashboard = twoInvoices();
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, "INV1001"));
        pay.findViewById(R.id.button_discount).performClick();
        Dialog discount = ShadowDialog.getLatestDialog();
        ((EditText) discount.findViewById(R.id.text_input_discount_amount)).setText("256");
        discount.findViewById(R.id.submit_discount_amount).performClick();
        // The dialog closing is taken as the discount having been saved.
        assertTrue(AppHost.waitFor(() -> !discount.isShowing()));
        // The payment screen is closed without paying, so only the discount reaches the invoice.
        pay.finish();
        AppHost.openDrawer(dashboard, R.id.invoice);
        // The invoice becomes 3256 − 256 = 3000, and its balance drops by the same amount.
        assertEquals(List.of("Invoice Amount: ₹ 3000.00", "Balance Amount: ₹ 3000.00"), AppHost.texts(row(list(dashboard), "INV1001")).subList(5, 7));
        assertEquals("Balance Amount: ₹ 3368.00", AppHost.texts(row(list(dashboard), "INV1002")).get(6));
        pay = pay(dashboard, sheet(dashboard, "INV1001")); // the lines carry the discount: a full payment settles 3000
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        AppHost.openDrawer(AppHost.follow(pay, DashboardActivity.class), R.id.invoice);
        // The later full payment stores 3000, not 3256.
        assertEquals("3000", AppHost.api().store().table("receipts").get(0).get("invoicePaidAmt").getAsString());
    }

    @Test
    public void pointTypedFirstInARowDiscountOrThePartialAmountIsTaken() {
        DashboardActivity dashboard = twoInvoices();
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, "INV1001"));
        RecyclerView items = pay.findViewById(R.id.main_content_full_payment);
        // The item rows must be laid out before the first row's discount field can be typed into.
        assertTrue(AppHost.waitFor(() -> items.getChildCount() > 0));
        ((EditText) items.getChildAt(0).findViewById(R.id.text_input_discount_amount)).setText(".");
        // A lone "." in the row's discount field, and then in the partial amount, must not stop
        // the form. The 1000 typed after it is what is paid.
        pay.findViewById(R.id.invoice_radiobutton_paid).performClick();
        ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText(".");
        ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText("1000");
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        confirm(pay, "Invoice No:INV1001", "Invoice Amount: 3256.00", "Paid Amount: 1000.00",
                "Last Paid Amount: 1000", "Balance Amount: 2256.00", "Invoice Status: Unpaid");
    }

    @Test
    public void partialAmountSubmittedBeforeTheItemRowsAreDrawnIsSpreadOverTheItems() {
        InvoicepaymentUpdateActivity pay = payInvoice1001InPart("2000");
        confirm(pay, "Invoice No:INV1001", "Invoice Amount: 3256.00", "Paid Amount: 2000.00",
                "Last Paid Amount: 2000", "Balance Amount: 1256.00", "Invoice Status: Unpaid");
        // The 2000 is spread over the items in order: the 1770 course fee first, then 230 of the
        // registration fee, and nothing for the kit.
        assertEquals(List.of(1770, 230, 0), paidPerItem(1001));
    }

    @Test
    public void partialAmountLoweredBeforeSubmitPaysOnlyTheLowerAmount() {
        InvoicepaymentUpdateActivity pay = payInvoice1001InPart("2000", "200");
        confirm(pay, "Invoice No:INV1001", "Invoice Amount: 3256.00", "Paid Amount: 200.00",
                "Last Paid Amount: 200", "Balance Amount: 3056.00", "Invoice Status: Unpaid");
        // Lowering the amount to 200 before submitting puts all of it on the first item.
        assertEquals(List.of(200, 0, 0), paidPerItem(1001));
    }

    /** Opens INV1001's payment, chooses partial, types each amount in turn, picks the date and submits. */
    private static InvoicepaymentUpdateActivity payInvoice1001InPart(String... amounts) {
        DashboardActivity dashboard = twoInvoices();
        InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, "INV1001"));
        pay.findViewById(R.id.invoice_radiobutton_paid).performClick();
        // Every amount passes through the field in turn, and only the last one stays.
        for (String amount : amounts) ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText(amount);
        pickDate(pay.findViewById(R.id.text_input_receipt_date));
        pay.findViewById(R.id.submit).performClick();
        return pay;
    }

    /** The items' paid amounts that the API stored for the invoice, in order. */
    private static List<Integer> paidPerItem(int invoiceHdrId) {
        // Items come back in the order the store returns them for the invoice.
        return AppHost.api().store().where("invoiceItems", "invoiceHdrId", invoiceHdrId).stream()
                .map(item -> item.get("itemPaidAmt").getAsInt()).toList();
    }

    @Test
    public void invoiceSheetRestoredInANewProcessClosesInsteadOfCrashing() throws Exception {
        DashboardActivity dashboard = twoInvoices();
        // The sheet is shown so that the saved state includes it.
        sheet(dashboard, "INV1002");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(dashboard, saved);
        for (Field f : InvoiceCustomBottomsheetDialog.class.getDeclaredFields()) { // a new process: the sheet's statics as first loaded
            // Only the sheet's own static fields are reset. Instance and synthetic fields are left
            // alone.
            if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            // Each static field gets a fresh-load value by type: 0 for long, false for boolean,
            // BigDecimal.ZERO, an empty string for studentNoValue, and null for anything else.
            f.set(null, f.getType() == long.class ? 0L : f.getType() == boolean.class ? false
                    : f.getType() == BigDecimal.class ? BigDecimal.ZERO : f.getName().equals("studentNoValue") ? "" : null);
        }
        // The dashboard is rebuilt from the saved bundle, as after the process is recreated.
        DashboardActivity restored = Robolectric.buildActivity(DashboardActivity.class, dashboard.getIntent()).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored dashboard is expected to hold no bottom sheet, since the sheet closes
        // instead of showing without its data.
        assertTrue(restored.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof InvoiceCustomBottomsheetDialog));
    }

    @Test
    public void tickTwoInvoicesAndMarkThemPaid() {
        DashboardActivity dashboard = twoInvoices();
        RecyclerView list = list(dashboard);
        View progress = AppHost.current(dashboard).requireView().findViewById(R.id.progressbar);
        for (String invoiceNo : List.of("INV1001", "INV1002")) {
            // Ticking loads that invoice's items behind a progress bar.
            row(list, invoiceNo).findViewById(R.id.check_box).performClick();
            assertTrue(AppHost.waitFor(() -> !progress.isShown())); // its items are in before the next tick
        }
        AppHost.current(dashboard).requireView().findViewById(R.id.invoice_submit).performClick();
        // Submitting the ticked rows pays both and reports the count in a toast.
        assertTrue(AppHost.waitFor(() -> "2 invoices updated".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(row(list, "INV1001")).contains("Balance Amount: ₹ 0.00")));
        assertEquals("Balance Amount: ₹ 0.00", AppHost.texts(row(list, "INV1002")).get(6));
        // A paid invoice's row hides its check box.
        assertEquals(View.GONE, row(list, "INV1002").findViewById(R.id.check_box).getVisibility());
    }

    @Test
    public void tickedTwoMonthInvoiceIsPaidInFull() {
        DashboardActivity dashboard = generate(AppHost.startAndLogin(), 2, 11, "Rahul Menon", 2);
        AppHost.openDrawer(dashboard, R.id.invoice);
        // Ticking pays the whole balance, here 5026.
        tickAndSubmit(dashboard, "INV1001");
        assertEquals("5026", AppHost.api().store().table("receipts").get(0).get("invoicePaidAmt").getAsString());
    }

    @Test
    public void tickedPartlyPaidInvoicesPayTheirBalance() {
        DashboardActivity dashboard = generate(AppHost.startAndLogin(), 2, 11, "Rahul Menon", 2);
        dashboard = generate(dashboard, 6, 12, "Arjun Varma", 1);
        AppHost.openDrawer(dashboard, R.id.invoice);
        for (String invoiceNo : List.of("INV1001", "INV1002")) { // 5026 with two months of fee, 3368
            InvoicepaymentUpdateActivity pay = pay(dashboard, sheet(dashboard, invoiceNo));
            pay.findViewById(R.id.invoice_radiobutton_paid).performClick();
            ((EditText) pay.findViewById(R.id.text_input_invoice_amount)).setText("1000");
            pickDate(pay.findViewById(R.id.text_input_receipt_date));
            pay.findViewById(R.id.submit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
            dashboard = AppHost.follow(pay, DashboardActivity.class);
            AppHost.openDrawer(dashboard, R.id.invoice);
        }
        for (String invoiceNo : List.of("INV1001", "INV1002")) {
            tickAndSubmit(dashboard, invoiceNo);
            RecyclerView list = list(dashboard);
            assertTrue(AppHost.waitFor(() -> AppHost.texts(row(list, invoiceNo)).contains("Balance Amount: ₹ 0.00")));
        }
        List<JsonObject> receipts = AppHost.api().store().table("receipts");
        // Receipts 0 and 1 are the two partial payments of 1000. The tick payments are the
        // balances: 5026 − 1000 = 4026 and 3368 − 1000 = 2368.
        assertEquals("4026 2368", receipts.get(2).get("invoicePaidAmt").getAsString() + " " + receipts.get(3).get("invoicePaidAmt").getAsString());
    }

    @Test
    public void secondTickBeforeTheFirstItemsAreInPaysItsOwnInvoice() {
        DashboardActivity dashboard = twoInvoices();
        RecyclerView list = list(dashboard);
        row(list, "INV1001").findViewById(R.id.check_box).performClick();
        row(list, "INV1002").findViewById(R.id.check_box).performClick(); // no reply handled in between
        // settle lets both ticks' replies arrive before the submit.
        assertTrue(AppHost.settle());
        // Resetting makes the wait below see only a toast raised by this submit.
        ShadowToast.reset();
        AppHost.current(dashboard).requireView().findViewById(R.id.invoice_submit).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals("2 invoices updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateAfterRegistrationWithTwoMonthsOfFee() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // Level id 11 stands for course 1, level 1. openGenerate splits it.
        InvoiceGenerateActivity generate = openGenerate(dashboard, "Abacus", 2, 11, "Rahul Menon");
        RecyclerView items = items(generate);
        // A monthly fee row shows its name, minus, quantity, plus, discount and amount.
        assertEquals(List.of("Abacus Course Fee", "-", "1", "+", "0.00", "1770.00"), AppHost.texts(items.getChildAt(0)));
        // The registration fee row has no quantity buttons, so it shows only four texts.
        assertEquals(List.of("Registration Fee", "1", "0.00", "590.00"), AppHost.texts(items.getChildAt(1)));
        View fee = items.getChildAt(0);
        // Dropping the quantity to 0 is refused when the invoice is generated.
        fee.findViewById(R.id.button_quantity_minus_one).performClick();
        generate.findViewById(R.id.button_invoice_generate).performClick();
        assertEquals("Quantity should be greater than 0", ShadowToast.getTextOfLatestToast());
        fee.findViewById(R.id.button_quantity_plus_one).performClick();
        fee.findViewById(R.id.button_quantity_plus_one).performClick();
        // Quantity 2 bills 2 × 1770 = 3540.00.
        assertEquals("3540.00", AppHost.texts(fee).get(5));
        generate.findViewById(R.id.button_invoice_generate).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        // Texts 6 to 9 of the preview are basic, discount, tax and total: 4300 + 726 = 5026.
        assertEquals(List.of("Basic Amount:4300.00", "Discount Amount:0.00", "Tax Amount:726.00", "Invoice Amount:5026.00"),
                AppHost.texts(preview.getWindow().getDecorView()).subList(6, 10));
        preview.findViewById(R.id.button_ok).performClick();
        DashboardActivity back = AppHost.follow(generate, DashboardActivity.class);
        assertEquals(1, AppHost.api().store().table("invoices").size());
        assertEquals("Invoice INV1001 of 5026 generated for Rahul Menon", ShadowToast.getTextOfLatestToast());
        assertEquals("Balance Amount: ₹ 5026.00", AppHost.texts(row(list(back), "INV1001")).get(6));
        // the registration fee and the kit are billed once: the next invoice carries the monthly fee only
        assertEquals(1, items(openGenerate(back, "Abacus", 2, 11, "Rahul Menon")).getAdapter().getItemCount());
    }

    @Test
    public void upFrontCourseFeeIsNotBilledByMonth() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        InvoiceGenerateActivity generate = openGenerate(dashboard, "Handwriting", 5, 21, "Meera Joseph");
        View fee = items(generate).getChildAt(0);
        // An up-front course fee cannot be raised by month, so its plus button is invisible.
        assertEquals(View.INVISIBLE, fee.findViewById(R.id.button_quantity_plus_one).getVisibility());
        assertEquals(List.of("Handwriting Course Fee", "1", "0.00", "1416.00"), AppHost.texts(fee));
        // Generated with the row shown, the invoice totals 1752.
        submit(generate);
        assertEquals("Invoice INV1001 of 1752 generated for Meera Joseph", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowerQuantityAfterADiscountClearsTheDiscountInsteadOfBillingANegativeAmount() {
        InvoiceGenerateActivity generate = openGenerate(AppHost.startAndLogin(), "Abacus", 2, 11, "Rahul Menon");
        View fee = items(generate).getChildAt(0);
        // Quantity 2 bills 3540, so a 2000 discount is accepted here.
        fee.findViewById(R.id.button_quantity_plus_one).performClick();
        ((EditText) fee.findViewById(R.id.text_input_discount_amount)).setText("2000");
        // At quantity 1 the price of 1770 is below the 2000 discount, so the discount is refused
        // and cleared.
        fee.findViewById(R.id.button_quantity_minus_one).performClick();
        assertEquals("Discount amount is higher than or equal to item price, please enter correct discount amount", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Abacus Course Fee", "-", "1", "+", "1770.00"), AppHost.texts(fee)); // the discount field cleared
        submit(generate);
        // With the discount cleared, the invoice is billed at the level-1 total of 3256.
        assertEquals("Invoice INV1001 of 3256 generated for Rahul Menon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newInvoiceFromTheFilterScreen() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        AppHost.openDrawer(dashboard, R.id.invoice);
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_new_invoice, 0);
        // The new-invoice menu action opens the filter screen.
        InvoiceGenerateFilterActivity form = AppHost.follow(dashboard, InvoiceGenerateFilterActivity.class);
        ((EditText) form.findViewById(R.id.text_input_student_first_name)).setText("Divya Pillai");
        // The from, invoice and due dates are all set to yesterday.
        for (int field : new int[]{R.id.text_input_from_date, R.id.text_input_invoice_date, R.id.text_input_due_date}) pickDate(form.findViewById(field));
        form.findViewById(R.id.search_button).performClick();
        InvoiceGenerateActivity generate = AppHost.follow(form, InvoiceGenerateActivity.class);
        RecyclerView items = items(generate);
        assertEquals(List.of("Abacus Course Fee", "-", "1", "+", "0.00", "1770.00"), AppHost.texts(items.getChildAt(0)));
        // This student's invoice carries only the monthly fee row.
        assertEquals(1, items.getAdapter().getItemCount());
        DashboardActivity back = submit(generate);
        assertEquals("Invoice INV1001 of 1770 generated for Divya Pillai", ShadowToast.getTextOfLatestToast());
        // The row shows the invoice date picked on the filter screen.
        assertEquals("Invoice Date: " + YESTERDAY, AppHost.texts(row(list(back), "INV1001")).get(2));
    }

    @Test
    public void callTheStudentOfAnInvoice() {
        DashboardActivity dashboard = twoInvoices();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list(dashboard), "INV1002").findViewById(R.id.student_call).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's first text is its title, naming the invoice's student.
        assertEquals("Do you want to call Arjun Varma ?", AppHost.texts(ask.getWindow().getDecorView()).get(0));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The frame lets the dialog's button click run before the started intent is read.
        frame();
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        // With CALL_PHONE granted, confirming dials the student's stored mobile number.
        assertEquals(Intent.ACTION_CALL + " tel:9846000006", call.getAction() + " " + call.getData());
    }

    /** Logged in, invoices INV1001 (Rahul) and INV1002 (Arjun) generated, the invoice list shown. */
    private static DashboardActivity twoInvoices() {
        DashboardActivity dashboard = AppHost.startAndLogin();
        // Invoice numbers follow generation order: Rahul's becomes INV1001 and Arjun's INV1002.
        // The dashboard is used only as the context for each new activity.
        generate(dashboard, 2, 11, "Rahul Menon", 1);
        return generate(dashboard, 6, 12, "Arjun Varma", 1);
    }

    /** Generates the student's invoice with this many months of fee; back on the dashboard. */
    private static DashboardActivity generate(DashboardActivity from, int studentId, int levelId, String name, int months) {
        // The course is always Abacus. Its fee row is the first item row.
        InvoiceGenerateActivity generate = openGenerate(from, "Abacus", studentId, levelId, name);
        RecyclerView items = items(generate);
        // Quantity starts at 1, so each extra month is one plus tap on the first row.
        for (int m = 1; m < months; m++) items.getChildAt(0).findViewById(R.id.button_quantity_plus_one).performClick();
        return submit(generate);
    }

    /** Generates the invoice on the screen, accepting its preview; back on the dashboard. */
    private static DashboardActivity submit(InvoiceGenerateActivity generate) {
        generate.findViewById(R.id.button_invoice_generate).performClick();
        // The generate button opens a preview. Its OK button saves the invoice.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        return AppHost.follow(generate, DashboardActivity.class);
    }

    /** The invoice screen with the extras RegisterStudentActivity puts after registering a student (level ids: course id, level no). */
    private static InvoiceGenerateActivity openGenerate(DashboardActivity from, String course, int studentId, int levelId, String name) {
        // The extras imitate a completed registration. FromDate drops the day: "15/10/2025" gives
        // "10/2025". Level id 11 gives courseId 11 / 10 = 1 and levelName "Level " + 11 % 10 =
        // "Level 1", so the scheme holds only for ids below 100.
        Intent i = new Intent(from, InvoiceGenerateActivity.class).putExtra("Course Name", course).putExtra("Student Name", name)
                .putExtra("FromDate", TODAY.substring(3)).putExtra("InvoiceDate", TODAY).putExtra("DueDate", TODAY)
                .putExtra("className", "RegisterStudentActivity").putExtra("levelName", "Level " + levelId % 10)
                .putExtra("registerResponseModel", new Gson().fromJson("{success:true,responseData:{studentId:" + studentId
                        + ",courseId:" + levelId / 10 + ",levelId:" + levelId + "}}", RegisterResponseModel.class));
        // setup() takes the activity through create, start and resume, so its item load begins at
        // once.
        return Robolectric.buildActivity(InvoiceGenerateActivity.class, i).setup().get();
    }

    private static RecyclerView items(InvoiceGenerateActivity generate) {
        RecyclerView items = generate.findViewById(R.id.recycler_view_po_items);
        // Waits until the item rows are bound, so getChildAt(0) is the first item.
        assertTrue(AppHost.waitFor(() -> items.getAdapter() != null && items.getChildCount() > 0));
        return items;
    }

    /** Ticks the invoice in the list, its items loaded, and submits it alone: "1 invoices updated". */
    private static void tickAndSubmit(DashboardActivity dashboard, String invoiceNo) {
        View progress = AppHost.current(dashboard).requireView().findViewById(R.id.progressbar);
        // The progress bar hides once the ticked invoice's items are loaded, and only then is the
        // invoice submitted.
        row(list(dashboard), invoiceNo).findViewById(R.id.check_box).performClick();
        assertTrue(AppHost.waitFor(() -> !progress.isShown()));
        // Resetting keeps a toast from an earlier tick-and-submit from satisfying the wait, as
        // happens when this helper runs in a loop.
        ShadowToast.reset();
        AppHost.current(dashboard).requireView().findViewById(R.id.invoice_submit).performClick();
        assertTrue(AppHost.waitFor(() -> "1 invoices updated".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The invoice list shown on the dashboard, its rows in. */
    private static RecyclerView list(DashboardActivity dashboard) {
        // The list of whichever fragment is showing. The assertion fails unless it has an adapter
        // and at least one laid-out row.
        RecyclerView list = AppHost.current(dashboard).requireView().findViewById(R.id.main_content);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        return list;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on contains, so "INV1001" finds the row whose text is "Invoice No: INV1001".
            // The first matching row wins.
            for (String t : AppHost.texts(list.getChildAt(i))) if (t.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    private static Dialog filter(DashboardActivity dashboard) {
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // The filter dialog is taken as the latest dialog created.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the invoice's row: its bottom sheet. */
    private static InvoiceCustomBottomsheetDialog sheet(DashboardActivity dashboard, String invoiceNo) {
        row(list(dashboard), invoiceNo).performClick();
        // Running pending transactions adds the sheet fragment that the row tap committed.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        InvoiceCustomBottomsheetDialog sheet = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            // If several sheets are present, the last one in the fragment list is kept. null is
            // returned when there is none.
            if (f instanceof InvoiceCustomBottomsheetDialog) sheet = (InvoiceCustomBottomsheetDialog) f;
        }
        return sheet;
    }

    /** Pay on the sheet: the payment screen, the invoice's items loaded. */
    private static InvoicepaymentUpdateActivity pay(DashboardActivity dashboard, InvoiceCustomBottomsheetDialog sheet) {
        sheet.requireView().findViewById(R.id.button_pay).performClick();
        InvoicepaymentUpdateActivity pay = AppHost.follow(dashboard, InvoicepaymentUpdateActivity.class);
        RecyclerView items = pay.findViewById(R.id.main_content_full_payment);
        // A non-null adapter on the item list is taken as the invoice's items having loaded.
        assertTrue(AppHost.waitFor(() -> items.getAdapter() != null));
        return pay;
    }

    /** The preview shows these lines; confirming it records the payment and opens the dashboard. */
    private static DashboardActivity confirm(InvoicepaymentUpdateActivity pay, String... lines) {
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview's first text is skipped. The next six are compared line for line.
        assertEquals(List.of(lines), AppHost.texts(preview.getWindow().getDecorView()).subList(1, 7));
        preview.findViewById(R.id.button_ok).performClick();
        DashboardActivity dashboard = AppHost.follow(pay, DashboardActivity.class);
        // The success toast appears once the dashboard is back.
        assertEquals("Payment Updated Successfully", ShadowToast.getTextOfLatestToast());
        return dashboard;
    }

    /** Taps the date field and picks yesterday on the picker it opens. */
    private static void pickDate(View field) {
        field.performClick();
        Calendar c = yesterday();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker))
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar yesterday() {
        Calendar c = Calendar.getInstance();
        // Subtracting a day rolls over month and year boundaries: 1 March gives the last day of
        // February.
        c.add(Calendar.DATE, -1);
        return c;
    }

    /** Lets a frame pass: lists bind their rows, dialogs handle their buttons. */
    private static void frame() {
        // Advances the looper clock by 100 ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
