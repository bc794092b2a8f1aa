/*
 * Gathers the details of a payment against one invoice through setters: ids, amounts, transaction
 * data, dates, the discount choice and notification selections. responsePojo then serializes them.
 * Four BigDecimal amounts are rounded to whole units with half-even rounding on output,
 * discAmtWithGST is sent unrounded, and taxAmt is a string passed through as given. Every field
 * has a non-null default, so an untouched model still produces every key.
 */
package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicePaymentUpdateModel {

    private long invoiceHdrId = 0;
    private String studentId = "";
    private BigDecimal invoiceAmt = new BigDecimal("0.0");
    private BigDecimal invoicePaidAmt = new BigDecimal("0.0");
    private BigDecimal discAmt = new BigDecimal("0.0");

    /**
     * All of these default to "", so unset values are sent as empty strings rather than omitted.
     */
    private String paymentInfo = "", transactionNo = "", transactionDt = "", modeOfPayment = "",
            smsSelected = "", emailSelected = "", invoiceNo = "";

    private BigDecimal invoiceLastPaidAmt = new BigDecimal("0.0");
    /**
     * taxAmt is a String here, not a BigDecimal as in InvoiceFollowedByRegistrationGenerateModel,
     * so it is written to the JSON as text with no rounding.
     */
    private String invoicePaid = "", paymentDt = "", taxAmt = "", invoiceDt = "";

    /**
     * Defaults to the string "NO". The class does not check which strings are passed to
     * setWithDiscount.
     */
    private String withDiscount = "NO";

    /**
     * Has scale 1, so an untouched value serializes as 0.0, not 0.
     */
    private BigDecimal discAmtWithGST = new BigDecimal("0.0");

    public String getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(String taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getDiscAmtWithGST() {
        return discAmtWithGST;
    }

    public void setDiscAmtWithGST(BigDecimal discAmtWithGST) {
        this.discAmtWithGST = discAmtWithGST;
    }

    public String getWithDiscount() {
        return withDiscount;
    }

    public void setWithDiscount(String withDiscount) {
        this.withDiscount = withDiscount;
    }

    public String getInvoiceDt() {
        return invoiceDt;
    }

    public void setInvoiceDt(String invoiceDt) {
        this.invoiceDt = invoiceDt;
    }

    public String getPaymentDt() {
        return paymentDt;
    }

    public void setPaymentDt(String paymentDt) {
        this.paymentDt = paymentDt;
    }

    public BigDecimal getInvoiceLastPaidAmt() {
        return invoiceLastPaidAmt;
    }

    public void setInvoiceLastPaidAmt(BigDecimal invoiceLastPaidAmt) {
        this.invoiceLastPaidAmt = invoiceLastPaidAmt;
    }

    public String getInvoicePaid() {
        return invoicePaid;
    }

    public void setInvoicePaid(String invoicePaid) {
        this.invoicePaid = invoicePaid;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getSmsSelected() {
        return smsSelected;
    }

    public void setSmsSelected(String smsSelected) {
        this.smsSelected = smsSelected;
    }

    public String getEmailSelected() {
        return emailSelected;
    }

    public void setEmailSelected(String emailSelected) {
        this.emailSelected = emailSelected;
    }

    public long getInvoiceHdrId() {
        return invoiceHdrId;
    }

    public void setInvoiceHdrId(long invoiceHdrId) {
        this.invoiceHdrId = invoiceHdrId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public BigDecimal getInvoiceAmt() {
        return invoiceAmt;
    }

    /**
     * Must not be null when responsePojo runs, because setScale is called on it there. The
     * NullPointerException that would follow is not caught by that method's JSONException handler.
     */
    public void setInvoiceAmt(BigDecimal invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public BigDecimal getInvoicePaidAmt() {
        return invoicePaidAmt;
    }

    public void setInvoicePaidAmt(BigDecimal invoicePaidAmt) {
        this.invoicePaidAmt = invoicePaidAmt;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionDt() {
        return transactionDt;
    }

    public void setTransactionDt(String transactionDt) {
        this.transactionDt = transactionDt;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Each call builds a fresh JSONObject. Rounding works on the new values returned by setScale,
     * so the stored fields keep their full precision.
     */
    public JSONObject responsePojo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invoiceHdrId", invoiceHdrId);
            jsonObject.put("studentId", studentId);
            // setScale(0, ROUND_HALF_EVEN) rounds to a whole number and sends ties to the even
            // neighbour: 1200.5 becomes 1200, 1201.5 becomes 1202, and 1200.51 becomes 1201.
            jsonObject.put("invoiceAmt", invoiceAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            jsonObject.put("invoicePaidAmt", invoicePaidAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            jsonObject.put("discAmt", discAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            jsonObject.put("paymentInfo", paymentInfo);
            jsonObject.put("transactionNo", transactionNo);
            jsonObject.put("transactionDt", transactionDt);
            // The notification choices are renamed on output: smsSelected becomes receiptSMSNotify
            // and emailSelected becomes receiptEmailNotify.
            jsonObject.put("receiptSMSNotify", smsSelected);
            jsonObject.put("receiptEmailNotify", emailSelected);
            jsonObject.put("invoiceNo", invoiceNo);

            jsonObject.put("invoiceLastPaidAmt", invoiceLastPaidAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            jsonObject.put("invoicePaid", invoicePaid);
            jsonObject.put("paymentDt", paymentDt);
            jsonObject.put("invoiceDt", invoiceDt);
            jsonObject.put("withDiscount", withDiscount);
            jsonObject.put("taxAmt", taxAmt);
            // Not rounded like the four amounts above, so 45.75 is sent as 45.75.
            jsonObject.put("discAmtWithGST", discAmtWithGST);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
