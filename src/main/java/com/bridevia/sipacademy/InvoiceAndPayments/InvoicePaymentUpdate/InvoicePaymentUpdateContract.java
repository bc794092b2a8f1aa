/*
 * Declares the contract between the invoice payment update screen and its presenter. The presenter
 * starts the item-list and discount-amount requests with an auth header and a request body, and
 * the view receives each successful Retrofit response through its own callback.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoicePaymentUpdate;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoicePaymentUpdateItemsListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class InvoicePaymentUpdateContract {
    interface InvoicePaymentUpdatePresenter extends BasePresenter {

        void loadInvoicePaymentUpdateItemListData(String authHeader, RequestBody path);

        void loadInvoiceDiscountAmount(String authHeader, RequestBody path);

    }

    /**
     * Each callback gets the whole Retrofit response, so the view reads the status and body
     * itself.
     */
    public interface InvoicePaymentUpdateView extends BaseView {


        void invoicePaymentUpdateItemsList(final Response<InvoicePaymentUpdateItemsListModel> response);

        void invoicePaymentUpdatedSuccess(final Response<CommonAPIResponseModel> response);

        void invoicePaymentUpdateDiscountAmount(final Response<CommonAPIResponseModel> response);

    }
}
