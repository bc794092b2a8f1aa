/*
 * Fetches the destination batch list for a course and session through one Retrofit call, run on
 * the io scheduler and observed on the main thread, and hands a 200 to 202 response to
 * destinationBatchNameSuccess. Thrown errors go to responseError. A missing connection goes to
 * responseValidateError without making a request. The latest subscription is kept for onStop.
 */
package com.bridevia.sipacademy.Batch;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DestinationBatchStudentsListPresenterImpl implements DestinationBatchNameContract.DestinationBatchNameListPresenter {
    DestinationBatchNameContract.DestinationBatchNameAutoCompleteTextView destinationBatchNameAutoCompleteTextView;
    Disposable disposable;

    public DestinationBatchStudentsListPresenterImpl(DestinationBatchNameContract.DestinationBatchNameAutoCompleteTextView destinationBatchNameAutoCompleteTextView) {
        this.destinationBatchNameAutoCompleteTextView = destinationBatchNameAutoCompleteTextView;
    }

    @Override
    public void loadData(String sessionToken, RequestBody params, String coursename, String session) {

        if (destinationBatchNameAutoCompleteTextView.checkInternet()) {
            // Every call sends the fixed numbers 0 and 1000 along with the session token, course
            // name and session.
            disposable = RetrofitClient.getRetrofitClient().setDestinationBatchResponseValue(sessionToken,0,1000,coursename,session)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response",response.toString());

                        switch (response.code()){

                            case 200:
                            case 201:
                            case 202:
                                destinationBatchNameAutoCompleteTextView.destinationBatchNameSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response",throwable.toString());
                        // Network failures arrive as the original throwable; HTTP error codes come
                        // as a normal Response to the handler above.
                        destinationBatchNameAutoCompleteTextView.responseError(throwable);
                    });
        }
        else {
            destinationBatchNameAutoCompleteTextView.hideProgressBar();
            destinationBatchNameAutoCompleteTextView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Disposes only the subscription stored by the most recent loadData.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
