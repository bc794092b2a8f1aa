/*
 * Fetches one batch invoice's certificate booking details through RetrofitClient using RxJava. It
 * reports back only through the view interface: it shows progress, checks connectivity, delivers
 * 2xx responses or errors, and always hides progress again. It keeps the latest subscription so
 * that onStop can cancel it.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingDetails;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class CertificateBookingDetailsPresenterImpl implements CertificateBookingDetailsContract.CertificateBookingDetailsPresenter {

    CertificateBookingDetailsContract.CertificateBookingDetailsView view;
    Disposable disposable;

    public CertificateBookingDetailsPresenterImpl(CertificateBookingDetailsContract.CertificateBookingDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadData(String authorizedToken, String batchInvoiceHdrId) {

        // The progress bar is shown before the connectivity check, so every branch below must hide
        // it again.
        view.showProgressBar();

        if (view.checkInternet()) {

            // The network call runs on the io scheduler, and results arrive on the main thread,
            // where the view may touch its widgets.
            disposable = RetrofitClient.getRetrofitClient()
                    .getCertificateBookingDetailsListResponseValue(authorizedToken, batchInvoiceHdrId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Only 200, 201 and 202 reach the view as success. Any other code,
                                // such as 401, goes to responseError as an HttpException.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.certificateBookingDetailsSuccess(response);
                                        break;
                                    default:
                                        view.responseError(new HttpException(response));
                                        break;
                                }
                            },
                            error -> {
                                // Transport or parsing failures land here rather than in the
                                // status switch above.
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                                view.responseError(error);
                            });

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Only the most recent subscription is held, so this cancels the latest request; the null
        // check covers a call made before any load.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
