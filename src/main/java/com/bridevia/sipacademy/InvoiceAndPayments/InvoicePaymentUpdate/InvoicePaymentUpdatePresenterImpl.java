/*
 * Runs the three invoice payment network requests for the update screen: sending a payment update,
 * fetching the item list and fetching a discount amount. Each method shows the view's progress bar
 * and checks connectivity through the view. It then subscribes a Retrofit call on the IO scheduler
 * and delivers the result on the Android main thread. Every path, whether offline, success or
 * error, hides the progress bar once before calling back. Successful responses go to one view
 * callback per request, and throwables go to responseError.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import java.net.HttpURLConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * All three calls store their handle in one disposable field and also add it to a shared
 * container, so onStop disposes every pending request.
 */
public class InvoicePaymentUpdatePresenterImpl implements InvoicePaymentUpdateContract.InvoicePaymentUpdatePresenter {

    /**
     * The view that receives every callback; it is set once in the constructor and never cleared
     * in this class.
     */
    InvoicePaymentUpdateContract.InvoicePaymentUpdateView invoicePaymentUpdateView;
    /**
     * Holds only the most recent subscription; each call overwrites it, so earlier requests are
     * reached only through the container below.
     */
    Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();


    public InvoicePaymentUpdatePresenterImpl(InvoicePaymentUpdateContract.InvoicePaymentUpdateView invoicePaymentUpdateView) {

        this.invoicePaymentUpdateView = invoicePaymentUpdateView;
    }


    /**
     * Sends the payment update itself and is declared by the base presenter rather than the
     * contract; a 2xx response goes to invoicePaymentUpdatedSuccess.
     */
    @Override
    public void loadData(String authHeader, RequestBody requestModel) {
        // Shown before the connectivity check, so the offline branch must hide it again.
        invoicePaymentUpdateView.showProgressBar();

        if (invoicePaymentUpdateView.checkInternet()) {
            // Network work runs on the IO scheduler and callbacks run on the main thread, so the
            // view can touch its widgets directly from them.
            disposable = RetrofitClient.getRetrofitClient()
                    .setInvoicePaymentUpdateResponseValue(authHeader, requestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach the success callback; any other status code
                        // is reported to the view through responseError.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_CREATED:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                invoicePaymentUpdateView.invoicePaymentUpdatedSuccess(response);
                                break;
                            default:
                                invoicePaymentUpdateView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        // A thrown error, such as a failed connection, also hides the progress bar
                        // before it is reported.
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoicePaymentUpdateView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {
            // No request is made offline; the view gets responseValidateError instead of
            // responseError.
            invoicePaymentUpdateView.hideProgressBar();
            invoicePaymentUpdateView.responseValidateError();
        }

    }

    /**
     * Fetches the item list for the update screen; follows the same show/hide rules as loadData
     * and passes only 200/201/202 to the view.
     */
    @Override
    public void loadInvoicePaymentUpdateItemListData(String authHeader, RequestBody requestModel) {

        invoicePaymentUpdateView.showProgressBar();

        if (invoicePaymentUpdateView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .getInvoicePaymentUpdateListResponseValue(authHeader, requestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_CREATED:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                invoicePaymentUpdateView.invoicePaymentUpdateItemsList(response);
                                break;
                        }
                    }, throwable -> {
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoicePaymentUpdateView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {

            invoicePaymentUpdateView.hideProgressBar();
            invoicePaymentUpdateView.responseValidateError();
        }
    }

    /**
     * Requests the discount amount and hands a 200, 201 or 202 response to
     * invoicePaymentUpdateDiscountAmount; progress and offline handling match the other two calls.
     */
    @Override
    public void loadInvoiceDiscountAmount(String authHeader, RequestBody requestModel) {

        invoicePaymentUpdateView.showProgressBar();

        if (invoicePaymentUpdateView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .setInvoiceDiscountAmountResponseValue(authHeader, requestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Unlike loadData there is no default case here, so any other status, for
                        // example 404, only hides the progress bar and calls nothing else on the
                        // view.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                            case HttpURLConnection.HTTP_CREATED:
                            case HttpURLConnection.HTTP_ACCEPTED:
                                invoicePaymentUpdateView.invoicePaymentUpdateDiscountAmount(response);
                                break;
                        }
                    }, throwable -> {
                        invoicePaymentUpdateView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        invoicePaymentUpdateView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {

            invoicePaymentUpdateView.hideProgressBar();
            invoicePaymentUpdateView.responseValidateError();
        }
    }

    /**
     * Disposes all stored subscriptions so their callbacks do not touch a stopped view.
     */
    @Override
    public void onStop() {
        // The null check covers onStop arriving before any request was started; this subscription
        // is also in the container, and disposing it twice has no further effect.
        if (disposable != null) {
            disposable.dispose();
        }
        // clear, unlike dispose, leaves the container usable, so the presenter can still add new
        // requests after onStop.
        disposables.clear();
    }
}
