/*
 * Fetches the batch list through RetrofitClient on an io thread and returns the result to the view
 * on the main thread. The progress bar is shown first and hidden on every path: no network, reply
 * or error. Codes 200 to 202 go to the success callback and all other outcomes go to
 * responseError. One Disposable field holds the current request, and onStop disposes it.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class CertificateBookingBatchesListPresenterImpl implements CertificateBookingBatchesListContract.CertificateBookingBatchesListPresenter {

    /**
     * Holds only the latest subscription; loadData replaces it and onStop disposes it.
     */
    Disposable disposable;

    CertificateBookingBatchesListContract.CertificateBookingBatchesListView bookingBatchesListView;

    public CertificateBookingBatchesListPresenterImpl(CertificateBookingBatchesListContract.CertificateBookingBatchesListView bookingBatchesListView) {
        this.bookingBatchesListView = bookingBatchesListView;
    }


    @Override
    public void loadData(String authorizedToken, RequestBody requestBody) {
        bookingBatchesListView.showProgressBar();
        // When the connection check fails, no request is made; the view gets responseValidateError
        // instead.
        if (bookingBatchesListView.checkInternet()) {
            // An earlier request still running is disposed before the field is replaced, so its
            // reply cannot build the list a second time.
            if (disposable != null) {
                disposable.dispose();
            }
            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // callbacks back to it so they can update views.
            disposable =
                    RetrofitClient.getRetrofitClient().getBatchesListResponseValue(authorizedToken, requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    // onNext
                                    responseModel -> {
                                        bookingBatchesListView.hideProgressBar();
                                        Log.i("RxJava2: Response", responseModel.toString());
                                        // Only codes 200 to 202 reach the view as success; any
                                        // other code goes to responseError as an HttpException.
                                        switch (responseModel.code()) {
                                            case 200:
                                            case 201:
                                            case 202:
                                                bookingBatchesListView.certificateBookingBatchesListSuccess(responseModel);
                                                break;
                                            default:
                                                bookingBatchesListView.responseError(new HttpException(responseModel));
                                                break;
                                        }
                                    },
                                    // onError
                                    thr -> {
                                        bookingBatchesListView.hideProgressBar();
                                        Log.i("RxJava2: Response", thr.toString());
                                        bookingBatchesListView.responseError(thr);

                                    }
                            );
        } else {
            bookingBatchesListView.hideProgressBar();
            bookingBatchesListView.responseValidateError();
        }
    }

    /**
     * Disposing stops the callbacks, so a reply that arrives later reaches neither the success nor
     * the error path.
     */
    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
