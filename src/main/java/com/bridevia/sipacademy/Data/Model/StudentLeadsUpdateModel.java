/*
 * Describes a Gson-mapped response with a success flag, a message and a list of ResponseDatum
 * entries. Each entry wraps a list of StudentLeadsUpdateFollowUp records with a student's
 * identity, contact, enquiry, campaign, school and follow-up fields. Data is reached three levels
 * down: getResponseData, then getStudentLeadsUpdateFollowUpList, then each record's getters. The
 * JSON keys come from @SerializedName, and one of them differs from its Java field name.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentLeadsUpdateModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null, so a response without this key, or an object not yet filled, gives null from
     * getResponseData().
     */
    @SerializedName("responseData")
    @Expose
    private List<ResponseDatum> responseData = null;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Holds only one list field, so each responseData entry adds one level of nesting before the
     * follow-up records are reached.
     */
    public class ResponseDatum {

        /**
         * Stays null when the key is absent, so callers must check it before looping over the
         * records.
         */
        @SerializedName("studentLeadsUpdateFollowUpList")
        @Expose
        private List<StudentLeadsUpdateFollowUp> studentLeadsUpdateFollowUpList = null;

        public List<StudentLeadsUpdateFollowUp> getStudentLeadsUpdateFollowUpList() {
            return studentLeadsUpdateFollowUpList;
        }

        public void setStudentLeadsUpdateFollowUpList(List<StudentLeadsUpdateFollowUp> studentLeadsUpdateFollowUpList) {
            this.studentLeadsUpdateFollowUpList = studentLeadsUpdateFollowUpList;
        }

        /**
         * Inner class of the inner ResponseDatum, so constructing one in code needs a
         * ResponseDatum instance, which in turn needs a StudentLeadsUpdateModel.
         */
        public class StudentLeadsUpdateFollowUp {

            @SerializedName("studentFirstName")
            @Expose
            private String studentFirstName;
            @SerializedName("studentId")
            @Expose
            private Integer studentId;
            @SerializedName("studentFullName")
            @Expose
            private String studentFullName;
            @SerializedName("studentEmailId")
            @Expose
            private String studentEmailId;
            @SerializedName("studentMobileNo")
            @Expose
            private String studentMobileNo;
            /**
             * The Java field is sourceOfEnquiry but the JSON key is enquiryType, so
             * getSourceOfEnquiry and setSourceOfEnquiry read and write the enquiryType value;
             * renaming the field keeps the key, while editing the annotation changes it.
             */
            @SerializedName("enquiryType")
            @Expose
            private String sourceOfEnquiry;
            @SerializedName("campaignName")
            @Expose
            private String campaignName;
            @SerializedName("studentGender")
            @Expose
            private String studentGender;
            /**
             * Primitive int, so an absent key or a JSON null leaves 0, and a reader cannot tell a
             * missing status from a real 0.
             */
            @SerializedName("studentStatus")
            @Expose
            private int studentStatus;
            @SerializedName("schoolName")
            @Expose
            private String schoolName;
            @SerializedName("followupType")
            @Expose
            private String followupType;
            /**
             * Also a primitive int defaulting to 0, unlike the boxed studentId, which stays null
             * when missing.
             */
            @SerializedName("courseId")
            @Expose
            private int courseId;
            /**
             * followupDtDisplay and enquiryDtDisplay are kept only as strings, so any date
             * comparison needs them parsed first.
             */
            @SerializedName("followupDtDisplay")
            @Expose
            private String followupDtDisplay;
            @SerializedName("enquiryDtDisplay")
            @Expose
            private String enquiryDtDisplay;

            public String getStudentFirstName() {
                return studentFirstName;
            }

            public void setStudentFirstName(String studentFirstName) {
                this.studentFirstName = studentFirstName;
            }

            public String getStudentFullName() {
                return studentFullName;
            }

            public void setStudentFullName(String studentFullName) {
                this.studentFullName = studentFullName;
            }

            public String getEnquiryDtDisplay() {
                return enquiryDtDisplay;
            }

            public void setEnquiryDtDisplay(String enquiryDtDisplay) {
                this.enquiryDtDisplay = enquiryDtDisplay;
            }

            public String getStudentMobileNo() {
                return studentMobileNo;
            }

            public void setStudentMobileNo(String studentMobileNo) {
                this.studentMobileNo = studentMobileNo;
            }

            /**
             * Returns the boxed value, which can be null, while getStudentStatus and getCourseId
             * always return a number.
             */
            public Integer getStudentId() {
                return studentId;
            }

            public void setStudentId(Integer studentId) {
                this.studentId = studentId;
            }

            public String getSourceOfEnquiry() {
                return sourceOfEnquiry;
            }

            public void setSourceOfEnquiry(String sourceOfEnquiry) {
                this.sourceOfEnquiry = sourceOfEnquiry;
            }

            public String getStudentEmailId() {
                return studentEmailId;
            }

            public void setStudentEmailId(String studentEmailId) {
                this.studentEmailId = studentEmailId;
            }

            public String getCampaignName() {
                return campaignName;
            }

            public void setCampaignName(String campaignName) {
                this.campaignName = campaignName;
            }

            public String getStudentGender() {
                return studentGender;
            }

            public void setStudentGender(String studentGender) {
                this.studentGender = studentGender;
            }

            public int getStudentStatus() {
                return studentStatus;
            }

            public void setStudentStatus(int studentStatus) {
                this.studentStatus = studentStatus;
            }


            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getFollowupDtDisplay() {
                return followupDtDisplay;
            }

            public void setFollowupDtDisplay(String followupDtDisplay) {
                this.followupDtDisplay = followupDtDisplay;
            }

            public String getFollowupType() {
                return followupType;
            }

            public void setFollowupType(String followupType) {
                this.followupType = followupType;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

        }
    }


}
