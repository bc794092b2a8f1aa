/*
 * Declares the batch transfer presenter, which adds a discontinue-reason lookup and a discontinue
 * request to BasePresenter, and a view with one success callback per request.
 */
package com.bridevia.sipacademy.Batch;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DiscontinueReasonListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface BatcheTransferContract {
    interface BatcheTransferPresenter extends BasePresenter{
        /**
         * Takes only the session token; no request body is sent.
         */
        void loadDiscontinueReason(String sessionToken);
        void discontinueStudent(String sessionToken,RequestBody params);
    }

    interface BatchesTransferView extends BaseView{
        void batcheTransferSuccess(Response<CommonAPIResponseModel> response);
        void discontinueStudentSuccess(Response<CommonAPIResponseModel> response);
        void discontinueReasonStatusSuccess(Response<DiscontinueReasonListModel> response);
    }
}
