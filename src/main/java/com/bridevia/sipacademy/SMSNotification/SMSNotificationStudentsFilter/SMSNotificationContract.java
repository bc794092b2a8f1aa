/*
 * Declares the two interfaces that connect the SMS students filter screen to its presenter. The
 * view asks the presenter for filtered students and for lookup lists: batches, student names,
 * sources of enquiry and levels. The presenter answers each request through the matching success
 * callback, or through the error and validation methods inherited from BaseView.
 */
package com.bridevia.sipacademy.SMSNotification.SMSNotificationStudentsFilter;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.SMSStudentsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSNotificationContract {

    interface SMSNotificationPresenter {
        void filterStudents(String authorizedToken, RequestBody requestBody);
        void loadBatchesListData(String token, RequestBody requestBody, String search, String criteria);
        void loadStudentNameListData(String token, int courseId, int destinationBatchId, int levelId, String search, int start);
        void loadSourceOfEnquiryData(String token, int courseId, int start, int length, String likevalue);
        void loadLevelNameList(String token, int cId, int start, int length, String likevalue, String sortcol);
        /**
         * In SMSNotificationPresenterImpl this clears every tracked subscription, so no callback
         * reaches the view afterwards.
         */
        void onStop();
    }

    interface SMSNotificationView extends BaseView {
        /**
         * Each success callback receives the whole Retrofit Response, so the view can read both
         * the status code and the body.
         */
        void SMSNotificationSuccess(Response<SMSStudentsListModel> data);
        void batchesListSuccess(Response<DestinationBatchListModel> body);
        void loadLevelNameSuccess(Response<LevelNameListModel> body);
        void loadStudentsNameListSuccess(Response<StudentNameListModel> body);
        void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> body);
    }
}
