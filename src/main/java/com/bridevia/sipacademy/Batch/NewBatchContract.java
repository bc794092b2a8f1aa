/*
 * Declares the new batch screen's presenter, which lists its own onStop instead of extending
 * BasePresenter. Its view has one success callback per request: loading course instructors, adding
 * a batch and deleting one.
 */
package com.bridevia.sipacademy.Batch;

import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.BatchDeleteModel;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface NewBatchContract {
    interface NewBatchPresenter {

        void loadData(String sessionToken, RequestBody params);

        void addBatch(String sessionToken, RequestBody params);

        /**
         * The implementation passes the two strings and the id to RetrofitClient unchanged, with
         * the id between them.
         */
        void deleteBatch(String sessionToken,int deleteId,String header);

        void onStop();
    }

    interface NewBatchView extends BaseView {

        void newCourseInstructorListSuccess(Response<CourseInstructorListModel> response);

        void newBatchSuccess(Response<CommonAPIResponseModel> response);

        void newBatchDeleteSuccess(Response<BatchDeleteModel> response);
    }
}
