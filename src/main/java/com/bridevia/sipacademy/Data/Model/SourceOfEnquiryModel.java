/*
 * Holds a result made of a Boolean flag, a message and a list of ResponseDatum entries, each
 * pairing one CommonParam with a list of SourceEnquiryDataList records. A caller walks it top
 * down: getResponseData(), then getCommonParam() and getSourceEnquiryDataList() on each entry.
 * Each class also keeps a map of extra name/value pairs set through setAdditionalProperty. All
 * nested classes are inner (non-static), so creating one requires an enclosing
 * SourceOfEnquiryModel instance. Nothing here computes, validates or copies values.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceOfEnquiryModel {

    /**
     * A boxed Boolean that is null until set, so it can be true, false or null; unboxing it into a
     * boolean while it is null throws NullPointerException.
     */
    private Boolean success;
    private String message;
    /**
     * Null until setResponseData is called, not an empty list, so callers must check for null
     * before iterating.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * Starts as an empty HashMap and is never reassigned by any method, so it holds only what
     * setAdditionalProperty or the returned map put into it.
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
     * Hands out the stored list itself, so changes made through the result are seen by every later
     * caller.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's reference without a copy; null is accepted and restores the unset state.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns the live map, so callers can edit it directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * A second call with the same name overwrites the first value, since HashMap keeps one value
     * per key; null names and values are both accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * One element of ResponseDatum.sourceEnquiryDataList. It is declared before ResponseDatum,
     * which Java allows because nested types may refer to each other in any order. Outside code
     * creates it as model.new SourceEnquiryDataList().
     */
    public class SourceEnquiryDataList {

        /**
         * active and activeDisp are independent Strings; setting one does not update the other,
         * and no allowed values are checked.
         */
        private String active;
        private String activeDisp;
        /**
         * Boxed Integer ids such as this one and orgId are null when unset, so unboxing them into
         * int throws NullPointerException.
         */
        private Integer advertisementMediaId;
        private String createdBy;
        /**
         * Typed as Object, so its runtime type is not fixed here; createdDtDisplay is a separate
         * String that is not derived from it.
         */
        private Object createdDt;
        private String createdDtDisplay;
        private String mediaName;
        private Integer orgId;
        private String updateDtDisplay;
        private String updatedBy;
        private Object updatedDt;
        /**
         * Kept apart from orgId; no method here checks that the two refer to the same organisation
         * entry.
         */
        private String orgName;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getActiveDisp() {
            return activeDisp;
        }

        public void setActiveDisp(String activeDisp) {
            this.activeDisp = activeDisp;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public Integer getOrgId() {
            return orgId;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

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

        public String getUpdateDtDisplay() {
            return updateDtDisplay;
        }

        public void setUpdateDtDisplay(String updateDtDisplay) {
            this.updateDtDisplay = updateDtDisplay;
        }

        public Integer getAdvertisementMediaId() {
            return advertisementMediaId;
        }

        public void setAdvertisementMediaId(Integer advertisementMediaId) {
            this.advertisementMediaId = advertisementMediaId;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getMediaName() {
            return mediaName;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Shares its simple name with SchoolsListModel.ResponseDatum, but the two are different types
     * and cannot be assigned to each other.
     */
    public class ResponseDatum {

        private CommonParam commonParam;
        /**
         * Null until set, so an entry whose list was never set differs from one holding an empty
         * list.
         */
        private List<SourceEnquiryDataList> sourceEnquiryDataList = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<SourceEnquiryDataList> getSourceEnquiryDataList() {
            return sourceEnquiryDataList;
        }

        public void setSourceEnquiryDataList(List<SourceEnquiryDataList> sourceEnquiryDataList) {
            this.sourceEnquiryDataList = sourceEnquiryDataList;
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
     * Has the same fields as SchoolsListModel.CommonParam but is a separate inner type, so values
     * move between the two only by copying each field.
     */
    public class CommonParam {

        private Integer centerOrgId;
        private Object fromDate;
        private Integer studentId;
        /**
         * Null until set, and typed List<Object>, so its elements may be of any type and need
         * checks before casting.
         */
        private List<Object> userAccessLocationId = null;
        private String courseName;
        private String fromDateDisp;
        private String parentCourseCode;
        private Integer parentOrgId;
        /**
         * maxResults and startRow are stored with no range check, so null, zero or negative values
         * pass through unchanged.
         */
        private Integer maxResults;
        private String studentName;
        private String searchFields;
        private String strDirection;
        private String schoolName;
        private String searchValue;
        private Integer locId;
        /**
         * Starts empty; as in the other classes, only setAdditionalProperty or the map from
         * getAdditionalProperties() adds entries.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        private String strSort;
        /**
         * Untyped like fromDate; toDateDisp is a separate String, and setting one leaves the other
         * unchanged.
         */
        private Object toDate;
        private Integer startRow;
        private String userName;
        private Integer usrId;
        private String toDateDisp;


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
         * Stores the given list reference, so later edits by the caller show through
         * getUserAccessLocationId().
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
         * Same put rules as the outer setAdditionalProperty, but the entries go into this
         * CommonParam's own map.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
