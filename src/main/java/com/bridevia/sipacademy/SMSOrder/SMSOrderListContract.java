/*
 * Pairs an SMS order list presenter, which adds nothing to BasePresenter, with a view that
 * receives the order list response on success.
 */
package com.bridevia.sipacademy.SMSOrder;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.SMSOrderListModel;

import retrofit2.Response;

public class SMSOrderListContract {


    interface SMSOrderListPresenter extends BasePresenter {

    }


    interface SMSOrderListView extends BaseView {

        void smsOrderListSuccess(Response<SMSOrderListModel> responseBodyResponse);

    }




}
