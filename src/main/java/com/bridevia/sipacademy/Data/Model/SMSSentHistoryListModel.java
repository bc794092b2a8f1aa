/*
 * Holds one sent-SMS history row as two strings, the date and the recipient count. responsePojo
 * turns them into a JSONObject keyed by the labels "SMS Date" and "Number of Recipients".
 */
package com.bridevia.sipacademy.Data.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSSentHistoryListModel {

    String SMSDate;

    public String getSMSDate() {
        return SMSDate;
    }

    public void setSMSDate(String SMSDate) {
        this.SMSDate = SMSDate;
    }

    public String getNumberOfRecipients() {
        return NumberOfRecipients;
    }

    public void setNumberOfRecipients(String numberOfRecipients) {
        NumberOfRecipients = numberOfRecipients;
    }

    public JSONObject responsePojo(){
        JSONObject object=new JSONObject();
        try {
            object.put("SMS Date",SMSDate);
            object.put("Number of Recipients",NumberOfRecipients);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    String NumberOfRecipients;


    /**
     * These return fixed results whatever the state: getSuccess is always true, getMessage a
     * single space, getResponseData null.
     */
    public boolean getSuccess() {
        return true;
    }

    public String getMessage() {
        return " ";
    }

   public String getResponseData() {
        return null;
    }
}
