/*
 * Runs the home screen's two network calls for its view. Each call shows the progress bar and
 * stops at once if the view reports no connection; otherwise it makes the request on an IO thread
 * and handles the result on the main thread. Home data failures reach the view as errors, while
 * version failures are only logged. Every subscription is collected so that onStop can cancel
 * requests still in flight.
 */
package com.bridevia.sipacademy.Home;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenterImpl implements HomeContract.HomePresenter {

    HomeContract.HomeView homeView;
    Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomePresenterImpl(HomeContract.HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void loadData(String token, int centreOrgId, String accountingYear,String currentTerm) {
        homeView.showProgressBar();
        if(homeView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient().getHomeResponseValue(token, centreOrgId, accountingYear,currentTerm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                homeView.hideProgressBar();
                                // Only 200, 201 and 202 count as success. Any other code, such as
                                // 404, is passed on as a new Throwable that carries neither
                                // message nor status code.
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.HomeResponseSuccess(response);
                                        break;
                                    default:
                                        homeView.responseError(new Throwable());
                                        break;
                                }
                            },

                            error -> {
                                // Network and parsing failures arrive here and go to the view with
                                // their cause.
                                homeView.hideProgressBar();
                                homeView.responseError(error);
                            });
            disposables.add(disposable);
        } else {
            homeView.hideProgressBar();
            homeView.responseValidateError();
        }
    }

    @Override
    public void loadVersions(String userDefinedValueType, String extDefinedValueType, String accountStatus) {
        homeView.showProgressBar();
        if(homeView.checkInternet()) {
            // This overwrites the field, but every request is also tracked so onStop disposes all
            // of them.
            disposable = RetrofitClient.getRetrofitClient().getVersionResponse(userDefinedValueType, extDefinedValueType, accountStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                switch (response.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        homeView.versionSuccess(response);
                                        break;
                                    // Any other status is dropped: the view gets no callback, and
                                    // only the progress bar has been hidden.
                                    default:
                                        break;
                                }
                            },

                            error -> {
                                // A failed version request is only logged, and the view is not
                                // told.
                                homeView.hideProgressBar();
                                Log.i("RxJava2: Response", error.toString());
                            });
            disposables.add(disposable);
        } else {
            // Without a connection there is neither a request nor an error callback; the progress
            // bar is simply hidden.
            homeView.hideProgressBar();
        }
    }

    @Override
    public void onStop() {
        if (disposable != null) {
            disposable.dispose();
        }
        // clear() disposes every tracked request but keeps the container usable, so loads started
        // after onStop still get tracked and cancelled.
        disposables.clear();
    }
}
