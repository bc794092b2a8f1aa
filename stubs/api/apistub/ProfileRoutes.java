/*
 * Part of the web API stand-in: endpoints of the profile area (instructors, reward points, the
 * centre's profile, password). Instructors live in table "instructors"; the kinds of reward in
 * "redeemPointTypes"; each gift of points is a row of "redeemPoints" (redeemPoint counted on the
 * dashboard against the centre's redeemPointCredit); the centre's profile is the one row of
 * "profile" (LCLProfileModel.ResponseData); the password is the centre row's passWord.
 */
package apistub;

import com.google.gson.JsonObject;

import static apistub.ApiServer.failCommon;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.Store.num;
import static apistub.Store.str;

final class ProfileRoutes {
    static void register(ApiServer api) {
        // CommonAPIResponseModel: stores a new instructor (or changes the one of courseInsId)
        api.route("POST", "saveOrUpdateCourseInstructor.sip", r -> {
            r.requireToken();
            Store s = r.store();
            String name = r.str("courseInsName").trim(), mobile = r.str("mobileNo").trim();
            if (name.isEmpty()) return failCommon("Please enter the instructor name");
            if (!mobile.matches("\\d{10}")) return failCommon("Please enter a 10 digit mobile number");
            JsonObject ins = s.find("instructors", "courseInsId", r.num("courseInsId"));
            for (JsonObject o : s.table("instructors")) {
                if (o != ins && str(o, "courseInsName").equalsIgnoreCase(name)) return failCommon("Instructor " + name + " already exists");
            }
            if (ins == null) {
                ins = new JsonObject();
                ins.addProperty("courseInsId", s.nextId("instructors"));
                s.table("instructors").add(ins);
            }
            ins.addProperty("courseInsName", name);
            ins.addProperty("mobileNo", mobile);
            ins.addProperty("active", r.str("active").equals("N") ? "N" : "Y");
            return map("success", true, "message", "Instructor " + name + " saved", "responseData", str(ins, "courseInsId"));
        });

        // AddRedeemPointsModel: the kinds of reward of a location
        api.route("GET", "v1/LCL/redeemPointType", r -> {
            r.requireToken();
            return ok(r.store().where("redeemPointTypes", "locationId", r.q("locationId")));
        });
        // CommonAPIResponseModel: gives a student points out of the centre's balance; responseData
        // is the centre's points given so far
        api.route("POST", "v1/LCL/student/addRedeemPoint", r -> {
            r.requireToken();
            Store s = r.store();
            JsonObject student = s.find("students", "studentId", r.num("studentId"));
            JsonObject type = s.find("redeemPointTypes", "redeemTypeId", r.num("redeemTypeId"));
            int points = r.num("redeemPoint"), given = given(s), balance = num(s.centre(), "redeemPointCredit") - given;
            if (student == null) return failCommon("Student not found");
            if (type == null) return failCommon("Please select the redeem type");
            if (points <= 0) return failCommon("Please enter the redeem points");
            if (points > balance) return failCommon("Only " + balance + " reward points are left");
            s.table("redeemPoints").add(ApiServer.GSON.toJsonTree(map("redeemPointId", s.nextId("redeemPoints"),
                    "studentId", num(student, "studentId"), "studentFullName", str(student, "studentFullName"),
                    "currentLevelId", r.num("currentLevelId"), "currentLevelName", r.str("currentLevelName"),
                    "redeemTypeId", num(type, "redeemTypeId"), "redeemTypeName", str(type, "redeemTypeName"),
                    "redeemPoint", points, "redeemDtDisp", Store.today())).getAsJsonObject());
            return map("success", true, "message", points + " points given to " + str(student, "studentFullName"),
                    "responseData", String.valueOf(given + points));
        });

        // LCLProfileModel: the centre's profile
        api.route("GET", "v1/location", r -> {
            r.requireToken();
            return ok(r.store().table("profile").get(0));
        });
        // CommonAPIResponseModel: stores the profile's fields that the body holds
        api.route("POST", "v1/location/locationUpdate", r -> {
            r.requireToken();
            JsonObject profile = r.store().table("profile").get(0);
            for (String k : profile.deepCopy().keySet()) if (r.body().has(k)) profile.add(k, r.body().get(k));
            return map("success", true, "message", "Profile updated successfully", "responseData", "");
        });

        // CommonAPIResponseModel: the user's password, checked against the old one
        api.route("POST", "v1/changePassword", r -> {
            r.requireToken();
            JsonObject user = r.store().find("centre", "userId", r.str("userName"));
            if (user == null || !str(user, "passWord").equals(r.str("oldPassword"))) return failCommon("Old password is incorrect");
            user.addProperty("passWord", r.str("newPassword"));
            return map("success", true, "message", "Password changed successfully", "responseData", "");
        });
    }

    /** The points given so far (the redeemPoints rows). */
    private static int given(Store s) {
        return s.table("redeemPoints").stream().mapToInt(o -> num(o, "redeemPoint")).sum();
    }
}
