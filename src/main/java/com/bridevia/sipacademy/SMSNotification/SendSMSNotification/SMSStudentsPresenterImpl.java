/*
 * Carries out the two network calls for the SMS screen on a background thread and hands the
 * results back to the view on the main thread. Both loads share one pattern. They show the
 * progress bar and check connectivity first. They subscribe through the Retrofit client, hide the
 * progress bar on any outcome, and forward only status 200 to 202 replies to the matching view
 * callback. Failures go to responseError, and a failed connectivity check goes to
 * responseValidateError.
 */
package com.bridevia.sipacademy.SMSNotification.SendSMSNotification;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class SMSStudentsPresenterImpl implements SMSStudentsContract.SMSStudentsPresenter {

    /**
     * Holds only the most recent subscription, since each load overwrites it. Every subscription
     * is also collected in disposables, which onStop clears.
     */
    Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    SMSStudentsContract.SMSStudentsView smsStudentsView;

    public SMSStudentsPresenterImpl(SMSStudentsContract.SMSStudentsView smsStudentsView) {
        this.smsStudentsView = smsStudentsView;
    }

    @Override
    public void loadData(String authorizedToken, RequestBody requestBody) {
        smsStudentsView.showProgressBar();
        if (smsStudentsView.checkInternet()) {
            // The request runs on the io scheduler, and its results come back on the Android main
            // thread so the view can update widgets directly.
            disposable = RetrofitClient.getRetrofitClient().sendSMSToStudentResponseValue(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        smsStudentsView.hideProgressBar();
                        // Replies with any other status hide the progress bar and reach the view
                        // as an HttpException through responseError.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                smsStudentsView.smsStudentsSuccess(response);
                                break;
                            default:
                                smsStudentsView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        smsStudentsView.hideProgressBar();
                        if (throwable instanceof HttpException) {
                            ((HttpException) throwable).response();
                        }
                        // Every error, HTTP or not, reaches the view as the same responseError
                        // callback.
                        smsStudentsView.responseError(throwable);
                    });
            disposables.add(disposable);
        }else {
            // No request is made without connectivity. The progress bar shown above is hidden
            // again at once.
            smsStudentsView.hideProgressBar();
            smsStudentsView.responseValidateError();
        }
    }

    @Override
    public void loadTemplatesData(String authorizedToken, String name, String smsType) {
        smsStudentsView.showProgressBar();
        if (smsStudentsView.checkInternet()) {
            // The name filter and the marketing flag are passed through to the request unchanged.
            disposable = RetrofitClient.getRetrofitClient().sendSMSTemplateResponseValue(authorizedToken,name,smsType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        smsStudentsView.hideProgressBar();
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                smsStudentsView.smsStudentsTemplateSuccess(response);
                                break;
                            default:
                                smsStudentsView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        smsStudentsView.hideProgressBar();
                        if (throwable instanceof HttpException) {
                            ((HttpException) throwable).response();
                        }
                        smsStudentsView.responseError(throwable);
                    });
            disposables.add(disposable);
        }else {
            smsStudentsView.hideProgressBar();
            smsStudentsView.responseValidateError();
        }
    }


    @Override
    public void onStop() {
        // Null until a load has subscribed, so stopping before any request does nothing.
        if(disposable!=null){
            disposable.dispose();
        }
        disposables.clear();
    }
}
