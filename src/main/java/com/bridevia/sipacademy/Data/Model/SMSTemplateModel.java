package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the SMS template list: the first responseData row holds the templates, each a name
 * and its text.
 */
public class SMSTemplateModel {

    private Boolean success;
    private String message;
    private ResponseDatum[] responseData;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDatum[] getResponseData() {
        return responseData;
    }

    public class ResponseDatum {

        private TemplatesListDatum[] templatesListData;

        public TemplatesListDatum[] getTemplatesListData() {
            return templatesListData;
        }
    }

    public class TemplatesListDatum {

        private String smsTemplateName;
        private String smsTemplateDesc;

        public String getSmsTemplateName() {
            return smsTemplateName;
        }

        public String getSmsTemplateDesc() {
            return smsTemplateDesc;
        }
    }
}
