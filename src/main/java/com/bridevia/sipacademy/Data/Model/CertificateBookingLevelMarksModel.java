/*
 * Models a response whose responseData lists score entries, each tied to a levelId and levelDtlId
 * and carrying a section, a hierarchy value, a name and a maxMarks value. The classes hold data
 * only and have no annotations, so a field-name mapper such as Gson's default reads JSON keys that
 * match the field names exactly. ResponseDatum is a non-static inner class, so creating one in
 * code needs an enclosing instance.
 */
package com.bridevia.sipacademy.Data.Model;

import java.util.List;

public class CertificateBookingLevelMarksModel {
    /**
     * This is a boxed Boolean, so it is null when the key is absent;
     * Boolean.TRUE.equals(getSuccess()) avoids unboxing null.
     */
    private Boolean success;
    private String message;
    /**
     * Null when responseData is absent or null, and an empty list for [].
     */
    private List<ResponseDatum> responseData = null;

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

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDatum> responseData) {
        this.responseData = responseData;
    }

    /**
     * All numeric fields are primitives, so an absent key leaves 0, and a levelId of 0 may mean
     * the key was missing. maxMarks is a double, so JSON 100 arrives as 100.0 and 7.5 keeps its
     * fraction.
     */
    public class ResponseDatum {
        private int assessmentScoreId;
        private int hierarchy;
        private int levelId;
        private int levelDtlId;
        private String section;
        private String assessmentScoreName;
        private double maxMarks;
        private String updatedBy;
        private String createdBy;

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public int getAssessmentScoreId() {
            return assessmentScoreId;
        }

        public void setAssessmentScoreId(int assessmentScoreId) {
            this.assessmentScoreId = assessmentScoreId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public int getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(int hierarchy) {
            this.hierarchy = hierarchy;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public int getLevelDtlId() {
            return levelDtlId;
        }

        public void setLevelDtlId(int levelDtlId) {
            this.levelDtlId = levelDtlId;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getAssessmentScoreName() {
            return assessmentScoreName;
        }

        public void setAssessmentScoreName(String assessmentScoreName) {
            this.assessmentScoreName = assessmentScoreName;
        }

        public double getMaxMarks() {
            return maxMarks;
        }

        public void setMaxMarks(double maxMarks) {
            this.maxMarks = maxMarks;
        }
    }
}
