/*
 * Sets out the two roles of the redeem-points screen. The presenter methods start the network
 * calls, and the view methods receive each call's successful response. BaseView supplies the
 * progress, connectivity and error callbacks that the presenter also uses.
 */
package com.bridevia.sipacademy.AddRedeemPoints;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.AddRedeemPointsModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.StudentFilterModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface NewAddRedeemPointsContract {

    interface NewAddRedeemPointsView extends BaseView {
        /**
         * Receives the redeem-type list response when its HTTP code is 200, 201 or 202.
         */
        void addRedeemPointsTypeSuccess(Response<AddRedeemPointsModel> addRedeemPointsModelResponse);

        void addRedeemPointsSubmitSuccess(Response<CommonAPIResponseModel> addRedeemPointsSubmitModelResponse);

        void studentNamesSuccess(Response<StudentFilterModel> studentFilterModelResponse);
    }

    interface NewAddRedeemPointsPresenter {

        void loadData(String authorizedToken, String APP_KEY);

        void redeemSuccess(String authorizedToken, RequestBody body);


        void getStudentNames(String authorizedToken, String APP_KEY);

        void onStop();

    }

}
