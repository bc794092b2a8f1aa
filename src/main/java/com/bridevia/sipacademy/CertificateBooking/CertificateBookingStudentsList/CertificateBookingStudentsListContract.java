/*
 * Pairs the student-list view and presenter. The view adds one success callback to BaseView. The
 * presenter adds nothing to BasePresenter, whose loadData and onStop the implementation overrides.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;

import retrofit2.Response;

public class CertificateBookingStudentsListContract {


    public interface CertificateBookingStudentsListView extends BaseView {

        void certificateBookingStudentsListSuccess(Response<BatchStudentListModel> response);

    }


    interface CertificateBookingStudenListPresenter extends BasePresenter {

    }

}
