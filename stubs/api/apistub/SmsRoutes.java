/*
 * Part of the web API stand-in: endpoints of the SMS area. Templates (table "smsTemplates",
 * userDefined Y for marketing), price tiers ("smsPrices") and orders ("smsOrders") come from
 * seed/sms.json; sent messages go to "smsMessages", one row per recipient, and their credits are
 * taken from the centre's lclSMSBalCount. A student's balanceAmt is what its invoices (by
 * studentInfoId) still owe.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.okList;
import static apistub.CommonRoutes.has;
import static apistub.CommonRoutes.is;
import static apistub.CommonRoutes.rows;
import static apistub.Store.amt;
import static apistub.Store.between;
import static apistub.Store.num;
import static apistub.Store.str;

final class SmsRoutes {
    static void register(ApiServer api) {
        // StudentAttendanceListModel: the students matching every filter given (0 or blank: any)
        api.route("POST", "v1/search/students", r -> {
            r.requireToken();
            String from = r.str("enquiryStDt"), to = r.str("enquiryEndDt");
            boolean owing = r.str("balanceAmtFlag").equals("Y");
            List<Object> list = new ArrayList<>();
            for (JsonObject s : rows(r, "students", s -> is(s, "courseId", r.str("courseId")) && is(s, "batchId", r.str("batchId"))
                    && is(s, "levelId", r.str("levelId")) && is(s, "studentId", r.str("studentId"))
                    && is(s, "advMediaId", r.str("advMediaId"))
                    && (r.str("status").isEmpty() || num(s, "studentStatus") == r.num("status"))
                    && (from.isBlank() && to.isBlank() || between(str(s, "enquiryDtDisplay"), from, to)))) {
                int balance = (int) Math.round(r.store().where("invoices", "studentInfoId", num(s, "studentId")).stream()
                        .mapToDouble(i -> amt(i, "invoiceBalAmt")).sum());
                if (owing && balance <= 0) continue;
                list.add(map("studentId", num(s, "studentId"), "studentFullName", str(s, "studentFullName"),
                        "studentMobileNo", str(s, "studentMobileNo"), "courseId", num(s, "courseId"), "courseName", str(s, "courseName"),
                        "batchId", num(s, "batchId"), "batchName", str(s, "batchName"), "levelId", num(s, "levelId"),
                        "levelName", str(s, "levelName"), "advMediaId", num(s, "advMediaId"), "enquiryDtDisplay", str(s, "enquiryDtDisplay"),
                        "status", num(s, "studentStatus"), "studentStatus", num(s, "studentStatus"), "balanceAmt", balance));
            }
            return okList("studentSearchList", list);
        });
        // SMSTemplateModel: templates by name and kind
        api.route("GET", "v1/smsnotification/templates", r -> {
            r.requireToken();
            return okList("templatesListData", rows(r, "smsTemplates", t -> has(t, "smsTemplateName", r.q("smsTemplateName"))
                    && is(t, "userDefined", r.q("userDefined"))));
        });
        // CommonAPIResponseModel: sends msgText to each of smsListStudents; each recipient takes
        // one credit per 160 characters, refused when the centre's balance is short
        api.route("POST", "v1/smsnotification/save", r -> {
            r.requireToken();
            Store s = r.store();
            String text = r.str("msgText");
            List<JsonElement> to = new ArrayList<>();
            if (r.body().has("smsListStudents") && r.body().get("smsListStudents").isJsonArray())
                r.body().getAsJsonArray("smsListStudents").forEach(to::add);
            if (text.isBlank() || to.isEmpty()) return failCommon("Nothing to send: the message or its recipients are missing");
            int parts = (text.length() + 159) / 160, credits = parts * to.size(), balance = num(s.centre(), "lclSMSBalCount");
            if (credits > balance) return failCommon("Insufficient SMS balance: " + credits + " credits needed, " + balance + " available");
            s.centre().addProperty("lclSMSBalCount", balance - credits);
            for (JsonElement e : to) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("smsId", s.nextId("smsMessages"));
                for (String k : new String[]{"priority", "msgText", "smsType", "smsTemplateName", "smsInfo", "courseName"})
                    m.addProperty(k, r.str(k));
                m.addProperty("smsCount", parts);
                m.addProperty("sentDtDisp", Store.today());
                s.table("smsMessages").add(m);
            }
            return map("success", true, "message", "SMS sent to " + to.size() + " student(s), " + credits
                    + " credit(s) used, balance " + (balance - credits), "responseData", String.valueOf(credits));
        });
        // SMSUnitPriceAndTaxModel: the price tiers
        api.route("GET", "v1/SMS/price", r -> {
            r.requireToken();
            return okList("smsPriceList", r.store().table("smsPrices"));
        });
        // CommonAPIResponseModel: stores an SMS credit order as posted, pending approval
        api.route("POST", "v1/LCL/SMS/order", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject o = new JsonObject();
            int id = s.nextId("smsOrders");
            o.addProperty("smsOrderId", id);
            o.addProperty("smsOrderNo", "SMS-" + id);
            o.addProperty("orgId", num(s.centre(), "orgId"));
            o.addProperty("smsCredit", r.num("smsCredit"));
            for (String k : new String[]{"smsUnitPrice", "smsOrderAmt", "serviceTax", "totalPrice"})
                o.addProperty(k, dec(r.str(k)));
            o.addProperty("status", r.num("STATUS"));
            o.addProperty("statusDisplay", r.num("STATUS") == 0 ? "Pending" : "Approved");
            o.addProperty("smsPurchaseDtDisp", r.str("smsPurchaseDt"));
            o.addProperty("paymentMode", r.str("paymentMode"));
            o.addProperty("paymentDtDisp", r.str("paymentDt"));
            o.addProperty("instrumentNo", r.str("instrumentNo"));
            o.addProperty("bankName", r.str("bankName"));
            s.table("smsOrders").add(o);
            return map("success", true, "message", "SMS order SMS-" + id + " placed for " + r.num("smsCredit") + " credits",
                    "responseData", String.valueOf(id));
        });
        // SMSOrderListModel: the centre's SMS orders, newest first
        api.route("POST", "v1/LCL/SMS/orders", r -> {
            r.requireToken();
            List<JsonObject> list = new ArrayList<>(r.store().table("smsOrders"));
            Collections.reverse(list);
            return okList("smsListData", list);
        });
    }

    /** An amount as posted (its scale kept), 0 when blank or not a number. */
    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
