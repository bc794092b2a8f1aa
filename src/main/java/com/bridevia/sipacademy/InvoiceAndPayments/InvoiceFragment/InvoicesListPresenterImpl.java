package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for the invoice list screen. It keeps only the most recent subscription, so a second
 * request started before the first finishes replaces the handle, and onStop can then cancel only
 * the newer one.
 */
public class InvoicesListPresenterImpl implements InvoiceListContract.InvoiceListPresenter {
    InvoiceListContract.InvoiceListView invoiceListView;
    Disposable disposable;

    public InvoicesListPresenterImpl(InvoiceListContract.InvoiceListView invoiceListView) {
        this.invoiceListView = invoiceListView;
    }

    @Override
    public void loadData(String basicAuthToken, RequestBody body) {
        // The progress bar is shown before the connectivity check, so every branch below must hide
        // it again.
        invoiceListView.showProgressBar();
        if (invoiceListView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getInvoicesListResponseValue(basicAuthToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach the view. Any other status code that arrives
                        // as a normal response is logged and then dropped, with the progress bar
                        // hidden and no callback.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                invoiceListView.invoiceListSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoiceListView.responseError(throwable);
                    });
        } else {
            // With no connection no request is made, and the view gets its validation-error
            // callback.
            invoiceListView.hideProgressBar();
            invoiceListView.responseValidateError();
        }
    }

    @Override
    public void multipleInvoiceUpdate(String token, RequestBody body) {

        // This follows the same pattern as loadData: show the progress bar first, then hide it on
        // every path.
        invoiceListView.showProgressBar();
        if(invoiceListView.checkInternet()){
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
                        }
                    },throwable -> {
                        invoiceListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoiceListView.responseError(throwable);
                    });
        } else {
            invoiceListView.hideProgressBar();
            invoiceListView.responseValidateError();
        }
    }

    /**
     * This cancels the in-flight request so that no callback reaches a stopped view. A null handle
     * means no request was ever started.
     */
    @Override
    public void onStop() {
        if(disposable!=null){
            disposable.dispose();
        }
    }
}
