/*
 * Declares how the student attendance screen and its presenter talk. The view gets one success
 * callback for each kind of request, each carrying the raw Retrofit Response. Progress,
 * connectivity and error calls come from BaseView. The presenter takes a token and a request body
 * for each call, and exposes onStop so the screen can cancel pending work.
 */
package com.bridevia.sipacademy.StudentAttendance;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceEditListModel;
import com.bridevia.sipacademy.Data.Model.StudentAttendanceListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Contract class for Student Attendance with View and Presenter Interfaces implementation
 * Create an abstraction for View and Presenter to communicate each other
 */
public class StudentAttendanceContract {

    /**
     * Package-private, so only classes in this package can implement it;
     * StudentAttendancePresenterImpl calls these callbacks on the main thread.
     */
    interface StudentAttendanceView extends BaseView {

        void batchesListSuccess(Response<DestinationBatchListModel> response);

        void attendanceListSuccess(Response<StudentAttendanceListModel> response);

        void attendanceEditListSuccess(Response<StudentAttendanceEditListModel> response);

        void attendanceSaveSuccess(Response<CommonAPIResponseModel> response);

        void sentSMSSuccess(Response<CommonAPIResponseModel> response);
    }

    interface StudentAttendancePresenter   {
        void loadStudents (String accessToken, RequestBody body);

        void editAttendanceStudents(String authToken, RequestBody body);

        void onStop();

        void studentAttendance(String accessToken, RequestBody body);

        void loadBatch(String accessToken, RequestBody body, String sortField, String sortOrder);

        void sentSMS(String accessToken, RequestBody body);
    }

}
