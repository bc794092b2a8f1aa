/*
 * Pairs the invoice list screen with its presenter. The view receives the invoice list and the
 * result of a multi-invoice payment update, and the presenter adds to BasePresenter a call that
 * sends that update with a token and a ready-built request body.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceFragment;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoiceListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class InvoiceListContract {
    interface InvoiceListView extends BaseView {
        void invoiceListSuccess(Response<InvoiceListModel> response);

        void multipleInvoicePaymentUpdatedSuccess(Response<CommonAPIResponseModel> response);
    }

    interface InvoiceListPresenter extends BasePresenter{
        void multipleInvoiceUpdate(String authorizedToken, RequestBody requestBody);
    }

}
