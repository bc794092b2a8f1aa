/*
 * Models the JSON body of a certificate booking details response as Gson-mapped data holders with
 * no logic beyond getters and setters. The outer class carries a success flag, a message and a
 * list of ResponseDatum. Each ResponseDatum pairs one CommonParam with a list of
 * CertificateBookingListDetailDatum rows, and each row can hold one StudentBasicInfoTO. Gson fills
 * the fields by matching the JSON keys named in @SerializedName, and callers read them back
 * through the getters; no instance shares state with another. All nested types are non-static
 * inner classes, so building one in Java code takes an enclosing instance, as in model.new
 * ResponseDatum().
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. For a body such as
 * {"success":true,"message":"ok","responseData":[{"commonParam":{},"certificateBookingListDetailData":[{},{}]}]},
 * Gson builds one ResponseDatum whose row list holds two CertificateBookingListDetailDatum
 * objects. Any key missing from the body leaves its field null.
 */
public class CertificateBookingDetailsModel {

    /**
     * This is a boxed Boolean, so it is null when the key is absent or sent as null. In that case
     * a caller writing if (model.getSuccess()) unboxes null and throws NullPointerException, while
     * Boolean.TRUE.equals(model.getSuccess()) treats null as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the body has no responseData key or sends null, and becomes an empty list
     * for []. Callers must check for null before iterating.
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
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this model.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the given reference as is, so later changes to the caller's list show through
     * getResponseData.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }
    /**
     * Holds the scalar values sent under commonParam in each ResponseDatum. Every numeric field is
     * a boxed Integer, so an absent key yields null rather than 0, and unboxing that null into an
     * int throws NullPointerException.
     */
    public class CommonParam{

        @SerializedName("advMediaId")
        @Expose
        private Integer advMediaId;
        @SerializedName("batchId")
        @Expose
        private Integer batchId;
        @SerializedName("batchInvoiceHdrId")
        @Expose
        private Integer batchInvoiceHdrId;
        @SerializedName("centerOrgId")
        @Expose
        private Integer centerOrgId;
        @SerializedName("courseId")
        @Expose
        private Integer courseId;
        @SerializedName("courseName")
        @Expose
        private String courseName;
        /**
         * This field is typed Object, so under Gson's default handling it keeps whatever JSON
         * value arrives, with no conversion to a date. A number becomes a Double, a string a
         * String, a JSON object a map, and null stays null, so callers must check the runtime type
         * before casting. The fromDateDisp field below is a plain String and needs no such check.
         */
        @SerializedName("fromDate")
        @Expose
        private Object fromDate;
        @SerializedName("fromDateDisp")
        @Expose
        private String fromDateDisp;
        @SerializedName("invoiceNo")
        @Expose
        private String invoiceNo;
        @SerializedName("invoicePaidStatus")
        @Expose
        private String invoicePaidStatus;
        @SerializedName("listViewType")
        @Expose
        private String listViewType;
        @SerializedName("locId")
        @Expose
        private Integer locId;
        @SerializedName("maxResults")
        @Expose
        private Integer maxResults;
        @SerializedName("parentCourseCode")
        @Expose
        private String parentCourseCode;
        @SerializedName("parentOrgId")
        @Expose
        private Integer parentOrgId;
        @SerializedName("schoolName")
        @Expose
        private String schoolName;
        @SerializedName("searchFields")
        @Expose
        private String searchFields;

        @SerializedName("searchValue")
        @Expose
        private String searchValue;

        @SerializedName("startRow")
        @Expose
        private Integer startRow;
        @SerializedName("strDirection")
        @Expose
        private String strDirection;
        @SerializedName("strSort")
        @Expose
        private String strSort;

        @SerializedName("studentId")
        @Expose
        private Integer studentId;
        @SerializedName("studentStatus")
        @Expose
        private Integer studentStatus;
        /**
         * Uses the same Object typing as fromDate, so its runtime type follows the JSON value
         * sent; toDateDisp below is a separate String field.
         */
        @SerializedName("toDate")
        @Expose
        private Object toDate;
        @SerializedName("toDateDisp")
        @Expose
        private String toDateDisp;
        @SerializedName("userDefined")
        @Expose
        private String userDefined;
        @SerializedName("userName")
        @Expose
        private String userName;

        @SerializedName("studentMobileNo")
        @Expose
        private String studentMobileNo;

        @SerializedName("studentName")
        @Expose
        private String studentName;

        @SerializedName("usrId")
        @Expose
        private Integer usrId;
        /**
         * Elements are typed Object, so under Gson's default handling a JSON array [3, 7] arrives
         * as a list of the Double values 3.0 and 7.0, not Integers. Casting an element to Integer
         * therefore throws ClassCastException. The list is null when the key is absent.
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

        /**
         * Returns the stored list itself, so changes made through it alter this CommonParam.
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
     * One element of responseData, pairing the commonParam object with the list of detail rows
     * sent beside it. Either field is null when its key is missing from that element.
     */
    public class ResponseDatum {
        @SerializedName("commonParam")
        @Expose
        private CommonParam commonParam;
        /**
         * Null when the key is absent and empty for an empty JSON array; each element is one
         * CertificateBookingListDetailDatum.
         */
        @SerializedName("certificateBookingListDetailData")
        @Expose
        private List<CertificateBookingListDetailDatum> certificateBookingListDetailData = null;

        /**
         * Returns the stored list, not a copy, so sorting or filtering it in place changes this
         * ResponseDatum.
         */
        public List<CertificateBookingListDetailDatum> getCertificateBookingListDetailData() {
            return certificateBookingListDetailData;
        }

        public void setCertificateBookingListDetailData(List<CertificateBookingListDetailDatum> certificateBookingListDetailData) {
            this.certificateBookingListDetailData = certificateBookingListDetailData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }
    }

    /**
     * One detail row of certificateBookingListDetailData. Its batchInvoiceHdrId and studentId
     * share names with fields in CommonParam, but nothing in this class links or compares them.
     * Each value is read on its own from the row's own JSON object.
     */
    public class CertificateBookingListDetailDatum {
        @SerializedName("batchInvoiceHdrId")
        @Expose
        private Integer batchInvoiceHdrId;
        @SerializedName("batchInvoiceDtlId")
        @Expose
        private Integer batchInvoiceDtlId;
        @SerializedName("studentId")
        @Expose
        private Integer studentId;
        /**
         * These three fields are typed Object, so under Gson's default handling a nested JSON
         * object arrives as a map of its keys, not as a typed model. Reading them means casting
         * and checking each value.
         */
        @SerializedName("levelTO")
        @Expose
        private Object levelTO;
        @SerializedName("studentInfoTO")
        @Expose
        private Object studentInfoTO;
        @SerializedName("studentBatchInvoiceHdrTO")
        @Expose
        private Object studentBatchInvoiceHdrTO;
        @SerializedName("studEmailId")
        @Expose
        private String studEmailId;
        @SerializedName("studMobileNo")
        @Expose
        private String studMobileNo;
        @SerializedName("levelId")
        @Expose
        private Integer levelId;
        @SerializedName("currentLevelId")
        @Expose
        private Integer currentLevelId;
        @SerializedName("nextLevelId")
        @Expose
        private Integer nextLevelId;
        @SerializedName("nextLevelCourseId")
        @Expose
        private Integer nextLevelCourseId;
        @SerializedName("nextLevelCourseName")
        @Expose
        private String nextLevelCourseName;
        @SerializedName("nextLevelBatchId")
        @Expose
        private Integer nextLevelBatchId;
        @SerializedName("nextLevelBatchName")
        @Expose
        private String nextLevelBatchName;
        @SerializedName("nextLevelName")
        @Expose
        private String nextLevelName;
        /**
         * Marks are boxed Integers, so an absent key gives null, and adding sim1Sim4Mark to
         * assessmentMark needs a null check first. A fractional JSON number such as 42.5 fails to
         * parse into an Integer field.
         */
        @SerializedName("sim1Sim4Mark")
        @Expose
        private Integer sim1Sim4Mark;
        @SerializedName("assessmentMark")
        @Expose
        private Integer assessmentMark;
        /**
         * This field, like the other Disp fields and the createdBy and updatedBy fields below, is
         * a plain String, so Gson stores it exactly as sent with no parsing.
         */
        @SerializedName("assessmentDtDisp")
        @Expose
        private String assessmentDtDisp;
        @SerializedName("parentMeetingDtDisp")
        @Expose
        private String parentMeetingDtDisp;
        @SerializedName("selectedAdmitNextLevelDisp")
        @Expose
        private String selectedAdmitNextLevelDisp;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        @SerializedName("createdDtDisp")
        @Expose
        private String createdDtDisp;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;
        @SerializedName("updatedDtDisp")
        @Expose
        private String updatedDtDisp;

        private StudentBasicInfoTO studentBasicInfoTO;


        /**
         * Returns null when the row carried no studentBasicInfoTO object, so check it before
         * reading the nested primitive fields.
         */
        public StudentBasicInfoTO getStudentBasicInfoTO() {
            return studentBasicInfoTO;
        }

        public void setStudentBasicInfoTO(StudentBasicInfoTO studentBasicInfoTO) {
            this.studentBasicInfoTO = studentBasicInfoTO;
        }

        public Integer getNextLevelCourseId() {
            return nextLevelCourseId;
        }

        public void setNextLevelCourseId(Integer nextLevelCourseId) {
            this.nextLevelCourseId = nextLevelCourseId;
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

        public String getStudEmailId() {
            return studEmailId;
        }

        public void setStudEmailId(String studEmailId) {
            this.studEmailId = studEmailId;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public Object getLevelTO() {
            return levelTO;
        }

        public void setLevelTO(Object levelTO) {
            this.levelTO = levelTO;
        }

        public Integer getBatchInvoiceDtlId() {
            return batchInvoiceDtlId;
        }

        public void setBatchInvoiceDtlId(Integer batchInvoiceDtlId) {
            this.batchInvoiceDtlId = batchInvoiceDtlId;
        }

        public Integer getCurrentLevelId() {
            return currentLevelId;
        }

        public void setCurrentLevelId(Integer currentLevelId) {
            this.currentLevelId = currentLevelId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Object getStudentBatchInvoiceHdrTO() {
            return studentBatchInvoiceHdrTO;
        }

        public void setStudentBatchInvoiceHdrTO(Object studentBatchInvoiceHdrTO) {
            this.studentBatchInvoiceHdrTO = studentBatchInvoiceHdrTO;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        public String getNextLevelCourseName() {
            return nextLevelCourseName;
        }

        public void setNextLevelCourseName(String nextLevelCourseName) {
            this.nextLevelCourseName = nextLevelCourseName;
        }

        public String getAssessmentDtDisp() {
            return assessmentDtDisp;
        }

        public void setAssessmentDtDisp(String assessmentDtDisp) {
            this.assessmentDtDisp = assessmentDtDisp;
        }

        public String getNextLevelBatchName() {
            return nextLevelBatchName;
        }

        public void setNextLevelBatchName(String nextLevelBatchName) {
            this.nextLevelBatchName = nextLevelBatchName;
        }

        public Integer getSim1Sim4Mark() {
            return sim1Sim4Mark;
        }

        public void setSim1Sim4Mark(Integer sim1Sim4Mark) {
            this.sim1Sim4Mark = sim1Sim4Mark;
        }

        public String getStudMobileNo() {
            return studMobileNo;
        }

        public void setStudMobileNo(String studMobileNo) {
            this.studMobileNo = studMobileNo;
        }

        public String getParentMeetingDtDisp() {
            return parentMeetingDtDisp;
        }

        public void setParentMeetingDtDisp(String parentMeetingDtDisp) {
            this.parentMeetingDtDisp = parentMeetingDtDisp;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public Integer getNextLevelId() {
            return nextLevelId;
        }

        public void setNextLevelId(Integer nextLevelId) {
            this.nextLevelId = nextLevelId;
        }

        public Object getStudentInfoTO() {
            return studentInfoTO;
        }

        public void setStudentInfoTO(Object studentInfoTO) {
            this.studentInfoTO = studentInfoTO;
        }

        public Integer getNextLevelBatchId() {
            return nextLevelBatchId;
        }

        public void setNextLevelBatchId(Integer nextLevelBatchId) {
            this.nextLevelBatchId = nextLevelBatchId;
        }

        public Integer getAssessmentMark() {
            return assessmentMark;
        }

        public void setAssessmentMark(Integer assessmentMark) {
            this.assessmentMark = assessmentMark;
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

        public String getSelectedAdmitNextLevelDisp() {
            return selectedAdmitNextLevelDisp;
        }

        public void setSelectedAdmitNextLevelDisp(String selectedAdmitNextLevelDisp) {
            this.selectedAdmitNextLevelDisp = selectedAdmitNextLevelDisp;
        }

    }

    /**
     * Holds the object read into studentBasicInfoTO. Its fields carry no annotations, so JSON keys
     * must match the field names exactly. The fields are primitives, so an absent key leaves 0 or
     * false. A studentId of 0 therefore cannot be told apart from a missing one, unlike the
     * Integer studentId in the row above, which would be null.
     */
    public class StudentBasicInfoTO {
        private  boolean admitAbacusFlag;
        private String studentEmailId;
        private String studentFullName;
        private int studentId;
        private int studentLevelId;
        private String studentLevelName;
        private String studentMobileNo;
        private boolean simMarksFlag;

        /**
         * Returns 0, not null, when the key was absent from the JSON.
         */
        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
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

        public String getStudentEmailId() {
            return studentEmailId;
        }

        public void setStudentEmailId(String studentEmailId) {
            this.studentEmailId = studentEmailId;
        }

        public int getStudentLevelId() {
            return studentLevelId;
        }

        public void setStudentLevelId(int studentLevelId) {
            this.studentLevelId = studentLevelId;
        }

        public boolean isSimMarksFlag() {
            return simMarksFlag;
        }

        public void setSimMarksFlag(boolean simMarksFlag) {
            this.simMarksFlag = simMarksFlag;
        }

        /**
         * Gson reads and writes the boolean fields directly, not through these is-prefixed
         * getters. Renaming a getter leaves the JSON key unchanged, while renaming the field
         * changes it.
         */
        public boolean isAdmitAbacusFlag() {
            return admitAbacusFlag;
        }

        public void setAdmitAbacusFlag(boolean admitAbacusFlag) {
            this.admitAbacusFlag = admitAbacusFlag;
        }
    }
}
