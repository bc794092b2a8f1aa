/*
 * Declares the presenter and view interfaces for the SMS order screen. The presenter fetches price
 * and tax details and posts an order with the session token, and the view receives each successful
 * Retrofit response.
 */
package com.bridevia.sipacademy.SMSOrder;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.SMSUnitPriceAndTaxModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class SMSOrderContract {


    interface SMSOrderPresenter {

        void onStop();

        void getSMSPriceTaxDetails(String authorizedToken);

        void setSMSOrder(String authorizedToken, RequestBody requestBody);
    }


    interface SMSOrderView extends BaseView {

        void smsOrderSuccess(Response<CommonAPIResponseModel> responseBodyResponse);

        void smsOrderLoadDataSuccess(Response<SMSUnitPriceAndTaxModel> responseBodyResponse);

    }




}
