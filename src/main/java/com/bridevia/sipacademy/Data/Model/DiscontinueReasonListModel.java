/*
 * Holds the parsed reply to a discontinue-reason list request as a Gson-annotated tree. The outer
 * object carries a success flag, a message and a responseData list of ResponseDatum entries. Each
 * entry pairs a list of DiscontinueReasonListDatum rows with a CommonParam block of request and
 * paging values. Data moves one way: Gson fills the fields from the JSON body and callers read
 * them through the getters, and no method computes or checks anything. Every numeric and flag
 * field is boxed and every list starts as null, so a key the reply leaves out reads back as null
 * rather than zero, false or an empty list.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscontinueReasonListModel {

    /**
     * Boxed Boolean: when the key is absent it stays null, and a bare if (getSuccess()) would then
     * throw NullPointerException on unboxing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Set to null explicitly, so a reply with no responseData key leaves it null rather than
     * empty, and callers must check for null before iterating. An empty JSON array gives an empty
     * list instead.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this model.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getResponseData.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }


    /**
     * Non-static inner class, so outside code can only create one through an instance of the outer
     * model, as in outer.new CommonParam(). Gson fills it from the commonParam key of each
     * ResponseDatum.
     */
    public class CommonParam {

        @SerializedName("advMediaId")
        @Expose
        private Integer advMediaId;
        @SerializedName("batchId")
        @Expose
        private Integer batchId;
        @SerializedName("centerOrgId")
        @Expose
        private Integer centerOrgId;
        @SerializedName("batchInvoiceHdrId")
        @Expose
        private Integer batchInvoiceHdrId;
        @SerializedName("studentId")
        @Expose
        private Integer studentId;

        @SerializedName("studentMobileNo")
        @Expose
        private String studentMobileNo;

        @SerializedName("studentName")
        @Expose
        private String studentName;

        /**
         * Typed as List<Object>, so Gson's default handling turns JSON numbers in it into Double,
         * strings into String and nested objects into maps. Each element must be cast for the type
         * it actually holds, and the list is null when the key is absent.
         */
        @SerializedName("userAccessLocationId")
        @Expose
        private List<Object> userAccessLocationId = null;
        @SerializedName("parentCourseCode")
        @Expose
        private String parentCourseCode;
        /**
         * maxResults and startRow are boxed Integers. A missing value arrives as null and must be
         * checked before any arithmetic, such as startRow + maxResults.
         */
        @SerializedName("maxResults")
        @Expose
        private Integer maxResults;
        @SerializedName("searchFields")
        @Expose
        private String searchFields;
        @SerializedName("studentStatus")
        @Expose
        private Integer studentStatus;
        @SerializedName("invoicePaidStatus")
        @Expose
        private String invoicePaidStatus;
        @SerializedName("invoiceNo")
        @Expose
        private String invoiceNo;
        @SerializedName("schoolName")
        @Expose
        private String schoolName;
        @SerializedName("courseId")
        @Expose
        private Integer courseId;
        @SerializedName("listViewType")
        @Expose
        private String listViewType;
        @SerializedName("locId")
        @Expose
        private Integer locId;
        @SerializedName("strSort")
        @Expose
        private String strSort;
        @SerializedName("startRow")
        @Expose
        private Integer startRow;
        /**
         * Declared as Object, so the runtime type follows the JSON value: text gives String, a
         * number gives Double and an object gives a map. fromDate behaves the same way, while
         * fromDateDisp and toDateDisp are declared String.
         */
        @SerializedName("toDate")
        @Expose
        private Object toDate;
        @SerializedName("strDirection")
        @Expose
        private String strDirection;
        @SerializedName("userDefined")
        @Expose
        private String userDefined;
        @SerializedName("fromDate")
        @Expose
        private Object fromDate;
        @SerializedName("usrId")
        @Expose
        private Integer usrId;
        @SerializedName("fromDateDisp")
        @Expose
        private String fromDateDisp;
        @SerializedName("toDateDisp")
        @Expose
        private String toDateDisp;
        @SerializedName("userName")
        @Expose
        private String userName;
        @SerializedName("courseName")
        @Expose
        private String courseName;
        @SerializedName("parentOrgId")
        @Expose
        private Integer parentOrgId;
        @SerializedName("searchValue")
        @Expose
        private String searchValue;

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

        /**
         * Returns whatever type Gson produced for toDate, so callers need an instanceof check
         * before casting.
         */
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

    }

    /**
     * One discontinue-reason row from discontinueReasonListData. Like CommonParam, it is an inner
     * class tied to an instance of the outer model.
     */
    public class DiscontinueReasonListDatum {

        /**
         * Boxed id that is null when the row has no discontinueId, so unboxing it into an int
         * needs a guard.
         */
        @SerializedName("discontinueId")
        @Expose
        private Integer discontinueId;

        /**
         * createdDt is typed Object, so its Java type depends on the JSON value (String for text,
         * Double for a number). updatedDt is declared String.
         */
        @SerializedName("createdDt")
        @Expose
        private Object createdDt;

        @SerializedName("discontinueReasonName")
        @Expose
        private String discontinueReasonName;

        /**
         * updatedBy is a String while createdBy is an Integer. Gson reads a JSON number into a
         * String field as its text, but a createdBy value that is not numeric makes parsing fail
         * with a syntax exception.
         */
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;

        @SerializedName("createdBy")
        @Expose
        private Integer createdBy;

        @SerializedName("discontinueReasonDesc")
        @Expose
        private String discontinueReasonDesc;

        /**
         * Kept as text, so tests on it are string comparisons against whatever value the reply
         * sends, not boolean checks. It is null when absent.
         */
        @SerializedName("active")
        @Expose
        private String active;

        @SerializedName("updatedDt")
        @Expose
        private String updatedDt;

        @SerializedName("orgId")
        @Expose
        private Integer orgId;

        public Integer getDiscontinueId() {
            return discontinueId;
        }

        public void setDiscontinueId(Integer discontinueId) {
            this.discontinueId = discontinueId;
        }

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public String getDiscontinueReasonName() {
            return discontinueReasonName;
        }

        public void setDiscontinueReasonName(String discontinueReasonName) {
            this.discontinueReasonName = discontinueReasonName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Integer getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Integer createdBy) {
            this.createdBy = createdBy;
        }

        public String getDiscontinueReasonDesc() {
            return discontinueReasonDesc;
        }

        public void setDiscontinueReasonDesc(String discontinueReasonDesc) {
            this.discontinueReasonDesc = discontinueReasonDesc;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(String updatedDt) {
            this.updatedDt = updatedDt;
        }

        public Integer getOrgId() {
            return orgId;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

    }

    /**
     * Element of the top-level responseData list. A full walk goes through getResponseData(), then
     * each entry's getDiscontinueReasonListData() and getCommonParam().
     */
    public class ResponseDatum {

        /**
         * Null when the key is missing, as distinct from an empty JSON array, which yields an
         * empty list.
         */
        @SerializedName("discontinueReasonListData")
        @Expose
        private List<DiscontinueReasonListDatum> discontinueReasonListData = null;

        @SerializedName("commonParam")
        @Expose
        private CommonParam commonParam;

        public List<DiscontinueReasonListDatum> getDiscontinueReasonListData() {
            return discontinueReasonListData;
        }

        public void setDiscontinueReasonListData(List<DiscontinueReasonListDatum> discontinueReasonListData) {
            this.discontinueReasonListData = discontinueReasonListData;
        }

        /**
         * Null when the entry has no commonParam object, so check before reading its fields.
         */
        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }

}
