/*
 * Holds one response envelope: a success flag, a message, an HTTP status string, a nested
 * ResponseData of counts and amounts, and a map of extra named values. Callers create it empty,
 * fill it through setters and read it back through getters, and nothing here checks or derives
 * values. ResponseData is an inner (non-static) class, so each instance belongs to an enclosing
 * HomeResponseModel. Every number in ResponseData is a boxed type that starts null, so readers
 * must handle missing values.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.HashMap;
import java.util.Map;

public class HomeResponseModel {
    /**
     * Starts null and stays null until setResponseData is called, so callers must check
     * getResponseData before reading any count.
     */
    private ResponseData responseData;
    /**
     * Boxed Boolean that defaults to false, so an untouched model reads as unsuccessful.
     * setSuccess(null) is accepted, and an unboxing check such as if (getSuccess()) would then
     * throw NullPointerException.
     */
    private Boolean success = false;
    private String message = ""; //this is for common app based error message
    private String httpStatus = ""; //This is for HTTP status codes 200, 400, 404, 401 , 500 etc
    /**
     * Created once per model. getAdditionalProperties returns this same map, so changes made
     * through the returned map show up in later reads.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Leaves every field at its declared default: success false, message and httpStatus empty,
     * responseData null and additionalProperties empty.
     */
    public HomeResponseModel(){

    }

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

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }


    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Uses Map.put, so a repeated name replaces the earlier value. HashMap accepts a null name or
     * value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    /**
     * As a non-static inner class it can only be built from an enclosing instance, for example
     * outer.new ResponseData().
     */
    public class ResponseData {
        /**
         * All counters here are Integer and all amounts Double, and each stays null until set, so
         * a value that was never supplied reads as null, not 0. Unboxing such a value into int or
         * double throws NullPointerException.
         */
        private Integer lclTotalLeadsCount;

        private Integer redeemPointCredit;
        private Integer totalRedeemPointConsume;

        private Double cumulativeKitOutstandingAmount;
        /**
         * Month and year are kept as strings beside the amount above, with no parsing or range
         * check.
         */
        private String cumulativeKitOutstandingMonth;
        private String cumulativeKitOutstandingYear;

        public Integer getLclTotalLeadsCount() {
            return lclTotalLeadsCount;
        }

        public void setLclTotalLeadsCount(Integer lclTotalLeadsCount) {
            this.lclTotalLeadsCount = lclTotalLeadsCount;
        }

        public Integer getRedeemPointCredit() {
            return redeemPointCredit;
        }

        public void setRedeemPointCredit(Integer redeemPointCredit) {
            this.redeemPointCredit = redeemPointCredit;
        }

        public Integer getTotalRedeemPointConsume() {
            return totalRedeemPointConsume;
        }

        public void setTotalRedeemPointConsume(Integer totalRedeemPointConsume) {
            this.totalRedeemPointConsume = totalRedeemPointConsume;
        }

        public Double getCumulativeKitOutstandingAmount() {
            return cumulativeKitOutstandingAmount;
        }

        public void setCumulativeKitOutstandingAmount(Double cumulativeKitOutstandingAmount) {
            this.cumulativeKitOutstandingAmount = cumulativeKitOutstandingAmount;
        }

        public String getCumulativeKitOutstandingMonth() {
            return cumulativeKitOutstandingMonth;
        }

        public void setCumulativeKitOutstandingMonth(String cumulativeKitOutstandingMonth) {
            this.cumulativeKitOutstandingMonth = cumulativeKitOutstandingMonth;
        }

        public String getCumulativeKitOutstandingYear() {
            return cumulativeKitOutstandingYear;
        }

        public void setCumulativeKitOutstandingYear(String cumulativeKitOutstandingYear) {
            this.cumulativeKitOutstandingYear = cumulativeKitOutstandingYear;
        }

        /**
         * These fields are declared after the methods above, which makes no difference in Java,
         * and they follow the same null-until-set rule.
         */
        private Double lclOSAmount;
        private Integer lclSMSBalCount;
        private Integer lclActiveStudentCount;
        private Integer lclEnquiryStudentCount;
        private Integer lclRegistrationStudentCount;
        private Integer lclDropOutStudentCount;

        /**
         * Amount and count are separate fields and nothing here ties them together, so a count of
         * 0 with a non-null amount is not rejected.
         */
        private Double lclTotalInvoiceAmt;
        private Integer lclTotalInvoiceCount;

        private Double lclTotalReceiptAmt;
        private Integer lclTotalReceiptCount;

        public Double getLclOSAmount() {
            return lclOSAmount;
        }

        public void setLclOSAmount(Double lclOSAmount) {
            this.lclOSAmount = lclOSAmount;
        }

        public Integer getLclSMSBalCount() {
            return lclSMSBalCount;
        }

        public void setLclSMSBalCount(Integer lclSMSBalCount) {
            this.lclSMSBalCount = lclSMSBalCount;
        }

        public Integer getLclActiveStudentCount() {
            return lclActiveStudentCount;
        }

        public void setLclActiveStudentCount(Integer lclActiveStudentCount) {
            this.lclActiveStudentCount = lclActiveStudentCount;
        }

        public Integer getLclEnquiryStudentCount() {
            return lclEnquiryStudentCount;
        }

        public void setLclEnquiryStudentCount(Integer lclEnquiryStudentCount) {
            this.lclEnquiryStudentCount = lclEnquiryStudentCount;
        }

        public Integer getLclRegistrationStudentCount() {
            return lclRegistrationStudentCount;
        }

        public void setLclRegistrationStudentCount(Integer lclRegistrationStudentCount) {
            this.lclRegistrationStudentCount = lclRegistrationStudentCount;
        }

        public Integer getLclDropOutStudentCount() {
            return lclDropOutStudentCount;
        }

        public void setLclDropOutStudentCount(Integer lclDropOutStudentCount) {
            this.lclDropOutStudentCount = lclDropOutStudentCount;
        }

        public Double getLclTotalInvoiceAmt() {
            return lclTotalInvoiceAmt;
        }

        public void setLclTotalInvoiceAmt(Double lclTotalInvoiceAmt) {
            this.lclTotalInvoiceAmt = lclTotalInvoiceAmt;
        }

        public Integer getLclTotalInvoiceCount() {
            return lclTotalInvoiceCount;
        }

        public void setLclTotalInvoiceCount(Integer lclTotalInvoiceCount) {
            this.lclTotalInvoiceCount = lclTotalInvoiceCount;
        }

        public Double getLclTotalReceiptAmt() {
            return lclTotalReceiptAmt;
        }

        public void setLclTotalReceiptAmt(Double lclTotalReceiptAmt) {
            this.lclTotalReceiptAmt = lclTotalReceiptAmt;
        }

        public Integer getLclTotalReceiptCount() {
            return lclTotalReceiptCount;
        }

        public void setLclTotalReceiptCount(Integer lclTotalReceiptCount) {
            this.lclTotalReceiptCount = lclTotalReceiptCount;
        }
    }
}
