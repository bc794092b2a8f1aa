/*
 * Defines the login screen contract: the view, building on BaseView, receives a successful login
 * response, and the presenter sends a prepared request body and cancels pending work.
 */
package com.bridevia.sipacademy.Login;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface LoginContract {

    interface LoginView extends BaseView{
        void loginSuccess(Response<LoginAPIResponseModel> loginSuccessResponse);
    }

    interface LoginPresenter {
        void loadData(RequestBody requestBody);
        void onStop();
    }
}
