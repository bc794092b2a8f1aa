/*
 * Part of the web API stand-in: shared lookups that many areas use (students, schools, sources,
 * batches, levels, instructors, follow-ups). Student rows (table "students") are shaped like
 * EnquiryListModel.StudentEnquiryList; studentStatus 0 enquiry, 1 admitted, 2 course completed,
 * 3 dropped out; dates dd/MM/yyyy in enquiryDtDisplay, admissionDtDisplay, discontinueDt.
 */
package apistub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.ApiServer.okList;
import static apistub.Store.between;
import static apistub.Store.num;
import static apistub.Store.str;

final class CommonRoutes {
    static void register(ApiServer api) {
        // StudentNameListModel: name search within one studentStatus
        api.route("GET", "v1/students", r -> {
            r.requireToken();
            return okList("studentNameListData", page(rows(r, "students", s -> has(s, "studentFullName", r.q("studentName"))
                    && (r.q("studentStatus") == null || num(s, "studentStatus") == r.qi("studentStatus")))
                    .stream().map(CommonRoutes::brief).collect(Collectors.toList()), r.qi("startRow"), r.qi("maxResults")));
        });
        api.route("GET", "v1/students/schools", r -> {
            r.requireToken();
            return okList("schoolNameList", page(rows(r, "schools", o -> has(o, "schoolName", r.q("schoolName"))),
                    r.qi("startRow"), r.qi("maxResults")));
        });
        api.route("GET", "v1/enquiries/sources", r -> {
            r.requireToken();
            return okList("sourceEnquiryDataList", page(rows(r, "sources", o -> has(o, "mediaName", r.q("sourceEnq"))),
                    r.qi("startRow"), r.qi("maxResults")));
        });
        // DestinationBatchListModel: active batches by name and course
        api.route("GET", "v1/batches", r -> {
            r.requireToken();
            return okList("batchListData", page(batches(r, o -> has(o, "batchName", r.q("batchName"))
                    && is(o, "courseId", r.q("courseId"))), r.qi("startRow"), r.qi("maxResults")));
        });
        api.route("GET", "v1/course/levels", r -> {
            r.requireToken();
            List<JsonObject> levels = rows(r, "levels", o -> is(o, "courseId", r.q("courseId")) && has(o, "levelName", r.q("levelName")));
            levels.sort(Comparator.comparingInt(o -> num(o, "hierarchy")));
            return okList("levelListData", page(levels, r.qi("startRow"), r.qi("maxResults")));
        });
        // BatchesListModel: every active batch with its number of admitted students
        api.route("POST", "v1/student/batches", r -> {
            r.requireToken();
            return okList("batchListData", page(batches(r, o -> is(o, "courseId", r.str("courseId"))
                    && has(o, "batchName", r.str("batchName"))), r.num("startRow"), r.num("maxResults")));
        });
        // BatchStudentListModel: a batch's students; CERTIFICATE BOOKING lists only admitted ones
        api.route("POST", "v1/batch/students", r -> {
            r.requireToken();
            boolean admittedOnly = r.str("listViewType").equals("CERTIFICATE BOOKING");
            List<Object> list = r.store().where("students", "batchId", r.num("batchId")).stream()
                    .filter(s -> num(s, "studentStatus") == 1 || !admittedOnly && num(s, "studentStatus") == 3)
                    .map(s -> brief(CertificateRoutes.flags(r.store(), s))).collect(Collectors.toList());
            return ok(List.of(map("totalBatchStudentCount", list.size(),
                    "batchStudentListData", page(list, r.num("startRow"), r.num("maxResults")))));
        });
        // StudentFilterModel: students placed in a batch whose name holds searchValue
        api.route("GET", "v1/filter/student", r -> {
            r.requireToken();
            return ok(rows(r, "students", s -> num(s, "batchId") > 0 && has(s, "studentFullName", r.q("searchValue")))
                    .stream().map(s -> brief(CertificateRoutes.flags(r.store(), s))).collect(Collectors.toList()));
        });
        // EnquiryListModel: ENQUIRY by enquiry date, ADMISSION by admission date, DROP-OUT by
        // discontinue date, within fromDateDisp..toDateDisp and the other filters of the form
        api.route("POST", "v1/enquiries/students", r -> {
            r.requireToken();
            String from = r.str("fromDateDisp"), to = r.str("toDateDisp"), type = r.str("listViewType");
            Predicate<JsonObject> inList = type.equals("ADMISSION") ? s -> between(str(s, "admissionDtDisplay"), from, to)
                    : type.equals("DROP-OUT") ? s -> num(s, "studentStatus") == 3 && between(str(s, "discontinueDt"), from, to)
                    : s -> between(str(s, "enquiryDtDisplay"), from, to);
            List<JsonObject> list = rows(r, "students", s -> inList.test(s) && is(s, "schoolName", r.str("schoolName"))
                    && is(s, "courseName", r.str("courseName")) && has(s, "studentFullName", r.str("studentFirstName"))
                    && has(s, "studentFullName", r.str("studentName")) && has(s, "studentMobileNo", r.str("studentMobileNo"))
                    && is(s, "advMediaId", r.str("advMediaId")));
            Collections.reverse(list); // newest first
            return okList("studentEnquiryList", page(list.stream().map(CommonRoutes::view).collect(Collectors.toList()),
                    r.num("startRow"), r.num("maxResults")));
        });
        // CourseInstructorListModel: every instructor
        api.route("POST", "fetchListOfAllCourseInstructor.sip", r -> {
            r.requireToken();
            return ok(r.store().table("instructors"));
        });

        // FollowUpModel: the kinds of follow-up (table "followUpList"; locationId is not used)
        api.route("GET", "v1/followupList", r -> okList("followupListData", r.store().table("followUpList")));
        // FollowUpTypeModel: the remarks of one kind of follow-up
        api.route("GET", "v1/followupTypeList", r ->
                okList("followupListData", r.store().where("followUpTypes", "followUpTypeId", r.q("followupId"))));
        // EnquiryFollowUpListModel: a student's follow-ups, newest first
        api.route("GET", "v1/enquiry/student/followups", r -> {
            Store s = r.store();
            List<Object> list = new ArrayList<>();
            for (JsonObject f : s.where("followups", "studentId", r.q("studentId"))) {
                JsonObject o = f.deepCopy();
                o.add("followUpTO", s.find("followUpList", "followUpTypeId", str(f, "followUpTypeId")));
                o.add("followUpTypeTO", s.find("followUpTypes", "followUpTypeDtlId", str(f, "followUpTypeDtlId")));
                list.add(0, o);
            }
            return okList("studentEnquiryFollowUpList", list);
        });
        // CommonAPIResponseModel: stores a follow-up of a student, listed by the call above
        api.route("POST", "v1/enquiry/followup", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject type = s.find("followUpTypes", "followUpTypeDtlId", r.num("followUpTypeDtlId"));
            if (s.find("students", "studentId", r.num("studentId")) == null) return failCommon("Student not found");
            if (type == null || num(type, "followUpTypeId") != r.num("followUpId")) return failCommon("Please select the follow-up type");
            JsonObject f = r.body().deepCopy();
            int id = s.nextId("followups");
            f.addProperty("studentFollowUpId", id);
            f.addProperty("followUpTypeId", r.num("followUpId"));
            f.addProperty("followUpDtDisp", r.str("followUpDt"));
            f.addProperty("createdDt", Store.today());
            s.table("followups").add(f);
            return map("success", true, "message", "Follow-up saved", "responseData", String.valueOf(id));
        });
    }

    /** Rows of a table that pass the filter (a new list). */
    static List<JsonObject> rows(Request r, String table, Predicate<JsonObject> p) {
        return r.store().table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Active batches that pass the filter, each with noOfStudents = its admitted students. */
    static List<JsonObject> batches(Request r, Predicate<JsonObject> p) {
        return rows(r, "batches", b -> !str(b, "active").equals("N") && p.test(b)).stream().map(b -> {
            JsonObject o = b.deepCopy();
            o.addProperty("noOfStudents", r.store().where("students", "batchId", str(b, "batchHdrId")).stream()
                    .filter(s -> num(s, "studentStatus") == 1).count());
            return o;
        }).collect(Collectors.toList());
    }

    /** startRow/maxResults paging; maxResults 0 means all. */
    static <T> List<T> page(List<T> rows, int start, int max) {
        return rows.stream().skip(Math.max(start, 0)).limit(max > 0 ? max : Long.MAX_VALUE).collect(Collectors.toList());
    }

    /** Whether the field holds the text (any case); blank text matches all. */
    static boolean has(JsonObject o, String key, String text) {
        return text == null || text.isBlank() || str(o, key).toLowerCase().contains(text.trim().toLowerCase());
    }

    /** Whether the field equals the value (any case); blank or "0" matches all. */
    static boolean is(JsonObject o, String key, String value) {
        return value == null || value.isBlank() || value.equals("0") || str(o, key).equalsIgnoreCase(value.trim());
    }

    /** courseStatus of a studentStatus: A admitted, C completed, D dropped out, E enquiry. */
    static String courseStatus(JsonObject s) {
        return new String[]{"E", "A", "C", "D"}[Math.min(Math.max(num(s, "studentStatus"), 0), 3)];
    }

    /** A student row as the enquiry/registration lists show it. */
    static JsonObject view(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("status", num(s, "studentStatus"));
        o.addProperty("courseStatus", courseStatus(s));
        return o;
    }

    /** A student as the name lists show it (StudentNameListModel, StudentFilterModel, BatchStudentListModel). */
    static Object brief(JsonObject s) {
        return map("studentId", num(s, "studentId"), "studentFullName", str(s, "studentFullName"),
                "studentMobileNo", str(s, "studentMobileNo"), "studentEmailId", str(s, "studentEmailId"),
                "courseId", num(s, "courseId"), "courseName", str(s, "courseName"),
                "studentBatchId", num(s, "batchId"), "studentBatchName", str(s, "batchName"),
                "studentLevelId", num(s, "levelId"), "studentLevelName", str(s, "levelName"),
                "courseStatus", courseStatus(s), "admitAbacusFlag", s.has("admitAbacusFlag") && s.get("admitAbacusFlag").getAsBoolean(),
                "simMarksFlag", s.has("simMarksFlag") && s.get("simMarksFlag").getAsBoolean());
    }
}
