/*
 * Collects one invoice's student, course, program, month, year, dates, amounts and notification
 * flags through setters, and responsePojo turns them into a JSONObject. Amounts are BigDecimal and
 * dates are plain strings, passed through without parsing or rounding. Several JSON keys differ
 * from the field names, so the payload is defined by the key list in responsePojo, not by the
 * getters. Fields left null are dropped from the JSON, because org.json removes a key when put is
 * given null.
 */
package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceFollowedByRegistrationGenerateModel {
    /**
     * There is no setter for this field, so responsePojo always writes 0 for invoiceHdrId.
     */
    private long invoiceHdrId=0;
    /**
     * These are package-private and null until set. Any that are still null at serialization are
     * left out of the JSON instead of being sent as null.
     */
    String studentName, courseName, courseId;
    private String studentId = "";
    int invoiceForMonthId=0;
    String invoiceForYear;
    /**
     * new BigDecimal("0.0") has scale 1, so an untouched amount serializes as 0.0. taxAmt uses
     * BigDecimal.ZERO, which has scale 0 and serializes as 0.
     */
    private BigDecimal invoiceAmt = new BigDecimal("0.0");
    private BigDecimal invoicePaidAmt = new BigDecimal("0.0");
    private BigDecimal discAmt = new BigDecimal("0.0");
    private BigDecimal taxAmt = BigDecimal.ZERO;
    /**
     * Unlike the amounts above, these two have no default, so an invoice that never sets them
     * produces JSON with no basicAmt or discAmtWithGST key.
     */
    private BigDecimal basicAmt;
    private BigDecimal discAmtWithGST;
    private BigDecimal invoiceLastPaidAmt = new BigDecimal("0.0");

    /**
     * All of these are kept as raw strings. dueDate goes out as invoiceDueDt, invoiceDate as
     * invoiceDt and forMonth as invoiceForMonth.
     */
    String invoiceDate, dueDate, forMonth, amountPaid, invoiceSmsNotify, invoiceEmailNotify;
    /**
     * Defaults to "", so programId is present in the JSON unless it is set to null.
     */
    String programId="";

    public BigDecimal getDiscAmtWithGST() {
        return discAmtWithGST;
    }

    public void setDiscAmtWithGST(BigDecimal discAmtWithGST) {
        this.discAmtWithGST = discAmtWithGST;
    }

    public int getInvoiceForMonthId() {
        return invoiceForMonthId;
    }

    public void setInvoiceForMonthId(int invoiceForMonthId) {
        this.invoiceForMonthId = invoiceForMonthId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getInvoiceSmsNotify() {
        return invoiceSmsNotify;
    }

    public void setInvoiceSmsNotify(String invoiceSmsNotify) {
        this.invoiceSmsNotify = invoiceSmsNotify;
    }

    public String getInvoiceEmailNotify() {
        return invoiceEmailNotify;
    }

    public void setInvoiceEmailNotify(String invoiceEmailNotify) {
        this.invoiceEmailNotify = invoiceEmailNotify;
    }

    public String getCourseId() {
        return courseId;
    }

    public BigDecimal getBasicAmt() {
        return basicAmt;
    }

    public void setBasicAmt(BigDecimal basicAmt) {
        this.basicAmt = basicAmt;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getInvoiceForYear() {
        return invoiceForYear;
    }

    public void setInvoiceForYear(String invoiceForYear) {
        this.invoiceForYear = invoiceForYear;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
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

    public BigDecimal getInvoiceLastPaidAmt() {
        return invoiceLastPaidAmt;
    }

    public void setInvoiceLastPaidAmt(BigDecimal invoiceLastPaidAmt) {
        this.invoiceLastPaidAmt = invoiceLastPaidAmt;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getForMonth() {
        return forMonth;
    }

    public void setForMonth(String forMonth) {
        this.forMonth = forMonth;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    /**
     * Builds a fresh JSONObject from the current field values on each call. The values stored are
     * immutable strings and BigDecimals, so later setter calls do not change objects already
     * returned.
     */
    public JSONObject responsePojo(){
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("invoiceHdrId",invoiceHdrId);
            jsonObject.put("courseName",courseName);
            jsonObject.put("courseId",courseId);
            jsonObject.put("studentName",studentName);
            // studentId is written under the key studentInfoId, not studentId.
            jsonObject.put("studentInfoId",studentId);
            jsonObject.put("invoiceForMonth",forMonth);
            jsonObject.put("invoiceForMonthId",invoiceForMonthId);
            jsonObject.put("invoiceDueDt",dueDate);
            jsonObject.put("invoiceDt",invoiceDate);
            // BigDecimal amounts are stored as given with no setScale, so 1500.50 stays 1500.50.
            // This differs from the rounded amounts in InvoicePaymentUpdateModel.
            jsonObject.put("invoiceAmt",invoiceAmt);
            jsonObject.put("basicAmt",basicAmt);
            jsonObject.put("invoiceForYear",invoiceForYear);
            jsonObject.put("taxAmt",taxAmt);
            jsonObject.put("invoicePaidAmt",invoicePaidAmt);
            jsonObject.put("invoiceLastPaidAmt",invoiceLastPaidAmt);
            // discAmt goes out under the key invoiceDiscAmt.
            jsonObject.put("invoiceDiscAmt",discAmt);
            jsonObject.put("invoiceSmsNotify",invoiceSmsNotify);
            jsonObject.put("invoiceEmailNotify",invoiceEmailNotify);
            jsonObject.put("programId",programId);
            jsonObject.put("discAmtWithGST",discAmtWithGST);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }
}
