/*
 * Part of the web API stand-in: endpoints of the attendance area. A batch's sheet for a date is
 * its admitted students (table "students", studentStatus 1); each status saved for a student and
 * date is a row of table "attendance" (studentAttendanceId, studentId, batchId, courseId,
 * attendanceDate dd/MM/yyyy, present PR/AB/PC/CM). Attendance SMS go to "smsMessages", one row
 * per message, and take their credits from the centre's lclSMSBalCount (as in SmsRoutes).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.okList;
import static apistub.Store.num;
import static apistub.Store.str;

final class AttendanceRoutes {
    static void register(ApiServer api) {
        // StudentAttendanceEditListModel: the batch's students for the date (yyyy-MM-dd), each
        // with the status saved for it ("" and id 0 when none)
        api.route("POST", "v1/student/attendanceDetails", r -> {
            r.requireToken();
            LocalDate day = iso(r.str("date"));
            List<Object> list = new ArrayList<>();
            for (JsonObject s : r.store().where("students", "batchId", r.num("batchId"))) {
                if (num(s, "studentStatus") != 1) continue;
                JsonObject a = saved(r.store(), num(s, "studentId"), r.num("batchId"), day);
                list.add(map("studentId", num(s, "studentId"), "studentNo", str(s, "studentId"),
                        "studentFullName", str(s, "studentFullName"), "batchId", r.num("batchId"),
                        "batchName", str(s, "batchName"), "courseId", num(s, "courseId"), "courseName", str(s, "courseName"),
                        "status", a == null ? "" : str(a, "present"), "present", a == null ? "" : str(a, "present"),
                        "studentAttendanceId", a == null ? 0 : num(a, "studentAttendanceId")));
            }
            return okList("studentAttendanceDetailList", list);
        });
        // CommonAPIResponseModel: stores (or replaces) each marked student's status for the date
        api.route("POST", "v1/student/attendance", r -> {
            r.requireToken();
            Store s = r.store();
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonElement e : r.body().has("attendanceStudentList") ? r.body().getAsJsonArray("attendanceStudentList") : new JsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String present = str(row, "present");
                LocalDate day = Store.date(str(row, "attendanceDate"));
                if (present.isEmpty() || day == null) continue;
                JsonObject a = saved(s, num(row, "studentId"), num(row, "batchId"), day);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("studentAttendanceId", s.nextId("attendance"));
                    s.table("attendance").add(a);
                }
                for (String k : new String[]{"studentId", "batchId", "courseId"}) a.addProperty(k, num(row, k));
                a.addProperty("attendanceDate", str(row, "attendanceDate"));
                a.addProperty("present", present);
                counts.merge(present, 1, Integer::sum);
            }
            if (counts.isEmpty()) return failCommon("No attendance marked");
            return map("success", true, "message", "Attendance saved: " + counts.toString().replaceAll("[{}]", ""),
                    "responseData", String.valueOf(counts.values().stream().mapToInt(Integer::intValue).sum()));
        });
        // CommonAPIResponseModel: one SMS to each student of the sheet (batchId, attendanceDt) whose
        // status was chosen (sendSMSPR/AB/PC/CM "true"); CM offers the compensation class at
        // compensationDt to the CM and the absent (AB) students. One credit per 160 characters.
        api.route("POST", "v1/student/attendance/send", r -> {
            r.requireToken();
            Store s = r.store();
            LocalDate day = Store.date(r.str("attendanceDt"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.where("attendance", "batchId", r.num("batchId"))) {
                if (day == null || !day.equals(Store.date(str(a, "attendanceDate")))) continue;
                String st = str(a, "present");
                JsonObject who = s.find("students", "studentId", num(a, "studentId"));
                String name = who == null ? "" : str(who, "studentFullName");
                if (r.str("sendSMS" + st).equals("true") && !st.equals("CM"))
                    out.add(msg(who, "Dear parent, " + name + " was marked " + st + " in class on " + r.str("attendanceDt") + "."));
                if (r.str("sendSMSCM").equals("true") && (st.equals("CM") || st.equals("AB")))
                    out.add(msg(who, "Dear parent, " + name + " may attend a compensation class on " + r.str("compensationDt") + "."));
            }
            if (out.isEmpty()) return failCommon("No student of the chosen statuses on the " + r.str("attendanceDt") + " sheet");
            int credits = out.stream().mapToInt(m -> num(m, "smsCount")).sum(), balance = num(s.centre(), "lclSMSBalCount");
            if (credits > balance) return failCommon("Insufficient SMS balance: " + credits + " credits needed, " + balance + " available");
            s.centre().addProperty("lclSMSBalCount", balance - credits);
            for (JsonObject m : out) {
                m.addProperty("smsId", s.nextId("smsMessages"));
                s.table("smsMessages").add(m);
            }
            return map("success", true, "message", "Attendance SMS sent: " + out.size() + " message(s), " + credits
                    + " credit(s) used, balance " + (balance - credits), "responseData", String.valueOf(credits));
        });
    }

    /** The status saved for the student in the batch on the day, or null. */
    private static JsonObject saved(Store s, int studentId, int batchId, LocalDate day) {
        for (JsonObject a : s.where("attendance", "studentId", studentId))
            if (num(a, "batchId") == batchId && day != null && day.equals(Store.date(str(a, "attendanceDate")))) return a;
        return null;
    }

    private static LocalDate iso(String d) {
        try {
            return LocalDate.parse(d);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject msg(JsonObject student, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("studentId", student == null ? 0 : num(student, "studentId"));
        m.addProperty("studentMobileNo", student == null ? "" : str(student, "studentMobileNo"));
        m.addProperty("msgText", text);
        m.addProperty("smsType", "ATTENDANCE");
        m.addProperty("smsCount", (text.length() + 159) / 160);
        m.addProperty("sentDtDisp", Store.today());
        return m;
    }
}
