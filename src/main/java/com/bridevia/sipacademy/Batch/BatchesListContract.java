/*
 * Pairs a presenter that adds nothing to BasePresenter with a view whose one extra callback
 * receives the batches list response.
 */
package com.bridevia.sipacademy.Batch;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.BatchesListModel;

import retrofit2.Response;

public interface BatchesListContract {
    interface BatchesListPresenter extends BasePresenter{

    }

    interface BatchesListView extends BaseView{
        void batchesListSuccess(Response<BatchesListModel> response);
    }
}
