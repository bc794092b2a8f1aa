package com.bridevia.sipacademy.Data.Model;

import java.util.List;

/**
 * Reply of the enquiry type list: the first responseData row holds the types, each with an
 * active flag ("Y" when in use).
 */
public class EnquiryTypeComboModel {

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

        private List<EnquiryListDatum> enquiryListData;

        public List<EnquiryListDatum> getEnquiryListData() {
            return enquiryListData;
        }
    }

    public class EnquiryListDatum {

        private String enquiryType;
        private String active;

        public String getEnquiryType() {
            return enquiryType;
        }

        public String getActive() {
            return active;
        }
    }
}
