/*
 * Maps a JSON response with Gson into a success flag, a message and one ResponseData object, whose
 * poTshirtSize list holds PoTshirtSize rows. Each @SerializedName gives the exact JSON key for its
 * field, and @Expose keeps the field included when Gson is built to exclude fields without that
 * annotation. The getters and setters only read and write fields, so values are exactly what the
 * parser or caller stored, with null for any key missing from the JSON. ResponseData and
 * PoTshirtSize are inner classes, so constructing one in code needs an enclosing POTshirtSizeModel
 * instance.
 */
package com.bridevia.sipacademy.Data.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class POTshirtSizeModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object rather than a list; the rows sit in its poTshirtSize field.
     */
    @SerializedName("responseData")
    @Expose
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


    public class PoTshirtSize {

        @SerializedName("poDtlId")
        @Expose
        private Integer poDtlId;
        @SerializedName("sizeId")
        @Expose
        private Integer sizeId;
        /**
         * The JSON key is tShirtQty while the accessor is getTShirtQty. Gson binds through the
         * field and this key, so renaming the getter does not change parsing, but changing the
         * annotation's key does.
         */
        @SerializedName("tShirtQty")
        @Expose
        private Integer tShirtQty;
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;
        /**
         * No element class is given, so Gson fills the list with its generic forms, e.g. a Map for
         * each JSON object and a Double for each number; readers must check types before casting.
         */
        @SerializedName("poTShirtListDtl")
        @Expose
        private List<Object> poTShirtListDtl = null;
        @SerializedName("itemId")
        @Expose
        private Integer itemId;
        @SerializedName("tShirtSize")
        @Expose
        private String tShirtSize;
        /**
         * createdDt and updatedDt are Object, so Gson keeps the JSON value in generic form, e.g. a
         * string stays a String and a number becomes a Double.
         */
        @SerializedName("createdDt")
        @Expose
        private Object createdDt;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        @SerializedName("updatedDt")
        @Expose
        private Object updatedDt;
        @SerializedName("poHdrId")
        @Expose
        private Integer poHdrId;
        @SerializedName("poTShirtDtlId")
        @Expose
        private Integer poTShirtDtlId;

        public Integer getPoDtlId() {
            return poDtlId;
        }

        public void setPoDtlId(Integer poDtlId) {
            this.poDtlId = poDtlId;
        }

        public Integer getSizeId() {
            return sizeId;
        }

        public void setSizeId(Integer sizeId) {
            this.sizeId = sizeId;
        }

        public Integer getTShirtQty() {
            return tShirtQty;
        }

        public void setTShirtQty(Integer tShirtQty) {
            this.tShirtQty = tShirtQty;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public List<Object> getPoTShirtListDtl() {
            return poTShirtListDtl;
        }

        public void setPoTShirtListDtl(List<Object> poTShirtListDtl) {
            this.poTShirtListDtl = poTShirtListDtl;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getTShirtSize() {
            return tShirtSize;
        }

        public void setTShirtSize(String tShirtSize) {
            this.tShirtSize = tShirtSize;
        }

        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public Integer getPoHdrId() {
            return poHdrId;
        }

        public void setPoHdrId(Integer poHdrId) {
            this.poHdrId = poHdrId;
        }

        public Integer getPoTShirtDtlId() {
            return poTShirtDtlId;
        }

        public void setPoTShirtDtlId(Integer poTShirtDtlId) {
            this.poTShirtDtlId = poTShirtDtlId;
        }

    }

    public class ResponseData {

        /**
         * Null when the key is absent, and an empty list when the JSON gives []; callers iterating
         * it must handle both cases.
         */
        @SerializedName("poTshirtSize")
        @Expose
        private List<PoTshirtSize> poTshirtSize = null;

        public List<PoTshirtSize> getPoTshirtSize() {
            return poTshirtSize;
        }

        public void setPoTshirtSize(List<PoTshirtSize> poTshirtSize) {
            this.poTshirtSize = poTshirtSize;
        }

    }



}
