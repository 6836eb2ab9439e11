package stubserver;

import static stubserver.StubServer.ok;

/**
 * Part of the server stand-in (see StubServer): the master lists the app loads after logging in
 * and keeps in SQLite. Each answers its list of masters.json to a logged-in caller. The statuses
 * serve both getTktStatus (the installation screen keeps is_module 1) and getStatuslistForRecee
 * (the recee screen keeps is_recee_tag 1).
 */
class MastersApi implements StubServer.Api {

    /** Method, path after api/V1/, list in masters.json. */
    private static final String[][] LISTS = {
            {"GET", "getInstallationPhotos", "installationPhotos"},
            {"GET", "getTktStatus", "statuses"},
            {"GET", "GetInstallationRemark", "remarks"},
            {"POST", "getStatuslistForRecee", "statuses"},
            {"GET", "getNotifications", "notifications"},
            {"POST", "get_element_master", "elements"},
            {"POST", "get_correction_master", "corrections"},
            {"POST", "get_parts_master", "parts"},
            {"GET", "getClients", "clients"},
    };

    @Override
    public void register(StubServer s) {
        for (String[] list : LISTS) {
            StubServer.Handler h = req -> {
                req.requireUser();
                return ok("Data found.", s.data("masters").getAsJsonObject().get(list[2]));
            };
            if (list[0].equals("GET"))
                s.get("api/V1/" + list[1], h);
            else
                s.post("api/V1/" + list[1], h);
        }
    }
}
