/*
 * Part of the web API stand-in: endpoints of the registration area. A registration admits a
 * student (table "students", studentStatus 1) to a course, level and batch: an enquiry's row when
 * studentId names one, else a new row. Schools added here are found by GET v1/students/schools.
 */
package apistub;

import com.google.gson.JsonObject;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.Store.num;
import static apistub.Store.str;

final class RegistrationRoutes {
    static void register(ApiServer api) {
        // CommonAPIResponseModel: stores a new school (the app sends the name upper-cased)
        api.route("POST", "v1/student/schoolName", r -> {
            r.requireToken();
            String name = r.str("schoolName").trim();
            if (name.length() < 2) return failCommon("School name is too short");
            if (r.store().table("schools").stream().anyMatch(o -> str(o, "schoolName").equalsIgnoreCase(name)))
                return failCommon("School " + name + " already exists");
            int id = r.store().nextId("schools");
            JsonObject school = new JsonObject();
            school.addProperty("schoolId", id);
            school.addProperty("schoolName", name);
            school.addProperty("locationId", num(r.store().centre(), "locId"));
            r.store().table("schools").add(school);
            return map("success", true, "message", "School " + name + " added", "responseData", String.valueOf(id));
        });

        // RegisterResponseModel: admits the student (new, or the enquiry studentId) on admissionDt
        api.route("POST", "v1/student/registration", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject course = s.find("courses", "courseId", r.num("courseId"));
            JsonObject level = s.find("levels", "levelId", r.num("currentLevelId"));
            JsonObject batch = s.find("batches", "batchHdrId", r.num("currentBatchId"));
            if (course == null) return fail("Invalid course");
            if (level == null || num(level, "courseId") != num(course, "courseId")) return fail("Level is not of course " + str(course, "courseName"));
            if (batch == null || num(batch, "courseId") != num(course, "courseId")) return fail("Batch is not of course " + str(course, "courseName"));
            if (Store.date(r.str("admissionDt")) == null) return fail("Invalid admission date");
            JsonObject st = s.find("students", "studentId", r.num("studentId"));
            if (r.num("studentId") > 0 && st == null) return fail("Enquiry not found");
            if (st != null && num(st, "studentStatus") == 1) return fail("Student already registered");
            if (st == null) {
                st = new JsonObject();
                st.addProperty("studentId", s.nextId("students"));
                st.addProperty("enquiryDtDisplay", "");
                st.addProperty("studentCourseId", s.nextId("studentCourses"));
                st.addProperty("studentLastName", "");
                st.addProperty("discontinueDt", "");
                st.addProperty("discontinueReason", "");
                s.table("students").add(st);
            }
            for (String[] k : new String[][]{{"studentFirstName", "studentFirstName"}, {"studentFullName", "studentFirstName"},
                    {"studentMobileNo", "studentMobileNo"}, {"studentGender", "studentGender"}, {"studentEmailId", "studentEmailId"},
                    {"fatherName", "studentFatherName"}, {"motherName", "studentMotherName"}, {"address1", "address1"},
                    {"studentDobDisplay", "studentDOB"}, {"schoolName", "schoolName"}, {"advMediaName", "sourceOfEnquiry"},
                    {"admissionDtDisplay", "admissionDt"}, {"courseStartDt", "courseStartDt"}, {"courseEndDt", "courseEndDt"},
                    {"studentNewAdmission", "studentNewAdmission"}, {"transferAdmissionNo", "transferAdmissionNo"}})
                st.addProperty(k[0], r.str(k[1]));
            for (String[] k : new String[][]{{"schoolId", "schoolId"}, {"advMediaId", "sourceOfEnquiryId"},
                    {"referenceId", "referredByStudentId"}, {"programId", "programId"}})
                st.addProperty(k[0], r.num(k[1]));
            st.addProperty("courseId", num(course, "courseId"));
            st.addProperty("courseName", str(course, "courseName"));
            st.addProperty("levelId", num(level, "levelId"));
            st.addProperty("levelName", str(level, "levelName"));
            st.addProperty("batchId", num(batch, "batchHdrId"));
            st.addProperty("batchName", str(batch, "batchName"));
            st.addProperty("courseInsName", str(batch, "courseInsName"));
            st.addProperty("studentStatus", 1);
            return map("success", true, "message", "Student registered", "responseData", map(
                    "studentId", num(st, "studentId"), "courseId", num(st, "courseId"), "levelId", num(st, "levelId"),
                    "studentFullName", str(st, "studentFullName"), "studentMobileNo", str(st, "studentMobileNo"),
                    "admissionDtDisplay", str(st, "admissionDtDisplay"), "studentStatus", 1,
                    "currentBatchId", num(st, "batchId"), "currentBatchName", str(st, "batchName"),
                    "currentLevelId", num(st, "levelId"), "currentLevelName", str(st, "levelName"),
                    "studentNewAdmission", str(st, "studentNewAdmission")));
        });
    }

    /** {success:false, message, responseData:{}}: the registration screen shows only replies with responseData. */
    private static Object fail(String message) {
        return map("success", false, "message", message, "responseData", map());
    }
}
