/*
 * Part of the web API stand-in: endpoints of the follow-up area (leads). A lead is a student row
 * (table "students") with its last follow-up (table "followups", see CommonRoutes); the enquiry
 * types are the centre's sources of enquiry (table "sources", mediaName).
 */
package apistub;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.map;
import static apistub.ApiServer.okList;
import static apistub.Store.between;
import static apistub.Store.date;
import static apistub.Store.num;
import static apistub.Store.str;

final class FollowUpRoutes {
    static void register(ApiServer api) {
        // EnquiryTypeComboModel: the sources of enquiry of a location (the app sends no token here)
        api.route("GET", "v1/enquiryType", r -> okList("enquiryListData", r.store().where("sources", "orgId", r.q("locationId"))
                .stream().map(s -> map("enquiryType", str(s, "mediaName"), "active", str(s, "active"))).collect(Collectors.toList())));
        // StudentLeadsUpdateModel: enquired students, newest enquiry first, each with its last
        // follow-up; the filter dates come as yyyy/MM/dd, a blank key filters nothing
        api.route("POST", "v1/leadsUpdate/student", r -> {
            r.requireToken();
            String name = r.str("nameStarts").trim().toLowerCase(), type = r.str("enquiryType");
            List<Object> list = r.store().table("students").stream()
                    .filter(s -> date(str(s, "enquiryDtDisplay")) != null)
                    .sorted(Comparator.comparing((JsonObject s) -> date(str(s, "enquiryDtDisplay"))).reversed())
                    .map(s -> lead(r.store(), s))
                    .filter(l -> str(l, "studentFullName").toLowerCase().startsWith(name)
                            && (type.isEmpty() || str(l, "enquiryType").equalsIgnoreCase(type))
                            && in(l, "enquiryDtDisplay", r.str("enquiryStartDate"), r.str("enquiryEndDate"))
                            && in(l, "followupDtDisplay", r.str("followupStartDate"), r.str("followupEndDate")))
                    .collect(Collectors.toList());
            return okList("studentLeadsUpdateFollowUpList", list);
        });
    }

    /** A student as a lead row, with the date and remark of its last follow-up ("" when none). */
    private static JsonObject lead(Store st, JsonObject s) {
        List<JsonObject> fs = st.where("followups", "studentId", num(s, "studentId"));
        JsonObject last = fs.isEmpty() ? null : fs.get(fs.size() - 1);
        JsonObject type = last == null ? null : st.find("followUpTypes", "followUpTypeDtlId", str(last, "followUpTypeDtlId"));
        JsonObject o = s.deepCopy();
        for (String k : new String[]{"campaignName", "studentEmailId", "studentGender"}) o.addProperty(k, str(s, k)); // never null
        o.addProperty("enquiryType", str(s, "advMediaName"));
        o.addProperty("followupDtDisplay", last == null ? "" : str(last, "followUpDtDisp"));
        o.addProperty("followupType", type == null ? "" : str(type, "followUpType"));
        return o;
    }

    /** Whether the row's date lies in the filter's range (yyyy/MM/dd bounds); no bounds, no filter. */
    private static boolean in(JsonObject o, String key, String from, String to) {
        return (from + to).isEmpty() || between(str(o, key), dmy(from), dmy(to));
    }

    /** yyyy/MM/dd (the filter's form) to the store's dd/MM/yyyy; "" stays "". */
    private static String dmy(String ymd) {
        String[] p = ymd.split("/");
        return p.length == 3 ? p[2] + "/" + p[1] + "/" + p[0] : "";
    }
}
