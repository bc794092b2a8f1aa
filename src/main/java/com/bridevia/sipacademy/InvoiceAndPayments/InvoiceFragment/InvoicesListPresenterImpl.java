/*
 * Fetches the invoice list and sends bulk invoice payment updates through RetrofitClient, running
 * each request on an IO thread and delivering the outcome to the view on the main thread. Each
 * public request method follows the same path: show progress, check connectivity, then either
 * report a validation error or subscribe, and hide the progress bar before calling the view back
 * in every branch. The request methods and onStop share the disposable field and the composite,
 * which is how onStop reaches the subscriptions.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for the invoice list screen. It tracks every subscription it starts, so onStop
 * cancels all in-flight requests, not only the most recent one.
 */
public class InvoicesListPresenterImpl implements InvoiceListContract.InvoiceListPresenter {
    InvoiceListContract.InvoiceListView invoiceListView;
    /**
     * Holds only the latest subscription and is overwritten by each request; every value it takes
     * is also added to the composite below.
     */
    Disposable disposable;
    /**
     * onStop calls clear() rather than dispose(), so the composite stays usable and requests
     * started after onStop are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public InvoicesListPresenterImpl(InvoiceListContract.InvoiceListView invoiceListView) {
        this.invoiceListView = invoiceListView;
    }

    @Override
    public void loadData(String basicAuthToken, RequestBody body) {
        // Progress is shown before the connectivity check, so both branches below must hide it.
        invoiceListView.showProgressBar();
        if (invoiceListView.checkInternet()) {
            // subscribeOn keeps the network call off the main thread, and observeOn moves the
            // callbacks back to the UI thread, where the view can be touched.
            disposable = RetrofitClient.getRetrofitClient().getInvoicesListResponseValue(basicAuthToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach the success callback. Any other status code
                        // that arrives as a normal response is logged and passed to the error
                        // callback, with the progress bar hidden.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                invoiceListView.invoiceListSuccess(response);
                                break;
                            default:
                                invoiceListView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoiceListView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {
            // When offline, no request is made and nothing is added to the composite.
            invoiceListView.hideProgressBar();
            invoiceListView.responseValidateError();
        }
    }

    @Override
    public void multipleInvoiceUpdate(String token, RequestBody body) {

        invoiceListView.showProgressBar();
        if(invoiceListView.checkInternet()){
            // Same pipeline and status handling as loadData, but a success goes to
            // multipleInvoicePaymentUpdatedSuccess.
            disposable = RetrofitClient.getRetrofitClient().setMultipleInvoicePaymentUpdateResponseValue(token,body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(multiplePaymentUpdateModelResponse -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", multiplePaymentUpdateModelResponse.toString());
                        switch (multiplePaymentUpdateModelResponse.code()) {
                            case 200:
                            case 201:
                            case 202:
                                invoiceListView.multipleInvoicePaymentUpdatedSuccess(multiplePaymentUpdateModelResponse);
                                break;
                            default:
                                // A 404, for example, reaches the view as an Exception with the
                                // message "HTTP 404".
                                invoiceListView.responseError(new Exception("HTTP " + multiplePaymentUpdateModelResponse.code()));
                                break;
                        }
                    },throwable -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoiceListView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {
            invoiceListView.hideProgressBar();
            invoiceListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The null check covers onStop running before any request has been started.
        if(disposable!=null){
            disposable.dispose();
        }
        disposables.clear();
    }
}
