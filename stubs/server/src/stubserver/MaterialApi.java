package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): material masters, open tickets, pick-ups and
 * dispatches. Data: material.json. The masters (star hubs, states, districts, cities,
 * networks, units) are answered whole. Tickets belong to the usr_cd the app sends (the user's
 * f_ref_cd); each has pick-up locations (f_sys_cd_tckt_id, keyed by f_pick_sched_id). A recorded
 * pick-up is kept on its location as "pickup", a dispatch as "dispatch". The pick-up list holds the
 * user's tickets with a location not yet picked up, the dispatch list those with a location picked
 * up and not yet dispatched.
 */
class MaterialApi implements StubServer.Api {

    /** Path after api/V1/, list in material.json. */
    private static final String[][] MASTERS = {
            {"getstarhubs", "starhubs"},
            {"getstates", "states"},
            {"getdistricts", "districts"},
            {"getcities", "cities"},
            {"getnetworks", "networks"},
            {"getunits", "units"},
    };

    @Override
    public void register(StubServer s) {
        for (String[] list : MASTERS)
            s.get("api/V1/" + list[0], req -> {
                req.requireUser();
                return ok("Data found.", material(s).get(list[1]));
            });

        s.post("api/V1/getOpenTicketList_pickdetails", req -> {
            req.requireUser();
            return ok("Data found.", tickets(s, req.str("usr_cd"), "pickup", null));
        });

        s.post("api/V1/getOpenTicketList_dispatchdetails", req -> {
            req.requireUser();
            return ok("Data found.", tickets(s, req.str("usr_cd"), "dispatch", "pickup"));
        });

        s.post("api/V1/getTicketDeatails", req -> {
            req.requireUser();
            JsonObject ticket = find(material(s).getAsJsonArray("tickets"), "m_sys_cd", req.str("ticket_id"));
            if (ticket == null)
                return status(404, "Ticket not found.");
            JsonArray data = new JsonArray();
            data.add(ticket);
            return ok("Data found.", data);
        });

        s.post("api/V1/getTicketWisePickupLocation", req -> {
            req.requireUser();
            JsonArray found = new JsonArray();
            for (JsonElement e : material(s).getAsJsonArray("locations"))
                if (e.getAsJsonObject().get("f_sys_cd_tckt_id").getAsString().equals(req.str("ticket_id")))
                    found.add(e);
            return ok("Data found.", found);
        });

        s.post("api/V1/AddPickupdetails", req -> record(s, req, "pickup", "Pick-up details saved."));
        s.post("api/V1/AddDispatchdetails", req -> record(s, req, "dispatch", "Dispatch details saved."));
    }

    private static JsonObject material(StubServer s) {
        return s.data("material").getAsJsonObject();
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows)
            if (e.getAsJsonObject().get(field).getAsString().equals(value))
                return e.getAsJsonObject();
        return null;
    }

    /** The user's tickets with a location that has no record named missing (and has one named done). */
    private static JsonArray tickets(StubServer s, String usrCd, String missing, String done) {
        JsonArray found = new JsonArray();
        for (JsonElement e : material(s).getAsJsonArray("tickets")) {
            JsonObject ticket = e.getAsJsonObject();
            if (!ticket.get("usr_cd").getAsString().equals(usrCd))
                continue;
            for (JsonElement l : material(s).getAsJsonArray("locations")) {
                JsonObject location = l.getAsJsonObject();
                if (location.get("f_sys_cd_tckt_id").getAsString().equals(ticket.get("m_sys_cd").getAsString())
                        && !location.has(missing) && (done == null || location.has(done))) {
                    found.add(ticket);
                    break;
                }
            }
        }
        return found;
    }

    /** Keeps the request on the ticket's location named by pick_up_id. */
    private static StubServer.Reply record(StubServer s, StubServer.Request req, String name, String message) {
        req.requireUser();
        JsonObject location = find(material(s).getAsJsonArray("locations"), "f_pick_sched_id", req.str("pick_up_id"));
        if (location == null || !location.get("f_sys_cd_tckt_id").getAsString().equals(req.str("ticket_id")))
            return status(404, "Pick-up location not found for this ticket.");
        location.add(name, req.body);
        JsonObject data = new JsonObject();
        data.add("schd_id", location.get("f_pick_sched_id"));
        return ok(message, data);
    }
}
