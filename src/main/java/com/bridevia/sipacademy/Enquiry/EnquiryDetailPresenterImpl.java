/*
 * Runs the enquiry detail screen's four network calls and hands each result to the view: the
 * follow-up list, the follow-up types, saving a follow-up and the enquiry follow-up list. Every
 * method takes the same path. It shows the progress bar, asks the view whether the device is
 * online, and then either reports a validation error or fires a RetrofitClient request. The result
 * is handled on the main thread: the progress bar is hidden first, then the result goes to the
 * matching success callback or to responseError. onStop is meant to be called when the screen
 * stops, so that requests still in flight are cancelled.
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
 * Each load method sets the same disposable field. Starting a new call keeps the earlier one in
 * a composite, so onStop cancels every request.
 */
public class EnquiryDetailPresenterImpl implements EnquiryDetailContract.EnquiryDetailPresenter {
    /**
     * The only receiver of results; every callback below calls into it on the main thread.
     */
    EnquiryDetailContract.EnquiryDetailView enquiryDetailView;
    private Disposable disposable;
    /**
     * Nothing removes finished subscriptions from this set, so it grows with each new call until
     * onStop clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public EnquiryDetailPresenterImpl(EnquiryDetailContract.EnquiryDetailView enquiryDetailView) {
        this.enquiryDetailView = enquiryDetailView;
    }

    @Override
    public void loadData(String headers) {
        // The progress bar is shown before the connectivity check, so the offline branch below has
        // to hide it again.
        enquiryDetailView.showProgressBar();
        if (enquiryDetailView.checkInternet()) {
            if (disposable != null) compositeDisposable.add(disposable);
            // subscribeOn runs the request on the IO scheduler, and observeOn moves both handlers
            // onto the main thread so they can update the view.
            disposable = RetrofitClient.getRetrofitClient().getFollowUpListResponse(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Hidden first, so every outcome, whether a success or an error code,
                        // clears the progress bar.
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        // Codes 200 to 202 reach success, and any other code reports an error.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // This branch breaks, so it does not fall into default.
                                enquiryDetailView.followUpListSuccess(response);
                                break;
                            // Non-2xx codes still arrive in this handler because the call yields a
                            // Retrofit Response. For example, a 204 or a 500 lands in default and
                            // reaches responseError with an empty Throwable that carries no
                            // message.
                            default:
                                enquiryDetailView.responseError(new Throwable());
                                break;
                            // 404 is listed after default but still matches here; its outcome is
                            // the same as default, and as the last case it needs no break.
                            case 404:
                                enquiryDetailView.responseError(new Throwable());
                        }
                    }, error -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        enquiryDetailView.responseError(error);
                    });
        } else {
            // No request is made while offline; responseValidateError is the only report.
            enquiryDetailView.hideProgressBar();
            enquiryDetailView.responseValidateError();
        }
    }

    @Override
    public void loadFollowupTypeData(String headers) {
        // Same flow as loadData, with the type list going to followUpTypeListSuccess.
        enquiryDetailView.showProgressBar();
        if (enquiryDetailView.checkInternet()) {
            if (disposable != null) compositeDisposable.add(disposable);
            disposable = RetrofitClient.getRetrofitClient().getFollowUpTypeListResponse(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                enquiryDetailView.followUpTypeListSuccess(response);
                                // This branch breaks explicitly, as do the other load methods.
                                break;
                            default:
                                enquiryDetailView.responseError(new Throwable());
                                break;
                            case 404:
                                enquiryDetailView.responseError(new Throwable());
                        }
                    }, error -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        enquiryDetailView.responseError(error);
                    });
        } else {
            enquiryDetailView.hideProgressBar();
            enquiryDetailView.responseValidateError();
        }
    }

    @Override
    public void studentFollowUpSave(String headers, RequestBody body) {
        enquiryDetailView.showProgressBar();
        if (enquiryDetailView.checkInternet()) {
            if (disposable != null) compositeDisposable.add(disposable);
            // The body is sent unchanged along with the headers; on codes 200 to 202 the view gets
            // the save result through studentFollowUpSaveSuccess.
            disposable = RetrofitClient.getRetrofitClient().saveEnquiryFollowUpDetails(headers, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                enquiryDetailView.studentFollowUpSaveSuccess(response);
                                break;
                            default:
                                enquiryDetailView.responseError(new Throwable());
                                break;
                            case 404:
                                enquiryDetailView.responseError(new Throwable());
                        }
                    }, error -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        enquiryDetailView.responseError(error);
                    });
        } else {
            enquiryDetailView.hideProgressBar();
            enquiryDetailView.responseValidateError();
        }
    }

    @Override
    public void enquiryFollowupListData(String headers) {
        enquiryDetailView.showProgressBar();
        if (enquiryDetailView.checkInternet()) {
            if (disposable != null) compositeDisposable.add(disposable);
            // The list fetched here is delivered through enquiryFollowupListSaveSuccess, the
            // view's only callback for this request.
            disposable = RetrofitClient.getRetrofitClient().getEnquiryFollowUpListResponse(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                enquiryDetailView.enquiryFollowupListSaveSuccess(response);
                                break;
                            default:
                                enquiryDetailView.responseError(new Throwable());
                                break;
                            case 404:
                                enquiryDetailView.responseError(new Throwable());
                        }
                    }, error -> {
                        enquiryDetailView.hideProgressBar();
                        Log.i("RxJava2: Response", error.toString());
                        enquiryDetailView.responseError(error);
                    });
        } else {
            enquiryDetailView.hideProgressBar();
            enquiryDetailView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The current subscription has not been added to the composite yet, so it is disposed
        // directly; without this the latest request would keep running.
        if (disposable != null) {
            disposable.dispose();
        }
        // clear() disposes every stored subscription but leaves the composite usable, so load
        // methods called after onStop still work, unlike dispose(), which would also dispose
        // anything added later.
        compositeDisposable.clear();
    }
}
