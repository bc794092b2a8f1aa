/*
 * Models the order detail reply: a success flag and message, then ResponseData holding one PoHdrTO
 * header and a list of PoDtlList lines, with the payment as PoPaymentsTO inside the header. Beyond
 * accessors there are two pieces of logic: PoHdrTO.responsePojo copies some header fields into an
 * org.json object, and PoDtlList.clone makes a shallow copy of a line. Setters exist on only some
 * fields, so after parsing only those can be changed through code, and PoPaymentsTO has none.
 * PoDtlList nests through poChildList, so a line can hold further lines of the same type.
 */
package com.bridevia.sipacademy.Data.Model;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * A purchase order with its lines, as read from the order detail call. The same types make up the
 * order that is sent back: the header (PoHdrTO) plus "poDtlList" (the lines through Gson) plus
 * "poPaymentsTO", so the field names are the JSON keys both ways.
 */
public class PODetailModel {

    /**
     * Boxed, so it is null when the reply has no success key; a caller that tests it as a plain
     * boolean gets a NullPointerException from unboxing unless it checks for null first.
     */
    private Boolean success;
    private String message;
    /**
     * Null when the reply has no responseData key; check it before reading the header or the
     * lines.
     */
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
     * A non-static inner class, unlike PoHdrTO and PoDtlList, so creating one with new needs an
     * enclosing PODetailModel (outer.new ResponseData()).
     */
    public class ResponseData {

        private PoHdrTO poHdrTO;
        /**
         * Null when the reply has no poDtlList key, and may be empty; each entry may itself hold
         * further lines in its poChildList.
         */
        private List<PoDtlList> poDtlList;

        public PoHdrTO getPoHdrTO() {
            return poHdrTO;
        }

        public List<PoDtlList> getPoDtlList() {
            return poDtlList;
        }

        /**
         * Replaces the list reference as a whole; nothing is copied or merged, so code still
         * holding the old list keeps the previous lines.
         */
        public void setPoDtlList(List<PoDtlList> poDtlList) {
            this.poDtlList = poDtlList;
        }
    }

    /**
     * Static, so a header can be made with new PoHdrTO() without an enclosing PODetailModel.
     */
    public static class PoHdrTO {

        // read by no caller: it goes back in the edited order's JSON so the order is updated
        private Integer poHdrId;
        /**
         * Has a getter but no setter, so code can only read the number parsed from the reply.
         */
        private String poNo;
        private String poDtDisp;
        private String poStatusDisp;
        private Integer courseId;
        private String parentCourseCode;
        /**
         * BigDecimal, so the amount is taken from the JSON digits without passing through a
         * double; a value such as 0.10 keeps both its value and its scale.
         */
        private BigDecimal totalAmt;
        private BigDecimal discount;
        /**
         * Read from the header's own poPaymentsTO key; there is no setter for it and responsePojo
         * does not write it.
         */
        private PoPaymentsTO poPaymentsTO;

        public String getPoNo() {
            return poNo;
        }

        public String getPoDtDisp() {
            return poDtDisp;
        }

        public void setPoDtDisp(String poDtDisp) {
            this.poDtDisp = poDtDisp;
        }

        public String getPoStatusDisp() {
            return poStatusDisp;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public BigDecimal getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(BigDecimal totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setDiscount(BigDecimal discount) {
            this.discount = discount;
        }

        public PoPaymentsTO getPoPaymentsTO() {
            return poPaymentsTO;
        }

        /**
         * The header of a new order; the caller adds "poDtlList" and "poPaymentsTO". A null value
         * leaves its key out.
         */
        public JSONObject responsePojo() {
            // A fresh object on each call, so edits to the returned JSON do not reach this header,
            // and setter calls made afterwards need another call to appear.
            JSONObject object = new JSONObject();
            try {
                // Only these seven fields are written; poHdrId and poPaymentsTO get no key here.
                object.put("poNo", poNo);
                object.put("poDtDisp", poDtDisp);
                object.put("poStatusDisp", poStatusDisp);
                object.put("courseId", courseId);
                object.put("parentCourseCode", parentCourseCode);
                object.put("totalAmt", totalAmt);
                object.put("discount", discount);
            } catch (JSONException e) {
                // If a put throws, the trace is logged and the object is still returned with the
                // keys put before the failing one, so the caller gets a partial header instead of
                // an exception.
                e.printStackTrace();
            }
            return object;
        }
    }

    /**
     * Getters only, so the loaded payment can be read but not changed through code; as a
     * non-static inner class, creating one needs an enclosing PODetailModel.
     */
    public class PoPaymentsTO {

        private Integer paymentId;
        private Integer courseId;
        private String paymentMode;
        private String instrumentNo;
        private BigDecimal discount;
        private String poNo;
        private Integer objectId;
        private String bankName;
        private String clearedStatus;
        private Integer locId;
        private String paySource;
        private String createdBy;
        private String createdDtDisp;
        private String updatedBy;

        public Integer getPaymentId() {
            return paymentId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getInstrumentNo() {
            return instrumentNo;
        }

        public BigDecimal getDiscount() {
            return discount;
        }

        public String getPoNo() {
            return poNo;
        }

        public Integer getObjectId() {
            return objectId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getClearedStatus() {
            return clearedStatus;
        }

        public Integer getLocId() {
            return locId;
        }

        public String getPaySource() {
            return paySource;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }
    }

    public static class PoDtlList implements Cloneable {

        private Integer poDtlId;
        private Integer poHdrId;
        private Integer itemId;
        private String itemName;
        private Integer parentItemId;
        /**
         * Boxed like every number in this class, so a missing quantity is null rather than 0 and
         * arithmetic on it has to check for null first.
         */
        private Integer poQty;
        private BigDecimal itemUnitPrice;
        private Integer dispatchStatus;
        /**
         * Three parallel tax slots follow (itemTax, itemTax1, itemTax2), each with Id, Cd, Rt and
         * Amt fields; only the Rt fields have getters, the Id, Cd and Amt fields have setters
         * alone.
         */
        private Integer itemTaxId;
        private Integer itemTax1Id;
        private Integer itemTax2Id;
        private String itemTaxCd;
        private String itemTax1Cd;
        private String itemTax2Cd;
        private BigDecimal itemTaxRt;
        private BigDecimal itemTax1Rt;
        private BigDecimal itemTax2Rt;
        private BigDecimal itemTaxAmt;
        private BigDecimal itemTax1Amt;
        private BigDecimal itemTax2Amt;
        private BigDecimal itemBasicAmt;
        private BigDecimal itemNetAmt;
        private String discountItem;
        private BigDecimal discount;
        private BigDecimal discountValue;
        private BigDecimal royaltyFee;
        private BigDecimal upFrontRtyAmt;
        private Integer upfrontLevelMonths;
        private String upfrontItemFlag;
        private String upfrontLocationFlag;
        private String tshirtFlag;
        private String tshirtDtlStrRef;
        private List<TshirtSizeQuantityModel> poTShirtList;
        /**
         * Lines of the same type nested under this one, so a pass over every line of an order has
         * to descend into this list as well as walk the top-level poDtlList.
         */
        private List<PoDtlList> poChildList;

        public Integer getPoDtlId() {
            return poDtlId;
        }

        public void setPoDtlId(Integer poDtlId) {
            this.poDtlId = poDtlId;
        }

        public Integer getPoHdrId() {
            return poHdrId;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Integer getParentItemId() {
            return parentItemId;
        }

        public void setParentItemId(Integer parentItemId) {
            this.parentItemId = parentItemId;
        }

        public Integer getPoQty() {
            return poQty;
        }

        public void setPoQty(Integer poQty) {
            this.poQty = poQty;
        }

        public BigDecimal getItemUnitPrice() {
            return itemUnitPrice;
        }

        public void setItemUnitPrice(BigDecimal itemUnitPrice) {
            this.itemUnitPrice = itemUnitPrice;
        }

        public void setDispatchStatus(Integer dispatchStatus) {
            this.dispatchStatus = dispatchStatus;
        }

        public void setItemTaxId(Integer itemTaxId) {
            this.itemTaxId = itemTaxId;
        }

        public void setItemTax1Id(Integer itemTax1Id) {
            this.itemTax1Id = itemTax1Id;
        }

        public void setItemTax2Id(Integer itemTax2Id) {
            this.itemTax2Id = itemTax2Id;
        }

        public void setItemTaxCd(String itemTaxCd) {
            this.itemTaxCd = itemTaxCd;
        }

        public void setItemTax1Cd(String itemTax1Cd) {
            this.itemTax1Cd = itemTax1Cd;
        }

        public void setItemTax2Cd(String itemTax2Cd) {
            this.itemTax2Cd = itemTax2Cd;
        }

        public BigDecimal getItemTaxRt() {
            return itemTaxRt;
        }

        public void setItemTaxRt(BigDecimal itemTaxRt) {
            this.itemTaxRt = itemTaxRt;
        }

        public BigDecimal getItemTax1Rt() {
            return itemTax1Rt;
        }

        public void setItemTax1Rt(BigDecimal itemTax1Rt) {
            this.itemTax1Rt = itemTax1Rt;
        }

        public BigDecimal getItemTax2Rt() {
            return itemTax2Rt;
        }

        public void setItemTax2Rt(BigDecimal itemTax2Rt) {
            this.itemTax2Rt = itemTax2Rt;
        }

        public void setItemTaxAmt(BigDecimal itemTaxAmt) {
            this.itemTaxAmt = itemTaxAmt;
        }

        public void setItemTax1Amt(BigDecimal itemTax1Amt) {
            this.itemTax1Amt = itemTax1Amt;
        }

        public void setItemTax2Amt(BigDecimal itemTax2Amt) {
            this.itemTax2Amt = itemTax2Amt;
        }

        public void setItemBasicAmt(BigDecimal itemBasicAmt) {
            this.itemBasicAmt = itemBasicAmt;
        }

        public BigDecimal getItemNetAmt() {
            return itemNetAmt;
        }

        public void setItemNetAmt(BigDecimal itemNetAmt) {
            this.itemNetAmt = itemNetAmt;
        }

        public void setDiscountItem(String discountItem) {
            this.discountItem = discountItem;
        }

        public BigDecimal getDiscount() {
            return discount;
        }

        public void setDiscount(BigDecimal discount) {
            this.discount = discount;
        }

        public BigDecimal getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(BigDecimal discountValue) {
            this.discountValue = discountValue;
        }

        public BigDecimal getRoyaltyFee() {
            return royaltyFee;
        }

        public void setRoyaltyFee(BigDecimal royaltyFee) {
            this.royaltyFee = royaltyFee;
        }

        public void setUpFrontRtyAmt(BigDecimal upFrontRtyAmt) {
            this.upFrontRtyAmt = upFrontRtyAmt;
        }

        public Integer getUpfrontLevelMonths() {
            return upfrontLevelMonths;
        }

        public void setUpfrontLevelMonths(Integer upfrontLevelMonths) {
            this.upfrontLevelMonths = upfrontLevelMonths;
        }

        public String getUpfrontItemFlag() {
            return upfrontItemFlag;
        }

        public void setUpfrontItemFlag(String upfrontItemFlag) {
            this.upfrontItemFlag = upfrontItemFlag;
        }

        public String getUpfrontLocationFlag() {
            return upfrontLocationFlag;
        }

        public void setUpfrontLocationFlag(String upfrontLocationFlag) {
            this.upfrontLocationFlag = upfrontLocationFlag;
        }

        public String getTshirtFlag() {
            return tshirtFlag;
        }

        public void setTshirtFlag(String tshirtFlag) {
            this.tshirtFlag = tshirtFlag;
        }

        public void setTshirtDtlStrRef(String tshirtDtlStrRef) {
            this.tshirtDtlStrRef = tshirtDtlStrRef;
        }

        public List<TshirtSizeQuantityModel> getPoTShirtList() {
            return poTShirtList;
        }

        public void setPoTShirtList(List<TshirtSizeQuantityModel> poTShirtList) {
            this.poTShirtList = poTShirtList;
        }

        public List<PoDtlList> getPoChildList() {
            return poChildList;
        }

        public void setPoChildList(List<PoDtlList> poChildList) {
            this.poChildList = poChildList;
        }

        /**
         * Object.clone copies field by field: the Integer, BigDecimal and String values are
         * immutable, so sharing them lets no change pass between copies, but poTShirtList and
         * poChildList are the same list objects in both, so adding, removing or editing entries
         * through the copy changes the original. Copy those lists separately when the copy must
         * stand alone. Because the class implements Cloneable, the declared
         * CloneNotSupportedException does not occur here, though callers must still catch it.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
