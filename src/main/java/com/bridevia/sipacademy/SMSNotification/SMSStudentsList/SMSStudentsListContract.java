/*
 * Declares the screen's view and presenter interfaces. The presenter adds nothing beyond
 * BasePresenter; the view adds a single callback that receives the loaded student list.
 */
package com.bridevia.sipacademy.SMSNotification.SMSStudentsList;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;

import retrofit2.Response;

public class SMSStudentsListContract {

    interface SMSStudentsListPresenter extends BasePresenter {

    }

    interface SMSStudentsListView extends BaseView {
        void smsStudentsListSuccess(Response<StudentAttendanceListModel> data);
    }
}
