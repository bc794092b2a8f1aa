/*
 * Runs the network requests behind the SMS students filter screen through RetrofitClient and
 * reports each result back to the view. Every request is subscribed on the io scheduler, and its
 * result is delivered on the main thread. filterStudents, loadBatchesListData and
 * loadLevelNameList check connectivity before they send anything; the student-name and
 * source-of-enquiry loads do not. filterStudents, the student-name load and the source-of-enquiry
 * load show the progress bar and hide it again when they finish. The batch and level loads hide it
 * only when the device is offline. Each subscription is added to one composite container, and
 * onStop clears that container.
 */
package com.bridevia.sipacademy.SMSNotification.SMSNotificationStudentsFilter;

import android.util.Log;

import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Keeps the handle of the latest request in one Disposable and tracks every request in a
 * CompositeDisposable, which onStop clears.
 */
public class SMSNotificationPresenterImpl implements SMSNotificationContract.SMSNotificationPresenter {
    SMSNotificationContract.SMSNotificationView view;
    Disposable disposable;
    /**
     * CompositeDisposable.clear disposes every request it holds and leaves the container usable,
     * so this presenter can still start requests after onStop.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SMSNotificationPresenterImpl(SMSNotificationContract.SMSNotificationView view) {
        this.view = view;
    }

    @Override
    public void filterStudents(String authorizedToken, RequestBody requestBody) {
        // The progress bar is shown before the connectivity check, so the offline branch has to
        // hide it again.
        view.showProgressBar();
        if (view.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .getSMSStudentsListResponseValue(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", data.toString());
                                // The Retrofit call yields a Response wrapper, so HTTP error
                                // statuses arrive here rather than in the throwable branch. Only
                                // 200, 201 and 202 notify the view. A 404, for example, hides the
                                // bar and is otherwise dropped.
                                switch (data.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.SMSNotificationSuccess(data);
                                        break;
                                    default:
                                        break;
                                }
                            },
                            throwable -> {
                                view.hideProgressBar();
                                Log.i("RxJava2: Response", throwable.toString());
                                view.responseError(throwable);
                            }
                    );
            // Adding the request to the container lets onStop cancel it even after a later call
            // has overwritten the disposable field.
            disposables.add(disposable);
        } else {
            view.hideProgressBar();
            // When offline, no request is sent and the view shows its validation message instead.
            view.responseValidateError();
        }
    }

    @Override
    public void loadBatchesListData(String token, RequestBody requestBody, String search, String criteria) {
        if (view.checkInternet()) {
            // The request always asks for offset 0 and length 1000, with the given search and
            // criteria. The requestBody argument plays no part in it.
            disposable = RetrofitClient.getRetrofitClient()
                    .setDestinationBatchResponseValue(token, 0, 1000, search, criteria)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                // No progress bar is shown or hidden on this path, whether the
                                // request succeeds or fails.
                                Log.i("RxJava2: Response", data.toString());
                                switch (data.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.batchesListSuccess(data);
                                        break;
                                    default:
                                        break;
                                }
                            },
                            throwable -> {
                                Log.i("RxJava2: Response", throwable.toString());
                                view.responseError(throwable);
                            }
                    );
            disposables.add(disposable);
        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void loadStudentNameListData(String token, int courseId, int destinationBatchId, int levelId, String search, int start) {
        view.showProgressBar();
        // No connectivity check is made here, so an offline failure reaches the view only through
        // the throwable branch below.
        disposable = RetrofitClient.getRetrofitClient()
                .getStudentNameListResponseValue(token, courseId, destinationBatchId, levelId, search, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            view.hideProgressBar();
                            Log.i("RxJava2: Response", data.toString());
                            // Every case in this switch simply breaks, so the callback below runs
                            // for every status code. On a non-2xx response, Retrofit's body() is
                            // null.
                            switch (data.code()) {
                                case 200:
                                case 201:
                                case 202:
                                default:
                                    break;
                            }
                            view.loadStudentsNameListSuccess(data);
                        },
                        throwable -> {
                            view.hideProgressBar();
                            Log.i("RxJava2: Response", throwable.toString());
                            view.responseError(throwable);
                        }
                );
        disposables.add(disposable);
    }

    @Override
    public void loadSourceOfEnquiryData(String token, int courseId, int start, int length, String search) {
        view.showProgressBar();
        // start, length and search are passed through unchanged, and no connectivity check is made
        // first.
        disposable = RetrofitClient.getRetrofitClient()
                .getSourceOfEnquiryListResponseValue(token, courseId, start, length, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            view.hideProgressBar();
                            Log.i("RxJava2: Response", data.toString());
                            switch (data.code()) {
                                case 200:
                                case 201:
                                case 202:
                                    view.loadSourceOfEnquirySuccess(data);
                                    break;
                                default:
                                    break;
                            }
                        },
                        throwable -> {
                            view.hideProgressBar();
                            Log.i("RxJava2: Response", throwable.toString());
                            view.responseError(throwable);
                        }
                );
        disposables.add(disposable);
    }

    @Override
    public void loadLevelNameList(String token, int cId, int start, int length, String search, String sortCol) {
        if (view.checkInternet()) {
            // cId, search and sortCol are forwarded, but the request always uses offset 0 and
            // length 1000, whatever start and length are.
            disposable = RetrofitClient.getRetrofitClient()
                    .getLevelnameListResponseValue(token, cId, 0, 1000, search, sortCol)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                Log.i("RxJava2: Response", data.toString());
                                switch (data.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        view.loadLevelNameSuccess(data);
                                        break;
                                    default:
                                        break;
                                }
                            },
                            throwable -> {
                                Log.i("RxJava2: Response", throwable.toString());
                                view.responseError(throwable);
                            }
                    );
            disposables.add(disposable);
        } else {
            view.hideProgressBar();
            view.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // Clearing the container cancels every pending request, including requests the disposable
        // field no longer refers to.
        disposables.clear();
    }
}
