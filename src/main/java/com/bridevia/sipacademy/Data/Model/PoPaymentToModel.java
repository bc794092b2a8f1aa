package com.bridevia.sipacademy.Data.Model;

import java.util.Date;

/**
 * Payment of an edited purchase order, copied from the loaded order's payment and sent through
 * Gson as "poPaymentsTO"; the keys are the field names.
 */
public class PoPaymentToModel extends PoPaymentDetailsModel {

    private String clearedStatus;
    private Integer locId;
    private String paySource;
    private String createdBy;
    private String createdDt;
    private String updatedBy;
    private Date updatedDt;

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
