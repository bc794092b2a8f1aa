/*
 * Defines the view and presenter interfaces that the SMS-to-students screen and its presenter use
 * to talk to each other. The presenter issues the requests, and the view receives their successful
 * replies through these callbacks.
 */
package com.bridevia.sipacademy.SMSNotification.SendSMSNotification;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSTemplateModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSStudentsContract {
    interface SMSStudentsView extends BaseView {
        /**
         * Receives the send reply; the presenter calls it only for status 200 to 202.
         */
        void smsStudentsSuccess(Response<CommonAPIResponseModel> response);
        void smsStudentsTemplateSuccess(Response<SMSTemplateModel> smsTemplateSuccess);
    }

    interface SMSStudentsPresenter extends BasePresenter{
        void loadData(String authorizedToken, RequestBody requestBody);
        /**
         * The last argument carries "Y" or "N" from the activity, chosen by whether the SMS type
         * is marketing.
         */
        void loadTemplatesData(String authorizedToken, String name, String smsType);
    }
}
