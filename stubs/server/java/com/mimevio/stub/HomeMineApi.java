// Local stand-in for the app's backend: home dashboard, notifications, coupons, shop and account settings endpoints.
package com.mimevio.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.mimevio.stub.Json.find;
import static com.mimevio.stub.Json.flag;
import static com.mimevio.stub.Json.intOf;
import static com.mimevio.stub.Json.num;
import static com.mimevio.stub.Json.objects;
import static com.mimevio.stub.Json.page;
import static com.mimevio.stub.Json.str;
import static com.mimevio.stub.StubServer.userId;

/**
 * Endpoints of the home and mine part of the app's backend (dashboard, notifications, fans, coupons,
 * settings, review, news, cards). Seller data of this part lives under the
 * top-level key "homeMine" (announcements, coupons, fans, shop settings, push settings, levels,
 * report types and records, review steps, news ...); figures of the dashboard are computed from
 * the shared "orders", "refunds" and "evaluations".
 */
public class HomeMineApi {

    private static final String KEY = "homeMine";
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        // ------------------------------------------------------------ home dashboard

        s.route("api/Profile/GetUserExponent", req -> {
            String me = s.me(req);
            JsonObject r = new JsonObject();
            JsonArray trend = new JsonArray();
            for (JsonObject day : tradeDays(s, me, 7)) {
                JsonObject t = new JsonObject();
                t.add("Date", day.get("Date"));
                t.add("TradeAmount", day.get("TradeAmount"));
                t.add("TradeNum", day.get("TradeNum"));
                trend.add(t);
            }
            r.add("TradeExponent", trend);
            JsonObject today = trend.get(trend.size() - 1).getAsJsonObject().deepCopy();
            today.remove("Date");
            r.add("TodayTrade", today);
            r.add("ServiceExponent", serviceExponent(s, me));
            return r;
        });

        s.route("api/Announcement/GetLastAnn", req -> {
            String me = s.me(req);
            JsonObject r = new JsonObject();
            r.add("TopAnn", hm(s).get("topAnn"));
            JsonArray last = new JsonArray();
            for (JsonObject a : announcements(s, me, 0)) {
                if (last.size() < 3) {
                    last.add(a);
                }
            }
            r.add("LastAnn", last);
            return r;
        });

        // Pending items by IndexType (HomeHandleEnum): 1 to accept, 2 to ship, 4 refunds in
        // progress, 5 coupons being issued, 6 fans followed today, 7 bad ratings without reply.
        // The older workspace tab (WorkspaceHttpReq) asks the same path with its SellerId and
        // reads one WorkspaceOrderModel object instead of the list.
        s.route("api/Profile/SaleIndexes", req -> {
            String me = s.me(req);
            int accept = 0;
            int ship = 0;
            for (JsonObject o : objects(s.list("orders"))) {
                if (CoreApi.mine(o, me)) {
                    int st = intOf(o, "TradingStatus");
                    accept += st == 2 ? 1 : 0;
                    ship += st == 17 ? 1 : 0;
                }
            }
            int refunds = 0;
            for (JsonObject o : objects(s.list("refunds"))) {
                if (CoreApi.mine(o, me) && intOf(o, "Status") == 1) {
                    refunds++;
                }
            }
            int coupons = 0;
            for (JsonObject c : objects(arr(s, "coupons"))) {
                if (CoreApi.mine(c, me) && couponStatus(c) == 1) {
                    coupons++;
                }
            }
            int fans = 0;
            String today = day(new Date());
            for (JsonObject f : objects(arr(s, "fans"))) {
                if (CoreApi.mine(f, me) && str(f, "ContactTime").startsWith(today)) {
                    fans++;
                }
            }
            if (req.param("SellerId") != null) {
                return workOrders(s, me, accept, ship, fans);
            }
            int bad = 0;
            for (JsonObject e : objects(s.list("evaluations"))) {
                if (!CoreApi.mine(e, me) || !e.has("ProductEvalList")) {
                    continue;
                }
                for (JsonObject p : objects(e.getAsJsonArray("ProductEvalList"))) {
                    JsonElement first = p.get("FirstEval");
                    boolean replied = first != null && first.isJsonObject()
                            && !str(first.getAsJsonObject(), "ReplyContent").isEmpty();
                    if (intOf(p, "Score") <= 2 && !replied) {
                        bad++;
                    }
                }
            }
            JsonArray r = new JsonArray();
            r.add(index(1, "待接单", accept));
            r.add(index(2, "待发货", ship));
            r.add(index(4, "退货退款", refunds));
            r.add(index(5, "有效优惠券", coupons));
            r.add(index(6, "今日新增粉丝", fans));
            r.add(index(7, "待处理差评", bad));
            return r;
        });

        // Tiles of the seller's own orders of the last 30 days: a late-shipping warning while paid
        // orders wait over 72 hours to ship, and the dispute (refund) rate, always shown. PspInfo
        // always comes: the programme's state for a PSP seller, 10 (not qualified) for the others;
        // DayNum counts the days to the monthly review.
        s.route("api/seller/GetSellerExceptionModuleListPsp", req -> {
            JsonObject account = s.requireLogin(req);
            String me = s.me(req);
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            String from = daysAgo(30);
            Date due = new Date(System.currentTimeMillis() - 72L * 3600 * 1000);
            int paid = 0;
            int placed = 0;
            int late = 0;
            for (JsonObject o : objects(s.list("orders"))) {
                if (!CoreApi.mine(o, me)) {
                    continue;
                }
                placed += str(o, "OrderTime").compareTo(from) >= 0 ? 1 : 0;
                if (str(o, "PaidTime").compareTo(from) >= 0) {
                    paid++;
                    late += intOf(o, "TradingStatus") == 17 && parse(str(o, "PaidTime")).before(due) ? 1 : 0;
                }
            }
            java.util.Set<String> disputed = new java.util.HashSet<>();
            for (JsonObject o : objects(s.list("refunds"))) {
                if (CoreApi.mine(o, me) && str(o, "AddTime").compareTo(from) >= 0) {
                    disputed.add(str(o, "OrderId"));
                }
            }
            JsonArray business = new JsonArray();
            if (late > 0) {
                int warn = late * 10 >= paid ? 2 : 1;
                business.add(tile("发货超时", "超时发货", "近30天超时发货订单", late, paid, warn,
                        "请在承诺时效内发货"));
            }
            JsonArray resident = new JsonArray();
            resident.add(tile("纠纷率", "纠纷", "近30天纠纷订单占比", disputed.size(), placed,
                    disputed.isEmpty() ? 0 : 1, disputed.isEmpty() ? "" : "请及时处理买家的退款申请"));
            JsonObject psp = hm(s).getAsJsonObject("exceptionMonitor").getAsJsonObject("PspInfo").deepCopy();
            if (!flag(seller, "IsInPSP")) {
                psp.addProperty("State", 10);
            }
            Calendar c = Calendar.getInstance(StubServer.ZONE);
            psp.addProperty("DayNum", String.valueOf(c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) + 1));
            JsonObject r = new JsonObject();
            r.add("ExceptionModuleList", business);
            r.add("ModuleList", resident);
            r.add("PspInfo", psp);
            return r;
        });

        // Banner (ShowType 1) and alert (ShowType 2) messages of one page (PageType 0: of every
        // page; the app picks its page's banner from them).
        s.route("api/Announcement/GetTopMessage", req -> {
            JsonObject account = s.requireLogin(req);
            int page = req.intParam("PageType", 0);
            int show = req.intParam("ShowType", 0);
            JsonObject contract = account.getAsJsonObject("SellerInfo").getAsJsonObject("Contract");
            boolean needSign = contract != null && flag(contract, "NeedSign");
            JsonArray r = new JsonArray();
            for (JsonObject m : objects(arr(s, "topMessages"))) {
                if ((page != 0 && intOf(m, "PageType") != page) || intOf(m, "ShowType") != show) {
                    continue;
                }
                // The agreement message (LinkType 3) shows only while the contract waits for a signature.
                if (intOf(m, "LinkType") == 3 && !needSign) {
                    continue;
                }
                r.add(m);
            }
            return r;
        });

        // ------------------------------------------------------------ sales and indexes

        s.route("api/Profile/GetSellerSales", req -> {
            String me = s.me(req);
            Date begin = parse(req.param("BeginDateStamp", ""));
            Date end = parse(req.param("EndDateStamp", ""));
            if (begin == null || end == null || begin.after(end)) {
                throw new StubError(StubServer.STATUS_FAIL, "日期范围不正确");
            }
            double[] sums = new double[4];
            int[] counts = new int[4];
            for (JsonObject o : objects(s.list("orders"))) {
                Date at = parse(str(o, "OrderTime"));
                if (!CoreApi.mine(o, me) || at == null || at.before(begin) || at.after(end)) {
                    continue;
                }
                int k = saleKind(o);
                sums[k] += amount(o);
                counts[k]++;
            }
            JsonObject r = new JsonObject();
            String[] names = {"WaitPayment", "Payment", "CancelledOfPaid", "CancelledOfNoPay"};
            for (int i = 0; i < names.length; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("AllNum", counts[i]);
                e.addProperty("AllSales", sums[i]);
                r.add(names[i], e);
            }
            return r;
        });

        s.route("api/User/GetUserTradeExponent", req -> {
            String me = s.me(req);
            int range = req.intParam("RangeType", 7);
            List<JsonObject> days = tradeDays(s, me, range == 30 ? 30 : 7);
            JsonArray r = new JsonArray();
            JsonObject prev = null;
            for (JsonObject d : days) {
                JsonObject t = d.deepCopy();
                t.addProperty("DateDesc", str(d, "Date").substring(5));
                t.addProperty("TradeAmountChange", change(prev, d, "TradeAmount"));
                t.addProperty("TradeNumChange", change(prev, d, "TradeNum"));
                r.add(t);
                prev = d;
            }
            return r;
        });

        s.route("api/Profile/MySalesDetail", req -> {
            String me = s.me(req);
            Calendar c = Calendar.getInstance(StubServer.ZONE);
            String today = day(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, -1);
            String yesterday = day(c.getTime());
            JsonObject r = new JsonObject();
            r.add("Today", salesOf(s, me, today, today, "今日", 1));
            r.add("Yesterday", salesOf(s, me, yesterday, yesterday, "昨日", 2));
            r.add("Week", salesOf(s, me, daysAgo(6), today, "近7天", 3));
            r.add("Month", salesOf(s, me, daysAgo(29), today, "近30天", 4));
            return r;
        });

        // DataType 1 DSR, 2 service, 4 late delivery, 8 good ratings; the seller's point of a day is
        // computed from its evaluations of that day, Change (percent) from the day before;
        // area/global means come from the data. AreaSort is the seller's rank among the sellers of
        // its country that day, AreaCompare the share (percent) of the others whose point is lower.
        s.route("api/User/GetUserServiceExponent", req -> {
            JsonObject account = s.requireLogin(req);
            String me = userId(account);
            String country = str(account.getAsJsonObject("SellerInfo"), "CountryId");
            int range = req.intParam("RangeType", 7) == 30 ? 30 : 7;
            int type = req.intParam("DataType", 1);
            String field = type == 2 ? "Service" : type == 4 ? "Delivery" : type == 8 ? "Rating" : "DSR";
            String point = type == 2 ? "ServicePoint" : type == 4 ? "DeliveryPoint" : type == 8 ? "RatingPoint" : "DSRPoint";
            JsonObject means = hm(s).getAsJsonObject("serviceMeans").getAsJsonObject(field);
            float area = means.get("Area").getAsFloat();
            float global = means.get("Global").getAsFloat();
            JsonArray list = new JsonArray();
            for (int i = range - 1; i >= 0; i--) {
                String d = daysAgo(i);
                float mine = serviceExponent(s, me, d).get(point).getAsFloat();
                float before = serviceExponent(s, me, daysAgo(i + 1)).get(point).getAsFloat();
                JsonObject e = new JsonObject();
                e.addProperty("Date", d);
                e.addProperty("DateDesc", d.substring(5));
                e.addProperty("MyPoint", mine);
                e.addProperty("AreaPoint", area);
                e.addProperty("GlobalPoint", global);
                int others = 0;
                int below = 0;
                int above = 0;
                for (JsonObject other : objects(s.list("accounts"))) {
                    if (userId(other).equals(me) || !country.equals(str(other.getAsJsonObject("SellerInfo"), "CountryId"))) {
                        continue;
                    }
                    float theirs = serviceExponent(s, userId(other), d).get(point).getAsFloat();
                    others++;
                    below += theirs < mine ? 1 : 0;
                    above += theirs > mine ? 1 : 0;
                }
                JsonObject sort = new JsonObject();
                sort.addProperty("AreaSort", above + 1);
                sort.addProperty("AreaCompare", others == 0 ? 0 : round2(100.0 * below / others));
                sort.addProperty("Change", before == 0 ? 0 : round2((mine - before) / before * 100));
                e.add("Sort", sort);
                list.add(e);
            }
            JsonObject r = new JsonObject();
            r.add(field, list);
            return r;
        });

        // ------------------------------------------------------------ notification centre

        s.route("api/Announcement/GetAnnList", req -> {
            String me = s.me(req);
            int type = req.intParam("AnnType", 0);
            List<JsonObject> all = announcements(s, me, type);
            JsonArray list = page(all, req.intParam("PageIndex", 1), req.intParam("PageSize", 20));
            JsonObject r = new JsonObject();
            r.addProperty("Total", all.size());
            r.add("AnnList", list);
            return r;
        });

        s.route("api/Announcement/SetAnnRead", req -> {
            String me = s.me(req);
            JsonObject a = find(arr(s, "announcements"), "AnnId", req.paramOrHeader("NoticeId"));
            if (a == null) {
                throw new StubError(StubServer.STATUS_FAIL, "公告不存在");
            }
            JsonArray readBy = a.has("ReadBy") ? a.getAsJsonArray("ReadBy") : new JsonArray();
            if (!contains(readBy, me)) {
                readBy.add(me);
            }
            a.add("ReadBy", readBy);
            return null;
        });

        // ------------------------------------------------------------ fans

        // Fans who followed today, newest first, after cursor RelateId.
        s.route("api/Seller/GetSellerFansList", req -> {
            String me = s.me(req);
            int count = Math.max(1, req.intParam("LoadCount", 10));
            String after = req.param("RelateId", "");
            String today = day(new Date());
            List<JsonObject> fans = sortedFans(s, me);
            JsonArray r = new JsonArray();
            boolean started = after.isEmpty() || "0".equals(after);
            for (JsonObject f : fans) {
                if (!str(f, "ContactTime").startsWith(today)) {
                    continue;
                }
                if (!started) {
                    started = str(f, "RelateId").equals(after);
                    continue;
                }
                if (r.size() < count) {
                    // This list's model keeps the follow time as an int: seconds.
                    JsonObject e = f.deepCopy();
                    e.addProperty("LongPostTime", f.get("LongPostTime").getAsLong() / 1000);
                    r.add(e);
                }
            }
            return r;
        });

        // All fans, newest first, older than LastLongPostTime.
        s.route("Api/User/GetSellerFansList", req -> {
            String me = s.me(req);
            int count = Math.max(1, req.intParam("LoadCount", 20));
            long before = Long.parseLong(req.param("LastLongPostTime", "0").isEmpty() ? "0" : req.param("LastLongPostTime", "0"));
            JsonArray r = new JsonArray();
            for (JsonObject f : sortedFans(s, me)) {
                if ((before <= 0 || f.get("LongPostTime").getAsLong() < before) && r.size() < count) {
                    r.add(f);
                }
            }
            return r;
        });

        // ------------------------------------------------------------ empowerment, interactive live

        s.route("api/Seller/GetSellerEnableConfig", req -> {
            s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.add("SellerEnableInfoSettings", arr(s, "empowerment"));
            return r;
        });

        s.route("api/user/GetInteractiveLiveInfo", req -> interactive(s, s.me(req)));

        s.route("api/user/InteractiveLiveApply", req -> {
            String me = s.me(req);
            String video = req.param("VideoUrl", "");
            if (video.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请先上传视频");
            }
            JsonObject info = interactive(s, me);
            info.addProperty("AuditStatus", 1);
            info.addProperty("VideoUrl", video);
            info.addProperty("ApplyRemark", req.param("ApplyRemark", ""));
            info.addProperty("RejectRemark", "");
            return null;
        });

        // ------------------------------------------------------------ coupons

        s.route("api/Coupon/GetCouponList", req -> {
            String me = s.me(req);
            int status = req.intParam("CouponStatus", 1);
            int size = Math.max(1, req.intParam("PageSize", 10));
            String last = req.param("LastBatchTime", "");
            List<JsonObject> mine = new ArrayList<>();
            int[] counts = new int[5];
            for (JsonObject c : objects(arr(s, "coupons"))) {
                if (CoreApi.mine(c, me)) {
                    counts[couponStatus(c)]++;
                    if (couponStatus(c) == status) {
                        mine.add(c);
                    }
                }
            }
            mine.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
            JsonArray list = new JsonArray();
            for (JsonObject c : mine) {
                if ((last.isEmpty() || str(c, "CreateTime").compareTo(last) < 0) && list.size() < size) {
                    list.add(couponView(c));
                }
            }
            JsonObject r = new JsonObject();
            r.add("CouPonList", list);
            r.addProperty("DistributionCount", counts[1]);
            r.addProperty("CompleteCount", counts[2]);
            r.addProperty("StopCount", counts[3]);
            r.addProperty("InvalidCount", counts[4]);
            r.addProperty("EffectiveCount", counts[1]);
            return r;
        });

        s.route("api/Coupon/GetCouponInfo", req -> couponView(coupon(s, s.me(req), req.param("CouponId"))));

        s.route("api/Coupon/CreateCoupon", req -> {
            String me = s.me(req);
            String name = req.param("CouponName", "").trim();
            double value = num(req.param("CouponValue"));
            double min = num(req.param("MinOrderAmount"));
            int max = (int) num(req.param("MaxSendNum"));
            int restriction = (int) num(req.param("Restriction"));
            Date start = parse(req.param("StartTime", ""));
            Date end = parse(req.param("EndTime", ""));
            if (name.isEmpty() || name.length() > 60) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写60字以内的优惠券名称");
            }
            // The older create screen has no per-person limit and sends none (0: no limit).
            if (value <= 0 || max <= 0 || (req.has("Restriction") && restriction <= 0)) {
                throw new StubError(StubServer.STATUS_FAIL, "面值、数量和限领张数须大于0");
            }
            if (min < value) {
                throw new StubError(StubServer.STATUS_FAIL, "使用门槛不能低于面值");
            }
            if (start == null || end == null || !end.after(start)) {
                throw new StubError(StubServer.STATUS_FAIL, "结束时间须晚于开始时间");
            }
            if (req.param("Desc", "").length() > 200) {
                throw new StubError(StubServer.STATUS_FAIL, "使用说明不能超过200字");
            }
            JsonObject c = new JsonObject();
            String id = String.valueOf(StubServer.nextId(arr(s, "coupons"), "CouponId"));
            c.addProperty("CouponId", id);
            c.addProperty("SellerId", me);
            c.addProperty("CouponName", name);
            c.addProperty("CouponTypeDesc", "店铺优惠券");
            c.addProperty("PlatformTypeDesc", "全平台");
            c.addProperty("CouponValue", value);
            c.addProperty("MinOrderAmount", min);
            c.addProperty("MaxSendNum", max);
            c.addProperty("Restriction", restriction);
            c.addProperty("StartTime", StubServer.format(start));
            c.addProperty("EndTime", StubServer.format(end));
            c.addProperty("StopTime", "");
            c.addProperty("CreateTime", StubServer.now());
            c.addProperty("Desc", req.param("Desc", ""));
            c.addProperty("CouponCode", "C" + id + String.format("%04d", RANDOM.nextInt(10000)));
            c.addProperty("BatchId", "B" + id);
            c.addProperty("Stopped", false);
            c.addProperty("SendedCount", 0);
            c.addProperty("UsedCount", 0);
            c.addProperty("UsedAmount", 0);
            c.addProperty("IsShareCoupon", flag(req.jsonObject(), "IsShowOnPage") || "true".equalsIgnoreCase(req.param("IsShowOnPage", "")));
            c.addProperty("IsOpenReceive", true);
            arr(s, "coupons").add(c);
            JsonObject r = new JsonObject();
            r.addProperty("CouponId", id);
            r.addProperty("CouponCode", c.get("CouponCode").getAsString());
            r.addProperty("CouponTypeDesc", "店铺优惠券");
            r.addProperty("PlatformTypeDesc", "全平台");
            return r;
        });

        s.route("api/Coupon/StopSendCoupon", req -> {
            JsonObject c = coupon(s, s.me(req), req.param("CouponId"));
            if (couponStatus(c) != 1) {
                throw new StubError(StubServer.STATUS_FAIL, "只有发放中的优惠券可以终止发放");
            }
            c.addProperty("Stopped", true);
            c.addProperty("StopTime", StubServer.now());
            return null;
        });

        s.route("api/Coupon/SetCouponReceiveSwitch", req -> {
            String me = s.me(req);
            JsonObject c = find(arr(s, "coupons"), "BatchId", req.param("BatchId"));
            if (c == null || !CoreApi.mine(c, me)) {
                throw new StubError(StubServer.STATUS_FAIL, "优惠券不存在");
            }
            c.addProperty("IsOpenReceive", "true".equalsIgnoreCase(req.param("IsOpen", "false")));
            return null;
        });

        // ------------------------------------------------------------ agreement

        s.route("api/User/SignContract", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject contract = account.getAsJsonObject("SellerInfo").getAsJsonObject("Contract");
            if (contract == null) {
                contract = new JsonObject();
                account.getAsJsonObject("SellerInfo").add("Contract", contract);
            }
            contract.addProperty("NeedSign", false);
            contract.addProperty("SignTime", StubServer.now());
            return null;
        });

        // ------------------------------------------------------------ push settings

        s.route("api/Notice/GetPushStatus", req -> {
            JsonObject push = pushOf(s, s.me(req));
            JsonArray r = new JsonArray();
            for (String type : push.keySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("PushType", Integer.parseInt(type));
                m.addProperty("Action", push.get(type).getAsInt());
                r.add(m);
            }
            return r;
        });

        s.route("api/Notice/PushSwitch", req -> {
            JsonObject push = pushOf(s, s.me(req));
            String type = req.param("PushType", "");
            if (!push.has(type)) {
                throw new StubError(StubServer.STATUS_FAIL, "不支持的消息类型");
            }
            push.addProperty(type, req.intParam("Action", 0) == 1 ? 1 : 0);
            return null;
        });

        // ------------------------------------------------------------ grade

        s.route("api/Seller/GetSellerLevelAsync", req -> {
            JsonObject account = s.requireLogin(req);
            String level = str(account.getAsJsonObject("SellerInfo"), "Level");
            JsonArray levels = arr(s, "sellerLevels");
            JsonObject r = new JsonObject();
            for (JsonObject l : objects(levels)) {
                if (str(l, "Level").equals(level)) {
                    r.addProperty("LevelName", str(l, "LevelName"));
                    r.addProperty("Desc", str(l, "Desc"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject l : objects(levels)) {
                JsonObject e = new JsonObject();
                e.addProperty("LevelName", str(l, "LevelName"));
                e.addProperty("LevelDesc", str(l, "LevelDesc"));
                list.add(e);
            }
            r.add("LevelDescList", list);
            return r;
        });

        // ------------------------------------------------------------ shop settings

        s.route("selleraccount/api/Shop/GetShopSettingInfo", req -> {
            String me = s.me(req);
            JsonObject shop = shopOf(s, me);
            JsonObject r = new JsonObject();
            r.add("ShopPic", shop.get("ShopPic"));
            r.add("Modules", shop.get("Modules"));
            String current = str(shop, "ShareCouponCfgId");
            r.addProperty("CouponSwitch", !current.isEmpty());
            JsonArray list = new JsonArray();
            for (JsonObject c : objects(arr(s, "coupons"))) {
                if (CoreApi.mine(c, me) && couponStatus(c) == 1) {
                    JsonObject m = new JsonObject();
                    m.addProperty("CouponCfgID", str(c, "CouponId"));
                    m.addProperty("IsCurrentSet", str(c, "CouponId").equals(current));
                    m.addProperty("CouponValue", (int) c.get("CouponValue").getAsDouble());
                    m.addProperty("MinOrderAmount", (int) c.get("MinOrderAmount").getAsDouble());
                    m.addProperty("ReceiveLimit", intOf(c, "Restriction"));
                    m.addProperty("Validate", validDays(c) + "天");
                    list.add(m);
                }
            }
            r.add("CouponList", list);
            return r;
        });

        s.route("selleraccount/api/Shop/SetShopSwitch", req -> {
            JsonObject shop = shopOf(s, s.me(req));
            int type = req.intParam("SwitchType", -1);
            for (JsonObject m : objects(shop.getAsJsonArray("Modules"))) {
                if (intOf(m, "SwitchType") == type) {
                    m.addProperty("SwitchValue", "true".equalsIgnoreCase(req.param("SwitchValue", "false")));
                    return null;
                }
            }
            throw new StubError(StubServer.STATUS_FAIL, "不存在的店铺模块");
        });

        s.route("selleraccount/api/Shop/CloseShareCouponSwitch", req -> {
            shopOf(s, s.me(req)).addProperty("ShareCouponCfgId", "");
            return null;
        });

        s.route("selleraccount/api/Shop/OpenShareCouponSwitch", req -> {
            String me = s.me(req);
            JsonObject c = coupon(s, me, req.param("ShareCouponCfgId"));
            if (couponStatus(c) != 1) {
                throw new StubError(StubServer.STATUS_FAIL, "只能分享发放中的优惠券");
            }
            shopOf(s, me).addProperty("ShareCouponCfgId", str(c, "CouponId"));
            return null;
        });

        s.route("api/Seller/UploadHomeBackgroundImage", req -> {
            s.requireLogin(req);
            Request.FilePart file = req.anyFile();
            if (file == null) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", s.storeFile(file.fileName, file.bytes));
            return r;
        });

        s.route("api/Seller/HomeBackgroundImageSetting", req -> {
            String url = req.param("ImageUrl", "");
            if (url.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "图片地址为空");
            }
            shopOf(s, s.me(req)).addProperty("ShopPic", url);
            return null;
        });

        // ------------------------------------------------------------ annual review, video

        s.route("api/Announcement/GetSellerAnnualReviewStep", req -> {
            String me = s.me(req);
            JsonArray steps = new JsonArray();
            boolean uploaded = hm(s).getAsJsonObject("reviewVideos").has(me);
            for (JsonObject st : objects(arr(s, "reviewSteps"))) {
                JsonObject e = st.deepCopy();
                if (flag(e, "NeedUploadVideo") && uploaded) {
                    e.addProperty("Status", 1);
                }
                steps.add(e);
            }
            return steps;
        });

        // Both checks: the place must lie inside the area of the seller's registered country (lat/lng box).
        s.route("api/Announcement/CheckPlace", req -> place(s, req));
        s.route("api/user/CheckPlace", req -> place(s, req));

        s.route("api/Announcement/VideoUpload", req -> {
            String me = s.me(req);
            JsonObject v = video(s, req, "VideoUrl", "longitude", "latitude");
            hm(s).getAsJsonObject("reviewVideos").add(me, v);
            return null;
        });

        s.route("api/user/SubmitRegisterVideo", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject v = video(s, req, "UploadUrl", "Longitude", "Latitude");
            hm(s).getAsJsonObject("reviewVideos").add(userId(account), v);
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            JsonObject audit = seller.has("RegisteVideoAuditInfo") && seller.get("RegisteVideoAuditInfo").isJsonObject()
                    ? seller.getAsJsonObject("RegisteVideoAuditInfo") : new JsonObject();
            audit.addProperty("AuditStatus", 1);
            audit.addProperty("SubmitTime", StubServer.now());
            audit.addProperty("RejectRemark", "");
            seller.add("RegisteVideoAuditInfo", audit);
            return null;
        });

        // ------------------------------------------------------------ phone, password

        // SMS code to a (new) mobile (old request style; headers UserId/AccessToken).
        s.route("api/User/SendMobileVerifyCode", req -> {
            JsonObject account = s.requireLogin(req);
            String mobile = req.param("Mobile", "").trim();
            if (!mobile.matches("[0-9]{5,15}")) {
                throw new StubError(StubServer.STATUS_FAIL, "手机号格式不正确");
            }
            StartAccountApi.sendCode(s, account, mobile, "1");
            return null;
        });

        s.route("api/User/SubMobileVerifyCode", req -> {
            JsonObject account = s.requireLogin(req);
            String mobile = req.param("Mobile", "").trim();
            StartAccountApi.checkCode(s, account, mobile, req.param("Code", ""));
            bindMobile(account, mobile);
            return null;
        });

        // Voice code to the account's own mobile.
        s.route("api/user/GetRegVerifyCode", req -> {
            JsonObject account = s.requireLogin(req);
            StartAccountApi.sendCode(s, account, str(account.getAsJsonObject("CurrentAccountInfo"), "Phone"), "2");
            return null;
        });

        s.route("api/user/CheckMobileVerifyCode", req -> {
            JsonObject account = s.requireLogin(req);
            String mobile = str(account.getAsJsonObject("CurrentAccountInfo"), "Phone");
            StartAccountApi.checkCode(s, account, mobile, req.param("Code", ""));
            bindMobile(account, mobile);
            return null;
        });

        s.route("api/user/ModifyRegMobile", req -> {
            JsonObject account = s.requireLogin(req);
            String mobile = req.param("Mobile", "").trim();
            if (!mobile.matches("[0-9]{5,15}")) {
                throw new StubError(StubServer.STATUS_FAIL, "手机号格式不正确");
            }
            account.getAsJsonObject("CurrentAccountInfo").addProperty("Phone", mobile);
            account.getAsJsonObject("SellerInfo").addProperty("Phone", mobile);
            account.getAsJsonObject("CurrentAccountInfo").addProperty("IsMobileBind", false);
            account.getAsJsonObject("SellerInfo").addProperty("IsMobileBind", false);
            return null;
        });

        s.route("api/User/ChangeLoginPassword", req -> {
            JsonObject account = s.requireLogin(req);
            if (!str(account, "Password").equals(req.param("OldPwd", ""))) {
                throw new StubError(StubServer.STATUS_FAIL, "原密码错误");
            }
            String pwd = req.param("NewPwd", "");
            if (pwd.length() < 6) {
                throw new StubError(StubServer.STATUS_FAIL, "新密码至少6位");
            }
            account.addProperty("Password", pwd);
            return null;
        });

        // ------------------------------------------------------------ tip-off

        s.route("api/user/GetReportTypeList", req -> {
            s.requireLogin(req);
            return arr(s, "reportTypes");
        });

        s.route("api/user/GetReportRecordList", req -> {
            String me = s.me(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : objects(arr(s, "reports"))) {
                if (CoreApi.mine(r, me)) {
                    mine.add(r);
                }
            }
            mine.sort((a, b) -> str(b, "CreateTime").compareTo(str(a, "CreateTime")));
            JsonArray out = new JsonArray();
            for (JsonObject r : mine) {
                JsonObject e = new JsonObject();
                e.add("TaskBillID", r.get("TaskBillID"));
                e.add("CreateTime", r.get("CreateTime"));
                e.add("Status", r.get("Status"));
                out.add(e);
            }
            return out;
        });

        s.route("api/user/GetReportRecord", req -> {
            String me = s.me(req);
            JsonObject r = find(arr(s, "reports"), "TaskBillID", req.param("TaskBillID"));
            if (r == null || !CoreApi.mine(r, me)) {
                throw new StubError(StubServer.STATUS_FAIL, "举报记录不存在");
            }
            JsonObject e = new JsonObject();
            e.add("Type", r.get("TypeName"));
            e.add("Desc", r.get("Desc"));
            e.add("Imgs", r.get("Imgs"));
            return e;
        });

        s.route("api/User/ReportSeller", req -> {
            String me = s.me(req);
            JsonObject body = req.jsonObject();
            JsonObject type = find(arr(s, "reportTypes"), "TypeId", req.param("Type"));
            if (type == null) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择举报类型");
            }
            String desc = req.param("Desc", "").trim();
            if (desc.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写举报原因");
            }
            JsonArray imgs = body.has("Imgs") && body.get("Imgs").isJsonArray() ? body.getAsJsonArray("Imgs") : new JsonArray();
            String link = req.param("ProductUrl", "");
            if (imgs.size() < 2 && (link == null || link.trim().isEmpty())) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写商品链接或上传至少2张图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("TaskBillID", String.valueOf(StubServer.nextId(arr(s, "reports"), "TaskBillID")));
            r.addProperty("SellerId", me);
            r.addProperty("Type", type.get("TypeId").getAsInt());
            r.add("TypeName", type.get("TypeName"));
            r.addProperty("Desc", desc);
            r.add("Imgs", imgs);
            r.addProperty("ProductUrl", link == null ? "" : link);
            r.addProperty("CreateTime", StubServer.now());
            r.addProperty("Status", "处理中");
            arr(s, "reports").add(r);
            return null;
        });

        // ------------------------------------------------------------ old settings

        s.route("Api/User/ModifySellerLogo", req -> {
            JsonObject account = s.requireLogin(req);
            Request.FilePart file = req.anyFile();
            if (file == null) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择图片");
            }
            String url = s.storeFile(file.fileName, file.bytes);
            account.getAsJsonObject("SellerInfo").addProperty("PictureUrl", url);
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", url);
            r.addProperty("LogoUrl", url);
            return r;
        });

        s.route("api/User/GetImstatus", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.addProperty("IMStatus", intOf(account.getAsJsonObject("CurrentAccountInfo"), "IMStatus"));
            return r;
        });

        s.route("api/User/SetIMStatus", req -> {
            JsonObject account = s.requireLogin(req);
            account.getAsJsonObject("CurrentAccountInfo").addProperty("IMStatus", req.intParam("Status", 0));
            return null;
        });

        s.route("api/User/PersonalProfile", req -> {
            JsonObject account = s.requireLogin(req);
            String profile = req.param("Profile", "");
            if (profile.length() > 60) {
                throw new StubError(StubServer.STATUS_FAIL, "个人简介不能超过60字");
            }
            JsonArray forbidden = s.forbidden(profile);
            if (forbidden.size() == 0) {
                account.getAsJsonObject("SellerInfo").addProperty("Profile", profile);
            }
            JsonObject r = new JsonObject();
            r.addProperty("IsValid", forbidden.size() == 0);
            r.add("ForbiddenWords", forbidden);
            return r;
        });

        // ------------------------------------------------------------ seller news

        s.route("api/product/AddSellerNews", req -> {
            String me = s.me(req);
            String title = req.param("Title", "").trim();
            if (title.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请填写动态内容");
            }
            JsonObject n = new JsonObject();
            n.addProperty("SellerNewsId", StubServer.nextId(arr(s, "news"), "SellerNewsId"));
            n.addProperty("SellerId", me);
            n.addProperty("Title", title);
            n.addProperty("PicUrl", req.param("PicUrl", ""));
            n.addProperty("AddTime", StubServer.now());
            arr(s, "news").add(n);
            return null;
        });

        s.route("api/product/ListSellerNews", req -> {
            String me = s.me(req);
            int count = Math.max(1, req.intParam("LoadCount", 10));
            int last = req.intParam("LastSellerNewsId", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : objects(arr(s, "news"))) {
                if (CoreApi.mine(n, me) && (last <= 0 || intOf(n, "SellerNewsId") < last)) {
                    mine.add(n);
                }
            }
            mine.sort((a, b) -> intOf(b, "SellerNewsId") - intOf(a, "SellerNewsId"));
            JsonArray r = new JsonArray();
            for (JsonObject n : mine) {
                if (r.size() < count) {
                    r.add(n);
                }
            }
            return r;
        });

        s.route("api/product/RemoveSellerNews", req -> {
            String me = s.me(req);
            JsonArray news = arr(s, "news");
            for (int i = 0; i < news.size(); i++) {
                JsonObject n = news.get(i).getAsJsonObject();
                if (CoreApi.mine(n, me) && str(n, "SellerNewsId").equals(req.param("SellerNewsId", ""))) {
                    news.remove(i);
                    return null;
                }
            }
            throw new StubError(StubServer.STATUS_FAIL, "动态不存在");
        });

        // ------------------------------------------------------------ personal page

        s.route("Api/Profile/MyProfile", req -> {
            JsonObject account = s.requireLogin(req);
            String me = userId(account);
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            JsonObject r = new JsonObject();
            r.addProperty("SellerId", (int) num(me));
            r.addProperty("Seller", str(seller, "MimevioID"));
            r.addProperty("UserName", str(seller, "MimevioID"));
            r.addProperty("NickName", str(seller, "MimevioID"));
            for (String f : new String[] {"Profile", "Country", "CountryId", "Flag", "FollowerQty", "Level", "LevelType", "PictureUrl", "IsActive"}) {
                if (seller.has(f)) {
                    r.add(f, seller.get(f));
                }
            }
            String cover = str(shopOf(s, me), "ShopPic");
            if (!cover.isEmpty()) {
                r.addProperty("HomeBackgroundImage", cover);
            }
            // Shop rating: the mean of all the seller's evaluation scores.
            double sum = 0;
            int n = 0;
            for (JsonObject e : objects(s.list("evaluations"))) {
                if (CoreApi.mine(e, me) && e.has("ProductEvalList")) {
                    for (JsonObject p : objects(e.getAsJsonArray("ProductEvalList"))) {
                        sum += intOf(p, "Score");
                        n++;
                    }
                }
            }
            double point = n == 0 ? 5 : round2(sum / n);
            r.addProperty("DSRPoint", String.valueOf(point));
            r.addProperty("DSRLevel", point >= 4.5 ? "优秀" : point >= 4 ? "良好" : "一般");
            r.addProperty("IsOpenShowSchoolHome", false);
            r.addProperty("IsSubAccount", false);
            // "About me": registration and expiry, the shown-or-hidden switches, sales figures,
            // brands of the seller's products and markets of its lives.
            JsonObject about = about(s, me);
            r.addProperty("RegTime", str(about, "RegTime"));
            r.addProperty("ExpiryDate", str(about, "ExpiryDate"));
            r.addProperty("IsOpenBrand", !about.has("IsOpenBrand") || about.get("IsOpenBrand").getAsBoolean());
            r.addProperty("IsOpenMarkets", !about.has("IsOpenMarkets") || about.get("IsOpenMarkets").getAsBoolean());
            JsonArray stats = new JsonArray();
            for (int type = 0; type < 3; type++) {
                stats.add(statistic(s, account, type));
            }
            r.add("Statistics", stats);
            r.add("Brands", uses(s.findAll("products", "SellerId", me), "BrandModel", "BrandId", "BrandName"));
            List<JsonObject> markets = new ArrayList<>();
            for (JsonObject live : s.findAll("lives", "SellerId", me)) {
                JsonObject market = s.find("liveMarkets", "MarketId", str(live, "MarketId"));
                if (market != null) {
                    JsonObject m = new JsonObject();
                    m.add("Market", market);
                    markets.add(m);
                }
            }
            r.add("Markets", uses(markets, "Market", "MarketId", "MarketName"));
            return r;
        });

        s.route("api/Profile/IsShowBrand", req -> {
            about(s, s.me(req)).addProperty("IsOpenBrand", Boolean.parseBoolean(req.param("IsOpen", "true")));
            return new JsonObject();
        });

        s.route("api/Profile/IsShowMarkets", req -> {
            about(s, s.me(req)).addProperty("IsOpenMarkets", Boolean.parseBoolean(req.param("IsOpen", "true")));
            return new JsonObject();
        });

        // Buyers' shows of the seller's goods (FilterFieldType 18: by seller), newest first.
        s.route("api/Search/GetBuyerNoteShowList", req -> {
            s.requireLogin(req);
            String seller = req.param("SearchValue", "");
            int size = Math.max(1, req.intParam("PageSize", 10));
            int page = Math.max(0, req.intParam("page", 0));
            List<JsonObject> shows = new ArrayList<>();
            for (JsonObject n : objects(arr(s, "buyerShows"))) {
                if (str(n, "SellerId").equals(seller)) {
                    shows.add(n);
                }
            }
            shows.sort((a, b) -> str(b, "AddTime").compareTo(str(a, "AddTime")));
            JsonArray notes = new JsonArray();
            for (int i = page * size; i < shows.size() && notes.size() < size; i++) {
                notes.add(shows.get(i));
            }
            JsonObject r = new JsonObject();
            r.addProperty("Total", shows.size());
            r.add("Notes", notes);
            return r;
        });

        // ------------------------------------------------------------ seller card (no opener)
        // UserDesc is a template whose $Name$ marks the app fills from UserDescParas; UserPage is
        // the shop's home page (the QR code); tags are the brands and categories of its products.

        s.route("api/User/GetUserCard", req -> {
            JsonObject account = s.requireLogin(req);
            String me = userId(account);
            JsonObject seller = account.getAsJsonObject("SellerInfo");
            JsonObject paras = new JsonObject();
            paras.addProperty("LoginId", StubServer.loginName(account));
            paras.addProperty("Country", str(seller, "Country"));
            paras.addProperty("DSRPoint", str(serviceExponent(s, me), "DSRPoint"));
            paras.addProperty("Fans", str(seller, "FollowerQty"));
            JsonObject r = new JsonObject();
            r.addProperty("UserDesc", "买手$LoginId$来自$Country$，店铺评分$DSRPoint$，已有$Fans$位粉丝");
            r.add("UserDescParas", paras);
            String home = str(s.data("environment"), "ShareSellerHomeUrl");
            r.addProperty("UserPage", home.contains("%@Id") ? home.replace("%@Id", me) : home + me);
            r.addProperty("PictureUrl", str(seller, "PictureUrl"));
            r.addProperty("HomeBackgroundImage", str(shopOf(s, me), "ShopPic"));
            JsonArray tags = new JsonArray();
            for (JsonObject p : objects(s.list("products"))) {
                if (!CoreApi.mine(p, me)) {
                    continue;
                }
                for (String[] f : new String[][] {{"BrandModel", "BrandName"}, {"Category", "CategoryName"}}) {
                    JsonElement o = p.get(f[0]);
                    String tag = o != null && o.isJsonObject() ? str(o.getAsJsonObject(), f[1]) : "";
                    if (!tag.isEmpty() && !contains(tags, tag)) {
                        tags.add(tag);
                    }
                }
            }
            r.add("BrandCatagoryTags", tags);
            return r;
        });

        // ------------------------------------------------------------ check-in (no opener)

        s.route("api/Seller/GetCheckInHistory", req -> {
            String me = s.me(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : objects(arr(s, "checkIns"))) {
                if (CoreApi.mine(c, me)) {
                    mine.add(c);
                }
            }
            mine.sort((a, b) -> str(b, "CheckTime").compareTo(str(a, "CheckTime")));
            return page(mine, req.intParam("PageIndex", 1), req.intParam("PageSize", 20));
        });

        s.route("api/Seller/CheckIn", req -> {
            String me = s.me(req);
            String address = req.param("Address", "").trim();
            if (address.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "请先定位");
            }
            JsonObject c = new JsonObject();
            c.addProperty("SellerId", me);
            c.addProperty("CheckTime", StubServer.now());
            c.addProperty("Address", address);
            c.addProperty("Latitude", req.param("Latitude", ""));
            c.addProperty("Longitude", req.param("Longitude", ""));
            arr(s, "checkIns").add(c);
            return null;
        });

        // ------------------------------------------------------------ purchase assistant
        // Needs are the products of the seller's paid orders not yet shipped (accepting 2, to ship
        // 17), per product and spec; what was bought is kept under "purchased".

        s.route("api/Order/GetOrderProductListHelper", req -> {
            String me = s.me(req);
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject line : purchaseNeeds(s, me)) {
                JsonObject p = find(toArray(products), "ProductId", str(line, "ProductId"));
                if (p == null) {
                    p = new JsonObject();
                    p.add("ProductId", line.get("ProductId"));
                    p.add("ProductTitle", line.get("ProductTitle"));
                    p.add("ProductPic", line.get("ProductPic"));
                    p.addProperty("ProductAmount", 0);
                    p.addProperty("IsBuyAmount", 0);
                    products.add(p);
                }
                p.addProperty("ProductAmount", intOf(p, "ProductAmount") + intOf(line, "BuyCount"));
                p.addProperty("IsBuyAmount", intOf(p, "IsBuyAmount") + intOf(line, "IsBuyCount"));
            }
            return page(products, req.intParam("PageIndex", 1), req.intParam("PageSize", 10));
        });

        s.route("api/Order/GetOrderProductDetailInfo", req -> {
            String me = s.me(req);
            String id = req.param("ProductId", "");
            JsonArray helper = new JsonArray();
            JsonObject product = null;
            int paid = 0;
            int unpaid = 0;
            for (JsonObject line : purchaseNeeds(s, me)) {
                if (!str(line, "ProductId").equals(id)) {
                    continue;
                }
                JsonObject h = new JsonObject();
                for (String f : new String[] {"ProductId", "Catalog", "CatalogId", "BuyCount", "IsBuyCount"}) {
                    h.add(f, line.get(f));
                }
                helper.add(h);
                paid += intOf(line, "Paid");
                unpaid += intOf(line, "BuyCount") - intOf(line, "Paid");
                if (product == null) {
                    product = new JsonObject();
                    product.add("Product", line.get("ProductTitle"));
                    JsonArray pics = new JsonArray();
                    pics.add(line.get("ProductPic"));
                    product.add("ProductPic", pics);
                    product.add("Price", line.get("Price"));
                    product.add("FreeShipping", line.get("FreeShipping"));
                    product.add("TariffType", line.get("TariffType"));
                    product.addProperty("Earnest", "0");
                    JsonObject stock = s.find("products", "ProductId", id);
                    product.addProperty("StockNum", stock == null ? "0" : str(stock, "StockNum"));
                }
            }
            if (product == null) {
                throw new StubError(StubServer.STATUS_FAIL, "没有该商品的采购需求");
            }
            product.addProperty("IsPayment", String.valueOf(paid));
            product.addProperty("NoPayment", String.valueOf(unpaid));
            JsonObject r = new JsonObject();
            r.add("BuyHelper", helper);
            r.add("Product", product);
            return r;
        });

        s.route("api/Order/UpdateBuyHelperCount", req -> {
            String me = s.me(req);
            int count = (int) num(req.param("BuyCount"));
            if (count <= 0) {
                throw new StubError(StubServer.STATUS_FAIL, "采购数量须大于0");
            }
            String key = req.param("ProductId", "") + "|" + req.param("CatalogId", "");
            JsonObject line = null;
            for (JsonObject l : purchaseNeeds(s, me)) {
                if ((str(l, "ProductId") + "|" + str(l, "CatalogId")).equals(key)) {
                    line = l;
                }
            }
            if (line == null) {
                throw new StubError(StubServer.STATUS_FAIL, "没有该规格的采购需求");
            }
            JsonObject bought = purchasedOf(s, me);
            int total = intOf(line, "IsBuyCount") + count;
            bought.addProperty(key, total);
            JsonObject r = new JsonObject();
            r.addProperty("IsBuyCount", total);
            return r;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Ordered and bought counts per product and spec of the seller's paid, unshipped orders. */
    private static List<JsonObject> purchaseNeeds(StubServer s, String me) {
        JsonObject bought = purchasedOf(s, me);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject o : objects(s.list("orders"))) {
            int st = intOf(o, "TradingStatus");
            if (!CoreApi.mine(o, me) || (st != 2 && st != 17) || !o.has("Products")) {
                continue;
            }
            for (JsonObject p : objects(o.getAsJsonArray("Products"))) {
                String key = str(p, "ProductId") + "|" + str(p, "Catalog");
                JsonObject line = null;
                for (JsonObject l : lines) {
                    if ((str(l, "ProductId") + "|" + str(l, "CatalogId")).equals(key)) {
                        line = l;
                    }
                }
                if (line == null) {
                    line = new JsonObject();
                    for (String f : new String[] {"ProductId", "ProductTitle", "ProductPic", "Catalog", "Price", "FreeShipping", "TariffType"}) {
                        line.add(f, p.get(f));
                    }
                    line.addProperty("CatalogId", str(p, "Catalog"));
                    line.addProperty("IsBuyCount", bought.has(key) ? bought.get(key).getAsInt() : 0);
                    lines.add(line);
                }
                int n = intOf(p, "ProductNum");
                line.addProperty("BuyCount", intOf(line, "BuyCount") + n);
                line.addProperty("Paid", intOf(line, "Paid") + (flag(o, "PaidInFull") ? n : 0));
            }
        }
        return lines;
    }

    private static JsonObject purchasedOf(StubServer s, String me) {
        JsonObject all = hm(s).has("purchased") ? hm(s).getAsJsonObject("purchased") : new JsonObject();
        hm(s).add("purchased", all);
        if (!all.has(me)) {
            all.add(me, new JsonObject());
        }
        return all.getAsJsonObject(me);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject hm(StubServer s) {
        JsonObject o = s.data(KEY);
        if (!o.has("reviewVideos")) {
            o.add("reviewVideos", new JsonObject());
        }
        return o;
    }

    private static JsonArray arr(StubServer s, String name) {
        JsonObject o = hm(s);
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Date parse(String v) {
        if (v == null) {
            return null;
        }
        String t = v.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setTimeZone(StubServer.ZONE);
                f.setLenient(false);
                return f.parse(t);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static String day(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(StubServer.ZONE);
        return f.format(d);
    }

    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance(StubServer.ZONE);
        c.add(Calendar.DAY_OF_MONTH, -n);
        return day(c.getTime());
    }

    /** An exception tile (ExceptionEntity): {@code n} of {@code total} orders; WarningType 0 normal, 1 yellow, 2 red. */
    private static JsonObject tile(String title, String shortTitle, String desc, int n, int total, int warn, String warnDesc) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("ShortTitle", shortTitle);
        o.addProperty("Description", desc);
        o.addProperty("NumberText", n + "单");
        o.addProperty("Rate", (total == 0 ? 0 : Math.round(100.0 * n / total)) + "%");
        o.addProperty("WarningType", warn);
        o.addProperty("WarningText", warn == 0 ? "正常" : warn == 1 ? "注意" : "警告");
        o.addProperty("WarningDesc", warnDesc);
        return o;
    }

    private static JsonObject index(int type, String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("IndexType", type);
        o.addProperty("IndexName", name);
        o.addProperty("IndexValue", value);
        return o;
    }

    /** Amount the buyer pays for an order. */
    private static double amount(JsonObject o) {
        JsonElement e = o.get("ExpectedTotalPayAmount");
        if (e == null || e.isJsonNull()) {
            e = o.get("TotalReceivableAmount");
        }
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** 0 awaiting payment, 1 paid, 2 cancelled after payment, 3 cancelled unpaid. */
    private static int saleKind(JsonObject o) {
        boolean paid = !str(o, "PaidTime").isEmpty();
        int st = intOf(o, "TradingStatus");
        if (st == 18 || st == 12 || st == 13) {
            return paid ? 2 : 3;
        }
        return paid ? 1 : 0;
    }

    /** Paid orders of the last {@code n} days (oldest first) with their amount and count. */
    private static List<JsonObject> tradeDays(StubServer s, String me, int n) {
        List<JsonObject> days = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            String d = daysAgo(i);
            double sum = 0;
            int count = 0;
            for (JsonObject o : objects(s.list("orders"))) {
                if (CoreApi.mine(o, me) && saleKind(o) == 1 && str(o, "PaidTime").startsWith(d)) {
                    sum += amount(o);
                    count++;
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("Date", d);
            e.addProperty("TradeAmount", round2(sum));
            e.addProperty("TradeNum", count);
            days.add(e);
        }
        return days;
    }

    private static double change(JsonObject prev, JsonObject cur, String field) {
        if (prev == null) {
            return 0;
        }
        double a = prev.get(field).getAsDouble();
        double b = cur.get(field).getAsDouble();
        return a == 0 ? (b == 0 ? 0 : 100) : round2((b - a) / a * 100);
    }

    private static JsonObject salesOf(StubServer s, String me, String from, String to, String desc, int type) {
        double[] sums = new double[4];
        int[] counts = new int[4];
        for (JsonObject o : objects(s.list("orders"))) {
            String d = str(o, "OrderTime");
            d = d.length() >= 10 ? d.substring(0, 10) : d;
            if (CoreApi.mine(o, me) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                int k = saleKind(o);
                sums[k] += amount(o);
                counts[k]++;
            }
        }
        String[] names = {"WaitPayment", "Payment", "CancelledOfPaid", "CancelledOfNoPay"};
        JsonObject detail = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("AllNum", counts[i]);
            e.addProperty("AllSales", round2(sums[i]));
            e.addProperty("ShopSpreeSales", 0);
            e.addProperty("SpotSales", round2(sums[i]));
            detail.add(names[i], e);
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalNum", counts[1]);
        r.addProperty("TotalSales", round2(sums[1]));
        r.addProperty("DateDesc", desc);
        r.addProperty("DateType", type);
        r.add("TradeAmountDetail", detail);
        return r;
    }

    /**
     * Counters and sales: orders placed today and yesterday, pending orders by state (101 awaiting
     * the balance), refunds 1 waiting, 2 in handling, 3 returning; the sales groups sum orders placed in
     * the period (not cancelled), the turnover groups orders paid in it; an order of a live activity
     * (ActivityId) is a spree sale, the rest spot sales.
     */
    private static JsonObject workOrders(StubServer s, String me, int accept, int ship, int fans) {
        String today = daysAgo(0);
        String yesterday = daysAgo(1);
        JsonObject r = new JsonObject();
        r.addProperty("SellerId", (int) num(me));
        int todayQty = 0;
        int yesterdayQty = 0;
        int repair = 0;
        for (JsonObject o : objects(s.list("orders"))) {
            if (CoreApi.mine(o, me)) {
                todayQty += str(o, "OrderTime").startsWith(today) ? 1 : 0;
                yesterdayQty += str(o, "OrderTime").startsWith(yesterday) ? 1 : 0;
                repair += intOf(o, "TradingStatus") == 101 ? 1 : 0;
            }
        }
        int[] returns = new int[4];
        for (JsonObject o : objects(s.list("refunds"))) {
            int st = intOf(o, "Status");
            if (CoreApi.mine(o, me) && st >= 1 && st <= 3) {
                returns[st]++;
            }
        }
        r.addProperty("TodayOrdersQty", todayQty);
        r.addProperty("YesterdayOrdersQty", yesterdayQty);
        r.addProperty("TodayNewFansNum", fans);
        r.addProperty("WaitRecOrderQty", accept);
        r.addProperty("WaitShippedQty", ship);
        r.addProperty("WaitRepairPayQty", repair);
        r.addProperty("ReturnProcess", returns[1]);
        r.addProperty("ReturnRoute", returns[2]);
        r.addProperty("ReturnTransit", returns[3]);
        String[] periods = {"Today", "Yesterday", "Week", "Month"};
        String[] from = {today, yesterday, daysAgo(6), daysAgo(29)};
        String[] to = {today, yesterday, today, today};
        for (int i = 0; i < periods.length; i++) {
            r.add(periods[i] + "Sales", workSales(s, me, "OrderTime", from[i], to[i]));
            r.add(periods[i] + "Turnover", workSales(s, me, "PaidTime", from[i], to[i]));
        }
        return r;
    }

    /** Orders of the seller whose {@code dateField} falls in [from, to]: placed ones not cancelled, or paid ones. */
    private static JsonObject workSales(StubServer s, String me, String dateField, String from, String to) {
        double spot = 0;
        double spree = 0;
        double coupons = 0;
        for (JsonObject o : objects(s.list("orders"))) {
            String d = str(o, dateField);
            d = d.length() >= 10 ? d.substring(0, 10) : d;
            int k = saleKind(o);
            boolean counted = "PaidTime".equals(dateField) ? k == 1 : k <= 1;
            if (!CoreApi.mine(o, me) || !counted || d.compareTo(from) < 0 || d.compareTo(to) > 0) {
                continue;
            }
            if (str(o, "ActivityId").isEmpty()) {
                spot += amount(o);
            } else {
                spree += amount(o);
            }
            coupons += num(str(o, "CouponAmount"));
        }
        JsonObject e = new JsonObject();
        e.addProperty("AllSales", round2(spot + spree));
        e.addProperty("SpotSales", round2(spot));
        e.addProperty("ShopSpreeSales", round2(spree));
        e.addProperty("Coupons", round2(coupons));
        return e;
    }

    /** Averages of the seller's evaluations (five-point scale); 5 with no evaluation. */
    private static JsonObject serviceExponent(StubServer s, String me) {
        return serviceExponent(s, me, null);
    }

    /** The same, of the evaluations made on {@code day} (yyyy-MM-dd), or of all when it is null. */
    private static JsonObject serviceExponent(StubServer s, String me, String day) {
        double service = 0;
        double delivery = 0;
        double product = 0;
        int n = 0;
        int products = 0;
        int good = 0;
        for (JsonObject e : objects(s.list("evaluations"))) {
            if (!CoreApi.mine(e, me) || day != null && !evalTime(e).startsWith(day)) {
                continue;
            }
            n++;
            service += intOf(e, "ServiceScore");
            delivery += intOf(e, "LogisticsScore");
            if (e.has("ProductEvalList")) {
                for (JsonObject p : objects(e.getAsJsonArray("ProductEvalList"))) {
                    int score = intOf(p, "Score");
                    product += score;
                    products++;
                    good += score >= 4 ? 1 : 0;
                }
            }
        }
        JsonObject r = new JsonObject();
        double sp = n == 0 ? 5 : service / n;
        double dp = n == 0 ? 5 : delivery / n;
        double pp = products == 0 ? 5 : product / products;
        r.addProperty("ServicePoint", round2(sp));
        r.addProperty("DeliveryPoint", round2(dp));
        r.addProperty("RatingPoint", round2(products == 0 ? 5 : 5.0 * good / products));
        r.addProperty("DSRPoint", round2((sp + dp + pp) / 3));
        return r;
    }

    /** The seller's "about me" record (RegTime, ExpiryDate, IsOpenBrand, IsOpenMarkets), created empty. */
    private static JsonObject about(StubServer s, String me) {
        JsonObject all = hm(s).getAsJsonObject("sellerAbout");
        if (all == null) {
            all = new JsonObject();
            hm(s).add("sellerAbout", all);
        }
        if (!all.has(me)) {
            all.add(me, new JsonObject());
        }
        return all.getAsJsonObject(me);
    }

    /** Orders paid (0), lives (1) or products (2) of a seller. */
    private static int salesCount(StubServer s, String seller, int type) {
        int n = 0;
        for (JsonObject o : s.findAll(type == 0 ? "orders" : type == 1 ? "lives" : "products", "SellerId", seller)) {
            n += type != 0 || saleKind(o) == 1 ? 1 : 0;
        }
        return n;
    }

    /**
     * One sales figure of MineModel.Statistics: the count, and the share (percent) of the other
     * sellers, all and of the same country, whose count is lower. The stub keeps no past ranks,
     * so the rank trend is "unchanged" (0).
     */
    private static JsonObject statistic(StubServer s, JsonObject account, int type) {
        String me = userId(account);
        String country = str(account.getAsJsonObject("SellerInfo"), "CountryId");
        int mine = salesCount(s, me, type);
        int world = 0;
        int worldBelow = 0;
        int area = 0;
        int areaBelow = 0;
        for (JsonObject other : objects(s.list("accounts"))) {
            String id = userId(other);
            if (id.equals(me)) {
                continue;
            }
            boolean below = salesCount(s, id, type) < mine;
            world++;
            worldBelow += below ? 1 : 0;
            if (country.equals(str(other.getAsJsonObject("SellerInfo"), "CountryId"))) {
                area++;
                areaBelow += below ? 1 : 0;
            }
        }
        JsonObject st = new JsonObject();
        st.addProperty("DataType", type);
        st.addProperty("Count", mine);
        st.addProperty("World", String.valueOf(world == 0 ? 0 : worldBelow * 100 / world));
        st.addProperty("Area", String.valueOf(area == 0 ? 0 : areaBelow * 100 / area));
        st.addProperty("WorldStatus", 0);
        st.addProperty("WorldCount", 0);
        st.addProperty("AreaStatus", 0);
        st.addProperty("AreaCount", 0);
        return st;
    }

    /** Distinct {@code field} objects of the items by id, each with its name and UseCount, most used first. */
    private static JsonArray uses(List<JsonObject> items, String field, String idField, String nameField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (!item.has(field) || !item.get(field).isJsonObject()) {
                continue;
            }
            JsonObject of = item.getAsJsonObject(field);
            JsonObject use = null;
            for (JsonObject o : out) {
                if (str(o, idField).equals(str(of, idField))) {
                    use = o;
                }
            }
            if (use == null) {
                use = new JsonObject();
                use.addProperty(idField, (int) num(of, idField));
                use.addProperty(nameField, str(of, nameField));
                use.addProperty("UseCount", 0);
                out.add(use);
            }
            use.addProperty("UseCount", intOf(use, "UseCount") + 1);
        }
        out.sort((a, b) -> intOf(b, "UseCount") - intOf(a, "UseCount"));
        return toArray(out);
    }

    /** When the buyer rated the order: the time of its first product review ("" without one). */
    private static String evalTime(JsonObject e) {
        if (e.has("ProductEvalList")) {
            for (JsonObject p : objects(e.getAsJsonArray("ProductEvalList"))) {
                if (p.has("FirstEval") && p.get("FirstEval").isJsonObject()) {
                    return str(p.getAsJsonObject("FirstEval"), "EvalTime");
                }
            }
        }
        return "";
    }

    /** Announcements of a type (0 = all), newest first, with IsRead for the seller. */
    private static List<JsonObject> announcements(StubServer s, String me, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(arr(s, "announcements"))) {
            if (type != 0 && intOf(a, "AnnType") != type) {
                continue;
            }
            JsonObject e = a.deepCopy();
            e.remove("ReadBy");
            boolean read = a.has("ReadBy") && contains(a.getAsJsonArray("ReadBy"), me);
            e.addProperty("IsRead", read);
            e.addProperty("IsNew", !read);
            out.add(e);
        }
        out.sort((a, b) -> str(b, "AnnTime").compareTo(str(a, "AnnTime")));
        return out;
    }

    private static List<JsonObject> sortedFans(StubServer s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : objects(arr(s, "fans"))) {
            if (CoreApi.mine(f, me)) {
                out.add(f);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("LongPostTime").getAsLong(), a.get("LongPostTime").getAsLong()));
        return out;
    }

    private static JsonObject interactive(StubServer s, String me) {
        JsonObject all = hm(s).getAsJsonObject("interactiveLive");
        if (all == null) {
            all = new JsonObject();
            hm(s).add("interactiveLive", all);
        }
        if (!all.has(me)) {
            JsonObject info = new JsonObject();
            info.addProperty("AuditStatus", 0);
            info.addProperty("IsStandard", false);
            // The live operations contact of the data.
            info.addProperty("LiveAM", str(hm(s), "liveAM"));
            info.addProperty("RejectRemark", "");
            all.add(me, info);
        }
        return all.getAsJsonObject(me);
    }

    /** 1 issuing, 2 all sent, 3 stopped, 4 expired. */
    private static int couponStatus(JsonObject c) {
        if (flag(c, "Stopped")) {
            return 3;
        }
        Date end = parse(str(c, "EndTime"));
        if (end != null && end.before(new Date())) {
            return 4;
        }
        if (intOf(c, "SendedCount") >= intOf(c, "MaxSendNum")) {
            return 2;
        }
        return 1;
    }

    private static JsonObject couponView(JsonObject c) {
        JsonObject v = c.deepCopy();
        int status = couponStatus(c);
        int max = intOf(c, "MaxSendNum");
        int sent = intOf(c, "SendedCount");
        int used = intOf(c, "UsedCount");
        String[] names = {"", "发放中", "已发完", "终止发放", "已过期"};
        v.addProperty("Status", status);
        v.addProperty("StatusDesc", names[status]);
        v.addProperty("CanSendCount", Math.max(0, max - sent));
        // Both rates are percentages (CouponDetailEntity): 12 of 100 sent is 12.
        v.addProperty("SendRate", max == 0 ? 0 : round2(100.0 * sent / max));
        v.addProperty("UserRate", sent == 0 ? 0 : round2(100.0 * used / sent));
        v.addProperty("TotalAmount", round2(used * c.get("CouponValue").getAsDouble()));
        return v;
    }

    private static JsonObject coupon(StubServer s, String me, String id) {
        JsonObject c = find(arr(s, "coupons"), "CouponId", id);
        if (c == null || !CoreApi.mine(c, me)) {
            throw new StubError(StubServer.STATUS_FAIL, "优惠券不存在");
        }
        return c;
    }

    private static long validDays(JsonObject c) {
        Date start = parse(str(c, "StartTime"));
        Date end = parse(str(c, "EndTime"));
        if (start == null || end == null) {
            return 0;
        }
        return Math.max(1, (end.getTime() - start.getTime() + 86399999L) / 86400000L);
    }

    private static JsonObject pushOf(StubServer s, String me) {
        JsonObject all = hm(s).getAsJsonObject("pushSettings");
        if (!all.has(me)) {
            all.add(me, all.getAsJsonObject("default").deepCopy());
        }
        return all.getAsJsonObject(me);
    }

    private static JsonObject shopOf(StubServer s, String me) {
        JsonObject all = hm(s).getAsJsonObject("shops");
        if (!all.has(me)) {
            all.add(me, all.getAsJsonObject("default").deepCopy());
        }
        return all.getAsJsonObject(me);
    }

    private static Object place(StubServer s, Request req) {
        JsonObject account = s.requireLogin(req);
        JsonObject r = new JsonObject();
        r.addProperty("CheckResult", inside(s, account, num(req.param("lng")), num(req.param("lat"))));
        return r;
    }

    /** The place lies inside the area (lat/lng box) of the country the seller registered in. */
    private static boolean inside(StubServer s, JsonObject account, double lng, double lat) {
        JsonObject area = hm(s).getAsJsonObject("workAreas").getAsJsonObject(str(account.getAsJsonObject("CurrentAccountInfo"), "CountryId"));
        return area != null && lat >= area.get("MinLat").getAsDouble() && lat <= area.get("MaxLat").getAsDouble()
                && lng >= area.get("MinLng").getAsDouble() && lng <= area.get("MaxLng").getAsDouble();
    }

    /** A submitted video must carry its URL and a place inside the seller's work area. */
    private static JsonObject video(StubServer s, Request req, String urlField, String lngField, String latField) {
        String url = req.param(urlField, "");
        if (url.isEmpty()) {
            throw new StubError(StubServer.STATUS_FAIL, "请先上传视频");
        }
        if (!inside(s, s.requireLogin(req), num(req.param(lngField)), num(req.param(latField)))) {
            throw new StubError(StubServer.STATUS_FAIL, "视频定位与账号注册地不符");
        }
        JsonObject v = new JsonObject();
        v.addProperty("VideoUrl", url);
        v.addProperty("VideoAddress", req.param("VideoAddress", ""));
        v.addProperty("Longitude", num(req.param(lngField)));
        v.addProperty("Latitude", num(req.param(latField)));
        v.addProperty("Time", StubServer.now());
        return v;
    }

    private static void bindMobile(JsonObject account, String mobile) {
        for (String part : new String[] {"CurrentAccountInfo", "SellerInfo"}) {
            account.getAsJsonObject(part).addProperty("Phone", mobile);
            account.getAsJsonObject(part).addProperty("IsMobileBind", true);
        }
    }
}
