package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): logging in with user id and password or with a
 * mobile OTP, the drawer's modules, logout, the app version and the device details. Data:
 * users.json, modules.json, version.json.
 */
class LoginApi implements StubServer.Api {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer s) {
        s.post("api/login", req -> {
            JsonObject user = s.find("users", "m_usr_id", req.str("email"));
            if (user == null || !user.get("password").getAsString().equals(req.str("password")))
                return status(401, "Invalid User Id or Password.");
            return ok("Login successful.", loginData(s, user));
        });

        s.post("api/V1/FELogin", req -> {
            String mobile = req.str("mobile_no");
            JsonObject user = s.find("users", "m_Contact_No", mobile);
            if (user == null)
                return status(404, "Mobile number is not registered.");
            if ("1".equals(req.str("m_tag"))) {
                s.putOtp(mobile, String.valueOf(1000 + random.nextInt(9000)));
                JsonObject data = new JsonObject();
                data.add("m_sys_cd", user.get("m_sys_cd"));
                data.addProperty("msg", "OTP sent to " + mobile + ".");
                return ok("OTP sent to your mobile number.", data);
            }
            String otp = s.lastOtp(mobile);
            if (otp == null || !otp.equals(req.str("otp")))
                return status(401, "Invalid OTP.");
            s.takeOtp(mobile);
            return ok("Login successful.", loginData(s, user));
        });

        s.post("api/V1/getModules", req -> {
            req.requireUser();
            return ok("Modules found.", s.data("modules"));
        });

        s.post("api/V1/logout", req -> {
            req.requireUser();
            s.endSession(req.token());
            return ok("Logged out successfully.", null);
        });

        s.post("api/V1/getAppversion", req -> {
            req.requireUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data("version").getAsJsonArray())
                if (e.getAsJsonObject().get("p_version_type").getAsString().equals(req.str("p_version_type")))
                    found.add(e);
            return ok("Version found.", found);
        });

        s.post("api/V1/saveUserPhoneDetails", req -> {
            req.requireUser();
            JsonObject user = s.find("users", "m_sys_cd", req.str("usr_cd"));
            if (user == null)
                return status(404, "User not found.");
            user.add("phone_details", req.body);
            return ok("Phone details saved.", null);
        });
    }

    /** The user as the app reads it after a login, with a fresh api_token. */
    private static JsonObject loginData(StubServer s, JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("phone_details");
        data.addProperty("api_token", s.openSession(user));
        return data;
    }
}
