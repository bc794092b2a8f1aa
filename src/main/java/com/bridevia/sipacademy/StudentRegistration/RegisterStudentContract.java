/*
 * Defines how the student registration screen and its presenter talk. The presenter loads lookup
 * lists (sources of enquiry, schools, student names, batches, levels) and submits a new school.
 * The view receives each reply as a raw Retrofit Response through a separate success callback.
 * Progress, connectivity and error calls come from BaseView, while the presenter's loadData and
 * onStop come from BasePresenter.
 */
package com.bridevia.sipacademy.StudentRegistration;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;
import com.bridevia.sipacademy.Data.Model.RegisterResponseModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Contract class for Student Registration with View and Presenter Interfaces implementation
 * Create an abstraction for View and Presenter to communicate each other
 */
public class RegisterStudentContract {

    /**
     * Public, unlike the presenter interface, so code outside this package can refer to the view
     * type.
     */
    public interface RegisterStudentView extends BaseView {

        void addNewStudentSuccess(Response<RegisterResponseModel> response);

        void loadStudentsNameListSuccess(Response<StudentNameListModel> response);

        void loadSchoolsSuccess(Response<SchoolsListModel> response);

        void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> response);

        /**
         * Receives the batch list as the same DestinationBatchListModel type the attendance screen
         * uses.
         */
        void batchNameSuccess(Response<DestinationBatchListModel> response);

        void loadLevelNameSuccess(Response<LevelNameListModel> response);

        /**
         * Called for a newly added school only when its reply has a code from 200 to 202.
         */
        void addNewSchool(Response<CommonAPIResponseModel> response);
    }

    interface RegisterStudentPresenter extends BasePresenter  {
        void loadSourceOfEnquiryData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText);

        void loadSchoolsData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText);

        void loadStudentNameListData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText, int entityId_Parent);

        void loadBatchList(String token, RequestBody body, String sort_order, String sort_desc);

        void loadLevelNameList(String authToken, int pageNumber, int pageSize, int sortTypeId, String sort_order, String sort_desc);

        void addSchool(String token, RequestBody body);
    }

}
