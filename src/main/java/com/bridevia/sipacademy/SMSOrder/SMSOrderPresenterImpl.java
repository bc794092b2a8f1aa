package com.bridevia.sipacademy.SMSOrder;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Class to handling API Data fetch functions
 */
public class SMSOrderPresenterImpl implements SMSOrderContract.SMSOrderPresenter {

    /**
     * Shared by both requests in this class; starting one overwrites the handle of the other, so
     * onStop disposes only the latest.
     */
    Disposable disposable;
    SMSOrderContract.SMSOrderView smsOrderView;

    public SMSOrderPresenterImpl(SMSOrderContract.SMSOrderView smsOrderView) {
        this.smsOrderView = smsOrderView;
    }

    /**
     * Method to calling API endpoints and data fetch for SMS Data (price and tax details)
     * @param accessToken
     */
    @Override
    public void getSMSPriceTaxDetails(String accessToken) {
        // Shown before the connectivity check, so each exit path (success, error, offline) hides
        // it.
        smsOrderView.showProgressBar();
        if (smsOrderView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().getSMSOrderLoadDataResponseValue( accessToken )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        smsOrderView.hideProgressBar() ;
                        // 200, 201 and 202 count as success; 400 and 401 reach the view as errors,
                        // and any other code only hides the progress bar.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // The view gets the raw Response and reads the price and tax
                                // details from its body.
                                smsOrderView.smsOrderLoadDataSuccess(response);
                                break;
                            case 400:
                            case 401:
                                smsOrderView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        smsOrderView.hideProgressBar();
                        if(throwable instanceof HttpException){
                            Response response = ((HttpException) throwable).response();
                        }
                        smsOrderView.responseError(throwable);
                    });
        } else {
            smsOrderView.hideProgressBar();
            smsOrderView.responseValidateError();
        }
    }

    /**
     * Method to calling API endpoints and data fetch to purchase(add)  New SMS
     * @param accessToken
     * @param body
     */
    @Override
    public void setSMSOrder(String accessToken, RequestBody body) {
        // The same progress bar and disposable are used here as for the price lookup, so
        // overlapping calls share one indicator.
        smsOrderView.showProgressBar();
        if (smsOrderView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().setSMSOrderResponseValue( accessToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        smsOrderView.hideProgressBar() ;
                        // Every code outside 200 to 202 reaches the view as an error once the bar
                        // is hidden.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                smsOrderView.smsOrderSuccess(response);
                                break;
                            default:
                                smsOrderView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        smsOrderView.hideProgressBar();
                        // The error response is pulled out but not used; the view decides how to
                        // report the throwable.
                        if(throwable instanceof HttpException){
                            Response response = ((HttpException) throwable).response();
                        }
                        smsOrderView.responseError(throwable);
                    });
        } else {
            smsOrderView.hideProgressBar();
            smsOrderView.responseValidateError();
        }
    }

    /**
     * Method to dispose REST API call function
     */
    @Override
    public void onStop() {
        // Null until a request has started, so a stop before any call is allowed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
