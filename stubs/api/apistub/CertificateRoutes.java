/*
 * Part of the web API stand-in: endpoints of the certificate area. A level's assessment mark split
 * is table "assessmentScores" (by levelId); "certificateLevels" says which levels' certificates
 * take SIM 1/SIM 4 marks and offer admission to the next level (seed/certificate.json). A booking
 * is a row of "certificateBookings" (batchInvoiceHdrId, the batch, createdDtDisp) with one row of
 * "certificateBookingDetails" per student booked; a student admitted to the next level is moved to
 * its course, level and batch.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.okList;
import static apistub.Store.num;
import static apistub.Store.str;

/**
 * Registers four handlers over the Store tables: a level's mark split, saving a booking, the
 * bookings newest first, and one booking's student rows. Saving checks every detail row before
 * storing anything: the student must exist, and when selectedAdmitNextLevelDisp is "true" the next
 * batch and level must exist and share a course. It then adds one header and one copied detail row
 * per student, and moves each admitted student to the next batch's course and batch and to the
 * level. flags copies the student and fills simMarksFlag and admitAbacusFlag from its
 * certificateLevels row only where absent, leaving the stored row unchanged.
 */
final class CertificateRoutes {
    static void register(ApiServer api) {
        // CertificateBookingLevelMarksModel: the level's assessment mark split
        api.route("GET", "v1/certificateBooking/assesmentMarkDetails", r -> {
            r.requireToken();
            return ok(r.store().where("assessmentScores", "levelId", r.qi("levelId")));
        });
        // CommonAPIResponseModel: stores the booking of the batch's students (CertificateBookingDtlList)
        api.route("POST", "v1/certificateBooking/save", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject batch = s.find("batches", "batchHdrId", r.num("batchHdrId"));
            JsonArray dtl = r.body().has("CertificateBookingDtlList") ? r.body().getAsJsonArray("CertificateBookingDtlList") : new JsonArray();
            JsonObject next = s.find("batches", "batchHdrId", r.num("nextLevelBatchId")), level = s.find("levels", "levelId", r.num("nextLevelId"));
            if (batch == null || dtl.size() == 0) return failCommon("Nothing to book: the batch or its students are missing");
            List<JsonObject> students = new ArrayList<>();
            for (JsonElement e : dtl) {
                JsonObject st = s.find("students", "studentId", num(e.getAsJsonObject(), "studentId"));
                if (st == null) return failCommon("Student not found");
                if (admit(e.getAsJsonObject()) && (next == null || level == null || num(level, "courseId") != num(next, "courseId")))
                    return failCommon("Choose the next level and its batch to admit " + str(st, "studentFullName"));
                students.add(st);
            }
            int hdrId = s.nextId("certificateBookings"), admitted = 0;
            JsonObject h = new JsonObject();
            h.addProperty("batchInvoiceHdrId", hdrId);
            for (String k : new String[]{"batchHdrId", "batchName", "courseId", "courseName", "locationId", "locationName"}) h.add(k, batch.get(k));
            h.addProperty("batchId", num(batch, "batchHdrId"));
            h.addProperty("programId", r.num("programId"));
            h.addProperty("sendSMS", r.str("sendSms").equals("true") ? "Y" : "N");
            h.addProperty("sendEmail", r.str("sendEmail").equals("true") ? "Y" : "N");
            h.addProperty("createdDtDisp", Store.today());
            s.table("certificateBookings").add(h);
            for (int i = 0; i < dtl.size(); i++) {
                JsonObject d = dtl.get(i).getAsJsonObject().deepCopy(), st = students.get(i);
                boolean admit = admit(d);
                d.addProperty("batchInvoiceDtlId", s.nextId("certificateBookingDetails"));
                d.addProperty("batchInvoiceHdrId", hdrId);
                d.addProperty("studentId", num(st, "studentId"));
                d.addProperty("assessmentMark", num(d, "assessmentMark"));
                d.addProperty("sim1Sim4Mark", num(d, "sim1Sim4MarkDisp"));
                d.addProperty("assessmentDtDisp", str(d, "assessmentDate"));
                d.addProperty("selectedAdmitNextLevelDisp", admit ? "Y" : "N");
                d.add("studentBasicInfoTO", ApiServer.GSON.toJsonTree(CommonRoutes.brief(flags(s, st))));
                if (admit) {
                    for (String k : new String[]{"nextLevelCourseId", "nextLevelId", "nextLevelBatchId", "nextLevelCourseName", "nextLevelName", "nextLevelBatchName"})
                        d.add(k, r.body().get(k));
                    st.add("courseId", next.get("courseId"));
                    st.add("courseName", next.get("courseName"));
                    st.add("batchId", next.get("batchHdrId"));
                    st.add("batchName", next.get("batchName"));
                    st.add("levelId", level.get("levelId"));
                    st.add("levelName", level.get("levelName"));
                    admitted++;
                }
                s.table("certificateBookingDetails").add(d);
            }
            return map("success", true, "message", "Certificate booked for " + dtl.size() + " student(s) of " + str(batch, "batchName")
                    + (admitted > 0 ? ", " + admitted + " admitted to " + str(level, "levelName") + " (" + str(next, "batchName") + ")" : ""),
                    "responseData", String.valueOf(hdrId));
        });
        // CertificateBookingListModel: the bookings, newest first
        api.route("GET", "v1/certificateBooking/list", r -> {
            r.requireToken();
            List<JsonObject> list = new ArrayList<>(r.store().table("certificateBookings"));
            Collections.reverse(list);
            return okList("certificateBookingListData", list);
        });
        // CertificateBookingDetailsModel: the students of one booking
        api.route("GET", "v1/certificateBooking/listDetail", r -> {
            r.requireToken();
            return okList("certificateBookingListDetailData", r.store().where("certificateBookingDetails", "batchInvoiceHdrId", r.qi("batchInvoiceHdrId")));
        });
    }

    private static boolean admit(JsonObject d) {
        return str(d, "selectedAdmitNextLevelDisp").equals("true");
    }

    /** The student with the SIM marks and admission flags of its level's certificate (certificateLevels), if any. */
    static JsonObject flags(Store s, JsonObject student) {
        JsonObject c = s.find("certificateLevels", "levelId", num(student, "levelId"));
        if (c == null) return student;
        JsonObject o = student.deepCopy();
        for (String k : new String[]{"simMarksFlag", "admitAbacusFlag"}) if (!o.has(k)) o.add(k, c.get(k));
        return o;
    }
}
