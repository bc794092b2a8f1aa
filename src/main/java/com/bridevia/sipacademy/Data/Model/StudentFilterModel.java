/*
 * Describes a Gson-mapped response with a success flag, a message and a list of ResponseDatum
 * records, one per student, carrying ids, names, contact fields, batch, level and course values
 * and two boolean flags. Every field is bound to its JSON key by @SerializedName and marked
 * @Expose. The classes only store and return what is set, with no checks or copies.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentFilterModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null, so when the JSON has no responseData key, or before setResponseData runs,
     * getResponseData() returns null instead of an empty list.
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
     * Non-static inner class, so building one in code needs an enclosing StudentFilterModel
     * instance; every field is a boxed or reference type that stays null when its key is absent.
     */
    public class ResponseDatum {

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
        @SerializedName("studentBatchName")
        @Expose
        private String studentBatchName;
        @SerializedName("studentLevelName")
        @Expose
        private String studentLevelName;
        /**
         * admitAbacusFlag and simMarksFlag are boxed Booleans, so a missing key leaves null, and
         * using the getter directly in an if throws NullPointerException.
         */
        @SerializedName("admitAbacusFlag")
        @Expose
        private Boolean admitAbacusFlag;
        @SerializedName("simMarksFlag")
        @Expose
        private Boolean simMarksFlag;
        @SerializedName("courseId")
        @Expose
        private Integer courseId;
        /**
         * studentBatchId and studentLevelId are stored separately from studentBatchName and
         * studentLevelName, and nothing checks that an id and its name belong together.
         */
        @SerializedName("studentBatchId")
        @Expose
        private Integer studentBatchId;
        @SerializedName("studentLevelId")
        @Expose
        private Integer studentLevelId;
        @SerializedName("courseStatus")
        @Expose
        private String courseStatus;
        @SerializedName("courseName")
        @Expose
        private String courseName;

        public Boolean getSimMarksFlag() {
            return simMarksFlag;
        }

        public void setSimMarksFlag(Boolean simMarksFlag) {
            this.simMarksFlag = simMarksFlag;
        }

        public String getStudentLevelName() {
            return studentLevelName;
        }

        public void setStudentLevelName(String studentLevelName) {
            this.studentLevelName = studentLevelName;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getStudentBatchName() {
            return studentBatchName;
        }

        public void setStudentBatchName(String studentBatchName) {
            this.studentBatchName = studentBatchName;
        }

        public Integer getStudentLevelId() {
            return studentLevelId;
        }

        public void setStudentLevelId(Integer studentLevelId) {
            this.studentLevelId = studentLevelId;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public Integer getStudentBatchId() {
            return studentBatchId;
        }

        public void setStudentBatchId(Integer studentBatchId) {
            this.studentBatchId = studentBatchId;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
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

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Boolean getAdmitAbacusFlag() {
            return admitAbacusFlag;
        }

        public void setAdmitAbacusFlag(Boolean admitAbacusFlag) {
            this.admitAbacusFlag = admitAbacusFlag;
        }

    }
}
