/*
 * Pairs the enquiry detail screen's view callbacks with the presenter operations that feed them.
 * Each load or save call takes a header string that is sent with its request, and on success it
 * reaches the view through the matching method with the raw Retrofit response.
 */
package com.bridevia.sipacademy.Enquiry;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.EnquiryFollowUpListModel;
import com.bridevia.sipacademy.Data.Model.FollowUpModel;
import com.bridevia.sipacademy.Data.Model.FollowUpTypeModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface EnquiryDetailContract {

    interface EnquiryDetailView extends BaseView {

        void followUpListSuccess(Response<FollowUpModel> response);

        void followUpTypeListSuccess(Response<FollowUpTypeModel> response);

        void studentFollowUpSaveSuccess(Response<CommonAPIResponseModel> response);

        void enquiryFollowupListSaveSuccess(Response<EnquiryFollowUpListModel> response);
    }

    interface EnquiryDetailPresenter {

        void loadData(String headers);

        void loadFollowupTypeData(String headers);

        void studentFollowUpSave(String headers, RequestBody body);

        void enquiryFollowupListData(String headers);

        /**
         * Cancels any requests still running; call it when the screen stops.
         */
        void onStop();
    }
}
