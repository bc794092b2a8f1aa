package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Payment of an edited purchase order, copied from the loaded order's payment and sent through
 * Gson as "poPaymentsTO"; the keys are the field names.
 */
public class PoPaymentToModel {

    private Integer courseId;
    private Integer paymentId;
    private String paymentMode;
    private String instrumentNo;
    private BigDecimal payAmount;
    private BigDecimal discount;
    private String poNo;
    private Integer objectId;
    private String bankName;
    private String clearedStatus;
    private Integer locId;
    private String paySource;
    private String createdBy;
    private String createdDt;
    private String updatedBy;
    private Date updatedDt;

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setClearedStatus(String clearedStatus) {
        this.clearedStatus = clearedStatus;
    }

    public void setLocId(Integer locId) {
        this.locId = locId;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDt(Date updatedDt) {
        this.updatedDt = updatedDt;
    }
}
