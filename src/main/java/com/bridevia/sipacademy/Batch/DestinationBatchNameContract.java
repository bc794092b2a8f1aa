/*
 * Declares a presenter that, unlike the other contracts here, does not extend BasePresenter and
 * takes a course name and session in loadData. It also declares a view that receives the
 * destination batch list response.
 */
package com.bridevia.sipacademy.Batch;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.DestinationBatchListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface DestinationBatchNameContract {
    interface DestinationBatchNameListPresenter {
        void loadData(String sessionToken, RequestBody params, String coursename, String session);

        void onStop();
    }

    interface DestinationBatchNameAutoCompleteTextView extends BaseView {

        void destinationBatchNameSuccess(Response<DestinationBatchListModel> response);
    }
}
