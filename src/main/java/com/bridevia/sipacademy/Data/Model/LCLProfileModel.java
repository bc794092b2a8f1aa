/*
 * Describes the centre profile reply that Gson parses. Its ResponseData holds the contact, address
 * and bank details. Only the location and the five bank fields have setters, and valuesCompare
 * joins exactly those six, so an edited copy can be checked against the snapshot taken before the
 * edit. ResponseData is a static, Serializable and Cloneable class, which lets it be passed in an
 * Intent, copied for the snapshot, and sent back as the update body.
 */
package com.bridevia.sipacademy.Data.Model;

import java.io.Serializable;

/**
 * Reply of the centre profile call. ResponseData is also the body of the profile update (through
 * Gson), is handed to the share screen as an Intent extra, and is cloned to undo an edit.
 */
public class LCLProfileModel {

    private Boolean success;
    private String message;
    private ResponseData responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * Static, so a serialized instance carries no hidden reference to an outer LCLProfileModel;
     * that outer class is not Serializable, so such a reference would make serialization fail.
     */
    public static class ResponseData implements Serializable, Cloneable {

        private String contactPerson;
        private String contactPersonEmailId;
        private String contactPersonMobileNo;
        private String franchiseDOBDisp;
        private String address1;
        private String city;
        private String state;
        private String country;
        /**
         * The six fields from here on are the ones with setters and the ones valuesCompare joins.
         */
        private String geoLocation;
        private String accountNo;
        private String accountName;
        private String bankName;
        private String branchName;
        private String ifscCode;

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPersonEmailId() {
            return contactPersonEmailId;
        }

        public String getContactPersonMobileNo() {
            return contactPersonMobileNo;
        }

        public String getFranchiseDOBDisp() {
            return franchiseDOBDisp;
        }

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getGeoLocation() {
            return geoLocation;
        }

        public void setGeoLocation(String geoLocation) {
            this.geoLocation = geoLocation;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        /**
         * The values the profile screen lets the user edit, in one string, so that an edited copy
         * can be told from the snapshot taken before the edit.
         */
        public String valuesCompare() {
            // Null fields become the text "null". For example, geoLocation "12.9,77.6" with the
            // other five fields unset gives "12.9,77.6|null|null|null|null|null", and two copies
            // count as unchanged when their strings are equal.
            return geoLocation + "|" + accountNo + "|" + accountName + "|" + bankName + "|" + branchName + "|" + ifscCode;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // A shallow copy is enough because every field is an immutable String, so the setters
            // called on the clone leave the snapshot unchanged.
            return super.clone();
        }
    }
}
