/*
 * Models an invoice-list result as plain objects. The top level carries a success flag, a message
 * and a list of ResponseDatum entries, and each entry pairs one CommonParam with its
 * InvoiceListDatum rows. CommonParam also acts as a request builder: getRequestBodyObject copies a
 * chosen subset of its fields into a Gson JsonObject under fixed keys. InvoiceListDatum keeps its
 * amounts as BigDecimal and rounds each one to two decimal places with HALF_EVEN only when it is
 * read, while InvoiceDt and InvoiceDueDt hold the date split into Long parts. All nested types are
 * non-static inner classes, so building one directly needs an enclosing instance, as in model.new
 * CommonParam().
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder. Every field starts unset except the list, and no setter checks its argument.
 * Values can therefore be filled in any order, and nothing here ties success, message and
 * responseData to each other.
 */
public class InvoiceListModel {

    /**
     * Uses the Boolean wrapper, so the flag is null until it is set. Unboxing a null result from
     * getSuccess, for example in a plain if test, throws NullPointerException.
     */
    private Boolean success;
    private String message;
    /**
     * Starts as an empty ArrayList, so getResponseData returns a usable list even when no data was
     * ever assigned. It can become null only if setResponseData is given null.
     */
    private List<ResponseDatum> responseData = new ArrayList<>();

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
     * Returns the stored list itself, not a copy. Adding or removing entries through this
     * reference changes the model's contents directly.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Replaces the reference outright, which drops the previous list. The caller's list is then
     * shared with this model, so later changes on either side are seen by both.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Query parameters for an invoice list. Twenty-four fields can be set, but
     * getRequestBodyObject sends only twelve of them. Setting a field that the method does not
     * read, such as batchId or locId, has no effect on the request body it builds.
     */
    public class CommonParam {

        private Long maxResults;
        private String searchFields;
        private String strSort;
        private Long studentId;
        private Long startRow;
        private String strDirection;
        private String parentCourseCode;
        private String schoolName;
        private String courseName;
        private Long usrId;
        /**
         * Starts as an empty list whose elements are typed Object, so any value type can be
         * stored. getRequestBodyObject never reads it, and it is returned and replaced by
         * reference like the other lists in this file.
         */
        private List<Object> userAccessLocationId = new ArrayList<>();
        /**
         * toDate and fromDate are typed Object and keep whatever is assigned. Only their companion
         * Disp strings are written into the request body.
         */
        private Object toDate;
        private String toDateDisp;
        private String userName;
        private String studentName;
        private Object fromDate;
        private Long batchId;
        private Long centerOrgId;
        private Long studentStatus;
        private String fromDateDisp;
        private Long parentOrgId;
        private String searchValue;
        private Long courseId;
        private Long locId;


        public Long getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Long maxResults) {
            this.maxResults = maxResults;
        }

        public String getSearchFields() {
            return searchFields;
        }

        public void setSearchFields(String searchFields) {
            this.searchFields = searchFields;
        }

        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }

        public Long getStudentId() {
            return studentId;
        }

        public void setStudentId(Long studentId) {
            this.studentId = studentId;
        }

        public Long getStartRow() {
            return startRow;
        }

        public void setStartRow(Long startRow) {
            this.startRow = startRow;
        }

        public String getStrDirection() {
            return strDirection;
        }

        public void setStrDirection(String strDirection) {
            this.strDirection = strDirection;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Long getUsrId() {
            return usrId;
        }

        public void setUsrId(Long usrId) {
            this.usrId = usrId;
        }

        public List<Object> getUserAccessLocationId() {
            return userAccessLocationId;
        }

        public void setUserAccessLocationId(List<Object> userAccessLocationId) {
            this.userAccessLocationId = userAccessLocationId;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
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

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public Long getBatchId() {
            return batchId;
        }

        public void setBatchId(Long batchId) {
            this.batchId = batchId;
        }

        public Long getCenterOrgId() {
            return centerOrgId;
        }

        public void setCenterOrgId(Long centerOrgId) {
            this.centerOrgId = centerOrgId;
        }

        public Long getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Long studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getFromDateDisp() {
            return fromDateDisp;
        }

        public void setFromDateDisp(String fromDateDisp) {
            this.fromDateDisp = fromDateDisp;
        }

        public Long getParentOrgId() {
            return parentOrgId;
        }

        public void setParentOrgId(Long parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public Long getCourseId() {
            return courseId;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public Long getLocId() {
            return locId;
        }

        public void setLocId(Long locId) {
            this.locId = locId;
        }

        /**
         * Builds a new JsonObject from the current field values each time it is called. It adds
         * twelve properties in a fixed order, and some keys differ from the fields that feed them.
         * studentId, userAccessLocationId, toDate, userName, fromDate, batchId, centerOrgId,
         * studentStatus, parentOrgId, searchValue, courseId and locId are never read here.
         */
        public JsonObject getRequestBodyObject() {

            // A fresh object is created per call, so changing a field after the call does not
            // alter a body that was already returned. Calling the method again picks up the new
            // values.
            JsonObject jsonObject = new JsonObject();

            // The Long fields go through the Number overload of addProperty and become JSON
            // numbers. For example, startRow 20 and maxResults 10 give
            // "startRow":20,"maxResults":10 at the start of the body.
            jsonObject.addProperty("startRow", startRow);
            jsonObject.addProperty("maxResults", maxResults);
            // "searchFields" carries the user id and "searchValue" the search fields
            jsonObject.addProperty("searchFields", usrId);
            jsonObject.addProperty("searchValue", searchFields);
            // From here to the end, every value is a String field copied as it stands, with no
            // trimming or checking. An empty string is sent as an empty string.
            jsonObject.addProperty("strSort", strSort);
            jsonObject.addProperty("strDirection", strDirection);
            jsonObject.addProperty("parentCourseCode", parentCourseCode);
            jsonObject.addProperty("schoolName", schoolName);
            jsonObject.addProperty("courseName", courseName);
            // studentName is written under the key studentFirstName, so the key sent does not
            // match the field name. For example, studentName "Ravi" yields
            // "studentFirstName":"Ravi".
            jsonObject.addProperty("studentFirstName", studentName);
            // The date range goes out only as the two display strings. The Object-typed fromDate
            // and toDate fields are not read, so setting only those leaves fromDateDisp and
            // toDateDisp at whatever they held before.
            jsonObject.addProperty("fromDateDisp", fromDateDisp);
            jsonObject.addProperty("toDateDisp", toDateDisp);

            return jsonObject;
        }
    }

    /**
     * Date parts of an invoice, each stored as a nullable Long with no checks on range or
     * consistency. Nothing here derives one part from another, so setting time does not update
     * year, month or day, and the reverse is also true.
     */
    public class InvoiceDt {

        private Long date;
        private Long hours;
        private Long seconds;
        private Long month;
        private Long nanos;
        private Long timezoneOffset;
        private Long year;
        private Long minutes;
        private Long time;
        private Long day;

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public Long getHours() {
            return hours;
        }

        public void setHours(Long hours) {
            this.hours = hours;
        }

        public Long getSeconds() {
            return seconds;
        }

        public void setSeconds(Long seconds) {
            this.seconds = seconds;
        }

        public Long getMonth() {
            return month;
        }

        public void setMonth(Long month) {
            this.month = month;
        }

        public Long getNanos() {
            return nanos;
        }

        public void setNanos(Long nanos) {
            this.nanos = nanos;
        }

        public Long getTimezoneOffset() {
            return timezoneOffset;
        }

        public void setTimezoneOffset(Long timezoneOffset) {
            this.timezoneOffset = timezoneOffset;
        }

        public Long getYear() {
            return year;
        }

        public void setYear(Long year) {
            this.year = year;
        }

        public Long getMinutes() {
            return minutes;
        }

        public void setMinutes(Long minutes) {
            this.minutes = minutes;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public Long getDay() {
            return day;
        }

        public void setDay(Long day) {
            this.day = day;
        }

    }

    /**
     * Has the same ten Long fields and accessors as InvoiceDt, but it is a separate type. An
     * InvoiceDt cannot be assigned where an InvoiceDueDt is expected, and copying between them
     * means copying each field.
     */
    public class InvoiceDueDt {

        private Long date;
        private Long hours;
        private Long seconds;
        private Long month;
        private Long nanos;
        private Long timezoneOffset;
        private Long year;
        private Long minutes;
        private Long time;
        private Long day;

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public Long getHours() {
            return hours;
        }

        public void setHours(Long hours) {
            this.hours = hours;
        }

        public Long getSeconds() {
            return seconds;
        }

        public void setSeconds(Long seconds) {
            this.seconds = seconds;
        }

        public Long getMonth() {
            return month;
        }

        public void setMonth(Long month) {
            this.month = month;
        }

        public Long getNanos() {
            return nanos;
        }

        public void setNanos(Long nanos) {
            this.nanos = nanos;
        }

        public Long getTimezoneOffset() {
            return timezoneOffset;
        }

        public void setTimezoneOffset(Long timezoneOffset) {
            this.timezoneOffset = timezoneOffset;
        }

        public Long getYear() {
            return year;
        }

        public void setYear(Long year) {
            this.year = year;
        }

        public Long getMinutes() {
            return minutes;
        }

        public void setMinutes(Long minutes) {
            this.minutes = minutes;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public Long getDay() {
            return day;
        }

        public void setDay(Long day) {
            this.day = day;
        }

    }

    /**
     * One invoice row. Most fields are plain values, but the thirteen BigDecimal amounts come back
     * from their getters rounded to scale 2 with HALF_EVEN. Each of those getters throws
     * NullPointerException if its amount was never set, because setScale is called on the stored
     * field.
     */
    public class InvoiceListDatum {

        private Long stdCourseId;
        private String parentCourseCode;
        private String updatedBy;
        private String invoiceStatusDisp;
        /**
         * Invoice and due dates are each held twice: as a structured object here and as a display
         * string in invoiceDtDisp and invoiceDueDtDisp. Nothing keeps the two forms in sync.
         */
        private InvoiceDueDt invoiceDueDt;
        /**
         * Amount fields keep the exact value given to their setter, at any scale. Rounding happens
         * only on read, so the stored value never loses precision.
         */
        private BigDecimal invoiceAmt;
        private String fatherMobileNotifyFlag;
        private String fatherMobileNo;
        private String chqCardNo;
        private String selectedStudentDisp;
        private BigDecimal basicAmt;
        private BigDecimal totalCrItemAmt;
        private String studentEmailId;
        private String invoiceNo;
        private String studentFirstName;
        private BigDecimal taxAmt;
        private BigDecimal invoiceLastPaidAmt;
        private String studEmailNotifyFlag;
        private BigDecimal discAmt;
        private String createdDtDisp;
        private Long studentInfoId;
        private BigDecimal invoiceBalAmt;
        private String itemSrc;
        private String studentFatherName;
        private String createdBy;
        private String invoicePaidByDisp;
        private String updatedDtDisp;
        private BigDecimal invUnPaidAmt;
        private String studMobileNotifyFlag;
        /**
         * invoiceStatus is a Long code and invoiceStatusDisp is a separate text field. No code
         * here maps one to the other.
         */
        private Long invoiceStatus;
        /**
         * The fields typed Object, such as studentCourseTO, studentInfoTO, locationTO and the raw
         * created, updated and payment dates, keep whatever value is assigned. Callers have to
         * cast them to use them.
         */
        private Object studentCourseTO;
        private String fatherEmailId;
        private String fatherEmailNotifyFlag;
        private String motherEmailId;
        private String studentName;
        private BigDecimal lateFee;
        private String motherMobileNo;
        private String studentNo;
        private String studentMobileNo;
        private String invoicePaid;
        private String invoicePaidDisp;
        private String invoiceRemarks;
        private BigDecimal invoicePaidAmt;
        private BigDecimal totalCrTaxAmt;
        private BigDecimal totalCrCourseFee;
        private BigDecimal totalInventoryItemPrice;
        private Object studentInfoTO;
        private String motherMobileNotifyFlag;
        private Object createdDt;
        /**
         * The year is a Long but the month is a String. Comparing or combining invoiceForYear and
         * invoiceForMonth needs a conversion on one side.
         */
        private Long invoiceForYear;
        private String locName;
        private String bankName;
        private String invoiceForMonth;
        private String invoiceDtDisp;
        private InvoiceDt invoiceDt;
        private String admissionNo;
        private Object paymentDt;
        private Object invoicePaidDt;
        private String paymentDtDisp;
        private Long studentBatchId;
        private String studentFullName;
        private String cancelReason;
        private String motherEmailNotifyFlag;
        private Long invoiceHdrId;
        private String invoiceMonths;
        private String invoiceDueDtDisp;
        private Long locId;
        private String studentLastName;
        private String invoicePaidDtDisp;
        private Long invoicePaidBy;
        private Long studentCourseId;
        private Object updatedDt;
        private Object locationTO;

        public Long getStdCourseId() {
            return stdCourseId;
        }

        public void setStdCourseId(Long stdCourseId) {
            this.stdCourseId = stdCourseId;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getInvoiceStatusDisp() {
            return invoiceStatusDisp;
        }

        public void setInvoiceStatusDisp(String invoiceStatusDisp) {
            this.invoiceStatusDisp = invoiceStatusDisp;
        }

        public InvoiceDueDt getInvoiceDueDt() {
            return invoiceDueDt;
        }

        public void setInvoiceDueDt(InvoiceDueDt invoiceDueDt) {
            this.invoiceDueDt = invoiceDueDt;
        }

        /**
         * setScale returns a new BigDecimal and leaves the field as it was. For example, a stored
         * 12.345 is returned as 12.34 because the dropped digit is exactly 5 and the kept 4 is
         * already even, while 12.355 becomes 12.36.
         */
        public BigDecimal getInvoiceAmt() {
            return invoiceAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setInvoiceAmt(BigDecimal invoiceAmt) {
            this.invoiceAmt = invoiceAmt;
        }

        public String getFatherMobileNotifyFlag() {
            return fatherMobileNotifyFlag;
        }

        public void setFatherMobileNotifyFlag(String fatherMobileNotifyFlag) {
            this.fatherMobileNotifyFlag = fatherMobileNotifyFlag;
        }

        public String getFatherMobileNo() {
            return fatherMobileNo;
        }

        public void setFatherMobileNo(String fatherMobileNo) {
            this.fatherMobileNo = fatherMobileNo;
        }

        public String getChqCardNo() {
            return chqCardNo;
        }

        public void setChqCardNo(String chqCardNo) {
            this.chqCardNo = chqCardNo;
        }

        public String getSelectedStudentDisp() {
            return selectedStudentDisp;
        }

        public void setSelectedStudentDisp(String selectedStudentDisp) {
            this.selectedStudentDisp = selectedStudentDisp;
        }

        public BigDecimal getBasicAmt() {
            // A value with fewer decimals is padded rather than rounded. For example, 99.5 comes
            // back as 99.50 and 7 as 7.00, because raising the scale needs no rounding.
            return basicAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setBasicAmt(BigDecimal basicAmt) {
            this.basicAmt = basicAmt;
        }

        public BigDecimal getTotalCrItemAmt() {
            // Reads are rounded to two decimals with HALF_EVEN. A tie such as 0.005 rounds to
            // 0.00, since the kept digit 0 is even.
            return totalCrItemAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setTotalCrItemAmt(BigDecimal totalCrItemAmt) {
            this.totalCrItemAmt = totalCrItemAmt;
        }

        public String getStudentEmailId() {
            return studentEmailId;
        }

        public void setStudentEmailId(String studentEmailId) {
            this.studentEmailId = studentEmailId;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        /**
         * HALF_EVEN rounds a tie toward the even neighbour. For example, 2.675 becomes 2.68
         * because the kept 7 is odd, while 2.665 becomes 2.66.
         */
        public BigDecimal getTaxAmt() {
            return taxAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setTaxAmt(BigDecimal taxAmt) {
            this.taxAmt = taxAmt;
        }

        public BigDecimal getInvoiceLastPaidAmt() {
            // For example, 0.125 comes back as 0.12, because the tie on the trailing 5 goes to the
            // even digit 2.
            return invoiceLastPaidAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setInvoiceLastPaidAmt(BigDecimal invoiceLastPaidAmt) {
            this.invoiceLastPaidAmt = invoiceLastPaidAmt;
        }

        public String getStudEmailNotifyFlag() {
            return studEmailNotifyFlag;
        }

        public void setStudEmailNotifyFlag(String studEmailNotifyFlag) {
            this.studEmailNotifyFlag = studEmailNotifyFlag;
        }

        public BigDecimal getDiscAmt() {
            // Negative values follow the same tie rule. For example, -3.335 becomes -3.34 because
            // the kept 3 is odd, and a whole value of 10 comes back as 10.00.
            return discAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setDiscAmt(BigDecimal discAmt) {
            this.discAmt = discAmt;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public Long getStudentInfoId() {
            return studentInfoId;
        }

        public void setStudentInfoId(Long studentInfoId) {
            this.studentInfoId = studentInfoId;
        }

        public BigDecimal getInvoiceBalAmt() {
            // Only an exact half counts as a tie. For example, 1234.5650 drops "50", which is
            // exactly half, so it keeps the even 6 and gives 1234.56, while 1234.5651 is above
            // half and gives 1234.57.
            return invoiceBalAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setInvoiceBalAmt(BigDecimal invoiceBalAmt) {
            this.invoiceBalAmt = invoiceBalAmt;
        }

        public String getItemSrc() {
            return itemSrc;
        }

        public void setItemSrc(String itemSrc) {
            this.itemSrc = itemSrc;
        }

        public String getStudentFatherName() {
            return studentFatherName;
        }

        public void setStudentFatherName(String studentFatherName) {
            this.studentFatherName = studentFatherName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getInvoicePaidByDisp() {
            return invoicePaidByDisp;
        }

        public void setInvoicePaidByDisp(String invoicePaidByDisp) {
            this.invoicePaidByDisp = invoicePaidByDisp;
        }

        public String getUpdatedDtDisp() {
            return updatedDtDisp;
        }

        public void setUpdatedDtDisp(String updatedDtDisp) {
            this.updatedDtDisp = updatedDtDisp;
        }

        public BigDecimal getInvUnPaidAmt() {
            // Reads are rounded to two decimals like the other amounts. Nothing in this class
            // computes this value from invoiceAmt or invoicePaidAmt, so any consistency among them
            // depends on the values that were set.
            return invUnPaidAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setInvUnPaidAmt(BigDecimal invUnPaidAmt) {
            this.invUnPaidAmt = invUnPaidAmt;
        }

        public String getStudMobileNotifyFlag() {
            return studMobileNotifyFlag;
        }

        public void setStudMobileNotifyFlag(String studMobileNotifyFlag) {
            this.studMobileNotifyFlag = studMobileNotifyFlag;
        }

        public Long getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(Long invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public Object getStudentCourseTO() {
            return studentCourseTO;
        }

        public void setStudentCourseTO(Object studentCourseTO) {
            this.studentCourseTO = studentCourseTO;
        }

        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public void setFatherEmailId(String fatherEmailId) {
            this.fatherEmailId = fatherEmailId;
        }

        public String getFatherEmailNotifyFlag() {
            return fatherEmailNotifyFlag;
        }

        public void setFatherEmailNotifyFlag(String fatherEmailNotifyFlag) {
            this.fatherEmailNotifyFlag = fatherEmailNotifyFlag;
        }

        public String getMotherEmailId() {
            return motherEmailId;
        }

        public void setMotherEmailId(String motherEmailId) {
            this.motherEmailId = motherEmailId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public BigDecimal getLateFee() {
            // Zero is returned as 0.00 rather than 0, so a value of zero still reads at scale 2.
            return lateFee.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setLateFee(BigDecimal lateFee) {
            this.lateFee = lateFee;
        }

        public String getMotherMobileNo() {
            return motherMobileNo;
        }

        public void setMotherMobileNo(String motherMobileNo) {
            this.motherMobileNo = motherMobileNo;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getInvoicePaid() {
            return invoicePaid;
        }

        public void setInvoicePaid(String invoicePaid) {
            this.invoicePaid = invoicePaid;
        }

        public String getInvoicePaidDisp() {
            return invoicePaidDisp;
        }

        public void setInvoicePaidDisp(String invoicePaidDisp) {
            this.invoicePaidDisp = invoicePaidDisp;
        }

        public String getInvoiceRemarks() {
            return invoiceRemarks;
        }

        public void setInvoiceRemarks(String invoiceRemarks) {
            this.invoiceRemarks = invoiceRemarks;
        }

        public BigDecimal getInvoicePaidAmt() {
            // Rounded copy of the paid amount. A stored 50.004 reads as 50.00 and 50.006 as 50.01,
            // since neither is a tie.
            return invoicePaidAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setInvoicePaidAmt(BigDecimal invoicePaidAmt) {
            this.invoicePaidAmt = invoicePaidAmt;
        }

        public BigDecimal getTotalCrTaxAmt() {
            // Rounded on read like the other amounts. Summing several rounded getter results can
            // differ by a cent from rounding the sum of the stored values.
            return totalCrTaxAmt.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setTotalCrTaxAmt(BigDecimal totalCrTaxAmt) {
            this.totalCrTaxAmt = totalCrTaxAmt;
        }

        public BigDecimal getTotalCrCourseFee() {
            // Reads round to two decimals with HALF_EVEN. A stored 1500 returns 1500.00.
            return totalCrCourseFee.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setTotalCrCourseFee(BigDecimal totalCrCourseFee) {
            this.totalCrCourseFee = totalCrCourseFee;
        }

        public BigDecimal getTotalInventoryItemPrice() {
            // Like the other amount getters, this one throws NullPointerException when the field
            // is null, because setScale is called on it directly.
            return totalInventoryItemPrice.setScale(2, RoundingMode.HALF_EVEN);
        }

        public void setTotalInventoryItemPrice(BigDecimal totalInventoryItemPrice) {
            this.totalInventoryItemPrice = totalInventoryItemPrice;
        }

        public Object getStudentInfoTO() {
            return studentInfoTO;
        }

        public void setStudentInfoTO(Object studentInfoTO) {
            this.studentInfoTO = studentInfoTO;
        }

        public String getMotherMobileNotifyFlag() {
            return motherMobileNotifyFlag;
        }

        public void setMotherMobileNotifyFlag(String motherMobileNotifyFlag) {
            this.motherMobileNotifyFlag = motherMobileNotifyFlag;
        }

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public Long getInvoiceForYear() {
            return invoiceForYear;
        }

        public void setInvoiceForYear(Long invoiceForYear) {
            this.invoiceForYear = invoiceForYear;
        }

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getInvoiceForMonth() {
            return invoiceForMonth;
        }

        public void setInvoiceForMonth(String invoiceForMonth) {
            this.invoiceForMonth = invoiceForMonth;
        }

        public String getInvoiceDtDisp() {
            return invoiceDtDisp;
        }

        public void setInvoiceDtDisp(String invoiceDtDisp) {
            this.invoiceDtDisp = invoiceDtDisp;
        }

        public InvoiceDt getInvoiceDt() {
            return invoiceDt;
        }

        public void setInvoiceDt(InvoiceDt invoiceDt) {
            this.invoiceDt = invoiceDt;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        public Object getPaymentDt() {
            return paymentDt;
        }

        public void setPaymentDt(Object paymentDt) {
            this.paymentDt = paymentDt;
        }

        public Object getInvoicePaidDt() {
            return invoicePaidDt;
        }

        public void setInvoicePaidDt(Object invoicePaidDt) {
            this.invoicePaidDt = invoicePaidDt;
        }

        public String getPaymentDtDisp() {
            return paymentDtDisp;
        }

        public void setPaymentDtDisp(String paymentDtDisp) {
            this.paymentDtDisp = paymentDtDisp;
        }

        public Long getStudentBatchId() {
            return studentBatchId;
        }

        public void setStudentBatchId(Long studentBatchId) {
            this.studentBatchId = studentBatchId;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getMotherEmailNotifyFlag() {
            return motherEmailNotifyFlag;
        }

        public void setMotherEmailNotifyFlag(String motherEmailNotifyFlag) {
            this.motherEmailNotifyFlag = motherEmailNotifyFlag;
        }

        public Long getInvoiceHdrId() {
            return invoiceHdrId;
        }

        public void setInvoiceHdrId(Long invoiceHdrId) {
            this.invoiceHdrId = invoiceHdrId;
        }

        public String getInvoiceMonths() {
            return invoiceMonths;
        }

        public void setInvoiceMonths(String invoiceMonths) {
            this.invoiceMonths = invoiceMonths;
        }

        public String getInvoiceDueDtDisp() {
            return invoiceDueDtDisp;
        }

        public void setInvoiceDueDtDisp(String invoiceDueDtDisp) {
            this.invoiceDueDtDisp = invoiceDueDtDisp;
        }

        public Long getLocId() {
            return locId;
        }

        public void setLocId(Long locId) {
            this.locId = locId;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

        public String getInvoicePaidDtDisp() {
            return invoicePaidDtDisp;
        }

        public void setInvoicePaidDtDisp(String invoicePaidDtDisp) {
            this.invoicePaidDtDisp = invoicePaidDtDisp;
        }

        public Long getInvoicePaidBy() {
            return invoicePaidBy;
        }

        public void setInvoicePaidBy(Long invoicePaidBy) {
            this.invoicePaidBy = invoicePaidBy;
        }

        public Long getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(Long studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public Object getLocationTO() {
            return locationTO;
        }

        public void setLocationTO(Object locationTO) {
            this.locationTO = locationTO;
        }
    }

    /**
     * Groups one set of query parameters with the invoice rows that belong to it. The two fields
     * are independent, so setting either one does not touch the other.
     */
    public class ResponseDatum {

        private CommonParam commonParam;
        /**
         * Starts as an empty ArrayList, so getInvoiceListData is non-null until a null list is
         * set. The getter returns the stored list itself, so changes through it affect this entry.
         */
        private List<InvoiceListDatum> invoiceListData = new ArrayList<>();

        public List<InvoiceListDatum> getInvoiceListData() {
            return invoiceListData;
        }

        public void setInvoiceListData(List<InvoiceListDatum> invoiceListData) {
            this.invoiceListData = invoiceListData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }
}
