/*
 * Loads the batches list for one view through a single Retrofit call that runs on the io scheduler
 * and is delivered on the main thread. The progress bar is shown first and hidden on each outcome.
 * A 200 to 202 response goes to batchesListSuccess, and errors thrown by the call go to
 * responseError. One disposable field holds the latest request for onStop.
 */
package com.bridevia.sipacademy.Batch;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BatchesListPresenterImpl implements BatchesListContract.BatchesListPresenter {
    BatchesListContract.BatchesListView batchesListView;
    Disposable disposable;

    public BatchesListPresenterImpl(BatchesListContract.BatchesListView batchesListView) {
        this.batchesListView = batchesListView;
    }


    @Override
    public void loadData(String sessionToken, RequestBody params) {
        batchesListView.showProgressBar();
        Log.i("Batches API","Triggered");
        if (batchesListView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getBatchesListResponseValue(sessionToken, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoginResponse -> {
                        batchesListView.hideProgressBar();
                        // Retrofit sets errorBody only for unsuccessful responses. string()
                        // consumes that body, so it can be read only once, here for the log.
                        if (LoginResponse.errorBody() != null) {
                            Log.i("RxJava2: Response", LoginResponse.toString() + LoginResponse.errorBody().string());
                        }
                        switch (LoginResponse.code()) {
                            case 200:
                            case 201:
                            case 202:
                                batchesListView.batchesListSuccess(LoginResponse);
                                break;
                        }
                    }, throwable -> {
                        batchesListView.hideProgressBar();
                        // String concatenation prints "null" when the throwable has no cause.
                        Log.i("RxJava2: Response", throwable.toString()+throwable.getCause());
                        batchesListView.responseError(throwable);
                    });
        }
        else {
            batchesListView.hideProgressBar();
            // Without a connection no request is made, and the view is told through
            // responseValidateError.
            batchesListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
