/*
 * Runs one check per call: it shows the progress bar, skips the request when offline, and
 * otherwise fetches the server's answer for studentId and courseId off the main thread, handing
 * codes 200 to 202 to enquiryValidationSuccess and every other outcome to responseError.
 */
package com.bridevia.sipacademy.Enquiry;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server whether an enquired student is already admitted to a course.
 */
public class EnquiryValidationPresenterImpl {

    EnquiryValidationContract.EnquiryValidationView enquiryValidationView;

    public EnquiryValidationPresenterImpl(EnquiryValidationContract.EnquiryValidationView enquiryValidationView) {
        this.enquiryValidationView = enquiryValidationView;
    }

    public void checkEnquiryData(String authToken, int studentId, int courseId) {
        enquiryValidationView.showProgressBar();
        if (enquiryValidationView.checkInternet()) {
            // The returned subscription is not stored, so nothing in this class can cancel it.
            RetrofitClient.getRetrofitClient().getEnquiryValidationResponseValue(authToken, studentId, courseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        enquiryValidationView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                enquiryValidationView.enquiryValidationSuccess(response);
                                break;
                            default:
                                // The error carries only the code, for example "HTTP 500", without
                                // the reason phrase.
                                enquiryValidationView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        enquiryValidationView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        enquiryValidationView.responseError(throwable);
                    });
        } else {
            // Offline, no request is made; the bar shown above is hidden before
            // responseValidateError.
            enquiryValidationView.hideProgressBar();
            enquiryValidationView.responseValidateError();
        }
    }
}
