/*
 * Pairs the view and presenter interfaces for the sent-SMS history screen. The view adds one
 * success callback to BaseView, and the presenter adds nothing to BasePresenter.
 */
package com.bridevia.sipacademy.SMSNotification.SentSMSHistory;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.SMSSentHistoryListModel;

import retrofit2.Response;

public class SentSMSHistoryContract {

    interface SentSMSHistoryListView extends BaseView{
        public void sentSMSHistoryListSuccess(Response<SMSSentHistoryListModel> response);

    }

    interface SentSMSHistoryListPresenter extends BasePresenter{

    }
}
