/*
 * Defines the contract between the LCL profile screen and its presenter. The view gets callbacks
 * for a fetched profile and for a finished update, and the presenter adds an update request to the
 * loadData and onStop it inherits through BasePresenter.
 */
package com.bridevia.sipacademy.LCLProfile;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.LCLProfileModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface LCLProfileContract {

    interface LCLProfileView extends BaseView{
        void LCLProfileSuccess(Response<LCLProfileModel> lclProfileData);
        void updateLCLProfileDataSuccess(Response<CommonAPIResponseModel> updateLCLProfileData);
    }

    interface LCLProfilePresenter extends BasePresenter {
        void updateLCLProfileData(String centerCode, RequestBody requestBody);
    }
}
