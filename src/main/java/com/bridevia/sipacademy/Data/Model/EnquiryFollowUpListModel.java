/*
 * Models the reply to an enquiry follow-up list request: success and message strings plus an array
 * of ResponseData. Each ResponseData holds an array of StudentEnquiryFollowUpList records, and
 * each record nests a FollowUpTO and a FollowUpTypeTO. Every value, ids and dates included, is
 * held as a String, so callers must parse numeric ids themselves. No field carries
 * @SerializedName, so under a Gson mapping the Java field names themselves must equal the JSON
 * keys, and a renamed field is silently left null. The classes only store and return values, with
 * a toString at each level for debug text.
 */
package com.bridevia.sipacademy.Data.Model;

public class EnquiryFollowUpListModel {

    /**
     * A String here, not a Boolean, so checks compare text such as "true" rather than testing a
     * flag.
     */
    private String success;

    /**
     * An array rather than a List. It is null when the reply has no responseData, and indexing
     * into it needs a null and length check.
     */
    private ResponseData[] responseData;

    private String message;

    public String getSuccess()
    {
        return success;
    }

    public void setSuccess(String success)
    {
        this.success = success;
    }

    public ResponseData[] getResponseData()
    {
        return responseData;
    }

    public void setResponseData(ResponseData[] responseData)
    {
        this.responseData = responseData;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * responseData is concatenated through the array's default Object.toString, so the result
     * shows the array's type and hash code rather than the nested records.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }

    /**
     * One follow-up entry for a student enquiry. Its fields are spread between the methods
     * (studentFollowUpId and status sit among the accessors). Declaration order has no effect in
     * Java or on name-based mapping.
     */
    public class StudentEnquiryFollowUpList
    {
        private String updatedBy;

        private String studentId;

        private String courseId;

        private String createdDt;

        private String followUpTypeDtlId;

        /**
         * followUpTO and followUpTypeTO are separate nested objects with overlapping fields.
         * Either one is null when the JSON leaves it out, so check before reading through it.
         */
        private FollowUpTO followUpTO;

        private String followUpDtDisp;

        private String followUpTypeId;

        private FollowUpTypeTO followUpTypeTO;

        private String createdBy;

        private String remarks;

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public FollowUpTO getFollowUpTO() {
            return followUpTO;
        }

        public void setFollowUpTO(FollowUpTO followUpTO) {
            this.followUpTO = followUpTO;
        }

        private String studentFollowUpId;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(String createdDt) {
            this.createdDt = createdDt;
        }

        public String getFollowUpDtDisp() {
            return followUpDtDisp;
        }

        public void setFollowUpDtDisp(String followUpDtDisp) {
            this.followUpDtDisp = followUpDtDisp;
        }

        public String getFollowUpTypeId() {
            return followUpTypeId;
        }

        public void setFollowUpTypeId(String followUpTypeId) {
            this.followUpTypeId = followUpTypeId;
        }

        public FollowUpTypeTO getFollowUpTypeTO() {
            return followUpTypeTO;
        }

        public void setFollowUpTypeTO(FollowUpTypeTO followUpTypeTO) {
            this.followUpTypeTO = followUpTypeTO;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getStudentFollowUpId() {
            return studentFollowUpId;
        }

        public void setStudentFollowUpId(String studentFollowUpId) {
            this.studentFollowUpId = studentFollowUpId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getFollowUpTypeDtlId() {
            return followUpTypeDtlId;
        }

        public void setFollowUpTypeDtlId(String followUpTypeDtlId) {
            this.followUpTypeDtlId = followUpTypeDtlId;
        }

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Prints all thirteen fields. The two nested objects appear through their own toString, so
         * their contents are included, and any unset field shows as the text null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [updatedBy = "+updatedBy+", followUpTO = "+followUpTO+", studentId = "+studentId+", createdDt = "+createdDt+", followUpDtDisp = "+followUpDtDisp+", followUpTypeId = "+followUpTypeId+", followUpTypeTO = "+followUpTypeTO+", createdBy = "+createdBy+", studentFollowUpId = "+studentFollowUpId+", courseId = "+courseId+", remarks = "+remarks+", followUpTypeDtlId = "+followUpTypeDtlId+", status = "+status+"]";
        }
    }


    /**
     * Middle level between the top array and the records. A full walk is
     * getResponseData()[i].getStudentEnquiryFollowUpList()[j], and each array can be null.
     */
    public class ResponseData
    {
        private StudentEnquiryFollowUpList[] studentEnquiryFollowUpList;

        public StudentEnquiryFollowUpList[] getStudentEnquiryFollowUpList() {
            return studentEnquiryFollowUpList;
        }

        public void setStudentEnquiryFollowUpList(StudentEnquiryFollowUpList[] studentEnquiryFollowUpList) {
            this.studentEnquiryFollowUpList = studentEnquiryFollowUpList;
        }

        /**
         * Uses the same default array printing as the outer toString, so it shows only the type
         * and hash code of the record array.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [studentEnquiryFollowUpList = "+studentEnquiryFollowUpList+"]";
        }
    }

    /**
     * Describes a follow-up type. It has followUpTypeDtlId but no locationId, the reverse of
     * FollowUpTO.
     */
    public class FollowUpTypeTO
    {
        private String updatedBy;

        private String followUpType;

        private String followUpTypeId;

        private String createdBy;

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getFollowUpType() {
            return followUpType;
        }

        public void setFollowUpType(String followUpType) {
            this.followUpType = followUpType;
        }

        public String getFollowUpTypeId() {
            return followUpTypeId;
        }

        public void setFollowUpTypeId(String followUpTypeId) {
            this.followUpTypeId = followUpTypeId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getFollowUpDesc() {
            return followUpDesc;
        }

        public void setFollowUpDesc(String followUpDesc) {
            this.followUpDesc = followUpDesc;
        }

        public String getFollowUpTypeDtlId() {
            return followUpTypeDtlId;
        }

        public void setFollowUpTypeDtlId(String followUpTypeDtlId) {
            this.followUpTypeDtlId = followUpTypeDtlId;
        }

        /**
         * Declared after the accessors that use them. Java resolves fields anywhere in the class
         * body, so this placement has no effect.
         */
        private String followUpDesc;

        private String followUpTypeDtlId;

        @Override
        public String toString()
        {
            return "ClassPojo [updatedBy = "+updatedBy+", followUpType = "+followUpType+", followUpTypeId = "+followUpTypeId+", createdBy = "+createdBy+", followUpDesc = "+followUpDesc+", followUpTypeDtlId = "+followUpTypeDtlId+"]";
        }
    }

    /**
     * Follow-up detail nested in each record. It has locationId and lacks followUpTypeDtlId, so
     * the two nested types cannot stand in for each other.
     */
    public class FollowUpTO
    {
        private String updatedBy;

        private String locationId;

        private String followUpType;

        private String followUpTypeId;

        private String createdBy;

        private String followUpDesc;

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getFollowUpType() {
            return followUpType;
        }

        public void setFollowUpType(String followUpType) {
            this.followUpType = followUpType;
        }

        public String getFollowUpTypeId() {
            return followUpTypeId;
        }

        public void setFollowUpTypeId(String followUpTypeId) {
            this.followUpTypeId = followUpTypeId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getFollowUpDesc() {
            return followUpDesc;
        }

        public void setFollowUpDesc(String followUpDesc) {
            this.followUpDesc = followUpDesc;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [updatedBy = "+updatedBy+", followUpType = "+followUpType+", followUpTypeId = "+followUpTypeId+", createdBy = "+createdBy+", locationId = "+locationId+", followUpDesc = "+followUpDesc+"]";
        }
    }

}
