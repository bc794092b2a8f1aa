/*
 * Pairs the add-purchase-order screen with its presenter: in AddPOPresenterImpl, newPO answers
 * through newPOSuccess, poTshirtSizeData through poTshirtSizeSuccess and loadData through
 * poItemsListSuccess, and onStop cancels requests still pending.
 */
package com.bridevia.sipacademy.PurchaseOrders;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.POItemsListModel;
import com.bridevia.sipacademy.Data.Model.POTshirtSizeModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface AddPOContract{
    interface AddPOView extends BaseView {
        void newPOSuccess(Response<CommonAPIResponseModel> response);
        void poTshirtSizeSuccess(Response<POTshirtSizeModel> response);
        void poItemsListSuccess(Response<POItemsListModel> response);
    }

    interface AddPOPresenter {
        void newPO(String token, RequestBody requestBody);
        void poTshirtSizeData(String token,String programId, String courseId, String searchText);
        void loadData(String token, int procId);
        void onStop();
    }
}
