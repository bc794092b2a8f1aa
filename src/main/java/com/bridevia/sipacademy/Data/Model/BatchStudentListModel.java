/*
 * Holds a batch-of-students result as plain Java objects with getters and setters and no other
 * logic. The outer object has a success flag, a message and a list of ResponseDatum entries. Each
 * ResponseDatum pairs a CommonParam with a student count and a list of BatchStudentListDatum rows.
 * A reader walks getResponseData(), then getBatchStudentListData() on each entry, then reads each
 * student row. All three nested types are inner (non-static) classes, so code that creates one
 * with new needs an enclosing BatchStudentListModel, as in model.new ResponseDatum().
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.List;

public class BatchStudentListModel {
   /**
    * Returns the Boolean wrapper, so the result is null until setSuccess runs with a value; using
    * it directly in an if statement unboxes it and throws NullPointerException when it is null.
    */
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through
     * getResponseData(), and passing null is accepted.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    private Boolean success;
    private String message;
    /**
     * Starts as null rather than an empty list, so callers must check for null before iterating.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * One student row inside a ResponseDatum; every field may be null, since nothing here sets
     * defaults or checks values.
     */
    public class BatchStudentListDatum {

        private String studentLevelId;
        /**
         * This flag and admitAbacusFlag are kept as raw Strings; nothing in this class reads or
         * compares their contents.
         */
        private String simMarksFlag;
        private String admitAbacusFlag;
        private String studentEmailId;
        /**
         * The only numeric field in the row is a nullable Integer; unboxing it into an int while
         * it is null throws NullPointerException.
         */
        private Integer studentId;
        private String studentFullName;
        private String studentMobileNo;
        private String studentLevelName;
        private String courseStatus;

        public String getStudentLevelId() {
            return studentLevelId;
        }

        public void setStudentLevelId(String studentLevelId) {
            this.studentLevelId = studentLevelId;
        }

        public String getSimMarksFlag() {
            return simMarksFlag;
        }

        public void setSimMarksFlag(String simMarksFlag) {
            this.simMarksFlag = simMarksFlag;
        }

        public String getAdmitAbacusFlag() {
            return admitAbacusFlag;
        }

        public void setAdmitAbacusFlag(String admitAbacusFlag) {
            this.admitAbacusFlag = admitAbacusFlag;
        }

        public String getStudentEmailId() {
            return studentEmailId;
        }

        public void setStudentEmailId(String studentEmailId) {
            this.studentEmailId = studentEmailId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getStudentLevelName() {
            return studentLevelName;
        }

        public void setStudentLevelName(String studentLevelName) {
            this.studentLevelName = studentLevelName;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

    }

    /**
     * Parameters carried with each ResponseDatum, mixing nullable Integers and Strings; no setter
     * validates ranges, sort direction or search values, so whatever is stored comes back
     * unchanged.
     */
    public class CommonParam {

        private Integer batchId;
        private String strSort;
        private Integer startRow;
        /**
         * Typed Object, so this and fromDate keep any value assigned without conversion; callers
         * must check the runtime type before casting, while toDateDisp and fromDateDisp hold
         * separate String forms that nothing keeps in step with these.
         */
        private Object toDate;
        private Integer maxResults;
        private String strDirection;
        private Integer usrId;
        private String toDateDisp;
        private String userName;
        private Integer centerOrgId;
        private String schoolName;
        private Object fromDate;
        private Integer studentId;
        /**
         * Null until set; the list elements are Object, so nothing fixes what type each location
         * entry has.
         */
        private List<Object> userAccessLocationId = null;
        private String courseName;
        private String studentName;
        private String parentCourseCode;
        private Integer parentOrgId;
        private String fromDateDisp;
        private String searchFields;
        private String searchValue;
        private Integer locId;

        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }

        /**
         * Nullable like maxResults; nothing checks that either is non-negative or that they agree
         * with the number of rows actually returned.
         */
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

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getCenterOrgId() {
            return centerOrgId;
        }

        public void setCenterOrgId(Integer centerOrgId) {
            this.centerOrgId = centerOrgId;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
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

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public Integer getParentOrgId() {
            return parentOrgId;
        }

        public void setParentOrgId(Integer parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public Integer getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Integer maxResults) {
            this.maxResults = maxResults;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSearchFields() {
            return searchFields;
        }

        public void setSearchFields(String searchFields) {
            this.searchFields = searchFields;
        }

        public String getStrDirection() {
            return strDirection;
        }

        public void setStrDirection(String strDirection) {
            this.strDirection = strDirection;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

    }


    /**
     * Groups one CommonParam, a total count and a list of student rows; the three are set
     * independently and nothing links them.
     */
    public class ResponseDatum {

        private CommonParam commonParam;
        private Integer totalBatchStudentCount;
        private List<BatchStudentListDatum> batchStudentListData = null;

        public List<BatchStudentListDatum> getBatchStudentListData() {
            return batchStudentListData;
        }

        public void setBatchStudentListData(List<BatchStudentListDatum> batchStudentListData) {
            this.batchStudentListData = batchStudentListData;
        }

        /**
         * Held separately from batchStudentListData, so nothing makes it equal that list's size;
         * for example, it may read 40 while the list holds 10 rows.
         */
        public Integer getTotalBatchStudentCount() {
            return totalBatchStudentCount;
        }

        public void setTotalBatchStudentCount(Integer totalBatchStudentCount) {
            this.totalBatchStudentCount = totalBatchStudentCount;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }

}
