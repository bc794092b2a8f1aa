package com.bridevia.sipacademy.Data.Model;

import java.util.List;

/**
 * Reply of the course instructor list. The instructor list screen turns the rows back into JSON
 * and reads "active", "courseInsName" and "mobileNo" from it, so those fields are kept although
 * no getter reads them.
 */
public class CourseInstructorListModel {

    private Boolean success;
    private String message;
    private List<CourseInstructorResponseDatum> responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseInstructorResponseDatum> getResponseData() {
        return responseData;
    }

    public class CourseInstructorResponseDatum {

        private Integer courseInsId;
        private String courseInsName;
        private String mobileNo;
        private String active;

        public Integer getCourseInsId() {
            return courseInsId;
        }

        public String getCourseInsName() {
            return courseInsName;
        }
    }
}
