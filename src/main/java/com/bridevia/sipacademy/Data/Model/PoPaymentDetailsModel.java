/*
 * Setter-only holder: no field is read back in this class or through a getter, so the values leave
 * it only by reflection over the private fields, as Gson does when it serializes.
 */
package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;

/**
 * Payment of a new purchase order, sent through Gson as "poPaymentsTO"; the keys are the field
 * names.
 */
public class PoPaymentDetailsModel {

    private Integer courseId;
    private Integer paymentId;
    private String paymentMode;
    private String instrumentNo;
    /**
     * BigDecimal keeps the paid amount as an exact decimal; setPayAmount stores the reference it
     * is given, and passing null leaves the amount unset.
     */
    private BigDecimal payAmount;
    private BigDecimal discount;
    private String poNo;
    private Integer objectId;
    private String bankName;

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
}
