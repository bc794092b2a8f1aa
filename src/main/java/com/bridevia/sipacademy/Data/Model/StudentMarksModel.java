/*
 * Holds a success flag, a message and a list of ResponseDatum entries, which declare no fields.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.List;

public class StudentMarksModel {

    private Boolean success;
    private String message;
    private List<ResponseDatum> responseData = null;

    public class ResponseDatum {

    }
}
