/*
 * Collects a student's registration or admission form as plain string fields and turns them into a
 * JSONObject through responsePojo. Callers set fields one by one through the setters and then call
 * responsePojo. The class does no checking, so any string, including an empty one, is passed
 * through unchanged. Most fields start as empty strings, a few start with fixed defaults, and
 * sourceOfEnquiry alone starts as null. The enquiry-date accessors and the registration-date
 * accessors share a single field.
 */
package com.bridevia.sipacademy.Data.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterStudentModel {
    /**
     * Has a getter and setter, but responsePojo never writes it, so a number set here does not
     * reach the JSON; the student's own number goes out through studentMobileNo.
     */
    String mobileNo="";
    /**
     * Three defaults reach the JSON unless a setter replaces them: studentStatus "1",
     * studentCourseStatus "A" and studentId "0". referredBy and studentCourseId are declared here
     * too but, like mobileNo, are left out of responsePojo's output.
     */
    String  studentFirstName = "", studentMobileNo = "",  sourceOfEnquiryId = "",schoolId = "", courseId = "",
            studentStatus = "1", studentCourseStatus = "A", schoolName = "", courseName = "",
            gender = "", referredBy = "", referredByStudentId = "", registrationDt = "", programId = "", studentId = "0",
            fromScreen= "",currentLevelId = "",currentLevelName = "",currentBatchId = "",currentBatchName = "",studentCourseId = "",
            studentFatherName = "",studentMotherName = "",studentEmailId="",address1="",referredByStudentName="";

    public String getStudentNewAdmission() {
        return studentNewAdmission;
    }

    public void setStudentNewAdmission(String studentNewAdmission) {
        this.studentNewAdmission = studentNewAdmission;
    }

    public String getTransferAdmissionNo() {
        return transferAdmissionNo;
    }

    public void setTransferAdmissionNo(String transferAdmissionNo) {
        this.transferAdmissionNo = transferAdmissionNo;
    }

    /**
     * Dates are kept as plain strings; nothing here parses them or checks their format, so
     * whatever text the caller sets is sent unchanged.
     */
    String studentDOB="",courseStartDt="",courseEndDt="";

    public String getCourseStartDt() {
        return courseStartDt;
    }

    public void setCourseStartDt(String courseStartDt) {
        this.courseStartDt = courseStartDt;
    }

    public String getCourseEndDt() {
        return courseEndDt;
    }

    public void setCourseEndDt(String courseEndDt) {
        this.courseEndDt = courseEndDt;
    }

    /**
     * studentNewAdmission defaults to "Y" and transferAdmissionNo to "0". sourceOfEnquiry stays
     * null until setSourceOfEnquiry runs.
     */
    String sourceOfEnquiry,studentNewAdmission="Y",transferAdmissionNo="0";

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    public String getStudentEmailId() {
        return studentEmailId;
    }

    public void setStudentEmailId(String studentEmailId) {
        this.studentEmailId = studentEmailId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getReferredByStudentName() {
        return referredByStudentName;
    }

    public void setReferredByStudentName(String referredByStudentName) {
        this.referredByStudentName = referredByStudentName;
    }

    public String getStudentDOB() {
        return studentDOB;
    }

    public void setStudentDOB(String studentDOB) {
        this.studentDOB = studentDOB;
    }

    public String getStudentCourseId() {
        return studentCourseId;
    }

    public void setStudentCourseId(String studentCourseId) {
        this.studentCourseId = studentCourseId;
    }

    public String getCourseInsName() {
        return courseInsName;
    }

    public void setCourseInsName(String courseInsName) {
        this.courseInsName = courseInsName;
    }

    /**
     * This field is private, unlike the package-private fields above, so other classes in this
     * package must go through its accessors.
     */
    private String courseInsName = "";

    public String getCurrentLevelId() {
        return currentLevelId;
    }

    public void setCurrentLevelId(String currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public String getCurrentBatchId() {
        return currentBatchId;
    }

    public void setCurrentBatchId(String currentBatchId) {
        this.currentBatchId = currentBatchId;
    }

    public String getCurrentBatchName() {
        return currentBatchName;
    }

    public void setCurrentBatchName(String currentBatchName) {
        this.currentBatchName = currentBatchName;
    }

    public String getFromScreen() {
        return fromScreen;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public String getRegistrationDt() {
        return registrationDt;
    }

    public void setRegistrationDt(String registrationDt) {
        this.registrationDt = registrationDt;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Reads registrationDt. Enquiry date and registration date are one value, so setting either
     * one changes what both getters return and what responsePojo sends as admissionDt.
     */
    public String getEnquiryDt() {
        return registrationDt;
    }

    /**
     * Writes registrationDt, so a later setRegistrationDt call overwrites this value, and the
     * reverse also holds.
     */
    public void setEnquiryDt(String enquiryDt) {
        this.registrationDt = enquiryDt;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getReferredByStudentId() {
        return referredByStudentId;
    }

    public void setReferredByStudentId(String referredByStudentId) {
        this.referredByStudentId = referredByStudentId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentMobileNo() {
        return studentMobileNo;
    }

    public void setStudentMobileNo(String studentMobileNo) {
        this.studentMobileNo = studentMobileNo;
    }

    public String getSourceOfEnquiryId() {
        return sourceOfEnquiryId;
    }

    public void setSourceOfEnquiryId(String sourceOfEnquiryId) {
        this.sourceOfEnquiryId = sourceOfEnquiryId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getStudentCourseStatus() {
        return studentCourseStatus;
    }

    public void setStudentCourseStatus(String studentCourseStatus) {
        this.studentCourseStatus = studentCourseStatus;
    }

    public String getSourceOfEnquiry() {
        return sourceOfEnquiry;
    }

    public void setSourceOfEnquiry(String sourceOfEnquiry) {
        this.sourceOfEnquiry = sourceOfEnquiry;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Builds a new JSONObject from the current field values on each call. It reflects setters
     * called before it and none called after, because later changes to this model do not alter an
     * object already returned.
     */
    public JSONObject responsePojo(){
        JSONObject object=new JSONObject();
        try {
            object.put("studentFirstName",studentFirstName);
            object.put("studentMobileNo",studentMobileNo);
            object.put("sourceOfEnquiryId",sourceOfEnquiryId);
            // While sourceOfEnquiry is still null, org.json's put removes the key rather than
            // storing a null, so the output then has no sourceOfEnquiry entry at all.
            object.put("sourceOfEnquiry",sourceOfEnquiry);
            object.put("schoolId",schoolId);
            object.put("schoolName",schoolName);
            object.put("courseId",courseId);
            object.put("studentStatus",studentStatus);
            object.put("studentCourseStatus",studentCourseStatus);
            // Key names differ from field names in two places: gender goes out as studentGender
            // and registrationDt as admissionDt. Renaming either field leaves the JSON unchanged,
            // but changing these keys does not.
            object.put("studentGender",gender);
            object.put("referredByStudentId",referredByStudentId);
            object.put("admissionDt",registrationDt);
            object.put("programId",programId);
            object.put("studentId",studentId);
            object.put("fromScreen",fromScreen);
            object.put("currentLevelId",currentLevelId);
            object.put("currentLevelName",currentLevelName);
            object.put("currentBatchId",currentBatchId);
            object.put("currentBatchName",currentBatchName);
            object.put("studentFatherName",studentFatherName);
            object.put("studentMotherName",studentMotherName);
            object.put("studentEmailId",studentEmailId);
            object.put("address1",address1);
            object.put("referredByStudentName",referredByStudentName);
            object.put("studentDOB",studentDOB);
            object.put("courseStartDt",courseStartDt);
            object.put("courseEndDt",courseEndDt);
            object.put("courseInsName",courseInsName);
            object.put("courseName",courseName);
            object.put("studentNewAdmission",studentNewAdmission);
            object.put("transferAdmissionNo",transferAdmissionNo);

        } catch (JSONException e) {
            // If a put fails, the trace is printed, and the keys added before the failure stay in
            // the object, which is still returned rather than null.
            e.printStackTrace();
        }
        return object;
    }

}
