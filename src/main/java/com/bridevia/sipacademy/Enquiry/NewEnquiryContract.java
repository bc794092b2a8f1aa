/*
 * Callbacks the new enquiry screen implements; each receives the raw Retrofit Response, so the
 * view reads the code and body itself.
 */
package com.bridevia.sipacademy.Enquiry;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.AddEnquiryResponseModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;

import retrofit2.Response;

/**
 * Pairs the new enquiry screen with its presenter.
 */
public interface NewEnquiryContract {

    /**
     * Progress, connection check and error callbacks come from BaseView; only the results are
     * declared here.
     */
    interface NewEnquiryView extends BaseView {

        void newEnquirySuccess(Response<AddEnquiryResponseModel> response);

        void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> response);

        void loadSchoolsSuccess(Response<SchoolsListModel> response);

        void loadStudentsNameListSuccess(Response<StudentNameListModel> response);
    }
}
