package com.bridevia.sipacademy.SMSOrder;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 *
 * Class to handling API calling and data fetch functions for SMS Order List View implementation
 */
public class SMSOrderListPresenterImpl implements SMSOrderListContract.SMSOrderListPresenter {

    /**
     * Holds only the most recent request; a new call replaces it, so onStop disposes only that
     * one.
     */
    Disposable disposable;
    SMSOrderListContract.SMSOrderListView smsOrderListView;

    public SMSOrderListPresenterImpl(SMSOrderListContract.SMSOrderListView smsOrderListView) {
        this.smsOrderListView = smsOrderListView;
    }

    /**
     * Method to call API endpoints and data fetch for SMS Order List
     * @param accessToken
     * @param body
     */
    @Override
    public void loadData(String accessToken, RequestBody body) {
        // The progress bar is shown before the connectivity check, so the offline branch must hide
        // it again.
        smsOrderListView.showProgressBar();
        if (smsOrderListView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().getSMSOrderListResponse(accessToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        smsOrderListView.hideProgressBar() ;
                        // Only 2xx codes reach the view as success; 400 and 401 reach it as errors,
                        // and every other code ends the request with no further callback.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                smsOrderListView.smsOrderListSuccess(response);
                                break;
                            case 400:
                            case 401:
                                smsOrderListView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                       smsOrderListView.hideProgressBar();
                        // Retrofit reports non-2xx results here only when the service returns a
                        // bare body; the error is passed to the view either way.
                        if(throwable instanceof HttpException){
                            Response response = ((HttpException) throwable).response();
                        }
                        smsOrderListView.responseError(throwable);
                    });
        } else {
            smsOrderListView.hideProgressBar();
            smsOrderListView.responseValidateError();
        }
    }

    /**
     * Method to dispose REST API call functiion
     */
    @Override
    public void onStop() {
        // Null until the first request starts; a stop before any load does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
