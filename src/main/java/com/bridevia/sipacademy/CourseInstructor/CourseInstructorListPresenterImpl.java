/*
 * Sends the instructor-list request through Retrofit on the io scheduler and delivers the outcome
 * to the view on the main thread. The progress bar is shown before the connectivity check and
 * hidden on every outcome: offline, any response, or any failure. Only the latest Disposable is
 * kept, and onStop disposes it when the view goes away.
 */
package com.bridevia.sipacademy.CourseInstructor;

import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;
import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class CourseInstructorListPresenterImpl implements CourseInstructorListContract.CourseInstructorsListPresenter {
    private CourseInstructorListContract.CourseInstructorsListView courseInstructorsListView;
    private Disposable disposable;

    public CourseInstructorListPresenterImpl(CourseInstructorListContract.CourseInstructorsListView courseInstructorsListView) {
        this.courseInstructorsListView = courseInstructorsListView;
    }

    @Override
    public void loadData(String authorizationToken, RequestBody requestBody) {
        // The progress bar is shown before the check, so the offline branch has to hide it again
        // straight away.
        courseInstructorsListView.showProgressBar();
        // When offline, no request is made and the view gets responseValidateError instead.
        boolean internet = courseInstructorsListView.checkInternet();
        if (internet) {
            // Only the latest subscription is kept. A second call disposes the earlier one
            // before replacing it, so onStop disposes the only pending request.
            if (disposable != null)
                disposable.dispose();
            disposable = RetrofitClient.getRetrofitClient().getCourseInstructorListResponseValue(authorizationToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Response<CourseInstructorListModel> response) -> {
                        // Hidden before the status switch, so the progress bar clears whichever
                        // branch is taken.
                        courseInstructorsListView.hideProgressBar();
                        // Only 200, 201 and 202 reach the view as success. Any other code is
                        // reported to the view as an error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                courseInstructorsListView.courseInstructorsListSuccess(response);
                                break;
                            default:
                                // Wraps a non-accepted status in HttpException so the view's error
                                // path receives the same type as thrown errors. For example, a 401
                                // response ends in the "Network Error" toast.
                                courseInstructorsListView.responseError(new HttpException(response));
                        }
                    }, (Throwable t) -> {
                        courseInstructorsListView.hideProgressBar();
                        if (t instanceof HttpException) {
                            Response response = ((HttpException) t).response();
                        }
                        // Every failure reaches the view, including connection errors and body
                        // parsing errors.
                        courseInstructorsListView.responseError(t);
                    });
        } else {
            courseInstructorsListView.hideProgressBar();
            courseInstructorsListView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Does nothing if no request was ever started.
        if (disposable != null)
            disposable.dispose();
    }
}
