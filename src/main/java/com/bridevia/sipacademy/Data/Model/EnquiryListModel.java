/*
 * Holds one enquiry-list result: a success flag, a message and a list of ResponseDatum entries,
 * each pairing one CommonParam with a list of StudentEnquiryList records. Every member is a plain
 * value holder whose getters return the stored field and whose setters overwrite it without
 * checks, so nothing is derived, validated or kept in sync between fields. The one piece of logic
 * is CommonParam.getRequestBodyObject, which copies the current paging, sort and filter values
 * into a new Gson JsonObject. The three nested types are non-static inner classes, so code outside
 * the model creates them through an existing instance, as in model.new CommonParam().
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container with no behaviour of its own; all three fields start out null, so a freshly
 * constructed instance reports neither success nor failure until setSuccess is called.
 */
public class EnquiryListModel {
      /**
       * Boxed Boolean rather than boolean, so it can be null; a caller writing if
       * (model.getSuccess()) gets a NullPointerException from auto-unboxing when the value was
       * never set.
       */
      private Boolean success;
      private String message;
      /**
       * The explicit null matches the default, so callers must null-check before iterating; an
       * empty result and an unset one are different states here.
       */
      private List<ResponseDatum> responseData = null;

    /**
     * Returns the boxed value as stored, which may be null as well as true or false.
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
     * Hands back the stored list reference itself, so adding or removing entries through the
     * returned list changes this model directly.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here too; null is accepted and simply clears the field.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, so each instance carries a reference to an enclosing
     * EnquiryListModel and cannot be created without one; it groups one CommonParam with the
     * records it applies to.
     */
    public class ResponseDatum {
        /**
         * Null until setCommonParam runs; nothing here creates a default CommonParam.
         */
        private CommonParam commonParam;

        /**
         * Returns the stored list reference, or null when it was never set, since the field below
         * starts as null.
         */
        public List<StudentEnquiryList> getStudentEnquiryList() {
            return studentEnquiryList;
        }

        public void setStudentEnquiryList(List<StudentEnquiryList> studentEnquiryList) {
            this.studentEnquiryList = studentEnquiryList;
        }

        /**
         * Declared after its accessors; field order in Java has no effect on the getter and setter
         * above, which work on this field regardless of where it appears.
         */
        private List<StudentEnquiryList> studentEnquiryList = null;


        /**
         * May return null; callers that go on to call getRequestBodyObject must check first.
         */
        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

    }

    /**
     * Flat record for one enquiry row, made only of private fields and their accessors; like
     * ResponseDatum it is an inner class tied to an enclosing EnquiryListModel. Its accessors
     * appear in a different order from the fields.
     */
    public class StudentEnquiryList implements Serializable {

        /**
         * Many fields come as a raw value plus a Disp or Display partner, such as active and
         * activeDisp; the class never derives one from the other, so each must be set on its own
         * and they can disagree.
         */
        private String active;
        private String activeDisp;
        private String address1;
        private String address2;
        /**
         * Date-like values such as admissionDt are typed Object, so any value can be stored; a
         * caller must check the runtime type before casting, while the String partner
         * admissionDtDisplay is kept separately and never computed from it.
         */
        private Object admissionDt;
        private String admissionDtDisplay;
        private String admissionFlag;
        private String admissionNo;
        /**
         * Numeric ids are boxed Integers and may be null; assigning one to an int auto-unboxes and
         * throws a NullPointerException when the value is missing.
         */
        private Integer advMediaId;
        private String advMediaName;
        private String area;
        private Object assessmentDt;
        private String assessmentDtDisp;
        private Integer assessmentMark;
        private String assessmentMarkDisp;
        /**
         * Held as a whole-number Integer, so any fractional amount cannot be represented in this
         * field.
         */
        private Integer balanceAmt;
        private Integer batchCount;
        private Integer batchId;
        private String batchName;
        private Object batchStartDt;
        private Integer batchStatus;
        private String batchStatusDisp;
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
        /**
         * createdDt and updatedDt follow the same Object typing as the other date fields, while
         * createdBy and updatedBy are plain Strings with no link to them.
         */
        private Object createdDt;
        private String createdDtDisplay;
        private Object discontinueDt;
        private String discontinueReason;
        private String doNotCallFlag;
        private String doNotCallFlagDisp;
        /**
         * dobDayNo, dobMonth, dobMonthNo and studentDob are four independent fields; nothing
         * checks that, for example, a dobMonthNo of 3 matches the text in dobMonth.
         */
        private Integer dobDayNo;
        private String dobMonth;
        private Integer dobMonthNo;
        private Object enquiryDt;
        private String enquiryDtDisplay;
        private String enquiryFlag;
        private String enquiryNo;
        private String enquiryType;
        private String fatherEmailId;
        private String fatherEmailNotifyFlag;
        private String fatherEmailNotifyFlagDisp;
        private String fatherLandlineNo;
        private String fatherMobileNo;
        private String fatherMobileNotifyFlag;
        private String fatherName;
        private Integer instituteId;
        private Integer levelId;
        private String levelName;
        private Integer locId;
        private String locName;
        /**
         * Typed Object like the date fields, so whatever value is stored is returned unchanged and
         * its shape is up to the code that sets it.
         */
        private Object locationTO;
        private String monthName;
        private String motherEmailId;
        private String motherEmailNotifyFlag;
        private String motherEmailNotifyFlagDisp;
        private String motherLandlineNo;
        private String motherMobileNo;
        private String motherMobileNotifyFlag;
        private String motherName;
        private Integer nextLevelBatchId;
        private String nextLevelBatchName;
        private Integer nextLevelCourseId;
        private String nextLevelCourseName;
        private Integer nextLevelId;
        private String nextLevelName;
        private String oldBirthDaySMSFlag;
        private Object parentMeetingDt;
        private String parentMeetingDtDisp;
        private Integer programId;
        private String programName;
        private Integer referenceId;
        private String registeredLevel;
        private String remarks;
        private Integer schoolId;
        private String schoolName;
        private String selectedAdmitNextLevel;
        /**
         * Unlike the other Disp fields, this one is a Boolean while its partner
         * selectedAdmitNextLevel is a String; the two are stored and read independently.
         */
        private Boolean selectedAdmitNextLevelDisp;
        private String selectedStudentDisp;
        private Integer sim1Sim4Mark;
        private String sim1Sim4MarkDisp;
        private Integer smsSend;
        private String spouseEmailId;
        private String spouseLandlineNo;
        private String spouseMobileNo;
        private String state;
        private Integer status;
        private String statusDisp;
        private Integer studCourseId;
        private String studEmailNotifyFlag;
        private String studEmailNotifyFlagDisp;
        private String studMobileNotifyFlag;
        /**
         * Stored as given rather than computed from studentDob, so an age of 12 stays 12 until a
         * caller sets a new value.
         */
        private Integer studentAge;
        private Integer studentCourseId;
        private String studentDegree;
        private Object studentDob;
        private String studentDobDisplay;
        private String studentEmailId;
        private String studentFirstName;
        /**
         * studentFullName is not assembled from the first, middle and last name fields; updating
         * any name part leaves it unchanged.
         */
        private String studentFullName;
        private String studentGender;
        private Integer studentId;
        private String studentLandlineNo;
        private String studentLastName;
        private String studentMiddleName;
        private String studentMobileNo;
        private String studentNo;
        private String studentReferenceNo;
        private Integer studentStatus;
        private String studentStd;
        private String updatedBy;
        private Object updatedDt;
        private String zipCode;

        /**
         * Every accessor from here to the end of this class is a plain getter or setter: getters
         * return the field as stored and setters overwrite it, accepting null and doing no
         * validation.
         */
        public Integer getNextLevelCourseId() {
            return nextLevelCourseId;
        }

        public void setNextLevelCourseId(Integer nextLevelCourseId) {
            this.nextLevelCourseId = nextLevelCourseId;
        }

        public String getMotherEmailNotifyFlagDisp() {
            return motherEmailNotifyFlagDisp;
        }

        public void setMotherEmailNotifyFlagDisp(String motherEmailNotifyFlagDisp) {
            this.motherEmailNotifyFlagDisp = motherEmailNotifyFlagDisp;
        }

        public String getActiveDisp() {
            return activeDisp;
        }

        public void setActiveDisp(String activeDisp) {
            this.activeDisp = activeDisp;
        }

        public Object getAdmissionDt() {
            return admissionDt;
        }

        /**
         * Accepts any Object, so a String, a number or null all pass; consumers of getAdmissionDt
         * must handle each type that producers actually store.
         */
        public void setAdmissionDt(Object admissionDt) {
            this.admissionDt = admissionDt;
        }

        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public void setFatherEmailId(String fatherEmailId) {
            this.fatherEmailId = fatherEmailId;
        }

        /**
         * Returns the stored Object unchanged; its runtime type depends entirely on what was
         * passed to setLocationTO.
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

        public String getDoNotCallFlag() {
            return doNotCallFlag;
        }

        public void setDoNotCallFlag(String doNotCallFlag) {
            this.doNotCallFlag = doNotCallFlag;
        }

        public String getBatchStatusDisp() {
            return batchStatusDisp;
        }

        public void setBatchStatusDisp(String batchStatusDisp) {
            this.batchStatusDisp = batchStatusDisp;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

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

        public String getParentMeetingDtDisp() {
            return parentMeetingDtDisp;
        }

        public void setParentMeetingDtDisp(String parentMeetingDtDisp) {
            this.parentMeetingDtDisp = parentMeetingDtDisp;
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

        public String getEnquiryType() {
            return enquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            this.enquiryType = enquiryType;
        }

        /**
         * Setting the mark here does not update assessmentMarkDisp; callers that change one must
         * set the other themselves if both are shown.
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

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getFatherMobileNotifyFlag() {
            return fatherMobileNotifyFlag;
        }

        public void setFatherMobileNotifyFlag(String fatherMobileNotifyFlag) {
            this.fatherMobileNotifyFlag = fatherMobileNotifyFlag;
        }

        /**
         * status is an Integer and statusDisp a String; changing status does not refresh
         * statusDisp.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getSelectedAdmitNextLevel() {
            return selectedAdmitNextLevel;
        }

        public void setSelectedAdmitNextLevel(String selectedAdmitNextLevel) {
            this.selectedAdmitNextLevel = selectedAdmitNextLevel;
        }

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

        /**
         * May return null; unboxing it for month arithmetic requires a null check first.
         */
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

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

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

        public String getStudentMiddleName() {
            return studentMiddleName;
        }

        public void setStudentMiddleName(String studentMiddleName) {
            this.studentMiddleName = studentMiddleName;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getFatherLandlineNo() {
            return fatherLandlineNo;
        }

        public void setFatherLandlineNo(String fatherLandlineNo) {
            this.fatherLandlineNo = fatherLandlineNo;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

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

        public String getEnquiryFlag() {
            return enquiryFlag;
        }

        public void setEnquiryFlag(String enquiryFlag) {
            this.enquiryFlag = enquiryFlag;
        }

        public Integer getSmsSend() {
            return smsSend;
        }

        public void setSmsSend(Integer smsSend) {
            this.smsSend = smsSend;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getStudEmailNotifyFlag() {
            return studEmailNotifyFlag;
        }

        public void setStudEmailNotifyFlag(String studEmailNotifyFlag) {
            this.studEmailNotifyFlag = studEmailNotifyFlag;
        }

        /**
         * Paired with sim1Sim4MarkDisp, which is a separate String field; this setter leaves that
         * partner untouched.
         */
        public Integer getSim1Sim4Mark() {
            return sim1Sim4Mark;
        }

        public void setSim1Sim4Mark(Integer sim1Sim4Mark) {
            this.sim1Sim4Mark = sim1Sim4Mark;
        }

        public String getStatusDisp() {
            return statusDisp;
        }

        public void setStatusDisp(String statusDisp) {
            this.statusDisp = statusDisp;
        }

        public Integer getDobDayNo() {
            return dobDayNo;
        }

        public void setDobDayNo(Integer dobDayNo) {
            this.dobDayNo = dobDayNo;
        }

        public String getStudMobileNotifyFlag() {
            return studMobileNotifyFlag;
        }

        public void setStudMobileNotifyFlag(String studMobileNotifyFlag) {
            this.studMobileNotifyFlag = studMobileNotifyFlag;
        }

        /**
         * Returns whatever Object was stored, possibly null, with no conversion to a date type.
         */
        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getFatherEmailNotifyFlagDisp() {
            return fatherEmailNotifyFlagDisp;
        }

        public void setFatherEmailNotifyFlagDisp(String fatherEmailNotifyFlagDisp) {
            this.fatherEmailNotifyFlagDisp = fatherEmailNotifyFlagDisp;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getStudentDegree() {
            return studentDegree;
        }

        public void setStudentDegree(String studentDegree) {
            this.studentDegree = studentDegree;
        }

        public Object getStudentDob() {
            return studentDob;
        }

        public void setStudentDob(Object studentDob) {
            this.studentDob = studentDob;
        }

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

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public String getSelectedStudentDisp() {
            return selectedStudentDisp;
        }

        public void setSelectedStudentDisp(String selectedStudentDisp) {
            this.selectedStudentDisp = selectedStudentDisp;
        }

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

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public String getNextLevelBatchName() {
            return nextLevelBatchName;
        }

        public void setNextLevelBatchName(String nextLevelBatchName) {
            this.nextLevelBatchName = nextLevelBatchName;
        }

        public String getStudentReferenceNo() {
            return studentReferenceNo;
        }

        public void setStudentReferenceNo(String studentReferenceNo) {
            this.studentReferenceNo = studentReferenceNo;
        }

        public String getStudentLandlineNo() {
            return studentLandlineNo;
        }

        public void setStudentLandlineNo(String studentLandlineNo) {
            this.studentLandlineNo = studentLandlineNo;
        }

        public Integer getNextLevelBatchId() {
            return nextLevelBatchId;
        }

        public void setNextLevelBatchId(Integer nextLevelBatchId) {
            this.nextLevelBatchId = nextLevelBatchId;
        }

        /**
         * Returns the stored age as is; it is not recalculated from studentDob, so the two can
         * drift apart.
         */
        public Integer getStudentAge() {
            return studentAge;
        }

        public void setStudentAge(Integer studentAge) {
            this.studentAge = studentAge;
        }

        public String getFatherEmailNotifyFlag() {
            return fatherEmailNotifyFlag;
        }

        public void setFatherEmailNotifyFlag(String fatherEmailNotifyFlag) {
            this.fatherEmailNotifyFlag = fatherEmailNotifyFlag;
        }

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

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        /**
         * A Boolean that may be null, so if (row.getSelectedAdmitNextLevelDisp()) throws a
         * NullPointerException when unset.
         */
        public Boolean getSelectedAdmitNextLevelDisp() {
            return selectedAdmitNextLevelDisp;
        }

        public void setSelectedAdmitNextLevelDisp(Boolean selectedAdmitNextLevelDisp) {
            this.selectedAdmitNextLevelDisp = selectedAdmitNextLevelDisp;
        }

        public String getSpouseLandlineNo() {
            return spouseLandlineNo;
        }

        public void setSpouseLandlineNo(String spouseLandlineNo) {
            this.spouseLandlineNo = spouseLandlineNo;
        }

        public Object getDiscontinueDt() {
            return discontinueDt;
        }

        public void setDiscontinueDt(Object discontinueDt) {
            this.discontinueDt = discontinueDt;
        }

        public Integer getStudCourseId() {
            return studCourseId;
        }

        public void setStudCourseId(Integer studCourseId) {
            this.studCourseId = studCourseId;
        }

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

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

        public String getRegisteredLevel() {
            return registeredLevel;
        }

        public void setRegisteredLevel(String registeredLevel) {
            this.registeredLevel = registeredLevel;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        /**
         * Returns a boxed whole number, or null when no amount was set.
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

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getSim1Sim4MarkDisp() {
            return sim1Sim4MarkDisp;
        }

        public void setSim1Sim4MarkDisp(String sim1Sim4MarkDisp) {
            this.sim1Sim4MarkDisp = sim1Sim4MarkDisp;
        }

        public String getFatherMobileNo() {
            return fatherMobileNo;
        }

        public void setFatherMobileNo(String fatherMobileNo) {
            this.fatherMobileNo = fatherMobileNo;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            this.enquiryNo = enquiryNo;
        }

        public String getDiscontinueReason() {
            return discontinueReason;
        }

        public void setDiscontinueReason(String discontinueReason) {
            this.discontinueReason = discontinueReason;
        }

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

        public String getAdmissionDtDisplay() {
            return admissionDtDisplay;
        }

        public void setAdmissionDtDisplay(String admissionDtDisplay) {
            this.admissionDtDisplay = admissionDtDisplay;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        /**
         * oldBirthDaySMSFlag sits beside birthDaySMSFlag; neither setter touches the other field.
         */
        public String getOldBirthDaySMSFlag() {
            return oldBirthDaySMSFlag;
        }

        public void setOldBirthDaySMSFlag(String oldBirthDaySMSFlag) {
            this.oldBirthDaySMSFlag = oldBirthDaySMSFlag;
        }

        public String getAssessmentMarkDisp() {
            return assessmentMarkDisp;
        }

        public void setAssessmentMarkDisp(String assessmentMarkDisp) {
            this.assessmentMarkDisp = assessmentMarkDisp;
        }

        public Integer getNextLevelId() {
            return nextLevelId;
        }

        public void setNextLevelId(Integer nextLevelId) {
            this.nextLevelId = nextLevelId;
        }

        public String getCourseStatusDisp() {
            return courseStatusDisp;
        }

        public void setCourseStatusDisp(String courseStatusDisp) {
            this.courseStatusDisp = courseStatusDisp;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * studentCourseId and studCourseId are two distinct fields; setting one leaves the other
         * as it was.
         */
        public Integer getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(Integer studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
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

        public String getDobMonth() {
            return dobMonth;
        }

        public void setDobMonth(String dobMonth) {
            this.dobMonth = dobMonth;
        }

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

        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

    }

    /**
     * Paging, sort and filter settings plus the logic that turns them into a JSON request body;
     * every field has a non-null default, "" for Strings and 0 for Integers, so a new instance
     * produces a body with empty strings and zeros rather than nulls.
     */
    public class CommonParam {
         /**
          * Empty by default, so an unset sort column is sent as an empty string rather than being
          * left out of the body.
          */
         private String strSort = "";
         /**
          * startRow and maxResults are copied unchanged into the body; for example startRow 20
          * with maxResults 10 go out as the numbers 20 and 10, with no clamping of negative or
          * oversized values.
          */
         private Integer startRow = 0;
         private Integer usrId = 0;
         /**
          * Date bounds are kept as already formatted Strings; nothing here parses them or checks
          * that fromDateDisp comes before toDateDisp.
          */
         private String toDateDisp = "";
         private String courseName = "";
         private String fromDateDisp = "";
         private String parentCourseCode = "";
         private Integer maxResults = 0;
         /**
          * Sent under the key studentFirstName rather than studentName, so the JSON key differs
          * from this field's name.
          */
         private String studentName = "";
         private String searchFields = "";
         private String strDirection = "";
         private String schoolName = "";
         private String searchValue = "";



        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }
        /**
         * Returns the boxed paging offset, which is 0 unless a setter changed it.
         */
        public Integer getStartRow() {
            return startRow;
        }

        /**
         * Accepts null as well as numbers; Gson's addProperty writes a JSON null for a null
         * Number, so a null here appears as null in the built body instead of 0.
         */
        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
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

        public Integer getMaxResults() {
            return maxResults;
        }

        /**
         * No upper or lower bound is enforced; the value passes straight through to the maxResults
         * key of the body.
         */
        public void setMaxResults(Integer maxResults) {
            this.maxResults = maxResults;
        }

        public String getStudentName() {
            return studentName;
        }

        /**
         * Whatever is set here goes into the body under studentFirstName the next time
         * getRequestBodyObject runs.
         */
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


        /**
         * Builds the request body from the field values at the moment of the call, so every setter
         * must run first; startRow, maxResults, strSort, strDirection, parentCourseCode,
         * schoolName, courseName, fromDateDisp and toDateDisp go out under their own names and
         * studentName as studentFirstName.
         */
        public JsonObject getRequestBodyObject() {
            // A new JsonObject is made on every call, so bodies returned earlier keep their old
            // values after later setter calls and callers can change a returned body without
            // affecting this instance.
            JsonObject requestBody = new JsonObject();

            // Integer fields become JSON numbers; with the defaults, startRow and maxResults are
            // both sent as 0.
            requestBody.addProperty("startRow", startRow);
            requestBody.addProperty("maxResults", maxResults);
            requestBody.addProperty("searchFields", usrId);
            requestBody.addProperty("searchValue", searchFields);
            // Sort column and direction are passed through as raw strings with no check on their
            // values; the default empty strings are sent as "".
            requestBody.addProperty("strSort", strSort);
            requestBody.addProperty("strDirection", strDirection);
            // Course and school filters are copied verbatim, so an empty string is sent when no
            // filter was set.
            requestBody.addProperty("parentCourseCode", parentCourseCode);
            requestBody.addProperty("schoolName", schoolName);
            requestBody.addProperty("courseName", courseName);
            // Renames the field in the outgoing JSON: a studentName of "Asha" is sent as
            // studentFirstName "Asha".
            requestBody.addProperty("studentFirstName", studentName);
            // Date strings are copied exactly as stored, in whatever format the caller gave to the
            // setters.
            requestBody.addProperty("fromDateDisp", fromDateDisp);
            requestBody.addProperty("toDateDisp", toDateDisp);

            // The caller receives sole use of this object; nothing else in the class keeps a
            // reference to it.
            return requestBody;
        }
    }

}
