/*
 * Posts the filter body through RetrofitClient to fetch the student list, working on the io
 * scheduler and delivering the result to the view on the main thread. A single request field holds
 * the latest subscription, and onStop disposes it.
 */
package com.bridevia.sipacademy.SMSNotification.SMSStudentsList;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class SMSStudentsListPresenterImpl implements SMSStudentsListContract.SMSStudentsListPresenter {
    SMSStudentsListContract.SMSStudentsListView  smsStudentsListView;
    Disposable disposable;


    public SMSStudentsListPresenterImpl(SMSStudentsListContract.SMSStudentsListView smsStudentsListView) {
        this.smsStudentsListView = smsStudentsListView;
    }


    @Override
    public void loadData(String authorizedToken, RequestBody requestBody) {
        smsStudentsListView.showProgressBar();

        // When offline, no request is sent; the bar is hidden again and the view shows its
        // validation message.
        if (smsStudentsListView.checkInternet()) {

            disposable = RetrofitClient.getRetrofitClient()
                    .getStudentsAttendanceListResponseValue(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                smsStudentsListView.hideProgressBar();
                                // Only 2xx codes 200 to 202 go to the success callback; any other
                                // status is reported as an error after the progress bar is hidden.
                                switch (data.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        smsStudentsListView.smsStudentsListSuccess(data);
                                        break;
                                    default:
                                        // Wrapping the response in an HttpException sends a status
                                        // such as 500 down the same responseError path as
                                        // transport failures, with the status code in the
                                        // exception's message.
                                        smsStudentsListView.responseError(new HttpException(data));
                                        break;
                                }
                            },
                            throwable -> {
                                smsStudentsListView.hideProgressBar();
                                if (throwable instanceof HttpException) {
                                    ((HttpException) throwable).response();
                                }
                                // Any other failure, such as a connection error, is passed to the
                                // view unchanged.
                                smsStudentsListView.responseError(throwable);
                            }
                    );
        } else {
            smsStudentsListView.hideProgressBar();
            smsStudentsListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The field is null if loadData has not run yet, or if the offline branch ran, so onStop
        // checks before disposing.
        if(disposable != null) {
            disposable.dispose();
        }
    }
}
