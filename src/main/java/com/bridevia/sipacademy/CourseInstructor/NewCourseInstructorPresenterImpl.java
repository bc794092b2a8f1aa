/*
 * Sends a new-instructor request body through Retrofit on the io scheduler and returns the outcome
 * to the view on the main thread. The progress bar is shown first and hidden on every outcome.
 * Codes 200–202 go to newCourseSuccess, other non-2xx codes and thrown failures go to
 * responseError, and no connection gives responseValidateError without sending anything. onStop
 * disposes the stored subscription.
 */
package com.bridevia.sipacademy.CourseInstructor;

import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class NewCourseInstructorPresenterImpl implements NewCourseInstructorContract.NewCourseInstructorPresenter {

    NewCourseInstructorContract.NewCourseInstructorView courseInstructorView;
    Disposable disposable;

    public NewCourseInstructorPresenterImpl(NewCourseInstructorContract.NewCourseInstructorView courseInstructorView) {
        this.courseInstructorView = courseInstructorView;
    }

    @Override
    public void loadData(String authorizationToken, RequestBody requestBody) {
        courseInstructorView.showProgressBar();
        boolean internet = courseInstructorView.checkInternet();

        if (internet) {
            // The stored Disposable is replaced on each call, so onStop disposes only the one
            // stored last.
            disposable = RetrofitClient.getRetrofitClient().setNewInstructorResponseValue(authorizationToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Response<CommonAPIResponseModel> response) -> {
                        // Hidden first, so the progress bar clears whichever branch follows.
                        courseInstructorView.hideProgressBar();

                        // Only 2xx codes 200 to 202 call newCourseSuccess. Non-2xx codes are
                        // passed to responseError.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                courseInstructorView.newCourseSuccess(response);
                                break;
                            default:
                                //If Response Status are Other than Success and Created
                                if (!response.isSuccessful())
                                    courseInstructorView.responseError(new HttpException(response));
                        }
                    }, (Throwable t) -> {
                        courseInstructorView.hideProgressBar();
                        if (t instanceof HttpException) {
                            Response response = ((HttpException) t).response();
                        }
                        // Connection errors, parse errors and thrown HttpExceptions all reach the
                        // view through this call.
                        courseInstructorView.responseError(t);
                    });
        } else {
            courseInstructorView.hideProgressBar();
            courseInstructorView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null)
            disposable.dispose();
    }
}
