package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.StubServer.json;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): attendance time in/out and report.
 * These calls carry "Bearer null", so the user is the one whose m_sys_cd the body's f_sys_cd_usr
 * names. AddAttendance m_tag 1 opens a row for today with the time and position sent, m_tag 2
 * closes the user's open row; getAttendance answers the user's rows whose day lies in
 * from_date..to_date (yyyy/MM/dd). Data: attendance.json (the rows, m_time_in_date yyyy-MM-dd).
 */
class AttendanceApi implements StubServer.Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter REQUEST_DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    @Override
    public void register(StubServer s) {
        s.post("api/V1/AddAttendance", req -> {
            String userCd = req.str("f_sys_cd_usr");
            if (s.find("users", "m_sys_cd", userCd) == null)
                return status(404, "User not found.");
            JsonArray rows = s.data("attendance").getAsJsonArray();
            JsonObject open = null;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("f_sys_cd_usr").getAsString().equals(userCd) && row.get("m_time_out").isJsonNull())
                    open = row;
            }
            LocalDateTime now = LocalDateTime.now();
            String msg;
            if ("1".equals(req.str("m_tag"))) {
                JsonObject row = new JsonObject();
                row.addProperty("atten_cd", String.valueOf(rows.size() + 1));
                row.addProperty("f_sys_cd_usr", userCd);
                row.addProperty("m_time_in_date", now.toLocalDate().toString());
                row.addProperty("m_time_in", now.format(TIME));
                row.addProperty("m_time_in_lat", req.str("m_lat"));
                row.addProperty("m_time_in_long", req.str("m_long"));
                row.add("m_time_out", null);
                row.add("m_time_out_lat", null);
                row.add("m_time_out_long", null);
                rows.add(row);
                msg = "Time in recorded successfully.";
            } else if ("2".equals(req.str("m_tag"))) {
                if (open == null)
                    return status(404, "No time in to close.");
                open.addProperty("m_time_out", now.format(TIME));
                open.addProperty("m_time_out_lat", req.str("m_lat"));
                open.addProperty("m_time_out_long", req.str("m_long"));
                msg = "Time out recorded successfully.";
            } else
                return status(400, "Unknown m_tag.");
            JsonObject data = new JsonObject();
            data.addProperty("status_code", 200);
            data.addProperty("msg", msg);
            data.addProperty("sys_msg", msg);
            return ok(msg, data);
        });

        s.post("api/V1/getAttendance", req -> {
            String userCd = req.str("f_sys_cd_usr");
            LocalDate from = LocalDate.parse(req.str("from_date"), REQUEST_DAY);
            LocalDate to = LocalDate.parse(req.str("to_date"), REQUEST_DAY);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.data("attendance").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                LocalDate day = LocalDate.parse(row.get("m_time_in_date").getAsString());
                if (row.get("f_sys_cd_usr").getAsString().equals(userCd) && !day.isBefore(from) && !day.isAfter(to))
                    found.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", 200);
            body.addProperty("usr_msg", found.size() + " attendance rows found.");
            body.add("data", found);
            return json(200, body);
        });
    }
}
