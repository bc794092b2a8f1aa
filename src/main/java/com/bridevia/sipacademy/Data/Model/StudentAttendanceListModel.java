/*
 * Holds one response as plain serializable data: a success flag, a message, and a list of entries,
 * each pairing one CommonParam of search, paging, sorting and date-range settings with a list of
 * StudentSearchList student rows. No method computes, checks or converts anything; each accessor
 * reads or writes exactly one field, so callers own all validation. Every field starts as null,
 * including both lists, so readers must null-check before unboxing a number or iterating. Many
 * values come in pairs, a raw value plus a display string, and nothing keeps a pair in step, so
 * whoever fills the model must set both sides.
 */
package com.bridevia.sipacademy.Data.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope: success and message describe the outcome, and responseData carries the
 * payload entries in list order. Serializing an instance through Java serialization also walks the
 * nested entries, so every value reached through them must be serializable too.
 */
public class StudentAttendanceListModel implements Serializable {

    /**
     * Boxed rather than primitive, so an unset flag stays null instead of false; comparing with
     * Boolean.TRUE.equals(...) reads null as not-successful without throwing.
     */
    private Boolean success;
    private String message;
    /**
     * Explicitly null rather than an empty list, so an envelope that never received data is
     * distinguishable from one that received zero entries; iterating without a null check throws
     * NullPointerException.
     */
    private List<ResponseDatum> responseData = null;

    /**
     * Returns null when success was never set; assigning that result to a primitive boolean
     * unboxes it and throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * No default text exists; a null here means no message was stored, not an empty one.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands back the stored list reference itself, so adding or removing entries through the
     * returned list changes this model directly.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list reference as given, null included; later changes the caller makes to
     * that list remain visible through this model.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Groups one set of parameters with the student rows that belong to it; one envelope can carry
     * several such groups, each read in list order.
     */
    public static class ResponseDatum implements Serializable {

        /**
         * May be null when an entry carries rows but no parameter block; readers must check before
         * calling any CommonParam getter.
         */
        private CommonParam commonParam;
        /**
         * Same null-by-default rule as the envelope list: null means no rows were stored, an empty
         * list means zero rows.
         */
        private List<StudentSearchList> studentSearchList = null;

        /**
         * Returns the live list reference, so sorting or filtering it in place reorders or removes
         * the rows stored in this entry.
         */
        public List<StudentSearchList> getStudentSearchList() {
            return studentSearchList;
        }

        public void setStudentSearchList(List<StudentSearchList> studentSearchList) {
            this.studentSearchList = studentSearchList;
        }

        /**
         * Returns the stored parameter object by reference; setters called on it change the
         * settings held by this entry.
         */
        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }

    /**
     * Bundles search text, organisation and location ids, paging, sorting, date range and user
     * fields. Each field is set on its own and nothing checks that they agree, for example that
     * fromDate comes before toDate or that startRow fits maxResults.
     */
    public class CommonParam implements Serializable {
        /**
         * Free text with no trimming or case handling here; an empty string and null are different
         * stored values.
         */
        private String searchValue;
        /**
         * Together with startRow this describes a page, but no code links them: startRow 20 with
         * maxResults 10 is stored exactly as given, and negative or zero values are accepted.
         */
        private Integer maxResults;
        /**
         * Kept apart from searchValue; storing one never changes the other.
         */
        private String searchFields;
        private String parentCourseCode;
        private Integer parentOrgId;
        /**
         * The same name exists as a separate field on StudentSearchList; nothing copies a value
         * between the two classes.
         */
        private Integer studentStatus;
        private String invoicePaidStatus;
        private String invoiceNo;
        /**
         * centerOrgId, parentOrgId and locId are three independent Integer ids; setting one never
         * fills or checks the others.
         */
        private Integer centerOrgId;
        private Integer locId;
        private Integer studentId;
        private String studentName;
        private String studentMobileNo;
        private String schoolName;
        private Integer courseId;
        private String courseName;
        private String listViewType;
        /**
         * strSort and strDirection are plain strings with no allowed-value check, so any text,
         * including null, is stored unchanged.
         */
        private String strSort;
        private String strDirection;
        private Integer startRow;
        /**
         * Typed Object, so any value can be stored; readers must check the runtime type before
         * casting or get ClassCastException. The matching display string toDateDisp is a separate
         * field that is not refreshed when this one changes.
         */
        private Object toDate;
        /**
         * Same rules as toDate: an untyped value with its own fromDateDisp string, and no ordering
         * check against toDate.
         */
        private Object fromDate;
        private String fromDateDisp;
        private String toDateDisp;
        /**
         * usrId and userName are stored independently; a name does not have to belong to the
         * stored id.
         */
        private Integer usrId;
        private String userName;

        /**
         * List of untyped elements, null until set; Java serialization of the model succeeds only
         * if both the list implementation and each element are serializable.
         */
        private List<Object> userAccessLocationId = null;


        /**
         * Reads a field declared further down in this class; Java lets methods use instance fields
         * regardless of where they are declared.
         */
        public Integer getAdvMediaId() {
            return advMediaId;
        }

        /**
         * Stores the value as given, null included, with no range or existence check.
         */
        public void setAdvMediaId(Integer advMediaId) {
            this.advMediaId = advMediaId;
        }

        /**
         * Returns null when no batch id was stored; unboxing into int at the call site would throw
         * NullPointerException.
         */
        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        /**
         * No default is supplied, so a freshly created CommonParam returns null here until
         * setCenterOrgId is called.
         */
        public Integer getCenterOrgId() {
            return centerOrgId;
        }

        public void setCenterOrgId(Integer centerOrgId) {
            this.centerOrgId = centerOrgId;
        }

        /**
         * A separate field from StudentSearchList.studentId; the two hold the same value only when
         * a caller copies it across.
         */
        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        /**
         * advMediaId and batchId are declared after the accessors that use them; the same names
         * also appear on StudentSearchList as independent fields.
         */
        private Integer advMediaId;
        private Integer batchId;

        /**
         * Returns the stored list reference, so changes through it alter this parameter object in
         * place.
         */
        public List<Object> getUserAccessLocationId() {
            return userAccessLocationId;
        }

        /**
         * Keeps the caller's list reference, so later changes made to that list by the caller show
         * up here as well.
         */
        public void setUserAccessLocationId(List<Object> userAccessLocationId) {
            this.userAccessLocationId = userAccessLocationId;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        /**
         * Null when unset; callers that need a page size must choose their own default rather than
         * rely on zero.
         */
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

        /**
         * Null when unset; no zero default is applied, so treating a missing start as row 0 is the
         * caller's decision.
         */
        public Integer getStartRow() {
            return startRow;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        /**
         * Returns the raw untyped value; a date, a number or a string are all possible depending
         * on what the setter received.
         */
        public Object getToDate() {
            return toDate;
        }

        /**
         * Accepts any object; if the model is later serialized with Java serialization, a value
         * that is not serializable makes that write fail with NotSerializableException.
         */
        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }

        /**
         * Independent of toDate: updating only one side leaves the display text and the raw value
         * describing different dates.
         */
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

        /**
         * Same untyped rule as setToDate, with the same serialization requirement on the stored
         * value.
         */
        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Separate from fromDate, so it must be set alongside it to stay consistent.
         */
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

        /**
         * Any string is accepted; nothing restricts it to a fixed set of sort directions.
         */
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
     * One student row as a flat record of identity, contact, course, batch, level, status and
     * notification fields. Many values are held twice, once raw and once as a display string, and
     * the pairs are unrelated fields, so setting one side never updates the other.
     */
    public class StudentSearchList implements Serializable{

        /**
         * active and activeDisp are a value and display pair; each must be set on its own to stay
         * consistent.
         */
        private String active;
        private String activeDisp;
        private String address1;
        private String address2;
        /**
         * Untyped like the other date fields here; admissionDtDisplay holds its separate display
         * text.
         */
        private Object admissionDt;
        private String admissionDtDisplay;
        private String admissionFlag;
        private String admissionNo;
        private Integer advMediaId;
        private String advMediaName;
        private String area;
        private Object assessmentDt;
        private String assessmentDtDisp;
        /**
         * Integer mark paired with assessmentMarkDisp; a null mark with a non-null display string
         * is possible because nothing ties them together.
         */
        private Integer assessmentMark;
        private String assessmentMarkDisp;
        /**
         * Integer, so only whole amounts fit; any fractional amount must be rounded by whoever
         * sets it, and no sign check prevents negative values.
         */
        private Integer balanceAmt;
        /**
         * Stored count with no link to any list; it is not recomputed from other fields.
         */
        private Integer batchCount;
        private Integer batchId;
        private String batchName;
        private Object batchStartDt;
        /**
         * Numeric status kept beside batchStatusDisp; neither is derived from the other.
         */
        private Integer batchStatus;
        private String batchStatusDisp;
        /**
         * birthDaySMSFlag and oldBirthDaySMSFlag are separate fields; setting this one does not
         * move the previous value into the old one.
         */
        private String birthDaySMSFlag;
        private String city;
        private String country;
        private String courseAdmissionNo;
        private Integer courseId;
        private Integer courseInsId;
        private String courseName;
        private String courseStatus;
        private String courseStatusDisp;
        private String createdBy;
        private Object createdDt;
        private String createdDtDisplay;
        /**
         * Untyped date kept apart from discontinueReason; either can be set without the other.
         */
        private Object discontinueDt;

        /**
         * Returns a field declared just below; declaration order does not affect access inside the
         * class.
         */
        public String getDiscontinueReason() {
            return discontinueReason;
        }

        public void setDiscontinueReason(String discontinueReason) {
            this.discontinueReason = discontinueReason;
        }

        private String discontinueReason;
        private String doNotCallFlag;
        private String doNotCallFlagDisp;
        /**
         * dobDayNo, dobMonth and dobMonthNo are three independent fields with no range check: day
         * 31 with month number 2 is stored as given, and dobMonth text need not match dobMonthNo.
         */
        private Integer dobDayNo;
        private String dobMonth;
        private Integer dobMonthNo;
        private Object enquiryDt;
        private String enquiryDtDisplay;

        public String getFatherEmailNotifyFlag() {
            return fatherEmailNotifyFlag;
        }

        public void setFatherEmailNotifyFlag(String fatherEmailNotifyFlag) {
            this.fatherEmailNotifyFlag = fatherEmailNotifyFlag;
        }

        /**
         * Declared after its accessors; fatherEmailNotifyFlagDisp is its separate display
         * counterpart.
         */
        private String fatherEmailNotifyFlag;


        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        private String programName;

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        private String levelName;
        /**
         * Flag string with no fixed set of allowed values enforced here.
         */
        private String enquiryFlag;

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            this.enquiryNo = enquiryNo;
        }

        private String enquiryNo;

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        private Integer levelId;

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        /**
         * fatherName and motherName are stored independently of each other and of the student name
         * fields.
         */
        private String fatherName;
        private String motherName;

        /**
         * Raw flag paired with doNotCallFlagDisp; each pair side has its own setter and must be
         * set separately.
         */
        public String getDoNotCallFlag() {
            return doNotCallFlag;
        }

        public void setDoNotCallFlag(String doNotCallFlag) {
            this.doNotCallFlag = doNotCallFlag;
        }

        public String getDoNotCallFlagDisp() {
            return doNotCallFlagDisp;
        }

        public void setDoNotCallFlagDisp(String doNotCallFlagDisp) {
            this.doNotCallFlagDisp = doNotCallFlagDisp;
        }

        public String getBirthDaySMSFlag() {
            return birthDaySMSFlag;
        }

        public void setBirthDaySMSFlag(String birthDaySMSFlag) {
            this.birthDaySMSFlag = birthDaySMSFlag;
        }

        public String getBatchStatusDisp() {
            return batchStatusDisp;
        }

        public void setBatchStatusDisp(String batchStatusDisp) {
            this.batchStatusDisp = batchStatusDisp;
        }

        /**
         * Free text with no format check; state, city, country, area and zipCode are not validated
         * against each other.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        private String state;


        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        /**
         * studentFirstName, studentMiddleName, studentLastName and studentFullName are all stored
         * separately; changing a part does not rebuild the full name.
         */
        private String studentFirstName;

        /**
         * Reads a field declared much further down; the value is display text independent of
         * studentDob.
         */
        public String getStudentDobDisplay() {
            return studentDobDisplay;
        }

        public void setStudentDobDisplay(String studentDobDisplay) {
            this.studentDobDisplay = studentDobDisplay;
        }



        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getActiveDisp() {
            return activeDisp;
        }

        public void setActiveDisp(String activeDisp) {
            this.activeDisp = activeDisp;
        }

        /**
         * Returns the raw untyped admission date; check its runtime type before casting.
         */
        public Object getAdmissionDt() {
            return admissionDt;
        }

        public void setAdmissionDt(Object admissionDt) {
            this.admissionDt = admissionDt;
        }

        /**
         * Any string is accepted; no email format check is applied.
         */
        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public void setFatherEmailId(String fatherEmailId) {
            this.fatherEmailId = fatherEmailId;
        }

        private String fatherEmailId;

        public String getNextLevelCourseName() {
            return nextLevelCourseName;
        }

        public void setNextLevelCourseName(String nextLevelCourseName) {
            this.nextLevelCourseName = nextLevelCourseName;
        }

        private String nextLevelCourseName;

        public String getAssessmentDtDisp() {
            return assessmentDtDisp;
        }

        public void setAssessmentDtDisp(String assessmentDtDisp) {
            this.assessmentDtDisp = assessmentDtDisp;
        }

        public String getParentMeetingDtDisp() {
            return parentMeetingDtDisp;
        }

        public void setParentMeetingDtDisp(String parentMeetingDtDisp) {
            this.parentMeetingDtDisp = parentMeetingDtDisp;
        }

        private String parentMeetingDtDisp;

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

        public String getEnquiryType() {
            return enquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            this.enquiryType = enquiryType;
        }

        private String enquiryType;

        /**
         * Returns null when no mark was stored; unboxing into int throws NullPointerException.
         */
        public Integer getAssessmentMark() {
            return assessmentMark;
        }

        public void setAssessmentMark(Integer assessmentMark) {
            this.assessmentMark = assessmentMark;
        }

        public Integer getInstituteId() {
            return instituteId;
        }

        public void setInstituteId(Integer instituteId) {
            this.instituteId = instituteId;
        }

        /**
         * Declared after its accessors like most later fields in this class; order has no effect
         * on behaviour.
         */
        private Integer instituteId;

        public String getMotherLandlineNo() {
            return motherLandlineNo;
        }

        public void setMotherLandlineNo(String motherLandlineNo) {
            this.motherLandlineNo = motherLandlineNo;
        }

        public String getMotherMobileNo() {
            return motherMobileNo;
        }

        public void setMotherMobileNo(String motherMobileNo) {
            this.motherMobileNo = motherMobileNo;
        }

        /**
         * motherLandlineNo and motherMobileNo are separate strings; storing as String keeps
         * leading zeros and plus signs that a numeric type would lose.
         */
        private String motherLandlineNo;
        private String motherMobileNo;

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        private String studentNo;

        public String getFatherMobileNotifyFlag() {
            return fatherMobileNotifyFlag;
        }

        public void setFatherMobileNotifyFlag(String fatherMobileNotifyFlag) {
            this.fatherMobileNotifyFlag = fatherMobileNotifyFlag;
        }

        private String fatherMobileNotifyFlag;

        /**
         * Numeric status paired with statusDisp; studentStatus is yet another independent status
         * field.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        private Integer status;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        /**
         * A String flag kept apart from selectedAdmitNextLevelDisp, which is a Boolean; nothing
         * converts or syncs between the two.
         */
        public String getSelectedAdmitNextLevel() {
            return selectedAdmitNextLevel;
        }

        public void setSelectedAdmitNextLevel(String selectedAdmitNextLevel) {
            this.selectedAdmitNextLevel = selectedAdmitNextLevel;
        }

        private String selectedAdmitNextLevel;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMotherMobileNotifyFlag() {
            return motherMobileNotifyFlag;
        }

        public void setMotherMobileNotifyFlag(String motherMobileNotifyFlag) {
            this.motherMobileNotifyFlag = motherMobileNotifyFlag;
        }

        private String motherMobileNotifyFlag;

        public Integer getAdvMediaId() {
            return advMediaId;
        }

        public void setAdvMediaId(Integer advMediaId) {
            this.advMediaId = advMediaId;
        }

        public String getStudentGender() {
            return studentGender;
        }

        public void setStudentGender(String studentGender) {
            this.studentGender = studentGender;
        }

        private String studentGender;

        /**
         * locationId and locId are two independent Integer fields on the same row; setting one
         * leaves the other unchanged.
         */
        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        private Integer locationId;

        public Integer getDobMonthNo() {
            return dobMonthNo;
        }

        public void setDobMonthNo(Integer dobMonthNo) {
            this.dobMonthNo = dobMonthNo;
        }

        public Integer getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Integer schoolId) {
            this.schoolId = schoolId;
        }

        private Integer schoolId;

        /**
         * Stored as given rather than assembled from first, middle and last name, so it can
         * disagree with them.
         */
        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        private String studentFullName;

        public String getCourseAdmissionNo() {
            return courseAdmissionNo;
        }

        public void setCourseAdmissionNo(String courseAdmissionNo) {
            this.courseAdmissionNo = courseAdmissionNo;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        private String schoolName;

        public String getStudentMiddleName() {
            return studentMiddleName;
        }

        public void setStudentMiddleName(String studentMiddleName) {
            this.studentMiddleName = studentMiddleName;
        }

        private String studentMiddleName;

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        private Integer locId;

        public String getFatherLandlineNo() {
            return fatherLandlineNo;
        }

        public void setFatherLandlineNo(String fatherLandlineNo) {
            this.fatherLandlineNo = fatherLandlineNo;
        }

        private String fatherLandlineNo;

        public String getStudentLastName() {
            return studentLastName;

        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }


        private String studentLastName;

        public String getAdmissionFlag() {
            return admissionFlag;
        }

        public void setAdmissionFlag(String admissionFlag) {
            this.admissionFlag = admissionFlag;
        }

        public String getMotherEmailNotifyFlag() {
            return motherEmailNotifyFlag;
        }

        public void setMotherEmailNotifyFlag(String motherEmailNotifyFlag) {
            this.motherEmailNotifyFlag = motherEmailNotifyFlag;
        }

        private String motherEmailNotifyFlag;

        public String getEnquiryFlag() {
            return enquiryFlag;
        }

        public void setEnquiryFlag(String enquiryFlag) {
            this.enquiryFlag = enquiryFlag;
        }

        /**
         * Integer rather than boolean, so any number, or null, can be stored.
         */
        public Integer getSmsSend() {
            return smsSend;
        }

        public void setSmsSend(Integer smsSend) {
            this.smsSend = smsSend;
        }

        private Integer smsSend;
        public String getStudEmailNotifyFlag() {
            return studEmailNotifyFlag;
        }

        public void setStudEmailNotifyFlag(String studEmailNotifyFlag) {
            this.studEmailNotifyFlag = studEmailNotifyFlag;
        }

        private String studEmailNotifyFlag;

        /**
         * Integer mark with sim1Sim4MarkDisp as its separate display string.
         */
        public Integer getSim1Sim4Mark() {
            return sim1Sim4Mark;
        }

        public void setSim1Sim4Mark(Integer sim1Sim4Mark) {
            this.sim1Sim4Mark = sim1Sim4Mark;
        }

        private Integer sim1Sim4Mark;

        public String getStatusDisp() {
            return statusDisp;
        }

        public void setStatusDisp(String statusDisp) {
            this.statusDisp = statusDisp;
        }

        private String statusDisp;

        public Integer getDobDayNo() {
            return dobDayNo;
        }

        public void setDobDayNo(Integer dobDayNo) {
            this.dobDayNo = dobDayNo;
        }

        /**
         * The display counterpart of studentDob; the two are not linked.
         */
        private String studentDobDisplay;

        public String getStudMobileNotifyFlag() {
            return studMobileNotifyFlag;
        }

        public void setStudMobileNotifyFlag(String studMobileNotifyFlag) {
            this.studMobileNotifyFlag = studMobileNotifyFlag;
        }

        private String studMobileNotifyFlag;

        /**
         * Untyped timestamp; updatedBy is kept separately and is not set alongside it
         * automatically.
         */
        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        private Object updatedDt;

        public String getFatherEmailNotifyFlagDisp() {
            return fatherEmailNotifyFlagDisp;
        }

        public void setFatherEmailNotifyFlagDisp(String fatherEmailNotifyFlagDisp) {
            this.fatherEmailNotifyFlagDisp = fatherEmailNotifyFlagDisp;
        }

        private String fatherEmailNotifyFlagDisp;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        private String zipCode;

        public String getStudentDegree() {
            return studentDegree;
        }

        public void setStudentDegree(String studentDegree) {
            this.studentDegree = studentDegree;
        }

        private String studentDegree;

        /**
         * Untyped like the other raw dates; studentAge is a separate Integer and is not computed
         * from this value.
         */
        public Object getStudentDob() {
            return studentDob;
        }

        public void setStudentDob(Object studentDob) {
            this.studentDob = studentDob;
        }

        private Object studentDob;

        public Integer getBatchCount() {
            return batchCount;
        }

        public void setBatchCount(Integer batchCount) {
            this.batchCount = batchCount;
        }

        public Object getParentMeetingDt() {
            return parentMeetingDt;
        }

        public void setParentMeetingDt(Object parentMeetingDt) {
            this.parentMeetingDt = parentMeetingDt;
        }

        private Object parentMeetingDt;

        public Object getAssessmentDt() {
            return assessmentDt;
        }

        public void setAssessmentDt(Object assessmentDt) {
            this.assessmentDt = assessmentDt;
        }

        public String getEnquiryDtDisplay() {
            return enquiryDtDisplay;
        }

        public void setEnquiryDtDisplay(String enquiryDtDisplay) {
            this.enquiryDtDisplay = enquiryDtDisplay;
        }

        /**
         * programId and programName are independent; a name need not match the stored id.
         */
        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        private Integer programId;


        public String getSelectedStudentDisp() {
            return selectedStudentDisp;
        }

        public void setSelectedStudentDisp(String selectedStudentDisp) {
            this.selectedStudentDisp = selectedStudentDisp;
        }

        private String selectedStudentDisp;

        /**
         * courseInsId, courseId, studCourseId and studentCourseId are four distinct Integer fields
         * on this row.
         */
        public Integer getCourseInsId() {
            return courseInsId;
        }

        public void setCourseInsId(Integer courseInsId) {
            this.courseInsId = courseInsId;
        }

        public String getStudentEmailId() {
            return studentEmailId;
        }

        public void setStudentEmailId(String studentEmailId) {
            this.studentEmailId = studentEmailId;
        }

        private String studentEmailId;

        /**
         * Same name as the CommonParam field but a separate value per row.
         */
        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getStudentStd() {
            return studentStd;
        }

        public void setStudentStd(String studentStd) {
            this.studentStd = studentStd;
        }

        private String studentStd;

        public String getAdvMediaName() {
            return advMediaName;
        }

        public void setAdvMediaName(String advMediaName) {
            this.advMediaName = advMediaName;
        }


        public String getStudEmailNotifyFlagDisp() {
            return studEmailNotifyFlagDisp;
        }

        public void setStudEmailNotifyFlagDisp(String studEmailNotifyFlagDisp) {
            this.studEmailNotifyFlagDisp = studEmailNotifyFlagDisp;
        }

        private String studEmailNotifyFlagDisp;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        private String updatedBy;

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        private String monthName;

        public String getNextLevelBatchName() {
            return nextLevelBatchName;
        }

        public void setNextLevelBatchName(String nextLevelBatchName) {
            this.nextLevelBatchName = nextLevelBatchName;
        }

        private String nextLevelBatchName;

        public String getStudentReferenceNo() {
            return studentReferenceNo;
        }

        public void setStudentReferenceNo(String studentReferenceNo) {
            this.studentReferenceNo = studentReferenceNo;
        }

        private String studentReferenceNo;

        public String getStudentLandlineNo() {
            return studentLandlineNo;
        }

        public void setStudentLandlineNo(String studentLandlineNo) {
            this.studentLandlineNo = studentLandlineNo;
        }

        private String studentLandlineNo;

        public Integer getNextLevelBatchId() {
            return nextLevelBatchId;
        }

        public void setNextLevelBatchId(Integer nextLevelBatchId) {
            this.nextLevelBatchId = nextLevelBatchId;
        }

        private Integer nextLevelBatchId;

        public Integer getStudentAge() {
            return studentAge;
        }

        public void setStudentAge(Integer studentAge) {
            this.studentAge = studentAge;
        }

        private Integer studentAge;

        public Object getEnquiryDt() {
            return enquiryDt;
        }

        public void setEnquiryDt(Object enquiryDt) {
            this.enquiryDt = enquiryDt;
        }

        public String getMotherEmailId() {
            return motherEmailId;
        }

        public void setMotherEmailId(String motherEmailId) {
            this.motherEmailId = motherEmailId;
        }

        private String motherEmailId;

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        private String studentMobileNo;


        public String getFatherMobileNo() {
            return fatherMobileNo;
        }

        public void setFatherMobileNo(String fatherMobileNo) {
            this.fatherMobileNo = fatherMobileNo;
        }

        private String fatherMobileNo;

        /**
         * Boolean, so null when unset; Boolean.TRUE.equals(...) avoids a NullPointerException that
         * unboxing would cause.
         */
        public Boolean getSelectedAdmitNextLevelDisp() {
            return selectedAdmitNextLevelDisp;
        }

        public void setSelectedAdmitNextLevelDisp(Boolean selectedAdmitNextLevelDisp) {
            this.selectedAdmitNextLevelDisp = selectedAdmitNextLevelDisp;
        }

        private Boolean selectedAdmitNextLevelDisp;

        /**
         * Stored as a String, so formatting characters are kept exactly as given.
         */
        public String getSpouseLandlineNo() {
            return spouseLandlineNo;
        }

        public void setSpouseLandlineNo(String spouseLandlineNo) {
            this.spouseLandlineNo = spouseLandlineNo;
        }

        private String spouseLandlineNo;

        /**
         * Returns the untyped date; a null here does not imply that discontinueReason is also
         * null.
         */
        public Object getDiscontinueDt() {
            return discontinueDt;
        }

        public void setDiscontinueDt(Object discontinueDt) {
            this.discontinueDt = discontinueDt;
        }

        /**
         * Independent of studentCourseId, which has the same type; each has its own setter.
         */
        public Integer getStudCourseId() {
            return studCourseId;
        }

        public void setStudCourseId(Integer studCourseId) {
            this.studCourseId = studCourseId;
        }

        private Integer studCourseId;

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        private String locName;

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        /**
         * Current batch id; nextLevelBatchId is a separate field and never falls back to this one.
         */
        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(Integer referenceId) {
            this.referenceId = referenceId;
        }

        private Integer referenceId;

        public String getRegisteredLevel() {
            return registeredLevel;
        }

        public void setRegisteredLevel(String registeredLevel) {
            this.registeredLevel = registeredLevel;
        }

        private String registeredLevel;

        /**
         * Row-level id; nothing checks it against CommonParam.studentId.
         */
        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        private Integer studentId;

        /**
         * Returns null when unset; unboxing into int throws NullPointerException.
         */
        public Integer getBalanceAmt() {
            return balanceAmt;
        }

        public void setBalanceAmt(Integer balanceAmt) {
            this.balanceAmt = balanceAmt;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        /**
         * Separate from the numeric status field and from CommonParam.studentStatus.
         */
        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        private Integer studentStatus;

        public String getSim1Sim4MarkDisp() {
            return sim1Sim4MarkDisp;
        }

        public void setSim1Sim4MarkDisp(String sim1Sim4MarkDisp) {
            this.sim1Sim4MarkDisp = sim1Sim4MarkDisp;
        }

        private String sim1Sim4MarkDisp;



        /**
         * Display counterpart of motherEmailNotifyFlag, set independently.
         */
        public String getMotherEmailNotifyFlagDisp() {
            return motherEmailNotifyFlagDisp;
        }

        public void setMotherEmailNotifyFlagDisp(String motherEmailNotifyFlagDisp) {
            this.motherEmailNotifyFlagDisp = motherEmailNotifyFlagDisp;
        }

        private String motherEmailNotifyFlagDisp;
        private String spouseMobileNo;

        public String getSpouseMobileNo() {
            return spouseMobileNo;
        }

        public void setSpouseMobileNo(String spouseMobileNo) {
            this.spouseMobileNo = spouseMobileNo;
        }
        /**
         * Raw status string paired with courseStatusDisp; neither is derived from the other.
         */
        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }



        public Integer getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(Integer studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        private Integer studentCourseId;

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCourseStatusDisp() {
            return courseStatusDisp;
        }

        public void setCourseStatusDisp(String courseStatusDisp) {
            this.courseStatusDisp = courseStatusDisp;
        }


        public String getAssessmentMarkDisp() {
            return assessmentMarkDisp;
        }

        public void setAssessmentMarkDisp(String assessmentMarkDisp) {
            this.assessmentMarkDisp = assessmentMarkDisp;
        }

        public String getDobMonth() {
            return dobMonth;
        }

        public void setDobMonth(String dobMonth) {
            this.dobMonth = dobMonth;
        }

        /**
         * Untyped start date; no display counterpart is kept for it on this row.
         */
        public Object getBatchStartDt() {
            return batchStartDt;
        }

        public void setBatchStartDt(Object batchStartDt) {
            this.batchStartDt = batchStartDt;
        }

        public Integer getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(Integer batchStatus) {
            this.batchStatus = batchStatus;
        }

        /**
         * nextLevelId, nextLevelName, nextLevelCourseId, nextLevelCourseName, nextLevelBatchId and
         * nextLevelBatchName are six independent fields; setting one id does not fill in its
         * matching name.
         */
        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        private String nextLevelName;
        /**
         * Free text with no length limit applied here.
         */
        private String remarks;
        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOldBirthDaySMSFlag() {
            return oldBirthDaySMSFlag;
        }

        public void setOldBirthDaySMSFlag(String oldBirthDaySMSFlag) {
            this.oldBirthDaySMSFlag = oldBirthDaySMSFlag;
        }

        private String oldBirthDaySMSFlag;
        /**
         * Declared just before its accessors; spouseEmailId, spouseMobileNo and spouseLandlineNo
         * are independent strings.
         */
        private String spouseEmailId;
        public String getSpouseEmailId() {
            return spouseEmailId;
        }

        public void setSpouseEmailId(String spouseEmailId) {
            this.spouseEmailId = spouseEmailId;
        }

        public String getAdmissionDtDisplay() {
            return admissionDtDisplay;
        }

        public void setAdmissionDtDisplay(String admissionDtDisplay) {
            this.admissionDtDisplay = admissionDtDisplay;
        }

        public Integer getNextLevelId() {
            return nextLevelId;
        }

        public void setNextLevelId(Integer nextLevelId) {
            this.nextLevelId = nextLevelId;
        }

        private Integer nextLevelId;

        /**
         * address1 and address2 are separate lines; nothing joins them into a single address.
         */
        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }




        /**
         * Null when unset, like the other nextLevel ids; unboxing into int would throw
         * NullPointerException.
         */
        public Integer getNextLevelCourseId() {
            return nextLevelCourseId;
        }

        public void setNextLevelCourseId(Integer nextLevelCourseId) {
            this.nextLevelCourseId = nextLevelCourseId;
        }

        private Integer nextLevelCourseId;

    }
}
