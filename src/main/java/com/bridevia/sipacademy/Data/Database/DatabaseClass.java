package com.bridevia.sipacademy.Data.Database;

import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.bridevia.sipacademy.Data.Model.LoginAPIResponseModel;

import java.util.List;

/**
 * The app's local database "masterDb", built at login. Its one table holds the course lists of
 * the login reply, stored through DataConverter.
 */
@Database(entities = {DatabaseClass.CourseDetails.class}, version = 1, exportSchema = false)
@TypeConverters(DataConverter.class)
public abstract class DatabaseClass extends RoomDatabase {

    @Entity
    public static class CourseDetails {
        @PrimaryKey
        public int id;
        public List<LoginAPIResponseModel.CourseListArray> courseList;
        public List<String> courseNameList;
    }
}
