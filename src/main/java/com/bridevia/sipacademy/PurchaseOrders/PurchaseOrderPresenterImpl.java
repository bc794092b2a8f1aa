/*
 * Issues five requests for purchase orders: the list, one order's detail, saving an edited order,
 * T-shirt size data and deleting an item from an order. Each method shows the progress bar and
 * asks the view whether a network is available. Only then does it subscribe on the io scheduler,
 * observing on the main thread. A 200, 201 or 202 response goes to the method's own view callback
 * and any thrown error goes to responseError. A missing connection goes to responseValidateError,
 * and no request is made.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Serves the list and the order-editing screens through one view contract. Every subscription is
 * kept, so onStop cancels all of them.
 */
public class PurchaseOrderPresenterImpl implements PurchaseOrdersListContract.PurchaseOrdersListPresenter {
    PurchaseOrdersListContract.PurchaseOrdersListView purchaseOrdersListView;
    /**
     * Overwritten by each call, so it refers only to the latest request; cancelling all of them
     * goes through disposables.
     */
    Disposable disposable;
    /**
     * Created with the presenter and reused after each clear in onStop.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public PurchaseOrderPresenterImpl(PurchaseOrdersListContract.PurchaseOrdersListView purchaseOrdersListView) {
        this.purchaseOrdersListView = purchaseOrdersListView;
    }

    @Override
    public void loadData(String token, RequestBody requestBody) {
        // Shown first; each of the three outcomes below (success, error and offline) hides it
        // again.
        purchaseOrdersListView.showProgressBar();
        if (purchaseOrdersListView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getPurchaseOrdersListResponseValue(token, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Runs on the main thread because of observeOn, so updating the view here
                        // is allowed.
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Codes outside 200 to 202 that arrive as a response, such as 204 or 404,
                        // hide the progress bar and are logged, but they reach no view callback.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                purchaseOrdersListView.purchaseOrdersListSuccess(response);
                                break;
                        }
                    }, error -> {
                        // The progress bar is hidden before reporting, so the view handles the
                        // error with the spinner already gone.
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        purchaseOrdersListView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            // No request is subscribed on this path, so nothing is added to disposables.
            purchaseOrdersListView.hideProgressBar();
            purchaseOrdersListView.responseValidateError();
        }
    }

    @Override
    public void loadDetailData(String token, int POId) {
        purchaseOrdersListView.showProgressBar();
        if (purchaseOrdersListView.checkInternet()) {
            // POId goes into the detail request unchanged, and the result reaches
            // purchaseOrdersDetailSuccess.
            disposable = RetrofitClient.getRetrofitClient().getPurchaseOrderDetailResponseValue(token,POId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                purchaseOrdersListView.purchaseOrdersDetailSuccess(response);
                                break;
                        }
                    }, error -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        purchaseOrdersListView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            purchaseOrdersListView.hideProgressBar();
            purchaseOrdersListView.responseValidateError();
        }

    }

    @Override
    public void setEditedPO(String token, RequestBody requestBodyObject) {
        purchaseOrdersListView.showProgressBar();
        if (purchaseOrdersListView.checkInternet()) {
            // Uses the same setNewPOResponseValue call as AddPOPresenterImpl.newPO, with the
            // edited order in the body; success goes to purchaseOrderSummarySuccess.
            disposable = RetrofitClient.getRetrofitClient().setNewPOResponseValue(token, requestBodyObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        purchaseOrdersListView.hideProgressBar();
                        // Unlike the other methods, this one does not log the response before the
                        // status check.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                purchaseOrdersListView.purchaseOrderSummarySuccess(response);
                                break;
                        }
                    }, error -> {
                        purchaseOrdersListView.hideProgressBar();
                        // Every error, HTTP or otherwise, ends in responseError with the original
                        // throwable.
                        if(error instanceof HttpException)
                        {
                            Response response=((HttpException) error).response();
                        }
                        purchaseOrdersListView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            purchaseOrdersListView.hideProgressBar();
            purchaseOrdersListView.responseValidateError();
        }
    }

    @Override
    public void poTshirtSizeData(String token, String programId, String courseId, String searchText) {
        purchaseOrdersListView.showProgressBar();
        if (purchaseOrdersListView.checkInternet()) {
            // Same request as AddPOPresenterImpl.poTshirtSizeData, answered here through this
            // contract's poTshirtSizeSuccess.
            disposable = RetrofitClient.getRetrofitClient().getPOTshirtResponseValue(token, programId,courseId,searchText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                purchaseOrdersListView.poTshirtSizeSuccess(response);
                                break;
                        }
                    }, error -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        purchaseOrdersListView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            purchaseOrdersListView.hideProgressBar();
            purchaseOrdersListView.responseValidateError();
        }
    }


    @Override
    public void deletePoItem(String token, int itemId, int POId) {
        purchaseOrdersListView.showProgressBar();
        if (purchaseOrdersListView.checkInternet()) {
            // Both ids pass to deletePoItem unchanged, and the view receives the
            // DeletePoItemResponseModel response through deletePoItemSuccess.
            disposable = RetrofitClient.getRetrofitClient().deletePoItem(token, itemId,POId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                purchaseOrdersListView.deletePoItemSuccess(response);
                                break;
                        }
                    }, error -> {
                        purchaseOrdersListView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        purchaseOrdersListView.responseError(error);
                    });
            disposables.add(disposable);
        } else {
            purchaseOrdersListView.hideProgressBar();
            purchaseOrdersListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // clear disposes every pending request without disposing the composite, so calls made
        // after onStop still subscribe normally; PurchaseOrderFragment calls this from
        // onDestroyView.
        disposables.clear();
    }
}
