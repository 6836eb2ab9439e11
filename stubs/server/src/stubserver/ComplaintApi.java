package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): HUL complaints and their checklists and images.
 * Data: complaints.json, complaints by complaint id with their counter and defect part (the parts
 * the app lists per element are those of the parts master in masters.json). A submitted checklist
 * is kept in its complaint as "checklist", its images as "images". A complaint's snapshot is a
 * plain placeholder picture, kept at its m_SnapURL when the complaint is looked up.
 */
class ComplaintApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        s.post("api/V1/get_complaint_details", req -> {
            req.requireUser();
            JsonObject complaint = s.find("complaints", "m_complaint_id", req.str("complaint_id"));
            JsonArray found = new JsonArray();
            if (complaint == null) {
                JsonObject none = new JsonObject();
                none.addProperty("status", 500);
                none.addProperty("msg", "No complaint found with id " + req.str("complaint_id") + ".");
                found.add(none);
                return ok("Complaint not found.", found);
            }
            String[] url = complaint.get("m_SnapURL").getAsString().split("/");
            s.store(url[url.length - 2], url[url.length - 1], snapshot());
            JsonObject details = complaint.deepCopy();
            details.remove("checklist");
            details.remove("images");
            found.add(details);
            return ok("Complaint found.", found);
        });

        s.post("api/V1/insert_checklist_data", req -> {
            req.requireUser();
            JsonObject complaint = s.find("complaints", "m_sys_cd", req.str("f_complaint_cd"));
            if (complaint == null)
                return status(404, "No complaint " + req.str("f_complaint_cd") + ".");
            complaint.add("checklist", req.body);
            complaint.add("images", new JsonArray());
            JsonObject data = new JsonObject();
            data.add("f_complaint_cd", complaint.get("m_sys_cd"));
            data.addProperty("msg", "Checklist submitted.");
            data.addProperty("status", 200);
            return ok("Checklist submitted.", data);
        });

        s.post("api/V1/insert_hul_img_data", req -> {
            req.requireUser();
            JsonObject complaint = s.find("complaints", "m_sys_cd", req.str("f_complaint_cd"));
            StubServer.Upload file = req.files.get("hul_img_file");
            if (complaint == null || !complaint.has("images"))
                return status(404, "No checklist for complaint " + req.str("f_complaint_cd") + ".");
            if (file == null)
                return status(422, "No image.");
            JsonObject image = new JsonObject();
            for (String field : new String[]{"m_img_name", "f_ref_cd", "f_usr_cd", "f_role_cd"})
                image.addProperty(field, req.str(field));
            image.addProperty("path", s.store("HULImages", complaint.get("m_sys_cd").getAsString()
                    + "_" + complaint.getAsJsonArray("images").size() + "_" + file.filename, file.bytes));
            complaint.getAsJsonArray("images").add(image);
            return ok("Image uploaded.", null);
        });
    }

    /** A plain grey picture standing in for the complaint's photo. */
    private static byte[] snapshot() throws Exception {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
