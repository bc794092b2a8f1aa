package com.bridevia.sipacademy.Data.Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of the SMS price call: the first responseData row holds the quantity tiers, each a range
 * startCount..endCount with its price per SMS and tax rate in percent.
 */
public class SMSUnitPriceAndTaxModel {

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

        private List<SmsPriceList> smsPriceList;

        public List<SmsPriceList> getSmsPriceList() {
            return smsPriceList;
        }
    }

    public class SmsPriceList {

        private Integer startCount;
        private Integer endCount;
        private BigDecimal pricePerSms;
        private BigDecimal taxRate;

        public Integer getStartCount() {
            return startCount;
        }

        public Integer getEndCount() {
            return endCount;
        }

        public BigDecimal getPricePerSms() {
            return pricePerSms;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }
    }
}
