/*
 * Groups the data for a certificate booking. It holds the current program, course and batch; the
 * next level, course and batch the students move to; whether to send email and SMS; and the
 * per-student details as a JSON array. Gson annotations name each JSON key, and values pass
 * through the getters and setters unchanged.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewCertificateBookingModel {

    /**
     * programId is a String while the other ids are Integer, so in JSON it is written as a quoted
     * value, for example "12" rather than 12.
     */
    @Expose
    @SerializedName("programId")
    private String programId;
    @Expose
    @SerializedName("courseId")
    private Integer courseId;
    @Expose
    @SerializedName("batchHdrId")
    private Integer batchHdrId;
    /**
     * Next-level ids and their display names are separate fields, so nothing here keeps an id
     * matched to its name; callers must set both consistently.
     */
    @Expose
    @SerializedName("nextLevelCourseId")
    private Integer nextLevelCourseId;
    @Expose
    @SerializedName("nextLevelId")
    private Integer nextLevelId;
    @Expose
    @SerializedName("nextLevelBatchId")
    private Integer nextLevelBatchId;
    @Expose
    @SerializedName("nextLevelCourseName")
    private String nextLevelCourseName;
    @Expose
    @SerializedName("nextLevelName")
    private String nextLevelName;
    @Expose
    @SerializedName("nextLevelBatchName")
    private String nextLevelBatchName;
    /**
     * Boxed Boolean: if left unset it is null, and with default Gson settings it is omitted from
     * the JSON rather than sent as false.
     */
    @Expose
    @SerializedName("sendEmail")
    private Boolean sendEmail;
    @Expose
    @SerializedName("sendSms")
    private Boolean sendSms;
    /**
     * The JSON key starts with a capital C while the field does not, so the two names are mapped
     * only by this annotation. The value is a ready-built Gson JsonArray, so its elements pass
     * through as given and are not tied to any model class.
     */
    @Expose
    @SerializedName("CertificateBookingDtlList")
    private JsonArray certificateBookingDtlList;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getBatchHdrId() {
        return batchHdrId;
    }

    public void setBatchHdrId(Integer batchHdrId) {
        this.batchHdrId = batchHdrId;
    }

    public Integer getNextLevelCourseId() {
        return nextLevelCourseId;
    }

    public void setNextLevelCourseId(Integer nextLevelCourseId) {
        this.nextLevelCourseId = nextLevelCourseId;
    }

    public Integer getNextLevelId() {
        return nextLevelId;
    }

    public void setNextLevelId(Integer nextLevelId) {
        this.nextLevelId = nextLevelId;
    }

    public Integer getNextLevelBatchId() {
        return nextLevelBatchId;
    }

    public void setNextLevelBatchId(Integer nextLevelBatchId) {
        this.nextLevelBatchId = nextLevelBatchId;
    }

    public String getNextLevelCourseName() {
        return nextLevelCourseName;
    }

    public void setNextLevelCourseName(String nextLevelCourseName) {
        this.nextLevelCourseName = nextLevelCourseName;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public String getNextLevelBatchName() {
        return nextLevelBatchName;
    }

    public void setNextLevelBatchName(String nextLevelBatchName) {
        this.nextLevelBatchName = nextLevelBatchName;
    }

    public Boolean getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(Boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public Boolean getSendSms() {
        return sendSms;
    }

    public void setSendSms(Boolean sendSms) {
        this.sendSms = sendSms;
    }

    public JsonArray getCertificateBookingDtlList() {
        return certificateBookingDtlList;
    }

    /**
     * Stores the caller's array reference without copying it, so elements added to that array
     * afterwards also appear in this model.
     */
    public void setCertificateBookingDtlList(JsonArray certificateBookingDtlList) {
        this.certificateBookingDtlList = certificateBookingDtlList;
    }
}
