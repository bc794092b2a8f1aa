package com.bridevia.sipacademy.Data.Model;

import java.util.List;

/**
 * The attendance marked on the attendance screen, one row per student; built on the device, not
 * read from a reply. present is "", "PR", "AB", "PC" or "CM".
 */
public class StudentsAttendanceListModel {

    private List<ResponseDatum> responseData;

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDatum {

        private String studentNo;
        private String studentName;
        private String present;

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }
    }
}
