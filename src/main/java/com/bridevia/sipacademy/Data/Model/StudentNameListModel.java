/*
 * Holds the parsed result of a student-name list request as plain getter/setter objects with no
 * logic of their own. The outer object carries a success flag, a message and a list of
 * ResponseDatum entries. Each ResponseDatum pairs a list of StudentNameListDatum rows with one
 * CommonParam that holds the values returned alongside them. Every level also keeps an
 * additionalProperties map for named values that have no field of their own. The nested types are
 * inner classes, so each instance is bound to an enclosing StudentNameListModel instance.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentNameListModel {

    /**
     * Boxed Boolean, so it stays null until set; unboxing getSuccess() into a boolean while it is
     * null throws NullPointerException.
     */
    private Boolean success;
    private String message;
    /**
     * Starts as null rather than an empty list, so getResponseData() returns null until
     * setResponseData runs, and callers must check for null before iterating.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * Created when the object is built and never reassigned, so getAdditionalProperties() does not
     * return null even when no extra values were stored.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
     * Hands back the stored list reference, so edits made to it change this model's data.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns the live map itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses HashMap.put, so storing a name that already exists replaces its earlier value; null
     * names and null values are both accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Non-static inner class, so code outside the model can create one only through an outer
     * instance, as in model.new CommonParam(); it has only the default constructor and no logic.
     */
    public class CommonParam {

        private Integer centerOrgId;
        /**
         * Elements are typed Object, so the list can hold values of any type; it is null until
         * setUserAccessLocationId runs.
         */
        private List<Object> userAccessLocationId = null;
        private Integer locId;
        private String courseName;
        private String parentCourseCode;
        private Integer parentOrgId;
        /**
         * Typed Object, so any value is stored as given with no parsing; fromDateDisp is a
         * separate field and is not derived from this one.
         */
        private Object fromDate;
        private String fromDateDisp;
        /**
         * Same as fromDate: held as an Object, with toDateDisp set on its own.
         */
        private Object toDate;
        private String toDateDisp;
        /**
         * All Integer fields in this class are boxed and null until set, so reading one into an
         * int before it is set throws NullPointerException.
         */
        private Integer maxResults;
        private Integer studentId;
        private String studentName;
        private String searchFields;
        private String strSort;
        private String strDirection;
        private String schoolName;
        private String searchValue;
        private Integer startRow;
        private Integer usrId;
        private String userName;
        /**
         * Separate from the outer model's map: values stored here are not visible through
         * StudentNameListModel.getAdditionalProperties().
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

        /**
         * Returns the live map, not a copy.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * A repeated name overwrites the earlier value.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * Inner class linking one list of student rows to one CommonParam; it needs an outer
     * StudentNameListModel instance to be created.
     */
    public class ResponseDatum {

        /**
         * Null until set, so an entry with no rows returns null from getStudentNameListData rather
         * than an empty list.
         */
        private List<StudentNameListDatum> studentNameListData = null;
        /**
         * A single reference with no default; it is null until setCommonParam runs.
         */
        private CommonParam commonParam;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public List<StudentNameListDatum> getStudentNameListData() {
            return studentNameListData;
        }

        public void setStudentNameListData(List<StudentNameListDatum> studentNameListData) {
            this.studentNameListData = studentNameListData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

        /**
         * Live map of extra values for this entry alone.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }

    /**
     * Inner class holding one student row; like the other nested types it needs an outer instance.
     * Every field is boxed or a String, so each is null until set.
     */
    public class StudentNameListDatum {

        /**
         * Boolean wrappers, so this flag and simMarksFlag each have three states: true, false, and
         * null when never set.
         */
        private Boolean admitAbacusFlag;
        /**
         * Integer ids start as null, not 0.
         */
        private Integer studentId;
        private String studentFullName;
        private String studentBatchName;
        private String studentEmailId;
        private String studentMobileNo;
        private String studentLevelName;
        private Integer studentLevelId;
        private Integer studentBatchId;
        private String courseStatus;
        private Integer courseId;
        private Boolean simMarksFlag;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public String getStudentBatchName() {
            return studentBatchName;
        }

        public void setStudentBatchName(String studentBatchName) {
            this.studentBatchName = studentBatchName;
        }

        public Integer getStudentBatchId() {
            return studentBatchId;
        }

        public void setStudentBatchId(Integer studentBatchId) {
            this.studentBatchId = studentBatchId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Boolean getSimMarksFlag() {
            return simMarksFlag;
        }

        public void setSimMarksFlag(Boolean simMarksFlag) {
            this.simMarksFlag = simMarksFlag;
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

        public String getStudentLevelName() {
            return studentLevelName;
        }

        public void setStudentLevelName(String studentLevelName) {
            this.studentLevelName = studentLevelName;
        }

        public Boolean getAdmitAbacusFlag() {
            return admitAbacusFlag;
        }

        public void setAdmitAbacusFlag(Boolean admitAbacusFlag) {
            this.admitAbacusFlag = admitAbacusFlag;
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

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Same overwrite rule as the outer setAdditionalProperty.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
    }
}
