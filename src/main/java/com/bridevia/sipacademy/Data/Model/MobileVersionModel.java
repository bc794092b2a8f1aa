package com.bridevia.sipacademy.Data.Model;

/**
 * Reply of the app version call: success is text ("true"), and each responseData row carries the
 * current version code, the licence expiry date (dd-MM-yyyy) and the logo path.
 */
public class MobileVersionModel {

    private String success;
    private ResponseData[] responseData;

    public String getSuccess() {
        return success;
    }

    public ResponseData[] getResponseData() {
        return responseData;
    }

    public class ResponseData {

        private String imagePath;
        private String versionCode;
        private String expiryDtDisp;

        public String getImagePath() {
            return imagePath;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getExpiryDtDisp() {
            return expiryDtDisp;
        }
    }
}
