/*
 * Models the reply that lists follow-up types: success and message strings and an array of
 * ResponseData. Each ResponseData holds a followupListData array of FollowupListData rows. Every
 * row value is a String, ids and dates included. With no @SerializedName, a Gson mapping binds
 * each JSON key to the field of the same name, and the getters return the stored arrays directly.
 */
package com.bridevia.sipacademy.Data.Model;

public class FollowUpTypeModel {

    /**
     * success is text, as in EnquiryFollowUpListModel, so checks on it are string comparisons.
     */
    private String success;
    private String message;
    private ResponseData[] responseData;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ResponseData[] getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData[] responseData) {
        this.responseData = responseData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints responseData through the array's default toString, which gives a type and hash code
     * rather than the rows.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }
    public class ResponseData
    {
        private FollowupListData[] followupListData;

        public FollowupListData[] getFollowupListData()
        {
            return followupListData;
        }

        public void setFollowupListData(FollowupListData[] followupListData)
        {
            this.followupListData = followupListData;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [followupListData = "+followupListData+"]";
        }
    }
    /**
     * One follow-up type row. It has the same fields as FollowUpTypeTO in EnquiryFollowUpListModel
     * plus createdDt and updatedDt, but the two are unrelated classes and cannot be passed for
     * each other.
     */
    public class FollowupListData
    {
        private String createdDt;

        private String updatedBy;

        private String followUpType;

        private String followUpTypeId;

        private String createdBy;

        private String followUpDesc;

        private String updatedDt;

        private String followUpTypeDtlId;

        public String getCreatedDt()
        {
            return createdDt;
        }

        public void setCreatedDt(String createdDt)
        {
            this.createdDt = createdDt;
        }

        public String getUpdatedBy()
        {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy)
        {
            this.updatedBy = updatedBy;
        }

        public String getFollowUpType()
        {
            return followUpType;
        }

        public void setFollowUpType(String followUpType)
        {
            this.followUpType = followUpType;
        }

        public String getFollowUpTypeId()
        {
            return followUpTypeId;
        }

        public void setFollowUpTypeId(String followUpTypeId)
        {
            this.followUpTypeId = followUpTypeId;
        }

        public String getCreatedBy()
        {
            return createdBy;
        }

        public void setCreatedBy(String createdBy)
        {
            this.createdBy = createdBy;
        }

        public String getFollowUpDesc()
        {
            return followUpDesc;
        }

        public void setFollowUpDesc(String followUpDesc)
        {
            this.followUpDesc = followUpDesc;
        }

        public String getUpdatedDt()
        {
            return updatedDt;
        }

        public void setUpdatedDt(String updatedDt)
        {
            this.updatedDt = updatedDt;
        }

        public String getFollowUpTypeDtlId()
        {
            return followUpTypeDtlId;
        }

        public void setFollowUpTypeDtlId(String followUpTypeDtlId)
        {
            this.followUpTypeDtlId = followUpTypeDtlId;
        }

        /**
         * Prints all eight fields, and any field the parser left unset appears as the text null.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [createdDt = "+createdDt+", updatedBy = "+updatedBy+", followUpType = "+followUpType+", followUpTypeId = "+followUpTypeId+", createdBy = "+createdBy+", followUpDesc = "+followUpDesc+", updatedDt = "+updatedDt+", followUpTypeDtlId = "+followUpTypeDtlId+"]";
        }
    }
}
