/*
 * Requests a batch student list for one view. loadData shows the progress bar, checks
 * connectivity, runs one Retrofit call on the io scheduler and delivers the result on the Android
 * main thread. Each outcome hides the progress bar again before reporting success, an HTTP error
 * code, a thrown error or a missing connection. One subscription is tracked at a time, and onStop
 * cancels it.
 */
package com.bridevia.sipacademy.Batch;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BatcheStudentsListPresenterImpl implements BatchStudentListContract.BatcheStudentsListPresenter {
    BatchStudentListContract.BatchesStudentsListView batchesListView;
    Disposable disposable;

    public BatcheStudentsListPresenterImpl(BatchStudentListContract.BatchesStudentsListView batchesListView) {
        this.batchesListView = batchesListView;
    }

    @Override
    public void loadData(String sessionToken, RequestBody params) {
        batchesListView.showProgressBar();
        if (batchesListView.checkInternet()) {
            // An earlier request still running is disposed before the field is replaced, so
            // onStop only has the latest request left to dispose.
            if (disposable != null) {
                disposable.dispose();
            }
            // observeOn the main thread lets the view callbacks below update the UI, while the
            // request itself runs on an io thread.
            disposable = RetrofitClient.getRetrofitClient().setNewBatchStudentsResponseValue(sessionToken, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoginResponse -> {
                        batchesListView.hideProgressBar();
                        Log.i("RxJava2: Response", LoginResponse.toString());
                        // Codes outside 200 to 202 are reported through responseError, as are
                        // thrown errors.
                        switch (LoginResponse.code()) {

                            case 200:
                            case 201:
                            case 202:
                                batchesListView.batcheStudentsListSuccess(LoginResponse);
                                break;
                            default:
                                // A 404 reply, for example, reaches the view as an Exception whose
                                // message is "HTTP 404", the same path a network failure takes.
                                batchesListView.responseError(new Exception("HTTP " + LoginResponse.code()));
                                break;
                        }
                    }, throwable -> {
                        batchesListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        batchesListView.responseError(throwable);
                    });
        } else {
            // No request is made here, so the stored subscription stays as it was.
            batchesListView.hideProgressBar();
            batchesListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Null until the first request made with a connection; disposing one that already finished
        // has no effect.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
