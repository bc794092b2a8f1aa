/*
 * Pairs the batch-list view, which adds only a success callback to BaseView, with a presenter that
 * adds nothing to BasePresenter.
 */
package com.bridevia.sipacademy.CertificateBooking.CertificateBookingBatchesList;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;

import retrofit2.Response;

public class CertificateBookingBatchesListContract {

    interface CertificateBookingBatchesListView extends BaseView {

        // Response Callback
        void certificateBookingBatchesListSuccess(Response<BatchesListModel> responseModel);

    }

    interface CertificateBookingBatchesListPresenter extends BasePresenter {

    }

}
