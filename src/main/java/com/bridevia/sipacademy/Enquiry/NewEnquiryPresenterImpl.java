/*
 * loadData posts the enquiry body with the progress bar, a connection check first and sorting of
 * replies by HTTP code. The three suggestion loaders skip both the bar and the check and pass any
 * reply, whatever its code, to their success callback, with only failures going to responseError.
 * All work runs on the io scheduler and results arrive on the Android main thread; no subscription
 * is kept, so nothing here cancels a request.
 */
package com.bridevia.sipacademy.Enquiry;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter of the new enquiry screen: saves the enquiry and loads the school, source of enquiry
 * and referring student suggestions.
 */
public class NewEnquiryPresenterImpl {

    NewEnquiryContract.NewEnquiryView newEnquiryView;

    public NewEnquiryPresenterImpl(NewEnquiryContract.NewEnquiryView newEnquiryView) {
        this.newEnquiryView = newEnquiryView;
    }

    /**
     * body is the enquiry already built by the caller as a RequestBody and is sent as given.
     */
    public void loadData(String authToken, RequestBody body) {
        newEnquiryView.showProgressBar();
        if (newEnquiryView.checkInternet()) {
            RetrofitClient.getRetrofitClient().setNewEnquiryResponseValue(authToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        newEnquiryView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Codes 200 to 202 go to newEnquirySuccess; others reach responseError
                        // with a message like "Unexpected response code: 500".
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                newEnquiryView.newEnquirySuccess(response);
                                break;
                            default:
                                newEnquiryView.responseError(new Exception("Unexpected response code: " + response.code()));
                                break;
                        }
                    }, throwable -> {
                        newEnquiryView.hideProgressBar();
                        Log.i("RxJava2: Response", throwable.toString());
                        newEnquiryView.responseError(throwable);
                    });
        } else {
            // Offline, nothing is sent; the bar shown above is hidden before
            // responseValidateError.
            newEnquiryView.hideProgressBar();
            newEnquiryView.responseValidateError();
        }
    }

    /**
     * Runs even when offline and without the progress bar; any reply goes to
     * loadSourceOfEnquirySuccess, which has to check the code itself.
     */
    public void loadSourceOfEnquiryData(String authToken, int pageNo, int pageSize, int branchId, String searchText) {
        RetrofitClient.getRetrofitClient()
                .getSourceOfEnquiryListResponseValue(authToken, pageNo, pageSize, branchId, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> newEnquiryView.loadSourceOfEnquirySuccess(response),
                        throwable -> newEnquiryView.responseError(throwable));
    }

    public void loadSchoolsData(String authToken, int pageNo, int pageSize, int branchId, String searchText) {
        RetrofitClient.getRetrofitClient()
                .getSchoolsListResponseValue(authToken, pageNo, pageSize, branchId, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> newEnquiryView.loadSchoolsSuccess(response),
                        throwable -> newEnquiryView.responseError(throwable));
    }

    /**
     * Takes cityId besides the paging, branch and search arguments the other two loaders share,
     * and passes all of them to the request unchanged.
     */
    public void loadStudentNameListData(String authToken, int pageNo, int pageSize, int branchId, String searchText, int cityId) {
        RetrofitClient.getRetrofitClient()
                .getStudentNameListResponseValue(authToken, pageNo, pageSize, branchId, searchText, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> newEnquiryView.loadStudentsNameListSuccess(response),
                        throwable -> newEnquiryView.responseError(throwable));
    }
}
