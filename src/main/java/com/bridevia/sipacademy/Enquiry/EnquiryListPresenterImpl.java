/*
 * Each method starts an RxJava request from RetrofitClient on the io scheduler, receives the
 * result on the Android main thread and hands it to a view callback. Only loadData shows and hides
 * the progress bar, checks the connection first and sorts replies by HTTP code; the three
 * suggestion loaders pass any reply to their success callback and only failures to responseError.
 * Every subscription goes into compositeDisposable, and onStop ends them.
 */
package com.bridevia.sipacademy.Enquiry;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter of the enquiry list screen: loads the filtered enquiries and the school, source of
 * enquiry and student name suggestions for the filter.
 */
public class EnquiryListPresenterImpl implements EnquiryListContract.EnquiryListPresenter {

    /**
     * Overwritten by every load call, so it refers only to the most recent subscription;
     * compositeDisposable holds all of them.
     */
    Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    EnquiryListContract.EnquiryListView enquiryListView;

    public EnquiryListPresenterImpl(EnquiryListContract.EnquiryListView enquiryListView) {
        this.enquiryListView = enquiryListView;
    }

    @Override
    public void loadData(String authToken, RequestBody filter) {
        // Shown before the connection check, so the offline branch below has to hide it again.
        enquiryListView.showProgressBar();
        if (enquiryListView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .getEnquiryListResponseValue(authToken, filter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        enquiryListView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Only 200, 201 and 202 reach enquiryListSuccess; any other code, such as
                        // 404, becomes an Exception like "HTTP 404 Not Found" built from the code
                        // and the reason phrase.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                enquiryListView.enquiryListSuccess(response);
                                break;
                            default:
                                enquiryListView.responseError(new Exception("HTTP " + response.code() + " " + response.message()));
                                break;
                        }
                    }, throwable -> {
                        // Reached when the request fails without an HTTP reply or the body cannot
                        // be converted; the bar is hidden first, as on the reply path.
                        enquiryListView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        enquiryListView.responseError(throwable);
                    });
            compositeDisposable.add(disposable);
        } else {
            enquiryListView.hideProgressBar();
            enquiryListView.responseValidateError();
        }
    }

    @Override
    public void loadSourceOfEnquiryData(String authToken, int pageNo, int pageSize, int branchId, String searchText) {
        // No progress bar or connection check here, and every HTTP reply, error codes included,
        // goes to loadSourceOfEnquirySuccess, so that callback must check response.code() itself.
        disposable = RetrofitClient.getRetrofitClient()
                .getSourceOfEnquiryListResponseValue(authToken, pageNo, pageSize, branchId, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> enquiryListView.loadSourceOfEnquirySuccess(response),
                        throwable -> enquiryListView.responseError(throwable));
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadSchoolsData(String authToken, int pageNo, int pageSize, int branchId, String searchText) {
        disposable = RetrofitClient.getRetrofitClient()
                .getSchoolsListResponseValue(authToken, pageNo, pageSize, branchId, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> enquiryListView.loadSchoolsSuccess(response),
                        throwable -> enquiryListView.responseError(throwable));
        compositeDisposable.add(disposable);
    }

    @Override
    public void loadStudentNameListData(String authToken, int pageNo, int pageSize, int branchId, String searchText, int cityId) {
        disposable = RetrofitClient.getRetrofitClient()
                .getStudentNameListResponseValue(authToken, pageNo, pageSize, branchId, searchText, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> enquiryListView.loadStudentsNameListSuccess(response),
                        throwable -> enquiryListView.responseError(throwable));
        compositeDisposable.add(disposable);
    }

    @Override
    public void onStop() {
        // Null until the first load call; it is also in the composite, and disposing it twice has
        // no further effect.
        if (disposable != null) {
            disposable.dispose();
        }
        // clear, not dispose, ends the current subscriptions but leaves the composite usable, so
        // requests started after a restart are still tracked; a disposed composite would cancel
        // anything added later at once.
        compositeDisposable.clear();
    }
}
