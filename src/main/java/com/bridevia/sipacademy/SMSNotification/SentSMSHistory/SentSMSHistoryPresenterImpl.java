/*
 * Runs the sent-SMS history request on behalf of a view and reports progress, results and errors
 * back to it. loadData shows the progress bar and checks the connection through the view. If
 * online, it subscribes to the Retrofit call on the I/O scheduler and delivers results on the main
 * thread. Every outcome hides the bar again. onStop disposes the subscription, so no callback
 * reaches a destroyed view.
 */
package com.bridevia.sipacademy.SMSNotification.SentSMSHistory;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class SentSMSHistoryPresenterImpl implements SentSMSHistoryContract.SentSMSHistoryListPresenter {

    /**
     * Each loadData call replaces this field, so it holds only the most recent subscription.
     */
    Disposable disposable;
    SentSMSHistoryContract.SentSMSHistoryListView sentSMSHistoryListView;

    public SentSMSHistoryPresenterImpl(SentSMSHistoryContract.SentSMSHistoryListView sentSMSHistoryListView){
        this.sentSMSHistoryListView = sentSMSHistoryListView;
    }

    @Override
    public void loadData(String authorizedToken, RequestBody requestBody) {

        sentSMSHistoryListView.showProgressBar();

        if (sentSMSHistoryListView.checkInternet() == true){

            disposable = RetrofitClient.getRetrofitClient().getSMSSentHistoryListResponseValue(authorizedToken,
                    requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        sentSMSHistoryListView.hideProgressBar();

                        // Only 200, 201 and 202 reach the view's success callback. Any other code
                        // just hides the progress bar.
                        switch (response.code()){
                            case 200:
                            case 201:
                            case 202: {
                                sentSMSHistoryListView.sentSMSHistoryListSuccess(response);

                                break;
                            }
                        }

                    }, throwable -> {
                        // Errors of any kind, HTTP or network, hide the bar and are passed to
                        // responseError.
                        sentSMSHistoryListView.hideProgressBar();
                        Throwable throwable1 = throwable;

                        if (throwable1 instanceof HttpException){
                            HttpException exception = ((HttpException) throwable1);
                            exception.response();

                        }
                        sentSMSHistoryListView.responseError(throwable);
                    });
        }
        else {

            // Offline, no request is made. The bar shown above is hidden and the view is told to
            // report the missing connection.
            sentSMSHistoryListView.hideProgressBar();
            sentSMSHistoryListView.responseValidateError();

        }
    }

    @Override
    public void onStop() {

        // Stays null when loadData never ran or took the offline path.
        if (disposable != null){

            disposable.dispose();
        }

    }

}
