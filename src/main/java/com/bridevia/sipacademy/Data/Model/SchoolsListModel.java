/*
 * Holds a result made of a Boolean flag, a message and a list of ResponseDatum entries, where each
 * entry pairs one CommonParam with a list of SchoolNameList records. Callers reach the data top
 * down: getResponseData(), then getCommonParam() and getSchoolNameList() on each entry. Each of
 * the four classes also keeps its own map of extra name/value pairs, filled through
 * setAdditionalProperty. All nested classes are inner (non-static), so each instance is tied to an
 * enclosing SchoolsListModel. No method here computes, validates or copies anything; each getter
 * returns the stored reference and each setter overwrites it.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolsListModel {

    /**
     * A boxed Boolean that stays null until setSuccess runs, so writing if (getSuccess()) on an
     * unset model unboxes null and throws NullPointerException, while
     * Boolean.TRUE.equals(getSuccess()) gives false in that case.
     */
    private Boolean success;
    private String message;
    /**
     * Starts as null rather than an empty list, so looping over getResponseData() before
     * setResponseData is called throws NullPointerException, and an unset list can be told apart
     * from an empty one.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * Starts as an empty HashMap and no method replaces it, so getAdditionalProperties() does not
     * return null; it holds only pairs put through setAdditionalProperty, apart from the typed
     * fields.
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
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this model's data.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list show through
     * getResponseData(); passing null puts the field back into its unset state.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns the live map, not a copy, so put or remove calls on the result act on this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Follows HashMap.put: a repeated name replaces the earlier value (setting "a" to 1 and then
     * to 2 leaves only 2), a null name or value is accepted, and insertion order is not kept.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    /**
     * Because this is an inner class, code outside SchoolsListModel must create it through an
     * existing model, as in model.new ResponseDatum(), and each instance keeps a reference to that
     * model. It has the same simple name as SourceOfEnquiryModel.ResponseDatum but is a separate
     * type.
     */
    public class ResponseDatum {

        private CommonParam commonParam;
        /**
         * Null until set, like the outer responseData, so an entry whose list was never set
         * differs from one holding an empty list.
         */
        private List<SchoolNameList> schoolNameList = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public List<SchoolNameList> getSchoolNameList() {
            return schoolNameList;
        }

        /**
         * Stores the list reference without copying it.
         */
        public void setSchoolNameList(List<SchoolNameList> schoolNameList) {
            this.schoolNameList = schoolNameList;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * One element of ResponseDatum.schoolNameList. As an inner class it is created through an
     * enclosing SchoolsListModel, not through a ResponseDatum.
     */
    public class SchoolNameList {

        /**
         * The Integer ids here are boxed and null when unset, so assigning one to an int variable
         * throws NullPointerException in that case.
         */
        private Integer areaId;
        private String updatedBy;
        private String areaName;
        private String createdBy;
        /**
         * A String kept apart from updatedDt; no method derives one from the other, so setting one
         * leaves the other unchanged.
         */
        private String updateDtDisplay;
        private Integer locationId;
        private Integer schoolId;
        private String schoolAddress;
        /**
         * Typed as Object, so nothing here fixes what kind of value is stored; callers need an
         * instanceof check before casting, or a ClassCastException follows.
         */
        private Object updatedDt;
        private Object createdDt;
        private String schoolName;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public Integer getAreaId() {
            return areaId;
        }

        public void setAreaId(Integer areaId) {
            this.areaId = areaId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdateDtDisplay() {
            return updateDtDisplay;
        }

        public void setUpdateDtDisplay(String updateDtDisplay) {
            this.updateDtDisplay = updateDtDisplay;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public Integer getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Integer schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolAddress() {
            return schoolAddress;
        }

        public void setSchoolAddress(String schoolAddress) {
            this.schoolAddress = schoolAddress;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Has the same set of fields as SourceOfEnquiryModel.CommonParam, but the two are unrelated
     * types, so neither can be assigned or cast to the other, and values must be copied field by
     * field.
     */
    public class CommonParam {

        private Integer centerOrgId;
        private Object fromDate;
        private Integer studentId;
        /**
         * Null until set, and its element type is Object, so the list can hold values of mixed
         * types.
         */
        private List<Object> userAccessLocationId = null;
        private String courseName;
        private String fromDateDisp;
        private String parentCourseCode;
        private Integer parentOrgId;
        /**
         * maxResults and startRow are boxed Integers with no range check, so null, zero or
         * negative values are stored as given.
         */
        private Integer maxResults;
        private String studentName;
        private String searchFields;
        private String strDirection;
        private String schoolName;
        private String searchValue;
        private Integer locId;
        /**
         * Declared among the typed fields but behaves like the other additionalProperties maps: it
         * starts empty and changes only through setAdditionalProperty or the map returned by
         * getAdditionalProperties().
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private String strSort;
        private Integer startRow;
        /**
         * Untyped like fromDate, and kept separate from toDateDisp; setting one does not update
         * the other.
         */
        private Object toDate;
        private Integer usrId;
        private String toDateDisp;
        private String userName;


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

        /**
         * Stores the reference, and the getter returns that same list.
         */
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

        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        /**
         * Same put rules as the outer setAdditionalProperty; this map belongs only to this
         * CommonParam instance.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
