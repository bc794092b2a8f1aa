/*
 * Declares the view and presenter roles for making a new certificate booking. The view has one
 * success callback for each request the presenter can make: the booking itself, the batch list,
 * the level names and a level's marks. Each callback gets the raw Retrofit response so both status
 * and body can be read. The presenter adds three lookup loads to BasePresenter's loadData and
 * onStop.
 */
package com.bridevia.sipacademy.CertificateBooking.NewCertificateBooking;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CertificateBookingLevelMarksModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;
import com.bridevia.sipacademy.Data.Model.LevelNameListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class NewCertificateBookingContract {

    public interface NewCertificateBookingView extends BaseView {

        void newCertificateBookingSuccess(Response<CommonAPIResponseModel> response);
        void batchesListSuccess(Response<DestinationBatchListModel> response);
        void loadLevelNameSuccess(Response<LevelNameListModel> response);
        void loadLevelMarksSuccess(Response<CertificateBookingLevelMarksModel> response);


    }

    /**
     * Package-private, so it can be named only from this package.
     */
    interface NewCertificateBookingPresenter extends BasePresenter {

        public void loadBatchesListData(String authToken, RequestBody requestBody,String listViewType,String filterCriteria);

        void loadLevelNameList(String authToken, int courseId, int startRow, int max, String listViewType,String filterCriteria);

        /**
         * The implementation names this parameter filterCriteria and sends it unchanged as the
         * marks filter.
         */
        void loadLevelMarksList(String authToken, String levelId);
    }

}
