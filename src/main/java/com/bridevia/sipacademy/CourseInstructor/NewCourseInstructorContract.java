/*
 * Pairs the add-instructor screen with its presenter. Both interfaces are package-private, so only
 * types in this package can implement them.
 */
package com.bridevia.sipacademy.CourseInstructor;

import com.bridevia.sipacademy.BaseClasses.BasePresenter;
import com.bridevia.sipacademy.BaseClasses.BaseView;
import com.bridevia.sipacademy.Data.Model.CommonAPIResponseModel;

import retrofit2.Response;

public class NewCourseInstructorContract {

    interface NewCourseInstructorView extends BaseView {
        void newCourseSuccess(Response<CommonAPIResponseModel> response);
    }

    interface NewCourseInstructorPresenter extends BasePresenter {

    }
}
