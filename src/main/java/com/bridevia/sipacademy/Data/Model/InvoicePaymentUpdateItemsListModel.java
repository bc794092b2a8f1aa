/*
 * Describes the invoice-lines reply that Gson parses: responseData holds rows, and each row
 * carries the list of invoice lines. Each line keeps its quantity and rates as read, while the
 * amount fields have setters so they can be changed when a payment is entered. Lines can be
 * cloned, so an edited copy can be kept apart from the line as it was read. Any field missing from
 * the JSON stays null, so callers must handle null amounts.
 */
package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * The lines of one invoice, read before a payment is entered. The edited lines are sent back
 * through Gson as "invoiceDtls", so the field names are the JSON keys. itemAmtPaid is "Y" once a
 * line is fully paid, "N" before.
 */
public class InvoicePaymentUpdateItemsListModel {

    /**
     * Boxed, so a missing flag is null rather than false.
     */
    private Boolean success;
    private String message;
    private List<ResponseDatum> responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public class ResponseDatum {

        private List<InvoiceDtlListDatum> invoiceDtlListData;

        public List<InvoiceDtlListDatum> getInvoiceDtlListData() {
            return invoiceDtlListData;
        }
    }

    /**
     * clone is a shallow copy, but every field is an immutable String, Integer or BigDecimal, so a
     * setter called on the copy leaves the original line unchanged.
     */
    public class InvoiceDtlListDatum implements Cloneable {

        private String itemDesc;
        private Integer qty;
        /**
         * Money is kept as BigDecimal so sums stay exact: 0.10 plus 0.20 is exactly 0.30, where
         * double arithmetic gives 0.30000000000000004.
         */
        private BigDecimal itemPrice;
        private BigDecimal itemAmt;
        private BigDecimal itemDiscAmt;
        private BigDecimal itemDiscAmtWithGST;
        /**
         * taxRt and tax1Rt are Integer, so those rates must be whole numbers in the JSON; a value
         * like 2.5 makes Gson fail with a JsonSyntaxException. tax2Rt is BigDecimal and accepts
         * fractions.
         */
        private Integer taxRt;
        private Integer tax1Rt;
        private BigDecimal tax2Rt;
        private BigDecimal taxAmt;
        private BigDecimal tax1Amt;
        private BigDecimal tax2Amt;
        private BigDecimal itemPaidAmt;
        private BigDecimal itemLastPaidAmt;
        private BigDecimal itemBalAmt;
        private String itemAmtPaid;

        public String getItemDesc() {
            return itemDesc;
        }

        public Integer getQty() {
            return qty;
        }

        public BigDecimal getItemPrice() {
            return itemPrice;
        }

        public BigDecimal getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(BigDecimal itemAmt) {
            this.itemAmt = itemAmt;
        }

        public BigDecimal getItemDiscAmt() {
            return itemDiscAmt;
        }

        public void setItemDiscAmt(BigDecimal itemDiscAmt) {
            this.itemDiscAmt = itemDiscAmt;
        }

        public BigDecimal getItemDiscAmtWithGST() {
            return itemDiscAmtWithGST;
        }

        public void setItemDiscAmtWithGST(BigDecimal itemDiscAmtWithGST) {
            this.itemDiscAmtWithGST = itemDiscAmtWithGST;
        }

        public Integer getTaxRt() {
            return taxRt;
        }

        public Integer getTax1Rt() {
            return tax1Rt;
        }

        public BigDecimal getTax2Rt() {
            return tax2Rt;
        }

        public BigDecimal getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(BigDecimal taxAmt) {
            this.taxAmt = taxAmt;
        }

        public BigDecimal getTax1Amt() {
            return tax1Amt;
        }

        public void setTax1Amt(BigDecimal tax1Amt) {
            this.tax1Amt = tax1Amt;
        }

        public BigDecimal getTax2Amt() {
            return tax2Amt;
        }

        public void setTax2Amt(BigDecimal tax2Amt) {
            this.tax2Amt = tax2Amt;
        }

        public BigDecimal getItemPaidAmt() {
            return itemPaidAmt;
        }

        public void setItemPaidAmt(BigDecimal itemPaidAmt) {
            this.itemPaidAmt = itemPaidAmt;
        }

        public BigDecimal getItemLastPaidAmt() {
            return itemLastPaidAmt;
        }

        public void setItemLastPaidAmt(BigDecimal itemLastPaidAmt) {
            this.itemLastPaidAmt = itemLastPaidAmt;
        }

        public BigDecimal getItemBalAmt() {
            return itemBalAmt;
        }

        public void setItemBalAmt(BigDecimal itemBalAmt) {
            this.itemBalAmt = itemBalAmt;
        }

        public String getItemAmtPaid() {
            return itemAmtPaid;
        }

        public void setItemAmtPaid(String itemAmtPaid) {
            this.itemAmtPaid = itemAmtPaid;
        }

        /**
         * Made public so code outside the class can copy a line. Because the class implements
         * Cloneable, Object.clone does not actually throw here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
