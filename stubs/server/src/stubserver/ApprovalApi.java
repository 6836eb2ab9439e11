package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static stubserver.StubServer.json;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.status;

/**
 * Part of the server stand-in (see StubServer): dashboard count, DP approval list, details and
 * approve/reject. Data: approval.json, the installations, each with the f_ref_cd it
 * belongs to, its list row ("ticket", InstallationApprovalTicketData) and its details ("detail",
 * m_photos_dtl). The lists answer the caller's f_ref_cd; the dashboard's holds those whose CRE
 * approval is still null. A decision is the CRE's (the screen sends its remark as
 * cre_approval_remark): m_cre_approval becomes "1" or "0" and m_cre_remark the remark. The details
 * call keeps a solid-colour PNG for each photo under ReceeImages and a blank one-page PDF for the
 * reference document under ReferanceDocument, where the app fetches them.
 */
class ApprovalApi implements StubServer.Api {

    private static final int[] PHOTO_COLOURS = {0x90A4AE, 0x78909C, 0x607D8B, 0x546E7A};

    @Override
    public void register(StubServer s) {
        s.post("api/V1/GetApprovalDataDashboard", req -> {
            req.requireUser();
            JsonArray pending = new JsonArray();
            for (JsonElement row : tickets(s, req.str("f_ref_cd")))
                if (row.getAsJsonObject().get("m_cre_approval").isJsonNull())
                    pending.add(row);
            return json(200, pending);
        });

        s.post("api/V1/GetDPinstallationapprovaldataMobile", req -> {
            req.requireUser();
            return json(200, tickets(s, req.str("f_ref_cd")));
        });

        s.post("api/V1/getInstDetailsForEditMobile", req -> {
            req.requireUser();
            JsonObject inst = installation(s, req.str("f_ref_cd"), req.str("cd_inst"));
            if (inst == null)
                return status(404, "Installation not found.");
            JsonObject ticket = inst.getAsJsonObject("ticket");
            JsonObject detail = inst.getAsJsonObject("detail").deepCopy();
            detail.add("m_cre_approval", ticket.get("m_cre_approval"));
            detail.add("m_re_approval", ticket.get("m_re_approval"));
            for (JsonElement photo : detail.getAsJsonArray("tinstallationphotosdtls")) {
                JsonObject p = photo.getAsJsonObject();
                s.store("ReceeImages", p.get("m_photo_url").getAsString(),
                        png(PHOTO_COLOURS[p.get("f_photo_id").getAsInt() % PHOTO_COLOURS.length]));
            }
            String refDoc = detail.get("m_ref_doc").getAsString();
            if (!refDoc.isEmpty())
                s.store("ReferanceDocument", refDoc, pdf());
            JsonObject reply = new JsonObject();
            reply.add("m_photos", s.data("masters").getAsJsonObject().get("installationPhotos"));
            reply.add("m_photos_dtl", detail);
            return json(200, reply);
        });

        s.post("api/V1/InstallationApprovalMobile", req -> {
            req.requireUser();
            JsonObject inst = installation(s, req.str("f_ref_cd"), req.str("installation_dtl_id"));
            if (inst == null)
                return status(404, "Installation not found.");
            boolean approve = "1".equals(req.str("installation_approval"));
            inst.getAsJsonObject("ticket").addProperty("m_cre_approval", approve ? "1" : "0");
            inst.getAsJsonObject("detail").addProperty("m_cre_remark", req.str("cre_approval_remark"));
            return ok(approve ? "Installation approved successfully." : "Installation rejected.", null);
        });
    }

    /** The list rows of the installations that belong to f_ref_cd. */
    private static JsonArray tickets(StubServer s, String fRefCd) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data("approval").getAsJsonArray())
            if (e.getAsJsonObject().get("f_ref_cd").getAsString().equals(fRefCd))
                rows.add(e.getAsJsonObject().get("ticket"));
        return rows;
    }

    /** The installation of f_ref_cd whose m_sys_cd is the given one, or null. */
    private static JsonObject installation(StubServer s, String fRefCd, String mSysCd) {
        for (JsonElement e : s.data("approval").getAsJsonArray()) {
            JsonObject inst = e.getAsJsonObject();
            if (inst.get("f_ref_cd").getAsString().equals(fRefCd)
                    && inst.getAsJsonObject("ticket").get("m_sys_cd").getAsString().equals(mSysCd))
                return inst;
        }
        return null;
    }

    /** A 64x48 picture in one colour. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 48];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 64, 48, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A PDF of one blank A4 page. */
    private static byte[] pdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
