/*
 * Sends the login request through Retrofit on the IO scheduler and reports back to the login view
 * on the Android main thread. It shows progress, checks connectivity through the view, and maps
 * HTTP 200 to 202 to loginSuccess and every other status or failure to responseError.
 */
package com.bridevia.sipacademy.Login;

import android.util.Log;

import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Response;

public class LoginPresenterImpl implements LoginContract.LoginPresenter{

    LoginContract.LoginView loginView;
    /**
     * Holds a single subscription; each loadData call overwrites it, and onStop disposes whichever
     * one it holds at that time.
     */
    private Disposable disposable;

    public LoginPresenterImpl(LoginContract.LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void loadData(RequestBody requestBody) {
        loginView.showProgressBar();
        if (loginView.checkInternet()) {
            Observable<Response<LoginAPIResponseModel>> loginResponseObservable = RetrofitClient.getRetrofitClient().getLoginResponseValue(requestBody);
            disposable = loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                loginView.hideProgressBar();
                Log.i("RxJava2: Response", response.toString());
                // Success depends only on the status code, not on the body contents; 404 and any
                // other status take the same path, a Throwable with no message.
                switch (response.code()){
                    case 200:
                    case 201:
                    case 202:
                        loginView.loginSuccess(response);
                        break;
                    case 404:
                        loginView.responseError(new Throwable());
                        break;
                    default:
                        loginView.responseError(new Throwable());
                        break;
                }
            }, throwable -> {
                // Transport and conversion failures land here and are passed to the view
                // unchanged.
                loginView.hideProgressBar();
                Log.i("RxJava2: Response", throwable.toString());
                loginView.responseError(throwable);
            });
        } else {
            // Without connectivity no request is made.
            loginView.hideProgressBar();
            loginView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Does nothing if loadData never subscribed.
        if (disposable != null)
            disposable.dispose();
    }
}
