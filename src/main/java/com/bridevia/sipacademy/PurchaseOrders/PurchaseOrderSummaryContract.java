/*
 * Pairs the summary screen's view callbacks with the presenter type for submitting a new purchase
 * order.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;

import retrofit2.Response;

public class PurchaseOrderSummaryContract {

    interface PurchaseOrderSummaryView extends BaseView {

        /**
         * Receives any 2xx response the presenter passes on; the view checks its success flag.
         */
        void purchaseOrderSummarySuccess(Response<CommonAPIResponseModel> response);
    }

    interface PurchaseOrderSummaryPresenter extends BasePresenter {

    }
}
