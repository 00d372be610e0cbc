/*
 * Stands in for the TrueID eKYC service (the identity vendor's server, which can't be had), served by
 * the wallet stand-in under the paths the TrueID SDK calls: /v1/oauth/accessToken (client
 * credentials), /ekyc/v1.2/id/verify/front|back, /ekyc/v1.2/face/liveness, /ekyc/v1.2/id/ocr,
 * /ekyc/v1.2/complete and /ekyc/v2.0/nfcqr/verify. Replies are the SDK's plain JSON ({"result": 1, ...},
 * no wallet envelope), worked out from what is sent: a card token from the card image's bytes, the
 * OCR fields from the chip card's QR code printed on the front image, liveness from the face shots
 * sent, the decision from what the session holds, the chip data from the DG1 MRZ sent.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.RGBLuminanceSource;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

final class TrueIdService {
    /** One eKYC session, keyed by the access token (or the request_id when no token is used). */
    static final class Session {
        String frontToken = "", backToken = "", qrText = "";
        boolean live;
    }

    final Map<String, Session> sessions = new HashMap<>();

    static boolean serves(String path) {
        return path.equals("/v1/oauth/accessToken") || path.startsWith("/ekyc/");
    }

    /** The HTTP status and the JSON reply for one request. */
    synchronized Object[] answer(String path, String auth, JsonObject body) {
        if (path.equals("/v1/oauth/accessToken")) {
            if (!"client_credentials".equals(Json.str(body, "grant_type")) || Json.str(body, "client_id").isBlank())
                return new Object[]{401, Json.obj("error", "invalid_client")};
            String token = UUID.randomUUID().toString();
            sessions.put(token, new Session());
            return new Object[]{200, Json.obj("access_token", token, "refresh_token", UUID.randomUUID().toString(), "expires_in", 3600)};
        }
        String key = auth != null && auth.startsWith("Bearer ") && !auth.substring(7).isBlank() ? auth.substring(7) : Json.str(body, "request_id");
        Session s = sessions.get(key);
        if (s == null) return new Object[]{401, Json.obj("result", 401)};
        return new Object[]{200, switch (path) {
            case "/ekyc/v1.2/id/verify/front", "/ekyc/v1.2/id/verify/back" -> card(s, path.endsWith("front"), Json.str(body, "id_card"));
            case "/ekyc/v1.2/face/liveness" -> liveness(s, body.get("faceImages"));
            case "/ekyc/v1.2/id/ocr" -> ocr(s);
            case "/ekyc/v1.2/complete" -> complete(s, body);
            case "/ekyc/v2.0/nfcqr/verify" -> nfc(body);
            default -> Json.obj("result", 404);
        }};
    }

    private static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1))));
        } catch (Exception e) {
            return null;
        }
    }

    /** An image of one colour throughout shows nothing. */
    private static boolean blank(BufferedImage img) {
        int first = img.getRGB(0, 0);
        for (int y = 0; y < img.getHeight(); y += 2) for (int x = 0; x < img.getWidth(); x += 2) if (img.getRGB(x, y) != first) return false;
        return true;
    }

    static String readQr(BufferedImage img) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth())))),
                    Map.of(DecodeHintType.TRY_HARDER, true)).getText();
        } catch (Exception e) {
            return "";
        }
    }

    private JsonObject card(Session s, boolean front, String idCard) {
        BufferedImage img = image(idCard);
        if (img == null) return Json.obj("result", -3);
        if (blank(img)) return Json.obj("result", 2);
        String token = sha256(idCard).substring(0, 32);
        JsonObject reply = Json.obj("result", 1, "id_card_token", token);
        if (front) {
            s.frontToken = token;
            s.qrText = readQr(img);
            // Only the chip card (type 5) carries the QR code.
            if (!s.qrText.isEmpty()) reply.add("attributes", Json.obj("id_type", Json.obj("type", 5, "name", "CCCD")));
        } else {
            s.backToken = token;
        }
        return reply;
    }

    private JsonObject liveness(Session s, JsonElement faces) {
        JsonArray shots = faces != null && faces.isJsonArray() ? faces.getAsJsonArray() : new JsonArray();
        // Two shots of a face (zoomed in, then out) that are both pictures and not the same picture.
        boolean live = shots.size() >= 2 && !shots.get(0).getAsString().equals(shots.get(1).getAsString());
        for (JsonElement shot : shots) {
            BufferedImage img = image(shot.getAsString());
            live &= img != null && !blank(img);
        }
        s.live = live;
        return Json.obj("result", live ? 1 : 64);
    }

    private static JsonObject field(String value) { return Json.obj("value", value); }

    /** The chip card's QR: id|old id|name|birth date ddMMyyyy|gender|address|issue date ddMMyyyy. */
    private JsonObject ocr(Session s) {
        if (s.frontToken.isEmpty()) return Json.obj("result", 2);
        String[] f = s.qrText.split("\\|", -1);
        JsonObject fields = new JsonObject();
        if (f.length >= 7) {
            fields.add("id_number", field(f[0]));
            fields.add("name", field(f[2]));
            fields.add("dob", field(date(f[3])));
            fields.add("gender", field("Nam".equals(f[4]) ? "male" : "Nữ".equals(f[4]) ? "female" : f[4]));
            fields.add("id_address", field(f[5]));
            fields.add("id_origin", field(f[5]));
            fields.add("given_date", field(date(f[6])));
            fields.add("due_date", field(dueDate(f[3])));
        }
        JsonObject reply = Json.obj("result", 1);
        reply.add("data_fields", fields);
        return reply;
    }

    static String date(String ddMMyyyy) {
        return ddMMyyyy.length() == 8 ? ddMMyyyy.substring(0, 2) + "/" + ddMMyyyy.substring(2, 4) + "/" + ddMMyyyy.substring(4) : ddMMyyyy;
    }

    /** The chip card's expiry, by the rule the QR step keys the chip with: the first of the 25th, 40th and 60th birthdays still ahead, else none. */
    static String dueDate(String ddMMyyyy) {
        try {
            java.time.LocalDate born = java.time.LocalDate.parse(ddMMyyyy, java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy"));
            for (int age : new int[]{25, 40, 60})
                if (born.plusYears(age).isAfter(java.time.LocalDate.now())) return born.plusYears(age).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            return "Không Thời Hạn";
        } catch (java.time.format.DateTimeParseException e) {
            return "";
        }
    }

    private JsonObject complete(Session s, JsonObject body) {
        boolean liveness = "true".equals(Json.str(body, "liveness_status")) && s.live;
        boolean idOk = !s.frontToken.isEmpty() && !s.backToken.isEmpty() || !Json.str(body, "eid_qr_text").isEmpty();
        boolean named = !Json.str(body, "full_name").isBlank() && !Json.str(body, "id_number").isBlank();
        String decision = liveness && idOk && named ? "ACCEPT" : "REJECT";
        JsonObject reply = Json.obj("result", 1);
        reply.add("kyc_result", Json.obj("decision", Json.obj("code", liveness && idOk && named ? 1 : 0, "decision", decision),
                "liveness", liveness, "id_number", Json.str(body, "id_number"), "full_name", Json.str(body, "full_name")));
        return reply;
    }

    /** The chip's DG1 (tag 5F1F) holds the TD1 MRZ: three lines of 30. */
    private JsonObject nfc(JsonObject body) {
        byte[] dg1;
        try { dg1 = Base64.getMimeDecoder().decode(Json.str(body, "nfc_data.dg1")); } catch (IllegalArgumentException e) { dg1 = new byte[0]; }
        String mrz = "";
        for (int i = 0; i + 3 < dg1.length; i++)
            if ((dg1[i] & 0xff) == 0x5f && dg1[i + 1] == 0x1f) { int n = dg1[i + 2] & 0xff; mrz = new String(dg1, i + 3, Math.min(n, dg1.length - i - 3), StandardCharsets.US_ASCII); break; }
        boolean read = mrz.length() == 90 && !Json.str(body, "nfc_data.sod").isEmpty();
        JsonObject data = Json.obj("nfc_tampered_status", read ? 0 : 1, "nfc_decoding_status", read ? 0 : 1);
        if (read) {
            String l2 = mrz.substring(30, 60), name = mrz.substring(60).replaceAll("<+$", "").replace("<<", " ").replace('<', ' ').trim();
            data.add("nfc_mrz", field(mrz));
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\d{12}").matcher(mrz.substring(0, 30));
            data.add("nfc_idnumber", field(id.find() ? id.group() : mrz.substring(5, 14)));
            data.add("nfc_full_name", field(name));
            data.add("nfc_date_of_birth", field(l2.substring(4, 6) + "/" + l2.substring(2, 4) + "/" + century(l2.substring(0, 2))));
            data.add("nfc_gender", field(l2.charAt(7) == 'M' ? "Nam" : l2.charAt(7) == 'F' ? "Nữ" : ""));
            data.add("nfc_duedate", field(l2.substring(12, 14) + "/" + l2.substring(10, 12) + "/20" + l2.substring(8, 10)));
            data.add("nfc_nationality", field(l2.substring(15, 18)));
        }
        JsonObject reply = Json.obj("result", read ? 1 : 101);
        reply.add("data", data);
        return reply;
    }

    private static String century(String yy) {
        int y = Integer.parseInt(yy);
        return (y > java.time.Year.now().getValue() % 100 ? "19" : "20") + yy;
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
