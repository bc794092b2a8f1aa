/*
 * Pairs a presenter that adds nothing to BasePresenter with a view that receives the batch student
 * list response.
 */
package com.bridevia.sipacademy.Batch;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.BatchStudentListModel;

import retrofit2.Response;

public interface BatchStudentListContract {
    interface BatcheStudentsListPresenter extends BasePresenter{

    }

    interface BatchesStudentsListView extends BaseView{
        /**
         * Gets the whole Retrofit Response, so the status code and headers stay available.
         */
        void batcheStudentsListSuccess(Response<BatchStudentListModel> response);
    }
}
