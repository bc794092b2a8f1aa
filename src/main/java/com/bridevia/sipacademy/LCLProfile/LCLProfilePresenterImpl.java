/*
 * Fetches and updates an LCL profile through Retrofit with RxJava, running each request on the IO
 * scheduler and delivering the result to the view on the Android main thread. Both requests follow
 * the same steps: show progress, check connectivity through the view, subscribe, then hide
 * progress and route the HTTP status to a success or an error callback. The current subscription
 * is held in disposable, and earlier ones are moved into compositeDisposable so that onStop can
 * cancel all of them.
 */
package com.bridevia.sipacademy.LCLProfile;

import android.util.Log;

import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.LCLProfileModel;
import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Response;

public class LCLProfilePresenterImpl implements LCLProfileContract.LCLProfilePresenter {

    LCLProfileContract.LCLProfileView lclProfileView;
    /**
     * Subscription from the most recent request; each new request first moves the previous one
     * into compositeDisposable before replacing it.
     */
    Disposable disposable;
    /**
     * Collects earlier subscriptions so onStop can dispose them together with the current one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LCLProfilePresenterImpl(LCLProfileContract.LCLProfileView lclProfileView) {
        this.lclProfileView = lclProfileView;
    }

    @Override
    public void loadData(String centerCode, RequestBody requestBody) {
        lclProfileView.showProgressBar();
        if (lclProfileView.checkInternet()) {
            // The request is only built here; nothing is sent until subscribe is called below.
            Observable<Response<LCLProfileModel>> loginResponseObservable = RetrofitClient.getRetrofitClient().getLCLProfileValue(centerCode);
            if (disposable != null)
                compositeDisposable.add(disposable);
            // observeOn keeps the view callbacks on the main thread, where UI widgets must be
            // touched.
            disposable = loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                lclProfileView.hideProgressBar();
                Log.i("RxJava2: Response", response.toString());
                // Because the call yields a Response, HTTP error statuses arrive here rather than
                // in the error consumer. Only 200, 201 and 202 count as success; any other status,
                // for example 204 or 400, falls to default and reaches the view as a Throwable
                // with no message.
                switch (response.code()){
                    case 200:
                    case 201:
                    case 202:
                        lclProfileView.LCLProfileSuccess(response);
                        break;
                    default:
                        lclProfileView.responseError(new Throwable());
                }
            }, throwable -> {
                // Reached for transport and conversion failures; progress is hidden here as well,
                // so the bar does not stay visible after an error.
                lclProfileView.hideProgressBar();
                Log.i("RxJava2: Response", throwable.toString());
                lclProfileView.responseError(throwable);
            });
        } else {
            // Offline: no request is made, and the view is told to report the connection problem.
            lclProfileView.hideProgressBar();
            lclProfileView.responseValidateError();
        }
    }

    @Override
    public void updateLCLProfileData(String centerCode, RequestBody requestBody) {
        lclProfileView.showProgressBar();
        if (lclProfileView.checkInternet()) {
            // Sends requestBody as the new profile data for centerCode; the success callback
            // carries the generic API response rather than a profile.
            Observable<Response<CommonAPIResponseModel>> loginResponseObservable = RetrofitClient.getRetrofitClient().setLCLProfileValue(centerCode, requestBody);
            if (disposable != null)
                compositeDisposable.add(disposable);
            disposable = loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                lclProfileView.hideProgressBar();
                Log.i("RxJava2: Response", response.toString());
                // Same status handling as loadData: 200 to 202 go to updateLCLProfileDataSuccess,
                // and everything else goes to responseError.
                switch (response.code()){
                    case 200:
                    case 201:
                    case 202:
                        lclProfileView.updateLCLProfileDataSuccess(response);
                        break;
                    default:
                        lclProfileView.responseError(new Throwable());
                }
            }, throwable -> {
                lclProfileView.hideProgressBar();
                Log.i("RxJava2: Response", throwable.toString());
                lclProfileView.responseError(throwable);
            });
        } else {
            lclProfileView.hideProgressBar();
            lclProfileView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Disposes the live subscription; clear then disposes and removes the earlier ones while
        // leaving the composite usable, so the presenter can send requests again after onStop.
        if (disposable != null)
            disposable.dispose();
        compositeDisposable.clear();
    }
}
