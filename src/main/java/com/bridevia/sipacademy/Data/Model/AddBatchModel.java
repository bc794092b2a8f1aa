/*
 * Collects the four values of a new batch through setters, and responsePojo writes them into a new
 * JSONObject. Fields never set stay null, and JSONObject.put with a null value removes the key, so
 * an unset field is left out of the body rather than sent as null.
 */
package com.bridevia.sipacademy.Data.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body of a new batch; the keys are the field names of a batch row in BatchesListModel.
 */
public class AddBatchModel {

    private String batchName, batchDesc;
    private Integer courseId, courseInsId;

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setBatchDesc(String batchDesc) {
        this.batchDesc = batchDesc;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseInsId(Integer courseInsId) {
        this.courseInsId = courseInsId;
    }

    public JSONObject responsePojo() {
        JSONObject object = new JSONObject();
        try {
            object.put("batchName", batchName);
            object.put("batchDesc", batchDesc);
            object.put("courseId", courseId);
            object.put("courseInsId", courseInsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
