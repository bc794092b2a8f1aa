/*
 * Holds a PO list response as plain mutable objects. A POListModel carries a success flag, a
 * message and a list of ResponseDatum, and each ResponseDatum pairs a list of PoListDatum rows
 * with one CommonParam. Nothing here computes or validates anything: every member is a field with
 * a getter that returns it and a setter that overwrites it, so callers read and write the tree
 * directly and share the same list and object references. The three nested types are inner,
 * non-static classes, so each instance is tied to an enclosing POListModel. Each of the four types
 * overrides clone with Object.clone, which gives shallow copies.
 */
package com.bridevia.sipacademy.Data.Model;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level envelope only stores success and message and reads them back; no method checks
 * that responseData agrees with them, so success false together with a non-empty list is accepted
 * as is.
 */
public class POListModel implements Serializable,Cloneable {
    /**
     * Boxed Boolean, so it is null until set; a caller writing if (model.getSuccess()) gets a
     * NullPointerException from unboxing when the value was never filled.
     */
    private Boolean success;
    private String message;
    /**
     * The explicit null matches the field default, so getResponseData returns null, not an empty
     * list, until setResponseData is called; callers must check for null before iterating.
     */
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this model and any clone that shares the list.
     */
    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null puts the field back in its initial state.
     */
    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * Inner class, so each instance holds a hidden reference to the POListModel it was created
     * from, and code has to create it as model.new CommonParam(). A clone keeps pointing at the
     * same enclosing model. All fields are boxed values or references and start as null.
     */
    public class CommonParam implements Cloneable {

        private Integer advMediaId;
        private Integer batchId;
        private Integer centerOrgId;
        private Integer studentId;
        /**
         * The element type is Object, so the list can hold values of any type, and readers must
         * check each element's runtime type before casting.
         */
        private List<Object> userAccessLocationId = null;
        private String parentCourseCode;
        private Integer maxResults;
        private String searchFields;
        private Integer studentStatus;
        private String invoicePaidStatus;
        private String invoiceNo;
        private String schoolName;
        private Integer courseId;
        private String listViewType;
        private Integer locId;
        private String strSort;
        private Integer startRow;
        /**
         * Typed Object rather than a date class, so whatever value is set is returned unchanged.
         * It is independent of toDateDisp: setting one never updates the other.
         */
        private Object toDate;
        private Integer usrId;
        private String toDateDisp;
        private String userName;
        /**
         * Same rule as toDate: fromDate and fromDateDisp are stored separately, and no code
         * converts one into the other.
         */
        private Object fromDate;
        private String courseName;
        private String fromDateDisp;
        private Integer parentOrgId;
        private String studentName;
        private String strDirection;
        private String studentMobileNo;
        private String searchValue;

        /**
         * The no-argument constructor leaves every field null; values arrive only through the
         * setters.
         */
        public CommonParam() {
        }

        public Integer getAdvMediaId() {
            return advMediaId;
        }

        public void setAdvMediaId(Integer advMediaId) {
            this.advMediaId = advMediaId;
        }

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getCenterOrgId() {
            return centerOrgId;
        }

        public void setCenterOrgId(Integer centerOrgId) {
            this.centerOrgId = centerOrgId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public List<Object> getUserAccessLocationId() {
            return userAccessLocationId;
        }

        public void setUserAccessLocationId(List<Object> userAccessLocationId) {
            this.userAccessLocationId = userAccessLocationId;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public Integer getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(Integer maxResults) {
            this.maxResults = maxResults;
        }

        public String getSearchFields() {
            return searchFields;
        }

        public void setSearchFields(String searchFields) {
            this.searchFields = searchFields;
        }

        public Integer getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(Integer studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getInvoicePaidStatus() {
            return invoicePaidStatus;
        }

        public void setInvoicePaidStatus(String invoicePaidStatus) {
            this.invoicePaidStatus = invoicePaidStatus;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getListViewType() {
            return listViewType;
        }

        public void setListViewType(String listViewType) {
            this.listViewType = listViewType;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getStrSort() {
            return strSort;
        }

        public void setStrSort(String strSort) {
            this.strSort = strSort;
        }

        public Integer getStartRow() {
            return startRow;
        }

        public void setStartRow(Integer startRow) {
            this.startRow = startRow;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }

        public String getToDateDisp() {
            return toDateDisp;
        }

        public void setToDateDisp(String toDateDisp) {
            this.toDateDisp = toDateDisp;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getFromDateDisp() {
            return fromDateDisp;
        }

        public void setFromDateDisp(String fromDateDisp) {
            this.fromDateDisp = fromDateDisp;
        }

        public Integer getParentOrgId() {
            return parentOrgId;
        }

        public void setParentOrgId(Integer parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStrDirection() {
            return strDirection;
        }

        public void setStrDirection(String strDirection) {
            this.strDirection = strDirection;
        }

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        /**
         * Object.clone makes a shallow copy, so userAccessLocationId is the same list object in
         * both copies and an edit through one shows in the other. Because Cloneable is
         * implemented, the declared CloneNotSupportedException is not thrown here, but callers
         * still have to handle it.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    /**
     * Inner class for one row of list data; like CommonParam it needs an enclosing POListModel
     * instance, and its fields all start null. Several values come as a field plus a separate
     * String, e.g. poStatus and poStatusDisp, or completionFlg and completionFlgDisp. The setters
     * keep each pair independent, so code that changes one must set the other itself.
     */
    public class PoListDatum implements Cloneable
    {

        private Integer poHdrId;
        private String poType;
        /**
         * poHdrId and purchaseOrderHdrId are separate fields; no code here keeps them equal, so
         * each has to be set on its own.
         */
        private Integer purchaseOrderHdrId;
        private String locDesc;
        private String upfrontLocationFlag;
        private Integer logDestinationId;
        private String parentCourseCode;
        private Integer copySrcCount;
        private Integer logUserId;
        private String poReqDtDisp;
        private Integer internalPORegionId;
        private String approvedBy;
        private Integer copySrcPoHdrId;
        private String createdBy;
        private String ledName;
        private String dispatchDtDisp;
        private String poDtDisp;
        private Integer vendorId;
        private Integer poStatus;
        private String internalPOState;
        private String updatedBy;
        private String locName;
        private Integer completionFlg;
        private Integer courseId;
        /**
         * Integer, so a fractional discount cannot be stored here, while totalAmt is a Double; no
         * method combines the two.
         */
        private Integer discount;
        private String copySrcPoLocName;
        private String franchiseeName;
        private String state;
        private String vendorName;
        private String dispatchRejectStatus;
        private String parentOrgCode;
        private String gstNumber;
        private String orgName;
        private String approveDtDisp;
        private String updatedDtDisp;
        private Integer poRevNo;
        private String courseName;
        private String poRemarks;
        private String internalPORegion;
        /**
         * address, address1 and address2 are three independent strings; nothing here builds
         * address from the other two.
         */
        private String address1;
        private String purchaserName;
        /**
         * Double, so unboxing getTotalAmt() into a double throws NullPointerException when unset.
         * As binary floating point it cannot hold every decimal amount exactly: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private Double totalAmt;
        private String address2;
        private String poNo;
        private String address;
        private Integer locId;
        private String completionFlgDisp;
        private String createdDtDisp;
        /**
         * dispatchDt and approveDt are typed Object and stored apart from dispatchDtDisp and
         * approveDtDisp; no code converts between them.
         */
        private Object dispatchDt;
        private Object approveDt;
        private String poStatusDisp;

        /**
         * Leaves all fields null and derives nothing; a row is filled entirely through the
         * setters.
         */
        public PoListDatum() {
        }

        public String getPoReqDtDisp() {
            return poReqDtDisp;
        }

        public void setPoReqDtDisp(String poReqDtDisp) {
            this.poReqDtDisp = poReqDtDisp;
        }

        public String getApproveDtDisp() {
            return approveDtDisp;
        }

        public void setApproveDtDisp(String approveDtDisp) {
            this.approveDtDisp = approveDtDisp;
        }

        public Integer getCopySrcPoHdrId() {
            return copySrcPoHdrId;
        }

        public void setCopySrcPoHdrId(Integer copySrcPoHdrId) {
            this.copySrcPoHdrId = copySrcPoHdrId;
        }

        public String getApprovedBy() {
            return approvedBy;
        }

        public void setApprovedBy(String approvedBy) {
            this.approvedBy = approvedBy;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Integer getVendorId() {
            return vendorId;
        }

        public void setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
        }

        public Object getDispatchDt() {
            return dispatchDt;
        }

        public void setDispatchDt(Object dispatchDt) {
            this.dispatchDt = dispatchDt;
        }

        public Integer getCopySrcCount() {
            return copySrcCount;
        }

        public void setCopySrcCount(Integer copySrcCount) {
            this.copySrcCount = copySrcCount;
        }

        public String getPoNo() {
            return poNo;
        }

        public void setPoNo(String poNo) {
            this.poNo = poNo;
        }

        public String getLedName() {
            return ledName;
        }

        public void setLedName(String ledName) {
            this.ledName = ledName;
        }

        public Integer getLogUserId() {
            return logUserId;
        }

        public void setLogUserId(Integer logUserId) {
            this.logUserId = logUserId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getUpfrontLocationFlag() {
            return upfrontLocationFlag;
        }

        public void setUpfrontLocationFlag(String upfrontLocationFlag) {
            this.upfrontLocationFlag = upfrontLocationFlag;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getParentOrgCode() {
            return parentOrgCode;
        }

        public void setParentOrgCode(String parentOrgCode) {
            this.parentOrgCode = parentOrgCode;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Integer getLogDestinationId() {
            return logDestinationId;
        }

        public void setLogDestinationId(Integer logDestinationId) {
            this.logDestinationId = logDestinationId;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getPoRemarks() {
            return poRemarks;
        }

        public void setPoRemarks(String poRemarks) {
            this.poRemarks = poRemarks;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public String getGstNumber() {
            return gstNumber;
        }

        public void setGstNumber(String gstNumber) {
            this.gstNumber = gstNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Double getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(Double totalAmt) {
            this.totalAmt = totalAmt;
        }

        public Object getApproveDt() {
            return approveDt;
        }

        public void setApproveDt(Object approveDt) {
            this.approveDt = approveDt;
        }

        public Integer getPoHdrId() {
            return poHdrId;
        }

        public void setPoHdrId(Integer poHdrId) {
            this.poHdrId = poHdrId;
        }

        public String getPoType() {
            return poType;
        }

        public void setPoType(String poType) {
            this.poType = poType;
        }

        public String getDispatchRejectStatus() {
            return dispatchRejectStatus;
        }

        public void setDispatchRejectStatus(String dispatchRejectStatus) {
            this.dispatchRejectStatus = dispatchRejectStatus;
        }

        public Integer getPurchaseOrderHdrId() {
            return purchaseOrderHdrId;
        }

        public void setPurchaseOrderHdrId(Integer purchaseOrderHdrId) {
            this.purchaseOrderHdrId = purchaseOrderHdrId;
        }

        public String getCopySrcPoLocName() {
            return copySrcPoLocName;
        }

        public void setCopySrcPoLocName(String copySrcPoLocName) {
            this.copySrcPoLocName = copySrcPoLocName;
        }

        public String getFranchiseeName() {
            return franchiseeName;
        }

        public void setFranchiseeName(String franchiseeName) {
            this.franchiseeName = franchiseeName;
        }

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        public Integer getPoRevNo() {
            return poRevNo;
        }

        public void setPoRevNo(Integer poRevNo) {
            this.poRevNo = poRevNo;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public Integer getInternalPORegionId() {
            return internalPORegionId;
        }

        public void setInternalPORegionId(Integer internalPORegionId) {
            this.internalPORegionId = internalPORegionId;
        }

        public String getPoDtDisp() {
            return poDtDisp;
        }

        public void setPoDtDisp(String poDtDisp) {
            this.poDtDisp = poDtDisp;
        }

        public String getDispatchDtDisp() {
            return dispatchDtDisp;
        }

        public void setDispatchDtDisp(String dispatchDtDisp) {
            this.dispatchDtDisp = dispatchDtDisp;
        }

        public Integer getPoStatus() {
            return poStatus;
        }

        public void setPoStatus(Integer poStatus) {
            this.poStatus = poStatus;
        }

        public Integer getCompletionFlg() {
            return completionFlg;
        }

        public void setCompletionFlg(Integer completionFlg) {
            this.completionFlg = completionFlg;
        }

        public String getCompletionFlgDisp() {
            return completionFlgDisp;
        }

        public void setCompletionFlgDisp(String completionFlgDisp) {
            this.completionFlgDisp = completionFlgDisp;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getInternalPORegion() {
            return internalPORegion;
        }

        public void setInternalPORegion(String internalPORegion) {
            this.internalPORegion = internalPORegion;
        }

        public String getPoStatusDisp() {
            return poStatusDisp;
        }

        public void setPoStatusDisp(String poStatusDisp) {
            this.poStatusDisp = poStatusDisp;
        }

        public String getInternalPOState() {
            return internalPOState;
        }

        public void setInternalPOState(String internalPOState) {
            this.internalPOState = internalPOState;
        }

        public String getLocDesc() {
            return locDesc;
        }

        public void setLocDesc(String locDesc) {
            this.locDesc = locDesc;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedDtDisp() {
            return updatedDtDisp;
        }

        public void setUpdatedDtDisp(String updatedDtDisp) {
            this.updatedDtDisp = updatedDtDisp;
        }

        /**
         * Shallow copy through Object.clone, including the hidden enclosing-model reference.
         * Strings and boxed numbers cannot change, so sharing them has no effect, but dispatchDt
         * and approveDt still point at the same objects as the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Inner class that pairs one list of PoListDatum rows with one CommonParam; no code links the
     * two, so the rows need not match the parameter values.
     */
    public class ResponseDatum implements Cloneable
    {

        /**
         * Null until setPoListData is called, so an unset value shows as null and an empty result
         * as an empty list.
         */
        private List<PoListDatum> poListData = null;
        private CommonParam commonParam;

        /**
         * Default constructor
         */
        public ResponseDatum() {
        }

        /**
         * Returns the live list, so changes made through it alter this object and any clone
         * sharing it.
         */
        public List<PoListDatum> getPoListData() {
            return poListData;
        }

        public void setPoListData(List<PoListDatum> poListData) {
            this.poListData = poListData;
        }

        public CommonParam getCommonParam() {
            return commonParam;
        }

        public void setCommonParam(CommonParam commonParam) {
            this.commonParam = commonParam;
        }

        /**
         * Shallow copy: the clone shares poListData and commonParam with the original. To change
         * rows independently, a caller must also copy the list and clone each PoListDatum and the
         * CommonParam.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Copies only the envelope: the clone gets the same responseData list object, and each
     * ResponseDatum inside is shared rather than cloned. A deep copy means cloning each level in
     * turn, e.g. a new list, then every ResponseDatum, then its poListData rows and its
     * CommonParam.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
