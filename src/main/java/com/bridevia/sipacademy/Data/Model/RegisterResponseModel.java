/*
 * Models the reply to a registration request as a plain mutable bean: a top-level success flag and
 * message, plus a ResponseData record carrying one student's identifiers, contact details, family
 * and sibling details, notification flags, batch and payment data. Date of birth is held twice,
 * once as a StudentDob object of separate integer parts and once as the studentDobDisplay string,
 * and nothing keeps the two in step. Every accessor reads or writes its field directly, except
 * getStudentBalAmt, which rescales the stored amount to two decimal places. All three classes
 * implement Serializable. Both nested classes are inner classes, so each of their instances is
 * tied to an enclosing RegisterResponseModel.
 */
package com.bridevia.sipacademy.Data.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Top-level envelope for the reply. Its fields are boxed objects, so each starts as null until a
 * setter or some other code assigns it, rather than defaulting to false or an empty string.
 */
public class RegisterResponseModel implements Serializable {

    /**
     * Can hold three states: TRUE, FALSE, or null when never set. Code such as if (getSuccess())
     * unboxes the value and throws NullPointerException on null, so
     * Boolean.TRUE.equals(getSuccess()) is the form that tolerates the unset case.
     */
    private Boolean success;
    /**
     * Free text with no format enforced here. It is stored independently of success, so a caller
     * cannot infer one from the other, and either may be null while the other is set.
     */
    private String message;
    /**
     * As an inner class, ResponseData can only be constructed through an instance of this outer
     * class, for example model.new ResponseData(). The field stays null when no record was
     * attached.
     */
    private ResponseData responseData;

    /**
     * Returns the stored reference unchanged, so a null flag reaches the caller as null and the
     * unboxing rule on the field applies.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Accepts null, which puts the flag back into the unset state the field starts in.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the message as stored; no default text is substituted when it is null or empty.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same object that was set, not a copy, so changes made through it are seen by
     * every holder of this model.
     */
    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Stores the reference directly. A ResponseData built from a different outer instance can be
     * stored here too, but it keeps its own hidden link to the outer object it was created from.
     */
    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }


    /**
     * Flat record of a single student with well over a hundred independent fields. No field is
     * derived from another inside this class: studentFullName, studentAge and the various Disp
     * strings must be set explicitly and do not change when the fields they sit beside change. As
     * a non-static inner class, each instance holds a reference to the RegisterResponseModel it
     * was created from, and Java serialization writes that enclosing object along with it.
     */
    public class ResponseData implements Serializable {

        /**
         * Integer code with no meaning defined here. It is separate from studentStatus and
         * statusDisp, and setting any one of the three never changes the others.
         */
        private Integer status;
        /**
         * instituteId, orgId and locationId are nullable Integer identifiers. Null means unset,
         * and unboxing one to int without a check throws NullPointerException.
         */
        private Integer instituteId;
        private Integer orgId;
        private Integer locationId;
        /**
         * Stored as given. It is not computed from studentDob, so the two can disagree if only one
         * of them is updated.
         */
        private Integer studentAge;
        /**
         * The reference, student, admission and enquiry numbers are Strings, so leading zeros,
         * letters and separators are kept exactly as received.
         */
        private String studentReferenceNo;
        private String studentNo;
        private String admissionNo;
        private String enquiryNo;
        /**
         * The first, middle and last names are stored separately from studentFullName. No setter
         * joins them, so changing one part leaves studentFullName as it was.
         */
        private String studentFirstName;
        private String studentMiddleName;
        private String studentLastName;
        private String studentFullName;
        private String studentGender;
        /**
         * Structured birth date. It and studentDobDisplay are filled independently, so either can
         * be null while the other is set.
         */
        private StudentDob studentDob;
        private String studentDobDisplay;
        /**
         * No format check is done on this or any other email field; any string, including an empty
         * one, is stored.
         */
        private String studentEmailId;
        /**
         * Distinct from currentLevelId further down; the two can hold different values at the same
         * time.
         */
        private Integer levelId;
        private String studentStd;
        private String studentDegree;
        private String section;
        /**
         * The school id and schoolName are stored side by side with no lookup between them, so
         * updating schoolId does not refresh schoolName.
         */
        private Integer schoolId;
        private String schoolName;
        private String remarks;
        private String bloodGroup;
        /**
         * Held as plain text with no length or format check in this class.
         */
        private String parentGSTNO;

        /**
         * Phone numbers are Strings rather than numbers, which keeps a leading 0 or + sign. A
         * ten-digit value such as 9876543210 would also overflow an Integer, whose maximum is
         * 2147483647.
         */
        private String studentMobileNo;
        private String studentLandlineNo;
        /**
         * The two address lines are independent; address2 may be set while address1 is null.
         */
        private String address1;
        private String address2;
        /**
         * The area id and the two area texts, studSchoolArea and area, are independent. One may be
         * filled while the others stay null.
         */
        private Integer studSchoolAreaId;
        private String studSchoolArea;
        private String area;
        private String city;
        private String country;
        private String state;
        /**
         * Kept as a String, so codes with letters, spaces or leading zeros survive unchanged.
         */
        private String zipCode;
        /**
         * The enquiry and admission dates exist only as display strings and are never parsed here.
         * Comparing or sorting them requires the caller to parse them first.
         */
        private String enquiryDtDisplay;
        private String admissionDtDisplay;
        /**
         * Father, mother and spouse each get a matching set of name, phone, occupation,
         * organisation and email fields. The sets are independent of one another, and none is
         * required by this class.
         */
        private String fatherName;
        private String motherName;
        private String spouseName;
        private String fatherMobileNo;
        private String motherMobileNo;
        private String fatherLandlineNo;
        private String motherLandlineNo;
        private String spouseMobileNo;
        private String spouseLandlineNo;
        private String fatherOccupation;
        private String motherOccupation;
        private String spouseOccupation;
        private String fatherOrganisation;
        private String motherOrganisation;
        private String spouseOrganisation;
        private String fatherEmailId;
        private String motherEmailId;
        private String spouseEmailId;
        /**
         * Sibling data is spread over fields numbered 1 to 3 per attribute: age, name, school,
         * standard, and the school ids further down. The class can therefore hold at most three
         * siblings, and nothing ties fields with the same number together.
         */
        private Integer siblingAge1;
        private Integer siblingAge2;
        private Integer siblingAge3;
        private String siblingName1;
        private String siblingName2;
        private String siblingName3;
        private String siblingSchool1;
        private String siblingSchool2;
        private String siblingSchool3;
        private String siblingStd1;
        private String siblingStd2;
        private String siblingStd3;
        /**
         * Each notification setting comes as a pair of a raw flag and a Disp string. Both are
         * plain Strings with no link between them, so setting studEmailNotifyFlag leaves
         * studEmailNotifyFlagDisp unchanged, and both must be set to keep them consistent.
         */
        private String studEmailNotifyFlagDisp;
        private String studEmailNotifyFlag;

        /**
         * The same flag and Disp pairing repeats for father, mother and spouse mobile and email,
         * student mobile, and the school flag. No fixed set of values is enforced, so any string
         * is accepted.
         */
        private String fatherMobileNotifyFlagDisp;
        private String fatherMobileNotifyFlag;
        private String motherMobileNotifyFlagDisp;
        private String motherMobileNotifyFlag;
        private String spouseMobileNotifyFlagDisp;
        private String spouseMobileNotifyFlag;
        private String fatherEmailNotifyFlagDisp;
        private String fatherEmailNotifyFlag;
        private String motherEmailNotifyFlagDisp;
        private String motherEmailNotifyFlag;
        private String spouseEmailNotifyFlagDisp;
        private String spouseEmailNotifyFlag;
        private String studMobileNotifyFlagDisp;
        private String studMobileNotifyFlag;
        private String schoolStudNotifyFlagDisp;
        private String schoolStudNotifyFlag;
        /**
         * Unlike the notification flags above, these three SMS and admission fields have no Disp
         * counterpart.
         */
        private String studentAdmissionSMSNotify;
        private String studentEnquirySMSNotify;
        private String studentNewAdmission;
        /**
         * Stored as text without validation; it is neither fetched nor parsed in this class.
         */
        private String imageUrl;
        /**
         * Pairs with activeDisp in the same way as the notification flags; the two strings are set
         * separately.
         */
        private String active;
        private String createdDtDisplay;
        private Integer siblingSchoolId1;
        private Integer siblingSchoolId2;
        private Integer siblingSchoolId3;
        /**
         * BigDecimal keeps the exact decimal value as set. The getter rounds a new object to two
         * places and leaves this field untouched, so the stored scale can differ from what callers
         * see.
         */
        private BigDecimal studentBalAmt;
        private Integer usrId;
        private String enquiryType;
        private String enrollingReason;
        /**
         * A numeric id kept apart from the text numbers near the top; both kinds can be present,
         * and they are not cross-checked.
         */
        private Integer studentId;
        private Integer studentStatus;
        private Integer referenceId;
        /**
         * advMediaId here and advertisementMediaId at the end of the list are two separate fields.
         * A value set in one does not appear in the other, and advMediaName is likewise not looked
         * up from either.
         */
        private Integer advMediaId;
        private String advMediaName;
        /**
         * Paired with doNotCallFlagDisp; the raw flag and its display text are stored
         * independently.
         */
        private String doNotCallFlag;
        private String otherReference;
        /**
         * The current batch id, the batch name and studentBatchCd are three unlinked fields, so
         * renaming or renumbering a batch means setting each one.
         */
        private Integer currentBatchId;
        private String currentBatchName;
        private Integer currentLevelId;
        private String currentLevelName;
        /**
         * createdBy and updatedBy are free text; nothing here fills them automatically when a
         * setter runs.
         */
        private String createdBy;
        private String updatedBy;
        /**
         * Paired with birthDaySMSFlagDisp near the end of the list, following the same flag and
         * Disp convention.
         */
        private String birthDaySMSFlag;
        /**
         * The email and SMS footers are stored verbatim, with no length limit applied in this
         * class.
         */
        private String emailFooter;
        private String smsFooter;
        private String otherPhoneNo;
        private Integer courseId;
        private String activeDisp;
        private String statusDisp;
        /**
         * Kept apart from referenceId and otherReference; none of the three is derived from the
         * others.
         */
        private String referrefBy;
        /**
         * paymentMode and paymentModeId are independent, so setting the id does not fill in the
         * mode text.
         */
        private String paymentMode;
        private Integer paymentModeId;
        private String studentBatchCd;
        private String doNotCallFlagDisp;
        private String selectedStudentDisp;
        private String admissionEmail;
        private String admissionEmailFlagDisp;
        /**
         * A region string separate from state and country; nothing checks that they agree.
         */
        private String region;
        private String birthDaySMSFlagDisp;
        private Integer advertisementMediaId;


        /**
         * The accessors below follow no particular order relative to the fields. Each reads or
         * writes exactly one field, so reordering them changes nothing.
         */
        public Integer getPaymentModeId() {
            return paymentModeId;
        }

        /**
         * Like every setter in ResponseData, it stores the argument without checks, and passing
         * null clears the field back to its initial state.
         */
        public void setPaymentModeId(Integer paymentModeId) {
            this.paymentModeId = paymentModeId;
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

        public String getFatherEmailId() {
            return fatherEmailId;
        }

        public void setFatherEmailId(String fatherEmailId) {
            this.fatherEmailId = fatherEmailId;
        }

        public Integer getSiblingAge3() {
            return siblingAge3;
        }

        public void setSiblingAge3(Integer siblingAge3) {
            this.siblingAge3 = siblingAge3;
        }

        public String getSpouseMobileNotifyFlagDisp() {
            return spouseMobileNotifyFlagDisp;
        }

        public void setSpouseMobileNotifyFlagDisp(String spouseMobileNotifyFlagDisp) {
            this.spouseMobileNotifyFlagDisp = spouseMobileNotifyFlagDisp;
        }

        public Integer getSiblingAge2() {
            return siblingAge2;
        }

        public void setSiblingAge2(Integer siblingAge2) {
            this.siblingAge2 = siblingAge2;
        }

        public Integer getSiblingAge1() {
            return siblingAge1;
        }

        public void setSiblingAge1(Integer siblingAge1) {
            this.siblingAge1 = siblingAge1;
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

        public String getParentGSTNO() {
            return parentGSTNO;
        }

        public void setParentGSTNO(String parentGSTNO) {
            this.parentGSTNO = parentGSTNO;
        }

        /**
         * Returns only the display string; it is not produced from studentDob when null.
         */
        public String getStudentDobDisplay() {
            return studentDobDisplay;
        }

        public void setStudentDobDisplay(String studentDobDisplay) {
            this.studentDobDisplay = studentDobDisplay;
        }

        public String getStudMobileNotifyFlagDisp() {
            return studMobileNotifyFlagDisp;
        }

        public void setStudMobileNotifyFlagDisp(String studMobileNotifyFlagDisp) {
            this.studMobileNotifyFlagDisp = studMobileNotifyFlagDisp;
        }

        public Integer getSiblingSchoolId3() {
            return siblingSchoolId3;
        }

        public void setSiblingSchoolId3(Integer siblingSchoolId3) {
            this.siblingSchoolId3 = siblingSchoolId3;
        }

        public Integer getSiblingSchoolId1() {
            return siblingSchoolId1;
        }

        public void setSiblingSchoolId1(Integer siblingSchoolId1) {
            this.siblingSchoolId1 = siblingSchoolId1;
        }

        public Integer getSiblingSchoolId2() {
            return siblingSchoolId2;
        }

        public void setSiblingSchoolId2(Integer siblingSchoolId2) {
            this.siblingSchoolId2 = siblingSchoolId2;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getEnquiryType() {
            return enquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            this.enquiryType = enquiryType;
        }

        public String getEnrollingReason() {
            return enrollingReason;
        }

        public void setEnrollingReason(String enrollingReason) {
            this.enrollingReason = enrollingReason;
        }

        public String getStudentNewAdmission() {
            return studentNewAdmission;
        }

        public void setStudentNewAdmission(String studentNewAdmission) {
            this.studentNewAdmission = studentNewAdmission;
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

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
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

        public String getFatherMobileNotifyFlagDisp() {
            return fatherMobileNotifyFlagDisp;
        }

        public void setFatherMobileNotifyFlagDisp(String fatherMobileNotifyFlagDisp) {
            this.fatherMobileNotifyFlagDisp = fatherMobileNotifyFlagDisp;
        }

        public Integer getCurrentBatchId() {
            return currentBatchId;
        }

        public void setCurrentBatchId(Integer currentBatchId) {
            this.currentBatchId = currentBatchId;
        }

        public Integer getOrgId() {
            return orgId;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public String getSiblingStd3() {
            return siblingStd3;
        }

        public void setSiblingStd3(String siblingStd3) {
            this.siblingStd3 = siblingStd3;
        }

        public String getSiblingStd2() {
            return siblingStd2;
        }

        public void setSiblingStd2(String siblingStd2) {
            this.siblingStd2 = siblingStd2;
        }

        public String getSiblingStd1() {
            return siblingStd1;
        }

        public void setSiblingStd1(String siblingStd1) {
            this.siblingStd1 = siblingStd1;
        }

        public String getStudentGender() {
            return studentGender;
        }

        public void setStudentGender(String studentGender) {
            this.studentGender = studentGender;
        }

        public String getAdmissionEmail() {
            return admissionEmail;
        }

        public void setAdmissionEmail(String admissionEmail) {
            this.admissionEmail = admissionEmail;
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

        /**
         * Returns only the stored full name. It does not fall back to joining the first, middle
         * and last names when null.
         */
        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        /**
         * Rounds to two decimal places with half-even rounding. For values built from decimal
         * strings, 12.345 becomes 12.34 because the kept digit 4 is even, 12.355 becomes 12.36,
         * -2.675 becomes -2.68, and 3.14159 becomes 3.14.
         */
        public BigDecimal getStudentBalAmt() {
            // Returns null when studentBalAmt was never set, like the other getters.
            if (studentBalAmt == null) {
                return null;
            }
            // Scale 2 pads as well as rounds, so a stored 1.5 comes back as 1.50. equals against
            // new BigDecimal("1.5") is then false, while compareTo returns 0. setScale returns a
            // new object, so every call starts from the unrounded stored value.
            return studentBalAmt.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }

        /**
         * Stores the value at whatever scale it arrives with; rounding happens only on read.
         * Setting 10.005 and then reading yields 10.00, because the kept digit 0 is even.
         */
        public void setStudentBalAmt(BigDecimal studentBalAmt) {
            this.studentBalAmt = studentBalAmt;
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

        public String getFatherLandlineNo() {
            return fatherLandlineNo;
        }

        public void setFatherLandlineNo(String fatherLandlineNo) {
            this.fatherLandlineNo = fatherLandlineNo;
        }

        public String getStudentAdmissionSMSNotify() {
            return studentAdmissionSMSNotify;
        }

        public void setStudentAdmissionSMSNotify(String studentAdmissionSMSNotify) {
            this.studentAdmissionSMSNotify = studentAdmissionSMSNotify;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

        public String getSiblingSchool2() {
            return siblingSchool2;
        }

        public void setSiblingSchool2(String siblingSchool2) {
            this.siblingSchool2 = siblingSchool2;
        }

        public Integer getCurrentLevelId() {
            return currentLevelId;
        }

        public void setCurrentLevelId(Integer currentLevelId) {
            this.currentLevelId = currentLevelId;
        }

        public String getSiblingSchool3() {
            return siblingSchool3;
        }

        public void setSiblingSchool3(String siblingSchool3) {
            this.siblingSchool3 = siblingSchool3;
        }

        public String getMotherEmailNotifyFlag() {
            return motherEmailNotifyFlag;
        }

        public void setMotherEmailNotifyFlag(String motherEmailNotifyFlag) {
            this.motherEmailNotifyFlag = motherEmailNotifyFlag;
        }

        public String getSpouseEmailNotifyFlag() {
            return spouseEmailNotifyFlag;
        }

        public void setSpouseEmailNotifyFlag(String spouseEmailNotifyFlag) {
            this.spouseEmailNotifyFlag = spouseEmailNotifyFlag;
        }

        public String getSiblingSchool1() {
            return siblingSchool1;
        }

        public void setSiblingSchool1(String siblingSchool1) {
            this.siblingSchool1 = siblingSchool1;
        }

        public String getStudSchoolArea() {
            return studSchoolArea;
        }

        public void setStudSchoolArea(String studSchoolArea) {
            this.studSchoolArea = studSchoolArea;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }

        public String getStudEmailNotifyFlag() {
            return studEmailNotifyFlag;
        }

        public void setStudEmailNotifyFlag(String studEmailNotifyFlag) {
            this.studEmailNotifyFlag = studEmailNotifyFlag;
        }

        public String getMotherOccupation() {
            return motherOccupation;
        }

        public void setMotherOccupation(String motherOccupation) {
            this.motherOccupation = motherOccupation;
        }

        public String getSchoolStudNotifyFlagDisp() {
            return schoolStudNotifyFlagDisp;
        }

        public void setSchoolStudNotifyFlagDisp(String schoolStudNotifyFlagDisp) {
            this.schoolStudNotifyFlagDisp = schoolStudNotifyFlagDisp;
        }

        public String getStudentEnquirySMSNotify() {
            return studentEnquirySMSNotify;
        }

        public void setStudentEnquirySMSNotify(String studentEnquirySMSNotify) {
            this.studentEnquirySMSNotify = studentEnquirySMSNotify;
        }

        public String getSpouseOccupation() {
            return spouseOccupation;
        }

        public void setSpouseOccupation(String spouseOccupation) {
            this.spouseOccupation = spouseOccupation;
        }

        public String getStatusDisp() {
            return statusDisp;
        }

        public void setStatusDisp(String statusDisp) {
            this.statusDisp = statusDisp;
        }

        public String getStudMobileNotifyFlag() {
            return studMobileNotifyFlag;
        }

        public void setStudMobileNotifyFlag(String studMobileNotifyFlag) {
            this.studMobileNotifyFlag = studMobileNotifyFlag;
        }

        public String getSpouseName() {
            return spouseName;
        }

        public void setSpouseName(String spouseName) {
            this.spouseName = spouseName;
        }

        public String getSiblingName3() {
            return siblingName3;
        }

        public void setSiblingName3(String siblingName3) {
            this.siblingName3 = siblingName3;
        }

        public String getFatherEmailNotifyFlagDisp() {
            return fatherEmailNotifyFlagDisp;
        }

        public void setFatherEmailNotifyFlagDisp(String fatherEmailNotifyFlagDisp) {
            this.fatherEmailNotifyFlagDisp = fatherEmailNotifyFlagDisp;
        }

        public String getSiblingName2() {
            return siblingName2;
        }

        public void setSiblingName2(String siblingName2) {
            this.siblingName2 = siblingName2;
        }

        public String getSiblingName1() {
            return siblingName1;
        }

        public void setSiblingName1(String siblingName1) {
            this.siblingName1 = siblingName1;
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

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSpouseMobileNotifyFlag() {
            return spouseMobileNotifyFlag;
        }

        public void setSpouseMobileNotifyFlag(String spouseMobileNotifyFlag) {
            this.spouseMobileNotifyFlag = spouseMobileNotifyFlag;
        }

        /**
         * Returns the same StudentDob object that was set, so changing its parts through the
         * returned reference changes this record too.
         */
        public StudentDob getStudentDob() {
            return studentDob;
        }

        /**
         * The StudentDob passed in keeps its link to the RegisterResponseModel it was created
         * from, which need not be the one that holds this ResponseData.
         */
        public void setStudentDob(StudentDob studentDob) {
            this.studentDob = studentDob;
        }

        public String getMotherMobileNotifyFlagDisp() {
            return motherMobileNotifyFlagDisp;
        }

        public void setMotherMobileNotifyFlagDisp(String motherMobileNotifyFlagDisp) {
            this.motherMobileNotifyFlagDisp = motherMobileNotifyFlagDisp;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public void setCurrentLevelName(String currentLevelName) {
            this.currentLevelName = currentLevelName;
        }

        public String getAdmissionEmailFlagDisp() {
            return admissionEmailFlagDisp;
        }

        public void setAdmissionEmailFlagDisp(String admissionEmailFlagDisp) {
            this.admissionEmailFlagDisp = admissionEmailFlagDisp;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public void setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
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

        public String getSmsFooter() {
            return smsFooter;
        }

        public void setSmsFooter(String smsFooter) {
            this.smsFooter = smsFooter;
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

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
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

        /**
         * Returns the stored age only; nothing here derives it from the birth date parts.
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

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSpouseLandlineNo() {
            return spouseLandlineNo;
        }

        public void setSpouseLandlineNo(String spouseLandlineNo) {
            this.spouseLandlineNo = spouseLandlineNo;
        }

        public Integer getStudSchoolAreaId() {
            return studSchoolAreaId;
        }

        public void setStudSchoolAreaId(Integer studSchoolAreaId) {
            this.studSchoolAreaId = studSchoolAreaId;
        }

        public String getFatherOccupation() {
            return fatherOccupation;
        }

        public void setFatherOccupation(String fatherOccupation) {
            this.fatherOccupation = fatherOccupation;
        }

        public String getMotherOrganisation() {
            return motherOrganisation;
        }

        public void setMotherOrganisation(String motherOrganisation) {
            this.motherOrganisation = motherOrganisation;
        }

        public String getSchoolStudNotifyFlag() {
            return schoolStudNotifyFlag;
        }

        public void setSchoolStudNotifyFlag(String schoolStudNotifyFlag) {
            this.schoolStudNotifyFlag = schoolStudNotifyFlag;
        }

        /**
         * Like the other date display strings, this comes back exactly as set, with no parsing or
         * reformatting.
         */
        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public Integer getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(Integer referenceId) {
            this.referenceId = referenceId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getSpouseEmailNotifyFlagDisp() {
            return spouseEmailNotifyFlagDisp;
        }

        public void setSpouseEmailNotifyFlagDisp(String spouseEmailNotifyFlagDisp) {
            this.spouseEmailNotifyFlagDisp = spouseEmailNotifyFlagDisp;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        /**
         * Returns the text as stored; no scheme or host is added to it.
         */
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Integer getAdvertisementMediaId() {
            return advertisementMediaId;
        }

        public void setAdvertisementMediaId(Integer advertisementMediaId) {
            this.advertisementMediaId = advertisementMediaId;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getFatherMobileNo() {
            return fatherMobileNo;
        }

        public void setFatherMobileNo(String fatherMobileNo) {
            this.fatherMobileNo = fatherMobileNo;
        }

        public String getSpouseOrganisation() {
            return spouseOrganisation;
        }

        public void setSpouseOrganisation(String spouseOrganisation) {
            this.spouseOrganisation = spouseOrganisation;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            this.enquiryNo = enquiryNo;
        }

        public String getBirthDaySMSFlagDisp() {
            return birthDaySMSFlagDisp;
        }

        public void setBirthDaySMSFlagDisp(String birthDaySMSFlagDisp) {
            this.birthDaySMSFlagDisp = birthDaySMSFlagDisp;
        }

        public String getOtherPhoneNo() {
            return otherPhoneNo;
        }

        public void setOtherPhoneNo(String otherPhoneNo) {
            this.otherPhoneNo = otherPhoneNo;
        }

        /**
         * Independent of currentBatchId and currentBatchName; changing either of those does not
         * update this code.
         */
        public String getStudentBatchCd() {
            return studentBatchCd;
        }

        public void setStudentBatchCd(String studentBatchCd) {
            this.studentBatchCd = studentBatchCd;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        /**
         * Returns the mode text only. The matching id comes from getPaymentModeId and may be set
         * while this is null.
         */
        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getFatherOrganisation() {
            return fatherOrganisation;
        }

        public void setFatherOrganisation(String fatherOrganisation) {
            this.fatherOrganisation = fatherOrganisation;
        }

        public String getAdmissionDtDisplay() {
            return admissionDtDisplay;
        }

        public void setAdmissionDtDisplay(String admissionDtDisplay) {
            this.admissionDtDisplay = admissionDtDisplay;
        }

        public String getCurrentBatchName() {
            return currentBatchName;
        }

        public void setCurrentBatchName(String currentBatchName) {
            this.currentBatchName = currentBatchName;
        }

        public String getOtherReference() {
            return otherReference;
        }

        public void setOtherReference(String otherReference) {
            this.otherReference = otherReference;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getReferrefBy() {
            return referrefBy;
        }

        public void setReferrefBy(String referrefBy) {
            this.referrefBy = referrefBy;
        }

        public String getSpouseMobileNo() {
            return spouseMobileNo;
        }

        public void setSpouseMobileNo(String spouseMobileNo) {
            this.spouseMobileNo = spouseMobileNo;
        }

        /**
         * Returned verbatim, including any line breaks it was stored with.
         */
        public String getEmailFooter() {
            return emailFooter;
        }

        public void setEmailFooter(String emailFooter) {
            this.emailFooter = emailFooter;
        }

        public String getSpouseEmailId() {
            return spouseEmailId;
        }

        public void setSpouseEmailId(String spouseEmailId) {
            this.spouseEmailId = spouseEmailId;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Last setter of ResponseData; remarks are free text with no length limit here.
         */
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * Birth date split into seven separate Integer parts with no validation or normalisation.
     * Out-of-range values such as a month of 13 or negative minutes are stored as given, and a
     * partly filled object leaves the remaining parts null. It is an inner class of
     * RegisterResponseModel rather than of ResponseData, so creating one needs an outer model
     * instance, for example model.new StudentDob().
     */
    public class StudentDob implements Serializable {

        /**
         * date and day are two separate fields; nothing here relates one to the other.
         */
        private Integer date;
        /**
         * hours, seconds and minutes are independent nullable Integers; none is derived from the
         * others.
         */
        private Integer hours;
        private Integer seconds;
        /**
         * No base is fixed here for month, so whether counting starts at 0 or 1 depends on
         * whatever fills the object.
         */
        private Integer month;
        private Integer year;
        private Integer minutes;
        private Integer day;

        /**
         * Each getter returns the boxed value directly, so arithmetic such as getYear() + 1
         * unboxes it and throws NullPointerException when that part was never set.
         */
        public Integer getDate() {
            return date;
        }

        public void setDate(Integer date) {
            this.date = date;
        }

        public Integer getHours() {
            return hours;
        }

        public void setHours(Integer hours) {
            this.hours = hours;
        }

        public Integer getSeconds() {
            return seconds;
        }

        public void setSeconds(Integer seconds) {
            this.seconds = seconds;
        }

        public Integer getMonth() {
            return month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public Integer getYear() {
            return year;
        }

        /**
         * Accepts any Integer, including null or a negative number. No check against the other
         * parts is made, so combinations that no calendar allows are kept as given.
         */
        public void setYear(Integer year) {
            this.year = year;
        }

        public Integer getMinutes() {
            return minutes;
        }

        public void setMinutes(Integer minutes) {
            this.minutes = minutes;
        }

        public Integer getDay() {
            return day;
        }

        /**
         * Last setter of StudentDob; like the others, it overwrites the single part without
         * touching the rest.
         */
        public void setDay(Integer day) {
            this.day = day;
        }

    }
}
