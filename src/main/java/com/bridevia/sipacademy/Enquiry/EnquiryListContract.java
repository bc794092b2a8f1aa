/*
 * Declares the enquiry list screen's view callbacks and the presenter calls that fetch student
 * names, enquiry sources and schools; each success callback receives the raw Retrofit response for
 * its request.
 */
package com.bridevia.sipacademy.Enquiry;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.EnquiryListModel;
import com.bridevia.sipacademy.Data.Model.SchoolsListModel;
import com.bridevia.sipacademy.Data.Model.SourceOfEnquiryModel;
import com.bridevia.sipacademy.Data.Model.StudentNameListModel;

import retrofit2.Response;

public interface EnquiryListContract {

    interface EnquiryListView extends BaseView {

        void enquiryListSuccess(Response<EnquiryListModel> response);

        void loadStudentsNameListSuccess(Response<StudentNameListModel> response);

        void loadSourceOfEnquirySuccess(Response<SourceOfEnquiryModel> response);

        void loadSchoolsSuccess(Response<SchoolsListModel> response);
    }

    /**
     * Extends BasePresenter, so implementations also provide whatever that interface declares, in
     * addition to the three loads below.
     */
    interface EnquiryListPresenter extends BasePresenter {

        void loadStudentNameListData(String headers, int centerOrgId, int locId, int usrId, String studentFullName, int studentId);

        /**
         * parentOrgId is passed as a String here, unlike the int ids beside it.
         */
        void loadSourceOfEnquiryData(String headers, int centerOrgId, int locId, int usrId, String parentOrgId);

        void loadSchoolsData(String headers, int centerOrgId, int locId, int usrId, String parentOrgId);
    }
}
