/*
 * Drives the new batch screen's requests (loading course instructors, creating a batch and
 * deleting one) with the same steps each time. It shows the progress bar, checks connectivity,
 * runs the Retrofit call on the io scheduler and observes on the main thread. It then hides the
 * progress bar and passes a 200 to 202 response to that request's own success callback. Thrown
 * errors go to responseError and a missing connection to responseValidateError. The newest
 * subscription sits in disposable, and each one it replaces moves to previousDisposables.
 */
package com.bridevia.sipacademy.Batch;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for the new batch screen; the three calls share one disposable and earlier ones are kept
 * in a composite so all can be cancelled.
 */
public class NewBatchPresenterImpl implements NewBatchContract.NewBatchPresenter {
    /**
     * Null until the first request made with a connection; afterwards it refers to the most
     * recently started request.
     */
    Disposable disposable;
    /**
     * Final, so never null. It gains one handle per request after the first and is emptied only by
     * onStop.
     */
    private final CompositeDisposable previousDisposables = new CompositeDisposable();
    NewBatchContract.NewBatchView newBatchView;

    public NewBatchPresenterImpl(NewBatchContract.NewBatchView newBatchView) {
        this.newBatchView = newBatchView;
    }

    @Override
    public void loadData(String sessionToken, RequestBody params) {
        newBatchView.showProgressBar();
        if (newBatchView.checkInternet()) {
            // Moved into the composite instead of disposed, so an earlier request keeps running.
            // After loadData then addBatch, for example, the composite holds the instructor load
            // and the field holds the add request.
            if (disposable != null) previousDisposables.add(disposable);
            disposable = RetrofitClient.getRetrofitClient().getCourseInstructorListResponseValue(sessionToken, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());
                        switch (response.code()){

                            case 200:
                            case 201:
                            case 202:
                                newBatchView.newCourseInstructorListSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        // Network failures arrive here as the throwable, while HTTP error codes
                        // arrive as a normal Response in the handler above.
                        newBatchView.responseError(throwable);
                    });
        }
        else {
            // No request starts, so disposable and previousDisposables stay as they were.
            newBatchView.hideProgressBar();
            newBatchView.responseValidateError();
        }
    }

    /**
     * authenticateHeader fills the same first position that loadData fills with its session token.
     */
    @Override
    public void addBatch(String authenticateHeader, RequestBody params) {
        newBatchView.showProgressBar();
        if (newBatchView.checkInternet()) {
            if (disposable != null) previousDisposables.add(disposable);
            disposable = RetrofitClient.getRetrofitClient().setNewBatchResponseValue(authenticateHeader,params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());
                        switch (response.code()){

                            case 200:
                            case 201:
                            case 202:
                                newBatchView.newBatchSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        newBatchView.responseError(throwable);
                    });
        }
        else {
            newBatchView.hideProgressBar();
            newBatchView.responseValidateError();
        }
    }

    /**
     * deleteId is sent between the two header strings. A success is reported with a
     * BatchDeleteModel response rather than the common response model.
     */
    @Override
    public void deleteBatch(String authenticateHeader,int deleteId,String authorizationHeader) {
        newBatchView.showProgressBar();
        if (newBatchView.checkInternet()) {
            if (disposable != null) previousDisposables.add(disposable);
            disposable = RetrofitClient.getRetrofitClient().setBatchDeleteValue(authenticateHeader,deleteId,authorizationHeader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",response.toString());

                        switch (response.code()){

                            case 200:
                            case 201:
                            case 202:
                                newBatchView.newBatchDeleteSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        newBatchView.hideProgressBar();
                        Log.i("RxJava2: Response",throwable.toString());
                        newBatchView.responseError(throwable);
                    });
        }
        else {
            newBatchView.hideProgressBar();
            newBatchView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The newest request is never in previousDisposables, so it has to be disposed here on its
        // own.
        if (disposable != null) {
            disposable.dispose();
        }
        // clear, not dispose: it cancels every older request but keeps the composite open, so
        // requests made after onStop are still collected.
        previousDisposables.clear();
    }
}
