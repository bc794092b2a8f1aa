package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the follow-up list call, shaped like FollowUpTypeModel: success is text, and the
 * first responseData row holds the follow-up rows, ids as text.
 */
public class FollowUpModel {

    private String success;
    private ResponseDatum[] responseData;

    public String getSuccess() {
        return success;
    }

    public ResponseDatum[] getResponseData() {
        return responseData;
    }

    public class ResponseDatum {

        private FollowupListDatum[] followupListData;

        public FollowupListDatum[] getFollowupListData() {
            return followupListData;
        }
    }

    public class FollowupListDatum {

        private String followUpTypeId;
        private String followUpType;

        public String getFollowUpTypeId() {
            return followUpTypeId;
        }

        public String getFollowUpType() {
            return followUpType;
        }
    }
}
