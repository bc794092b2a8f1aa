package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the SMS student filter call; responseData is only checked for null.
 */
public class SMSStudentsListModel {

    private Boolean success;
    private String message;
    private Object responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getResponseData() {
        return responseData;
    }
}
