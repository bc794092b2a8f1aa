/*
 * Part of the web API stand-in: endpoints of the enquiry area. A new enquiry becomes a row of
 * table "students" (shaped like EnquiryListModel.StudentEnquiryList) with studentStatus 0, which
 * the shared lists of CommonRoutes then show; the registration check reads the same rows.
 */
package apistub;

import com.google.gson.JsonObject;

import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.Store.num;
import static apistub.Store.str;

final class EnquiryRoutes {
    static void register(ApiServer api) {
        // AddEnquiryResponseModel: stores the enquiry (AddEnquiryModel's keys) and answers the new row
        api.route("POST", "v1/enquiry/student", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject course = s.find("courses", "courseId", r.num("courseId"));
            JsonObject o = new JsonObject();
            o.addProperty("studentId", s.nextId("students"));
            o.addProperty("studentCourseId", s.nextId("studentCourses"));
            o.addProperty("studentFirstName", r.str("studentFirstName").trim());
            o.addProperty("studentLastName", "");
            o.addProperty("studentFullName", r.str("studentFirstName").trim());
            o.addProperty("studentGender", r.str("studentGender"));
            o.addProperty("studentMobileNo", r.str("studentMobileNo"));
            o.addProperty("schoolId", r.num("schoolId"));
            o.addProperty("schoolName", r.str("schoolName"));
            o.addProperty("advMediaId", r.num("sourceOfEnquiryId"));
            o.addProperty("advMediaName", r.str("sourceOfEnquiry"));
            o.addProperty("referenceId", r.num("referredByStudentId"));
            o.addProperty("referredByStudentName", r.str("referredByStudentName"));
            o.addProperty("programId", r.num("programId"));
            o.addProperty("courseId", course == null ? r.num("courseId") : num(course, "courseId"));
            o.addProperty("courseName", course == null ? r.str("courseName") : str(course, "courseName"));
            o.addProperty("levelId", 0);
            o.addProperty("levelName", "");
            o.addProperty("batchId", 0);
            o.addProperty("batchName", "");
            o.addProperty("studentStatus", 0);
            o.addProperty("enquiryDtDisplay", r.str("enquiryDt"));
            o.addProperty("admissionDtDisplay", "");
            o.addProperty("discontinueDt", "");
            s.table("students").add(o);
            return map("success", true, "message", "Enquiry saved", "responseData", o);
        });
        // EnquiryToRegistrationValidationModel: ADMISSIONAVAILABLE = the student is already admitted
        // (studentStatus other than 0) to the course (courseId 0: to any course)
        api.route("GET", "v1/student/register/valid", r -> {
            r.requireToken();
            var rows = r.store().where("students", "studentId", r.qi("studentId"));
            boolean admitted = rows.stream().anyMatch(s -> num(s, "studentStatus") != 0
                    && (r.qi("courseId") == 0 || num(s, "courseId") == r.qi("courseId")));
            return rows.isEmpty() ? map("success", false, "message", "Student not found", "responseData", map("ADMISSIONAVAILABLE", false))
                    : ok(map("ADMISSIONAVAILABLE", admitted));
        });
    }
}
