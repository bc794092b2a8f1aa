package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the check whether an enquired student can still be registered for a course:
 * ADMISSIONAVAILABLE is true when the student is already admitted.
 */
public class EnquiryToRegistrationValidationModel {

    private Boolean success;
    private String message;
    private ResponseData responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public class ResponseData {

        private Boolean ADMISSIONAVAILABLE;

        public Boolean getADMISSIONAVAILABLE() {
            return ADMISSIONAVAILABLE;
        }
    }
}
