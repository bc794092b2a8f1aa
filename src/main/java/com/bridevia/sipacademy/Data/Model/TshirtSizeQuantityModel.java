/*
 * Holds one T-shirt size with its quantity and two int ids, and can be duplicated through clone.
 */
package com.bridevia.sipacademy.Data.Model;

import java.io.Serializable;

public class TshirtSizeQuantityModel implements Serializable, Cloneable {
    private String tShirtSize;
    private int tShirtQty;

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    private int sizeId;

    public int getPoTShirtDtlId() {
        return poTShirtDtlId;
    }

    public void setPoTShirtDtlId(int poTShirtDtlId) {
        this.poTShirtDtlId = poTShirtDtlId;
    }

    private int poTShirtDtlId;

    public String gettShirtSize() {
        return tShirtSize;
    }

    public void settShirtSize(String tShirtSize) {
        this.tShirtSize = tShirtSize;
    }

    public int gettShirtQty() {
        return tShirtQty;
    }

    public void settShirtQty(int tShirtQty) {
        this.tShirtQty = tShirtQty;
    }

    /**
     * Object.clone makes a shallow copy. Every field is an int or an immutable String, so the copy
     * can be changed without affecting the original. Cloneable is what lets super.clone() succeed.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
