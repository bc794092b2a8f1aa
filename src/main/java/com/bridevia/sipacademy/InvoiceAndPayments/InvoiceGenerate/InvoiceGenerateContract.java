/*
 * Declares the presenter and view interfaces for the invoice generation screen. The presenter
 * starts three kinds of request and has onStop, and the view receives each result as a typed
 * Retrofit Response.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoiceGenerateModel;
import com.bridevia.sipacademy.Data.Model.InvoicesItemListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class InvoiceGenerateContract {

    interface InvoiceGeneratePresenter {
        /**
         * Takes the list filters and a paging offset as separate arguments rather than a prepared
         * request body.
         */
        void loadData(String authToken, int offSet, String courseName, int companyId, int programId, String invoiceStatus, int personId, String invoiceRefNo, String accessLevel);
        void generateNewInvoice(String token, RequestBody body);
        void setNewInvoiceGenerate(String basicToken, RequestBody newInvoiceCreate);
        void onStop();
    }

    /**
     * Each callback gets the whole Retrofit Response, so the HTTP status stays available alongside
     * the parsed model.
     */
    interface InvoiceGenerateView extends BaseView {
        void invoiceListSuccess(Response<InvoicesItemListModel> response);
        void getInvoiceGeneratedSuccess(Response<InvoiceGenerateModel> response);
        void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> setInvoiceResponse);
    }
}
