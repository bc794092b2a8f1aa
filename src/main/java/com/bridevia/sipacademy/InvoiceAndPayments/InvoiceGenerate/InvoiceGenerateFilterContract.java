/*
 * Declares the view and presenter interfaces for the invoice generation filter screen: the
 * presenter sends an auto-generate request, and the view receives filtered invoice lists and the
 * auto-generate result.
 */
package com.bridevia.sipacademy.InvoiceAndPayments.InvoiceGenerate;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.InvoicesItemListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class InvoiceGenerateFilterContract {

    interface InvoiceGenerateFilterView extends BaseView {
        void invoiceGenerateFilterSuccess(Response<InvoicesItemListModel> invoicesItemListModelResponse);

        void autoGenerateSuccess(Response<CommonAPIResponseModel> previewNewInvoiceModelResponse);
    }


    /**
     * Extends BasePresenter, so only the auto-generate request is declared here.
     */
    interface InvoiceGenerateFilterPresenter extends BasePresenter{
        void getInvoiceAutoGenerateResponse(String basicAuthToken, RequestBody body);
    }
}
