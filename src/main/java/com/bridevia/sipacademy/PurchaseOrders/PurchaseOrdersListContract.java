/*
 * Defines the view callbacks and presenter calls for the purchase-order list screen: loading the
 * list, loading one order's details, saving edits, fetching T-shirt sizes and deleting an order
 * line. Each presenter call is answered by the matching success callback or by the BaseView error
 * methods.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DeletePoItemResponseModel;
import com.bridevia.sipacademy.Data.Model.PODetailModel;
import com.bridevia.sipacademy.Data.Model.POListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface PurchaseOrdersListContract {

    interface PurchaseOrdersListView extends BaseView {

        void purchaseOrdersListSuccess(Response<POListModel> response);

        void purchaseOrdersDetailSuccess(Response<PODetailModel> response);

        void purchaseOrderSummarySuccess(Response<CommonAPIResponseModel> response);

        void poTshirtSizeSuccess(Response<POTshirtSizeModel> response);

        void deletePoItemSuccess(Response<DeletePoItemResponseModel> response);
    }

    interface PurchaseOrdersListPresenter {
        /**
         * Loads the order list from the JSON request body; the result arrives in
         * purchaseOrdersListSuccess.
         */
        void loadData(String authorizedToken, RequestBody requestBody);

        void loadDetailData(String authorizedToken, int poID);

        /**
         * Sends an edited order; the response uses the same model as a new order's submit.
         */
        void setEditedPO(String authorizedToken, RequestBody requestBody);

        void poTshirtSizeData(String authorizedToken, String poID, String courseID, String itemID);

        /**
         * Removes one detail line, identified by order id and detail id, from an order.
         */
        void deletePoItem(String authorizedToken, int poID, int poDtlID);

        void onStop();
    }
}
