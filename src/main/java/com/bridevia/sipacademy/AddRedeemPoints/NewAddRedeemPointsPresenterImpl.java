/*
 * Runs each network call of the redeem-points screen with RxJava. Each call shows progress and
 * asks the view for connectivity. It then subscribes on the io scheduler and delivers results on
 * the Android main thread. Every result hides the progress first; codes 200–202 go to the matching
 * view success callback, and errors go to responseError. Without a connection it hides progress
 * and calls responseValidateError instead. The single disposable field holds only the latest
 * subscription, which onStop disposes.
 */
package com.bridevia.sipacademy.AddRedeemPoints;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;

public class NewAddRedeemPointsPresenterImpl implements NewAddRedeemPointsContract.NewAddRedeemPointsPresenter {

    NewAddRedeemPointsContract.NewAddRedeemPointsView addRedeemPointsView;
    /**
     * Overwritten by each call, so onStop disposes only the call started most recently.
     */
    Disposable disposable;

    public NewAddRedeemPointsPresenterImpl(NewAddRedeemPointsContract.NewAddRedeemPointsView addRedeemPointsView) {
        this.addRedeemPointsView = addRedeemPointsView;
    }

    @Override
    public void loadData(String token, String APP_KEY) {

        // Progress is shown before the connectivity check, so every branch below hides it again.
        addRedeemPointsView.showProgressBar();
        if (addRedeemPointsView.checkInternet()) {
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .getRedeemPointsTypeResponse(token, APP_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addRedeemPointsModelResponse -> {
                                addRedeemPointsView.hideProgressBar();
                                // Only codes 200, 201 and 202 reach the view. Any other code from
                                // this call only hides the progress bar, because this switch has
                                // no default.
                                switch (addRedeemPointsModelResponse.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        addRedeemPointsView.addRedeemPointsTypeSuccess(addRedeemPointsModelResponse);
                                        break;

                                }
                            },
                            throwable -> {
                                addRedeemPointsView.hideProgressBar();

                                if (throwable instanceof HttpException) {
                                    // We had non-2XX http error
                                    ((HttpException) throwable).response();
                                }

                                // Every failure of the type request, HTTP or otherwise, ends in
                                // the view's generic error toast.
                                addRedeemPointsView.responseError(throwable);
                            });
        } else {
            addRedeemPointsView.hideProgressBar();
            addRedeemPointsView.responseValidateError();
        }
    }

    @Override
    public void redeemSuccess(String authorizedToken, RequestBody body) {

        addRedeemPointsView.showProgressBar();
        if (addRedeemPointsView.checkInternet()) {
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .setAddRedeemPointsSubmitResponse(authorizedToken, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addRedeemPointsSubmitModelResponse -> {
                                addRedeemPointsView.hideProgressBar();
                                Log.i("RxJava2: Response", addRedeemPointsSubmitModelResponse.toString());
                                // Codes outside 200–202 are reported as a bare Throwable, so the
                                // view shows its generic network-error toast.
                                switch (addRedeemPointsSubmitModelResponse.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        addRedeemPointsView.addRedeemPointsSubmitSuccess(addRedeemPointsSubmitModelResponse);
                                        break;
                                    default:
                                        addRedeemPointsView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                addRedeemPointsView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                addRedeemPointsView.responseError(throwable);
                            });
        } else {
            addRedeemPointsView.hideProgressBar();
            addRedeemPointsView.responseValidateError();
        }

    }

    @Override
    public void getStudentNames(String authorizedToken, String APP_KEY) {

        addRedeemPointsView.showProgressBar();
        if (addRedeemPointsView.checkInternet()) {
            disposable = RetrofitClient
                    .getRetrofitClient()
                    .getStudentNames(authorizedToken, APP_KEY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(addRedeemPointsSubmitModelResponse -> {
                                addRedeemPointsView.hideProgressBar();
                                Log.i("RxJava2: Response", addRedeemPointsSubmitModelResponse.toString());
                                // This call uses the same code routing as the submit call, with
                                // 2xx results going to studentNamesSuccess.
                                switch (addRedeemPointsSubmitModelResponse.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        addRedeemPointsView.studentNamesSuccess(addRedeemPointsSubmitModelResponse);
                                        break;
                                    default:
                                        addRedeemPointsView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                addRedeemPointsView.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                addRedeemPointsView.responseError(throwable);
                            });
        } else {
            addRedeemPointsView.hideProgressBar();
            addRedeemPointsView.responseValidateError();
        }

    }

    @Override
    public void onStop() {
        // A null check is needed because onStop can run before any call has assigned the
        // disposable.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
