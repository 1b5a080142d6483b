// Local stand-in for the app's backend: buyer messages, notices, orders, refunds and return addresses.
package com.mimevio.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.mimevio.stub.Json.arr;
import static com.mimevio.stub.Json.flag;
import static com.mimevio.stub.Json.intOf;
import static com.mimevio.stub.Json.longOf;
import static com.mimevio.stub.Json.num;
import static com.mimevio.stub.Json.obj;
import static com.mimevio.stub.Json.str;

/**
 * Endpoints of the messages and orders part of the app's backend (chats, questions, reviews, notices,
 * orders, refunds, return addresses). Data (top-level keys of stub-seed.json): "conversations" (one a buyer
 * session: SellerId, ToUserId, UnReadNum, ...), "chatMessages", "sensitiveWords", "notices",
 * "quickReplies", "guideQuestions", "teamStatus" (the seller's team: SellerId, Name, StatusValue, Number),
 * "serviceStatus" (UserId of a service contact, Online, BusyCsName), "serviceScores", "reportedBuyers",
 * "productQuestions", "objectComments",
 * "evaluations", "orders" (SellerId, OrderId, TradingStatus,
 * PaidInFull, Products, recipient fields, ...), "provinces", "refunds" (SellerId, Id, Status, Type,
 * Logs, ...), "returnAddresses".
 *
 * Order states: 1 待支付, 2 待接单, 101 待发起补款, 16 补款中, 17 待发货, 3 已发货, 4 交易完成, 18 已取消.
 * Refund states: 1 待处理, 2 处理中 (return goods accepted, waiting for the buyer's parcel),
 * 3 在途, 4 完成, 5 关闭; Type 0 is a refund without goods.
 */
public class MsgOrderApi {

    /** A refund application waits this long for the seller (72 hours). */
    static final long REFUND_WAIT_MS = 72L * 3600 * 1000;

    public static void register(StubServer s) {
        registerMessages(s);
        registerOrders(s);
        registerRefunds(s);
    }

    // ================================================================ messages

    private static void registerMessages(StubServer s) {
        // The seller's buyer sessions, newest first; MessageReadStatus 1 unread, 2 important,
        // IsHistory=1 with keyword searches by buyer name.
        s.route("api/Letter/GetMessageSessionList", req -> {
            String me = s.me(req);
            long before = longOf(req.param("LongPostTime", "0"));
            int count = req.intParam("SessionCount", 50);
            int status = req.intParam("MessageReadStatus", 0);
            String key = req.param("keyword", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.findAll("conversations", "SellerId", me)) {
                if (flag(c, "Deleted")) {
                    continue;
                }
                if (status == 1 && intOf(c, "UnReadNum") <= 0
                        || status == 2 && intOf(c, "IsImportant") != 1
                        || !key.isEmpty() && !str(c, "ToUserLoginId").contains(key)
                        || before > 0 && longOf(str(c, "LastLongPostTime")) >= before) {
                    continue;
                }
                all.add(c);
            }
            sortDesc(all, "LastLongPostTime");
            JsonArray list = new JsonArray();
            for (JsonObject c : all.subList(0, Math.min(count, all.size()))) {
                list.add(session(c));
            }
            JsonObject r = new JsonObject();
            r.add("SessionList", list);
            return r;
        });

        // One page of a conversation, newest first, older than LongPostTime (0 = latest). Reading
        // clears the session's unread count. A service contact answers its stored state: offline, or
        // busy while BusyCsName holds the line.
        s.route("api/Letter/GetMessageList", req -> {
            String me = s.me(req);
            String to = req.param("ToUserId", "");
            JsonObject c = conversation(s, me, to, true);
            long before = longOf(req.param("LongPostTime", "0"));
            int count = req.intParam("MessageCount", 50);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (sessionId(me, to).equals(str(m, "SessionId"))
                        && (before <= 0 || longOf(str(m, "LongPostTime")) < before)) {
                    all.add(m);
                }
            }
            sortDesc(all, "LongPostTime");
            JsonArray list = new JsonArray();
            for (JsonObject m : all.subList(0, Math.min(count, all.size()))) {
                JsonObject copy = m.deepCopy();
                String text = str(m, "Message");
                if (text.startsWith("[img]") && text.endsWith("[/img]") && !copy.has("BigImgUrl")) {
                    // A picture message carries its picture's own address, as its upload answered it.
                    String url = text.substring("[img]".length(), text.length() - "[/img]".length());
                    copy.addProperty("BigImgUrl", url.contains("#") ? url.substring(0, url.lastIndexOf('#')) : url);
                }
                list.add(copy);
            }
            c.addProperty("UnReadNum", 0);
            JsonObject account = s.account(me);
            JsonObject info = account.getAsJsonObject("SellerInfo");
            JsonObject session = new JsonObject();
            session.addProperty("SessionId", sessionId(me, to));
            session.addProperty("FromId", me);
            session.addProperty("FromLoginId", info == null ? me : str(info, "MimevioID"));
            session.addProperty("FromLogoUrl", info == null ? "" : str(info, "PictureUrl"));
            session.addProperty("ToId", to);
            session.addProperty("ToLoginId", str(c, "ToUserLoginId"));
            session.addProperty("ToLogoUrl", str(c, "ToUserLogoUrl"));
            session.addProperty("IsImportant", intOf(c, "IsImportant"));
            JsonObject r = new JsonObject();
            r.add("Session", session);
            r.add("MessageList", list);
            JsonObject service = s.find("serviceStatus", "UserId", to);
            r.addProperty("IsBusy", service != null && !str(service, "BusyCsName").isEmpty());
            r.addProperty("YangOnline", service == null || flag(service, "Online"));
            r.addProperty("BusyCsName", service == null ? "" : str(service, "BusyCsName"));
            return r;
        });

        // A sent message is stored in the conversation; a text holding a sensitive word is refused
        // with the words found.
        s.route("api/Letter/AddMessage", req -> {
            String me = s.me(req);
            String to = req.param("ToUserId", "");
            String text = req.param("Message", "");
            if (to.isEmpty() || text.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "消息不能为空");
            }
            JsonArray found = s.forbidden(text);
            if (found.size() > 0) {
                JsonObject r = new JsonObject();
                r.add("SensitiveWordList", found);
                return new Reply(StubServer.STATUS_FAIL, "消息包含敏感词", r);
            }
            JsonObject c = conversation(s, me, to, true);
            long now = System.currentTimeMillis();
            JsonObject m = new JsonObject();
            m.addProperty("MessageId", String.valueOf(s.nextId("chatMessages", "MessageId")));
            m.addProperty("SessionId", sessionId(me, to));
            m.addProperty("MsgFromId", me);
            m.addProperty("MsgToId", to);
            m.addProperty("Message", text);
            m.addProperty("LongPostTime", now);
            JsonArray attach = new JsonArray();
            String contents = req.param("Contents");
            if (contents != null && req.has("Type")) {
                JsonElement parsed = JsonParser.parseString(contents);
                for (JsonElement content : parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("Type", req.intParam("Type", 0));
                    a.addProperty("Content", content.isJsonPrimitive() ? content.getAsString() : content.toString());
                    attach.add(a);
                }
            }
            m.add("Attach", attach);
            s.list("chatMessages").add(m);
            c.addProperty("LastMessage", text);
            c.addProperty("LastLongPostTime", now);
            c.addProperty("Deleted", false);
            JsonObject r = new JsonObject();
            r.addProperty("MessageId", str(m, "MessageId"));
            r.addProperty("LongPostTime", now);
            r.add("SensitiveWordList", new JsonArray());
            return r;
        });

        // Chat pictures (field file, UploadType 5), size charts (field file) and refund credentials
        // (field Img): one path, the case differs only. A chat picture's PicUrl is the message the
        // chat sends and shows: [img]<url>#<width>x<height>[/img].
        s.route("api/UploadImgs/Upload", req -> {
            s.me(req);
            Request.FilePart f = req.anyFile();
            String url;
            byte[] bytes;
            if (f != null) {
                bytes = f.bytes;
                url = s.storeFile(f.fileName, bytes);
            } else if (req.form.containsKey("file") || req.form.containsKey("Img")) {
                // a stream part sent without a file name
                String data = req.form.containsKey("file") ? req.form.get("file") : req.form.get("Img");
                bytes = data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                url = s.storeFile("image.jpg", bytes);
            } else {
                throw new StubError(StubServer.STATUS_FAIL, "图片上传失败哦！");
            }
            String picUrl = url;
            if (req.intParam("UploadType", 0) == 5) {
                java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
                if (image == null) {
                    throw new StubError(StubServer.STATUS_FAIL, "图片上传失败哦！");
                }
                picUrl = "[img]" + url + "#" + image.getWidth() + "x" + image.getHeight() + "[/img]";
            }
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", picUrl);
            r.addProperty("BigImgUrl", url);
            r.addProperty("LogoUrl", url);
            return r;
        });

        // Action 1 important, 2 not important, 3 delete.
        s.route("api/Letter/MarkMessageSession", req -> {
            String me = s.me(req);
            JsonObject c = conversation(s, me, req.param("ToUserId", ""), false);
            int action = req.intParam("Action", 0);
            if (action == 1 || action == 2) {
                c.addProperty("IsImportant", action == 1 ? 1 : 0);
            } else if (action == 3) {
                c.addProperty("Deleted", true);
            } else {
                throw new StubError(StubServer.STATUS_FAIL, "操作失败");
            }
            JsonObject r = new JsonObject();
            r.addProperty("MarkResult", true);
            return r;
        });

        s.route("api/Letter/SetNoDisturbing", req -> {
            String me = s.me(req);
            JsonObject c = conversation(s, me, req.param("BuyerId", ""), false);
            c.addProperty("IsNoDisturbing", "true".equalsIgnoreCase(req.param("IsOpen", "false")));
            return null;
        });

        s.route("api/Letter/AddSessionRemark", req -> {
            String me = s.me(req);
            JsonObject c = conversation(s, me, req.param("ToUserId", ""), false);
            c.addProperty("Remark", req.param("Remark", ""));
            JsonObject r = new JsonObject();
            r.addProperty("MarkResult", true);
            return r;
        });

        s.route("api/Letter/RemoveSessionRemark", req -> {
            String me = s.me(req);
            JsonObject c = conversation(s, me, req.param("ToUserId", ""), false);
            c.addProperty("Remark", "");
            JsonObject r = new JsonObject();
            r.addProperty("MarkResult", true);
            return r;
        });

        // Quick replies, guide questions, session status and AM, team status.
        s.route("api/Letter/GetQuickReply", req -> {
            s.me(req);
            JsonObject r = new JsonObject();
            r.add("ReplyData", s.list("quickReplies"));
            return r;
        });
        s.route("api/Letter/GetGuideQuestion", req -> {
            JsonObject info = s.requireLogin(req).getAsJsonObject("SellerInfo");
            JsonObject r = new JsonObject();
            r.add("GuideQuestionList", s.list("guideQuestions"));
            r.add("AM", am(info));
            return r;
        });
        s.route("api/Letter/GetSessionStatus", req -> {
            JsonObject info = s.requireLogin(req).getAsJsonObject("SellerInfo");
            String me = s.me(req);
            JsonObject r = new JsonObject();
            r.addProperty("InSession", s.find("conversations", "UserSessionId", sessionId(me, serviceId(info))) != null);
            return r;
        });
        s.route("api/Seller/GetAM", req -> {
            JsonObject info = s.requireLogin(req).getAsJsonObject("SellerInfo");
            JsonObject am = am(info);
            JsonObject r = new JsonObject();
            r.addProperty("ExistAM", am != null);
            r.add("AM", am);
            return r;
        });
        // Each member of the seller's team with the state stored for it; an offline member
        // receives no customers.
        s.route("api/Letter/GetTeamStatus", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : s.findAll("teamStatus", "SellerId", s.me(req))) {
                JsonObject r = m.deepCopy();
                int state = intOf(m, "StatusValue");
                r.addProperty("StatusText", state == 0 ? "接待" : state == 1 ? "静默" : "离线");
                r.addProperty("Number", state == 2 ? 0 : intOf(m, "Number"));
                list.add(r);
            }
            return list;
        });
        // The seller's score of a service session is kept in "serviceScores".
        s.route("api/Letter/AddScore", req -> {
            String me = s.me(req);
            int score = req.intParam("Score", 0);
            if (score < 1 || score > 5) {
                throw new StubError(StubServer.STATUS_FAIL, "评分失败！");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("UserId", me);
            stored.addProperty("SessionNumber", req.param("SessionNumber", ""));
            stored.addProperty("MessageId", req.param("MessageId", ""));
            stored.addProperty("Score", score);
            stored.addProperty("Time", StubServer.now());
            s.list("serviceScores").add(stored);
            JsonObject r = new JsonObject();
            r.addProperty("AddScoreResult", true);
            r.addProperty("Score", score);
            return r;
        });

        // Product cards carry the current price range of each product ("a;b").
        s.route("api/Product/GetProductSharingPriceList", req -> {
            s.me(req);
            JsonArray list = new JsonArray();
            for (String id : req.param("ProductIds", "").split(";")) {
                JsonObject p = s.find("products", "ProductId", id);
                if (p != null) {
                    double[] range = priceRange(p);
                    JsonObject r = new JsonObject();
                    r.addProperty("ProductId", id);
                    r.addProperty("MinPrice", String.valueOf(range[0]));
                    r.addProperty("MaxPrice", String.valueOf(range[1]));
                    list.add(r);
                }
            }
            JsonObject r = new JsonObject();
            r.add("PriceList", list);
            return r;
        });

        // A buyer can be reported for advertising once; "reportedBuyers" keeps the reports.
        s.route("api/user/CheckReportAD", req -> {
            String me = s.me(req);
            boolean reported = reported(s, me, req.param("BuyerId", ""));
            JsonObject r = new JsonObject();
            r.addProperty("CanReport", !reported);
            r.addProperty("Reason", reported ? "您已举报过该买家" : "");
            return r;
        });
        s.route("api/user/ReportBuyerAD", req -> {
            String me = s.me(req);
            String buyer = req.param("BuyerId", "");
            if (buyer.isEmpty() || reported(s, me, buyer)) {
                throw new StubError(StubServer.STATUS_FAIL, "您已举报过该买家");
            }
            JsonObject r = new JsonObject();
            r.addProperty("SellerId", me);
            r.addProperty("BuyerId", buyer);
            r.addProperty("Time", StubServer.now());
            s.list("reportedBuyers").add(r);
            return null;
        });

        // Buyers' questions ("productQuestions"), one session a product, newest first.
        s.route("api/Comment/GetCommentSessionList", req -> {
            String me = s.me(req);
            long before = longOf(req.param("LongAddTime", "0"));
            java.util.Map<String, JsonObject> sessions = new java.util.LinkedHashMap<>();
            for (JsonObject q : s.findAll("productQuestions", "SellerId", me)) {
                String pid = str(q, "SourceId");
                JsonObject ses = sessions.get(pid);
                if (ses == null) {
                    JsonObject p = s.find("products", "ProductId", pid);
                    ses = new JsonObject();
                    ses.addProperty("ObjectId", pid);
                    ses.addProperty("ObjectType", 2);
                    ses.addProperty("Content", p == null ? str(q, "ProductTitle") : str(p, "Title"));
                    ses.addProperty("PicUrl", p == null || !p.has("ProductPics") || p.getAsJsonArray("ProductPics").size() == 0
                            ? "" : p.getAsJsonArray("ProductPics").get(0).getAsString());
                    ses.addProperty("LastLongAddTime", 0L);
                    ses.addProperty("UnReadCount", 0);
                    ses.addProperty("ReplyCount", 0);
                    ses.addProperty("HasNewQuestion", false);
                    sessions.put(pid, ses);
                }
                long t = longOf(str(q, "LongLastBuyerReplyTime"));
                if (t > longOf(str(ses, "LastLongAddTime"))) {
                    ses.addProperty("LastLongAddTime", t);
                    ses.addProperty("LastAddTime", str(q, "LastBuyerReplyTime"));
                }
                ses.addProperty("ReplyCount", intOf(ses, "ReplyCount") + 1);
                if (!flag(q, "IsRead")) {
                    ses.addProperty("UnReadCount", intOf(ses, "UnReadCount") + 1);
                    ses.addProperty("HasNewQuestion", true);
                }
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject ses : sessions.values()) {
                if (before <= 0 || longOf(str(ses, "LastLongAddTime")) < before) {
                    all.add(ses);
                }
            }
            sortDesc(all, "LastLongAddTime");
            JsonArray list = new JsonArray();
            for (JsonObject ses : all.subList(0, Math.min(req.intParam("SessionCount", 50), all.size()))) {
                list.add(ses);
            }
            JsonObject r = new JsonObject();
            r.add("SessionList", list);
            return r;
        });

        // Older comment screens: comments on an object ("objectComments": ObjectType 1 product,
        // 2 seller news; IsIgnore 0 new, 1 ignored, 2 replied), newest first, after LastCommentId.
        s.route("api/Comment/GetCommentList", req -> {
            s.me(req);
            String type = req.param("ObjectType", "");
            String id = req.param("ObjectId", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("objectComments")) {
                JsonObject c = e.getAsJsonObject();
                if (type.equals(str(c, "ObjectType")) && id.equals(str(c, "ObjectId"))) {
                    all.add(c);
                }
            }
            sortDesc(all, "LongAddTime");
            String last = req.param("LastCommentId", "0");
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (last.equals(str(all.get(i), "CommentId"))) {
                    from = i + 1;
                }
            }
            JsonArray list = new JsonArray();
            for (int i = from; i < all.size() && i < from + req.intParam("CommentCount", 50); i++) {
                list.add(all.get(i));
            }
            JsonObject r = new JsonObject();
            r.add("CommentList", list);
            r.addProperty("CommentCount", all.size());
            return r;
        });

        // The seller's own comments, newest first, older than LastLongAddTime ("0": the latest).
        s.route("api/Comment/GetPublishCommentList", req -> {
            String me = s.me(req);
            long before = longOf(req.param("LastLongAddTime", "0"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : s.findAll("objectComments", "UserId", me)) {
                if (before <= 0 || longOf(str(c, "LongAddTime")) < before) {
                    all.add(c);
                }
            }
            sortDesc(all, "LongAddTime");
            JsonArray list = new JsonArray();
            for (JsonObject c : all.subList(0, Math.min(req.intParam("CommentCount", 10), all.size()))) {
                list.add(c);
            }
            JsonObject r = new JsonObject();
            r.add("CommentList", list);
            return r;
        });

        // The older news comment screen's header: one of the seller's news posts ("homeMine"."news")
        // with its comment count.
        s.route("api/Comment/GetSellerNewsInfo", req -> {
            String me = s.me(req);
            String id = req.param("SellerNewsId", "");
            for (JsonElement e : s.data("homeMine").getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (id.equals(str(n, "SellerNewsId")) && me.equals(str(n, "SellerId"))) {
                    int comments = 0;
                    for (JsonElement c : s.list("objectComments")) {
                        if ("2".equals(str(c.getAsJsonObject(), "ObjectType")) && id.equals(str(c.getAsJsonObject(), "ObjectId"))) {
                            comments++;
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("SellerNewsId", id);
                    r.addProperty("UserId", me);
                    r.addProperty("PicUrl", str(n, "PicUrl"));
                    r.addProperty("Content", str(n, "Title"));
                    r.addProperty("TopNum", "0");
                    r.addProperty("CommentNum", String.valueOf(comments));
                    r.addProperty("AddTime", str(n, "AddTime"));
                    return r;
                }
            }
            throw new StubError(StubServer.STATUS_FAIL, "动态不存在");
        });

        s.route("api/Comment/IgnoreComment", req -> {
            s.me(req);
            JsonObject c = s.find("objectComments", "CommentId", req.param("CommentId", ""));
            if (c == null) {
                throw new StubError(StubServer.STATUS_FAIL, "评论不存在");
            }
            c.addProperty("IsIgnore", 1);
            JsonObject r = new JsonObject();
            r.addProperty("IgnoreResult", true);
            return r;
        });

        // One reply to every listed new comment; they become replied (IsIgnore 2).
        s.route("api/Comment/ReplyAllNewComments", req -> {
            String me = s.me(req);
            JsonArray ids = req.jsonObject() != null && req.jsonObject().has("CommentIds")
                    ? req.jsonObject().getAsJsonArray("CommentIds") : new JsonArray();
            List<JsonObject> targets = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject c = s.find("objectComments", "CommentId", id.getAsString());
                if (c != null && intOf(c, "IsIgnore") == 0) {
                    targets.add(c);
                }
            }
            if (targets.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "没有新评论可回复");
            }
            return objectReply(s, me, req, targets, null);
        });

        // State 0 all, 1 not answered, 2 unread.
        s.route("api/Comment/GetProductQAList", req -> {
            String me = s.me(req);
            String pid = req.param("SourceId", "");
            int state = req.intParam("State", 0);
            long before = longOf(req.param("LongLastBuyerReplyTime", "0"));
            List<JsonObject> all = new ArrayList<>();
            int total = 0;
            for (JsonObject q : s.findAll("productQuestions", "SellerId", me)) {
                if (!pid.equals(str(q, "SourceId"))) {
                    continue;
                }
                total++;
                if (state == 1 && answer(q) != null || state == 2 && flag(q, "IsRead")
                        || before > 0 && longOf(str(q, "LongLastBuyerReplyTime")) >= before) {
                    continue;
                }
                all.add(q);
            }
            sortDesc(all, "LongLastBuyerReplyTime");
            JsonArray list = new JsonArray();
            for (JsonObject q : all.subList(0, Math.min(req.intParam("Limit", 20), all.size()))) {
                JsonObject o = new JsonObject();
                for (String f : new String[] {"CommentId", "CommentContent", "UserName", "LastBuyerReplyTime",
                        "LongLastBuyerReplyTime", "IsRead", "HasNewReply", "IsNewQA"}) {
                    o.add(f, q.get(f));
                }
                o.addProperty("ReplyCount", q.getAsJsonArray("Answers").size());
                o.add("AnswerComment", answer(q));
                list.add(o);
            }
            JsonObject r = new JsonObject();
            r.addProperty("TotalCount", total);
            r.add("QaCommentList", list);
            return r;
        });

        // One question with its thread, a page (limit) of its answers after lastCommentId ("0": from
        // the first); opening it marks it read.
        s.route("api/Comment/GetProductQADetail", req -> {
            String me = s.me(req);
            JsonObject q = question(s, me, req.param("subjectCommentId", ""));
            q.addProperty("IsRead", true);
            q.addProperty("HasNewReply", false);
            q.addProperty("IsNewQA", false);
            JsonObject r = new JsonObject();
            r.addProperty("CommentId", str(q, "CommentId"));
            r.addProperty("CommentContent", str(q, "CommentContent"));
            r.addProperty("CreateTime", str(q, "LastBuyerReplyTime"));
            r.addProperty("QAFlag", 0);
            r.addProperty("UserId", str(q, "BuyerId"));
            r.addProperty("UserName", str(q, "UserName"));
            r.addProperty("ReplyCount", String.valueOf(q.getAsJsonArray("Answers").size()));
            JsonArray answers = q.getAsJsonArray("Answers");
            String last = req.param("lastCommentId", "0");
            int from = 0;
            for (int i = 0; i < answers.size(); i++) {
                if (last.equals(str(answers.get(i).getAsJsonObject(), "CommentId"))) {
                    from = i + 1;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < answers.size() && page.size() < req.intParam("limit", 50); i++) {
                page.add(answers.get(i).deepCopy());
            }
            r.add("AnswerCommentList", page);
            return r;
        });

        s.route("api/Product/GetProductInfo", req -> {
            s.me(req);
            JsonObject p = s.find("products", "ProductId", req.param("ProductId", ""));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            double[] range = priceRange(p);
            JsonObject r = new JsonObject();
            r.addProperty("ProductId", str(p, "ProductId"));
            r.addProperty("ProductDesc", str(p, "Title"));
            r.addProperty("Price", range[0]);
            r.addProperty("MinSkuPrice", range[0]);
            r.addProperty("MaxSkuPrice", range[1]);
            r.addProperty("StockNum", intOf(p, "StockNum"));
            r.addProperty("PublishTime", str(p, "AddTime"));
            r.addProperty("DeliveryType", intOf(p, "DelType"));
            r.addProperty("IsNew", flag(p, "IsNew"));
            r.addProperty("IsPreSale", flag(p, "IsPreSale"));
            JsonArray pics = new JsonArray();
            if (p.has("ProductPics")) {
                for (JsonElement e : p.getAsJsonArray("ProductPics")) {
                    JsonObject pic = new JsonObject();
                    pic.add("PicUrl", e);
                    pics.add(pic);
                }
            }
            r.add("Pictures", pics);
            return r;
        });

        // The seller's answer joins the thread; a forbidden word is refused (IsValid false).
        // A reply to a comment on another object (ObjectType other than 1, e.g. a note) is
        // kept with the note comments ("noteComments", see DiaryMediaApi).
        s.route("api/Comment/ReplyComment", req -> {
            String me = s.me(req);
            JsonObject commented = s.find("objectComments", "CommentId", req.param("CommentId", ""));
            if (commented != null) {
                List<JsonObject> one = new ArrayList<>();
                one.add(commented);
                return objectReply(s, me, req, one, commented);
            }
            if (req.intParam("ObjectType", 1) != 1) {
                return replyToComment(s, me, req);
            }
            JsonObject q = question(s, me, req.param("CommentId", ""));
            String text = req.param("Content", "").trim();
            if (text.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "回复内容不能为空");
            }
            JsonObject r = new JsonObject();
            JsonArray found = s.forbidden(text);
            String id = String.valueOf(s.nextId("answers"));
            r.addProperty("CommentId", id);
            r.addProperty("UserId", me);
            r.addProperty("Content", text);
            r.addProperty("AddTime", StubServer.now());
            r.addProperty("LongAddTime", System.currentTimeMillis());
            r.add("ForbiddenWords", found);
            r.addProperty("IsValid", found.size() == 0);
            if (found.size() == 0) {
                JsonObject a = new JsonObject();
                a.addProperty("CommentId", id);
                a.addProperty("CommentContent", text);
                a.addProperty("CreateTime", StubServer.now());
                a.addProperty("QAFlag", 1);
                q.getAsJsonArray("Answers").add(a);
            }
            return r;
        });

        // Product reviews ("evaluations", one an order with its products' reviews). Filters:
        // ScoreList "1;2;3" on the product score, EvType 1 with text / 2 without, ReplyType 1 not
        // replied / 2 replied, BeginTime..EndTime on the first review's date.
        s.route("selleraccount/api/evaluate/GetEvaluateList", req -> {
            String me = s.me(req);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : s.findAll("evaluations", "SellerId", me)) {
                JsonArray kept = new JsonArray();
                for (JsonElement pe : o.getAsJsonArray("ProductEvalList")) {
                    if (evalMatches(pe.getAsJsonObject(), req)) {
                        kept.add(pe.deepCopy());
                    }
                }
                if (kept.size() > 0) {
                    JsonObject copy = o.deepCopy();
                    copy.add("ProductEvalList", kept);
                    orders.add(copy);
                }
            }
            return Json.page(orders, req.intParam("PageIndex", 1), req.intParam("PageSize", 10));
        });

        s.route("selleraccount/api/evaluate/GetProEvaluateList", req -> {
            String me = s.me(req);
            String pid = req.param("ProductId", "");
            JsonObject r = null;
            List<JsonObject> evals = new ArrayList<>();
            for (JsonObject o : s.findAll("evaluations", "SellerId", me)) {
                for (JsonElement pe : o.getAsJsonArray("ProductEvalList")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (!pid.equals(str(p, "ProductId"))) {
                        continue;
                    }
                    if (r == null) {
                        r = p.deepCopy();
                        r.remove("FirstEval");
                        r.remove("AppendEval");
                    }
                    if (evalMatches(p, req)) {
                        JsonObject w = new JsonObject();
                        w.add("FirstEval", p.get("FirstEval"));
                        w.add("AppendEval", p.get("AppendEval"));
                        w.addProperty("BuyerName", str(o, "BuyerName"));
                        w.addProperty("BuyerId", str(o, "BuyerId"));
                        w.addProperty("Score", intOf(p, "Score"));
                        evals.add(w);
                    }
                }
            }
            if (r == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            JsonArray page = new JsonArray();
            for (JsonElement e : Json.page(evals, req.intParam("PageIndex", 1), req.intParam("PageSize", 10))) {
                page.add(e);
            }
            r.add("EvalList", page);
            return r;
        });

        s.route("selleraccount/api/evaluate/SearchProduct", req -> {
            String me = s.me(req);
            String key = req.param("ProductName", "");
            java.util.Map<String, JsonObject> found = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.list("evaluations")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement pe : me.equals(str(o, "SellerId")) ? o.getAsJsonArray("ProductEvalList") : new JsonArray()) {
                    JsonObject p = pe.getAsJsonObject();
                    if (str(p, "ProductName").contains(key)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("ProductId", str(p, "ProductId"));
                        item.addProperty("ProductName", str(p, "ProductName"));
                        found.put(str(p, "ProductId"), item);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject item : found.values()) {
                list.add(item);
            }
            JsonObject r = new JsonObject();
            r.add("ProIDNameList", list);
            return r;
        });

        // The seller's reply to a review (the first review, or the appended one when present).
        s.route("selleraccount/api/evaluate/EvaluateReply", req -> {
            String me = s.me(req);
            String id = req.param("EvalId", "");
            String text = req.param("ReplyContent", "").trim();
            if (text.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "回复内容不能为空");
            }
            for (JsonElement e : s.list("evaluations")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement pe : me.equals(str(o, "SellerId")) ? o.getAsJsonArray("ProductEvalList") : new JsonArray()) {
                    for (String k : new String[] {"FirstEval", "AppendEval"}) {
                        JsonElement ev = pe.getAsJsonObject().get(k);
                        if (ev != null && ev.isJsonObject() && id.equals(str(ev.getAsJsonObject(), "EvalId"))) {
                            if (!str(ev.getAsJsonObject(), "ReplyContent").isEmpty()) {
                                throw new StubError(StubServer.STATUS_FAIL, "该评价已回复");
                            }
                            ev.getAsJsonObject().addProperty("ReplyContent", text);
                            ev.getAsJsonObject().addProperty("ReplyTime", StubServer.now());
                            return null;
                        }
                    }
                }
            }
            throw new StubError(StubServer.STATUS_FAIL, "评价不存在");
        });

        // Notices of one type (NoticeType = main type, e.g. 205, or a sub type, e.g. 20501),
        // newest first, older than LongPostTime.
        s.route("api/Notice/GetNoticeList", req -> {
            String me = s.me(req);
            String type = req.param("NoticeType", "");
            long before = longOf(req.param("LongPostTime", "0"));
            int count = req.intParam("NoticeCount", 20);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (CoreApi.mine(n, me) && (type.equals(str(n, "NoticeType")) || type.equals(str(n, "SubType")))
                        && (before <= 0 || longOf(str(n, "LongPostTime")) < before)) {
                    all.add(n);
                }
            }
            sortDesc(all, "LongPostTime");
            JsonArray list = new JsonArray();
            for (JsonObject n : all.subList(0, Math.min(count, all.size()))) {
                list.add(n.deepCopy());
            }
            JsonObject r = new JsonObject();
            r.add("NoticeList", list);
            return r;
        });
    }

    private static boolean evalMatches(JsonObject p, Request req) {
        String scores = ";" + req.param("ScoreList", "1;2;3;4;5") + ";";
        if (!scores.contains(";" + intOf(p, "Score") + ";")) {
            return false;
        }
        JsonObject first = obj(p.get("FirstEval"));
        boolean hasText = !str(first, "EvalContent").isEmpty();
        int evType = req.intParam("EvType", 0);
        if (evType == 1 && !hasText || evType == 2 && hasText) {
            return false;
        }
        boolean replied = !str(first, "ReplyContent").isEmpty();
        int replyType = req.intParam("ReplyType", 0);
        if (replyType == 1 && replied || replyType == 2 && !replied) {
            return false;
        }
        String day = str(first, "EvalTime");
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        return inRange(day, req.param("BeginTime", ""), req.param("EndTime", ""));
    }

    /**
     * The seller's reply on an object's comments (to one comment, or to all new ones when to is
     * null). A forbidden word makes it invalid and unsaved.
     */
    private static JsonObject objectReply(StubServer s, String me, Request req, List<JsonObject> targets, JsonObject to) {
        String text = req.param("Content", "").trim();
        if (text.isEmpty()) {
            throw new StubError(StubServer.STATUS_FAIL, "回复内容不能为空");
        }
        JsonArray found = s.forbidden(text);
        JsonObject first = targets.get(0);
        JsonObject r = new JsonObject();
        r.addProperty("CommentId", "C" + s.nextId("objectComments"));
        r.addProperty("ObjectType", intOf(first, "ObjectType"));
        r.addProperty("ObjectId", str(first, "ObjectId"));
        r.addProperty("UserId", me);
        r.addProperty("UserName", StubServer.loginName(s.requireLogin(req)));
        r.addProperty("ToUserId", to == null ? "0" : str(to, "UserId"));
        r.addProperty("ToUserName", to == null ? "" : str(to, "UserName"));
        r.addProperty("Content", text);
        r.addProperty("AddTime", StubServer.now());
        r.addProperty("LongAddTime", System.currentTimeMillis());
        r.addProperty("IsIgnore", 2);
        r.add("ForbiddenWords", found);
        r.addProperty("IsValid", found.size() == 0);
        if (found.size() == 0) {
            for (JsonObject t : targets) {
                t.addProperty("IsIgnore", 2);
                t.addProperty("MasterCommentId", str(r, "CommentId"));
            }
            s.list("objectComments").add(r);
        }
        return r;
    }

    private static JsonObject replyToComment(StubServer s, String me, Request req) {
        JsonObject to = s.find("noteComments", "CommentId", req.param("CommentId", ""));
        String text = req.param("Content", "").trim();
        if (to == null) {
            throw new StubError(StubServer.STATUS_FAIL, "评论不存在");
        }
        if (text.isEmpty()) {
            throw new StubError(StubServer.STATUS_FAIL, "回复内容不能为空");
        }
        JsonArray found = s.forbidden(text);
        JsonObject c = new JsonObject();
        c.addProperty("CommentId", String.valueOf(s.nextId("noteComments", "CommentId")));
        c.addProperty("ObjectId", req.param("ObjectId", ""));
        c.addProperty("ObjectType", req.intParam("ObjectType", 0));
        c.addProperty("Content", text);
        c.addProperty("AddTime", StubServer.now());
        c.addProperty("UserId", me);
        c.addProperty("ToUserId", str(to, "UserId"));
        c.addProperty("ToUserName", str(to, "UserName"));
        c.addProperty("Anonymity", req.intParam("Anonymity", 0));
        c.add("ForbiddenWords", found);
        c.addProperty("IsValid", found.size() == 0);
        if (found.size() == 0) {
            s.list("noteComments").add(c);
        }
        return c;
    }

    private static boolean reported(StubServer s, String me, String buyer) {
        for (JsonObject r : s.findAll("reportedBuyers", "SellerId", me)) {
            if (buyer.equals(str(r, "BuyerId"))) {
                return true;
            }
        }
        return false;
    }

    /** Lowest and highest price of a product: its SKU prices, or its Price. */
    static double[] priceRange(JsonObject p) {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement e : arr(obj(p.get("ProductSkuModel")).get("Stocks"))) {
            double price = num(e.getAsJsonObject(), "Price");
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        if (max == 0) {
            min = num(p, "Price");
            max = min;
        }
        return new double[] {min, max};
    }

    private static JsonObject question(StubServer s, String me, String id) {
        return s.own("productQuestions", "CommentId", id, "SellerId", me, "问题不存在");
    }

    /** The seller's latest answer to a question, or null. */
    private static JsonObject answer(JsonObject q) {
        JsonObject last = null;
        for (JsonElement e : q.getAsJsonArray("Answers")) {
            if (intOf(e.getAsJsonObject(), "QAFlag") == 1) {
                last = e.getAsJsonObject();
            }
        }
        return last == null ? null : last.deepCopy();
    }

    private static JsonObject session(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("UserSessionId", str(c, "UserSessionId"));
        o.addProperty("ToUserId", str(c, "ToUserId"));
        o.addProperty("ToUserLoginId", str(c, "ToUserLoginId"));
        o.addProperty("ToUserLogoUrl", str(c, "ToUserLogoUrl"));
        o.addProperty("ImType", intOf(c, "ImType"));
        o.addProperty("AllMessageCount", intOf(c, "AllMessageCount"));
        o.addProperty("UnReadMessageCount", intOf(c, "UnReadNum"));
        o.addProperty("LastLongPostTime", longOf(str(c, "LastLongPostTime")));
        o.addProperty("Remark", str(c, "Remark"));
        o.addProperty("LastMessage", str(c, "LastMessage"));
        o.addProperty("IsNoDisturbing", flag(c, "IsNoDisturbing"));
        o.addProperty("IsImportant", intOf(c, "IsImportant"));
        return o;
    }

    /** Session id as the app builds it: "<seller>_<buyer>". */
    static String sessionId(String me, String to) {
        return me + "_" + to;
    }

    private static JsonObject conversation(StubServer s, String me, String to, boolean create) {
        JsonObject c = s.find("conversations", "UserSessionId", sessionId(me, to));
        if (c == null) {
            if (!create || to.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "会话不存在");
            }
            c = new JsonObject();
            c.addProperty("SellerId", me);
            c.addProperty("UserSessionId", sessionId(me, to));
            c.addProperty("ToUserId", to);
            c.addProperty("ToUserLoginId", contactName(s, me, to));
            c.addProperty("ToUserLogoUrl", "");
            c.addProperty("UnReadNum", 0);
            c.addProperty("IsImportant", 0);
            c.addProperty("LastLongPostTime", System.currentTimeMillis());
            s.list("conversations").add(c);
        }
        return c;
    }

    /** The name the seller knows a contact by: the service's or AM's name, else a buyer's name from an order, else the id. */
    private static String contactName(StubServer s, String me, String to) {
        JsonObject info = s.account(me).getAsJsonObject("SellerInfo");
        JsonObject cs = info == null || !info.has("CustomService") ? null : info.getAsJsonObject("CustomService");
        for (String role : new String[] {"YmtCS", "YmtAM"}) {
            JsonElement who = cs == null ? null : cs.get(role);
            if (who != null && who.isJsonObject() && to.equals(str(who.getAsJsonObject(), "UserId"))) {
                return str(who.getAsJsonObject(), "UserName");
            }
        }
        JsonObject order = s.find("orders", "BuyerId", to);
        return order == null ? to : str(order, "BuyerName");
    }

    private static String serviceId(JsonObject info) {
        JsonElement cs = info == null || !info.has("CustomService") ? null : info.getAsJsonObject("CustomService").get("YmtCS");
        return cs == null || cs.isJsonNull() ? "" : cs.getAsJsonObject().get("UserId").getAsString();
    }

    private static JsonObject am(JsonObject info) {
        if (info == null || !info.has("CustomService")) {
            return null;
        }
        JsonElement am = info.getAsJsonObject("CustomService").get("YmtAM");
        return am == null || am.isJsonNull() ? null : am.getAsJsonObject().deepCopy();
    }

    // ================================================================ orders

    private static void registerOrders(StubServer s) {
        // Counts per order tab (part 1) and per refund tab (part 2) within Begin..End.
        s.route("api/Order/ListSellerOrdersStatisticV2", req -> {
            String me = s.me(req);
            String begin = req.param("Begin", "");
            String end = req.param("End", "");
            int[] states = {1, 2, 101, 16, 17, 3, 4, 18, 200};
            String[] names = {"待支付", "待接单", "待发起补款", "补款中", "待发货", "已发货", "已收货", "已取消", "全部订单"};
            int[] counts = new int[states.length];
            int all = 0;
            for (JsonObject o : myOrders(s, me)) {
                if (!inRange(str(o, "OrderTime"), begin, end)) {
                    continue;
                }
                all++;
                for (int i = 0; i < states.length; i++) {
                    if (states[i] == 200 || states[i] == intOf(o, "TradingStatus")) {
                        counts[i]++;
                    }
                }
            }
            JsonArray parts = new JsonArray();
            JsonObject part1 = new JsonObject();
            part1.addProperty("Part", 1);
            JsonArray cells = new JsonArray();
            for (int i = 0; i < states.length; i++) {
                cells.add(cell(i + 1, names[i], counts[i]));
            }
            part1.add("StatisticDatas", cells);
            parts.add(part1);
            String[] refundNames = {"退单待处理", "退单处理中", "退货在途", "退单完成", "退单关闭"};
            int[] refundCounts = new int[5];
            for (JsonObject r : s.findAll("refunds", "SellerId", me)) {
                int st = intOf(r, "Status");
                if (st >= 1 && st <= 5 && inRange(str(r, "AddTime"), begin, end)) {
                    refundCounts[st - 1]++;
                }
            }
            JsonObject part2 = new JsonObject();
            part2.addProperty("Part", 2);
            JsonArray refundCells = new JsonArray();
            for (int i = 0; i < 5; i++) {
                refundCells.add(cell(i + 1, refundNames[i], refundCounts[i]));
            }
            part2.add("StatisticDatas", refundCells);
            parts.add(part2);
            JsonObject r = new JsonObject();
            r.addProperty("AllOrderCount", all);
            r.add("DataParts", parts);
            return r;
        });

        // One page (PageSize) of the tab's orders, newest first, after LastOrderId.
        s.route("api/Order/GetOrderListInfo", req -> {
            String me = s.me(req);
            List<JsonObject> found = filterOrders(s, me, req.intParam("OrderStatus", 200),
                    req.param("Begin", ""), req.param("End", ""), null, 0);
            return page(found, req.param("LastOrderId", ""), req.intParam("PageSize", 10));
        });

        s.route("api/Order/GetOrdersListTotal", req -> {
            String me = s.me(req);
            String key = req.param("Key", "");
            List<JsonObject> found = filterOrders(s, me, req.intParam("OrderStatus", 200),
                    req.param("Begin", ""), req.param("End", ""), key.isEmpty() ? null : key, req.intParam("SearchType", 0));
            double paid = 0;
            double sales = 0;
            for (JsonObject o : found) {
                sales += num(o, "TotalReceivableAmount");
                if (intOf(o, "TradingStatus") != 1 && intOf(o, "TradingStatus") != 18) {
                    paid += num(o, "TotalReceivableAmount");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("TotalPrice", paid);
            r.addProperty("TotalSales", sales);
            r.addProperty("OrderCount", found.size());
            return r;
        });

        // Order search (also a buyer's orders in a chat): SearchType 1 order id, 2 buyer name, 3 recipient,
        // 4 logistics number, 5 product name.
        s.route("api/Order/SearchOrder", req -> {
            String me = s.me(req);
            List<JsonObject> found = filterOrders(s, me, 200, req.param("Begin", ""), req.param("End", ""),
                    req.param("Key", ""), req.intParam("SearchType", 1));
            return page(found, req.param("LastOrderId", ""), req.intParam("PageSize", 20));
        });

        s.route("api/Order/GetOrderDetailsInfo", req -> view(order(s, s.me(req), req.param("OrderId"))));

        s.route("api/Order/GetOrderRemark", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            JsonObject r = new JsonObject();
            r.addProperty("Remark", str(o, "Remarks"));
            return r;
        });

        s.route("api/Order/OrderRemark", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            String remark = req.param("Remark", "");
            if (remark.length() > 500) {
                throw new StubError(StubServer.STATUS_FAIL, "备注不能超过500字");
            }
            o.addProperty("Remarks", remark);
            return null;
        });

        // Recipient with the province tree; a changed address is kept on the order.
        s.route("api/Order/GetOrderRecipientInfo", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            JsonObject r = new JsonObject();
            for (String f : new String[] {"OrderId", "RecipientName", "Address", "Province", "City", "Area",
                    "ZipCode", "Mobile", "BuyerId", "SellerId"}) {
                r.addProperty(f, str(o, f));
            }
            JsonArray products = o.getAsJsonArray("Products");
            r.addProperty("ProductId", products != null && products.size() > 0
                    ? str(products.get(0).getAsJsonObject(), "ProductId") : "");
            JsonObject items = new JsonObject();
            items.add("Province", s.list("provinces"));
            r.add("ProvinceItems", items);
            return r;
        });

        s.route("api/Order/ModifyOrderRecipient", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            if (!flag(o, "CanRecAddressModified")) {
                throw new StubError(StubServer.STATUS_FAIL, "当前订单状态不能修改收货地址");
            }
            for (String f : new String[] {"RecipientName", "Mobile", "Province", "City", "Area", "Address"}) {
                if (req.param(f, "").trim().isEmpty()) {
                    throw new StubError(StubServer.STATUS_FAIL, "请填写完整的收货信息");
                }
            }
            for (String f : new String[] {"RecipientName", "Mobile", "ZipCode", "Province", "City", "Area", "Address"}) {
                o.addProperty(f, req.param(f, ""));
            }
            return null;
        });

        // Accept moves 2 to 17 when fully paid, else to 101 (balance may still be asked for).
        s.route("api/Order/SellerAcceptOrder", req -> {
            accept(order(s, s.me(req), req.param("OrderId")));
            return null;
        });

        s.route("api/Order/SellerBatchAcceptOrder", req -> {
            String me = s.me(req);
            List<JsonObject> orders = new ArrayList<>();
            for (String id : ids(req, "OrderIds")) {
                orders.add(order(s, me, id));
            }
            if (orders.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择订单");
            }
            for (JsonObject o : orders) {
                acceptable(o);
            }
            for (JsonObject o : orders) {
                accept(o);
            }
            return null;
        });

        s.route("api/Order/CancelOrder", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            String reason = req.param("Reason", "").trim();
            if (reason.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写取消原因");
            }
            int st = intOf(o, "TradingStatus");
            if (st == 3 || st == 4 || st == 18 || st == 16 && intOf(o, "IsCancelOrder") == 1) {
                throw new StubError(StubServer.STATUS_FAIL, "当前订单状态不能取消");
            }
            o.addProperty("TradingStatus", 18);
            o.addProperty("CancelReason", reason);
            return null;
        });

        // Balance (补款): request (101 -> 16), waive (101 -> 17), undo a request (16 -> 101). Each
        // sets the totals to the deposit (ExpectedPayAmount) plus the balance still to come: the
        // amount asked, none, or the original balance; PaidAmount answers that total.
        s.route("api/Order/SellerApplyForPostPay", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            double amount = Double.parseDouble(req.param("PostPayAmount", "0"));
            return applyPostPay(o, amount);
        });

        s.route("api/Order/SellerNoNeedPostPay", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            requireState(o, 101, "当前订单不需要补款");
            o.addProperty("TradingStatus", 17);
            return paid(o, 0);
        });

        s.route("api/Order/SellerCancelPostPay", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            requireState(o, 16, "当前订单没有补款申请");
            o.addProperty("TradingStatus", 101);
            o.addProperty("ExpectedPostpayAmount", 0);
            return paid(o, num(o, "OriginalPostpayAmount"));
        });

        s.route("api/Order/SellerBatchApplyForPostPay", req -> {
            String me = s.me(req);
            JsonArray data = JsonParser.parseString(req.param("Orderdata", "[]")).getAsJsonArray();
            JsonArray ok = new JsonArray();
            for (JsonElement e : data) {
                JsonObject item = e.getAsJsonObject();
                JsonObject o = s.find("orders", "OrderId", str(item, "OrderId"));
                if (o != null && me.equals(str(o, "SellerId")) && intOf(o, "TradingStatus") == 101
                        && num(item, "PostPayAmount") > 0) {
                    applyPostPay(o, num(item, "PostPayAmount"));
                    ok.add(str(o, "OrderId"));
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("BatchApplyResult", ok.size() == data.size() && ok.size() > 0);
            r.add("SuccessOrderIds", ok);
            return r;
        });

        // Discount is the unsigned amount the goods price changes by, DisType 1 adding it and 2
        // taking it off (empty = 0); Freight replaces the freight. Only an unpaid order whose price
        // may change.
        s.route("api/Order/ChangeOrderDiscount", req -> {
            JsonObject o = order(s, s.me(req), req.param("OrderId"));
            if (intOf(o, "TradingStatus") != 1 || !flag(o, "CanPriceModified")) {
                throw new StubError(StubServer.STATUS_FAIL, "当前订单不能修改价格");
            }
            String amount = req.param("Discount", "").trim();
            double discount = (amount.isEmpty() ? 0 : Math.abs(Double.parseDouble(amount)))
                    * (req.intParam("DisType", 1) == 2 ? -1 : 1);
            double freight = Double.parseDouble(req.param("Freight", String.valueOf(num(o, "FreightPrice"))));
            if (freight < 0 || num(o, "TotalProductPrice") + discount < 0) {
                throw new StubError(StubServer.STATUS_FAIL, "修改后的金额不能小于0");
            }
            o.addProperty("Discount", discount);
            o.addProperty("FreightPrice", freight);
            double total = num(o, "TotalProductPrice") + discount + freight;
            o.addProperty("TotalReceivableAmount", total);
            o.addProperty("ExpectedTotalPayAmount", total);
            JsonObject r = new JsonObject();
            r.addProperty("TotalReceivableAmount", total);
            r.addProperty("Discount", discount);
            r.addProperty("FreightPrice", freight);
            r.addProperty("ExpectedTotalPayAmount", total);
            return r;
        });

        s.route("api/System/GetProvinceList", req -> {
            JsonObject r = new JsonObject();
            r.add("Province", s.list("provinces"));
            return r;
        });
    }

    private static JsonObject cell(int sort, String name, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("SortOfPart", sort);
        c.addProperty("Name", name);
        c.addProperty("Value", value);
        return c;
    }

    private static List<JsonObject> myOrders(StubServer s, String me) {
        List<JsonObject> out = s.findAll("orders", "SellerId", me);
        sortDesc(out, "OrderTime");
        return out;
    }

    private static List<JsonObject> filterOrders(StubServer s, String me, int status, String begin, String end,
            String key, int searchType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : myOrders(s, me)) {
            if (status != 200 && status != intOf(o, "TradingStatus")) {
                continue;
            }
            if (!inRange(str(o, "OrderTime"), begin, end)) {
                continue;
            }
            if (key != null && !matches(o, key, searchType)) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    private static boolean matches(JsonObject o, String key, int type) {
        switch (type) {
            case 1:
                return str(o, "OrderId").contains(key);
            case 2:
                return str(o, "BuyerName").contains(key);
            case 3:
                return str(o, "RecipientName").contains(key);
            case 4:
                return str(o, "LogisticsNo").contains(key);
            case 5:
                for (JsonElement p : o.getAsJsonArray("Products")) {
                    if (str(p.getAsJsonObject(), "ProductTitle").contains(key)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static JsonArray page(List<JsonObject> list, String lastId, int size) {
        int start = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (lastId.equals(str(list.get(i), "OrderId")) || lastId.equals(str(list.get(i), "Id"))) {
                    start = i + 1;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int i = start; i < list.size() && out.size() < size; i++) {
            out.add(list.get(i).has("TradingStatus") ? view(list.get(i)) : list.get(i).deepCopy());
        }
        return out;
    }

    /** An order as sent: a copy with the text of its state. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("TradingStatusText", stateText(intOf(o, "TradingStatus")));
        // The detail prints these names and times as they come (no coupon or balance yet: empty).
        for (String name : new String[] {"PlatformCouponName", "CouponName", "PostpayTime"}) {
            v.addProperty(name, str(o, name));
        }
        return v;
    }

    static String stateText(int state) {
        switch (state) {
            case 1:
                return "待支付";
            case 2:
                return "待接单";
            case 101:
                return "待发起补款";
            case 16:
                return "补款中";
            case 17:
                return "待发货";
            case 3:
                return "已发货";
            case 4:
                return "交易完成";
            case 18:
                return "已取消";
            default:
                return "";
        }
    }

    private static JsonObject order(StubServer s, String me, String id) {
        return s.own("orders", "OrderId", id, "SellerId", me, "订单不存在");
    }

    private static void acceptable(JsonObject o) {
        requireState(o, 2, "订单" + str(o, "OrderId") + "不是待接单状态");
        if (flag(o, "IsRiskOrder")) {
            throw new StubError(StubServer.STATUS_FAIL, "风险订单不能接单");
        }
    }

    static void accept(JsonObject o) {
        acceptable(o);
        o.addProperty("TradingStatus", flag(o, "PaidInFull") ? 17 : 101);
        o.addProperty("CanPriceModified", false);
    }

    private static JsonObject applyPostPay(JsonObject o, double amount) {
        requireState(o, 101, "当前订单不能发起补款");
        if (amount <= 0) {
            throw new StubError(StubServer.STATUS_FAIL, "请输入补款金额");
        }
        o.addProperty("TradingStatus", 16);
        o.addProperty("ExpectedPostpayAmount", amount);
        o.addProperty("ApplyPostPayTime", StubServer.now());
        return paid(o, amount);
    }

    private static JsonObject paid(JsonObject o, double postpay) {
        double total = num(o, "ExpectedPayAmount") + postpay;
        o.addProperty("TotalReceivableAmount", total);
        o.addProperty("ExpectedTotalPayAmount", total);
        JsonObject r = new JsonObject();
        r.addProperty("PaidAmount", total);
        return r;
    }

    private static void requireState(JsonObject o, int state, String msg) {
        if (intOf(o, "TradingStatus") != state) {
            throw new StubError(StubServer.STATUS_FAIL, msg);
        }
    }

    // ================================================================ refunds

    private static void registerRefunds(StubServer s) {
        // One page (Size) of the refunds in a state, newest first, after LastBId.
        s.route("api/ReturnGoods/GetReturnGoodsList", req -> {
            String me = s.me(req);
            int status = req.intParam("Status", 1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.findAll("refunds", "SellerId", me)) {
                if (intOf(r, "Status") == status) {
                    found.add(r);
                }
            }
            sortDesc(found, "AddTime");
            JsonArray out = new JsonArray();
            for (JsonElement e : page(found, req.param("LastBId", ""), req.intParam("Size", 10))) {
                JsonObject r = e.getAsJsonObject();
                r.remove("Logs");
                r.remove("SellerId");
                out.add(r);
            }
            return out;
        });

        // The refund, its timeline and the buttons its state allows.
        s.route("api/ReturnGoods/GetReturnGoodsDetial", req -> {
            JsonObject r = refund(s, s.me(req), req.param("BId"));
            JsonObject info = r.deepCopy();
            info.remove("Logs");
            info.remove("SellerId");
            info.addProperty("Countdown", countdown(r));
            JsonArray logs = new JsonArray();
            JsonObject head = new JsonObject();
            JsonObject order = s.find("orders", "OrderId", str(r, "OrderId"));
            head.addProperty("AddTime", str(r, "AddTime"));
            head.addProperty("ActionDesc", str(r, "ActionDesc"));
            head.addProperty("ViewType", 1);
            // The buyer's application (OType 2), named by the buyer.
            head.addProperty("OType", 2);
            head.addProperty("OName", order == null ? str(r, "BuyerId") : str(order, "BuyerName"));
            logs.add(head);
            if (r.has("Logs")) {
                for (JsonElement l : r.getAsJsonArray("Logs")) {
                    logs.add(l.deepCopy());
                }
            }
            JsonObject d = new JsonObject();
            d.add("RInfo", info);
            d.add("Logs", logs);
            d.add("BtnStatus", buttons(intOf(r, "Status")));
            return d;
        });

        // Accept. A refund without goods (Type 0) is refunded at once; otherwise the buyer is
        // told the return address (RAId) and the refund waits for the parcel.
        s.route("api/ReturnGoods/AgreeReturnApply", req -> {
            String me = s.me(req);
            JsonObject r = refund(s, me, req.param("BId"));
            refundState(r, 1);
            if (intOf(r, "Type") == 0) {
                setRefund(r, 4, "退款完成");
                log(s, r, 4, "卖家同意退款，退款已退回买家", null);
            } else {
                JsonObject a = address(s, me, req.param("RAId", ""));
                setRefund(r, 2, "等待买家退货");
                r.addProperty("BName", str(a, "Receiver"));
                r.addProperty("Phone", str(a, "Phone"));
                r.addProperty("ZipCode", str(a, "ZipCode"));
                r.addProperty("Address", str(a, "Province") + " " + str(a, "City") + " " + str(a, "Area") + " "
                        + str(a, "Address"));
                log(s, r, 3, "卖家同意退货，退货地址：" + str(r, "Address"), null);
            }
            return null;
        });

        s.route("api/ReturnGoods/RefuseReturnApply", req -> {
            JsonObject r = refund(s, s.me(req), req.param("BId"));
            refundState(r, 1);
            String reason = reason(req);
            setRefund(r, 5, "卖家拒绝退款");
            log(s, r, 0, "卖家拒绝退款：" + reason, req.param("ImgUrls"));
            return null;
        });

        s.route("api/ReturnGoods/RejectRefund", req -> {
            JsonObject r = refund(s, s.me(req), req.param("BId"));
            refundState(r, 3);
            String reason = reason(req);
            setRefund(r, 5, "卖家拒绝收货");
            log(s, r, 0, "卖家拒绝收货：" + reason, req.param("ImgUrls"));
            return null;
        });

        s.route("api/ReturnGoods/AgreeReceipt", req -> {
            JsonObject r = refund(s, s.me(req), req.param("BId"));
            refundState(r, 3);
            setRefund(r, 4, "退款完成");
            log(s, r, 4, "卖家确认收货，退款已退回买家", null);
            return null;
        });

        s.route("api/ReturnGoods/AddReturnMessage", req -> {
            JsonObject r = refund(s, s.me(req), req.param("BId"));
            String text = req.param("Reason", "").trim();
            if (text.isEmpty() && "[]".equals(req.param("ImgUrls", "[]"))) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写留言");
            }
            log(s, r, 5, text, req.param("ImgUrls"));
            return null;
        });

        // Return addresses. The default one is the seller's IsDef address.
        s.route("api/ReturnGoods/GetDefaultAddress", req -> {
            String me = s.me(req);
            for (JsonObject a : addresses(s, me, 1)) {
                if (flag(a, "IsDef")) {
                    return a.deepCopy();
                }
            }
            return null;
        });

        s.route("api/ReturnGoods/GetReturnAddressList", req -> {
            String me = s.me(req);
            int type = req.intParam("ReqType", 0);
            JsonObject r = new JsonObject();
            JsonArray mine = new JsonArray();
            JsonArray common = new JsonArray();
            if (type != 2) {
                for (JsonObject a : addresses(s, me, 1)) {
                    mine.add(a.deepCopy());
                }
            }
            if (type != 1) {
                for (JsonObject a : addresses(s, me, 2)) {
                    common.add(a.deepCopy());
                }
            }
            r.add("sAdds", mine);
            r.add("cAdds", common);
            return r;
        });

        s.route("api/ReturnGoods/GetReturnAddressById", req -> {
            String me = s.me(req);
            JsonObject a = address(s, me, req.param("Id", "")).deepCopy();
            JsonObject items = new JsonObject();
            items.add("Province", s.list("provinces"));
            a.add("ProvinceItems", items);
            return a;
        });

        s.route("api/ReturnGoods/CreateReturnAddress", req -> {
            String me = s.me(req);
            JsonObject a = new JsonObject();
            a.addProperty("Id", String.valueOf(s.nextId("returnAddresses", "Id")));
            a.addProperty("UserId", me);
            a.addProperty("IsCommon", false);
            fillAddress(a, req);
            s.list("returnAddresses").add(a);
            keepOneDefault(s, me, a);
            return null;
        });

        s.route("api/ReturnGoods/ModifyReturnAddress", req -> {
            String me = s.me(req);
            JsonObject a = ownAddress(s, me, req.param("Id", ""));
            fillAddress(a, req);
            keepOneDefault(s, me, a);
            return null;
        });

        s.route("api/ReturnGoods/SetDefaultAddress", req -> {
            String me = s.me(req);
            JsonObject a = ownAddress(s, me, req.param("Id", ""));
            a.addProperty("IsDef", true);
            keepOneDefault(s, me, a);
            return null;
        });

        s.route("api/ReturnGoods/DeleteReturnAddress", req -> {
            String me = s.me(req);
            JsonObject a = ownAddress(s, me, req.param("Id", ""));
            s.list("returnAddresses").remove(a);
            return null;
        });
    }

    /** The buttons (0 hidden, 2 shown) a refund in this state offers. */
    static JsonObject buttons(int status) {
        JsonObject b = new JsonObject();
        b.addProperty("AgreeApply", status == 1 ? 2 : 0);
        b.addProperty("Refusal", status == 1 ? 2 : 0);
        b.addProperty("ViewLogistics", status == 3 ? 2 : 0);
        b.addProperty("Rejection", status == 3 ? 2 : 0);
        b.addProperty("AgreeReceipt", status == 3 ? 2 : 0);
        b.addProperty("LeaveMessage", status <= 3 ? 2 : 0);
        return b;
    }

    /** Milliseconds left of the 72 hours a pending application waits for the seller; 0 otherwise. */
    static long countdown(JsonObject r) {
        if (intOf(r, "Status") != 1) {
            return 0;
        }
        long added = LiveApi.time(str(r, "AddTime"));
        return added == Long.MAX_VALUE ? 0 : Math.max(0, added + REFUND_WAIT_MS - System.currentTimeMillis());
    }

    private static JsonObject refund(StubServer s, String me, String id) {
        return s.own("refunds", "Id", id, "SellerId", me, "退货单不存在");
    }

    private static void refundState(JsonObject r, int state) {
        if (intOf(r, "Status") != state) {
            throw new StubError(StubServer.STATUS_FAIL, "退货单状态已变化，请刷新后重试");
        }
    }

    private static void setRefund(JsonObject r, int status, String desc) {
        r.addProperty("Status", status);
        r.addProperty("ActionDesc", desc);
    }

    /** A refusal reason: at least 12 characters, a CJK character counting as 2. */
    private static String reason(Request req) {
        String reason = req.param("Reason", "").trim();
        int n = 0;
        for (char c : reason.toCharArray()) {
            n += c > 0x7f ? 2 : 1;
        }
        if (n < 12) {
            throw new StubError(StubServer.STATUS_FAIL, "原因不能少于6个汉字");
        }
        return reason;
    }

    /** A timeline entry of the seller's (OType 0), named by the seller's login name. */
    private static void log(StubServer s, JsonObject r, int viewType, String remark, String imgUrls) {
        JsonArray logs = r.has("Logs") ? r.getAsJsonArray("Logs") : new JsonArray();
        JsonObject l = new JsonObject();
        JsonObject seller = s.account(str(r, "SellerId"));
        JsonObject info = seller == null ? null : seller.getAsJsonObject("SellerInfo");
        l.addProperty("AddTime", StubServer.now());
        l.addProperty("AccName", "卖家");
        l.addProperty("AccType", 2);
        l.addProperty("OType", 0);
        l.addProperty("OName", info == null ? str(r, "SellerId") : str(info, "MimevioID"));
        l.addProperty("ActionDesc", str(r, "ActionDesc"));
        l.addProperty("Remark", remark);
        l.addProperty("ViewType", viewType);
        JsonArray imgs = new JsonArray();
        if (imgUrls != null && imgUrls.trim().startsWith("[")) {
            imgs = JsonParser.parseString(imgUrls).getAsJsonArray();
        }
        l.add("ImgUrls", imgs);
        logs.add(l);
        r.add("Logs", logs);
    }

    /** kind 1: the seller's own addresses, 2: the platform's common ones. */
    private static List<JsonObject> addresses(StubServer s, String me, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("returnAddresses")) {
            JsonObject a = e.getAsJsonObject();
            boolean common = flag(a, "IsCommon");
            if (kind == 2 ? common : !common && me.equals(str(a, "UserId"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject address(StubServer s, String me, String id) {
        JsonObject a = s.find("returnAddresses", "Id", id);
        if (a == null || !flag(a, "IsCommon") && !me.equals(str(a, "UserId"))) {
            throw new StubError(StubServer.STATUS_FAIL, "请选择退货地址");
        }
        return a;
    }

    private static JsonObject ownAddress(StubServer s, String me, String id) {
        JsonObject a = address(s, me, id);
        if (flag(a, "IsCommon")) {
            throw new StubError(StubServer.STATUS_FAIL, "官方地址不能修改");
        }
        return a;
    }

    private static void fillAddress(JsonObject a, Request req) {
        for (String f : new String[] {"Receiver", "Phone", "Province", "City", "Address"}) {
            if (req.param(f, "").trim().isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写完整的地址信息");
            }
        }
        for (String f : new String[] {"Receiver", "ZipCode", "Phone", "Province", "City", "Area", "Address"}) {
            a.addProperty(f, req.param(f, ""));
        }
        a.addProperty("IsDef", "true".equalsIgnoreCase(req.param("IsDef", "false")));
    }

    /** When {@code a} is the default, the seller's other addresses stop being it. */
    private static void keepOneDefault(StubServer s, String me, JsonObject a) {
        if (flag(a, "IsDef")) {
            for (JsonObject o : addresses(s, me, 1)) {
                if (o != a) {
                    o.addProperty("IsDef", false);
                }
            }
        }
    }

    // ================================================================ helpers

    private static List<String> ids(Request req, String name) {
        List<String> out = new ArrayList<>();
        String v = req.param(name);
        if (v == null) {
            return out;
        }
        if (v.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else {
            for (String id : v.split("[,;]")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /** Inside [begin, end] (texts "yyyy-MM-dd HH:mm:ss"; an empty bound is open). */
    static boolean inRange(String time, String begin, String end) {
        return (begin == null || begin.isEmpty() || time.compareTo(begin) >= 0)
                && (end == null || end.isEmpty() || time.compareTo(end) <= 0);
    }

    private static void sortDesc(List<JsonObject> list, final String field) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String x = str(a, field);
                String y = str(b, field);
                if (x.matches("\\d+") && y.matches("\\d+")) {
                    return Long.compare(Long.parseLong(y), Long.parseLong(x));
                }
                return y.compareTo(x);
            }
        });
    }
}
