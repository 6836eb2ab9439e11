package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): installation and recee schedules by SGC number,
 * FE codes, submitted installations and recees with their photos, ticket documents. Data:
 * schedules.json. A schedule (schedules[]) is a recee (is_recee 1) or an installation
 * (is_recee 0) of one SGC number (m_sig), with the fields the app reads as SignDataModel and its
 * photos; a ticket (tickets[]) holds the recee elements (m_tag 1 compulsory, 0 add-more) and the
 * documents of its schedules; fe_codes[] are the FE codes valid for each user (usr_cd). A
 * submission updates its schedule and is recorded in installations[]; the photos sent for it are
 * kept under storage/ReceeImages (recee) or storage/DeploymentImages (installation) and added to
 * the schedule. The seed's photo, document and video files are made here when a reply names them.
 */
class ScheduleApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        s.post("api/V1/InstallationDetails", req -> {
            req.requireUser();
            JsonArray data = new JsonArray();
            JsonArray photos = new JsonArray();
            for (JsonElement e : list(s, "schedules")) {
                JsonObject schedule = e.getAsJsonObject();
                if (schedule.get("m_sig").getAsString().equals(req.str("m_sig"))
                        && schedule.get("is_recee").getAsString().equals(req.str("is_recee"))) {
                    JsonObject row = schedule.deepCopy();
                    row.remove("photos");
                    JsonObject ticket = ticket(s, schedule.get("ticket_id").getAsString());
                    row.add("m_tckt_no", ticket.get("m_tckt_no"));
                    row.add("ticket_name", ticket.get("ticket_name"));
                    data.add(row);
                    String folder = schedule.get("is_recee").getAsInt() == 1 ? "ReceeImages" : "DeploymentImages";
                    for (JsonElement p : schedule.getAsJsonArray("photos")) {
                        String name = p.getAsJsonObject().get("m_photo_url").getAsString();
                        if (!uploaded(s, name))
                            s.store(folder, name, picture(name));
                        photos.add(p);
                    }
                }
            }
            JsonObject reply = StubServer.envelope(200, data.size() == 0 ? "No data found." : "Data found.", data);
            reply.add("photo", photos);
            return StubServer.json(200, reply);
        });

        s.post("api/V1/getTicketwiseReceeElement", req -> {
            req.requireUser();
            JsonObject ticket = ticket(s, req.str("ticket_id"));
            if (ticket == null)
                return status(404, "Ticket not found.");
            return ok("Data found.", ticket.get("elements"));
        });

        s.post("api/V1/checkfecode", req -> {
            req.requireUser();
            for (JsonElement e : list(s, "fe_codes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.get("usr_cd").getAsString().equals(req.str("user_cd"))
                        && code.get("fe_code").getAsString().equalsIgnoreCase(req.str("fe_code")))
                    return ok("FE code verified.", null);
            }
            return status(404, "Invalid FE code.");
        });

        s.post("api/V1/AddinstallationDetails", req -> {
            req.requireUser();
            JsonObject schedule = null;
            for (JsonElement e : list(s, "schedules"))
                if (e.getAsJsonObject().get("inst_sched_sys_cd").getAsString().equals(req.str("m_scheduled_id")))
                    schedule = e.getAsJsonObject();
            if (schedule == null)
                return status(404, "Schedule not found.");
            JsonObject statusRow = master(s, "statuses", "m_sys_cd", req.str("m_status"));
            JsonObject remarkRow = master(s, "remarks", "m_sys_cd", req.str("f_remark_id"));
            schedule.addProperty("status_id", req.str("m_status"));
            schedule.addProperty("status_name", statusRow == null ? "" : statusRow.get("m_name").getAsString());
            schedule.addProperty("f_remark_id", req.str("f_remark_id"));
            schedule.addProperty("m_remark", remarkRow == null ? "" : remarkRow.get("m_remark").getAsString());
            schedule.addProperty("m_deployed_qnt", req.str("m_deployed_qnt"));
            schedule.addProperty("t_deployment_date_full_date", req.str("m_deployed_on"));
            schedule.addProperty("m_actual_deployment_date", req.str("m_actual_deployment_date"));
            schedule.addProperty("so_phone", req.str("so_phone"));
            schedule.addProperty("so_name", req.str("so_name"));
            schedule.addProperty("m_permission_remark", req.str("permission_remark"));
            schedule.addProperty("emp_code", req.str("fe_code"));

            JsonArray installations = list(s, "installations");
            int id = 301;
            for (JsonElement e : installations)
                id = Math.max(id, e.getAsJsonObject().get("instalaltion_id").getAsInt() + 1);
            JsonObject installation = req.body.deepCopy();
            installation.addProperty("instalaltion_id", id);
            installation.add("schd_id", schedule.get("inst_sched_sys_cd"));
            installations.add(installation);
            schedule.addProperty("cd_inst", id);

            JsonObject data = new JsonObject();
            data.add("schd_id", schedule.get("inst_sched_sys_cd"));
            data.addProperty("instalaltion_id", id);
            return ok("Details updated successfully.", data);
        });

        s.post("api/V1/AddReceeDeploymentScheduledPhoto", req -> {
            JsonObject photo = keepPhoto(s, req, "ReceeImages");
            if (photo == null)
                return status(404, "Installation not found.");
            photo.addProperty("f_element_cd", req.str("f_element_cd"));
            photo.addProperty("m_element_title", req.str("m_element_title"));
            photo.addProperty("m_element_count", req.str("m_element_count"));
            photo.addProperty("m_height", req.str("recee_height"));
            photo.addProperty("m_length", req.str("recee_length"));
            photo.addProperty("m_breadth", req.str("recee_breadth"));
            photo.addProperty("m_remark", req.str("recee_remark"));
            return ok("Photo uploaded successfully.", photo);
        });

        s.post("api/V1/AddinstallationPhotos", req -> {
            JsonObject photo = keepPhoto(s, req, "DeploymentImages");
            return photo == null ? status(404, "Installation not found.") : ok("Photo uploaded successfully.", photo);
        });

        s.post("api/V1/GetTicketDocuments", req -> {
            req.requireUser();
            JsonObject ticket = null;
            for (JsonElement e : list(s, "schedules"))
                if (e.getAsJsonObject().get("m_sig").getAsString().equals(req.str("m_sig")))
                    ticket = ticket(s, e.getAsJsonObject().get("ticket_id").getAsString());
            if (ticket == null)
                return status(404, "No documents found.");
            JsonObject documents = ticket.getAsJsonObject("documents");
            for (String field : documents.keySet()) {
                String path = documents.get(field).getAsString();
                if (!path.isEmpty()) {
                    String folder = path.substring("/storage/".length(), path.lastIndexOf('/'));
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    s.store(folder, name, name.endsWith(".mp4") ? video() : name.endsWith(".pdf") ? pdf(name) : text(name));
                }
            }
            JsonArray data = new JsonArray();
            data.add(documents);
            return ok("Documents found.", data);
        });
    }

    /**
     * Keeps an uploaded photo (multipart: m_inst_id, f_photo_id, ..., file installation_file) under
     * storage/&lt;folder&gt; and adds it to its installation's schedule's photos; null when the
     * installation is unknown or no file came.
     */
    private static JsonObject keepPhoto(StubServer s, StubServer.Request req, String folder) {
        req.requireUser();
        StubServer.Upload file = req.files.get("installation_file");
        JsonObject installation = null;
        for (JsonElement e : list(s, "installations"))
            if (e.getAsJsonObject().get("instalaltion_id").getAsString().equals(req.str("m_inst_id")))
                installation = e.getAsJsonObject();
        if (file == null || installation == null)
            return null;
        JsonObject schedule = null;
        for (JsonElement e : list(s, "schedules"))
            if (e.getAsJsonObject().get("inst_sched_sys_cd").equals(installation.get("schd_id")))
                schedule = e.getAsJsonObject();
        String name = req.str("m_inst_id") + "_" + req.str("f_photo_id") + ".jpg";
        s.store(folder, name, file.bytes);
        if (!installation.has("uploaded"))
            installation.add("uploaded", new JsonArray());
        installation.getAsJsonArray("uploaded").add(name);
        int photoId = 9001;
        for (JsonElement e : list(s, "schedules"))
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("photos"))
                photoId = Math.max(photoId, p.getAsJsonObject().get("m_sys_cd").getAsInt() + 1);
        JsonObject photo = new JsonObject();
        photo.addProperty("m_sys_cd", photoId);
        photo.addProperty("f_photo_id", req.str("f_photo_id"));
        photo.addProperty("m_photo_url", name);
        photo.add("f_inst_sch_id", schedule.get("inst_sched_sys_cd"));
        photo.add("f_inst_dets_id", installation.get("instalaltion_id"));
        schedule.getAsJsonArray("photos").add(photo);
        return photo;
    }

    private static JsonArray list(StubServer s, String name) {
        return s.data("schedules").getAsJsonObject().getAsJsonArray(name);
    }

    private static JsonObject ticket(StubServer s, String ticketId) {
        for (JsonElement e : list(s, "tickets"))
            if (e.getAsJsonObject().get("ticket_id").getAsString().equals(ticketId))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject master(StubServer s, String name, String field, String value) {
        for (JsonElement e : s.data("masters").getAsJsonObject().getAsJsonArray(name))
            if (e.getAsJsonObject().get(field).getAsString().equals(value))
                return e.getAsJsonObject();
        return null;
    }

    /** Whether the photo file was sent by the app (listed as uploaded by its installation). */
    private static boolean uploaded(StubServer s, String name) {
        for (JsonElement e : list(s, "installations")) {
            JsonArray names = e.getAsJsonObject().getAsJsonArray("uploaded");
            if (names != null && names.contains(new JsonPrimitive(name)))
                return true;
        }
        return false;
    }

    /** A small JPEG, one solid colour taken from the name, standing for a photo of the seed. */
    private static byte[] picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] text(String name) {
        return ("Star Express\n" + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF that names the document. */
    private static byte[] pdf(String name) {
        String content = "BT /F1 18 Tf 72 720 Td (" + name + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * An MP4 container (ftyp and a movie header of ten seconds, no media track): a file to
     * download and hand to the player; nothing here decodes video.
     */
    private static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", bytes("isom", 0x200, "isom", "mp41"));
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        mvhd.writeBytes(ints(0, 0, 0, 1000, 10000, 0x10000));
        mvhd.writeBytes(new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        mvhd.writeBytes(ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000));
        mvhd.writeBytes(ints(0, 0, 0, 0, 0, 0, 2));
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.toByteArray());
        box(out, "moov", moov.toByteArray());
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        out.writeBytes(ints(8 + body.length));
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(body);
    }

    private static byte[] bytes(String brand, int version, String... compatible) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(brand.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(ints(version));
        for (String c : compatible)
            out.writeBytes(c.getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            b[i * 4] = (byte) (values[i] >>> 24);
            b[i * 4 + 1] = (byte) (values[i] >>> 16);
            b[i * 4 + 2] = (byte) (values[i] >>> 8);
            b[i * 4 + 3] = (byte) values[i];
        }
        return b;
    }
}
