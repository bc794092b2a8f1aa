/*
 * Models a level-list response: a boxed success flag, a message and a list of ResponseDatum
 * entries. Each entry pairs a list of LevelListDatum rows (level id, number, name, course,
 * location, week count, hierarchy) with a CommonParam of paging, sorting, search and date values.
 * Each of the four classes also keeps its own additionalProperties map of extra name/value pairs,
 * filled through setAdditionalProperty. The nested classes are non-static inner classes, so each
 * instance is tied to an enclosing LevelNameListModel.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelNameListModel {

    private Boolean success;
    private String message;
    /**
     * Null, not empty, until set, so getResponseData returns null when nothing was assigned.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * Created with each instance and never replaced, so getAdditionalProperties never returns
     * null.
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

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so a caller's puts or removes change this model
        // directly.
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // Uses HashMap.put, so a repeated name overwrites the earlier value, and a null name or
        // value is accepted.
        this.additionalProperties.put(name, value);
    }

    /**
     * Inner class holding the query values carried by each ResponseDatum. Build one as outer.new
     * CommonParam() from outside.
     */
    public class CommonParam {

        private Integer batchId;
        private Integer centerOrgId;
        private String schoolName;
        /**
         * Element type is Object, so callers get untyped entries and must cast them; the list is
         * null until set.
         */
        private List<Object> userAccessLocationId = null;
        private String parentCourseCode;
        private Integer startRow;
        private Integer studentId;
        private String strSort;
        private Integer courseId;
        private Integer locId;
        private Integer maxResults;
        private String searchFields;
        /**
         * fromDate and toDate are typed Object and returned exactly as assigned. fromDateDisp and
         * toDateDisp are separate strings that nothing here keeps in sync with them.
         */
        private Object fromDate;
        private Integer usrId;
        private String userName;
        private Integer studentStatus;
        private String strDirection;
        private String fromDateDisp;
        private String searchValue;
        private String toDateDisp;
        private Integer parentOrgId;
        private String courseName;
        private String studentName;
        private Object toDate;
        /**
         * Separate from the outer model's map; values put here stay on this CommonParam only.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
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

        public Integer getStartRow() {
            return startRow;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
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

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getStrDirection() {
            return strDirection;
        }

        public void setStrDirection(String strDirection) {
            this.strDirection = strDirection;
        }

        public String getFromDateDisp() {
            return fromDateDisp;
        }

        public void setFromDateDisp(String fromDateDisp) {
            this.fromDateDisp = fromDateDisp;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getToDateDisp() {
            return toDateDisp;
        }

        public void setToDateDisp(String toDateDisp) {
            this.toDateDisp = toDateDisp;
        }

        public Integer getParentOrgId() {
            return parentOrgId;
        }

        public void setParentOrgId(Integer parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
    /**
     * One level row, an inner class created from outside as outer.new LevelListDatum().
     */
    public class LevelListDatum {

        /**
         * levelNo is a String while levelId is an Integer, so level numbers compare as text: under
         * String ordering "10" sorts before "2".
         */
        private String levelNo;
        private Integer courseId;
        private String levelName;
        private Integer levelId;
        private Integer locationId;
        /**
         * noOfWeeks and hierarchy start at 0, so unset rows read 0 rather than null; passing null
         * to either setter replaces that default.
         */
        private Integer noOfWeeks = 0;
        private Integer hierarchy = 0;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Integer getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(Integer hierarchy) {
            this.hierarchy = hierarchy;
        }

        public Integer getNoOfWeeks() {
            return noOfWeeks;
        }

        public void setNoOfWeeks(Integer noOfWeeks) {
            this.noOfWeeks = noOfWeeks;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getLevelNo() {
            return levelNo;
        }

        public void setLevelNo(String levelNo) {
            this.levelNo = levelNo;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            // Same put behaviour as the outer model: a duplicate name overwrites the earlier value
            // on this row only.
            this.additionalProperties.put(name, value);
        }

    }
    /**
     * Pairs a list of level rows with one CommonParam; its own additionalProperties map is
     * separate from those of the rows and the outer model.
     */
    public class ResponseDatum {

        /**
         * Null, not empty, until setLevelListData runs.
         */
        private List<LevelListDatum> levelListData = null;
        private CommonParam commonParam;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public List<LevelListDatum> getLevelListData() {
            return levelListData;
        }

        public void setLevelListData(List<LevelListDatum> levelListData) {
            this.levelListData = levelListData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

        public Map<String, Object> getAdditionalProperties() {
            // Live map, not a copy, as with the outer model's getter.
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
