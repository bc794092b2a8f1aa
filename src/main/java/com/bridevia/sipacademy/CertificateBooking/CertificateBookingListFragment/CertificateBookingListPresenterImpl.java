/*
 * Loads the certificate booking list through RetrofitClient with only the session token, using
 * RxJava. It drives the view's progress bar, connectivity check and callbacks, and keeps the
 * latest subscription so that onStop can cancel it.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingListFragment;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class CertificateBookingListPresenterImpl implements CertificateBookingListContract.CertificateBookingListPresenter {

    CertificateBookingListContract.CertificateBookingListView view;
    Disposable disposable;

    public CertificateBookingListPresenterImpl(CertificateBookingListContract.CertificateBookingListView view) {
        this.view = view;
    }

    @Override
    public void loadData(String authorizedToken) {
        // Progress is shown before the connectivity check, so both the offline branch and the
        // result handlers hide it.
        view.showProgressBar();

        if (view.checkInternet()) {
            // The request runs on the io scheduler and the callbacks run on the main thread, which
            // the fragment needs to update its views.
            disposable = RetrofitClient.getRetrofitClient()
                    .getCertificateBookingListResponseValue(authorizedToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Only 200–202 are passed on. A 4xx or 5xx response hides the
                                // progress bar and goes to responseError as an HttpException.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.certificateBookingListSuccess(response);
                                        break;
                                    default:
                                        view.responseError(new HttpException(response));
                                        break;
                                }
                            },
                            error -> {
                                // Network and parse failures end here and show the view's error
                                // toast.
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
        // The null check covers onStop being called before any loadData; only the last
        // subscription is disposed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
