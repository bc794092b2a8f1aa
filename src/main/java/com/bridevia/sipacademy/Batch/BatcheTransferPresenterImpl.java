/*
 * Runs the three requests of the batch transfer screen (a transfer, a discontinue-reason list and
 * a student discontinue) in one shared pattern: show the progress bar, check connectivity, run the
 * Retrofit call on the io scheduler and observe on the main thread. It then hides the progress bar
 * and routes the result to the matching view callback. Nothing stops the requests from
 * overlapping, so each subscription goes into a CompositeDisposable as well as the shared field,
 * and onStop cancels whatever is still running.
 */
package com.bridevia.sipacademy.Batch;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BatcheTransferPresenterImpl implements BatcheTransferContract.BatcheTransferPresenter {
    BatcheTransferContract.BatchesTransferView batchesTransferView;
    Disposable disposable;
    /**
     * Final and created with the presenter, so it is never null and onStop clears it without a
     * check.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    public BatcheTransferPresenterImpl(BatcheTransferContract.BatchesTransferView batchesTransferView) {
        this.batchesTransferView = batchesTransferView;
    }

    @Override
    public void loadData(String sessionToken, RequestBody params) {
        // Shown before the connectivity check, so both branches below have a progress bar to hide.
        batchesTransferView.showProgressBar();
        if (batchesTransferView.checkInternet()) {
            // Each of the three methods overwrites this field, but every request is also kept in
            // disposables, so onStop disposes all requests still running.
            disposable = RetrofitClient.getRetrofitClient().setBatchTransferValue(sessionToken, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());

                        // Codes other than 200 to 202 are reported through responseError,
                        // as are thrown errors.
                        switch (response.code()){

                            case 200:
                            case 201:
                            case 202:
                                batchesTransferView.batcheTransferSuccess(response);
                                break;
                            default:
                                // A 400 reply, for example, reaches the view as an Exception with
                                // the message "HTTP 400".
                                batchesTransferView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        // Network failures come here as the original throwable, while HTTP error
                        // codes arrive as a normal Response in the handler above.
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        batchesTransferView.responseError(throwable);
                    });
            // Registered in the same call that starts the request, so any onStop issued afterwards
            // reaches it.
            disposables.add(disposable);
        }
        else {
            // No request starts, so neither the field nor disposables changes.
            batchesTransferView.hideProgressBar();
            batchesTransferView.responseValidateError();
        }
    }

    /**
     * Same flow as loadData, but only the session token is sent and a success goes to
     * discontinueReasonStatusSuccess.
     */
    @Override
    public void loadDiscontinueReason(String sessionToken) {
        batchesTransferView.showProgressBar();
        if (batchesTransferView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getDiscontinueReasonListResponseValue(sessionToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                batchesTransferView.discontinueReasonStatusSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        batchesTransferView.responseError(throwable);
                    });
            // Same registration as in loadData, so onStop covers this request too.
            disposables.add(disposable);
        }
        else {
            batchesTransferView.hideProgressBar();
            batchesTransferView.responseValidateError();
        }
    }

    @Override
    public void discontinueStudent(String sessionToken, RequestBody params) {
        batchesTransferView.showProgressBar();
        if (batchesTransferView.checkInternet()) {
            // The subscription handlers follow loadData, with discontinueStudentSuccess as the
            // success callback and the same "HTTP <code>" Exception for other status codes.
            disposable = RetrofitClient.getRetrofitClient().getDiscontinueStudentResponseValue(sessionToken,params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());
                        switch (response.code()) {

                            case 200:
                            case 201:
                            case 202:
                                batchesTransferView.discontinueStudentSuccess(response);
                                break;
                            default:
                                batchesTransferView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        batchesTransferView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        batchesTransferView.responseError(throwable);
                    });
            disposables.add(disposable);
        }
        else {
            batchesTransferView.hideProgressBar();
            batchesTransferView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
        // clear disposes every tracked request and empties the container. Unlike dispose, it
        // leaves the CompositeDisposable usable, so requests started after onStop are still
        // tracked.
        disposables.clear();
    }
}
