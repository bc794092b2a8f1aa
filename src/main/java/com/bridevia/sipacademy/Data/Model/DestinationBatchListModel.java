/*
 * Plain data holder for a batch list reply: a success flag, a message and a responseData list.
 * Each ResponseDatum groups one CommonParam with a list of BatchListDatum rows. None of the fields
 * carry binding annotations, so any name-based JSON mapping has to match keys to the Java field
 * names exactly. The three nested classes sit side by side directly under this class, and there
 * are only getters and setters, with no logic or shared state.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.List;

/**
 * All fields start null, and keys missing from the input leave them null.
 */
public class DestinationBatchListModel {

    /**
     * Boxed, so it may be null; read it with Boolean.TRUE.equals(...) to avoid an unboxing
     * NullPointerException.
     */
    private Boolean success;
    private String message;
    /**
     * Null until set, not an empty list; check it before looping.
     */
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

    /**
     * Returns the stored list itself, so callers can change this model through it.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }
    
    /**
     * Holds a subset of the keys in the certificate model's CommonParam and has none of
     * advMediaId, studentMobileNo, userDefined, listViewType, invoicePaidStatus or invoiceNo. It
     * is a separate type with no conversion to or from that class.
     */
    public class CommonParam {

        private Integer locId;
        private Integer batchId;
        private Integer centerOrgId;
        private Integer studentStatus;
        private Integer startRow;
        /**
         * Typed as Object, so it holds whatever generic value the binder produces; with Gson's
         * default mapping that is a map, list, Double, String or null.
         */
        private Object toDate;
        private Object fromDate;
        private Integer usrId;
        private String strSort;
        private String toDateDisp;
        private String schoolName;
        private String strDirection;
        private String fromDateDisp;
        private String studentName;
        private String userName;
        private String searchValue;
        private String courseName;
        private String searchFields;
        private String parentCourseCode;
        /**
         * Stored as given, with no range check; it may be null.
         */
        private Integer maxResults;
        private Integer parentOrgId;
        private Integer studentId;
        /**
         * The elements are untyped; under Gson's default Object mapping a numeric element is a
         * Double, so casting it to Integer throws.
         */
        private List<Object> userAccessLocationId = null;


        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getCenterOrgId() {
            return centerOrgId;
        }

        public void setCenterOrgId(Integer centerOrgId) {
            this.centerOrgId = centerOrgId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public List<Object> getUserAccessLocationId() {
            return userAccessLocationId;
        }

        public void setUserAccessLocationId(List<Object> userAccessLocationId) {
            this.userAccessLocationId = userAccessLocationId;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public Integer getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Integer maxResults) {
            this.maxResults = maxResults;
        }

        public String getSearchFields() {
            return searchFields;
        }

        public void setSearchFields(String searchFields) {
            this.searchFields = searchFields;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }

        public Integer getStartRow() {
            return startRow;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }

        public String getToDateDisp() {
            return toDateDisp;
        }

        public void setToDateDisp(String toDateDisp) {
            this.toDateDisp = toDateDisp;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getFromDateDisp() {
            return fromDateDisp;
        }

        public void setFromDateDisp(String fromDateDisp) {
            this.fromDateDisp = fromDateDisp;
        }

        public Integer getParentOrgId() {
            return parentOrgId;
        }

        public void setParentOrgId(Integer parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStrDirection() {
            return strDirection;
        }

        public void setStrDirection(String strDirection) {
            this.strDirection = strDirection;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

    }

    /**
     * Pairs one CommonParam with the batch rows that came with it.
     */
    public class ResponseDatum {
        private CommonParam commonParam;
        /**
         * Null until set; iterate only after a null check.
         */
        private List<BatchListDatum> batchListData = null;

        public List<BatchListDatum> getBatchListData() {
            return batchListData;
        }

        public void setBatchListData(List<BatchListDatum> batchListData) {
            this.batchListData = batchListData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }

    /**
     * One batch row. Its ids and noOfStudents are boxed Integers that are null when absent.
     */
    public class BatchListDatum {
        private Integer locationId;
        private Object locationTO;
        private String updatedBy;
        private Integer courseId;
        private Integer batchHdrId;
        private String locationName;
        private Object courseTO;
        private String createdBy;
        private String courseName;
        private String batchName;
        /**
         * createdDt and updatedDt are untyped Objects, unlike the certificate row, which keeps
         * only string date fields. Callers must check the runtime type before using them.
         */
        private Object createdDt;
        private String batchDesc;
        /**
         * Kept as a String, not a Boolean, so any test must compare the exact text received.
         */
        private String active;
        private Object updatedDt;
        private String courseInsName;
        /**
         * Boxed count; unboxing it to int while it is null throws NullPointerException.
         */
        private Integer noOfStudents;
        private Integer courseInsId;
        /**
         * Generic Object, like locationTO and courseTO; cast it only after an instanceof check.
         */
        private Object courseInstructorTO;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Object getCourseInstructorTO() {
            return courseInstructorTO;
        }

        public void setCourseInstructorTO(Object courseInstructorTO) {
            this.courseInstructorTO = courseInstructorTO;
        }

        public String getCourseInsName() {
            return courseInsName;
        }

        public void setCourseInsName(String courseInsName) {
            this.courseInsName = courseInsName;
        }

        public Integer getNoOfStudents() {
            return noOfStudents;
        }

        public void setNoOfStudents(Integer noOfStudents) {
            this.noOfStudents = noOfStudents;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getBatchDesc() {
            return batchDesc;
        }

        public void setBatchDesc(String batchDesc) {
            this.batchDesc = batchDesc;
        }

        public Integer getBatchHdrId() {
            return batchHdrId;
        }

        public void setBatchHdrId(Integer batchHdrId) {
            this.batchHdrId = batchHdrId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Returns the untyped value unchanged; no conversion to a date type happens here.
         */
        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public Object getLocationTO() {
            return locationTO;
        }

        public void setLocationTO(Object locationTO) {
            this.locationTO = locationTO;
        }

        public Integer getCourseInsId() {
            return courseInsId;
        }

        public void setCourseInsId(Integer courseInsId) {
            this.courseInsId = courseInsId;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Object getCourseTO() {
            return courseTO;
        }

        public void setCourseTO(Object courseTO) {
            this.courseTO = courseTO;
        }

    }

}
