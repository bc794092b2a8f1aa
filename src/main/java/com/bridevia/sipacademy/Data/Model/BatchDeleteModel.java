package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the batch activate/deactivate call; responseData is only checked for null.
 */
public class BatchDeleteModel {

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
