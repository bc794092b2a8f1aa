/*
 * Sends the add-purchase-order requests: creating an order, fetching T-shirt size data and loading
 * the item list for procId. Each method runs the same sequence. It shows the progress bar, checks
 * connectivity through the view and subscribes to the RetrofitClient call. It then hides the
 * progress bar and hands a 200, 201 or 202 response to the matching view callback, or the
 * throwable to responseError. Without a connection no request is made, and responseValidateError
 * is called instead.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Runs each request off the main thread and delivers results on it. Every subscription is kept,
 * so onStop cancels all of them.
 */
public class AddPOPresenterImpl implements AddPOContract.AddPOPresenter {
    /**
     * View that receives progress, connectivity and result callbacks; set once in the constructor
     * and only touched on the main thread, because every result is observed there.
     */
    AddPOContract.AddPOView addPOView;
    /**
     * Holds only the most recent subscription; earlier ones are reachable only through
     * disposables.
     */
    Disposable disposable;
    CompositeDisposable disposables = new CompositeDisposable();

    public AddPOPresenterImpl(AddPOContract.AddPOView addPOView) {
        this.addPOView = addPOView;
    }

    @Override
    public void newPO(String token, RequestBody requestBodyObject) {
        // Shown before the connectivity check, so every branch below, the offline one included,
        // hides it again.
        addPOView.showProgressBar();
        if (addPOView.checkInternet()) {
            // Each subscription is collected, so an earlier call still in flight is cancelled
            // by onStop as well.
            disposable = RetrofitClient.getRetrofitClient().setNewPOResponseValue(token, requestBodyObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach newPOSuccess; any other code delivered as a
                        // response, such as 204 or 400, just hides the progress bar and is logged,
                        // with no view callback.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                addPOView.newPOSuccess(response);
                                break;
                        }
                    }, error -> {
                        // Network failures and other exceptions end here, and the view chooses
                        // what to show from the throwable.
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        addPOView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            addPOView.hideProgressBar();
            addPOView.responseValidateError();
        }
    }

    @Override
    public void poTshirtSizeData(String token, String programId, String courseId, String searchText) {
        addPOView.showProgressBar();
        if (addPOView.checkInternet()) {
            // The four arguments go into the request unchanged; nothing is validated here.
            disposable = RetrofitClient.getRetrofitClient().getPOTshirtResponseValue(token,programId,courseId,searchText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                addPOView.poTshirtSizeSuccess(response);
                                break;
                        }
                    }, error -> {
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        addPOView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            addPOView.hideProgressBar();
            addPOView.responseValidateError();
        }
    }

    @Override
    public void loadData(String token, int procId) {
        addPOView.showProgressBar();
        if (addPOView.checkInternet()) {
            // Same flow as newPO, with the item list answered through poItemsListSuccess.
            disposable = RetrofitClient.getRetrofitClient().getPOItemsListResponseValue(token, procId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                addPOView.poItemsListSuccess(response);
                                break;
                        }
                    }, error -> {
                        addPOView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        addPOView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            addPOView.hideProgressBar();
            addPOView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // clear disposes every pending subscription but leaves the composite usable, so the
        // presenter can still issue requests after onStop.
        disposables.clear();
    }
}
