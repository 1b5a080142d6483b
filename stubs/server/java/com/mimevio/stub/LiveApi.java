// Local stand-in for the app's backend: the live part's endpoints (live sales, their products, interactive lives, replays)
// and the video upload hosts.
package com.mimevio.stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.mimevio.stub.Json.arr;
import static com.mimevio.stub.Json.flag;
import static com.mimevio.stub.Json.num;
import static com.mimevio.stub.Json.obj;
import static com.mimevio.stub.Json.page;
import static com.mimevio.stub.Json.parse;
import static com.mimevio.stub.Json.str;
import static com.mimevio.stub.StubServer.userId;

/**
 * Live sales ("lives", in the shape of the app's LiveEntity) and interactive video lives
 * ("interactiveLives", InteractiveLiveEntity) with their products. A live's ActivityState is worked
 * out from its times (GMT+8) unless it was closed: -1 upcoming, 0 on air, 1 ended, 3 closed before
 * its end. A product's place in a live sale is kept on the product (ActivityIds, and LiveTabs
 * {ActivityId: TabIndex} with 1 ready, 2 selling, 3 paused; a selling product without stock is
 * sold out, tab 4). The interactive lives' products are rows of "interactiveLiveProducts"
 * {LiveId, ProductId, Status 1 selling / 3 paused, Top, Sort}. Rules sit under "liveConfig".
 */
public class LiveApi {

    static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    static final String DES_IV = "DES_IV_PLACEHOLDER";

    // interactive live status (the app's LiveStreamStatus)
    static final int NOT_STARTED = 0, READY = 1, ONGOING = 2, PAUSED = 3, END_LIVE = 8, CLOSE = 9, FORCE_CLOSE = 10;

    public static void register(StubServer s) {
        registerUploads(s);
        // ------------------------------------------------ list, close/delete, share
        s.route("api/Activity/GetActivityListBySeller", req -> {
            JsonObject account = s.requireLogin(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : s.findAll("lives", "SellerId", userId(account))) {
                mine.add(view(s, l));
            }
            // Newest first.
            mine.sort(Comparator.comparing((JsonObject l) -> str(l, "StartTime")).reversed());
            int index = req.intParam("PageIndex", 1);
            int size = req.intParam("PageSize", 20);
            JsonObject r = new JsonObject();
            r.addProperty("PageIndex", index);
            r.addProperty("PageSize", size);
            r.addProperty("ActivityCount", mine.size());
            r.add("ActivityList", page(mine, index, size));
            return r;
        });
        s.route("api/Activity/CloseActivity", req -> {
            JsonObject live = ownLive(s, s.requireLogin(req), req.param("ActivityId"));
            int state = state(live);
            if (state == 1 || state == 3) {
                throw new StubError(StubServer.STATUS_FAIL, "直播已结束");
            }
            // Ending a live on air makes it history; closing one before it starts voids it.
            live.addProperty("ClosedState", state == 0 ? 1 : 3);
            live.addProperty("EndTime", state == 0 ? gmt8(new Date()) : str(live, "EndTime"));
            return null;
        });
        s.route("api/Activity/DeleteActivity", req -> {
            JsonObject live = ownLive(s, s.requireLogin(req), req.param("ActivityId"));
            int state = state(live);
            if (state != 1 && state != 3) {
                throw new StubError(StubServer.STATUS_FAIL, "直播未结束，不能删除");
            }
            s.list("lives").remove(live);
            return null;
        });
        s.route("api/activity/IsShareActivity", req -> {
            JsonObject live = ownLive(s, s.requireLogin(req), req.param("ActivityId"));
            // Shown to buyers only while on air with at least one product on sale.
            JsonObject r = new JsonObject();
            r.addProperty("IsShare", state(live) == 0 && counts(s, live).get("Putaway").getAsInt() > 0);
            return r;
        });

        // ------------------------------------------------ rights and themes
        s.route("api/Activity/GetCreateActivityRight", req -> {
            JsonObject account = s.requireLogin(req);
            int open = 0;
            for (JsonObject l : s.findAll("lives", "SellerId", userId(account))) {
                if (state(l) == -1 || state(l) == 0) {
                    open++;
                }
            }
            int max = s.data("liveConfig").get("MaxOpenLives").getAsInt();
            JsonObject r = new JsonObject();
            r.addProperty("HasRight", open < max);
            r.addProperty("Prompt", open < max ? "" : "同时进行和即将开始的直播最多" + max + "场");
            return r;
        });
        s.route("api/BrandCatagory/GetCatagoryThemes", req -> {
            s.requireLogin(req);
            return s.data("liveConfig").get("Themes");
        });
        s.route("api/Activity/GetThemeInfo", req -> {
            JsonObject live = ownLive(s, s.requireLogin(req), req.param("ActivityId"));
            return theme(s, (int) num(live, "ActivityThemeId"));
        });

        // ------------------------------------------------ create, edit
        s.route("api/activity/UploadActivityPic", req -> {
            s.requireLogin(req);
            Request.FilePart f = req.anyFile();
            if (f == null) {
                throw new StubError(StubServer.STATUS_FAIL, "没有图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", s.storeFile(req.param("PicType", "live") + "-" + f.fileName, f.bytes));
            return r;
        });
        s.route("api/activity/CreateActivity_V2", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject r = sensitiveResult(s, "标题含有敏感词", str(body, "Title"));
            if (r != null) {
                return r;
            }
            checkTimes(str(body, "StartTime"), str(body, "EndTime"));
            JsonObject live = new JsonObject();
            live.addProperty("ActivityId", String.valueOf(s.nextId("lives", "ActivityId")));
            live.addProperty("SellerId", userId(account));
            fill(s, live, body, true);
            s.list("lives").add(live);
            r = new JsonObject();
            r.add("SensitiveWordList", new JsonArray());
            r.addProperty("ActivityId", str(live, "ActivityId"));
            return r;
        });
        s.route("api/Activity/GetActivityInfo", req ->
                view(s, ownLive(s, s.requireLogin(req), req.param("ActivityId"))));
        s.route("api/Activity/ModifyActivity", req -> {
            JsonObject body = req.jsonObject();
            JsonObject live = ownLive(s, s.requireLogin(req), str(body, "ActivityId"));
            int state = state(live);
            if (state == 1 || state == 3) {
                throw new StubError(StubServer.STATUS_FAIL, "直播已结束，不能编辑");
            }
            JsonObject r = sensitiveResult(s, "标题含有敏感词", str(body, "Title"));
            if (r != null) {
                return r;
            }
            if (state == 0) {
                // On air only the title, the cover and the video may change.
                JsonObject part = new JsonObject();
                for (String k : new String[] {"Title", "PicUrl", "ActivityCover", "VideoUrl", "VideoCover", "VideoType", "ActivityVideo"}) {
                    if (body.has(k)) {
                        part.add(k, body.get(k));
                    }
                }
                fill(s, live, part, false);
            } else {
                checkTimes(str(body, "StartTime"), str(body, "EndTime"));
                fill(s, live, body, false);
            }
            JsonObject v = view(s, live);
            v.add("SensitiveWordList", new JsonArray());
            return v;
        });
        s.route("api/Activity/GetSellerDelivery", req -> {
            s.requireLogin(req);
            // The delivery methods the seller may use: those of the product delivery rule in use.
            JsonArray r = new JsonArray();
            for (JsonElement e : arr(obj(s.data("productConfig").get("DeliveryRule")).get("AvailableDelivery"))) {
                JsonObject d = e.getAsJsonObject();
                if (flag(d, "CanUse")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("DeliveryId", (int) num(d, "DelType"));
                    o.addProperty("DeliveryName", str(d, "DeliveryName"));
                    o.addProperty("Desc", str(d, "Desc"));
                    o.addProperty("LimitAmount", num(d, "LimitAmount"));
                    r.add(o);
                }
            }
            return r;
        });
        s.route("api/Activity/ConfirmActivity", req -> {
            JsonObject live = ownLive(s, s.requireLogin(req), req.param("ActivityId"));
            live.addProperty("ShopAddress", req.param("Position", ""));
            live.addProperty("Position", req.param("Position", ""));
            live.addProperty("Latlng", req.param("Latlng", ""));
            live.addProperty("locationState", 0);
            return view(s, live);
        });

        // ------------------------------------------------ markets
        s.route("api/Activity/ListHistoryMarkets", req -> {
            JsonObject account = s.requireLogin(req);
            String country = req.param("CountryId", "");
            JsonArray r = new JsonArray();
            for (JsonElement e : s.list("liveMarkets")) {
                JsonObject m = e.getAsJsonObject();
                if (!country.isEmpty() && !country.equals(str(m, "CountryId"))) {
                    continue;
                }
                int used = 0;
                for (JsonObject live : s.findAll("lives", "SellerId", userId(account))) {
                    if (str(m, "MarketId").equals(str(live, "MarketId"))) {
                        used++;
                    }
                }
                JsonObject o = m.deepCopy();
                o.addProperty("UseCount", String.valueOf(used));
                // Markets this seller has gone to before are its history.
                o.addProperty("CreateType", used > 0 ? "1" : "0");
                r.add(o);
            }
            return r;
        });
        s.route("api/activity/ListMarketEuroCountry", req -> {
            s.requireLogin(req);
            return s.data("liveConfig").get("EuroCountries");
        });
        s.route("api/BrandCatagory/GetBrandCatagoryRecommend", req -> {
            JsonObject account = s.requireLogin(req);
            // What the seller brought to this market before: the brands and categories of its lives there.
            String marketId = req.param("MarketId", "");
            String name = req.param("MarketName", "");
            JsonArray brands = new JsonArray();
            JsonArray categoryIds = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject l : s.findAll("lives", "SellerId", userId(account))) {
                if (!(marketId.equals(str(l, "MarketId")) || (!name.isEmpty() && name.equals(str(l, "ActivityName"))))) {
                    continue;
                }
                for (JsonElement b : arr(l.get("Brands"))) {
                    if (!seen.contains(b.getAsString())) {
                        seen.add(b.getAsString());
                        JsonObject o = new JsonObject();
                        o.addProperty("BrandName", b.getAsString());
                        for (JsonElement k : arr(s.data("productBrands").get("Brands"))) {
                            if (b.getAsString().equals(str(k.getAsJsonObject(), "BrandName"))) {
                                o.addProperty("RelatedId", str(k.getAsJsonObject(), "BrandId"));
                            }
                        }
                        brands.add(o);
                    }
                }
                for (JsonElement c : arr(l.get("CategoryId"))) {
                    JsonPrimitive id = new JsonPrimitive(c.getAsString());
                    if (!categoryIds.contains(id)) {
                        categoryIds.add(id);
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("Brands", brands);
            r.add("CategoryIds", categoryIds);
            return r;
        });

        // ------------------------------------------------ replay of an ended live
        s.route("api/Activity/GetReplayChoosableProductCount", req -> {
            JsonObject live = replayable(s, s.requireLogin(req), req.param("ActivityId"));
            JsonObject r = new JsonObject();
            r.addProperty("ChoosableProductCount", liveProducts(s, live).size());
            return r;
        });
        s.route("api/Product/GetProductList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            // Pages of ProductNum after LastProductId; for a replay only the products of the ended live.
            List<JsonObject> rows = req.param("IsReplayChoosable", "false").equalsIgnoreCase("true")
                    ? liveProducts(s, live) : new ArrayList<>();
            String last = req.param("LastProductId", "");
            int n = req.intParam("ProductNum", 10);
            JsonArray r = new JsonArray();
            boolean after = last.isEmpty();
            for (JsonObject p : rows) {
                if (after && r.size() < n) {
                    r.add(older(p));
                }
                after = after || str(p, "ProductId").equals(last);
            }
            return r;
        });
        s.route("api/Activity/CreateReplay", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject origin = replayable(s, account, req.param("OriginalActivityId"));
            // ActivityProducts is a JSON text: [{productId, stockNum}, ...].
            JsonArray chosen = arr(com.google.gson.JsonParser.parseString(req.param("ActivityProducts", "[]")));
            if (chosen.size() == 0) {
                throw new StubError(StubServer.STATUS_FAIL, "请选择回播商品");
            }
            if (chosen.size() > liveProducts(s, origin).size()) {
                throw new StubError(StubServer.STATUS_FAIL, "回播商品超过可选数量");
            }
            // The replay is a new live of the same market, on air from now for as long as the original ran.
            JsonObject replay = origin.deepCopy();
            replay.remove("ClosedState");
            replay.addProperty("ActivityId", String.valueOf(s.nextId("lives", "ActivityId")));
            replay.addProperty("OriginalActivityId", str(origin, "ActivityId"));
            replay.addProperty("IsReplay", true);
            replay.addProperty("CanReplay", false);
            replay.addProperty("ShopAddress", req.param("Position", str(origin, "ShopAddress")));
            replay.addProperty("Position", req.param("Position", str(origin, "Position")));
            long now = System.currentTimeMillis();
            replay.addProperty("StartTime", gmt8(new Date(now)));
            replay.addProperty("EndTime", gmt8(new Date(now + Math.max(3600000L, time(str(origin, "EndTime")) - time(str(origin, "StartTime"))))));
            for (JsonElement e : chosen) {
                // The app's ReplayProductReqModel names its keys productId and stockNum.
                JsonObject c = new JsonObject();
                for (java.util.Map.Entry<String, JsonElement> k : e.getAsJsonObject().entrySet()) {
                    c.add(k.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + k.getKey().substring(1), k.getValue());
                }
                JsonObject p = inLive(s, account, origin, str(c, "ProductId"));
                if (p == null) {
                    throw new StubError(StubServer.STATUS_FAIL, "商品不在原直播中");
                }
                p.addProperty("StockNum", (int) num(c, "StockNum"));
                ProductsApi.joinLive(p, str(replay, "ActivityId"));
                setTab(p, replay, 2);
            }
            s.list("lives").add(replay);
            origin.addProperty("IsReplay", true);
            origin.addProperty("CanReplay", false);
            return null;
        });

        // ------------------------------------------------ buyer-view preview
        s.route("api/Product/GetActivityPreviewProductList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            // What buyers see: the products on sale, the pinned ones apart, in pages after LastProductId.
            List<JsonObject> selling = new ArrayList<>();
            JsonArray top = new JsonArray();
            for (JsonObject p : liveProducts(s, live)) {
                int tab = tabOf(p, live);
                if (tab == 2 || tab == 4) {
                    JsonObject o = older(p);
                    o.addProperty("ActivityId", str(live, "ActivityId"));
                    o.addProperty("SellStatus", TAB_NAME[tab]);
                    if ((int) num(p, "IsTop") == 1) {
                        top.add(o);
                    } else {
                        selling.add(o);
                    }
                }
            }
            String last = req.param("LastProductId", "");
            int n = req.intParam("ProductNum", 10);
            JsonArray products = new JsonArray();
            boolean after = last.isEmpty();
            for (JsonObject p : selling) {
                if (after && products.size() < n) {
                    products.add(p);
                }
                after = after || str(p, "ProductId").equals(last);
            }
            JsonObject r = new JsonObject();
            r.add("products", products);
            r.add("topProducts", last.isEmpty() ? top : new JsonArray());
            JsonObject v = view(s, live);
            JsonObject seller = obj(account.get("SellerInfo"));
            v.addProperty("Seller", str(seller, "MimevioID"));
            v.addProperty("SellerLogo", str(seller, "PictureUrl"));
            r.add("activity", v);
            return r;
        });

        // ------------------------------------------------ products of a live sale
        s.route("api/Product/QueryActivityProducts", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            int tab = req.intParam("TabIndex", 1);
            String key = req.param("productName", "").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : liveProducts(s, live)) {
                if (tabOf(p, live) == tab && (key.isEmpty() || str(p, "Title").contains(key))) {
                    JsonObject o = p.deepCopy();
                    o.addProperty("ActivityId", str(live, "ActivityId"));
                    o.addProperty("SellStatus", TAB_NAME[tab]);
                    hits.add(o);
                }
            }
            JsonObject r = counts(s, live);
            r.add("ShangouProductInLists", page(hits, req.intParam("PageIndex", 1), req.intParam("pageSize", 10)));
            r.addProperty("TotalCount", hits.size());
            return r;
        });
        s.route("api/Product/BatchSetOnShelf", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject live = ownLive(s, account, str(body, "ActivityId"));
            if (state(live) != 0) {
                throw new StubError(StubServer.STATUS_FAIL, "直播开始后才能开始销售");
            }
            int ok = 0, total = 0;
            JsonArray done = new JsonArray();
            for (JsonElement id : arr(body.get("ProductIds"))) {
                total++;
                JsonObject p = inLive(s, account, live, id.getAsString());
                // A product without stock cannot start selling.
                if (p != null && num(p, "StockNum") > 0) {
                    setTab(p, live, 2);
                    ok++;
                    JsonObject d = new JsonObject();
                    d.addProperty("ProductId", id.getAsString());
                    d.addProperty("ExcuteTime", StubServer.now());
                    done.add(d);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("SuccessCount", ok);
            r.addProperty("FailureCount", total - ok);
            r.addProperty("Totals", total);
            r.add("ActivityCountInfo", counts(s, live));
            r.add("SuccessProductInfo", done);
            return r;
        });
        s.route("api/Product/SetOnShelf", req -> putaway(s, req, false));
        s.route("api/Product/SetOnShelfUpdateStockNum", req -> putaway(s, req, true));
        s.route("api/Product/SetOffShelf", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            JsonObject p = inLive(s, account, live, req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不在本场直播中");
            }
            setTab(p, live, 3);
            return counts(s, live);
        });
        s.route("api/Product/ChangeStock", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject p = ProductsApi.own(s, account, req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            stock(p, req);
            return null;
        });
        s.route("api/Product/GetProductTopCount", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            int n = 0;
            for (JsonObject p : liveProducts(s, live)) {
                if ((int) num(p, "IsTop") == 1) {
                    n++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("TopCount", n);
            return r;
        });
        s.route("api/Product/SetOnTop", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownLive(s, account, req.param("ActivityId"));
            JsonObject p = inLive(s, account, live, req.param("ProductId"));
            if (p == null || tabOf(p, live) != 2) {
                throw new StubError(StubServer.STATUS_FAIL, "只能推荐销售中的商品");
            }
            ProductsApi.putOnTop(s, p, live);
            return null;
        });
        s.route("api/Product/DeleteProduct", req -> {
            JsonObject account = s.requireLogin(req);
            String liveId = req.param("ActivityId");
            JsonObject p = ProductsApi.own(s, account, req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            if (liveId == null || liveId.isEmpty()) {
                s.list("products").remove(p);
                return null;
            }
            // With a live: the product only leaves that live.
            JsonArray ids = arr(p.get("ActivityIds"));
            ids.remove(new JsonPrimitive(liveId));
            p.add("ActivityIds", ids);
            obj(p.get("LiveTabs")).remove(liveId);
            if (liveId.equals(str(p, "ActivityId"))) {
                p.remove("ActivityId");
            }
            return null;
        });

        // ------------------------------------------------ a product's pictures (AboutLiveRequest)
        s.route("api/product/GetProductPics", req -> {
            JsonObject p = ProductsApi.own(s, s.requireLogin(req), req.param("productId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            // A picture's id is its place in the product's list.
            JsonArray pics = new JsonArray();
            JsonArray urls = arr(p.get("ProductPics"));
            for (int i = 0; i < urls.size(); i++) {
                JsonObject pic = new JsonObject();
                pic.addProperty("productpicId", String.valueOf(i + 1));
                pic.addProperty("productpicUrl", urls.get(i).getAsString());
                pics.add(pic);
            }
            JsonObject r = new JsonObject();
            r.add("productpics", pics);
            return r;
        });
        s.route("api/Product/AddProductPics", req -> {
            JsonObject p = ProductsApi.own(s, s.requireLogin(req), req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            JsonArray urls = arr(p.get("ProductPics"));
            urls.addAll(arr(req.jsonObject().get("PicsUrl")));
            p.add("ProductPics", urls);
            return null;
        });
        s.route("api/product/DeleteProductPics", req -> {
            JsonObject p = ProductsApi.own(s, s.requireLogin(req), req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            List<Integer> drop = new ArrayList<>();
            for (JsonElement id : arr(req.jsonObject().get("picIds"))) {
                drop.add(Integer.parseInt(id.getAsString()) - 1);
            }
            JsonArray urls = arr(p.get("ProductPics"));
            JsonArray kept = new JsonArray();
            for (int i = 0; i < urls.size(); i++) {
                if (!drop.contains(i)) {
                    kept.add(urls.get(i));
                }
            }
            p.add("ProductPics", kept);
            return null;
        });

        // ------------------------------------------------ interactive lives
        s.route("api/live/SellerLiveList", req -> {
            JsonObject account = s.requireLogin(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : s.findAll("interactiveLives", "UserId", userId(account))) {
                mine.add(iview(s, l));
            }
            mine.sort(Comparator.comparing((JsonObject l) -> str(l, "StartTime")).reversed());
            JsonObject r = new JsonObject();
            r.addProperty("Totals", mine.size());
            r.add("LiveList", page(mine, req.intParam("PageIndex", 1), req.intParam("PageSize", 20)));
            return r;
        });
        s.route("api/live/CloseSellerLive", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            int status = istatus(live);
            int type = req.intParam("CloseType", 1);
            if (type == 1 && (status == NOT_STARTED || status == READY)) {
                live.addProperty("LiveStatus", END_LIVE);
            } else if (type == 2 && (status == ONGOING || status == PAUSED)) {
                live.addProperty("LiveStatus", CLOSE);
                live.addProperty("EndTime", gmt8(new Date()));
                live.addProperty("HistoryPlayUrl", "http://play.live.example/record/" + str(live, "Id") + ".mp4");
            } else {
                throw new StubError(StubServer.STATUS_FAIL, "当前状态不能关闭直播");
            }
            return null;
        });
        s.route("api/live/RemoveSellerLive", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            int status = istatus(live);
            if (status != END_LIVE && status != CLOSE && status != FORCE_CLOSE && status != -1) {
                throw new StubError(StubServer.STATUS_FAIL, "直播未结束，不能删除");
            }
            s.list("interactiveLives").remove(live);
            return null;
        });

        // ------------------------------------------------ create / edit
        s.route("api/Live/ValidSellerFutureLive", req -> {
            JsonObject account = s.requireLogin(req);
            int future = 0;
            for (JsonElement e : s.list("interactiveLives")) {
                JsonObject l = e.getAsJsonObject();
                int st = istatus(l);
                if (userId(account).equals(str(l, "UserId")) && (st == NOT_STARTED || st == READY)) {
                    future++;
                }
            }
            int max = s.data("liveConfig").get("MaxFutureInteractiveLives").getAsInt();
            if (future >= max) {
                throw new StubError(StubServer.STATUS_FAIL, "未开始的直播最多" + max + "场");
            }
            return true;
        });
        s.route("api/live/CreateSellerLive", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject r = sensitiveResult(s, null, str(body, "LiveTitle"), str(body, "LiveDesc"));
            if (r != null) {
                return r;
            }
            checkTimes(str(body, "StartTime"), str(body, "EndTime"));
            JsonObject live = new JsonObject();
            String id = String.valueOf(s.nextId("interactiveLives", "Id"));
            live.addProperty("Id", id);
            live.addProperty("UserId", userId(account));
            live.addProperty("SellerName", StubServer.loginName(account));
            live.addProperty("LiveStatus", NOT_STARTED);
            live.addProperty("PushUrl", "rtmp://push.live.example/live/" + id);
            live.addProperty("PlayUrl", "http://play.live.example/live/" + id + ".flv");
            ifill(live, body);
            s.list("interactiveLives").add(live);
            r = new JsonObject();
            r.add("SensitiveWordList", new JsonArray());
            r.addProperty("LiveId", id);
            return r;
        });
        s.route("api/live/ModifySellerLive", req -> {
            JsonObject body = req.jsonObject();
            JsonObject live = ownILive(s, s.requireLogin(req), str(body, "LiveId"));
            int status = istatus(live);
            if (status != NOT_STARTED && status != READY) {
                throw new StubError(StubServer.STATUS_FAIL, "直播已开始，不能编辑");
            }
            JsonObject r = sensitiveResult(s, null, str(body, "LiveTitle"), str(body, "LiveDesc"));
            if (r != null) {
                return r;
            }
            checkTimes(str(body, "StartTime"), str(body, "EndTime"));
            ifill(live, body);
            r = new JsonObject();
            r.add("SensitiveWordList", new JsonArray());
            return r;
        });

        // ------------------------------------------------ products of an interactive live
        s.route("api/live/LiveProductList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownILive(s, account, req.param("LiveId"));
            int tab = req.intParam("TabIndex", 1);
            String key = req.param("ProductName", "").trim();
            int[] n = new int[4];
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject row : irows(s, live)) {
                JsonObject p = ProductsApi.own(s, account, str(row, "ProductId"));
                if (p == null) {
                    continue;
                }
                int t = itab(row, p);
                n[t]++;
                if (t == tab && (key.isEmpty() || str(p, "Title").contains(key))) {
                    hits.add(iproduct(p, row));
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("OnsaleCount", n[1]);
            counts.addProperty("SoldOutCount", n[2]);
            counts.addProperty("SuspendCount", n[3]);
            JsonObject r = new JsonObject();
            r.add("LiveProdcutTab", counts);
            r.add("ProductList", s.toJson(hits));
            return r;
        });
        s.route("api/Live/GetSellerProductList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject live = ownILive(s, account, req.param("LiveId"));
            String key = req.param("ProductName", "").trim();
            List<String> in = new ArrayList<>();
            for (JsonObject row : irows(s, live)) {
                in.add(str(row, "ProductId"));
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : s.findAll("products", "SellerId", userId(account))) {
                if ((int) num(p, "Status") == 1
                        && !in.contains(str(p, "ProductId"))
                        && (key.isEmpty() || str(p, "Title").contains(key))) {
                    hits.add(iproduct(p, null));
                }
            }
            return page(hits, req.intParam("PageIndex", 1), req.intParam("PageSize", 20));
        });
        s.route("api/live/GetCountByLiveId", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            JsonObject d = new JsonObject();
            d.addProperty("ExistsProductCount", irows(s, live).size());
            d.addProperty("LimitProductCount", s.data("liveConfig").get("MaxInteractiveProducts").getAsInt());
            JsonObject r = new JsonObject();
            r.add("Data", d);
            return r;
        });
        s.route("api/live/AddProductsToLive", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject live = ownILive(s, account, str(body, "LiveId"));
            JsonArray ids = arr(body.get("ProductIdList"));
            int max = s.data("liveConfig").get("MaxInteractiveProducts").getAsInt();
            List<JsonObject> rows = irows(s, live);
            if (rows.size() + ids.size() > max) {
                throw new StubError(StubServer.STATUS_FAIL, "直播商品最多" + max + "个");
            }
            int sort = rows.size();
            for (JsonElement id : ids) {
                if (ProductsApi.own(s, account, id.getAsString()) == null || irow(s, live, id.getAsString()) != null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("LiveId", str(live, "Id"));
                row.addProperty("ProductId", id.getAsString());
                row.addProperty("Status", 1);
                row.addProperty("Top", false);
                row.addProperty("Sort", ++sort);
                s.list("interactiveLiveProducts").add(row);
            }
            return null;
        });
        s.route("api/live/RemoveLiveProduct", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            s.list("interactiveLiveProducts").remove(needRow(s, live, req.param("ProductId")));
            return null;
        });
        s.route("api/live/SuspendLiveProduct", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            needRow(s, live, req.param("ProductId")).addProperty("Status", 3);
            return null;
        });
        s.route("api/live/ResumeLiveProduct", req -> {
            JsonObject body = req.jsonObject();
            JsonObject live = ownILive(s, s.requireLogin(req), str(body, "LiveId"));
            for (JsonElement id : arr(body.get("ProductIdList"))) {
                needRow(s, live, id.getAsString()).addProperty("Status", 1);
            }
            return null;
        });
        s.route("api/live/SetTopLiveProduct", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            JsonObject row = needRow(s, live, req.param("ProductId"));
            // One product is pinned at a time.
            for (JsonObject o : irows(s, live)) {
                o.addProperty("Top", false);
            }
            row.addProperty("Top", true);
            return null;
        });
        s.route("api/live/SortLiveProduct", req -> {
            JsonObject body = req.jsonObject();
            JsonObject live = ownILive(s, s.requireLogin(req), str(body, "LiveId"));
            if (istatus(live) != NOT_STARTED && istatus(live) != READY) {
                throw new StubError(StubServer.STATUS_FAIL, "直播开始后不能排序");
            }
            int i = 0;
            for (JsonElement id : arr(body.get("ProductIdList"))) {
                needRow(s, live, id.getAsString()).addProperty("Sort", ++i);
            }
            return null;
        });

        // ------------------------------------------------ broadcast, resume
        s.route("api/live/SellerLiveDetail", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            JsonObject v = iview(s, live);
            v.addProperty("PushUrl", des(str(live, "PushUrl")));
            JsonObject r = new JsonObject();
            r.add("LiveRoomDto", v);
            return r;
        });
        s.route("api/live/GetUserSig", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject im = s.data("liveConfig").getAsJsonObject("IM");
            JsonObject r = new JsonObject();
            r.addProperty("UserSig", "sig-" + userId(account) + "-" + req.paramOrHeader("AccessToken"));
            r.add("IM_AppId", im.get("AppId"));
            r.add("IM_AccountType", im.get("AccountType"));
            r.addProperty("identify", userId(account));
            return r;
        });
        s.route("api/live/SellerLiveOnline", req -> {
            JsonObject live = ownILive(s, s.requireLogin(req), req.param("LiveId"));
            int status = istatus(live);
            if (status != READY && status != ONGOING && status != PAUSED) {
                throw new StubError(StubServer.STATUS_FAIL, "直播未到开始时间或已结束");
            }
            live.addProperty("LiveStatus", ONGOING);
            return null;
        });
        s.route("api/live/GetDisconnectedLive", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.addProperty("LiveId", 0);
            for (JsonElement e : s.list("interactiveLives")) {
                JsonObject l = e.getAsJsonObject();
                int st = istatus(l);
                if (userId(account).equals(str(l, "UserId")) && (st == ONGOING || st == PAUSED)) {
                    r.addProperty("LiveId", Integer.parseInt(str(l, "Id")));
                    break;
                }
            }
            return r;
        });
        s.route("api/live/GetCouponList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonArray r = new JsonArray();
            s.findAll("liveCoupons", "SellerId", userId(account)).forEach(r::add);
            return r;
        });
        s.route("api/live/SendCoupon", req -> {
            JsonObject account = s.requireLogin(req);
            ownILive(s, account, req.param("LiveId"));
            JsonObject c = s.own("liveCoupons", "BatchCode", req.param("BatchCode"), "SellerId", userId(account), "优惠券不存在");
            c.addProperty("IsShowOnPage", true);
            return null;
        });
        s.route("api/Product/RecordText", req -> {
            s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.addProperty("CaseType", req.param("CaseType", ""));
            r.addProperty("Reason", req.param("Reason", ""));
            r.addProperty("Content", req.param("Content", ""));
            r.addProperty("Time", StubServer.now());
            s.list("liveReports").add(r);
            return null;
        });
    }

    // ---------------------------------------------------------------- video uploads

    /** The COS host of the app's default COS settings (EnvironmentEntity.CosConfig). */
    static final String COS_HOST = "videobucket-YOUR_COS_APP_ID.cn-east.v2.example";

    static void registerUploads(StubServer s) {
        // UpYun: the signature for a PUT, then the PUT itself; the file is then served under VideoDomain.
        s.route("api/media/GetSignatureWithDate", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.addProperty("Date", req.param("Date", StubServer.now()));
            r.addProperty("UserName", "seller-" + userId(account));
            r.addProperty("Signature", sign(req.param("Method", "") + "&" + req.param("URI", "")));
            return r;
        });
        s.route("v0.api.upyun.com", "", req -> {
            if (!"PUT".equalsIgnoreCase(req.method) && !"POST".equalsIgnoreCase(req.method)) {
                return new Raw(405, "text/plain", new byte[0]);
            }
            // The path is /<space><savePath>; the saved file is reachable as <VideoDomain><savePath>.
            String path = req.path.substring(req.path.indexOf('/', 1));
            keep(s, "video.shop.example", path, req.body);
            return Raw.text("application/json; charset=utf-8", "{\"url\":\"" + path + "\"}");
        });
        s.route("video.shop.example", "", req -> served(s, "video.shop.example", req.path));
        s.route("play.live.example", "", req -> served(s, "play.live.example", req.path));
        // COS: the signature (whole-body JSON), the upload, then the file under the COS result host.
        s.route("videowrapper/tx/getPeriodEffectiveSign", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("sign", sign(req.param("cosPath", "")));
            JsonObject r = new JsonObject();
            r.addProperty("code", 0);
            r.addProperty("message", "SUCCESS");
            r.add("data", data);
            return Raw.json(r);
        });
        s.route(COS_HOST, "", req -> {
            // /files/v2/<appid>/<bucket><cosPath>
            String[] parts = req.path.split("/", 6);
            if (parts.length < 6 || req.body == null || req.body.length == 0) {
                JsonObject r = new JsonObject();
                r.addProperty("code", -1);
                r.addProperty("message", "ERROR_PARAMS");
                return Raw.json(r);
            }
            String path = "/" + parts[5];
            keep(s, "v2.example", path, req.body);
            JsonObject data = new JsonObject();
            data.addProperty("access_url", "http://v2.example" + path);
            data.addProperty("resource_path", path);
            data.addProperty("source_url", "http://v2.example" + path);
            data.addProperty("url", "http://" + COS_HOST + req.path);
            JsonObject r = new JsonObject();
            r.addProperty("code", 0);
            r.addProperty("message", "SUCCESS");
            r.add("data", data);
            return Raw.json(r);
        });
        s.route("v2.example", "", req -> served(s, "v2.example", req.path));
    }

    static String sign(String text) throws Exception {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        return Base64.getEncoder().encodeToString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static void keep(StubServer s, String host, String path, byte[] bytes) {
        s.data("liveUploads").addProperty(host + path, s.storeFile(path.substring(path.lastIndexOf('/') + 1), bytes));
    }

    static Raw served(StubServer s, String host, String path) throws IOException {
        JsonElement url = s.data("liveUploads").get(host + path);
        byte[] bytes = url == null ? null : s.storedFile(url.getAsString());
        if (bytes == null) {
            bytes = handedOut(s, "http://" + host + path);
        }
        return bytes == null ? Raw.notFound()
                : Raw.bytes(path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
    }

    /**
     * The clip an interactive live names at this address: as its trailer, a clip of the live's own size and
     * length; as its recording, the sample clip. Null when no live names it.
     */
    private static byte[] handedOut(StubServer s, String address) throws IOException {
        for (JsonElement e : s.list("interactiveLives")) {
            JsonObject live = e.getAsJsonObject();
            if (address.equals(str(live, "PreVideoUrl"))) {
                return CoreApi.madeClip((int) num(live, "PreVideoWidth"), (int) num(live, "PreVideoHeight"),
                        (int) num(live, "PreVideoLength"), 0xC07030);
            }
            if (address.equals(str(live, "HistoryPlayUrl"))) {
                return CoreApi.demoClip();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- live sales

    static JsonObject ownLive(StubServer s, JsonObject account, String id) {
        return s.own("lives", "ActivityId", id, "SellerId", userId(account), "直播不存在");
    }

    /** A product as the older product lists read it: the title is its ProductDesc. */
    static JsonObject older(JsonObject p) {
        JsonObject o = p.deepCopy();
        if (!o.has("ProductDesc")) {
            o.addProperty("ProductDesc", str(p, "Title"));
        }
        return o;
    }

    /** An ended live of the seller that may still be replayed. */
    static JsonObject replayable(StubServer s, JsonObject account, String id) {
        JsonObject live = ownLive(s, account, id);
        if (state(live) != 1 || !flag(live, "CanReplay")) {
            throw new StubError(StubServer.STATUS_FAIL, "该直播不能回播");
        }
        return live;
    }

    /** -1 upcoming, 0 on air, 1 ended, 3 closed; a close fixes the state. */
    static int state(JsonObject live) {
        if (live.has("ClosedState")) {
            return live.get("ClosedState").getAsInt();
        }
        long now = System.currentTimeMillis();
        if (now < time(str(live, "StartTime"))) {
            return -1;
        }
        if (now >= time(str(live, "EndTime"))) {
            return 1;
        }
        // On air with an expired location (locationState -1) the live is void until the seller confirms it.
        return num(live, "locationState") == -1 ? 2 : 0;
    }

    static final String[] STATE_TEXT = {"即将开始", "进行中", "已结束", "无效", "已关闭"};

    /** The live as the app reads it: stored fields plus the state and counts worked out now. */
    static JsonObject view(StubServer s, JsonObject live) {
        JsonObject v = live.deepCopy();
        v.remove("ClosedState");
        int state = state(live);
        v.addProperty("ActivityState", state);
        v.addProperty("ActivityStatusText", STATE_TEXT[state + 1]);
        // The whole hours from start to end ("共N小时" on the rows).
        v.addProperty("TotalTimeLen", String.valueOf((time(str(live, "EndTime")) - time(str(live, "StartTime"))) / 3600000L));
        v.addProperty("LiveProductCount", liveProducts(s, live).size());
        JsonObject theme = theme(s, (int) num(live, "ActivityThemeId"));
        if (theme != null) {
            v.add("ActivityTheme", theme);
        }
        return v;
    }

    static JsonObject theme(StubServer s, int id) {
        for (JsonElement e : arr(s.data("liveConfig").get("Themes"))) {
            if (e.getAsJsonObject().get("ThemeId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies the LiveParams body onto the live; a new market name becomes a market of the library. */
    static void fill(StubServer s, JsonObject live, JsonObject body, boolean create) {
        for (String k : new String[] {"Title", "StartTime", "EndTime", "CountryId", "Latlng", "VideoUrl",
                "VideoCover", "DelType", "ActivityContent", "Brands", "CategoryId"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                live.add(k, body.get(k));
            }
        }
        for (String k : new String[] {"ActivityType", "ActivityThemeId", "VideoType"}) {
            if (body.has(k)) {
                live.addProperty(k, (int) num(body, k));
            }
        }
        if (body.has("ActivityVideo") && body.get("ActivityVideo").isJsonObject()) {
            live.add("VideoParams", body.get("ActivityVideo"));
        }
        // PicUrl is the market's picture, ActivityCover the seller's own cover; one stands in only for a missing other.
        String picture = !str(body, "PicUrl").isEmpty() ? str(body, "PicUrl") : str(body, "ActivityCover");
        String cover = !str(body, "ActivityCover").isEmpty() ? str(body, "ActivityCover") : picture;
        if (!cover.isEmpty()) {
            live.addProperty("ActivityCover", cover);
            live.addProperty("ActivityPicture", picture);
        }
        if (body.has("Position")) {
            live.addProperty("ShopAddress", str(body, "Position"));
            live.addProperty("Position", str(body, "Position"));
        }
        if (body.has("ActivityName") || create) {
            String name = str(body, "ActivityName");
            String marketId = str(body, "MarketId");
            JsonObject market = marketId.isEmpty() ? null : s.find("liveMarkets", "MarketId", marketId);
            if (market == null && !name.isEmpty()) {
                market = s.find("liveMarkets", "MarketName", name);
            }
            if (market == null && !name.isEmpty()) {
                market = new JsonObject();
                market.addProperty("MarketId", String.valueOf(s.nextId("liveMarkets", "MarketId")));
                market.addProperty("MarketName", name);
                market.addProperty("CountryId", str(body, "CountryId"));
                s.list("liveMarkets").add(market);
            }
            if (market != null) {
                live.addProperty("MarketId", str(market, "MarketId"));
                live.addProperty("ActivityName", str(market, "MarketName"));
            }
        }
    }

    /**
     * A result naming the sensitive words of the texts (with a Msg "msg: words" when msg is given),
     * or null when there are none.
     */
    static JsonObject sensitiveResult(StubServer s, String msg, String... texts) {
        List<String> hits = s.sensitive(texts);
        if (hits.isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("SensitiveWordList", s.toJson(hits));
        if (msg != null) {
            r.addProperty("Msg", msg + "：" + String.join("、", hits));
        }
        return r;
    }

    static void checkTimes(String start, String end) {
        long a = time(start), b = time(end);
        if (a == Long.MAX_VALUE || b == Long.MAX_VALUE) {
            throw new StubError(StubServer.STATUS_FAIL, "请选择直播时间");
        }
        if (b <= a) {
            throw new StubError(StubServer.STATUS_FAIL, "结束时间必须晚于开始时间");
        }
        if (b <= System.currentTimeMillis()) {
            throw new StubError(StubServer.STATUS_FAIL, "结束时间已过");
        }
    }

    /** Milliseconds of a GMT+8 "yyyy-MM-dd HH:mm:ss" time; MAX_VALUE when absent or unreadable. */
    static long time(String t) {
        try {
            return fmt().parse(t).getTime();
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    static String gmt8(Date d) {
        return fmt().format(d);
    }

    static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(StubServer.ZONE);
        f.setLenient(false);
        return f;
    }

    static List<JsonObject> liveProducts(StubServer s, JsonObject live) {
        List<JsonObject> r = new ArrayList<>();
        JsonPrimitive id = new JsonPrimitive(str(live, "ActivityId"));
        for (JsonObject p : s.findAll("products", "SellerId", str(live, "SellerId"))) {
            if (arr(p.get("ActivityIds")).contains(id)) {
                r.add(p);
            }
        }
        return r;
    }

    static JsonObject inLive(StubServer s, JsonObject account, JsonObject live, String productId) {
        JsonObject p = ProductsApi.own(s, account, productId);
        return p != null && arr(p.get("ActivityIds")).contains(new JsonPrimitive(str(live, "ActivityId"))) ? p : null;
    }

    static final String[] TAB_NAME = {"", "ReadyPutaway", "Putaway", "Putout", "Soldout"};

    /** 1 ready, 2 selling, 3 paused, 4 sold out (selling without stock). */
    static int tabOf(JsonObject p, JsonObject live) {
        JsonElement t = obj(p.get("LiveTabs")).get(str(live, "ActivityId"));
        int tab = t == null ? 1 : t.getAsInt();
        return tab == 2 && num(p, "StockNum") <= 0 ? 4 : tab;
    }

    static void setTab(JsonObject p, JsonObject live, int tab) {
        JsonObject tabs = obj(p.get("LiveTabs"));
        tabs.addProperty(str(live, "ActivityId"), tab);
        p.add("LiveTabs", tabs);
    }

    static JsonObject counts(StubServer s, JsonObject live) {
        int[] n = new int[5];
        for (JsonObject p : liveProducts(s, live)) {
            n[tabOf(p, live)]++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("ReadyPutaway", n[1]);
        r.addProperty("Putaway", n[2]);
        r.addProperty("Putout", n[3]);
        r.addProperty("Soldout", n[4]);
        return r;
    }

    static Object putaway(StubServer s, Request req, boolean withStock) {
        JsonObject account = s.requireLogin(req);
        JsonObject live = ownLive(s, account, req.param("ActivityId"));
        JsonObject p = inLive(s, account, live, req.param("ProductId"));
        if (p == null) {
            throw new StubError(StubServer.STATUS_FAIL, "商品不在本场直播中");
        }
        if (state(live) != 0) {
            throw new StubError(StubServer.STATUS_FAIL, "直播开始后才能开始销售");
        }
        if (withStock) {
            stock(p, req);
        }
        if (num(p, "StockNum") <= 0) {
            throw new StubError(StubServer.STATUS_FAIL, "请先补充库存");
        }
        setTab(p, live, 2);
        return counts(s, live);
    }

    /** Takes StockNum and, when sent, the SKU stocks (ProductSku JSON) onto the product. */
    static void stock(JsonObject p, Request req) {
        int n = req.intParam("StockNum", -1);
        if (n < 0) {
            throw new StubError(StubServer.STATUS_FAIL, "库存数量不正确");
        }
        p.addProperty("StockNum", n);
        String sku = req.param("ProductSku");
        if (sku != null && !sku.isEmpty()) {
            JsonObject model = parse(new JsonPrimitive(sku));
            if (model.has("Stocks")) {
                obj(p.get("ProductSkuModel")).add("Stocks", model.get("Stocks"));
            }
        }
    }

    // ---------------------------------------------------------------- interactive lives

    static JsonObject ownILive(StubServer s, JsonObject account, String id) {
        return s.own("interactiveLives", "Id", id, "UserId", userId(account), "直播不存在");
    }

    /** The stored status; a live not yet started becomes ready once its start time is reached. */
    static int istatus(JsonObject live) {
        int st = live.get("LiveStatus").getAsInt();
        if (st == NOT_STARTED && System.currentTimeMillis() >= time(str(live, "StartTime"))) {
            st = READY;
            live.addProperty("LiveStatus", st);
        }
        return st;
    }

    static final String[] ISTATUS_TEXT = {"未开始", "待开播", "直播中", "暂停中"};

    static JsonObject iview(StubServer s, JsonObject live) {
        JsonObject v = live.deepCopy();
        int st = istatus(live);
        v.addProperty("LiveStatus", st);
        v.addProperty("LiveStatusText", st < ISTATUS_TEXT.length ? ISTATUS_TEXT[st] : "已结束");
        v.addProperty("LiveProductNum", irows(s, live).size());
        // The push address goes out only DES-encrypted, in the detail.
        v.remove("PushUrl");
        return v;
    }

    static void ifill(JsonObject live, JsonObject body) {
        for (String k : new String[] {"GroupId", "LiveTitle", "LiveDesc", "LiveCover", "LiveAddress", "StartTime",
                "EndTime", "PreVideoUrl", "PreVideoPic"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                live.add(k, body.get(k));
            }
        }
        for (String k : new String[] {"Latitude", "Longitude"}) {
            if (body.has(k)) {
                live.addProperty(k, num(body, k));
            }
        }
        for (String k : new String[] {"PreVideoHeight", "PreVideoWidth", "PreVideoLength"}) {
            if (body.has(k)) {
                live.addProperty(k, (long) num(body, k));
            }
        }
    }

    static List<JsonObject> irows(StubServer s, JsonObject live) {
        List<JsonObject> r = s.findAll("interactiveLiveProducts", "LiveId", str(live, "Id"));
        r.sort(Comparator.comparingDouble(o -> num(o, "Sort")));
        return r;
    }

    static JsonObject irow(StubServer s, JsonObject live, String productId) {
        for (JsonObject row : irows(s, live)) {
            if (str(row, "ProductId").equals(productId)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject needRow(StubServer s, JsonObject live, String productId) {
        JsonObject row = irow(s, live, productId);
        if (row == null) {
            throw new StubError(StubServer.STATUS_FAIL, "商品不在本场直播中");
        }
        return row;
    }

    /** 1 on sale, 2 sold out (on sale without stock), 3 paused. */
    static int itab(JsonObject row, JsonObject p) {
        if ((int) num(row, "Status") == 3) {
            return 3;
        }
        return num(p, "StockNum") <= 0 ? 2 : 1;
    }

    /** A product in the shape of the app's InteractiveLiveProduct. */
    static JsonObject iproduct(JsonObject p, JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", str(p, "ProductId"));
        o.addProperty("ProductName", str(p, "Title"));
        o.addProperty("StartPrice", str(p, "Price"));
        o.addProperty("EndPrice", str(p, "Price"));
        o.addProperty("FreeShipping", flag(p, "FreeShipping"));
        o.addProperty("NewProduct", flag(p, "IsNew"));
        o.addProperty("PreSaleProduct", flag(p, "IsPreSale"));
        o.addProperty("StockNum", (int) num(p, "StockNum"));
        o.addProperty("PaidNum", (int) num(p, "PaidNum"));
        JsonArray pics = arr(p.get("ProductPics"));
        o.addProperty("MainPic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        o.addProperty("LiveProductStatus", row == null ? 0 : 1);
        o.addProperty("ActivityEditState", 1);
        o.addProperty("TopProduct", row != null && flag(row, "Top"));
        if (row != null) {
            o.addProperty("ProductNo", (int) num(row, "Sort"));
        }
        return o;
    }

    /** DES/CBC/PKCS5Padding with the app's key and iv, Base64 - what the app's DesUtils.decrypt reads. */
    static String des(String text) throws Exception {
        byte[] iv = new byte[8];
        byte[] given = DES_IV.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, iv, 0, Math.min(8, given.length));
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
