/*
 * Part of the web API stand-in: endpoints of the login area.
 */
package apistub;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static apistub.ApiServer.fail;
import static apistub.ApiServer.map;
import static apistub.ApiServer.ok;
import static apistub.Store.str;

final class LoginRoutes {
    static void register(ApiServer api) {
        // LoginAPIResponseModel: the centre's data and a fresh token for centerCode/userId/passWord
        api.route("POST", "v1/loginUser", r -> {
            Store s = r.store();
            for (JsonObject c : s.table("centre")) {
                if (str(c, "centerCode").equals(r.str("centerCode")) && str(c, "userId").equals(r.str("userId"))
                        && str(c, "passWord").equals(r.str("passWord"))) {
                    List<Object> courses = s.table("courses").stream().map(k -> map("courseId", k.get("courseId"),
                            "courseName", k.get("courseName"), "programId", k.get("programId"),
                            "defaultFlg", k.get("defaultFlg"))).collect(Collectors.toList());
                    return ok(map("mUserMobileToken", s.issueToken(), "mLoginName", c.get("loginName"),
                            "mUserId", c.get("userNo"), "mOrgId", c.get("orgId"), "mOrgName", c.get("orgName"),
                            "mLocId", c.get("locId"), "mLocName", c.get("locName"), "mGroupName", c.get("groupName"),
                            "currencyCode", c.get("currencyCode"), "lclState", c.get("lclState"),
                            "lclGstReq", c.get("lclGstReq"), "lclTax3Flag", c.get("lclTax3Flag"),
                            "serviceProvider", c.get("serviceProvider"), "array", courses));
                }
            }
            return fail("Invalid center code, user name or password");
        });
    }
}
