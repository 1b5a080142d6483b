// Local stand-in for the app's backend: the notes (diary) and shared-media endpoints, answered from the "notes" data.
package com.mimevio.stub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.mimevio.stub.Json.intOf;
import static com.mimevio.stub.Json.str;
import static com.mimevio.stub.StubServer.userId;

/**
 * Notes live in the array "notes" (each one the Diary JSON the app posted, plus the server's
 * NoteId, NoteVersion, AddTime, LongTime and CommentNum); comments on any object in
 * "noteComments"; brands that have notes in "noteBrands"; the sticker pack in "noteStickers".
 */
public class DiaryMediaApi {

    public static void register(StubServer s) {
        // One picture of a note (multipart "file", Type 12) -> W1 {PicUrl}
        s.route("api/Social/UploadImage", req -> {
            s.requireLogin(req);
            Request.FilePart file = req.anyFile();
            if (file == null || file.bytes.length == 0) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", s.storeFile(file.fileName, file.bytes));
            return r;
        });

        // Publish a note (body = the whole Diary) -> W2
        s.route("api/CompositeSocial/AddCompositeNote", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject note = req.jsonObject().deepCopy();
            check(note);
            long now = System.currentTimeMillis();
            note.addProperty("NoteId", String.valueOf(s.nextId("notes", "NoteId")));
            note.addProperty("NoteVersion", "1");
            note.addProperty("UserId", Integer.parseInt(userId(account)));
            note.addProperty("AddTime", StubServer.now());
            note.addProperty("LongTime", String.valueOf(now));
            note.addProperty("CommentNum", 0);
            note.addProperty("CollectionNum", 0);
            note.addProperty("isDraft", false);
            note.addProperty("isUpdateDiary", false);
            s.list("notes").add(note);
            return null;
        });

        // Edit a published note of one's own; its version goes up
        s.route("api/CompositeSocial/EditCompositeNote", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject old = own(s, account, str(body, "NoteId"));
            JsonObject note = body.deepCopy();
            check(note);
            for (String keep : new String[]{"NoteId", "UserId", "AddTime", "LongTime", "CommentNum", "CollectionNum"}) {
                note.add(keep, old.get(keep));
            }
            note.addProperty("NoteVersion", String.valueOf(intOf(old, "NoteVersion") + 1));
            note.addProperty("isDraft", false);
            note.addProperty("isUpdateDiary", false);
            JsonArray notes = s.list("notes");
            for (int i = 0; i < notes.size(); i++) {
                if (notes.get(i) == old) {
                    notes.set(i, note);
                }
            }
            return null;
        });

        // My notes, newest first, older than MinTime (a LongTime), Limit at a time -> W2
        s.route("api/Feed/GetUserHomePageNoteList", req -> {
            String me = s.me(req);
            long minTime = parseLong(req.param("MinTime", ""), Long.MAX_VALUE);
            if (minTime <= 0) {
                minTime = Long.MAX_VALUE;
            }
            int limit = req.intParam("Limit", 10);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : s.findAll("notes", "UserId", me)) {
                if (parseLong(str(n, "LongTime"), 0) < minTime) {
                    mine.add(n);
                }
            }
            mine.sort((a, b) -> Long.compare(parseLong(str(b, "LongTime"), 0), parseLong(str(a, "LongTime"), 0)));
            JsonArray out = new JsonArray();
            for (JsonObject n : mine.subList(0, Math.min(limit, mine.size()))) {
                out.add(listItem(n));
            }
            return out;
        });

        // One note -> W2 DiaryDetailModel (Result = the Diary)
        s.route("api/CompositeSocial/GetNoteDetailAsync", req -> {
            JsonObject n = s.find("notes", "NoteId", req.param("NoteId", ""));
            if (n == null) {
                throw new StubError(StubServer.STATUS_FAIL, "笔记不存在或已删除");
            }
            return n;
        });

        // Delete one's own note
        s.route("api/feed/DeleteNote", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject n = own(s, account, req.param("NoteId", ""));
            Iterator<JsonElement> it = s.list("notes").iterator();
            while (it.hasNext()) {
                if (it.next() == n) {
                    it.remove();
                }
            }
            return null;
        });

        // Report a note
        s.route("api/Feed/NoteReport", req -> {
            s.requireLogin(req);
            if (s.find("notes", "NoteId", req.param("NoteId", "")) == null) {
                throw new StubError(StubServer.STATUS_FAIL, "笔记不存在或已删除");
            }
            JsonObject r = req.jsonObject().deepCopy();
            r.addProperty("AddTime", StubServer.now());
            s.list("noteReports").add(r);
            return null;
        });

        // Comment on an object (a note: ObjectType 5). Forbidden words make it invalid and unsaved.
        s.route("api/Comment/AddComment", req -> {
            JsonObject account = s.requireLogin(req);
            String content = req.param("Content", "").trim();
            if (content.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "评论内容不能为空");
            }
            if (content.length() > 120) {
                throw new StubError(StubServer.STATUS_FAIL, "评论最多120个字");
            }
            int type = req.intParam("ObjectType", 0);
            String objectId = req.param("ObjectId", "");
            JsonObject note = type == 5 ? s.find("notes", "NoteId", objectId) : null;
            if (type == 5 && note == null) {
                throw new StubError(StubServer.STATUS_FAIL, "笔记不存在或已删除");
            }
            JsonArray forbidden = s.forbidden(content);
            JsonObject c = new JsonObject();
            c.addProperty("CommentId", String.valueOf(s.nextId("noteComments", "CommentId")));
            c.addProperty("ObjectId", objectId);
            c.addProperty("ObjectType", type);
            c.addProperty("Content", content);
            c.addProperty("AddTime", StubServer.now());
            c.addProperty("UserId", userId(account));
            c.addProperty("UserName", StubServer.loginName(account));
            c.addProperty("Anonymity", req.intParam("Anonymity", 0));
            c.add("ForbiddenWords", forbidden);
            c.addProperty("IsValid", forbidden.size() == 0);
            if (forbidden.size() == 0) {
                s.list("noteComments").add(c);
                if (note != null) {
                    note.addProperty("CommentNum", intOf(note, "CommentNum") + 1);
                }
            }
            return c;
        });

        // Brands that have notes -> W2 DiaryBrandData
        s.route("api/tag/GetHaveNoteBrandList", req -> s.list("noteBrands"));

        // Countries, categories and custom tags for the tag picker
        s.route("api/System/GetCountryList", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("countries")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject country = new JsonObject();
                country.addProperty("CountryId", intOf(c, "Id"));
                country.addProperty("CountryName", str(c, "NameEN"));
                country.addProperty("CountryNameZh", str(c, "NameCN"));
                out.add(country);
            }
            return out;
        });
        s.route("api/Social/GetCategoryInfoList", req -> s.list("noteCategories"));

        // Reverse geocoding of the note's location -> raw Google-style JSON; the nearest seeded place
        // within 50 km, else an address built from the point itself
        s.route("maps.google.com", "maps/api/geocode/json", req -> {
            String[] ll = req.param("latlng", "").split(",");
            JsonObject r = new JsonObject();
            JsonArray results = new JsonArray();
            JsonObject best = null;
            String point = null;
            if (ll.length == 2) {
                try {
                    double lat = Double.parseDouble(ll[0].trim());
                    double lng = Double.parseDouble(ll[1].trim());
                    double bestDist = 50;
                    for (JsonElement e : s.list("notePlaces")) {
                        JsonObject p = e.getAsJsonObject();
                        // km, near enough for a flat-earth approximation
                        double d = 111.2 * Math.hypot(p.get("Lat").getAsDouble() - lat,
                                (p.get("Lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat)));
                        if (d < bestDist) {
                            bestDist = d;
                            best = p;
                        }
                    }
                    point = String.format(java.util.Locale.US, "%s%.4f° %s%.4f°", lat < 0 ? "南纬" : "北纬",
                            Math.abs(lat), lng < 0 ? "西经" : "东经", Math.abs(lng));
                } catch (NumberFormatException ignored) {
                    best = null;
                }
            }
            if (best == null && point != null) {
                JsonObject one = new JsonObject();
                one.add("address_components", new JsonArray());
                one.addProperty("formatted_address", point);
                results.add(one);
            }
            if (best != null) {
                JsonArray parts = new JsonArray();
                parts.add(component(str(best, "City"), "locality"));
                parts.add(component(str(best, "State"), "administrative_area_level_1"));
                parts.add(component(str(best, "Country"), "country"));
                JsonObject one = new JsonObject();
                one.add("address_components", parts);
                one.addProperty("formatted_address", str(best, "Country") + str(best, "State") + str(best, "City"));
                results.add(one);
            }
            r.add("results", results);
            r.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            return Raw.json(r);
        });

        // The sticker pack newer than the app's version -> W2 MarkCheckResult (Result = zip URL, or null)
        s.route("api/label/GetZipUrlByVersion", req -> {
            JsonObject pack = s.data("noteStickers");
            String version = req.param("version", "");
            if (!pack.has("Version") || str(pack, "Version").equals(version)) {
                return null;
            }
            return pack.get("ZipUrl");
        });

        // The sticker pack itself, a zip of its pictures and a json naming them ({Version, LabelPics[{PicName}]});
        // any other address there that the stub's data names (as a whole string, or as a chat picture
        // [img]<url>#WxH[/img]): a plain picture of a colour of its own.
        s.route("img.shop.example", "", req -> {
            JsonObject pack = s.data("noteStickers");
            if (pack.has("ZipUrl") && java.net.URI.create(str(pack, "ZipUrl")).getPath().equals(req.path)) {
                return Raw.bytes("application/zip", stickerZip(pack));
            }
            synchronized (s) {
                String data = s.root().toString(), at = "http://img.shop.example" + req.path;
                if (!data.contains("\"" + at + "\"") && !data.contains(at + "#")) {
                    return Raw.notFound();
                }
            }
            String type = req.path.endsWith(".png") ? "png" : "jpeg";
            return Raw.bytes("image/" + type, CoreApi.picture(240, 240, 0x404040 | req.path.hashCode() & 0xbfbfbf, type));
        });
    }

    private static byte[] stickerZip(JsonObject pack) throws java.io.IOException {
        JsonObject info = new JsonObject();
        info.addProperty("Version", str(pack, "Version"));
        JsonArray pics = new JsonArray();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            int n = 0;
            for (JsonElement e : pack.has("Stickers") ? pack.getAsJsonArray("Stickers") : new JsonArray()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("PicName", e.getAsString());
                pics.add(pic);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(0xcc3333 + 0x2200 * n++));
                g.fillOval(4, 4, 56, 56);
                g.dispose();
                zip.putNextEntry(new java.util.zip.ZipEntry(e.getAsString()));
                javax.imageio.ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
            info.add("LabelPics", pics);
            zip.putNextEntry(new java.util.zip.ZipEntry("mark.json"));
            zip.write(info.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject component(String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        c.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        c.add("types", types);
        return c;
    }

    /** A note as the list shows it: text, pictures, counts and the paging time. */
    private static JsonObject listItem(JsonObject n) {
        JsonObject item = new JsonObject();
        item.addProperty("NoteId", str(n, "NoteId"));
        item.addProperty("NoteVersion", str(n, "NoteVersion"));
        item.addProperty("AddTime", str(n, "AddTime"));
        item.addProperty("LongTime", str(n, "LongTime"));
        item.addProperty("CommentNum", intOf(n, "CommentNum"));
        item.addProperty("CollectionNum", intOf(n, "CollectionNum"));
        JsonArray pics = new JsonArray();
        String content = "";
        JsonObject info = obj(n, "NoteInfo");
        JsonObject topic = obj(n, "SpecialTopicInfo");
        JsonObject media = obj(n, "MediaInfo");
        if (topic != null) {
            content = str(topic, "Title");
            if (!str(topic, "CoverPic").isEmpty()) {
                pics.add(str(topic, "CoverPic"));
            } else if (topic.get("SpecialDetail") != null && topic.get("SpecialDetail").isJsonArray()) {
                // No cover set: the note's first picture stands for it.
                for (JsonElement d : topic.getAsJsonArray("SpecialDetail")) {
                    if (intOf(d.getAsJsonObject(), "DType") == 1) {
                        pics.add(str(d.getAsJsonObject(), "DValue"));
                        break;
                    }
                }
            }
        } else if (info != null) {
            content = str(info, "Content");
            JsonElement images = info.get("TagImage");
            if (images != null && images.isJsonArray()) {
                for (JsonElement i : images.getAsJsonArray()) {
                    pics.add(str(i.getAsJsonObject(), "Pic"));
                }
            }
        }
        if (pics.size() == 0 && media != null && !str(media, "CoverPicUrl").isEmpty()) {
            pics.add(str(media, "CoverPicUrl"));
        }
        item.addProperty("Content", content);
        item.add("Pics", pics);
        return item;
    }

    /** What the server refuses in a posted note: no pictures (photo note), or an empty long note. */
    private static void check(JsonObject note) {
        int type = intOf(note, "NoteType");
        JsonObject info = obj(note, "NoteInfo");
        if (type == 1) {
            JsonElement images = info == null ? null : info.get("TagImage");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
                throw new StubError(StubServer.STATUS_FAIL, "请至少添加一张图片");
            }
            for (JsonElement i : images.getAsJsonArray()) {
                String pic = str(i.getAsJsonObject(), "Pic");
                if (!pic.startsWith("http://") && !pic.startsWith("https://")) {
                    throw new StubError(StubServer.STATUS_FAIL, "图片未上传");
                }
            }
        } else if (type == 3) {
            JsonObject topic = obj(note, "SpecialTopicInfo");
            if (topic == null || str(topic, "Title").isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写标题");
            }
        } else if (type == 4) {
            JsonObject media = obj(note, "MediaInfo");
            if (media == null || str(media, "MediaUrl").isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "视频未上传");
            }
        }
    }

    /** The caller's note, or a failure when it is gone or someone else's. */
    private static JsonObject own(StubServer s, JsonObject account, String noteId) {
        JsonObject n = s.find("notes", "NoteId", noteId);
        if (n == null) {
            throw new StubError(StubServer.STATUS_FAIL, "笔记不存在或已删除");
        }
        if (!userId(account).equals(str(n, "UserId"))) {
            throw new StubError(StubServer.STATUS_FAIL, "只能操作自己的笔记");
        }
        return n;
    }

    private static JsonObject obj(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static long parseLong(String v, long def) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
