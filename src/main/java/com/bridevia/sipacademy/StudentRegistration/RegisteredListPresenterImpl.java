/*
 * Runs the registration-list screen's network requests through Retrofit and RxJava and hands each
 * result to a view interface. Each load call builds a request on the io scheduler, delivers
 * results on the Android main thread, and stores the subscription both in the latest-subscription
 * field and in a shared composite. onStop clears that composite, so it cancels every request still
 * running. Only loadData checks connectivity and shows the progress bar first; the other loads
 * start at once and handle the progress bar in different ways.
 */
package com.bridevia.sipacademy.StudentRegistration;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class RegisteredListPresenterImpl implements RegisteredListContract.RegisteredListPresenter {

    /**
     * Holds only the most recent subscription, because each load call overwrites it; onStop uses
     * it just to tell whether any load has run.
     */
    Disposable disposable;
    /**
     * Collects every subscription from every load call so that all of them can be cancelled
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives every callback; it is set once in the constructor and is used on the main thread,
     * because each chain observes on AndroidSchedulers.mainThread().
     */
    RegisteredListContract.RegisteredListView registeredListView;

    public RegisteredListPresenterImpl(RegisteredListContract.RegisteredListView registeredListView) {
        this.registeredListView = registeredListView;
    }

    /**
     * Shows the progress bar before anything else. When the connectivity check fails, it hides the
     * bar and reports a validation error without sending a request, so the view gets exactly one
     * outcome either way.
     */
    @Override
    public void loadData(String authToken, RequestBody filter) {

        registeredListView.showProgressBar();
        if (registeredListView.checkInternet()) {
            // The auth token and the filter body are passed through unchanged, and the
            // subscription is kept so it can be cancelled.
            disposable = RetrofitClient.getRetrofitClient()
                    .getRegisteredListResponse(authToken, filter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        registeredListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200–202 reach the success callback. Any other code arrives as a
                        // normal emission, not an error, so it is passed to the error callback
                        // as an HttpException; the progress bar is already hidden.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                registeredListView.registeredListSuccess(response);
                                break;
                            default:
                                registeredListView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        // Failures raised by the request itself arrive here instead of as a
                        // response; the bar is hidden before the error is forwarded, as in the
                        // success path.
                        registeredListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        registeredListView.responseError(throwable);
                    });
            // Without this, onStop could not cancel the request, and the callbacks could still
            // reach the view after the screen stops.
            disposables.add(disposable);
        } else {
            registeredListView.hideProgressBar();
            registeredListView.responseValidateError();
        }
    }

    /**
     * There is no connectivity check or showProgressBar call here. Every emitted response reaches
     * loadSourceOfEnquirySuccess whatever its status code, and both outcomes hide the bar.
     */
    @Override
    public void loadSourceOfEnquiryData(String auth_tocken, int skip, int limit, int id, String user_providesTo_role_name) {
        disposable = RetrofitClient.getRetrofitClient()
                .getSourceOfEnquiryListResponseValue(auth_tocken, skip, limit, id, user_providesTo_role_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    registeredListView.hideProgressBar();
                    Log.i("RxJava2: Response", response.toString());
                    registeredListView.loadSourceOfEnquirySuccess(response);
                }, throwable -> {
                    registeredListView.hideProgressBar();
                    Log.i("RxJava2: Response", throwable.toString());
                    registeredListView.responseError(throwable);
                });
        disposables.add(disposable);

    }

    /**
     * The success path logs and forwards the response without hiding the progress bar; only the
     * error path hides it.
     */
    @Override
    public void loadSchoolsData(String auth_token, int skip, int limit, int id, String user_providesTo_role_name) {
        disposable = RetrofitClient.getRetrofitClient()
                .getSchoolsListResponseValue(auth_token, skip, limit, id, user_providesTo_role_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i("RxJava2: Response", response.toString());
                    registeredListView.loadSchoolsSuccess(response);
                }, throwable -> {
                    registeredListView.hideProgressBar();
                    Log.i("RxJava2: Response", throwable.toString());
                    registeredListView.responseError(throwable);
                });
        disposables.add(disposable);
    }

    /**
     * role_id fills the same argument position that the other loads use for id, and school_id
     * narrows the list to one school.
     */
    @Override
    public void loadStudentNameListData(String auth_token, int skip, int limit, int role_id, String user_providesTo_role_name, int school_id) {
        disposable = RetrofitClient.getRetrofitClient()
                .getStudentNameListResponseValue(auth_token, skip, limit, role_id, user_providesTo_role_name, school_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Responses outside 200–202 go to the error callback as an HttpException;
                    // this method neither shows nor hides the progress bar.
                    switch (response.code()) {
                        case 200:
                        case 201:
                        case 202:
                            registeredListView.loadStudentsNameListSuccess(response);
                            break;
                        default:
                            registeredListView.responseError(new HttpException(response));
                            break;
                    }
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        ((HttpException) throwable).response();
                    }
                    // Every failure goes to the view, without logging and without touching the
                    // progress bar.
                    registeredListView.responseError(throwable);
                });
        disposables.add(disposable);

    }

    /**
     * The null check fails only when no load method has run on this presenter, since each load
     * call assigns the field.
     */
    @Override
    public void onStop() {
        // Every subscription started by a load call is tracked, so all requests still running are
        // disposed here; the container stays usable for loads started after a restart.
        if (disposable != null) {
            disposables.clear();
        }
    }

}
