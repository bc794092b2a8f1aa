package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the redeem point type list: success is text ("true"), and each row has a type id
 * (as text) and a name.
 */
public class AddRedeemPointsModel {

    private String success;
    private String message;
    private ResponseDatum[] responseData;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDatum[] getResponseData() {
        return responseData;
    }

    public class ResponseDatum {

        private String redeemTypeId;
        private String redeemTypeName;

        public String getRedeemTypeId() {
            return redeemTypeId;
        }

        public String getRedeemTypeName() {
            return redeemTypeName;
        }
    }
}
