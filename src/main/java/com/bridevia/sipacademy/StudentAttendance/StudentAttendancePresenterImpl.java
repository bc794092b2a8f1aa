/*
 * Turns each attendance screen action into one Retrofit call: it checks connectivity through the
 * view, runs the request on the IO scheduler and delivers the reply on the Android main thread.
 * Replies with codes 200 to 202 go to the matching success callback on the view. In most methods,
 * other codes and thrown errors go to responseError. A missing connection goes to
 * responseValidateError and no request is made. Every method stores its subscription in one shared
 * field, which onStop disposes.
 */
package com.bridevia.sipacademy.StudentAttendance;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Class to handling API Data fetch functions for student attendance
 */
public class StudentAttendancePresenterImpl implements StudentAttendanceContract.StudentAttendancePresenter {

    /**
     * Shared by all five request methods; each new call overwrites it, so onStop can only cancel
     * the most recently started request.
     */
    Disposable disposable;
    /**
     * Set once in the constructor; every callback and progress call goes through this reference.
     */
    StudentAttendanceContract.StudentAttendanceView studentAttendanceView;


    public StudentAttendancePresenterImpl(StudentAttendanceContract.StudentAttendanceView studentAttendanceView) {
        this.studentAttendanceView = studentAttendanceView;
    }

    /**
     * Method to call API endpoints and data fetch for batch list
     * @param authToken
     * @param body
     * @param sort_order
     * @param sort_desc
     */
    @Override
    public void loadBatch(String authToken, RequestBody body, String sort_order, String sort_desc) {

        // Unlike the other methods, no progress bar is shown before this request, yet the offline
        // branch still hides it.
        if (studentAttendanceView.checkInternet()) {
            // The values 0 and 1000 are fixed here, and the two sort strings are passed through
            // unchanged after them.
            disposable =  RetrofitClient.getRetrofitClient().setDestinationBatchResponseValue(authToken, 0, 1000, sort_order, sort_desc )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());
                        // 2xx codes deliver the list; 400, 401 and other codes are reported to the
                        // view as an error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // Receives the Response itself, so the view reads the body and
                                // code from it.
                                studentAttendanceView.batchesListSuccess(response);
                                break;
                            case 400:
                            case 401:
                            // 400 and 401 fall through to this same branch, and any other non-2xx
                            // code lands here too; the code is wrapped in a plain Exception, so a
                            // 404 reply becomes the message "HTTP 404".
                            default:
                                studentAttendanceView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        // Errors thrown by the call itself, such as a network failure, arrive
                        // here; nothing is hidden because no bar was shown.
                        Log.i("RxJava2: Response", throwable.toString());
                        studentAttendanceView.responseError(throwable);
                    });
        } else {
            // Without a connection no request is made, and the view is told through
            // responseValidateError instead of responseError.
            studentAttendanceView.hideProgressBar();
            studentAttendanceView.responseValidateError();
        }
    }

    /**
     * Method to call API endpoints and data fetch for student attendance
     * @param authToken
     * @param body
     */
    @Override
    public void loadStudents(String authToken, RequestBody body) {
        // The bar is shown before the connectivity check, so every later branch must hide it
        // again: success, thrown error and offline.
        studentAttendanceView.showProgressBar();
        if (studentAttendanceView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().getStudentsAttendanceListResponseValue( authToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Hidden first so the bar is cleared whatever code the reply carries.
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                studentAttendanceView.attendanceListSuccess(response);
                                break;
                            // Unlike its sibling methods, a 400 or 401 reply, and any code not
                            // listed, ends here with no callback, so the view only sees the
                            // progress bar disappear.
                            case 400:
                            case 401:
                                break;
                        }
                    }, throwable -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", throwable.toString());
                        // For this request only thrown errors reach the view as errors.
                        studentAttendanceView.responseError(throwable);
                    });
        } else {
            studentAttendanceView.hideProgressBar();
            studentAttendanceView.responseValidateError();
        }
    }

    /**
     * Method to call API endpoints and data fetch for student attendance for edit
     * @param authToken
     * @param body
     */
    @Override
    public void editAttendanceStudents(String authToken, RequestBody body) {
        // Same shape as loadStudents, but any non-2xx code is reported as an error instead of
        // being dropped.
        studentAttendanceView.showProgressBar();
        if (studentAttendanceView.checkInternet()) {
            // Fetches the attendance list in its editable form; the reply goes to
            // attendanceEditListSuccess rather than attendanceListSuccess.
            disposable =  RetrofitClient.getRetrofitClient().getStudentsAttendanceEditListResponse( authToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                studentAttendanceView.attendanceEditListSuccess(response);
                                break;
                            case 400:
                            case 401:
                            default:
                                studentAttendanceView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", throwable.toString());
                        studentAttendanceView.responseError(throwable);
                    });
        } else {
            studentAttendanceView.hideProgressBar();
            studentAttendanceView.responseValidateError();
        }
    }

    /**
     * Method to call API endpoints to save student attendance
     * @param accessToken
     * @param body
     */
    @Override
    public void studentAttendance(String accessToken, RequestBody body) {
        studentAttendanceView.showProgressBar();
        if (studentAttendanceView.checkInternet()) {
            // Saves attendance; a non-2xx reply is reported to the view as an error.
            disposable =  RetrofitClient.getRetrofitClient().studentAttendanceSave( accessToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // The save result comes back as the shared CommonAPIResponseModel
                                // type.
                                studentAttendanceView.attendanceSaveSuccess(response);
                                break;
                            case 400:
                            case 401:
                            default:
                                studentAttendanceView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", throwable.toString());
                        studentAttendanceView.responseError(throwable);
                    });
        } else {
            studentAttendanceView.hideProgressBar();
            studentAttendanceView.responseValidateError();
        }
    }

    /**
     * Method to call API endpoints and data fetch for student attendance SMS sent
     * @param accessToken
     * @param body
     */
    @Override
    public void sentSMS(String accessToken, RequestBody body) {
        studentAttendanceView.showProgressBar();
        if (studentAttendanceView.checkInternet()) {
            // Sends the body to the SMS endpoint; status handling matches studentAttendance, with
            // 2xx going to sentSMSSuccess and any other code going to responseError.
            disposable =  RetrofitClient.getRetrofitClient().studentAttendanceSMSSent( accessToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                studentAttendanceView.sentSMSSuccess(response);
                                break;
                            case 400:
                            case 401:
                            default:
                                studentAttendanceView.responseError(new Exception("HTTP " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        studentAttendanceView.hideProgressBar() ;
                        Log.i("RxJava2: Response", throwable.toString());
                        studentAttendanceView.responseError(throwable);
                    });
        } else {
            studentAttendanceView.hideProgressBar();
            studentAttendanceView.responseValidateError();
        }
    }

    /**
     * Method to dispose REST API call functiion
     */

    @Override
    public void onStop() {
        // Null until the first request starts; disposing the latest subscription stops its
        // callbacks from reaching the view after the screen stops.
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
