/*
 * Runs the network calls behind the new-certificate-booking screen. Each method first asks the
 * view whether the device is online. It then subscribes to a request from the shared Retrofit
 * client on an IO thread and receives the response on the main thread. Status 200, 201 or 202 goes
 * to the matching success callback, and any emitted error goes to responseError. Only loadData
 * shows and hides the progress bar around its request; the lookup loads hide it only when offline.
 * Every subscription is also kept in a composite that onStop clears.
 */
package com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class NewCertificateBookingPresenterImpl implements NewCertificateBookingContract.NewCertificateBookingPresenter {


    NewCertificateBookingContract.NewCertificateBookingView view;

    /**
     * Reassigned by every load method; onStop disposes whatever it holds at that moment.
     */
    Disposable disposable;

    private final CompositeDisposable disposables = new CompositeDisposable();


    public NewCertificateBookingPresenterImpl(NewCertificateBookingContract.NewCertificateBookingView view) {
        this.view = view;
    }


    @Override
    public void loadData(String authToken, RequestBody requestBody) {

        view.showProgressBar();

        if (view.checkInternet()) {

            // Posts the booking with the caller's token and prebuilt JSON body.
            disposable = RetrofitClient.getRetrofitClient().setNewCertificateBookingResponseValue(authToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        view.hideProgressBar();
                        // Other codes, for example 400, go to responseError as an HttpException.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.newCertificateBookingSuccess(response);
                                break;
                            default:
                                view.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        view.hideProgressBar();
                        if (throwable instanceof HttpException) {
                            HttpException error = (HttpException) throwable;
                            Response<?> response = error.response();
                        }
                        // Every error the stream emits reaches the view through this single
                        // callback.
                        view.responseError(throwable);

                    });
            disposables.add(disposable);

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }

    }


    @Override
    public void loadBatchesListData(String authToken, RequestBody requestBody,String listViewType,String filterCriteria) {

        if (view.checkInternet()) {

            // Asks for rows from 0 with at most 1000 results, filtered by the caller's
            // listViewType and filterCriteria.
            disposable = RetrofitClient.getRetrofitClient().setDestinationBatchResponseValue(authToken,0,1000, listViewType,filterCriteria)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());

                        // Same status rule as loadData, but the spinner is neither shown nor
                        // hidden on this path.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.batchesListSuccess(response);
                                break;
                            default:
                                view.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());

                        view.responseError(throwable);

                    });
            disposables.add(disposable);

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }

    }

    @Override
    public void loadLevelNameList(String authToken, int courseId, int startRow, int max, String listViewType,String filterCriteria) {

        if (view.checkInternet()) {

            // courseId limits the level list; paging again starts at row 0 with at most 1000
            // results.
            disposable = RetrofitClient.getRetrofitClient().getLevelnameListResponseValue(authToken,courseId,0,1000, listViewType,filterCriteria)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());

                        // Only 2xx codes 200 to 202 reach loadLevelNameSuccess; others go to
                        // responseError as an HttpException.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.loadLevelNameSuccess(response);
                                break;
                            default:
                                view.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());

                        view.responseError(throwable);

                    });
            disposables.add(disposable);

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }

    }

    @Override
    public void loadLevelMarksList(String authToken, String filterCriteria) {
        if (view.checkInternet()) {

            // Fetches the marks for the filter string the caller passes, using the same token
            // scheme as the other calls.
            disposable = RetrofitClient.getRetrofitClient().getCertificateBookingLevelMarksListResponseValue(authToken,filterCriteria)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());

                        // Success statuses go to loadLevelMarksSuccess; any other status goes to
                        // responseError as an HttpException.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                view.loadLevelMarksSuccess(response);
                                break;
                            default:
                                view.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());

                        view.responseError(throwable);

                    });
            disposables.add(disposable);

        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }

    }
    @Override
    public void onStop() {
        // Null if no load method has subscribed yet, so an early onStop does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
