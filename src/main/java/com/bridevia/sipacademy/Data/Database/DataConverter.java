package com.bridevia.sipacademy.Data.Database;

import androidx.room.TypeConverter;

import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the course lists of the login reply into JSON text and back, for the "CourseDetails" and
 * "CourseNameList" preferences and the course columns of DatabaseClass. Text that is not a JSON
 * list (such as the "No Value" default of an unset preference) reads back as an empty list.
 */
public class DataConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String fromCourseList(List<LoginAPIResponseModel.CourseListArray> courseList) {
        return gson.toJson(courseList);
    }

    @TypeConverter
    public List<LoginAPIResponseModel.CourseListArray> toCourseList(String courseList) {
        return fromJson(courseList, new TypeToken<List<LoginAPIResponseModel.CourseListArray>>() {
        });
    }

    @TypeConverter
    public String fromCourseNameList(List<String> courseNameList) {
        return gson.toJson(courseNameList);
    }

    @TypeConverter
    public List<String> toCourseNameList(String courseNameList) {
        return fromJson(courseNameList, new TypeToken<List<String>>() {
        });
    }

    private <T> List<T> fromJson(String json, TypeToken<List<T>> type) {
        try {
            List<T> list = gson.fromJson(json, type.getType());
            if (list != null) {
                return list;
            }
        } catch (JsonParseException e) {
            // Not a stored list, e.g. the "No Value" default: read as no courses.
        }
        return new ArrayList<>();
    }
}
