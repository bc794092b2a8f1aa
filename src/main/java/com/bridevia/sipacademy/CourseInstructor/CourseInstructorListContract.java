/*
 * Pairs the instructor-list screen with its presenter: the view adds a success callback that takes
 * the raw Retrofit response, and the presenter adds nothing beyond BasePresenter.
 */
package com.bridevia.sipacademy.CourseInstructor;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CourseInstructorListModel;

import retrofit2.Response;

public interface CourseInstructorListContract {
    public interface CourseInstructorsListView extends BaseView {
        /**
         * Receives the whole Response, so the view can read the body's own success flag and
         * message.
         */
        void courseInstructorsListSuccess(Response<CourseInstructorListModel> response);
    }

    public interface CourseInstructorsListPresenter extends BasePresenter {

    }
}
