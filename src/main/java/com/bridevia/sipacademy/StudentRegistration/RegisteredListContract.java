/*
 * Declares the contract for a screen that lists enquiries. The view gets the enquiry list along
 * with the source-of-enquiry, school and student-name lookups, each as a raw Retrofit Response.
 * The presenter exposes matching loaders on top of BasePresenter.
 */
package com.bridevia.sipacademy.StudentRegistration;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;

import retrofit2.Response;

/**
 * Contract interface for Registered List contract with View, Presenter
 * Create an abstraction for View and Presenter to communicate each other
 */
public interface RegisteredListContract {

    /**
     * Nested in an interface, so both this and the presenter interface are implicitly public and
     * static.
     */
    interface RegisteredListView extends BaseView {

        void registeredListSuccess(Response<EnquiryListModel> response);

        void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> response);

        void loadSchoolsSuccess(Response<SchoolsListModel> response);

        void loadStudentsNameListSuccess(Response<StudentNameListModel> response);
    }

    interface RegisteredListPresenter extends BasePresenter {

        /**
         * Takes the same parameters as the registration presenter's loader of the same name.
         */
        void loadSourceOfEnquiryData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText);

        void loadSchoolsData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText);

        void loadStudentNameListData(String accessToken, int pageNumber, int pageSize, int sortTypeId, String searchText, int entityId_Parent);
    }

}
