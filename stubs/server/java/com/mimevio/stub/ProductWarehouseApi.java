// Local stand-in for the app's backend, products part: the warehouse tabs, a live's product order and product sharing.
package com.mimevio.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.mimevio.stub.Json.arr;
import static com.mimevio.stub.Json.flag;
import static com.mimevio.stub.Json.num;
import static com.mimevio.stub.Json.obj;
import static com.mimevio.stub.Json.page;
import static com.mimevio.stub.Json.str;
import static com.mimevio.stub.StubServer.userId;

/**
 * Works on ProductsApi's "products" data. The warehouse sorts a seller's products into two stores:
 * selling (on sale with stock; sub tabs 1 spot sale, 2 in a live, 3 FBX) and the warehouse
 * (everything else; sub tabs 0 all, 4 not on sale, 5 sold out). A live's saved product order is
 * kept per product under "LiveSorts" {ActivityId: position}.
 */
public class ProductWarehouseApi {

    public static void register(StubServer s) {
        // ------------------------------------------------ warehouse tabs (ObtainProductParams as a query)
        s.route("api/Product/GetStoreProductList", req -> {
            JsonObject account = s.requireLogin(req);
            int store = req.intParam("StoreType", 1);
            int tab = req.intParam("TabType", 0);
            List<JsonObject> hits = new ArrayList<>();
            JsonObject counter = new JsonObject();
            for (String key : COUNTERS) {
                counter.addProperty(key, 0);
            }
            for (JsonObject p : ProductsApi.products(s, account)) {
                if (!matches(p, req)) {
                    continue;
                }
                List<Integer> tabs = tabs(s, p);
                for (int t : tabs) {
                    String key = COUNTERS[t];
                    counter.addProperty(key, counter.get(key).getAsInt() + 1);
                }
                if (selling(p) == (store == 1) && tabs.contains(tab)) {
                    hits.add(row(s, account, p));
                }
            }
            JsonObject r = new JsonObject();
            r.add("ProductList", page(hits, req.intParam("PageIndex", 1), req.intParam("PageSize", 20)));
            r.add("ProductCounter", counter);
            return r;
        });

        // ------------------------------------------------ order a live's products
        s.route("api/Product/GetProductsForSort", req -> {
            JsonObject account = s.requireLogin(req);
            String liveId = req.param("ActivityId", "");
            JsonArray r = new JsonArray();
            for (JsonObject p : liveProducts(s, account, liveId)) {
                JsonObject simple = ProductsApi.simple(p);
                JsonObject row = new JsonObject();
                row.addProperty("ProductId", str(p, "ProductId"));
                row.addProperty("Title", str(p, "Title"));
                row.add("MinPrice", simple.get("MinCatalogPrice"));
                row.add("MaxPrice", simple.get("MaxCatalogPrice"));
                row.add("ProductPic", simple.get("ProductPic"));
                row.addProperty("SaleNum", (int) num(p, "PaidNum"));
                row.addProperty("StockNum", (int) num(p, "StockNum"));
                row.addProperty("IsNew", flag(p, "IsNew"));
                row.addProperty("IsPreSale", flag(p, "IsPreSale"));
                row.addProperty("IsPSPProduct", flag(p, "IsPSPProduct"));
                r.add(row);
            }
            return r;
        });
        s.route("api/Product/SetProductsForSort", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            String liveId = str(body, "ActivityId");
            List<JsonObject> inLive = liveProducts(s, account, liveId);
            JsonArray ids = arr(body.get("ProductIds"));
            if (ids.size() != inLive.size()) {
                throw new StubError(StubServer.STATUS_FAIL, "商品列表已变化，请刷新后重试");
            }
            int i = 1;
            for (JsonElement id : ids) {
                JsonObject p = ProductsApi.own(s, account, id.getAsString());
                if (p == null || !inLive.contains(p)) {
                    throw new StubError(StubServer.STATUS_FAIL, "商品不在该扫货现场中");
                }
                JsonObject sorts = obj(p.get("LiveSorts"));
                sorts.addProperty(liveId, i++);
                p.add("LiveSorts", sorts);
            }
            return null;
        });

        // ------------------------------------------------ share a live's product
        s.route("Api/Product/IsShareProduct", req -> {
            JsonObject p = ProductsApi.own(s, s.requireLogin(req), req.param("ProductId"));
            JsonObject r = new JsonObject();
            // Buyers can only open a product that is on sale with stock.
            r.addProperty("IsShare", p != null && selling(p));
            return r;
        });
    }

    /** ProductCounter's field of each sub tab id (ProductCounter.toMap). */
    static final String[] COUNTERS = {"Totals", "LongTermSaleCount", "InLiveCount", "InFbxCount",
            "NeverOnShelfCount", "SellOutCount"};

    static boolean selling(JsonObject p) {
        return p.get("Status").getAsInt() == 1 && num(p, "StockNum") > 0;
    }

    /** True when a product is in a live that has not ended. */
    static boolean inOpenLive(StubServer s, JsonObject p) {
        for (JsonElement id : arr(p.get("ActivityIds"))) {
            JsonObject live = s.find("lives", "ActivityId", id.getAsString());
            if (live != null && LiveApi.state(live) <= 0) {
                return true;
            }
        }
        return false;
    }

    /** 0 long-term (spot) sale, 1 live only, 2 FBX, 3 spot sale also in a live; a stored SellMethod wins. */
    static int sellMethod(StubServer s, JsonObject p) {
        if (p.has("SellMethod")) {
            return p.get("SellMethod").getAsInt();
        }
        return inOpenLive(s, p) ? 3 : 0;
    }

    /** The sub tabs a product is counted in. */
    static List<Integer> tabs(StubServer s, JsonObject p) {
        List<Integer> tabs = new ArrayList<>();
        int method = sellMethod(s, p);
        if (selling(p)) {
            if (method == 0 || method == 3) {
                tabs.add(1);
            }
            if (method == 1 || method == 3) {
                tabs.add(2);
            }
            if (method == 2) {
                tabs.add(3);
            }
        } else {
            tabs.add(0);
            if (p.get("Status").getAsInt() != 1) {
                tabs.add(4);
            }
            if (num(p, "StockNum") <= 0) {
                tabs.add(5);
            }
        }
        return tabs;
    }

    /** The search screen's conditions: keyword, delivery methods, in a live, FBX, stock and price ranges. */
    static boolean matches(JsonObject p, Request req) {
        String key = req.param("ProductName", "").trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty() && !str(p, "Title").toLowerCase(Locale.ROOT).contains(key)) {
            return false;
        }
        String deliveries = req.param("CatalogStatusList", "");
        if (!deliveries.isEmpty() && !deliveries.equals("null")) {
            JsonArray wanted = arr(new JsonPrimitive(deliveries));
            boolean any = wanted.size() == 0 || wanted.contains(new JsonPrimitive((int) num(p, "DelType")));
            for (JsonElement d : arr(p.get("DeliveryTypes"))) {
                any |= wanted.contains(d);
            }
            if (!any) {
                return false;
            }
        }
        if ("true".equals(req.param("IsActivity")) && arr(p.get("ActivityIds")).size() == 0) {
            return false;
        }
        if ("true".equals(req.param("IsFbx")) && (int) num(p, "SellMethod") != 2) {
            return false;
        }
        double stock = num(p, "StockNum");
        return within(stock, req.param("StockStart"), req.param("StockEnd"))
                && within(num(p, "Price"), req.param("PriceStart"), req.param("PriceEnd"));
    }

    static boolean within(double v, String from, String to) {
        return (from == null || from.trim().isEmpty() || v >= Double.parseDouble(from.trim()))
                && (to == null || to.trim().isEmpty() || v <= Double.parseDouble(to.trim()));
    }

    /** A warehouse row: the product as GetProductDetails gives it, with its sale method. */
    static JsonObject row(StubServer s, JsonObject account, JsonObject p) {
        JsonObject d = ProductsApi.detail(s, account, str(p, "ProductId"));
        d.addProperty("SellMethod", sellMethod(s, p));
        return d;
    }

    /** A live's products, in the order last saved for it (the rest after, in data order). */
    static List<JsonObject> liveProducts(StubServer s, JsonObject account, String liveId) {
        JsonObject live = s.own("lives", "ActivityId", liveId, "SellerId", userId(account), "扫货现场不存在");
        List<JsonObject> r = LiveApi.liveProducts(s, live);
        r.sort(Comparator.comparingDouble(p -> {
            JsonElement at = obj(p.get("LiveSorts")).get(liveId);
            return at == null ? Double.MAX_VALUE : at.getAsDouble();
        }));
        return r;
    }
}
