/*
 * Models a list-of-batches result as plain objects, with Gson annotations on the outer array
 * field. The outer object has a primitive success flag, a message and an array of ResponseData,
 * and each ResponseData holds an array of BatchListData rows. Reading a row takes two levels of
 * indexing, getResponseData()[i].getBatchListData()[j]. Every row and parameter value is a String,
 * so numbers and flags must be parsed by the caller. The nested classes are inner (non-static),
 * and each toString builds a bracketed text labelled ClassPojo.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchesListModel {
    /**
     * A primitive boolean, so it reads false when never set, with no separate null state to tell
     * absent from false.
     */
    private boolean success;

    /**
     * SerializedName ties this field to the JSON key responseData for Gson; Expose only has an
     * effect when the Gson instance is configured to include only exposed fields.
     */
    @Expose
    @SerializedName("responseData")
    private ResponseData[] responseData;

    /**
     * Unlike success, this is nullable and starts as null.
     */
    private String message;

    public boolean getSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored array itself, so assigning into its slots changes this model.
     */
    public ResponseData[] getResponseData() {
        return this.responseData;
    }

    /**
     * Keeps the given array reference without copying it, and null is accepted.
     */
    public void setResponseData(ResponseData[] responseData) {
        this.responseData = responseData;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Concatenating the array field prints its type and identity hash, not its elements;
        // success appears as true or false.
        return "ClassPojo [success = " + success + ", responseData = " + responseData + ", message = " + message + "]";
    }

    /**
     * One batch row in which every field is a String, including counts, ids and flags. Arithmetic
     * needs parsing first: Integer.parseInt("12") gives 12, while a null or non-numeric value
     * makes it throw NumberFormatException.
     */
    public class BatchListData {
        private String batchName;

        private String locationName;

        private String updatedBy;

        private String courseInsName;

        /**
         * A String, not a number; comparing "9" with "10" as text puts "10" first, so sort by
         * parsed value when order matters.
         */
        private String noOfStudents;

        /**
         * Kept as raw text; nothing in this class interprets its value.
         */
        private String active;

        private String batchDesc;

        private String batchHdrId;

        private String courseName;

        private String createdBy;

        private String locationId;

        /**
         * Has a getter and setter like the other fields, but the toString below leaves it out.
         */
        private String assessmentReqd;
        private String courseInsId;

        private String courseId;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }



        public String getUpdatedBy ()
        {
            return updatedBy;
        }

        public void setUpdatedBy (String updatedBy)
        {
            this.updatedBy = updatedBy;
        }

        public String getCourseInsName ()
        {
            return courseInsName;
        }

        public void setCourseInsName (String courseInsName)
        {
            this.courseInsName = courseInsName;
        }

        public String getNoOfStudents ()
        {
            return noOfStudents;
        }

        public void setNoOfStudents (String noOfStudents)
        {
            this.noOfStudents = noOfStudents;
        }

        public String getActive ()
        {
            return active;
        }

        public void setActive (String active)
        {
            this.active = active;
        }

        public String getBatchDesc ()
        {
            return batchDesc;
        }

        public void setBatchDesc (String batchDesc)
        {
            this.batchDesc = batchDesc;
        }

        public String getBatchHdrId ()
        {
            return batchHdrId;
        }

        public void setBatchHdrId (String batchHdrId)
        {
            this.batchHdrId = batchHdrId;
        }

        public String getCourseName ()
        {
            return courseName;
        }

        public void setCourseName (String courseName)
        {
            this.courseName = courseName;
        }

        public String getCreatedBy ()
        {
            return createdBy;
        }

        public void setCreatedBy (String createdBy)
        {
            this.createdBy = createdBy;
        }

        public String getLocationId ()
        {
            return locationId;
        }

        public void setLocationId (String locationId)
        {
            this.locationId = locationId;
        }

        public String getCourseInsId ()
        {
            return courseInsId;
        }

        public void setCourseInsId (String courseInsId)
        {
            this.courseInsId = courseInsId;
        }

        public String getCourseId ()
        {
            return courseId;
        }

        public void setCourseId (String courseId)
        {
            this.courseId = courseId;
        }

        public String getAssessmentReqd() {
            return assessmentReqd;
        }

        public void setAssessmentReqd(String assessmentReqd) {
            this.assessmentReqd = assessmentReqd;
        }

        @Override
        public String toString() {
            // Lists every field of the row except assessmentReqd, in the order they are joined
            // here.
            return "ClassPojo [batchName = " + batchName + ", locationName = " + locationName + ", updatedBy = " + updatedBy + ", courseInsName = " + courseInsName + ", noOfStudents = " + noOfStudents + ", active = " + active + ", batchDesc = " + batchDesc + ", batchHdrId = " + batchHdrId + ", courseName = " + courseName + ", createdBy = " + createdBy + ", locationId = " + locationId + ", courseInsId = " + courseInsId + ", courseId = " + courseId + "]";

        }
    }

    /**
     * A separate type from BatchStudentListModel.CommonParam despite the same simple name, and
     * every value here is a String. Imports and qualified names must name the right outer class,
     * since the two types cannot be assigned to each other.
     */
    public class CommonParam {
        private String strSort;

        /**
         * Held as text like maxResults and the ids below, so paging arithmetic needs a parse
         * first, with the NumberFormatException risk noted for BatchListData.
         */
        private String startRow;

        private String strDirection;

        private String searchFields;

        private String maxResults;

        private String parentCourseCode;

        private String fromDateDisp;

        private String courseName;

        private String usrId;

        private String toDateDisp;

        private String batchId;

        private String parentOrgId;

        private String userName;

        private String centerOrgId;

        private String schoolName;

        private String studentId;

        /**
         * Never initialised, so it is null until set; unlike the other fields, it is an array.
         */
        private String[] userAccessLocationId;

        private String studentName;
        private String searchValue;
        private String locId;

        public String getStrSort ()
        {
            return strSort;
        }

        public void setStrSort (String strSort)
        {
            this.strSort = strSort;
        }

        public String getStartRow ()
        {
            return startRow;
        }

        public void setStartRow (String startRow)
        {
            this.startRow = startRow;
        }



        public String getUsrId ()
        {
            return usrId;
        }

        public void setUsrId (String usrId)
        {
            this.usrId = usrId;
        }

        public String getToDateDisp ()
        {
            return toDateDisp;
        }

        public void setToDateDisp (String toDateDisp)
        {
            this.toDateDisp = toDateDisp;
        }

        public String getBatchId ()
        {
            return batchId;
        }

        public void setBatchId (String batchId)
        {
            this.batchId = batchId;
        }

        public String getUserName ()
        {
            return userName;
        }

        public void setUserName (String userName)
        {
            this.userName = userName;
        }

        public String getCenterOrgId ()
        {
            return centerOrgId;
        }

        public void setCenterOrgId (String centerOrgId)
        {
            this.centerOrgId = centerOrgId;
        }

        public String getStudentId ()
        {
            return studentId;
        }

        public void setStudentId (String studentId)
        {
            this.studentId = studentId;
        }

        public String[] getUserAccessLocationId ()
        {
            return userAccessLocationId;
        }

        public void setUserAccessLocationId (String[] userAccessLocationId)
        {
            this.userAccessLocationId = userAccessLocationId;
        }

        public String getCourseName ()
        {
            return courseName;
        }

        public void setCourseName (String courseName)
        {
            this.courseName = courseName;
        }

        public String getFromDateDisp ()
        {
            return fromDateDisp;
        }

        public void setFromDateDisp (String fromDateDisp)
        {
            this.fromDateDisp = fromDateDisp;
        }

        public String getParentCourseCode ()
        {
            return parentCourseCode;
        }

        public void setParentCourseCode (String parentCourseCode)
        {
            this.parentCourseCode = parentCourseCode;
        }

        public String getParentOrgId ()
        {
            return parentOrgId;
        }

        public void setParentOrgId (String parentOrgId)
        {
            this.parentOrgId = parentOrgId;
        }

        public String getMaxResults ()
        {
            return maxResults;
        }

        public void setMaxResults (String maxResults)
        {
            this.maxResults = maxResults;
        }

        public String getStudentName ()
        {
            return studentName;
        }

        public void setStudentName (String studentName)
        {
            this.studentName = studentName;
        }

        public String getSearchFields ()
        {
            return searchFields;
        }

        public void setSearchFields (String searchFields)
        {
            this.searchFields = searchFields;
        }

        public String getStrDirection ()
        {
            return strDirection;
        }

        public void setStrDirection (String strDirection)
        {
            this.strDirection = strDirection;
        }



        public String getSchoolName ()
        {
            return schoolName;
        }

        public void setSchoolName (String schoolName)
        {
            this.schoolName = schoolName;
        }

        public String getSearchValue ()
        {
            return searchValue;
        }

        public void setSearchValue (String searchValue)
        {
            this.searchValue = searchValue;
        }

        public String getLocId ()
        {
            return locId;
        }

        public void setLocId (String locId)
        {
            this.locId = locId;
        }

        @Override
        public String toString()
        {
            // The userAccessLocationId array prints in its type-and-hash form, while the String
            // fields print as their text or the word null.
            return "ClassPojo [strSort = "+strSort+", startRow = "+startRow+", usrId = "+usrId+", toDateDisp = "+toDateDisp+", batchId = "+batchId+", userName = "+userName+", centerOrgId = "+centerOrgId+", studentId = "+studentId+", userAccessLocationId = "+userAccessLocationId+", courseName = "+courseName+", fromDateDisp = "+fromDateDisp+", parentCourseCode = "+parentCourseCode+", parentOrgId = "+parentOrgId+", maxResults = "+maxResults+", studentName = "+studentName+", searchFields = "+searchFields+", strDirection = "+strDirection+", schoolName = "+schoolName+", searchValue = "+searchValue+", locId = "+locId+"]";
        }
    }

    /**
     * One response entry whose only field is an array of batch rows; the array is null until set.
     */
    public class ResponseData {
        private BatchListData[] batchListData;

        public BatchListData[] getBatchListData() {
            return this.batchListData;
        }

        /**
         * Stores the array reference as given, so later writes into the caller's array show
         * through getBatchListData().
         */
        public void setBatchListData(BatchListData[] batchListData) {
            this.batchListData = batchListData;
        }

        @Override
        public String toString() {
            // Like the outer toString, this prints the array's type and identity hash rather than
            // each BatchListData.
            return "ClassPojo [batchListData = " + batchListData + "]";
        }
    }



}
