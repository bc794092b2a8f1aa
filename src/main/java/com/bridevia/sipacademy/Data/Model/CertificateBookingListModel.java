/*
 * Holds the decoded form of a certificate booking list reply, with each field bound to a JSON key
 * through Gson's @SerializedName. At the top level sit a success flag, a message and a
 * responseData list. Each ResponseDatum in that list pairs one CommonParam with a list of
 * CertificateBookingListDatum rows. ResponseDatum and CommonParam are declared inside
 * CertificateBookingListDatum, so the element type is written as
 * CertificateBookingListDatum.ResponseDatum. There is no logic beyond getters and setters: values
 * arrive in the fields from the JSON binder and leave through the getters, with no shared state
 * and no required call order.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificateBookingListModel {

    /**
     * Boxed Boolean, so a missing or JSON-null key leaves it null. Unboxing it directly in an if
     * condition would then throw NullPointerException, so read it as
     * Boolean.TRUE.equals(getSuccess()).
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Stored exactly as received, with no trimming or defaulting; it is null when the key is
     * absent.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON shape this expects is "responseData": [ { "commonParam": {...},
     * "certificateBookingListData": [ {...}, ... ] } ]. It stays null, not an empty list, when the
     * key is missing or null, so check it before iterating.
     */
    @SerializedName("responseData")
    @Expose
    private List<CertificateBookingListDatum.ResponseDatum> responseData = null;

    /**
     * Returns the raw wrapper, so the result may be null, TRUE or FALSE.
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this model.
     */
    public List<CertificateBookingListDatum.ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through the getter. Null is
     * accepted and replaces any previous list.
     */
    public void setResponseData(List<CertificateBookingListDatum.ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    public class CertificateBookingListDatum {

        /**
         * Ids in this row are boxed Integers; a missing key yields null, and unboxing that to int
         * throws, so check for null first.
         */
        @SerializedName("locationId")
        @Expose
        private Integer locationId;
        /**
         * Declared as Object, so Gson fills it with a generic value: a JSON object becomes a
         * LinkedTreeMap, an array a List, a number a Double, a string a String, or null. Casting
         * it to a specific model class fails at runtime, so read it as a map or convert it.
         */
        @SerializedName("locationTO")
        @Expose
        private Object locationTO;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;
        @SerializedName("courseId")
        @Expose
        private Integer courseId;
        @SerializedName("batchHdrTO")
        @Expose
        private Object batchHdrTO;
        @SerializedName("programTO")
        @Expose
        private Object programTO;
        /**
         * sendSMSDisp and sendSMS are bound independently from two keys; this class does no
         * conversion between them and does not keep them consistent.
         */
        @SerializedName("sendSMSDisp")
        @Expose
        private String sendSMSDisp;
        /**
         * Date-like values in this row exist only as Strings and nothing here parses them. Any
         * sort or comparison on them is a plain string comparison unless the caller parses them
         * first.
         */
        @SerializedName("createdDtDisp")
        @Expose
        private String createdDtDisp;
        @SerializedName("courseName")
        @Expose
        private String courseName;
        @SerializedName("locationName")
        @Expose
        private String locationName;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        @SerializedName("batchId")
        @Expose
        private Integer batchId;
        @SerializedName("programId")
        @Expose
        private Integer programId;
        /**
         * batchInvoiceHdrId, batchHdrId and batchId are three separate keys. None is derived from
         * another here, so setting one leaves the others unchanged.
         */
        @SerializedName("batchInvoiceHdrId")
        @Expose
        private Integer batchInvoiceHdrId;
        /**
         * sendEmail, sendSMS and gstReqd are plain Strings, not Booleans, and the class does no
         * normalisation. A flag check must compare the exact text the server sends.
         */
        @SerializedName("sendEmail")
        @Expose
        private String sendEmail;
        @SerializedName("sendSMS")
        @Expose
        private String sendSMS;
        @SerializedName("gstReqd")
        @Expose
        private String gstReqd;
        @SerializedName("sendEmailDisp")
        @Expose
        private String sendEmailDisp;
        @SerializedName("batchName")
        @Expose
        private String batchName;
        @SerializedName("updatedDtDisp")
        @Expose
        private String updatedDtDisp;
        @SerializedName("batchHdrId")
        @Expose
        private Integer batchHdrId;
        /**
         * Same generic Object binding as locationTO, and the same casting caution applies.
         */
        @SerializedName("courseTO")
        @Expose
        private Object courseTO;
        @SerializedName("programName")
        @Expose
        private String programName;

        /**
         * None of the accessors validate input or have side effects. Setters accept null, and
         * calls can be made in any order.
         */
        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getSendEmailDisp() {
            return sendEmailDisp;
        }

        public void setSendEmailDisp(String sendEmailDisp) {
            this.sendEmailDisp = sendEmailDisp;
        }

        public String getGstReqd() {
            return gstReqd;
        }

        public void setGstReqd(String gstReqd) {
            this.gstReqd = gstReqd;
        }

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getBatchInvoiceHdrId() {
            return batchInvoiceHdrId;
        }

        public void setBatchInvoiceHdrId(Integer batchInvoiceHdrId) {
            this.batchInvoiceHdrId = batchInvoiceHdrId;
        }

        public String getSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(String sendEmail) {
            this.sendEmail = sendEmail;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        /**
         * Returns the generic value exactly as bound. Test its runtime type with instanceof before
         * casting.
         */
        public Object getLocationTO() {
            return locationTO;
        }

        public void setLocationTO(Object locationTO) {
            this.locationTO = locationTO;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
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

        public Integer getBatchHdrId() {
            return batchHdrId;
        }

        public void setBatchHdrId(Integer batchHdrId) {
            this.batchHdrId = batchHdrId;
        }

        public Object getBatchHdrTO() {
            return batchHdrTO;
        }

        public void setBatchHdrTO(Object batchHdrTO) {
            this.batchHdrTO = batchHdrTO;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getSendSMS() {
            return sendSMS;
        }

        public void setSendSMS(String sendSMS) {
            this.sendSMS = sendSMS;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedDtDisp() {
            return updatedDtDisp;
        }

        public void setUpdatedDtDisp(String updatedDtDisp) {
            this.updatedDtDisp = updatedDtDisp;
        }

        public String getSendSMSDisp() {
            return sendSMSDisp;
        }

        public void setSendSMSDisp(String sendSMSDisp) {
            this.sendSMSDisp = sendSMSDisp;
        }

        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        public Object getProgramTO() {
            return programTO;
        }

        public void setProgramTO(Object programTO) {
            this.programTO = programTO;
        }

        /**
         * Query and paging values sent back with the rows. Although many keys match
         * DestinationBatchListModel.CommonParam, it is a separate type, so an instance of one
         * cannot be passed where the other is expected.
         */
        public class CommonParam {

            @SerializedName("batchId")
            @Expose
            private Integer batchId;
            @SerializedName("locId")
            @Expose
            private Integer locId;
            @SerializedName("studentStatus")
            @Expose
            private Integer studentStatus;
            @SerializedName("centerOrgId")
            @Expose
            private Integer centerOrgId;
            /**
             * startRow and maxResults are stored as given. Nothing here checks their range, and
             * either may be null.
             */
            @SerializedName("startRow")
            @Expose
            private Integer startRow;
            /**
             * toDate and fromDate are untyped Objects, while toDateDisp and fromDateDisp are
             * Strings. The two forms bind from separate keys, and nothing here keeps them in step.
             */
            @SerializedName("toDate")
            @Expose
            private Object toDate;
            @SerializedName("fromDate")
            @Expose
            private Object fromDate;
            @SerializedName("usrId")
            @Expose
            private Integer usrId;
            /**
             * strSort and strDirection are free-form strings; this class puts no limit on their
             * values.
             */
            @SerializedName("strSort")
            @Expose
            private String strSort;
            @SerializedName("toDateDisp")
            @Expose
            private String toDateDisp;
            @SerializedName("schoolName")
            @Expose
            private String schoolName;
            @SerializedName("strDirection")
            @Expose
            private String strDirection;
            @SerializedName("fromDateDisp")
            @Expose
            private String fromDateDisp;
            @SerializedName("studentName")
            @Expose
            private String studentName;
            @SerializedName("studentMobileNo")
            @Expose
            private String studentMobileNo;
            @SerializedName("userName")
            @Expose
            private String userName;
            @SerializedName("userDefined")
            @Expose
            private String userDefined;
            @SerializedName("searchValue")
            @Expose
            private String searchValue;
            @SerializedName("listViewType")
            @Expose
            private String listViewType;
            @SerializedName("courseName")
            @Expose
            private String courseName;
            @SerializedName("invoicePaidStatus")
            @Expose
            private String invoicePaidStatus;
            @SerializedName("invoiceNo")
            @Expose
            private String invoiceNo;
            @SerializedName("searchFields")
            @Expose
            private String searchFields;
            @SerializedName("parentCourseCode")
            @Expose
            private String parentCourseCode;
            @SerializedName("maxResults")
            @Expose
            private Integer maxResults;
            @SerializedName("parentOrgId")
            @Expose
            private Integer parentOrgId;
            @SerializedName("studentId")
            @Expose
            private Integer studentId;
            @SerializedName("courseId")
            @Expose
            private Integer courseId;
            @SerializedName("advMediaId")
            @Expose
            private Integer advMediaId;
            /**
             * Each array element becomes whatever generic value Gson picks for an Object slot, so
             * a JSON number comes back as Double, not Integer. Casting an element to Integer
             * therefore throws ClassCastException. The field is null when the key is absent.
             */
            @SerializedName("userAccessLocationId")
            @Expose
            private List<Object> userAccessLocationId = null;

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

            public Integer getStudentId() {
                return studentId;
            }

            public void setStudentId(Integer studentId) {
                this.studentId = studentId;
            }

            /**
             * Returns the live list, not a copy.
             */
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
         * Element type of the outer responseData list. It groups the paging and query values in
         * commonParam with the rows they produced.
         */
        public class ResponseDatum {
            @SerializedName("commonParam")
            @Expose
            private CommonParam commonParam;
            /**
             * The enclosing row class appears here as the element type, so one ResponseDatum holds
             * many CertificateBookingListDatum rows. It is null when the key is missing.
             */
            @SerializedName("certificateBookingListData")
            @Expose
            private List<CertificateBookingListDatum> certificateBookingListData = null;

            /**
             * Returns the stored list itself, so changes made through the result change this
             * object.
             */
            public List<CertificateBookingListDatum> getCertificateBookingListData() {
                return certificateBookingListData;
            }

            public void setCertificateBookingListData(List<CertificateBookingListDatum> certificateBookingListData) {
                this.certificateBookingListData = certificateBookingListData;
            }

            public CommonParam getCommonParam() {
                return commonParam;
            }

            public void setCommonParam(CommonParam commonParam) {
                this.commonParam = commonParam;
            }

        }

    }

}
