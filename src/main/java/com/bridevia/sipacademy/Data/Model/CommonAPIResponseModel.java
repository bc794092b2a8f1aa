package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the calls that only report an outcome: success, message and a plain-text responseData.
 */
public class CommonAPIResponseModel {

    private Boolean success;
    private String message;
    private String responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseData() {
        return responseData;
    }
}
