/*
 * Holds the Gson-mapped shape of a response: a success flag, a message, and a payload whose list
 * of PoDtlList rows describes items with prices, tax rates, royalty fields and string flags. A
 * JSON body is read into POItemsListModel, and its ResponseData wraps the row list. Each PoDtlList
 * row may hold its own list of ItemKitItem entries and a poTShirtList, which has no JSON
 * annotations. Every accessor reads or writes one field, and the only extra work is the boxing and
 * unboxing around poQty, so any rule on values lives in the callers. All four classes are
 * Serializable and Cloneable, and each clone is the shallow Object.clone copy, so copies share
 * their lists and nested objects with the source.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization uses a
 * value computed from the class shape. Adding, removing or retyping a member makes instances
 * serialized before that change fail to read back with InvalidClassException.
 */
public class POItemsListModel implements Serializable,Cloneable {

    /**
     * Boxed, so a missing or JSON null success stays null rather than false. Unboxing it in a
     * condition such as if (model.getSuccess()) then throws NullPointerException.
     */
    private java.lang.Boolean success;
    private java.lang.String message;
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

    /**
     * Object.clone copies field values, so the clone points at the same ResponseData and, through
     * it, the same row list; editing a row in the copy edits the original. Because the class
     * implements Cloneable, super.clone does not throw here despite the declared clause.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an enclosing
     * POItemsListModel. Java code outside this class must create one as outer.new ResponseData(),
     * and Java serialization writes that enclosing object along with it.
     */
    public class ResponseData implements Serializable,Cloneable {

        /**
         * Stays null when the JSON has no poDtlList key or the key is null, so callers must
         * null-check before iterating; an empty JSON array gives an empty list instead.
         */
        private List<PoDtlList> poDtlList = null;

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this payload.
         */
        public List<PoDtlList> getPoDtlList() {
            return poDtlList;
        }

        public void setPoDtlList(List<PoDtlList> poDtlList) {
            this.poDtlList = poDtlList;
        }

        /**
         * Shallow like the outer clone: the copy holds the same list instance, so adding or
         * removing rows through either copy shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

    }

    public static class PoDtlList implements Serializable,Cloneable {

        @SerializedName("itemId")
        @Expose
        private Integer itemId;
        @SerializedName("itemName")
        @Expose
        private String itemName;
        @SerializedName("taxId")
        @Expose
        private Integer taxId;
        @SerializedName("taxCd")
        @Expose
        private String taxCd;
        @SerializedName("parentItemId")
        @Expose
        private Integer parentItemId;
        @SerializedName("uomCd")
        @Expose
        private String uomCd;
        /**
         * This and the other flag-like fields below, such as deductible, active, kitItem and the
         * fields ending in Flag, are kept as raw Strings exactly as received. Nothing in this
         * class validates or converts them, so comparisons and null handling fall to callers.
         */
        @SerializedName("deductRegItem")
        @Expose
        private String deductRegItem;

        @SerializedName("deductible")
        @Expose
        private String deductible;

        /**
         * Prices, rates and fees use BigDecimal, which Gson fills from the JSON number text
         * without binary rounding and with its scale kept. For example, 12.50 and 12.5 compare
         * equal with compareTo but not with equals, so compare amounts with compareTo.
         */
        @SerializedName("basicPrice")
        @Expose
        private BigDecimal basicPrice;

        @SerializedName("itemTax1Rate")
        @Expose
        private BigDecimal itemTax1Rate;

        @SerializedName("tax1Cd")
        @Expose
        private String tax1Cd;

        @SerializedName("itemTax2Rate")
        @Expose
        private BigDecimal itemTax2Rate;

        @SerializedName("tax2Cd")
        @Expose
        private String tax2Cd;

        @SerializedName("levelId")
        @Expose
        private Integer levelId;

        @SerializedName("ledgerId")
        @Expose
        private Integer ledgerId;

        @SerializedName("courseId")
        @Expose
        private Integer courseId;

        @SerializedName("buyItemPrice")
        @Expose
        private BigDecimal buyItemPrice;

        @SerializedName("sellItemPrice")
        @Expose
        private BigDecimal sellItemPrice;

        @SerializedName("discReqd")
        @Expose
        private String discReqd;

        @SerializedName("invoiceable")
        @Expose
        private String invoiceable;

        @SerializedName("parentMeetingFlag")
        @Expose
        private String parentMeetingFlag;

        @SerializedName("discount")
        @Expose
        private BigDecimal discount;

        /**
         * A boxed month count that stays null when absent; noOfMonthsForIvoice further down is a
         * separate count and neither is derived from the other.
         */
        @SerializedName("upFrontNoOfMonths")
        @Expose
        private Integer upFrontNoOfMonths;

        @SerializedName("tax1Id")
        @Expose
        private Integer tax1Id;

        @SerializedName("upfrontRoyaltyFlag")
        @Expose
        private String upfrontRoyaltyFlag;

        @SerializedName("royaltyFee")
        @Expose
        private BigDecimal royaltyFee;


        @SerializedName("parentCourseCode")
        @Expose
        private String parentCourseCode;

        /**
         * Separate from royaltyFee above; each maps to its own JSON key and nothing here computes
         * one from the other.
         */
        @SerializedName("royalityPrice")
        @Expose
        private BigDecimal royalityPrice;

        @SerializedName("upfrontItemRoyaltyFlag")
        @Expose
        private String upfrontItemRoyaltyFlag;

        @SerializedName("itemCategoryId")
        @Expose
        private Integer itemCategoryId;


        @SerializedName("active")
        @Expose
        private String active;

        @SerializedName("createItemForFranchise")
        @Expose
        private String createItemForFranchise;

        @SerializedName("purchasable")
        @Expose
        private String purchasable;

        @SerializedName("kitItem")
        @Expose
        private String kitItem;

        @SerializedName("franchiseSellingPrice")
        @Expose
        private BigDecimal franchiseSellingPrice;

        @SerializedName("certificateFlag")
        @Expose
        private String certificateFlag;

        @SerializedName("locationId")
        @Expose
        private Integer locationId;

        @SerializedName("noOfMonthsForIvoice")
        @Expose
        private Integer noOfMonthsForIvoice;


        @SerializedName("kit_flag")
        @Expose
        private String kitFlag;

        /**
         * One field behind two accessor pairs, gettShirtFlag/settShirtFlag and
         * getTShirtFlag/setTShirtFlag. Both pairs read and write this same value, so they can
         * never disagree.
         */
        @SerializedName("tShirtFlag")
        @Expose
        private String tShirtFlag;


        @SerializedName("addCourseAtInvoice")
        @Expose
        private String addCourseAtInvoice;

        /**
         * Separate from itemTax1Rate and itemTax2Rate; this class neither sums those into it nor
         * checks that they agree.
         */
        @SerializedName("itemTaxRate")
        @Expose
        private BigDecimal itemTaxRate;

        @SerializedName("tax2Id")
        @Expose
        private Integer tax2Id;

        @SerializedName("addRoyaltyFeesAtPO")
        @Expose
        private String addRoyaltyFeesAtPO;

        /**
         * Primitive int: when the JSON lacks poQty or sends null, Gson leaves the field at its
         * default 0 rather than null.
         */
        @SerializedName("poQty")
        @Expose
        private int poQty;
        private List<TshirtSizeQuantityModel> poTShirtList;

        /**
         * Typed as Object, so Gson's default handling stores whatever JSON value arrives: a string
         * as String, a number as Double, an object as a map and an array as a list. Callers must
         * check the runtime type before use, and the same holds for createdDt.
         */
        @SerializedName("updatedDt")
        @Expose
        private Object updatedDt;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;

        @SerializedName("createdDt")
        @Expose
        private Object createdDt;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;

        @SerializedName("itemDesc")
        @Expose
        private String itemDesc;

        @SerializedName("itemHierarchy")
        @Expose
        private Integer itemHierarchy;

        @SerializedName("itemTypeId")
        @Expose
        private Integer itemTypeId;

        @SerializedName("next_level_item")
        @Expose
        private String nextLevelItem;

        @SerializedName("itemTypeName")
        @Expose
        private String itemTypeName;

        @SerializedName("parentOrgCode")
        @Expose
        private String parentOrgCode;

        /**
         * Null when the key is absent, just like poDtlList. getItemKitItems returns this same list
         * instance, not a copy.
         */
        @SerializedName("itemKitItems")
        @Expose
        private List<ItemKitItem> itemKitItems = null;

        public List<ItemKitItem> getItemKitItems() {
            return itemKitItems;
        }

        public void setItemKitItems(List<ItemKitItem> itemKitItems) {
            this.itemKitItems = itemKitItems;
        }

        /**
         * Under java.beans.Introspector naming this pair yields the property tShirtFlag, while
         * getTShirtFlag yields TShirtFlag, because a name whose first two letters are upper case
         * is not decapitalized. Both pairs use the same field.
         */
        public String gettShirtFlag() {
            return tShirtFlag;
        }

        public void settShirtFlag(String tShirtFlag) {
            this.tShirtFlag = tShirtFlag;
        }

        /**
         * Overloaded with setPoQty(Integer) below. A call with an int argument, such as
         * setPoQty(3), binds here at compile time and cannot fail.
         */
        public void setPoQty(int poQty) {
            this.poQty = poQty;
        }

        public String getDiscReqd() {
            return discReqd;
        }

        public void setDiscReqd(String discReqd) {
            this.discReqd = discReqd;
        }

        public String getPurchasable() {
            return purchasable;
        }

        public void setPurchasable(String purchasable) {
            this.purchasable = purchasable;
        }

        public String getTShirtFlag() {
            return tShirtFlag;
        }

        public void setTShirtFlag(String tShirtFlag) {
            this.tShirtFlag = tShirtFlag;
        }

        /**
         * Stored as sent; nothing here applies it to basicPrice or sellItemPrice, or consults
         * discReqd.
         */
        public BigDecimal getDiscount() {
            return discount;
        }

        public void setDiscount(BigDecimal discount) {
            this.discount = discount;
        }

        public String getCreateItemForFranchise() {
            return createItemForFranchise;
        }

        public void setCreateItemForFranchise(String createItemForFranchise) {
            this.createItemForFranchise = createItemForFranchise;
        }

        public Integer getUpFrontNoOfMonths() {
            return upFrontNoOfMonths;
        }

        public void setUpFrontNoOfMonths(Integer upFrontNoOfMonths) {
            this.upFrontNoOfMonths = upFrontNoOfMonths;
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

        public String getDeductRegItem() {
            return deductRegItem;
        }

        public void setDeductRegItem(String deductRegItem) {
            this.deductRegItem = deductRegItem;
        }

        public BigDecimal getBasicPrice() {
            return basicPrice;
        }

        public void setBasicPrice(BigDecimal basicPrice) {
            this.basicPrice = basicPrice;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Integer getTax1Id() {
            return tax1Id;
        }

        public void setTax1Id(Integer tax1Id) {
            this.tax1Id = tax1Id;
        }

        public Integer getItemHierarchy() {
            return itemHierarchy;
        }

        public void setItemHierarchy(Integer itemHierarchy) {
            this.itemHierarchy = itemHierarchy;
        }

        public String getInvoiceable() {
            return invoiceable;
        }

        public void setInvoiceable(String invoiceable) {
            this.invoiceable = invoiceable;
        }

        public String getParentOrgCode() {
            return parentOrgCode;
        }

        public void setParentOrgCode(String parentOrgCode) {
            this.parentOrgCode = parentOrgCode;
        }

        public BigDecimal getSellItemPrice() {
            return sellItemPrice;
        }

        public void setSellItemPrice(BigDecimal sellItemPrice) {
            this.sellItemPrice = sellItemPrice;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getTax2Cd() {
            return tax2Cd;
        }

        public void setTax2Cd(String tax2Cd) {
            this.tax2Cd = tax2Cd;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public BigDecimal getBuyItemPrice() {
            return buyItemPrice;
        }

        public void setBuyItemPrice(BigDecimal buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public Integer getLedgerId() {
            return ledgerId;
        }

        public void setLedgerId(Integer ledgerId) {
            this.ledgerId = ledgerId;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public BigDecimal getRoyalityPrice() {
            return royalityPrice;
        }

        public void setRoyalityPrice(BigDecimal royalityPrice) {
            this.royalityPrice = royalityPrice;
        }

        public String getUpfrontItemRoyaltyFlag() {
            return upfrontItemRoyaltyFlag;
        }

        public void setUpfrontItemRoyaltyFlag(String upfrontItemRoyaltyFlag) {
            this.upfrontItemRoyaltyFlag = upfrontItemRoyaltyFlag;
        }

        public Integer getTaxId() {
            return taxId;
        }

        public void setTaxId(Integer taxId) {
            this.taxId = taxId;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public BigDecimal getItemTax1Rate() {
            return itemTax1Rate;
        }

        public void setItemTax1Rate(BigDecimal itemTax1Rate) {
            this.itemTax1Rate = itemTax1Rate;
        }

        public Integer getNoOfMonthsForIvoice() {
            return noOfMonthsForIvoice;
        }

        public void setNoOfMonthsForIvoice(Integer noOfMonthsForIvoice) {
            this.noOfMonthsForIvoice = noOfMonthsForIvoice;
        }

        public BigDecimal getFranchiseSellingPrice() {
            return franchiseSellingPrice;
        }

        public void setFranchiseSellingPrice(BigDecimal franchiseSellingPrice) {
            this.franchiseSellingPrice = franchiseSellingPrice;
        }

        public Integer getItemCategoryId() {
            return itemCategoryId;
        }

        public void setItemCategoryId(Integer itemCategoryId) {
            this.itemCategoryId = itemCategoryId;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public String getAddRoyaltyFeesAtPO() {
            return addRoyaltyFeesAtPO;
        }

        public void setAddRoyaltyFeesAtPO(String addRoyaltyFeesAtPO) {
            this.addRoyaltyFeesAtPO = addRoyaltyFeesAtPO;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getNextLevelItem() {
            return nextLevelItem;
        }

        public void setNextLevelItem(String nextLevelItem) {
            this.nextLevelItem = nextLevelItem;
        }

        public Integer getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(Integer itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getKitFlag() {
            return kitFlag;
        }

        public void setKitFlag(String kitFlag) {
            this.kitFlag = kitFlag;
        }

        public BigDecimal getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(BigDecimal itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public String getAddCourseAtInvoice() {
            return addCourseAtInvoice;
        }

        public void setAddCourseAtInvoice(String addCourseAtInvoice) {
            this.addCourseAtInvoice = addCourseAtInvoice;
        }

        public Integer getTax2Id() {
            return tax2Id;
        }

        public void setTax2Id(Integer tax2Id) {
            this.tax2Id = tax2Id;
        }

        public String getUpfrontRoyaltyFlag() {
            return upfrontRoyaltyFlag;
        }

        public void setUpfrontRoyaltyFlag(String upfrontRoyaltyFlag) {
            this.upfrontRoyaltyFlag = upfrontRoyaltyFlag;
        }

        public String getKitItem() {
            return kitItem;
        }

        public void setKitItem(String kitItem) {
            this.kitItem = kitItem;
        }

        public String getTax1Cd() {
            return tax1Cd;
        }

        public void setTax1Cd(String tax1Cd) {
            this.tax1Cd = tax1Cd;
        }

        public String getCertificateFlag() {
            return certificateFlag;
        }

        public void setCertificateFlag(String certificateFlag) {
            this.certificateFlag = certificateFlag;
        }

        public BigDecimal getRoyaltyFee() {
            return royaltyFee;
        }

        public void setRoyaltyFee(BigDecimal royaltyFee) {
            this.royaltyFee = royaltyFee;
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

        public String getUomCd() {
            return uomCd;
        }

        public void setUomCd(String uomCd) {
            this.uomCd = uomCd;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getDeductible() {
            return deductible;
        }

        public void setDeductible(String deductible) {
            this.deductible = deductible;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public BigDecimal getItemTax2Rate() {
            return itemTax2Rate;
        }

        public void setItemTax2Rate(BigDecimal itemTax2Rate) {
            this.itemTax2Rate = itemTax2Rate;
        }

        public String getTaxCd() {
            return taxCd;
        }

        public void setTaxCd(String taxCd) {
            this.taxCd = taxCd;
        }

        /**
         * Returns the stored list, not a copy, so changes a caller makes to it change this row.
         */
        public List<TshirtSizeQuantityModel> getPoTShirtList() {
            return poTShirtList;
        }

        public void setPoTShirtList(List<TshirtSizeQuantityModel> poTShirtList) {
            this.poTShirtList = poTShirtList;
        }

        /**
         * Returns the int field boxed to Integer, so the result is never null; a row read without
         * poQty gives 0.
         */
        public Integer getPoQty() {
            return poQty;
        }

        /**
         * Chosen for Integer arguments, including the literal null, since the int overload cannot
         * take null. The assignment unboxes qty, so setPoQty((Integer) null) throws
         * NullPointerException and leaves poQty unchanged.
         */
        public void setPoQty(Integer qty) {
            poQty = qty;
        }

        /**
         * Shallow copy: itemKitItems, poTShirtList and the Object-typed date fields are shared
         * with the source row, so replace those lists rather than edit them when the copy must
         * differ. The String, Integer and BigDecimal values are shared too, but those types cannot
         * be modified.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Non-static inner class like ResponseData. Java code outside needs outer.new ItemKitItem()
     * with a POItemsListModel at hand, and Java serialization writes that enclosing model along
     * with each entry.
     */
    public class ItemKitItem implements Serializable,Cloneable {

        /**
         * The ids here are boxed Integers, so any id missing from the JSON stays null; nothing in
         * this class checks how they relate to one another.
         */
        @SerializedName("kitChildItemId")
        @Expose
        private Integer kitChildItemId;
        @SerializedName("parentItemId")
        @Expose
        private Integer parentItemId;
        @SerializedName("childItemId")
        @Expose
        private Integer childItemId;
        @SerializedName("parentKitChildItemId")
        @Expose
        private Integer parentKitChildItemId;
        /**
         * Object-typed like the dates, so a nested JSON object lands here as a Gson map rather
         * than a model class. Casting it to PoDtlList throws ClassCastException.
         */
        @SerializedName("parentItemTO")
        @Expose
        private Object parentItemTO;
        @SerializedName("childItemTO")
        @Expose
        private Object childItemTO;
        /**
         * Boxed, unlike poQty, so a missing value stays null. Unboxing it in arithmetic, for
         * example usageQty * row.getPoQty(), throws NullPointerException.
         */
        @SerializedName("usageQty")
        @Expose
        private Integer usageQty;
        /**
         * updatedDt is an Object while the two display fields below are Strings; the class keeps
         * both forms as sent and derives neither from the other.
         */
        @SerializedName("updatedDt")
        @Expose
        private Object updatedDt;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;
        @SerializedName("createdDtDisplay")
        @Expose
        private String createdDtDisplay;
        @SerializedName("updateDtDisplay")
        @Expose
        private String updateDtDisplay;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        @SerializedName("childItemName")
        @Expose
        private String childItemName;
        @SerializedName("parentItemName")
        @Expose
        private String parentItemName;

        public Integer getChildItemId() {
            return childItemId;
        }

        public void setChildItemId(Integer childItemId) {
            this.childItemId = childItemId;
        }

        public Object getChildItemTO() {
            return childItemTO;
        }

        public void setChildItemTO(Object childItemTO) {
            this.childItemTO = childItemTO;
        }

        public Integer getParentKitChildItemId() {
            return parentKitChildItemId;
        }

        public void setParentKitChildItemId(Integer parentKitChildItemId) {
            this.parentKitChildItemId = parentKitChildItemId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Integer getUsageQty() {
            return usageQty;
        }

        public void setUsageQty(Integer usageQty) {
            this.usageQty = usageQty;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        public Integer getKitChildItemId() {
            return kitChildItemId;
        }

        public void setKitChildItemId(Integer kitChildItemId) {
            this.kitChildItemId = kitChildItemId;
        }

        public String getParentItemName() {
            return parentItemName;
        }

        public void setParentItemName(String parentItemName) {
            this.parentItemName = parentItemName;
        }

        public Integer getParentItemId() {
            return parentItemId;
        }

        public void setParentItemId(Integer parentItemId) {
            this.parentItemId = parentItemId;
        }

        public Object getParentItemTO() {
            return parentItemTO;
        }

        public void setParentItemTO(Object parentItemTO) {
            this.parentItemTO = parentItemTO;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdateDtDisplay() {
            return updateDtDisplay;
        }

        public void setUpdateDtDisplay(String updateDtDisplay) {
            this.updateDtDisplay = updateDtDisplay;
        }

        public String getChildItemName() {
            return childItemName;
        }

        public void setChildItemName(String childItemName) {
            this.childItemName = childItemName;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        /**
         * Shallow copy as elsewhere: parentItemTO and childItemTO are shared with the source, and
         * the copy keeps the same hidden enclosing POItemsListModel reference.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
