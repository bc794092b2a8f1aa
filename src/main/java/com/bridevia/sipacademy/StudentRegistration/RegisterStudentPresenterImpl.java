/*
 * Runs the registration screen's network calls: each method builds one Retrofit request, runs it
 * on the IO scheduler, delivers the reply on the main thread and hands it to a view callback.
 * Every subscription is stored both in the latest-request field and in a CompositeDisposable, so
 * onStop can cancel all pending requests, not just the last one. The student submit and the batch,
 * level and school calls test connectivity first. The three list loaders skip that check and pass
 * every reply to their success callback whatever its code.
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
import retrofit2.Response;

/**
 * Class defines REST API methods to process the Registration of students
 */
public class RegisterStudentPresenterImpl implements RegisterStudentContract.RegisterStudentPresenter {

   /**
    * Holds the latest request; every request is also tracked in disposables and cleared in onStop.
    */
   Disposable disposable;
    /**
     * Collects every subscription started here; onStop clears it rather than disposing it, so the
     * presenter can start new requests afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned once in the constructor and used by every callback.
     */
    RegisterStudentContract.RegisterStudentView registerStudentView;

    /**
     * The view is stored without a check, and every method calls it directly, so it must not be
     * null.
     */
    public RegisterStudentPresenterImpl(RegisterStudentContract.RegisterStudentView registerStudentView) {
        this.registerStudentView = registerStudentView;
    }

    /**
     * Method to call adding of new student with REST API call
     * @param authToken
     * @param body
     */
    @Override
    public void loadData(String authToken, RequestBody body) {
        // Shown before the connectivity check, so the offline branch and both subscriber callbacks
        // each hide it.
        registerStudentView.showProgressBar();
        // Without a connection no request is made, and responseValidateError is called after the
        // bar is hidden.
        if (registerStudentView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().setNewStudentResponseValue(authToken, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        registerStudentView.hideProgressBar() ;
                        // For example, a 201 reply reaches addNewStudentSuccess, a 404 becomes an
                        // HttpException for responseError, and a 500 goes to addNewStudentSuccess.
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                registerStudentView.addNewStudentSuccess(response);
                                break;
                            // 400, 401 and other unlisted codes go to responseError.
                            case 400:
                            case 401:
                            default:
                                registerStudentView.responseError(new HttpException(response));
                                break;
                            // A case label is matched by value, not position, so 500 jumps here
                            // even though it follows default; the view then gets the 500 Response
                            // through the success callback and can read its code from it.
                            case 500:
                                registerStudentView.addNewStudentSuccess(response);
                                break;
                        }
                    }, throwable -> {
                        registerStudentView.hideProgressBar();
                        if(throwable instanceof HttpException){
                            Response response = ((HttpException) throwable).response();
                        }
                        // Thrown errors, such as a failed connection, are passed on unchanged.
                        registerStudentView.responseError(throwable);
                    });
            // Added to the composite so onStop can cancel it even after a later request overwrites
            // the disposable field.
            disposables.add(disposable);
        } else {
            registerStudentView.hideProgressBar();
            registerStudentView.responseValidateError();
        }
    }

    /**
     * Method to calling of disposing of current REST API call
     */
    @Override
    public void onStop() {
        // Null until the first request; every tracked request is cleared below.
        if (disposable != null) {
            disposable.dispose();
        }
        // clear disposes each tracked request and empties the container while leaving it usable;
        // dispose would instead make every later add dispose its request at once.
        disposables.clear();
    }

    /**
     * Method to call REST API call to get sources of enquiry list
     * @param authToken
     * @param offset
     * @param limit
     * @param sort_order
     * @param sort_desc
     */
    @Override
    public void loadSourceOfEnquiryData(String authToken, int offset, int limit, int sort_order, String sort_desc) {
        // No connectivity check here; without a connection the failure arrives through the error
        // callback instead of responseValidateError.
        registerStudentView.showProgressBar();
        // offset, limit, sort_order and sort_desc are passed through in the order received.
        disposable =  RetrofitClient.getRetrofitClient().getSourceOfEnquiryListResponseValue(authToken, offset, limit, sort_order, sort_desc )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", response.toString());
                    // Every reply goes to the success callback whatever its status code, so the
                    // view receives error replies here too and can read their code from the
                    // Response.
                    registerStudentView.loadSourceOfEnquirySuccess(response);
                }, throwable -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", throwable.toString());
                    registerStudentView.responseError(throwable);
                });
        // Tracked in the composite like every other request in this class.
        disposables.add(disposable);
    }

    /**
     * Method to call REST API call to get school's  list
     * @param authToken
     * @param offset
     * @param limit
     * @param sort_order
     * @param sort_desc
     */
    @Override
    public void loadSchoolsData(String authToken, int offset, int limit, int sort_order, String sort_desc) {
        registerStudentView.showProgressBar();
        // Same flow as loadSourceOfEnquiryData, but for the schools list and its own callback.
        disposable =  RetrofitClient.getRetrofitClient().getSchoolsListResponseValue(authToken, offset, limit, sort_order, sort_desc )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", response.toString());
                    registerStudentView.loadSchoolsSuccess(response);
                }, throwable -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", throwable.toString());
                    registerStudentView.responseError(throwable);
                });
        disposables.add(disposable);
    }

    /**
     * Method to call REST API call to get student name list
     * @param authToken
     * @param offset
     * @param limit
     * @param sort_order
     * @param sort_desc
     * @Param statusId
     */
    @Override
    public void loadStudentNameListData(String authToken, int offset, int limit, int sort_order, String sort_desc, int statusId) {
        registerStudentView.showProgressBar();
        // statusId is passed last, after the sort text; the contract calls this argument
        // entityId_Parent.
        disposable =  RetrofitClient.getRetrofitClient().getStudentNameListResponseValue(authToken, offset, limit, sort_order, sort_desc, statusId )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", response.toString());
                    // As with the other list loaders, replies of any code land here.
                    registerStudentView.loadStudentsNameListSuccess(response);
                }, throwable -> {
                    registerStudentView.hideProgressBar() ;
                    Log.i("RxJava2: Response", throwable.toString());
                    registerStudentView.responseError(throwable);
                });
        disposables.add(disposable);
    }

    /**
     * Method to call REST API call to get Batch list
     * @param token
     * @param body
     * @param sort_order
     * @param sort_desc
     */
    @Override
    public void loadBatchList(String token, RequestBody body, String sort_order, String sort_desc) {
        // No progress bar is shown for the batch request, so neither callback hides one; only the
        // offline branch calls hideProgressBar.
        if (registerStudentView.checkInternet()) {
            // The values 0 and 1000 are fixed; only the token and the two sort strings come from
            // the caller.
            disposable =  RetrofitClient.getRetrofitClient().setDestinationBatchResponseValue(token, 0, 1000, sort_order, sort_desc )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                registerStudentView.batchNameSuccess(response);
                                break;
                            // A 400 or 401 reply, like any unlisted code, ends with no view
                            // callback.
                            case 400:
                            case 401:
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());
                        // Thrown errors still reach responseError even though error codes are
                        // dropped above.
                        registerStudentView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {
            registerStudentView.hideProgressBar();
            registerStudentView.responseValidateError();
        }
    }

    /**
     * Method to call REST API call to get Level list
     * @param authToken
     * @param offset
     * @param limit
     * @param sortTypeId
     * @param sort_order
     * @param sort_desc
     */
    @Override
    public void loadLevelNameList(String authToken, int offset, int limit, int sortTypeId, String sort_order, String sort_desc) {
        if (registerStudentView.checkInternet()) {
            // Fixed values 0 and 1000 follow the caller's offset, and the two sort strings are
            // passed through.
            disposable =  RetrofitClient.getRetrofitClient().getLevelnameListResponseValue( authToken, offset, 0, 1000, sort_order, sort_desc )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                registerStudentView.loadLevelNameSuccess(response);
                                break;
                            // Error codes end here with no callback; only thrown errors reach
                            // responseError.
                            case 400:
                            case 401:
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());
                        registerStudentView.responseError(throwable);
                    });
            disposables.add(disposable);
        } else {
            registerStudentView.hideProgressBar();
            registerStudentView.responseValidateError();
        }
    }

    /**
     * Method to call REST API call to add School and it's data
     * @param token
     * @param body
     */
    @Override
    public void addSchool(String token, RequestBody body) {

        // Like the batch and level calls, no progress bar is shown while the school is being
        // added.
        if (registerStudentView.checkInternet()) {
            disposable =  RetrofitClient.getRetrofitClient().setNewSchool(token, body )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i("RxJava2: Response", response.toString());
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 202:
                                // Called only on 2xx; a rejected add goes to responseError.
                                registerStudentView.addNewSchool(response);
                                break;
                            case 400:
                            case 401:
                            default:
                                // The HttpException wraps the Response, so the view can read the
                                // code and error body from it.
                                registerStudentView.responseError(new HttpException(response));
                                break;
                        }
                    }, throwable -> {
                        Log.i("RxJava2: Response", throwable.toString());
                        registerStudentView.responseError(throwable);
                    });
            // Tracked so onStop cancels a pending add as well.
            disposables.add(disposable);
        } else {
            registerStudentView.hideProgressBar();
            registerStudentView.responseValidateError();
        }
    }
}
