/*
 * Part of the web API stand-in: endpoints of the invoice area. Invoices live in table "invoices"
 * (InvoiceListModel.InvoiceListDatum rows: invoiceAmt, invoicePaidAmt, invoiceBalAmt, invoicePaid
 * N/Y, invoiceDtDisp...), their lines in "invoiceItems" (by invoiceHdrId), payments in "receipts"
 * (paymentDtDisp, invoicePaidAmt = the amount received), the courses' fee items in "feeItems"
 * (seed/invoice.json). Amounts are whole units on invoices, as the app rounds them.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.okList;
import static apistub.CommonRoutes.has;
import static apistub.CommonRoutes.is;
import static apistub.Store.between;
import static apistub.Store.date;
import static apistub.Store.num;
import static apistub.Store.str;

final class InvoiceRoutes {
    static void register(ApiServer api) {
        // InvoiceListModel: invoices by invoice date, student name, invoice no and paid status, newest first
        api.route("POST", "v1/student/invoices", r -> {
            r.requireToken();
            List<JsonObject> list = CommonRoutes.rows(r, "invoices", o -> between(str(o, "invoiceDtDisp"), r.str("fromDateDisp"), r.str("toDateDisp"))
                    && has(o, "studentFullName", r.str("studentName")) && has(o, "invoiceNo", r.str("invoiceNo"))
                    && is(o, "invoicePaid", r.str("invoicePaidStatus")) && is(o, "courseName", r.str("courseName")));
            Collections.reverse(list);
            return okList("invoiceListData", CommonRoutes.page(list, r.num("startRow"), r.num("maxResults")));
        });
        // InvoicePaymentUpdateItemsListModel: the lines of one invoice with what is paid on each
        api.route("POST", "v1/student/invoices/items", r -> {
            r.requireToken();
            return okList("invoiceDtlListData", r.store().where("invoiceItems", "invoiceHdrId", r.num("invoiceHdrId")));
        });
        // CommonAPIResponseModel: one payment (InvoicePaymentUpdateModel keys)
        api.route("POST", "v1/invoice/student", r -> {
            r.requireToken();
            String error = check(r.store(), r.body());
            if (error != null) return failCommon(error);
            JsonObject receipt = pay(r.store(), r.body());
            return map("success", true, "message", "Payment of " + str(receipt, "invoicePaidAmt") + " recorded on " + str(receipt, "invoiceNo"),
                    "responseData", str(receipt, "receiptId"));
        });
        // CommonAPIResponseModel: several payments, {"invoice":[...]}, all or none
        api.route("POST", "v1/invoice/multipleStudents", r -> {
            r.requireToken();
            JsonArray payments = r.body().has("invoice") ? r.body().getAsJsonArray("invoice") : new JsonArray();
            if (payments.size() == 0) return failCommon("Please select the invoices to update");
            for (JsonElement p : payments) {
                String error = check(r.store(), p.getAsJsonObject());
                if (error != null) return failCommon(error);
            }
            for (JsonElement p : payments) pay(r.store(), p.getAsJsonObject());
            return map("success", true, "message", payments.size() + " invoices updated", "responseData", String.valueOf(payments.size()));
        });
        // CommonAPIResponseModel: a discount (discAmt) off an unpaid invoice's amount and balance,
        // and off its lines in order, each taking what its balance allows
        api.route("POST", "v1/invoice/discount", r -> {
            r.requireToken();
            JsonObject inv = r.store().find("invoices", "invoiceHdrId", r.num("invoiceHdrId"));
            BigDecimal disc = dec(r.body(), "discAmt");
            if (inv == null) return failCommon("Invoice not found");
            if (str(inv, "invoicePaid").equals("Y")) return failCommon("Invoice " + str(inv, "invoiceNo") + " is already paid");
            if (disc.signum() <= 0) return failCommon("Please enter the discount amount");
            if (disc.compareTo(dec(inv, "invoiceBalAmt")) >= 0) return failCommon("Discount must be less than the balance of " + str(inv, "invoiceBalAmt"));
            inv.addProperty("discAmt", dec(inv, "discAmt").add(disc));
            inv.addProperty("invoiceAmt", dec(inv, "invoiceAmt").subtract(disc));
            inv.addProperty("invoiceBalAmt", dec(inv, "invoiceBalAmt").subtract(disc));
            BigDecimal left = disc;
            for (JsonObject l : r.store().where("invoiceItems", "invoiceHdrId", str(inv, "invoiceHdrId"))) {
                BigDecimal share = left.min(dec(l, "itemBalAmt"));
                if (share.signum() <= 0) continue;
                left = left.subtract(share);
                discount(r.store().centre(), l, share);
            }
            return map("success", true, "message", "Discount of " + disc.toPlainString() + " given on " + str(inv, "invoiceNo"), "responseData", str(inv, "invoiceHdrId"));
        });
        // InvoicesItemListModel: the course's fee items for the student's level (levelId 0: every
        // level), leaving out once-only items the student was already billed (all of them when no
        // student is named, studentId 0); upFront is the course's own flag (Y: its fee is not billed by month)
        api.route("GET", "v1/student/invoice/items", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject course = r.qi("courseId") > 0 ? s.find("courses", "courseId", r.qi("courseId")) : s.find("courses", "courseName", r.q("courseName"));
            List<Object> billed = s.table("invoices").stream().filter(i -> num(i, "studentInfoId") == r.qi("studentId"))
                    .flatMap(i -> s.where("invoiceItems", "invoiceHdrId", str(i, "invoiceHdrId")).stream())
                    .map(l -> num(l, "itemId")).collect(Collectors.toList());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : s.table("feeItems")) {
                if (course == null || num(f, "courseId") != num(course, "courseId") || num(f, "levelId") != 0 && num(f, "levelId") != r.qi("levelId")
                        || f.get("once").getAsBoolean() && (r.qi("studentId") == 0 || billed.contains(num(f, "itemId")))) continue;
                JsonObject i = f.deepCopy();
                i.addProperty("qty", 1);
                i.addProperty("itemDiscAmtWithGST", 0);
                items.add(i);
            }
            return ok(map("upFront", course == null ? "N" : str(course, "upFront"), "itemCourseList", items, "payModeAmt", 0));
        });
        // CommonAPIResponseModel: a new invoice from its lines (invoiceDtlList); the student by
        // studentInfoId, or when 0 by studentName among the course's students
        api.route("POST", "v1/student/invoice", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject st = r.num("studentInfoId") > 0 ? s.find("students", "studentId", r.num("studentInfoId"))
                    : s.table("students").stream().filter(o -> num(o, "courseId") == r.num("courseId")
                    && str(o, "studentFullName").equalsIgnoreCase(r.str("studentName").trim())).findFirst().orElse(null);
            JsonArray lines = r.body().has("invoiceDtlList") ? r.body().getAsJsonArray("invoiceDtlList") : new JsonArray();
            if (st == null) return failCommon("Student " + r.str("studentName") + " not found in course " + r.str("courseName"));
            if (lines.size() == 0) return failCommon("Please add the items to invoice");
            if (date(r.str("invoiceDt")) == null) return failCommon("Please enter the invoice date");
            int id = s.nextId("invoices");
            BigDecimal basic = BigDecimal.ZERO, disc = BigDecimal.ZERO, tax = BigDecimal.ZERO, amt = BigDecimal.ZERO;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                basic = basic.add(dec(l, "itemPrice").multiply(BigDecimal.valueOf(num(l, "qty"))));
                disc = disc.add(dec(l, "itemDiscAmt"));
                tax = tax.add(dec(l, "taxAmt")).add(dec(l, "tax1Amt")).add(dec(l, "tax2Amt"));
                amt = amt.add(dec(l, "itemAmt"));
                l.addProperty("invoiceHdrId", id);
                l.addProperty("itemPaidAmt", 0);
                l.addProperty("itemLastPaidAmt", 0);
                l.addProperty("itemBalAmt", dec(l, "itemAmt"));
                l.addProperty("itemAmtPaid", "N");
                s.table("invoiceItems").add(l);
            }
            amt = amt.setScale(0, RoundingMode.HALF_EVEN);
            JsonObject inv = ApiServer.GSON.toJsonTree(map("invoiceHdrId", id, "invoiceNo", "INV" + id, "studentInfoId", num(st, "studentId"),
                    "studentFullName", str(st, "studentFullName"), "studentMobileNo", str(st, "studentMobileNo"),
                    "courseId", num(st, "courseId"), "courseName", str(st, "courseName"), "invoiceForMonth", r.str("invoiceForMonth"),
                    "invoiceForYear", r.num("invoiceForYear"), "invoiceDtDisp", r.str("invoiceDt"), "invoiceDueDtDisp", r.str("invoiceDueDt"),
                    "basicAmt", basic.setScale(0, RoundingMode.HALF_EVEN), "discAmt", disc.setScale(0, RoundingMode.HALF_EVEN),
                    "taxAmt", tax.setScale(0, RoundingMode.HALF_EVEN), "lateFee", 0, "invoiceAmt", amt, "invoicePaidAmt", 0,
                    "invoiceLastPaidAmt", 0, "invoiceBalAmt", amt, "invoicePaid", "N", "invoiceSmsNotify", r.str("invoiceSmsNotify"),
                    "invoiceEmailNotify", r.str("invoiceEmailNotify"))).getAsJsonObject();
            s.table("invoices").add(inv);
            return map("success", true, "message", "Invoice INV" + id + " of " + amt + " generated for " + str(st, "studentFullName"),
                    "responseData", String.valueOf(id));
        });
    }

    /**
     * Puts a discount that includes tax on a line: off its amount and balance, and into the line
     * discount fields as the app's own invoice lines carry them. itemDiscAmt is before tax where
     * the centre adds GST on top (lclGstReq Y), else the discount itself; itemDiscAmtWithGST is
     * the discount less its tax share, that share rounded to whole units.
     */
    private static void discount(JsonObject centre, JsonObject l, BigDecimal share) {
        BigDecimal rate = dec(l, "taxRt").add(dec(l, "tax1Rt")).add(str(centre, "lclTax3Flag").equals("Y") ? dec(l, "tax2Rt") : BigDecimal.ZERO);
        BigDecimal hundred = BigDecimal.valueOf(100), taxShare = share.multiply(rate).divide(hundred.add(rate), 0, RoundingMode.HALF_EVEN);
        BigDecimal itemDisc = str(centre, "lclGstReq").equals("Y") ? share.multiply(hundred).divide(hundred.add(rate), 2, RoundingMode.HALF_UP) : share;
        l.addProperty("itemDiscAmt", dec(l, "itemDiscAmt").add(itemDisc));
        l.addProperty("itemDiscAmtWithGST", dec(l, "itemDiscAmtWithGST").add(share.subtract(taxShare)));
        l.addProperty("itemAmt", dec(l, "itemAmt").subtract(share));
        l.addProperty("itemBalAmt", dec(l, "itemBalAmt").subtract(share));
    }

    /** Why a payment can't be taken, or null. A full payment (invoicePaid Y) must settle the balance. */
    private static String check(Store s, JsonObject p) {
        JsonObject inv = s.find("invoices", "invoiceHdrId", num(p, "invoiceHdrId"));
        if (inv == null) return "Invoice not found";
        if (str(inv, "invoicePaid").equals("Y")) return "Invoice " + str(inv, "invoiceNo") + " is already paid";
        if (date(str(p, "paymentDt")) == null) return "Please enter the payment date";
        BigDecimal amount = amount(inv, p);
        if (amount.signum() <= 0) return "Please enter the amount paid";
        if (amount.compareTo(dec(inv, "invoiceBalAmt")) > 0) return "Amount paid is more than the balance of " + str(inv, "invoiceNo");
        BigDecimal settles = dec(inv, "invoiceBalAmt").subtract(off(s, inv, p));
        if (str(p, "invoicePaid").equals("Y") && amount.compareTo(settles) != 0)
            return "Amount paid " + amount.toPlainString() + " does not settle the balance of " + settles.toPlainString() + " on " + str(inv, "invoiceNo");
        return null;
    }

    /**
     * What the payment brings in: the invoiceLastPaidAmt sent, and for a full payment the
     * invoicePaidAmt sent less what the invoice was paid already, in the invoice's whole units.
     */
    private static BigDecimal amount(JsonObject inv, JsonObject p) {
        if (!str(p, "invoicePaid").equals("Y")) return dec(p, "invoiceLastPaidAmt");
        return dec(p, "invoicePaidAmt").subtract(dec(inv, "invoicePaidAmt")).setScale(0, RoundingMode.HALF_EVEN);
    }

    /**
     * The discount typed on the payment screen with a full payment, its discAmt above what the
     * invoice's lines already carry: what the invoiceAmt sent is below the invoice's.
     */
    private static BigDecimal off(Store s, JsonObject inv, JsonObject p) {
        BigDecimal carried = s.where("invoiceItems", "invoiceHdrId", str(inv, "invoiceHdrId")).stream()
                .map(l -> dec(l, "itemDiscAmt")).reduce(BigDecimal.ZERO, BigDecimal::add), sent = dec(p, "invoiceAmt");
        return str(p, "invoicePaid").equals("Y") && dec(p, "discAmt").compareTo(carried) > 0 && sent.signum() > 0
                ? dec(inv, "invoiceAmt").subtract(sent).max(BigDecimal.ZERO) : BigDecimal.ZERO;
    }

    /** Records a checked payment: paid and balance of the invoice and its lines, and a receipt. */
    private static JsonObject pay(Store s, JsonObject p) {
        JsonObject inv = s.find("invoices", "invoiceHdrId", num(p, "invoiceHdrId"));
        BigDecimal amount = amount(inv, p), off = off(s, inv, p), balance = dec(inv, "invoiceBalAmt").subtract(off).subtract(amount);
        inv.addProperty("invoiceAmt", dec(inv, "invoiceAmt").subtract(off));
        inv.addProperty("discAmt", dec(inv, "discAmt").add(off));
        inv.addProperty("invoicePaidAmt", dec(inv, "invoicePaidAmt").add(amount));
        inv.addProperty("invoiceLastPaidAmt", amount);
        inv.addProperty("invoiceBalAmt", balance);
        inv.addProperty("invoicePaid", balance.signum() == 0 ? "Y" : "N");
        inv.addProperty("paymentDtDisp", str(p, "paymentDt"));
        List<JsonObject> lines = s.where("invoiceItems", "invoiceHdrId", str(inv, "invoiceHdrId"));
        JsonArray sent = p.has("invoiceDtls") ? p.getAsJsonArray("invoiceDtls") : new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i), in = balance.signum() == 0 || i >= sent.size() ? null : sent.get(i).getAsJsonObject();
            BigDecimal before = dec(l, "itemPaidAmt");
            BigDecimal paid = balance.signum() == 0 ? dec(l, "itemAmt") : in == null ? before : dec(in, "itemPaidAmt").min(dec(l, "itemAmt"));
            l.addProperty("itemPaidAmt", paid);
            l.addProperty("itemLastPaidAmt", paid.subtract(before));
            l.addProperty("itemBalAmt", dec(l, "itemAmt").subtract(paid));
            l.addProperty("itemAmtPaid", paid.compareTo(dec(l, "itemAmt")) >= 0 ? "Y" : "N");
        }
        JsonObject receipt = ApiServer.GSON.toJsonTree(map("receiptId", s.nextId("receipts"), "invoiceHdrId", num(inv, "invoiceHdrId"),
                "invoiceNo", str(inv, "invoiceNo"), "studentInfoId", num(inv, "studentInfoId"), "paymentDtDisp", str(p, "paymentDt"),
                "invoicePaidAmt", amount, "paymentInfo", str(p, "paymentInfo"), "transactionNo", str(p, "transactionNo"),
                "transactionDtDisp", str(p, "transactionDt"))).getAsJsonObject();
        s.table("receipts").add(receipt);
        return receipt;
    }

    /** A field as an amount, 0 when absent or not a number. */
    private static BigDecimal dec(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
