/*
 * Pairs the view and presenter for the leads update screen. The presenter loads the student leads
 * list and the enquiry type combo with a token and reports each successful Retrofit response back
 * through its own view callback.
 */
package com.bridevia.sipacademy.FollowUp;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.EnquiryTypeComboModel;
import com.bridevia.sipacademy.Data.Model.StudentLeadsUpdateModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface LeadsUpdateContract {

    /**
     * Success callbacks receive the whole Retrofit Response, so the view reads the body itself;
     * failures go through the BaseView error callbacks.
     */
    interface LeadsUpdateView extends BaseView {
        void enquiryTypeComboListSuccess(Response<EnquiryTypeComboModel> response);
        void LeadsUpdateListSuccess(Response<StudentLeadsUpdateModel> response);
    }

    /**
     * Both loads run asynchronously, and their results arrive later through the view callbacks.
     */
    interface  LeadsUpdatePresenter extends BasePresenter {
        void loadStudentLeadUpdateListData(String token,RequestBody body);
        void loadEnquiryTypeComboListData(String token);
    }
}
