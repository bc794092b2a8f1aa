/*
 * Holds a response made of a success flag, a message and a list of ResponseDatum entries. Each
 * entry pairs one CommonParam of search and listing values with a list of
 * StudentAttendanceDetailList rows of per-student monthly attendance figures. All four classes are
 * plain mutable holders: getters return the stored references and setters overwrite them, with no
 * checks or copies. The tree is read from the outside in, through getResponseData and then
 * getCommonParam or getStudentAttendanceDetailList. Each level also keeps its own
 * additionalProperties map of extra name-value pairs, apart from its typed fields.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no serialization annotations, unlike StudentFilterModel and StudentLeadsUpdateModel, so
 * any name-based mapping of this class uses the Java field names themselves as keys, and renaming
 * a field changes the key it matches.
 */
public class StudentAttendanceEditListModel {

    /**
     * Boxed Boolean, so it stays null until set, and unboxing getSuccess() directly in a condition
     * throws NullPointerException in that case.
     */
    private Boolean success;
    private String message;
    /**
     * Starts null rather than empty, so getResponseData() returns null until setResponseData runs,
     * and callers must check for null before iterating.
     */
    private List<ResponseDatum> responseData = null;
    /**
     * Created once per instance and never replaced; setAdditionalProperty always adds to this same
     * map.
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
     * Returns the stored list itself, so entries added or removed through it change this model.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list by reference, and passing null returns the model to its initial
     * state with no data.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Returns the live map, not a copy, so puts or removes made by the caller change this object's
     * state directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap.put replaces the value of a name already present, so a repeated name keeps only the
     * last value; null names and null values are accepted and stored.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    /**
     * Non-static inner class, so building one directly needs an outer instance, as in model.new
     * CommonParam(). Every field is a reference type that starts null, so each getter can return
     * null until its setter has run.
     */
    public class CommonParam {

        private Integer advMediaId;
        private Integer batchId;
        private Integer centerOrgId;
        private Integer batchInvoiceHdrId;
        private Integer studentId;
        /**
         * Starts null and is typed List<Object>, so callers must null-check the list and cast each
         * element themselves.
         */
        private List<Object> userAccessLocationId = null;
        private String parentCourseCode;
        /**
         * maxResults and startRow are independent Integers; nothing here checks that they are
         * non-negative.
         */
        private Integer maxResults;
        private Integer levelId;
        private String searchFields;
        private Integer studentStatus;
        private String invoicePaidStatus;
        private String invoiceNo;
        private String schoolName;
        private Integer courseId;
        private String listViewType;
        private Integer locId;
        private String productType;
        /**
         * strSort and strDirection are stored as free strings, with no check against any set of
         * allowed values.
         */
        private String strSort;
        private Integer startRow;
        /**
         * Typed Object, so any value can be stored; it is not kept in step with toDateDisp, and
         * setting one leaves the other unchanged.
         */
        private Object toDate;
        private String userDefined;
        private Integer usrId;
        private String toDateDisp;
        private String userName;
        /**
         * Same arrangement as toDate: an untyped value with a separate fromDateDisp string that no
         * setter updates alongside it.
         */
        private Object fromDate;
        private String courseName;
        private String fromDateDisp;
        private Integer parentOrgId;
        private String studentName;
        private String strDirection;
        private String studentMobileNo;
        private String searchValue;
        /**
         * Separate from the outer model's map, so properties put here do not appear in
         * StudentAttendanceEditListModel.getAdditionalProperties().
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Integer getAdvMediaId() {
            return advMediaId;
        }

        public void setAdvMediaId(Integer advMediaId) {
            this.advMediaId = advMediaId;
        }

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

        public Integer getBatchInvoiceHdrId() {
            return batchInvoiceHdrId;
        }

        public void setBatchInvoiceHdrId(Integer batchInvoiceHdrId) {
            this.batchInvoiceHdrId = batchInvoiceHdrId;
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

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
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

        public String getInvoicePaidStatus() {
            return invoicePaidStatus;
        }

        public void setInvoicePaidStatus(String invoicePaidStatus) {
            this.invoicePaidStatus = invoicePaidStatus;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getListViewType() {
            return listViewType;
        }

        public void setListViewType(String listViewType) {
            this.listViewType = listViewType;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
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

        public String getUserDefined() {
            return userDefined;
        }

        public void setUserDefined(String userDefined) {
            this.userDefined = userDefined;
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

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        /**
         * Returns the live map, so changes the caller makes go straight into this CommonParam.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * One element of the outer responseData list, holding a single CommonParam and a list of
     * StudentAttendanceDetailList rows; both references start null.
     */
    public class ResponseDatum {

        private CommonParam commonParam;
        /**
         * Starts null, so getStudentAttendanceDetailList() returns null rather than an empty list
         * when no rows have been set.
         */
        private List<StudentAttendanceDetailList> studentAttendanceDetailList = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public List<StudentAttendanceDetailList> getStudentAttendanceDetailList() {
            return studentAttendanceDetailList;
        }

        public void setStudentAttendanceDetailList(List<StudentAttendanceDetailList> studentAttendanceDetailList) {
            this.studentAttendanceDetailList = studentAttendanceDetailList;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        /**
         * Stores the given reference without copying, so later changes to that CommonParam show
         * through this entry and through any other entry holding the same object.
         */
        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Non-static inner class holding one set of values: a student, batch, course and location, a
     * month and year, day totals, and audit fields for creation and update.
     */
    public class StudentAttendanceDetailList {

        /**
         * attendanceYear is a String while monthNo is an Integer, so comparing or sorting rows by
         * period needs the year parsed first.
         */
        private String attendanceYear;
        private Integer batchId;
        private String batchName;
        private Integer courseId;
        private String courseName;
        private String createdBy;
        /**
         * createdDt, currentDt and updatedDt are typed Object, and each has its own display string
         * (createdDtDisplay, currentDtDisplay, updateDtDisplay); no setter keeps a pair in step.
         */
        private Object createdDt;
        private String createdDtDisplay;
        private Object currentDt;
        private String currentDtDisplay;
        private Integer locationId;
        private String locationName;
        private String monthName;
        /**
         * monthNo and monthName are set separately and never checked against each other, and no
         * range such as 1 to 12 is enforced.
         */
        private Integer monthNo;
        /**
         * present and presentDisplay are two independent strings, so updating one leaves the other
         * as it was.
         */
        private String present;
        private String presentDisplay;
        private String status;
        private Integer studentAttendanceId;
        private String studentFirstName;
        private String studentFullName;
        private String studentGender;
        private Integer studentId;
        private String studentLastName;
        private String studentNo;
        /**
         * The four day totals are independent Integers with no check that they add up; for
         * example, totalWorkingDays 22 with totalDaysPresent 20 and totalDaysAbsent 5 is stored as
         * given. Any of them may be null, so summing them with unboxing throws
         * NullPointerException if one was never set.
         */
        private Integer totalDaysAbsent;
        private Integer totalDaysCompensation;
        private Integer totalDaysPresent;
        private Integer totalWorkingDays;
        private String updateDtDisplay;
        private String updatedBy;
        private Object updatedDt;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public Integer getTotalDaysAbsent() {
            return totalDaysAbsent;
        }

        public void setTotalDaysAbsent(Integer totalDaysAbsent) {
            this.totalDaysAbsent = totalDaysAbsent;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public Integer getStudentAttendanceId() {
            return studentAttendanceId;
        }

        public void setStudentAttendanceId(Integer studentAttendanceId) {
            this.studentAttendanceId = studentAttendanceId;
        }

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getAttendanceYear() {
            return attendanceYear;
        }

        public void setAttendanceYear(String attendanceYear) {
            this.attendanceYear = attendanceYear;
        }

        public String getStudentGender() {
            return studentGender;
        }

        public void setStudentGender(String studentGender) {
            this.studentGender = studentGender;
        }

        public Integer getMonthNo() {
            return monthNo;
        }

        public void setMonthNo(Integer monthNo) {
            this.monthNo = monthNo;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        public Object getCurrentDt() {
            return currentDt;
        }

        public void setCurrentDt(Object currentDt) {
            this.currentDt = currentDt;
        }

        public String getCurrentDtDisplay() {
            return currentDtDisplay;
        }

        public void setCurrentDtDisplay(String currentDtDisplay) {
            this.currentDtDisplay = currentDtDisplay;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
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

        public Integer getTotalDaysPresent() {
            return totalDaysPresent;
        }

        public void setTotalDaysPresent(Integer totalDaysPresent) {
            this.totalDaysPresent = totalDaysPresent;
        }

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public Integer getTotalDaysCompensation() {
            return totalDaysCompensation;
        }

        public void setTotalDaysCompensation(Integer totalDaysCompensation) {
            this.totalDaysCompensation = totalDaysCompensation;
        }

        public Integer getTotalWorkingDays() {
            return totalWorkingDays;
        }

        public void setTotalWorkingDays(Integer totalWorkingDays) {
            this.totalWorkingDays = totalWorkingDays;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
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

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public String getPresentDisplay() {
            return presentDisplay;
        }

        public void setPresentDisplay(String presentDisplay) {
            this.presentDisplay = presentDisplay;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Live map of this row's extra properties, separate from the maps held by ResponseDatum,
         * CommonParam and the outer model.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * As with the other levels, a repeated name overwrites the earlier value in this row's
         * map.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
