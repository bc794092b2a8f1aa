/*
 * Holds the outcome of one request as a mutable bean: a Boolean success flag, a message string,
 * one nested ResponseData record and a catch-all map of extra named values. ResponseData is a flat
 * record of student, parent, course, batch, location and enquiry fields. Each field is stored and
 * returned exactly as set, with no validation, conversion or derived values. Nothing here computes
 * anything, so each field stays null until its setter assigns it, and callers must handle that
 * null. The outer object and its ResponseData each keep their own extras map, so a name put into
 * one is never visible through the other.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only the implicit no-argument constructor. A new instance therefore starts with success,
 * message and responseData all null and an empty extras map.
 */
public class AddEnquiryResponseModel {
    /**
     * Boxed Boolean rather than boolean, so it is null when nothing was assigned. Code written as
     * if (model.getSuccess()) unboxes it and throws NullPointerException in that case. Test with
     * Boolean.TRUE.equals(model.getSuccess()) wherever null is possible.
     */
    private Boolean success;
    /**
     * Free text kept exactly as given; it may be null, and nothing here checks for an empty
     * string.
     */
    private String message;
    /**
     * A single nested record, not a list. It stays null until setResponseData is called, so any
     * read of its fields must check for null first.
     */
    private ResponseData responseData;
    /**
     * Created eagerly at construction, so getAdditionalProperties never returns null on a fresh
     * instance. Being a HashMap, it keeps no key order and accepts a null key and null values.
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
     * Returns the held reference itself rather than a copy. Fields changed through it are seen by
     * every other code path holding this model.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Hands out the live internal map rather than a copy. Putting, removing or clearing entries
     * through the returned map changes this object directly. HashMap is not synchronized, so
     * concurrent writers need outside locking.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or replaces one entry. Calling it twice with the same name keeps only the later value:
     * put("a", 1) then put("a", 2) leaves {a=2}. There is no bulk setter, so entries arrive one at
     * a time here or through the map returned by the getter.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing AddEnquiryResponseModel
     * and holds a reference to it. Outside the outer class it must be created as outer.new
     * ResponseData(); it cannot be instantiated on its own. It carries only plain fields with
     * paired accessors and no logic.
     */
    public class ResponseData {

        /**
         * Identifier fields use boxed Integer, so an absent value is null rather than 0. Assigning
         * a getter's result to an int unboxes it and throws NullPointerException when the value is
         * null.
         */
        private Integer studentId;
        private Integer instituteId;
        private Integer advMediaId;

        /**
         * This accessor pair sits above the field it uses. Java resolves fields regardless of
         * declaration order, so reordering members inside the class changes nothing at run time.
         */
        public Integer getNextLevelCourseId() {
            return nextLevelCourseId;
        }

        public void setNextLevelCourseId(Integer nextLevelCourseId) {
            this.nextLevelCourseId = nextLevelCourseId;
        }

        /**
         * Kept apart from nextLevelId, nextLevelBatchId and courseId. Setting any one of these
         * never updates the others.
         */
        private Integer nextLevelCourseId;
        /**
         * Each ...Disp field is stored apart from the flag with the same base name, for example
         * motherEmailNotifyFlagDisp and motherEmailNotifyFlag. This class never derives one from
         * the other, so both must be set if both are read.
         */
        private String motherEmailNotifyFlagDisp;
        private String activeDisp;
        /**
         * Flags here are held as String, not Boolean, so any text is accepted. Compare them with
         * equals rather than ==, since == tests reference identity.
         */
        private String admissionFlag;
        private String enquiryFlag;
        private String remarks;
        /**
         * Six notify flags follow: an email flag and a mobile flag each for father, mother and
         * student. Each has its own getter and setter and no shared default, so an unset one reads
         * as null.
         */
        private String fatherEmailNotifyFlag;
        private String studEmailNotifyFlag;
        private String motherEmailNotifyFlag;
        private String fatherMobileNotifyFlag;
        private String motherMobileNotifyFlag;
        private String studMobileNotifyFlag;
        /**
         * locId and locName sit beside a separate locationId field declared further down. The
         * class keeps no link between locId and locationId, so the two can hold different values.
         */
        private Integer locId;
        private String locName;
        private Integer nextLevelBatchId;
        private String nextLevelBatchName;

        /**
         * Accessors for the three email-notify ...Disp strings are grouped here, while their
         * backing fields are declared a few lines below. Each simply returns or replaces its own
         * field.
         */
        public String getFatherEmailNotifyFlagDisp() {
            return fatherEmailNotifyFlagDisp;
        }

        public void setFatherEmailNotifyFlagDisp(String fatherEmailNotifyFlagDisp) {
            this.fatherEmailNotifyFlagDisp = fatherEmailNotifyFlagDisp;
        }

        public String getMotherEmailNotifyFlagDisp() {
            return motherEmailNotifyFlagDisp;
        }

        public void setMotherEmailNotifyFlagDisp(String motherEmailNotifyFlagDisp) {
            this.motherEmailNotifyFlagDisp = motherEmailNotifyFlagDisp;
        }

        public String getStudEmailNotifyFlagDisp() {
            return studEmailNotifyFlagDisp;
        }

        public void setStudEmailNotifyFlagDisp(String studEmailNotifyFlagDisp) {
            this.studEmailNotifyFlagDisp = studEmailNotifyFlagDisp;
        }

        private String studEmailNotifyFlagDisp;
        private String fatherEmailNotifyFlagDisp;
        private String studentReferenceNo;
        /**
         * studentAge is stored as given and is not computed from studentDob or from the dobDayNo
         * and dobMonthNo parts. The values can disagree unless the caller keeps them in step.
         */
        private Integer studentAge;
        private Integer levelId;
        private String studentEmailId;
        private String studentGender;
        /**
         * doNotCallFlag has a separate counterpart, doNotCallFlagDisp, declared further down;
         * setting one leaves the other unchanged.
         */
        private String doNotCallFlag;
        /**
         * birthDaySMSFlag and oldBirthDaySMSFlag are independent strings. Nothing here copies the
         * current value into the old one when setBirthDaySMSFlag runs.
         */
        private String birthDaySMSFlag;
        private String spouseMobileNo;

        /**
         * The spouse contact accessors are placed among the field declarations. As elsewhere, each
         * only reads or replaces its own field.
         */
        public String getSpouseLandlineNo() {
            return spouseLandlineNo;
        }

        public void setSpouseLandlineNo(String spouseLandlineNo) {
            this.spouseLandlineNo = spouseLandlineNo;
        }

        private String spouseLandlineNo;
        private String spouseEmailId;
        private String studentMiddleName;
        private String studentLastName;
        private String studentFirstName;
        /**
         * studentFullName is its own field, not built from the first, middle and last names.
         * Changing studentFirstName leaves studentFullName as it was.
         */
        private String studentFullName;
        private String selectedAdmitNextLevel;
        /**
         * Unlike the other ...Disp fields, which are strings, this one is a Boolean, while
         * selectedAdmitNextLevel above is a String. The Boolean may be null, so unbox it with
         * care.
         */
        private Boolean selectedAdmitNextLevelDisp;
        private Integer referenceId;
        private String studentDegree;
        private String registeredLevel;
        private String levelName;

        public String getNextLevelCourseName() {
            return nextLevelCourseName;
        }

        public void setNextLevelCourseName(String nextLevelCourseName) {
            this.nextLevelCourseName = nextLevelCourseName;
        }

        private String nextLevelCourseName;
        /**
         * studentCourseId here and studCourseId declared later are separate fields with separate
         * accessors. A value put in one is not visible through the other.
         */
        private Integer studentCourseId;
        private Integer programId;
        private String programName;
        private Integer batchId;
        private String batchName;
        /**
         * status and studentStatus are Integers independent of the String statusDisp declared
         * further down. Writing one never refreshes the others.
         */
        private Integer status;
        private Integer studentStatus;
        private String oldBirthDaySMSFlag;
        private String active;
        /**
         * Address parts are free strings with no format check. zipCode is a String, so leading
         * zeros survive; for example "00123" stays "00123" rather than becoming 123.
         */
        private String country;
        private String state;
        private String city;
        private String zipCode;
        private Integer locationId;
        private String area;
        private Integer batchCount;
        private String batchStatusDisp;
        /**
         * Date-like fields typed as Object hold whatever object was assigned, with no parsing or
         * formatting. Callers must check the runtime type before casting, or a ClassCastException
         * results.
         */
        private Object batchStartDt;
        private Integer batchStatus;
        private Object discontinueDt;
        private String discontinueReason;
        /**
         * createdDt has a string counterpart, createdDtDisplay, that is set independently; the
         * same split applies to enquiryDt, assessmentDt, admissionDt, parentMeetingDt and
         * studentDob.
         */
        private Object createdDt;
        private String address1;
        private String address2;
        private String createdBy;
        private Object updatedDt;
        private String updatedBy;
        /**
         * dobMonthNo, dobMonth and monthName are three separate fields. None is derived from
         * another or from studentDob.
         */
        private Integer dobMonthNo;
        private String monthName;
        /**
         * courseAdmissionNo and the later admissionNo are distinct strings; neither setter touches
         * the other field.
         */
        private String courseAdmissionNo;
        private Integer courseInsId;
        private Integer courseId;
        private String courseName;
        private String dobMonth;
        private String enquiryType;
        private String enquiryNo;
        private Object enquiryDt;
        private String enquiryDtDisplay;
        private String createdDtDisplay;
        /**
         * assessmentMark holds an Integer, while assessmentMarkDisp holds a separate String. Both
         * are set independently, so one can be present while the other is null.
         */
        private Integer assessmentMark;
        private String assessmentMarkDisp;
        private Integer smsSend;
        private Object assessmentDt;
        private String assessmentDtDisp;
        /**
         * sim1Sim4Mark and sim1Sim4MarkDisp follow the same split as assessmentMark: an Integer
         * value plus a separately set string.
         */
        private Integer sim1Sim4Mark;
        private String sim1Sim4MarkDisp;
        private String admissionNo;
        private String admissionDtDisplay;
        private Integer dobDayNo;
        private String studentStd;
        private String studentNo;
        private Integer schoolId;
        private String schoolName;
        private String studentDobDisplay;
        private Object studentDob;
        /**
         * Phone numbers are Strings, so a leading zero or plus sign is kept as typed. No digit or
         * length check happens here.
         */
        private String studentMobileNo;
        private String studentLandlineNo;
        private String motherName;
        private String motherMobileNo;
        private String motherLandlineNo;
        private String motherEmailId;
        private String fatherName;
        private String fatherMobileNo;
        private String fatherLandlineNo;
        private String fatherEmailId;
        private String courseStatus;
        private String courseStatusDisp;
        private String doNotCallFlagDisp;
        private Object parentMeetingDt;
        private String parentMeetingDtDisp;
        private Integer studCourseId;
        private Object admissionDt;
        /**
         * As an Integer, balanceAmt holds whole numbers only, within the int range; a fractional
         * amount cannot be stored in it.
         */
        private Integer balanceAmt;
        private String advMediaName;
        private String selectedStudentDisp;
        private String statusDisp;
        private Integer nextLevelId;
        private String nextLevelName;
        /**
         * This inner map is distinct from the outer class's additionalProperties. Entries added
         * here are not seen through the outer getter, and the reverse also holds.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public Integer getAdvMediaId() {
            return advMediaId;
        }

        public void setAdvMediaId(Integer advMediaId) {
            this.advMediaId = advMediaId;
        }

        public String getMotherEmailNotifyFlag() {
            return motherEmailNotifyFlag;
        }

        public void setMotherEmailNotifyFlag(String motherEmailNotifyFlag) {
            this.motherEmailNotifyFlag = motherEmailNotifyFlag;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        public String getActiveDisp() {
            return activeDisp;
        }

        public void setActiveDisp(String activeDisp) {
            this.activeDisp = activeDisp;
        }

        public String getAdmissionFlag() {
            return admissionFlag;
        }

        public void setAdmissionFlag(String admissionFlag) {
            this.admissionFlag = admissionFlag;
        }

        public String getEnquiryFlag() {
            return enquiryFlag;
        }

        public void setEnquiryFlag(String enquiryFlag) {
            this.enquiryFlag = enquiryFlag;
        }

        public String getFatherEmailNotifyFlag() {
            return fatherEmailNotifyFlag;
        }

        public void setFatherEmailNotifyFlag(String fatherEmailNotifyFlag) {
            this.fatherEmailNotifyFlag = fatherEmailNotifyFlag;
        }

        public String getMotherMobileNotifyFlag() {
            return motherMobileNotifyFlag;
        }

        public void setMotherMobileNotifyFlag(String motherMobileNotifyFlag) {
            this.motherMobileNotifyFlag = motherMobileNotifyFlag;
        }

        public String getStudEmailNotifyFlag() {
            return studEmailNotifyFlag;
        }

        public void setStudEmailNotifyFlag(String studEmailNotifyFlag) {
            this.studEmailNotifyFlag = studEmailNotifyFlag;
        }

        public String getFatherMobileNotifyFlag() {
            return fatherMobileNotifyFlag;
        }

        public void setFatherMobileNotifyFlag(String fatherMobileNotifyFlag) {
            this.fatherMobileNotifyFlag = fatherMobileNotifyFlag;
        }

        public String getStudMobileNotifyFlag() {
            return studMobileNotifyFlag;
        }

        public void setStudMobileNotifyFlag(String studMobileNotifyFlag) {
            this.studMobileNotifyFlag = studMobileNotifyFlag;
        }

        public String getStudentGender() {
            return studentGender;
        }

        public void setStudentGender(String studentGender) {
            this.studentGender = studentGender;
        }

        public String getStudentEmailId() {
            return studentEmailId;
        }

        public void setStudentEmailId(String studentEmailId) {
            this.studentEmailId = studentEmailId;
        }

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

        public String getSpouseMobileNo() {
            return spouseMobileNo;
        }

        public void setSpouseMobileNo(String spouseMobileNo) {
            this.spouseMobileNo = spouseMobileNo;
        }

        public String getSpouseEmailId() {
            return spouseEmailId;
        }

        public void setSpouseEmailId(String spouseEmailId) {
            this.spouseEmailId = spouseEmailId;
        }

        public String getStudentMiddleName() {
            return studentMiddleName;
        }

        public void setStudentMiddleName(String studentMiddleName) {
            this.studentMiddleName = studentMiddleName;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        public String getSelectedAdmitNextLevel() {
            return selectedAdmitNextLevel;
        }

        public void setSelectedAdmitNextLevel(String selectedAdmitNextLevel) {
            this.selectedAdmitNextLevel = selectedAdmitNextLevel;
        }

        /**
         * Returns a Boolean that may be null. Writing boolean b = getSelectedAdmitNextLevelDisp()
         * throws NullPointerException when nothing was set.
         */
        public Boolean getSelectedAdmitNextLevelDisp() {
            return selectedAdmitNextLevelDisp;
        }

        public void setSelectedAdmitNextLevelDisp(Boolean selectedAdmitNextLevelDisp) {
            this.selectedAdmitNextLevelDisp = selectedAdmitNextLevelDisp;
        }

        public Integer getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(Integer referenceId) {
            this.referenceId = referenceId;
        }

        public String getStudentDegree() {
            return studentDegree;
        }

        public void setStudentDegree(String studentDegree) {
            this.studentDegree = studentDegree;
        }

        public String getAdvMediaName() {
            return advMediaName;
        }

        public void setAdvMediaName(String advMediaName) {
            this.advMediaName = advMediaName;
        }

        public String getRegisteredLevel() {
            return registeredLevel;
        }

        public void setRegisteredLevel(String registeredLevel) {
            this.registeredLevel = registeredLevel;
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

        public Integer getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(Integer studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public Integer getInstituteId() {
            return instituteId;
        }

        public void setInstituteId(Integer instituteId) {
            this.instituteId = instituteId;
        }

        /**
         * Returns the Integer as stored. Comparing two such values with == only tests identity
         * outside the small cached range, so use equals.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getOldBirthDaySMSFlag() {
            return oldBirthDaySMSFlag;
        }

        public void setOldBirthDaySMSFlag(String oldBirthDaySMSFlag) {
            this.oldBirthDaySMSFlag = oldBirthDaySMSFlag;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Integer getBatchCount() {
            return batchCount;
        }

        public void setBatchCount(Integer batchCount) {
            this.batchCount = batchCount;
        }

        public String getBatchStatusDisp() {
            return batchStatusDisp;
        }

        public void setBatchStatusDisp(String batchStatusDisp) {
            this.batchStatusDisp = batchStatusDisp;
        }

        /**
         * Returns the raw Object with no conversion. Its runtime type depends entirely on whatever
         * was passed to setBatchStartDt.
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

        public Object getDiscontinueDt() {
            return discontinueDt;
        }

        public void setDiscontinueDt(Object discontinueDt) {
            this.discontinueDt = discontinueDt;
        }

        public String getDiscontinueReason() {
            return discontinueReason;
        }

        public void setDiscontinueReason(String discontinueReason) {
            this.discontinueReason = discontinueReason;
        }

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Integer getDobMonthNo() {
            return dobMonthNo;
        }

        public void setDobMonthNo(Integer dobMonthNo) {
            this.dobMonthNo = dobMonthNo;
        }

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public String getCourseAdmissionNo() {
            return courseAdmissionNo;
        }

        public void setCourseAdmissionNo(String courseAdmissionNo) {
            this.courseAdmissionNo = courseAdmissionNo;
        }

        public Integer getCourseInsId() {
            return courseInsId;
        }

        public void setCourseInsId(Integer courseInsId) {
            this.courseInsId = courseInsId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getDobMonth() {
            return dobMonth;
        }

        public void setDobMonth(String dobMonth) {
            this.dobMonth = dobMonth;
        }

        public String getEnquiryType() {
            return enquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            this.enquiryType = enquiryType;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            this.enquiryNo = enquiryNo;
        }

        /**
         * Returns the stored enquiryDt object untouched. The matching text in enquiryDtDisplay is
         * not refreshed when this value changes.
         */
        public Object getEnquiryDt() {
            return enquiryDt;
        }

        public void setEnquiryDt(Object enquiryDt) {
            this.enquiryDt = enquiryDt;
        }

        public String getEnquiryDtDisplay() {
            return enquiryDtDisplay;
        }

        public void setEnquiryDtDisplay(String enquiryDtDisplay) {
            this.enquiryDtDisplay = enquiryDtDisplay;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getCourseStatusDisp() {
            return courseStatusDisp;
        }

        public void setCourseStatusDisp(String courseStatusDisp) {
            this.courseStatusDisp = courseStatusDisp;
        }

        public Integer getAssessmentMark() {
            return assessmentMark;
        }

        public void setAssessmentMark(Integer assessmentMark) {
            this.assessmentMark = assessmentMark;
        }

        public String getAssessmentMarkDisp() {
            return assessmentMarkDisp;
        }

        public void setAssessmentMarkDisp(String assessmentMarkDisp) {
            this.assessmentMarkDisp = assessmentMarkDisp;
        }

        public Object getAssessmentDt() {
            return assessmentDt;
        }

        public void setAssessmentDt(Object assessmentDt) {
            this.assessmentDt = assessmentDt;
        }

        public String getAssessmentDtDisp() {
            return assessmentDtDisp;
        }

        public void setAssessmentDtDisp(String assessmentDtDisp) {
            this.assessmentDtDisp = assessmentDtDisp;
        }

        public Integer getSim1Sim4Mark() {
            return sim1Sim4Mark;
        }

        public void setSim1Sim4Mark(Integer sim1Sim4Mark) {
            this.sim1Sim4Mark = sim1Sim4Mark;
        }

        public String getSim1Sim4MarkDisp() {
            return sim1Sim4MarkDisp;
        }

        public void setSim1Sim4MarkDisp(String sim1Sim4MarkDisp) {
            this.sim1Sim4MarkDisp = sim1Sim4MarkDisp;
        }

        public String getAdmissionDtDisplay() {
            return admissionDtDisplay;
        }

        public void setAdmissionDtDisplay(String admissionDtDisplay) {
            this.admissionDtDisplay = admissionDtDisplay;
        }

        public Integer getDobDayNo() {
            return dobDayNo;
        }

        public void setDobDayNo(Integer dobDayNo) {
            this.dobDayNo = dobDayNo;
        }

        public String getStudentStd() {
            return studentStd;
        }

        public void setStudentStd(String studentStd) {
            this.studentStd = studentStd;
        }

        public String getStudentReferenceNo() {
            return studentReferenceNo;
        }

        public void setStudentReferenceNo(String studentReferenceNo) {
            this.studentReferenceNo = studentReferenceNo;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public Integer getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Integer schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getStudentDobDisplay() {
            return studentDobDisplay;
        }

        public void setStudentDobDisplay(String studentDobDisplay) {
            this.studentDobDisplay = studentDobDisplay;
        }

        /**
         * Returns studentDob as an Object. None of studentAge, dobDayNo, dobMonthNo or
         * studentDobDisplay is recalculated from it.
         */
        public Object getStudentDob() {
            return studentDob;
        }

        public void setStudentDob(Object studentDob) {
            this.studentDob = studentDob;
        }

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getStudentLandlineNo() {
            return studentLandlineNo;
        }

        public void setStudentLandlineNo(String studentLandlineNo) {
            this.studentLandlineNo = studentLandlineNo;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public String getMotherMobileNo() {
            return motherMobileNo;
        }

        public void setMotherMobileNo(String motherMobileNo) {
            this.motherMobileNo = motherMobileNo;
        }

        public String getMotherLandlineNo() {
            return motherLandlineNo;
        }

        public void setMotherLandlineNo(String motherLandlineNo) {
            this.motherLandlineNo = motherLandlineNo;
        }

        public String getMotherEmailId() {
            return motherEmailId;
        }

        public void setMotherEmailId(String motherEmailId) {
            this.motherEmailId = motherEmailId;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getFatherMobileNo() {
            return fatherMobileNo;
        }

        public void setFatherMobileNo(String fatherMobileNo) {
            this.fatherMobileNo = fatherMobileNo;
        }

        public String getFatherLandlineNo() {
            return fatherLandlineNo;
        }

        public void setFatherLandlineNo(String fatherLandlineNo) {
            this.fatherLandlineNo = fatherLandlineNo;
        }

        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public void setFatherEmailId(String fatherEmailId) {
            this.fatherEmailId = fatherEmailId;
        }

        public Integer getStudentAge() {
            return studentAge;
        }

        public void setStudentAge(Integer studentAge) {
            this.studentAge = studentAge;
        }

        public Object getParentMeetingDt() {
            return parentMeetingDt;
        }

        public void setParentMeetingDt(Object parentMeetingDt) {
            this.parentMeetingDt = parentMeetingDt;
        }

        public String getParentMeetingDtDisp() {
            return parentMeetingDtDisp;
        }

        public void setParentMeetingDtDisp(String parentMeetingDtDisp) {
            this.parentMeetingDtDisp = parentMeetingDtDisp;
        }

        public Integer getStudCourseId() {
            return studCourseId;
        }

        public void setStudCourseId(Integer studCourseId) {
            this.studCourseId = studCourseId;
        }

        public Object getAdmissionDt() {
            return admissionDt;
        }

        public void setAdmissionDt(Object admissionDt) {
            this.admissionDt = admissionDt;
        }

        /**
         * Returns the Integer balance, or null when unset. Arithmetic on it unboxes it, so a null
         * value throws NullPointerException before any sum is formed.
         */
        public Integer getBalanceAmt() {
            return balanceAmt;
        }

        public void setBalanceAmt(Integer balanceAmt) {
            this.balanceAmt = balanceAmt;
        }

        public String getSelectedStudentDisp() {
            return selectedStudentDisp;
        }

        public void setSelectedStudentDisp(String selectedStudentDisp) {
            this.selectedStudentDisp = selectedStudentDisp;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        public String getStatusDisp() {
            return statusDisp;
        }

        public void setStatusDisp(String statusDisp) {
            this.statusDisp = statusDisp;
        }

        public String getNextLevelBatchName() {
            return nextLevelBatchName;
        }

        public void setNextLevelBatchName(String nextLevelBatchName) {
            this.nextLevelBatchName = nextLevelBatchName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Integer getNextLevelBatchId() {
            return nextLevelBatchId;
        }

        public void setNextLevelBatchId(Integer nextLevelBatchId) {
            this.nextLevelBatchId = nextLevelBatchId;
        }

        /**
         * smsSend is an Integer, not a flag string like the notify fields. Callers decide what its
         * values mean, and it may be null.
         */
        public Integer getSmsSend() {
            return smsSend;
        }

        public void setSmsSend(Integer smsSend) {
            this.smsSend = smsSend;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        /**
         * nextLevelId is separate from levelId and nextLevelCourseId; setting it changes only this
         * field.
         */
        public Integer getNextLevelId() {
            return nextLevelId;
        }

        public void setNextLevelId(Integer nextLevelId) {
            this.nextLevelId = nextLevelId;
        }

        /**
         * Returns the live inner map itself, so changes made through the returned reference alter
         * this ResponseData directly.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Puts one entry into the inner map and replaces any earlier value under the same name.
         * For example, a second call with "x" keeps only the newer value. It does not affect the
         * outer model's map.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
