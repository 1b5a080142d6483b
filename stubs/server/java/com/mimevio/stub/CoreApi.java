// Local stand-in for the app's backend: environment (with its sample clip and picture), version, counters, device, tracking and download endpoints.
package com.mimevio.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.mimevio.stub.Json.flag;
import static com.mimevio.stub.Json.intOf;

/**
 * Start-up and shared endpoints of the app's backend (environment config, version check, address tree,
 * unread counters, device and push reports, the tracker). The tracker hosts are the meta-data values
 * log_url/yid_url/ab_url of the manifest.
 */
public class CoreApi {

    public static final String LOG_HOST = "log.tracker.example";
    public static final String YID_HOST = "yid.tracker.example";
    public static final String AB_HOST = "ab.tracker.example";
    /** The sample clip's size (a portrait phone video) and colour. */
    private static final int DEMO_WIDTH = 360;
    private static final int DEMO_HEIGHT = 640;
    private static final int DEMO_COLOUR = 0x3070C0;

    public static void register(StubServer s) {
        // The environment config; HostAddress is the stub itself.
        s.route("api/system/ListEnvironmentConstant", req -> {
            JsonObject env = s.data("environment").deepCopy();
            env.addProperty("HostAddress", s.address());
            env.addProperty("PowerAttorneyUrl", s.address() + "/download/power_attorney.pdf");
            return env;
        });

        // Version check against appVersion; the token's validity comes from the request.
        s.route("api/system/CheckVersion", req -> {
            JsonObject v = s.data("appVersion");
            String current = req.param("CurrentVersion", "");
            String newest = v.get("NewestVersion").getAsString();
            String min = v.get("MinVersion").getAsString();
            int status;
            if (compareVersions(current, newest) >= 0) {
                status = 1;
            } else if (compareVersions(current, min) < 0) {
                status = 3;
            } else {
                status = 2;
            }
            JsonObject r = new JsonObject();
            r.addProperty("NewestVersion", newest);
            r.addProperty("VersionStatus", status);
            r.addProperty("AppAddress", s.address() + "/download/" + v.get("AppFile").getAsString());
            r.addProperty("DisplayText", v.get("DisplayText").getAsString());
            r.addProperty("AccessTokenIsValid", s.userOfToken(req.paramOrHeader("AccessToken")) != null);
            return r;
        });

        s.route("download/power_attorney.pdf", req -> Raw.bytes("application/pdf",
                ("%PDF-1.4\n% Power of attorney template for " + s.data("environment").get("EnterpriseSellerServiceAgreementName").getAsString()
                        + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8)));
        s.route("download/" + s.data("appVersion").get("AppFile").getAsString(), req -> Raw.bytes(
                "application/vnd.android.package-archive",
                ("seller app " + s.data("appVersion").get("NewestVersion").getAsString()).getBytes(StandardCharsets.UTF_8)));

        // The sample clip and its picture the audit screen shows, at the addresses the environment hands out.
        for (String kind : new String[] {"Personal", "Enterprise"}) {
            URI clip = URI.create(s.data("environment").get(kind + "DemoVideoAddress").getAsString());
            URI pic = URI.create(s.data("environment").get(kind + "DemoVideoPic").getAsString());
            s.route(clip.getHost(), clip.getPath(), req -> Raw.bytes("video/mp4", demoClip()));
            s.route(pic.getHost(), pic.getPath(), req -> Raw.bytes("image/jpeg", demoPicture()));
        }

        // Country -> state -> city tree (AddressModel); CountryId picks one country (with its states).
        s.route("api/Common/GetCountryList", req -> {
            String countryId = req.param("CountryId");
            JsonArray countries = s.list("countries");
            if (countryId == null || countryId.isEmpty() || "0".equals(countryId)) {
                return countries;
            }
            JsonObject c = s.find("countries", "Id", countryId);
            if (c != null) {
                JsonArray one = new JsonArray();
                one.add(c);
                return one;
            }
            throw new StubError(StubServer.STATUS_FAIL, "国家不存在");
        });

        // Unread counters (MessageCount) from the seller's orders, conversations, notices and questions.
        s.route("api/Counter/GetSellerAllQty", req -> {
            String me = s.me(req);
            JsonObject r = new JsonObject();
            int accept = 0;
            int waitDeliver = 0;
            int cancel = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!mine(o, me)) {
                    continue;
                }
                int st = intOf(o, "TradingStatus");
                if (st == 2) {
                    accept++;
                } else if (st == 17) {
                    waitDeliver++;
                } else if (st == 18) {
                    cancel++;
                }
            }
            int messages = 0;
            for (JsonElement e : s.list("conversations")) {
                JsonObject o = e.getAsJsonObject();
                if (mine(o, me)) {
                    messages += intOf(o, "UnReadNum");
                }
            }
            String[] kinds = {"Comment", "BusinessNotice", "LogisticsNotice", "MatouNotice", "OrderShowNotice"};
            int[] counts = new int[kinds.length];
            for (JsonElement e : s.list("notices")) {
                JsonObject o = e.getAsJsonObject();
                if (!mine(o, me) || flag(o, "IsRead")) {
                    continue;
                }
                String type = o.has("Type") ? o.get("Type").getAsString() : "";
                for (int i = 0; i < kinds.length; i++) {
                    if (kinds[i].equalsIgnoreCase(type)) {
                        counts[i]++;
                    }
                }
            }
            // 问买手: the buyers' product questions the seller has not read yet.
            for (JsonObject q : s.findAll("productQuestions", "SellerId", me)) {
                if (!flag(q, "IsRead")) {
                    counts[0]++;
                }
            }
            int total = messages;
            for (int i = 0; i < kinds.length; i++) {
                r.addProperty(kinds[i] + "Qty", counts[i]);
                total += counts[i];
            }
            r.addProperty("MessageQty", messages);
            r.addProperty("TotalQty", total);
            r.addProperty("OrderAcceptQty", accept);
            r.addProperty("OrderWaitDeliverQty", waitDeliver);
            r.addProperty("OrderCancelQty", cancel);
            return r;
        });

        // Foreground/background report of the logged-in seller's device.
        s.route("api/System/UpdateDeviceStatus", req -> {
            String me = s.me(req);
            JsonObject d = device(s, "UserId", me);
            d.addProperty("PushOn", req.param("PushOn", "0"));
            d.addProperty("AppStatus", req.param("AppStatus", "0"));
            d.addProperty("UpdateTime", StubServer.now());
            return null;
        });

        // Push client id bound to a user (also sent while logged out, then UserId is empty).
        s.route("api/AppBind/BindUserClient", req -> {
            String clientId = req.param("ClientId");
            if (clientId == null || clientId.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "ClientId不能为空");
            }
            JsonObject d = device(s, "ClientId", clientId);
            d.addProperty("UserId", req.param("UserId", ""));
            d.addProperty("BindTime", StubServer.now());
            return null;
        });

        // Batched page/event logs (a JSON array, gzipped by the tracker).
        s.route(LOG_HOST, "", req -> {
            JsonArray logs = s.list("trackingLogs");
            String text = req.bodyText().trim();
            if (!text.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonArray()) {
                    logs.addAll(parsed.getAsJsonArray());
                } else {
                    logs.add(parsed);
                }
            }
            return Raw.text("text/plain", "ok");
        });

        // The tracker's user id (Yid) for a user, cookie or device id; the same ids give the same Yid.
        s.route(YID_HOST, "", req -> {
            String key = req.param("userid", "") + "|" + req.param("cookieid", "") + "|" + req.param("deviceid", "");
            JsonObject yids = s.data("yids");
            if (!yids.has(key)) {
                yids.addProperty(key, "Y" + s.nextId("yid"));
            }
            return Raw.text("text/plain", yids.get(key).getAsString());
        });

        // A/B configuration (AbService; nothing calls it).
        s.route(AB_HOST, "", req -> Raw.json(s.data("abConfig")));
    }

    /** The device record whose {@code field} is {@code value}, added when missing. */
    private static JsonObject device(StubServer s, String field, String value) {
        JsonObject d = s.find("devices", field, value);
        if (d == null) {
            d = new JsonObject();
            d.addProperty(field, value);
            s.list("devices").add(d);
        }
        return d;
    }

    /** A record belongs to the seller when its SellerId (or UserId when it has none) is the seller's. */
    static boolean mine(JsonObject o, String userId) {
        JsonElement owner = o.has("SellerId") ? o.get("SellerId") : o.get("UserId");
        return owner == null || owner.isJsonNull() || owner.getAsString().equals(userId);
    }

    /** Compares dotted versions numerically ("4.10" > "4.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static final Map<String, byte[]> MADE_CLIPS = new HashMap<>();

    /** The sample clip: a real H.264 MP4 of two frames, 15 s long (also a closed live's recording). */
    static byte[] demoClip() throws IOException {
        return madeClip(DEMO_WIDTH, DEMO_HEIGHT, 15000, DEMO_COLOUR);
    }

    /** A clip of two frames of one colour, of this size and length (ms), made once. */
    static synchronized byte[] madeClip(int width, int height, int millis, int colour) throws IOException {
        String key = width + "x" + height + "/" + millis + "/" + colour;
        if (!MADE_CLIPS.containsKey(key)) {
            File file = File.createTempFile("clip", ".mp4");
            try {
                MADE_CLIPS.put(key, clip(file, width, height, millis, colour, colour));
            } finally {
                file.delete();
            }
        }
        return MADE_CLIPS.get(key);
    }

    /**
     * Writes a real MP4 clip (H.264, one plain frame of each colour, so tiny; its frame rate makes it this long) of
     * this size to the file; its bytes.
     */
    public static byte[] clip(File file, int width, int height, int millis, int... colours) throws IOException {
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, Rational.R(1000, millis / colours.length));
            for (int colour : colours) {
                Picture frame = Picture.create(width, height, ColorSpace.RGB);
                byte[] rgb = frame.getPlaneData(0);
                for (int i = 0; i < rgb.length; i += 3) {
                    rgb[i] = (byte) ((colour >> 16) - 128);
                    rgb[i + 1] = (byte) ((colour >> 8 & 0xFF) - 128);
                    rgb[i + 2] = (byte) ((colour & 0xFF) - 128);
                }
                encoder.encodeNativeFrame(frame);
            }
            encoder.finish();
        }
        return Files.readAllBytes(file.toPath());
    }

    /** The sample clip's picture: a JPEG of its frame. */
    private static byte[] demoPicture() throws IOException {
        return picture(DEMO_WIDTH, DEMO_HEIGHT, DEMO_COLOUR, "jpg");
    }

    /** A plain picture of this size and colour, in this ImageIO format. */
    static byte[] picture(int width, int height, int colour, String format) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
