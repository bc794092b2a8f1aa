/*
 * Holds the result of a login call as plain fields. The top level has a success flag and a
 * message. A LoginResponseData block carries the user, organisation, location and tax settings,
 * and inside it sits a list of CourseListArray entries. Every class only stores and returns values
 * through getter and setter pairs, with no checks or conversion, so whatever fills the object
 * decides what is valid. Both nested classes are inner rather than static, so an instance can only
 * be made through an enclosing LoginAPIResponseModel object.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.List;

public class LoginAPIResponseModel {

    /**
     * Boxed Boolean, so it is null until set, and using it directly in a boolean condition then
     * throws a NullPointerException on unboxing.
     */
    private Boolean success;
    private String message;
    /**
     * Stays null until setResponseData is called, so callers reading any nested field must check
     * it first.
     */
    private LoginResponseData responseData;



    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LoginResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(LoginResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to a LoginAPIResponseModel,
     * so code outside this class must create it as outer.new LoginResponseData().
     */
    public class LoginResponseData {
        private String currencyCode;
        private Boolean serviceProvider;
        private String lclGstReq;
        private String lclState;
        private String lclTax3Flag;
        /**
         * The ids here are Integer rather than int, so a value that was never set stays null
         * instead of reading as zero.
         */
        private Integer mOrgId;
        private String mLoginName;
        private Integer mUserId;
        private String mOrgName;
        private String mUserPassword;
        private String mLoginUserIPAdd;
        private Integer mLocId;
        private String mLocName;
        private String mGroupName;
        private String mUserMobileToken;
        /*For saving the array of course objects*/
        private List<CourseListArray> array = null;


        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getLclState() {
            return lclState;
        }

        public void setLclState(String lclState) {
            this.lclState = lclState;
        }

        public String getLclGstReq() {
            return lclGstReq;
        }

        public void setLclGstReq(String lclGstReq) {
            this.lclGstReq = lclGstReq;
        }

        public String getLclTax3Flag() {
            return lclTax3Flag;
        }

        public void setLclTax3Flag(String lclTax3Flag) {
            this.lclTax3Flag = lclTax3Flag;
        }

        /**
         * Accessor names keep the m prefix as an uppercase M; for example, mUserId is read through
         * getMUserId and mLocId through getMLocId.
         */
        public String getMLoginUserIPAdd() {
            return mLoginUserIPAdd;
        }

        public void setMLoginUserIPAdd(String mLoginUserIPAdd) {
            this.mLoginUserIPAdd = mLoginUserIPAdd;
        }

        public Integer getMUserId() {
            return mUserId;
        }

        public void setMUserId(Integer mUserId) {
            this.mUserId = mUserId;
        }

        public String getMLocName() {
            return mLocName;
        }

        public void setMLocName(String mLocName) {
            this.mLocName = mLocName;
        }

        public String getMOrgName() {
            return mOrgName;
        }

        public void setMOrgName(String mOrgName) {
            this.mOrgName = mOrgName;
        }

        public String getMUserPassword() {
            return mUserPassword;
        }

        public void setMUserPassword(String mUserPassword) {
            this.mUserPassword = mUserPassword;
        }

        public Integer getMLocId() {
            return mLocId;
        }

        public void setMLocId(Integer mLocId) {
            this.mLocId = mLocId;
        }

        public String getMGroupName() {
            return mGroupName;
        }

        public void setMGroupName(String mGroupName) {
            this.mGroupName = mGroupName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this object. It is null until setArray is called, so loops over it need a null
         * check.
         */
        public List<CourseListArray> getArray() {
            return array;
        }

        public void setArray(List<CourseListArray> array) {
            this.array = array;
        }

        public Boolean getServiceProvider() {
            return serviceProvider;
        }

        public void setServiceProvider(Boolean serviceProvider) {
            this.serviceProvider = serviceProvider;
        }

        public Integer getMOrgId() {
            return mOrgId;
        }

        public void setMOrgId(Integer mOrgId) {
            this.mOrgId = mOrgId;
        }

        public String getMLoginName() {
            return mLoginName;
        }

        public void setMLoginName(String mLoginName) {
            this.mLoginName = mLoginName;
        }

        public String getMUserMobileToken() {
            return mUserMobileToken;
        }

        public void setMUserMobileToken(String mUserMobileToken) {
            this.mUserMobileToken = mUserMobileToken;
        }
    }

    /**
     * Also an inner class, so each course entry needs an enclosing LoginAPIResponseModel instance
     * to be created, even though the entries are held in LoginResponseData's list.
     */
    public class CourseListArray {
        /**
         * Kept as a String, so no fixed set of flag values is enforced here; callers compare the
         * text themselves.
         */
        private String defaultFlg;
        private Integer programId;
        private Integer courseId;
        private String courseName;

        public String getDefaultFlg() {
            return defaultFlg;
        }

        public void setDefaultFlg(String defaultFlg) {
            this.defaultFlg = defaultFlg;
        }

        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }



}
