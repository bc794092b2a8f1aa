/*
 * Pairs the details screen's view and presenter. The presenter loads by token and batch invoice
 * id, and the view adds one success callback to the BaseView methods.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingDetails;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CertificateBookingDetailsModel;

import retrofit2.Response;

public class CertificateBookingDetailsContract {

    interface CertificateBookingDetailsView extends BaseView {
        void certificateBookingDetailsSuccess(Response<CertificateBookingDetailsModel> response);
    }

    interface CertificateBookingDetailsPresenter {
        void loadData(String authorizedToken, String batchInvoiceHdrId);
        void onStop();
    }
}
