/*
 * Pairs the certificate booking list's view and presenter. The presenter loads using only the
 * session token, and the view adds one success callback to the BaseView methods.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingListFragment;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CertificateBookingListModel;

import retrofit2.Response;

public class CertificateBookingListContract {

    interface CertificateBookingListView extends BaseView {
        void certificateBookingListSuccess(Response<CertificateBookingListModel> response);
    }

    /**
     * Unlike the details contract, the list request carries no batch or invoice id.
     */
    interface CertificateBookingListPresenter {
        void loadData(String authorizedToken);
        void onStop();
    }
}
