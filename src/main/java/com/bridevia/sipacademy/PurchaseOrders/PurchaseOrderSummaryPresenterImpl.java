/*
 * Sends the new purchase-order JSON on an IO thread and delivers the result to the view on the
 * main thread. loadData checks connectivity first and turns the outcome into one view callback:
 * success for HTTP 200 to 202, responseError otherwise, or responseValidateError when offline.
 * onStop cancels the request and drops the view.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class PurchaseOrderSummaryPresenterImpl implements PurchaseOrderSummaryContract.PurchaseOrderSummaryPresenter {
    PurchaseOrderSummaryContract.PurchaseOrderSummaryView purchaseOrderSummaryView;
    /**
     * Holds only the latest subscription. A second loadData call replaces it, so onStop cancels
     * only that one.
     */
    Disposable disposable;

    public PurchaseOrderSummaryPresenterImpl(PurchaseOrderSummaryContract.PurchaseOrderSummaryView purchaseOrderSummaryView) {
        this.purchaseOrderSummaryView = purchaseOrderSummaryView;
    }

    @Override
    public void loadData(String authorizedToken, RequestBody requestBody) {
        // The progress bar is hidden again on every path: offline, error, or any response.
        purchaseOrderSummaryView.showProgressBar();
        if (purchaseOrderSummaryView.checkInternet()) {
            disposable = RetrofitClient.getRetrofitClient()
                    .setNewPOResponseValue(authorizedToken, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Response<CommonAPIResponseModel> posResponseModel) -> {
                                purchaseOrderSummaryView.hideProgressBar();
                                // Only 200, 201 and 202 count as success. Any other status is
                                // reported as a plain Throwable with no message, so the view
                                // cannot tell which code was returned.
                                switch (posResponseModel.code()) {
                                    case 200:
                                    case 201:
                                    case 202:
                                        purchaseOrderSummaryView.purchaseOrderSummarySuccess(posResponseModel);
                                        break;
                                    default:
                                        purchaseOrderSummaryView.responseError(new Throwable());
                                        break;
                                }
                            },
                            throwable -> {
                                purchaseOrderSummaryView.hideProgressBar();
                                if (throwable instanceof HttpException) {
                                    ((HttpException) throwable).response();
                                }
                                purchaseOrderSummaryView.responseError(throwable);
                            });

        } else {
            purchaseOrderSummaryView.hideProgressBar();
            purchaseOrderSummaryView.responseValidateError();
        }
    }

    @Override
    public void onStop() {
        // The view is cleared only when a request was started. After this, a result still in
        // flight would meet a null view, which is why the subscription is disposed first.
        if (disposable != null) {
            disposable.dispose();
            purchaseOrderSummaryView = null;
        }
    }
}
