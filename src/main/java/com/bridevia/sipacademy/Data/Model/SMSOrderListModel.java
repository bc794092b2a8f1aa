/*
 * Maps the JSON reply of an SMS order list request into objects through Gson. The outer object
 * holds a success flag, a message and a responseData list; each ResponseDatum holds an smsListData
 * list, and each SmsListDatum holds one order's fields. Gson fills the private fields by
 * reflection using the @SerializedName keys, so the setters are needed only when code builds or
 * edits these objects by hand. Reaching an order means walking two lists, responseData and then
 * smsListData, and either list is null when its key is missing from the reply. Nothing is computed
 * here; each getter returns the parsed field.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Callers check getSuccess and then null-check getResponseData before indexing, because Gson
 * leaves both null when the reply omits them.
 */
public class SMSOrderListModel {

    /**
     * Boolean rather than boolean, so a missing key yields null, and unboxing it in an if test
     * throws NullPointerException. Boolean.TRUE.equals(getSuccess()) treats missing as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The null initializer matters only when the key is absent. Gson replaces it with a new list
     * when responseData is present, and an empty JSON array gives an empty list, not null.
     */
    @SerializedName("responseData")
    @Expose
    private List<ResponseDatum> responseData = null;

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

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }


    /**
     * One element of responseData that only wraps the order list. The orders of a reply can
     * therefore sit in several elements, and a caller wanting all of them must join every
     * element's smsListData.
     */
    public class ResponseDatum {

        @SerializedName("smsListData")
        @Expose
        private List<SmsListDatum> smsListData = null;

        public List<SmsListDatum> getSmsListData() {
            return smsListData;
        }

        public void setSmsListData(List<SmsListDatum> smsListData) {
            this.smsListData = smsListData;
        }

    }


    /**
     * One SMS order record. Every numeric field is a boxed Integer or BigDecimal, so a key that is
     * missing or JSON null leaves that field null, and it must be checked before arithmetic or
     * unboxing.
     */
    public class SmsListDatum {

        @SerializedName("smsOrderId")
        @Expose
        private Integer smsOrderId;
        @SerializedName("orgId")
        @Expose
        private Integer orgId;
        @SerializedName("orgName")
        @Expose
        private String orgName;
        @SerializedName("logLocId")
        @Expose
        private Integer logLocId;
        @SerializedName("logUserId")
        @Expose
        private Integer logUserId;
        @SerializedName("smsOrderApprovedBy")
        @Expose
        private String smsOrderApprovedBy;
        @SerializedName("smsOrderNo")
        @Expose
        private String smsOrderNo;
        /**
         * Quantities are taken exactly as sent. Nothing here checks that consumedQty plus
         * balanceQty equals totSmsQty, so code that shows or compares them must not assume it.
         */
        @SerializedName("totSmsQty")
        @Expose
        private Integer totSmsQty;
        /**
         * status holds the numeric code and statusDisplay the text for the same order, both as
         * sent; neither is derived from the other here.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Declared as List<Object>, so Gson maps each element by its own JSON type: numbers become
         * Double, strings become String, and nested objects become LinkedTreeMap. Casts on the
         * elements must match those types.
         */
        @SerializedName("smsQty")
        @Expose
        private List<Object> smsQty = null;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        /**
         * Fields ending in Display or Disp are kept as strings, so dates arrive in whatever text
         * form the server sends and are not parsed here.
         */
        @SerializedName("createdDtDisplay")
        @Expose
        private String createdDtDisplay;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;
        @SerializedName("updateDtDisplay")
        @Expose
        private String updateDtDisplay;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("instrumentNo")
        @Expose
        private String instrumentNo;
        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;
        @SerializedName("paymentDtDisp")
        @Expose
        private String paymentDtDisp;
        @SerializedName("consumedQty")
        @Expose
        private Integer consumedQty;
        @SerializedName("frmDtDisp")
        @Expose
        private String frmDtDisp;
        @SerializedName("toDtDisp")
        @Expose
        private String toDtDisp;
        @SerializedName("maxNo")
        @Expose
        private Integer maxNo;
        @SerializedName("smsCredit")
        @Expose
        private Integer smsCredit;
        /**
         * Money fields use BigDecimal so that Gson reads the JSON number's digits exactly, with no
         * binary floating-point rounding; 0.1 stays 0.1. Comparisons need compareTo, because
         * equals also compares scale, so 1.0 and 1.00 are not equal under equals.
         */
        @SerializedName("smsOrderAmt")
        @Expose
        private BigDecimal smsOrderAmt;
        @SerializedName("smsUnitPrice")
        @Expose
        private BigDecimal smsUnitPrice;
        @SerializedName("smsVendorId")
        @Expose
        private Integer smsVendorId;
        @SerializedName("smsVendorName")
        @Expose
        private String smsVendorName;
        @SerializedName("balanceQty")
        @Expose
        private Integer balanceQty;
        @SerializedName("totalPrice")
        @Expose
        private BigDecimal totalPrice;
        @SerializedName("statusDisplay")
        @Expose
        private String statusDisplay;
        @SerializedName("smsPurchaseDtDisp")
        @Expose
        private String smsPurchaseDtDisp;
        @SerializedName("vendorPriority")
        @Expose
        private Integer vendorPriority;
        @SerializedName("vendorSmsBalance")
        @Expose
        private Integer vendorSmsBalance;
        @SerializedName("region")
        @Expose
        private String region;
        @SerializedName("contactPersonNo")
        @Expose
        private String contactPersonNo;
        /**
         * The order of fields and accessors has no effect on parsing, since Gson matches by key
         * name only.
         */
        @SerializedName("serviceTax")
        @Expose
        private BigDecimal serviceTax;

        public BigDecimal getServiceTax() {
            return serviceTax;
        }

        public void setServiceTax(BigDecimal serviceTax) {
            this.serviceTax = serviceTax;
        }

        public String getContactPersonNo() {
            return contactPersonNo;
        }

        public void setContactPersonNo(String contactPersonNo) {
            this.contactPersonNo = contactPersonNo;
        }

        public Integer getLogUserId() {
            return logUserId;
        }

        public void setLogUserId(Integer logUserId) {
            this.logUserId = logUserId;
        }

        public Integer getTotSmsQty() {
            return totSmsQty;
        }

        public void setTotSmsQty(Integer totSmsQty) {
            this.totSmsQty = totSmsQty;
        }

        public String getSmsOrderNo() {
            return smsOrderNo;
        }

        public void setSmsOrderNo(String smsOrderNo) {
            this.smsOrderNo = smsOrderNo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Integer getBalanceQty() {
            return balanceQty;
        }

        public void setBalanceQty(Integer balanceQty) {
            this.balanceQty = balanceQty;
        }

        public String getUpdateDtDisplay() {
            return updateDtDisplay;
        }

        public void setUpdateDtDisplay(String updateDtDisplay) {
            this.updateDtDisplay = updateDtDisplay;
        }

        public BigDecimal getSmsOrderAmt() {
            return smsOrderAmt;
        }

        public void setSmsOrderAmt(BigDecimal smsOrderAmt) {
            this.smsOrderAmt = smsOrderAmt;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getSmsVendorName() {
            return smsVendorName;
        }

        public void setSmsVendorName(String smsVendorName) {
            this.smsVendorName = smsVendorName;
        }

        public String getToDtDisp() {
            return toDtDisp;
        }

        public void setToDtDisp(String toDtDisp) {
            this.toDtDisp = toDtDisp;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Integer getVendorPriority() {
            return vendorPriority;
        }

        public void setVendorPriority(Integer vendorPriority) {
            this.vendorPriority = vendorPriority;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public String getFrmDtDisp() {
            return frmDtDisp;
        }

        public void setFrmDtDisp(String frmDtDisp) {
            this.frmDtDisp = frmDtDisp;
        }

        public Integer getOrgId() {
            return orgId;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public String getPaymentDtDisp() {
            return paymentDtDisp;
        }

        public void setPaymentDtDisp(String paymentDtDisp) {
            this.paymentDtDisp = paymentDtDisp;
        }

        public Integer getSmsVendorId() {
            return smsVendorId;
        }

        public void setSmsVendorId(Integer smsVendorId) {
            this.smsVendorId = smsVendorId;
        }

        public Integer getConsumedQty() {
            return consumedQty;
        }

        public void setConsumedQty(Integer consumedQty) {
            this.consumedQty = consumedQty;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public void setStatusDisplay(String statusDisplay) {
            this.statusDisplay = statusDisplay;
        }

        public Integer getSmsCredit() {
            return smsCredit;
        }

        public void setSmsCredit(Integer smsCredit) {
            this.smsCredit = smsCredit;
        }

        public Integer getMaxNo() {
            return maxNo;
        }

        public void setMaxNo(Integer maxNo) {
            this.maxNo = maxNo;
        }

        public String getSmsPurchaseDtDisp() {
            return smsPurchaseDtDisp;
        }

        public void setSmsPurchaseDtDisp(String smsPurchaseDtDisp) {
            this.smsPurchaseDtDisp = smsPurchaseDtDisp;
        }

        public Integer getVendorSmsBalance() {
            return vendorSmsBalance;
        }

        public void setVendorSmsBalance(Integer vendorSmsBalance) {
            this.vendorSmsBalance = vendorSmsBalance;
        }

        public String getInstrumentNo() {
            return instrumentNo;
        }

        public void setInstrumentNo(String instrumentNo) {
            this.instrumentNo = instrumentNo;
        }

        public BigDecimal getSmsUnitPrice() {
            return smsUnitPrice;
        }

        public void setSmsUnitPrice(BigDecimal smsUnitPrice) {
            this.smsUnitPrice = smsUnitPrice;
        }

        public Integer getLogLocId() {
            return logLocId;
        }

        public void setLogLocId(Integer logLocId) {
            this.logLocId = logLocId;
        }

        /**
         * Returns the parsed list itself, so changes a caller makes to it are seen by every other
         * holder of this order object.
         */
        public List<Object> getSmsQty() {
            return smsQty;
        }

        public void setSmsQty(List<Object> smsQty) {
            this.smsQty = smsQty;
        }

        public String getSmsOrderApprovedBy() {
            return smsOrderApprovedBy;
        }

        public void setSmsOrderApprovedBy(String smsOrderApprovedBy) {
            this.smsOrderApprovedBy = smsOrderApprovedBy;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public Integer getSmsOrderId() {
            return smsOrderId;
        }

        public void setSmsOrderId(Integer smsOrderId) {
            this.smsOrderId = smsOrderId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

    }
}
