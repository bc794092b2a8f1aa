/*
 * Part of the web API stand-in: endpoints of the batch area. Batches live in table "batches"
 * (BatchesListModel.BatchListData rows, active Y/N), a student's batch in its batchId/batchName,
 * the discontinue reasons in table "discontinueReasons" (seed/batch.json). The batch lists, a
 * batch's students and the student filter are in CommonRoutes.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.okList;
import static apistub.Store.date;
import static apistub.Store.num;
import static apistub.Store.str;

/**
 * Registers five handlers that read and change the shared Store tables in memory, each first
 * calling requireToken and answering refusals with failCommon. A new batch needs a name, a known
 * course and instructor, and no batch that is not inactive (active N) with the same name, compared
 * ignoring case. A transfer checks every row before moving any student, so one bad row leaves all
 * students in place. A status change switches a student between 1 (admitted) and 3 (discontinued).
 * Setting a batch's active flag to N is refused while it has students of status 1 or 3.
 */
final class BatchRoutes {
    static void register(ApiServer api) {
        // CommonAPIResponseModel: a new batch from AddBatchModel's keys (batchName, batchDesc, courseId, courseInsId)
        api.route("POST", "saveOrUpdateBatch.sip", r -> {
            r.requireToken();
            Store s = r.store();
            String name = r.str("batchName").trim();
            JsonObject course = s.find("courses", "courseId", r.num("courseId"));
            JsonObject ins = s.find("instructors", "courseInsId", r.num("courseInsId"));
            if (name.isEmpty()) return failCommon("Please enter the batch name");
            if (course == null) return failCommon("Please select the course");
            if (ins == null) return failCommon("Please select the instructor");
            if (s.table("batches").stream().anyMatch(b -> !str(b, "active").equals("N") && str(b, "batchName").equalsIgnoreCase(name)))
                return failCommon("Batch " + name + " already exists");
            int id = s.nextId("batches");
            JsonObject centre = s.centre();
            s.table("batches").add(ApiServer.GSON.toJsonTree(map("batchHdrId", id, "batchName", name, "batchDesc", r.str("batchDesc"),
                    "courseId", num(course, "courseId"), "courseName", str(course, "courseName"),
                    "courseInsId", num(ins, "courseInsId"), "courseInsName", str(ins, "courseInsName"),
                    "locationId", num(centre, "locId"), "locationName", str(centre, "locName"), "active", "Y")).getAsJsonObject());
            return map("success", true, "message", "Batch " + name + " saved", "responseData", String.valueOf(id));
        });
        // CommonAPIResponseModel: moves each listed student from its current batch to the transfer batch
        api.route("POST", "v1/student/batch/reassign", r -> {
            r.requireToken();
            Store s = r.store();
            List<JsonObject[]> moves = new ArrayList<>();
            for (JsonElement e : r.body().has("batchStudentList") ? r.body().getAsJsonArray("batchStudentList") : new com.google.gson.JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                JsonObject st = s.find("students", "studentId", num(m, "studentId"));
                JsonObject to = s.find("batches", "batchHdrId", num(m, "transferBatchId"));
                if (to == null || str(to, "active").equals("N")) return failCommon("Please select the destination batch");
                if (st == null || num(st, "batchId") != num(m, "currentBatchId")) return failCommon("Student is not in batch " + str(m, "currentBatchName"));
                if (num(to, "batchHdrId") == num(st, "batchId")) return failCommon(str(st, "studentFullName") + " is already in " + str(to, "batchName"));
                if (num(to, "courseId") != num(st, "courseId")) return failCommon(str(to, "batchName") + " is a batch of another course");
                moves.add(new JsonObject[]{st, to});
            }
            if (moves.isEmpty()) return failCommon("No students to transfer");
            for (JsonObject[] m : moves) {
                m[0].addProperty("batchId", num(m[1], "batchHdrId"));
                m[0].addProperty("batchName", str(m[1], "batchName"));
            }
            return map("success", true, "message", moves.size() + " students transferred", "responseData", String.valueOf(moves.size()));
        });
        // DiscontinueReasonListModel: the active reasons
        api.route("GET", "v1/discontinueReason", r -> {
            r.requireToken();
            return okList("discontinueReasonListData", CommonRoutes.rows(r, "discontinueReasons", o -> !str(o, "active").equals("N")));
        });
        // CommonAPIResponseModel: DISCONTINUE (admitted -> dropped out) or ADMISSION (dropped out -> admitted again)
        api.route("POST", "v1/student/studentStatusChange", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject st = s.find("students", "studentId", r.num("studentId"));
            if (st == null) return failCommon("Student not found");
            String name = str(st, "studentFullName");
            if (r.str("status").equals("DISCONTINUE")) {
                JsonObject reason = s.find("discontinueReasons", "discontinueId", r.num("discontinueReasonId"));
                String reasonName = reason == null ? r.str("discontinueReason").trim() : str(reason, "discontinueReasonName");
                if (num(st, "studentStatus") != 1) return failCommon(name + " is not admitted");
                if (date(r.str("discontinueDt")) == null) return failCommon("Please select the Discontinue date");
                if (reasonName.isEmpty()) return failCommon("Please select the reason");
                st.addProperty("studentStatus", 3);
                st.addProperty("discontinueDt", r.str("discontinueDt"));
                st.addProperty("discontinueReasonId", reason == null ? 0 : num(reason, "discontinueId"));
                st.addProperty("discontinueReason", reasonName);
                return map("success", true, "message", name + " discontinued on " + r.str("discontinueDt") + " (" + reasonName + ")", "responseData", "");
            }
            if (r.str("status").equals("ADMISSION")) {
                if (num(st, "studentStatus") != 3) return failCommon(name + " is not discontinued");
                if (date(r.str("rejoinDt")) == null) return failCommon("Please select the Rejoining date");
                if (date(str(st, "discontinueDt")) != null && date(r.str("rejoinDt")).isBefore(date(str(st, "discontinueDt"))))
                    return failCommon("Rejoining date is before the discontinue date " + str(st, "discontinueDt"));
                st.addProperty("studentStatus", 1);
                st.addProperty("rejoinDt", r.str("rejoinDt"));
                st.addProperty("courseStartDt", r.str("courseStartDate"));
                st.addProperty("courseEndDt", r.str("courseEndDate"));
                st.addProperty("discontinueDt", "");
                st.addProperty("discontinueReason", "");
                return map("success", true, "message", name + " admitted again from " + r.str("courseStartDate") + " to " + r.str("courseEndDate"), "responseData", "");
            }
            return failCommon("Unknown status " + r.str("status"));
        });
        // BatchDeleteModel: active=N removes an empty batch from the lists, active=Y brings one back
        api.route("GET", "v1/batch", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject b = s.find("batches", "batchHdrId", r.qi("batchId"));
            String active = String.valueOf(r.q("active")).trim().toUpperCase();
            if (b == null) return failCommon("Batch not found");
            if (!active.equals("Y") && !active.equals("N")) return failCommon("Unknown active flag " + r.q("active"));
            long students = s.where("students", "batchId", r.qi("batchId")).stream()
                    .filter(st -> num(st, "studentStatus") == 1 || num(st, "studentStatus") == 3).count();
            if (active.equals("N") && students > 0)
                return failCommon(str(b, "batchName") + " has " + students + " students; transfer them first");
            b.addProperty("active", active);
            return map("success", true, "message", "Batch " + str(b, "batchName") + (active.equals("N") ? " deleted" : " active"),
                    "responseData", String.valueOf(r.qi("batchId")));
        });
    }
}
