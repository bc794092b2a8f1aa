/*
 * Fetches the student leads list and the enquiry type combo over Retrofit with RxJava and passes
 * the results to the view. Each load shows the progress bar and checks connectivity through the
 * view. It then runs the request on the io scheduler and delivers the result on the main thread,
 * hiding the progress bar on every outcome. Failed responses and stream errors go to
 * responseError, and a missing connection goes to responseValidateError. onStop disposes whichever
 * subscriptions have been created.
 */
package com.bridevia.sipacademy.FollowUp;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LeadsUpdatePresenterImpl implements LeadsUpdateContract.LeadsUpdatePresenter {

    LeadsUpdateContract.LeadsUpdateView leadsUpdateView;
    /**
     * Subscription of the leads list load; the enquiry type load keeps its own subscription.
     */
    Disposable disposable;
    Disposable enquiryDisposable;

    public LeadsUpdatePresenterImpl(LeadsUpdateContract.LeadsUpdateView leadsUpdateView) {
        this.leadsUpdateView = leadsUpdateView;
    }

    @Override
    public void onStop() {
        // The null checks cover onStop running before any load has started. Disposing stops later
        // callbacks from reaching a view that is stopping.
        if(disposable != null)
            disposable.dispose();
        if(enquiryDisposable != null)
            enquiryDisposable.dispose();
    }

    @Override
    public void loadData(String token,RequestBody apiRequestJsonData) {
    }

    @Override
    public void loadStudentLeadUpdateListData(String token,RequestBody apiRequestJsonData) {

        // The progress bar is shown before the connectivity check, so the offline branch must hide
        // it too.
        leadsUpdateView.showProgressBar();
        if(leadsUpdateView.checkInternet()) {

            // Network work runs on the io scheduler and both callbacks run on the main thread, so
            // they can update views directly.
            disposable = RetrofitClient.getRetrofitClient().leadsUpdateStudentList(token,apiRequestJsonData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                                leadsUpdateView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Codes 200 to 202 count as success and any other code as an error.
                                switch (response.code()){
                                    case 200:
                                    case 201:
                                    case 202:
                                        leadsUpdateView.LeadsUpdateListSuccess(response);
                                        break;
                                    case 404:
                                        // A 404 and every other non-success code pass a new
                                        // Throwable with no message, so the view cannot tell them
                                        // apart from the argument.
                                        leadsUpdateView.responseError(new Throwable());
                                        break;
                                    default:
                                        leadsUpdateView.responseError(new Throwable());
                                        break;
                                }


                            },
                            throwable -> {
                                // Transport failures and other stream errors also hide the
                                // progress bar before the error is passed on.
                                leadsUpdateView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                leadsUpdateView.responseError(throwable);

                            });

        }else{
            leadsUpdateView.hideProgressBar();
            // Without internet no request is made, and the view gets responseValidateError
            // instead.
            leadsUpdateView.responseValidateError();

        }
    }

    @Override
    public void loadEnquiryTypeComboListData(String token) {

        leadsUpdateView.showProgressBar();
        if(leadsUpdateView.checkInternet()) {

            // Follows the same flow as the leads load, but stores its subscription in
            // enquiryDisposable, so starting one load does not overwrite the other's handle.
            enquiryDisposable = RetrofitClient.getRetrofitClient().getEnquiryTypeCombo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                                leadsUpdateView.hideProgressBar();
                                Log.i("RxJava2: Response", response.toString());
                                // Codes 200 to 202 count as success and any other code as an error.
                                switch (response.code()){
                                    case 200:
                                    case 201:
                                    case 202:
                                        leadsUpdateView.enquiryTypeComboListSuccess(response);
                                        break;
                                    case 404:
                                        leadsUpdateView.responseError(new Throwable());
                                        break;
                                    default:
                                        leadsUpdateView.responseError(new Throwable());
                                        break;
                                }


                            },
                            throwable -> {
                                leadsUpdateView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                // The error path mirrors the leads load: hide the progress bar,
                                // log, then forward the throwable unchanged.
                                leadsUpdateView.responseError(throwable);

                            });

        }else{
            leadsUpdateView.hideProgressBar();
            leadsUpdateView.responseValidateError();

        }
    }
}
