/*
 * Carries one student's certificate booking detail as a set of strings and one flag. Gson
 * annotations fix the JSON key of each field. Nothing is validated, so marks, dates, the email
 * address and the mobile number are kept as raw strings in whatever format the caller supplies.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewCertificateBookingDtlModel {

    @Expose
    @SerializedName("studentId")
    private String studentId;
    @Expose
    @SerializedName("levelId")
    private String levelId;
    @Expose
    @SerializedName("assessmentMark")
    private String assessmentMark;
    @Expose
    @SerializedName("sim1Sim4MarkDisp")
    private String sim1Sim4MarkDisp;
    @Expose
    @SerializedName("studentEmailId")
    private String studentEmailId;
    @Expose
    @SerializedName("studentMobileNo")
    private String studentMobileNo;
    /**
     * A plain String, so no date format is parsed or checked; it goes out exactly as set.
     */
    @Expose
    @SerializedName("assessmentDate")
    private String assessmentDate;
    /**
     * Primitive boolean defaults to false, so it always has a value to write. The String fields
     * stay null when unset, and default Gson settings leave null fields out of the output.
     */
    @Expose
    @SerializedName("selectedAdmitNextLevelDisp")
    private boolean selectedAdmitNextLevelDisp;
    @Expose
    @SerializedName("nextLevelCourseStartDate")
    private String nextLevelCourseStartDate;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getAssessmentMark() {
        return assessmentMark;
    }

    public void setAssessmentMark(String assessmentMark) {
        this.assessmentMark = assessmentMark;
    }

    public String getSim1Sim4MarkDisp() {
        return sim1Sim4MarkDisp;
    }

    public void setSim1Sim4MarkDisp(String sim1Sim4MarkDisp) {
        this.sim1Sim4MarkDisp = sim1Sim4MarkDisp;
    }

    public String getStudentEmailId() {
        return studentEmailId;
    }

    public void setStudentEmailId(String studentEmailId) {
        this.studentEmailId = studentEmailId;
    }

    public String getStudentMobileNo() {
        return studentMobileNo;
    }

    public void setStudentMobileNo(String studentMobileNo) {
        this.studentMobileNo = studentMobileNo;
    }

    public String getAssessmentDate() {
        return assessmentDate;
    }

    public void setAssessmentDate(String assessmentDate) {
        this.assessmentDate = assessmentDate;
    }

    /**
     * Uses the get prefix rather than is, so any code that looks up this accessor by name must use
     * this spelling.
     */
    public boolean getSelectedAdmitNextLevelDisp() {
        return selectedAdmitNextLevelDisp;
    }

    public void setSelectedAdmitNextLevelDisp(boolean selectedAdmitNextLevelDisp) {
        this.selectedAdmitNextLevelDisp = selectedAdmitNextLevelDisp;
    }

    public String getNextLevelCourseStartDate() {
        return nextLevelCourseStartDate;
    }

    public void setNextLevelCourseStartDate(String nextLevelCourseStartDate) {
        this.nextLevelCourseStartDate = nextLevelCourseStartDate;
    }
}
