/*
 * Gathers the values of one enquiry through setters, and responsePojo writes them into a new
 * JSONObject each time it is called. Every field starts as "", so a value that is never set is
 * still sent under its key as an empty string. Passing null to a setter is different:
 * JSONObject.put with null removes the key, so that field disappears from the body.
 */
package com.bridevia.sipacademy.Data.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body of a new enquiry. The keys are those RegisterStudentModel sends for the same
 * values (gender as "studentGender", the referrer's name as "referredByStudentName"); the date
 * goes out as "enquiryDt". The same object is also kept in the "Enquiries" preferences list next
 * to the registration bodies.
 */
public class AddEnquiryModel {

    /**
     * Ids such as courseId, schoolId and programId are kept as text, so they are sent as JSON
     * strings, not numbers.
     */
    private String studentFirstName = "", studentMobileNo = "", sourceOfEnquiryId = "", sourceOfEnquiry = "",
            schoolId = "", schoolName = "", courseId = "", courseName = "", gender = "", referredBy = "",
            referredByStudentId = "", enquiryDt = "", programId = "";

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public void setStudentMobileNo(String studentMobileNo) {
        this.studentMobileNo = studentMobileNo;
    }

    public void setSourceOfEnquiryId(String sourceOfEnquiryId) {
        this.sourceOfEnquiryId = sourceOfEnquiryId;
    }

    public void setSourceOfEnquiry(String sourceOfEnquiry) {
        this.sourceOfEnquiry = sourceOfEnquiry;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public void setReferredByStudentId(String referredByStudentId) {
        this.referredByStudentId = referredByStudentId;
    }

    public void setEnquiryDt(String enquiryDt) {
        this.enquiryDt = enquiryDt;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Builds a fresh object from the current field values on each call; later setter calls do not
     * change an object already returned.
     */
    public JSONObject responsePojo() {
        JSONObject object = new JSONObject();
        try {
            object.put("studentFirstName", studentFirstName);
            object.put("studentMobileNo", studentMobileNo);
            object.put("sourceOfEnquiryId", sourceOfEnquiryId);
            object.put("sourceOfEnquiry", sourceOfEnquiry);
            object.put("schoolId", schoolId);
            object.put("schoolName", schoolName);
            object.put("courseId", courseId);
            object.put("courseName", courseName);
            object.put("studentGender", gender);
            object.put("referredByStudentName", referredBy);
            object.put("referredByStudentId", referredByStudentId);
            object.put("enquiryDt", enquiryDt);
            object.put("programId", programId);
        } catch (JSONException e) {
            // The keys are fixed literals and every value is a String, so put has no bad input to
            // reject here.
            e.printStackTrace();
        }
        return object;
    }
}
