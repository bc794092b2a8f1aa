/*
 * Part of the web API stand-in: endpoints of the home (dashboard) area.
 */
package apistub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.Store.amt;
import static apistub.Store.between;
import static apistub.Store.num;
import static apistub.Store.str;

final class HomeRoutes {
    static void register(ApiServer api) {
        // HomeResponseModel, counted from the tables for fromDateDisp..toDateDisp (dd/MM/yyyy):
        // students by enquiryDtDisplay / admissionDtDisplay / discontinueDt (studentStatus 3),
        // invoices by invoiceDtDisp (invoiceAmt), receipts by paymentDtDisp (invoicePaidAmt);
        // as of now: active students (studentStatus 1), leads (students with an enquiry date, as the
        // leads list shows them), outstanding (invoices' invoiceBalAmt), open purchase orders'
        // totalAmt (completionFlg 0), the centre's lclSMSBalCount and redeemPointCredit less the
        // redeemPoints rows' redeemPoint.
        api.route("GET", "v1/dashboard", r -> {
            r.requireToken();
            Store s = r.store();
            String from = r.q("fromDateDisp"), to = r.q("toDateDisp");
            List<JsonObject> students = s.table("students"), invoices = s.table("invoices"), receipts = s.table("receipts");
            LocalDate now = LocalDate.now();
            return ok(map(
                    "lclEnquiryStudentCount", count(students, o -> between(str(o, "enquiryDtDisplay"), from, to)),
                    "lclRegistrationStudentCount", count(students, o -> between(str(o, "admissionDtDisplay"), from, to)),
                    "lclDropOutStudentCount", count(students, o -> num(o, "studentStatus") == 3 && between(str(o, "discontinueDt"), from, to)),
                    "lclActiveStudentCount", count(students, o -> num(o, "studentStatus") == 1),
                    "lclTotalLeadsCount", count(students, o -> Store.date(str(o, "enquiryDtDisplay")) != null),
                    "lclTotalInvoiceCount", count(invoices, o -> between(str(o, "invoiceDtDisp"), from, to)),
                    "lclTotalInvoiceAmt", sum(invoices, "invoiceAmt", o -> between(str(o, "invoiceDtDisp"), from, to)),
                    "lclTotalReceiptCount", count(receipts, o -> between(str(o, "paymentDtDisp"), from, to)),
                    "lclTotalReceiptAmt", sum(receipts, "invoicePaidAmt", o -> between(str(o, "paymentDtDisp"), from, to)),
                    "lclOSAmount", sum(invoices, "invoiceBalAmt", o -> true),
                    "cumulativeKitOutstandingAmount", sum(s.table("purchaseOrders"), "totalAmt", o -> num(o, "completionFlg") == 0),
                    "cumulativeKitOutstandingMonth", String.valueOf(now.getMonthValue()),
                    "cumulativeKitOutstandingYear", String.valueOf(now.getYear()),
                    "lclSMSBalCount", num(s.centre(), "lclSMSBalCount"),
                    "redeemPointCredit", num(s.centre(), "redeemPointCredit"),
                    "totalRedeemPointConsume", (int) sum(s.table("redeemPoints"), "redeemPoint", o -> true)));
        });

        // MobileVersionModel: the published app versions (table "appVersions") of the platform and
        // organisation asked for; a parameter left out filters nothing
        api.route("GET", "v1/parentApp/version", r -> {
            r.requireToken();
            return ok(CommonRoutes.rows(r, "appVersions", o -> CommonRoutes.is(o, "appPlatform", r.q("appPlatform"))
                    && CommonRoutes.is(o, "appOrganisation", r.q("appOrganisation"))));
        });
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        return (int) rows.stream().filter(p).count();
    }

    private static double sum(List<JsonObject> rows, String key, Predicate<JsonObject> p) {
        return rows.stream().filter(p).mapToDouble(o -> amt(o, key)).sum();
    }
}
