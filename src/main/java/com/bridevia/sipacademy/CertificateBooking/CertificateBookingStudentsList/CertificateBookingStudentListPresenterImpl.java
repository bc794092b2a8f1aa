/*
 * Drives the certificate-booking student list. It asks the view whether the device is online,
 * posts the token and JSON body through the shared Retrofit client on an IO thread, and hands
 * successful responses back to the view on the main thread. The progress bar is shown before the
 * online check and hidden on every path: success, error or offline. The one subscription it keeps
 * is released by onStop, which the host calls to end a request still in flight.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingStudentsList;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CertificateBookingStudentListPresenterImpl implements CertificateBookingStudentsListContract.CertificateBookingStudenListPresenter {


    /**
     * Receives every callback; set once in the constructor and never replaced.
     */
    CertificateBookingStudentsListContract.CertificateBookingStudentsListView studentsListView;

    Disposable disposable;


    public CertificateBookingStudentListPresenterImpl(CertificateBookingStudentsListContract.CertificateBookingStudentsListView studentsListView) {
        this.studentsListView = studentsListView;
    }


    @Override
    public void loadData(String authToken, RequestBody requestBody) {

        studentsListView.showProgressBar();
        if (studentsListView.checkInternet()) {

            // Observing on the main thread lets the view touch widgets directly inside the
            // callbacks.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = RetrofitClient.getRetrofitClient().setNewBatchStudentsResponseValue(authToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        studentsListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());

                        // Only 200, 201 and 202 reach the view; any other status, for example 401,
                        // ends with the spinner hidden and nothing shown.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                studentsListView.certificateBookingStudentsListSuccess(response);
                                break;
                            default:
                                break;
                        }
                    }, throwable -> {
                        studentsListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        studentsListView.responseError(throwable);

                    });

        } else {
            studentsListView.hideProgressBar();
            studentsListView.responseValidateError();
        }

    }

    @Override
    public void onStop() {
        // Null until loadData has subscribed, so onStop before any load does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
