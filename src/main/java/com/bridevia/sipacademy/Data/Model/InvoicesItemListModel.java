/*
 * Holds an invoice item response: a boxed success flag, a message and one ResponseData carrying an
 * up-front string, a payment amount and a list of ItemCourseList lines. Each line holds ids,
 * codes, string flags, tax rates and amounts, discounts and paid amounts. Values move only through
 * getters and setters. Several BigDecimal getters round to two decimals with half-even rounding on
 * read, while the stored field keeps its full scale. All three classes are Cloneable and use
 * Object.clone, so copies are shallow: a cloned wrapper shares its ResponseData, and a cloned
 * ResponseData shares its item list.
 */
package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level wrapper; the two nested types are inner classes, so their instances are always tied to
 * an instance of this class.
 */
public class InvoicesItemListModel implements Cloneable {

    /**
     * Boxed, so it stays null until set, and unboxing a null Boolean in a condition throws
     * NullPointerException.
     */
    private Boolean success;
    private String message;
    private ResponseData responseData;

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

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the clone points at the same ResponseData as
        // the original. Editing its items through either copy is seen by both. The declared
        // CloneNotSupportedException cannot arise here because the class implements Cloneable.
        return super.clone();
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an enclosing
     * InvoicesItemListModel, so code outside must create one as outer.new ResponseData().
     */
    public class ResponseData implements Cloneable{

        private String upFront;
        /**
         * Starts null, not empty, so a response without items makes getItemCourseList return null.
         */
        private List<ItemCourseList> itemCourseList = null;
        /**
         * Stored at whatever scale it is given; only getPayModeAmt rounds.
         */
        private BigDecimal payModeAmt;

        public String getUpFront() {
            return upFront;
        }

        public void setUpFront(String upFront) {
            this.upFront = upFront;
        }

        public List<ItemCourseList> getItemCourseList() {
            return itemCourseList;
        }

        public void setItemCourseList(List<ItemCourseList> itemCourseList) {
            this.itemCourseList = itemCourseList;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same List object and the same ItemCourseList
            // elements, so adding or removing items through either copy affects both.
            return super.clone();
        }

        public BigDecimal getPayModeAmt() {
            // Returns a new BigDecimal at scale 2 and leaves the field untouched. With half-even
            // rounding, 12.345 gives 12.34 and 12.355 gives 12.36, and 5 gives 5.00. The field has
            // no default, so calling this before setPayModeAmt throws NullPointerException.
            return payModeAmt.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setPayModeAmt(BigDecimal payModeAmt) {
            this.payModeAmt = payModeAmt;
        }
    }

    /**
     * One invoice line, also an inner class needing an enclosing InvoicesItemListModel. Its amount
     * fields are split into those defaulting to BigDecimal.ZERO and those left null, which decides
     * whether the rounding getters below can be called before a setter.
     */
    public class ItemCourseList implements Cloneable{

        private Integer locId;
        private String taxCd;
        private String discReqd;
        private Integer taxId;
        private BigDecimal taxRt;
        private BigDecimal taxAmt;
        private String parentOrgCode;
        private Integer itemId;
        private BigDecimal itemDiscAmtWithGST;
        private BigDecimal itemAmtWithOutDisc;
        private String itemDesc;
        private String certificateRequiredFlag;
        private String itemSrc;
        private Integer itemCategoryId;
        private Integer tax1Id;
        private Integer itemCourseId;
        /**
         * discount, itemDiscAmt, itemLastPaidAmt and itemPaidAmt all start at zero, so a line that
         * never sets them reads 0, or 0.00 from the two rounding getters.
         */
        private BigDecimal discount = BigDecimal.ZERO;
        private BigDecimal itemDiscAmt = BigDecimal.ZERO;
        private BigDecimal itemLastPaidAmt = BigDecimal.ZERO;
        private BigDecimal tax2Amt;
        /**
         * Both display date strings default to empty rather than null.
         */
        private String multipleInvoiceFromDtDisp = "";
        private BigDecimal tax1Amt;
        private String multipleInvoiceToDtDisp = "";
        private Integer tax2Id;
        /**
         * courseItemStkDeduct, itemStkDeduct, itemAmtPaid and nextLevelBook all start as "N" until
         * a setter replaces them; the other string flags start null.
         */
        private String courseItemStkDeduct = "N";
        private String itemStkDeduct = "N";
        private BigDecimal buyItemPrice;
        private String upfrontLocationFlag;
        private String upfrontItemFlag;
        private String itemAmtPaid = "N";
        private String assesmentRequiredFlag;
        private String itemCategoryName;
        private String stkDeduct;
        private Integer itemTypeId;
        /**
         * itemPrice, buyItemPrice and tax1Rt have no default, so their rounding getters throw
         * NullPointerException until the matching setter has run.
         */
        private BigDecimal itemPrice;
        private BigDecimal itemPaidAmt = BigDecimal.ZERO;
        private Integer upfrontNoOfMonth;
        private String tax1Cd;
        private BigDecimal tax2Rt;
        private String parentCourseCode;
        private Integer qty;
        private String tax2Cd;
        private String gstReqdFlag;
        private String nextLevelBook = "N";
        private Integer availQty;
        private BigDecimal itemAmt;
        private String deductRegItem;
        private BigDecimal tax1Rt;
        private String parentMeetingFlag;

        public BigDecimal getItemDiscAmtWithGST() {
            return itemDiscAmtWithGST;
        }

        public void setItemDiscAmtWithGST(BigDecimal itemDiscAmtWithGST) {
            this.itemDiscAmtWithGST = itemDiscAmtWithGST;
        }

        public BigDecimal getItemAmtWithOutDisc() {
            return itemAmtWithOutDisc;
        }

        public void setItemAmtWithOutDisc(BigDecimal itemAmtWithOutDisc) {
            this.itemAmtWithOutDisc = itemAmtWithOutDisc;
        }

        public BigDecimal getTax2Amt() {
            return tax2Amt;
        }

        public void setTax2Amt(BigDecimal tax2Amt) {
            this.tax2Amt = tax2Amt;
        }

        public String getMultipleInvoiceFromDtDisp() {
            return multipleInvoiceFromDtDisp;
        }

        public void setMultipleInvoiceFromDtDisp(String multipleInvoiceFromDtDisp) {
            this.multipleInvoiceFromDtDisp = multipleInvoiceFromDtDisp;
        }

        public String getMultipleInvoiceToDtDisp() {
            return multipleInvoiceToDtDisp;
        }

        public void setMultipleInvoiceToDtDisp(String multipleInvoiceToDtDisp) {
            this.multipleInvoiceToDtDisp = multipleInvoiceToDtDisp;
        }

        public String getCourseItemStkDeduct() {
            return courseItemStkDeduct;
        }

        public void setCourseItemStkDeduct(String courseItemStkDeduct) {
            this.courseItemStkDeduct = courseItemStkDeduct;
        }

        public String getItemStkDeduct() {
            return itemStkDeduct;
        }

        public void setItemStkDeduct(String itemStkDeduct) {
            this.itemStkDeduct = itemStkDeduct;
        }

        public String getItemAmtPaid() {
            return itemAmtPaid;
        }

        public void setItemAmtPaid(String itemAmtPaid) {
            this.itemAmtPaid = itemAmtPaid;
        }

        public BigDecimal getItemLastPaidAmt() {
            return itemLastPaidAmt;
        }

        public void setItemLastPaidAmt(BigDecimal itemLastPaidAmt) {
            this.itemLastPaidAmt = itemLastPaidAmt;
        }

        public BigDecimal getItemPaidAmt() {
            return itemPaidAmt;
        }

        public void setItemPaidAmt(BigDecimal itemPaidAmt) {
            this.itemPaidAmt = itemPaidAmt;
        }

        public Integer getQty() {
            return qty;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }

        public BigDecimal getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(BigDecimal itemAmt) {
            this.itemAmt = itemAmt;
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

        public String getAssesmentRequiredFlag() {
            return assesmentRequiredFlag;
        }

        public void setAssesmentRequiredFlag(String assesmentRequiredFlag) {
            this.assesmentRequiredFlag = assesmentRequiredFlag;
        }

        public String getDiscReqd() {
            return discReqd;
        }

        public void setDiscReqd(String discReqd) {
            this.discReqd = discReqd;
        }

        public String getStkDeduct() {
            return stkDeduct;
        }

        public void setStkDeduct(String stkDeduct) {
            this.stkDeduct = stkDeduct;
        }

        public BigDecimal getTax1Rt() {
            // Rounded to scale 2, half-even, on each read. For example 18.005 becomes 18.00 and 9
            // becomes 9.00.
            return tax1Rt.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setTax1Rt(BigDecimal tax1Rt) {
            this.tax1Rt = tax1Rt;
        }

        public BigDecimal getDiscount() {
            // Returns 0.00 from the zero default. After setDiscount(null) the default is gone and
            // this call throws NullPointerException.
            return discount.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setDiscount(BigDecimal discount) {
            this.discount = discount;
        }

        public BigDecimal getItemDiscAmt() {
            // Same rounding as getDiscount. A stored 2.675 gives 2.68, because the kept digit 7 is
            // odd and the tie goes to the even 8.
            return itemDiscAmt.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setItemDiscAmt(BigDecimal itemDiscAmt) {
            this.itemDiscAmt = itemDiscAmt;
        }

        public Integer getItemCourseId() {
            return itemCourseId;
        }

        public void setItemCourseId(Integer itemCourseId) {
            this.itemCourseId = itemCourseId;
        }

        public BigDecimal getTax2Rt() {
            // No rounding here, unlike getTax1Rt, so a stored 9.000 comes back as 9.000; taxRt is
            // likewise returned as stored.
            return tax2Rt;
        }

        public void setTax2Rt(BigDecimal tax2Rt) {
            this.tax2Rt = tax2Rt;
        }

        public String getGstReqdFlag() {
            return gstReqdFlag;
        }

        public void setGstReqdFlag(String gstReqdFlag) {
            this.gstReqdFlag = gstReqdFlag;
        }

        public Integer getItemCategoryId() {
            return itemCategoryId;
        }

        public void setItemCategoryId(Integer itemCategoryId) {
            this.itemCategoryId = itemCategoryId;
        }

        public String getNextLevelBook() {
            return nextLevelBook;
        }

        public void setNextLevelBook(String nextLevelBook) {
            this.nextLevelBook = nextLevelBook;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public String getDeductRegItem() {
            return deductRegItem;
        }

        public void setDeductRegItem(String deductRegItem) {
            this.deductRegItem = deductRegItem;
        }

        public Integer getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(Integer itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getCertificateRequiredFlag() {
            return certificateRequiredFlag;
        }

        public void setCertificateRequiredFlag(String certificateRequiredFlag) {
            this.certificateRequiredFlag = certificateRequiredFlag;
        }

        public BigDecimal getTaxRt() {
            return taxRt;
        }

        public void setTaxRt(BigDecimal taxRt) {
            this.taxRt = taxRt;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getUpfrontLocationFlag() {
            return upfrontLocationFlag;
        }

        public void setUpfrontLocationFlag(String upfrontLocationFlag) {
            this.upfrontLocationFlag = upfrontLocationFlag;
        }

        public Integer getUpfrontNoOfMonth() {
            return upfrontNoOfMonth;
        }

        public void setUpfrontNoOfMonth(Integer upfrontNoOfMonth) {
            this.upfrontNoOfMonth = upfrontNoOfMonth;
        }

        public Integer getTax1Id() {
            return tax1Id;
        }

        public void setTax1Id(Integer tax1Id) {
            this.tax1Id = tax1Id;
        }

        public Integer getTax2Id() {
            return tax2Id;
        }

        public void setTax2Id(Integer tax2Id) {
            this.tax2Id = tax2Id;
        }

        public String getParentOrgCode() {
            return parentOrgCode;
        }

        public void setParentOrgCode(String parentOrgCode) {
            this.parentOrgCode = parentOrgCode;
        }

        public String getItemCategoryName() {
            return itemCategoryName;
        }

        public void setItemCategoryName(String itemCategoryName) {
            this.itemCategoryName = itemCategoryName;
        }

        public String getTax1Cd() {
            return tax1Cd;
        }

        public void setTax1Cd(String tax1Cd) {
            this.tax1Cd = tax1Cd;
        }

        public String getTax2Cd() {
            return tax2Cd;
        }

        public void setTax2Cd(String tax2Cd) {
            this.tax2Cd = tax2Cd;
        }

        public BigDecimal getBuyItemPrice() {
            // Rounded half-even to two places on read; the field has no default, so it must be set
            // first.
            return buyItemPrice.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setBuyItemPrice(BigDecimal buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getParentMeetingFlag() {
            return parentMeetingFlag;
        }

        public void setParentMeetingFlag(String parentMeetingFlag) {
            this.parentMeetingFlag = parentMeetingFlag;
        }

        public String getUpfrontItemFlag() {
            return upfrontItemFlag;
        }

        public void setUpfrontItemFlag(String upfrontItemFlag) {
            this.upfrontItemFlag = upfrontItemFlag;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getItemSrc() {
            return itemSrc;
        }

        public void setItemSrc(String itemSrc) {
            this.itemSrc = itemSrc;
        }

        public Integer getAvailQty() {
            return availQty;
        }

        public void setAvailQty(Integer availQty) {
            this.availQty = availQty;
        }

        public Integer getTaxId() {
            return taxId;
        }

        public void setTaxId(Integer taxId) {
            this.taxId = taxId;
        }

        public BigDecimal getItemPrice() {
            // Rounded to two places. 149.995 gives 150.00, because 9 is odd and the tie rounds up
            // to the even result.
            return itemPrice.setScale(2,BigDecimal.ROUND_HALF_EVEN);
        }

        public void setItemPrice(BigDecimal itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getTaxCd() {
            return taxCd;
        }

        public void setTaxCd(String taxCd) {
            this.taxCd = taxCd;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Field-wise copy. Every field is a String, Integer or BigDecimal, all immutable, so
            // calling setters on the clone does not change the original line.
            return super.clone();
        }
    }

}
