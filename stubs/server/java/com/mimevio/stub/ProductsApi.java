// Local stand-in for the app's backend: the products part's endpoints (publishing, editing and managing products; brands,
// categories, specs, notice and freight templates; the products of a live).
package com.mimevio.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
 * Products live in the data array "products" in the shape of the app's models.Product (what
 * GetProductDetails returns): Status 1 is on sale, 2 off sale; ProductSkuModel holds the specs
 * (Catalogs) and SKUs (Stocks). Brands, categories, notice templates, freight patterns and the
 * shared rules (sensitive words, seat count, spec suggestions, delivery rules) sit under the keys
 * "productBrands", "productCategories", "productTemplates", "freightPatterns" and "productConfig".
 */
public class ProductsApi {

    public static void register(StubServer s) {
        // ------------------------------------------------ publish and edit
        s.route("api/Product/CheckProductPermission", req -> {
            s.requireLogin(req);
            return s.data("productConfig").get("Permission");
        });
        s.route("api/Product/GetProductSeatUseNum", req -> seats(s, s.requireLogin(req)));
        s.route("api/Product/AddProduct", req -> save(s, s.requireLogin(req), req.jsonObject(), true));
        s.route("api/Product/ModifyProduct", req -> save(s, s.requireLogin(req), req.jsonObject(), false));
        s.route("api/product/GetProductDetails", req -> detail(s, s.requireLogin(req), req.param("ProductId")));
        s.route("api/Product/GetProductSnapshot", req -> detail(s, s.requireLogin(req), req.param("ProductId")));
        s.route("api/product/ContentSensitiveCheck", req -> {
            s.requireLogin(req);
            List<String> content = new ArrayList<>();
            for (JsonElement e : arr(req.jsonObject().get("Content"))) {
                content.add(e.getAsString());
            }
            List<String> hits = s.sensitive(content.toArray(new String[0]));
            JsonObject r = new JsonObject();
            r.addProperty("IsValid", hits.isEmpty());
            r.add("SensitiveWordList", s.toJson(hits));
            if (hits.isEmpty()) {
                return r;
            }
            r.addProperty("Prompt", "含有敏感词：" + String.join("、", hits));
            return new Reply(StubServer.STATUS_OK, "含有敏感词：" + String.join("、", hits), r);
        });
        s.route("api/Product/SaveProductDetailDesc", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject desc = obj(body.get("DescriptionModel"));
            List<String> hits = s.sensitive(str(desc, "Text"));
            if (hits.isEmpty()) {
                JsonObject p = own(s, account, str(body, "ProductId"));
                if (p != null) {
                    p.add("DescriptionModel", desc);
                }
            }
            JsonObject r = new JsonObject();
            r.add("SensitiveWordList", s.toJson(hits));
            return r;
        });
        s.route("api/product/GetCommendCatalogs", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.add("CommendCatalogList", s.data("productConfig").get("CommendCatalogs"));
            // The spec names this seller used last, newest product first.
            JsonArray used = new JsonArray();
            for (JsonObject p : products(s, account)) {
                for (JsonElement c : arr(obj(p.get("ProductSkuModel")).get("Catalogs"))) {
                    JsonElement name = c.getAsJsonObject().get("SpecName");
                    if (name != null && !used.contains(name)) {
                        used.add(name);
                    }
                }
            }
            r.add("LastCatalogList", used);
            return r;
        });
        s.route("api/Product/UploadProductPic", req -> {
            s.requireLogin(req);
            Request.FilePart f = req.anyFile();
            if (f == null) {
                throw new StubError(StubServer.STATUS_FAIL, "没有收到图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("PicUrl", s.storeFile(f.fileName, f.bytes));
            return r;
        });
        s.route("api/Product/SaveProductPics", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject p = own(s, account, req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            p.add("ProductPics", arr(req.jsonObject().get("PicsUrl")));
            return null;
        });

        // ------------------------------------------------ delivery, freight
        s.route("api/Product/GetAvailableDeliveryRule", req -> {
            s.requireLogin(req);
            return s.data("productConfig").get("DeliveryRule");
        });
        s.route("api/product/GetPreSaleRules", req -> {
            s.requireLogin(req);
            return preSaleRules(s, req.param("SecondCategoryId", ""));
        });
        s.route("api/Product/GetFreightPatternList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonArray list = new JsonArray();
            // Unit picks the patterns of one charging unit; without it, or with 0 (FreightUnitEnum.DEFAULT,
            // what the chooser and the manager send), every pattern is listed.
            String unit = req.param("Unit");
            for (JsonObject t : s.findAll("freightPatterns", "SellerId", userId(account))) {
                if (unit == null || unit.equals("0") || unit.equals(str(t, "Unit"))) {
                    list.add(t);
                }
            }
            JsonObject r = new JsonObject();
            r.add("PatternList", list);
            r.addProperty("CurrentNum", list.size());
            r.addProperty("MaxNum", 10);
            return r;
        });

        // ------------------------------------------------ notice templates
        s.route("api/Product/GetProductDetailMode", req -> {
            JsonObject account = s.requireLogin(req);
            int type = req.intParam("ModeType", 1);
            JsonArray list = new JsonArray();
            for (JsonObject t : s.findAll("productTemplates", "SellerId", userId(account))) {
                if (t.get("ModeType").getAsInt() == type) {
                    list.add(t);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("ModeType", type);
            r.addProperty("ModeName", type == 1 ? "尺码表" : type == 2 ? "买家须知" : type == 3 ? "买手介绍" : "报关信息");
            r.add("TemplateList", list);
            return r;
        });
        s.route("api/Product/ModifyProductMode", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            if (str(body, "TemplateName").trim().isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "模版名称不能为空");
            }
            JsonObject t;
            if (body.has("Action") && body.get("Action").getAsInt() == 2) {
                t = s.own("productTemplates", "TemplateId", str(body, "TemplateId"), "SellerId", userId(account), "模版不存在");
            } else {
                t = new JsonObject();
                t.addProperty("TemplateId", s.nextId("productTemplates", "TemplateId"));
                t.addProperty("SellerId", userId(account));
                s.list("productTemplates").add(t);
            }
            t.addProperty("ModeType", body.has("ModeType") ? body.get("ModeType").getAsInt() : 1);
            t.addProperty("TemplateName", str(body, "TemplateName"));
            t.addProperty("TemplateDesc", str(body, "TemplateDesc"));
            t.add("Pics", arr(body.get("Pics")));
            JsonObject r = new JsonObject();
            r.addProperty("TemplateId", t.get("TemplateId").getAsInt());
            return r;
        });

        // ------------------------------------------------ manage, join lives
        s.route("api/Product/GetSellerProductList", req -> list(s, s.requireLogin(req), req.jsonObject()));
        s.route("api/product/GetSellerBrandCategory", req -> brandCategory(s, s.requireLogin(req)));
        s.route("api/product/BatchSetProductOnSale", req -> onSale(s, s.requireLogin(req), req.jsonObject()));
        s.route("api/product/BatchSetProductOffSale", req -> {
            JsonObject account = s.requireLogin(req);
            for (JsonElement id : arr(req.jsonObject().get("ProductIds"))) {
                JsonObject p = own(s, account, id.getAsString());
                if (p != null) {
                    p.addProperty("Status", 2);
                }
            }
            return null;
        });
        s.route("api/Product/CheckProductDelivery", req -> {
            JsonObject p = own(s, s.requireLogin(req), req.param("ProductId"));
            return putaway(p);
        });

        // ------------------------------------------------ brands, categories
        s.route("api/BrandCatagory/GetAllBrands", req -> {
            s.requireLogin(req);
            JsonObject lib = s.data("productBrands");
            JsonObject r = new JsonObject();
            String token = lib.get("BrandToken").getAsString();
            r.addProperty("BrandToken", token);
            // A client holding the current token already has the library.
            r.add("Brands", token.equals(req.param("BrandToken")) ? new JsonArray() : lib.get("Brands"));
            return r;
        });
        s.route("api/BrandCatagory/RecommendBrands", req -> {
            JsonObject account = s.requireLogin(req);
            String desc = req.param("ProductDesc", "").toLowerCase(Locale.ROOT);
            // The brands the seller used before come first, then the brands the title names.
            JsonArray hits = brandCategory(s, account).getAsJsonArray("Brands");
            for (JsonElement e : arr(s.data("productBrands").get("Brands"))) {
                JsonObject b = e.getAsJsonObject();
                String name = str(b, "BrandName").toLowerCase(Locale.ROOT);
                String en = str(b, "BrandEnName").toLowerCase(Locale.ROOT);
                if (!desc.isEmpty() && ((!name.isEmpty() && desc.contains(name)) || (!en.isEmpty() && desc.contains(en)))
                        && !hits.contains(b)) {
                    hits.add(b);
                }
            }
            JsonObject r = new JsonObject();
            r.add("Brands", hits);
            return r;
        });
        s.route("api/BrandCatagory/GetBrandRegulationList", req -> {
            s.requireLogin(req);
            JsonObject r = new JsonObject();
            r.add("Brands", s.data("productBrands").get("Regulations"));
            return r;
        });
        s.route("api/BrandCatagory/GetAllProductCategory", req -> {
            s.requireLogin(req);
            JsonObject lib = s.data("productCategories");
            String token = lib.get("CategoryToken").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("CategoryToken", token);
            r.add("CategoryList", token.equals(req.param("CategoryToken")) ? new JsonArray() : lib.get("CategoryList"));
            return r;
        });

        // ------------------------------------------------ products of a live
        s.route("api/Product/ProductsAttachToActivity", req -> {
            JsonObject account = s.requireLogin(req);
            String liveId = req.param("ActivityId", "");
            String key = req.param("ProductName", "").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : products(s, account)) {
                // Products already in the live are not offered again.
                if (p.get("Status").getAsInt() == 1
                        && !arr(p.get("ActivityIds")).contains(new JsonPrimitive(liveId))
                        && (key.isEmpty() || str(p, "Title").contains(key))) {
                    hits.add(p);
                }
            }
            JsonObject r = new JsonObject();
            r.add("ProductList", page(hits, req.intParam("PageIndex", 1), req.intParam("PageSize", 10)));
            return r;
        });
        s.route("api/Activity/GetRelationActivityList", req -> {
            JsonObject account = s.requireLogin(req);
            JsonArray productIds = arr(req.jsonObject().get("ProductIds"));
            // Lives not yet ended or closed that do not hold every chosen product already.
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject live : s.findAll("lives", "SellerId", userId(account))) {
                if (LiveApi.state(live) > 0) {
                    continue;
                }
                boolean all = productIds.size() > 0;
                for (JsonElement id : productIds) {
                    JsonObject p = own(s, account, id.getAsString());
                    all &= p != null && arr(p.get("ActivityIds")).contains(new JsonPrimitive(str(live, "ActivityId")));
                }
                if (!all) {
                    open.add(LiveApi.view(s, live));
                }
            }
            JsonObject r = new JsonObject();
            r.add("LiveList", page(open, req.intParam("PageIndex", 1), req.intParam("PageSize", 20)));
            return r;
        });
        s.route("api/product/AddProductsToLive", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            for (JsonElement id : arr(body.get("ProductIdList"))) {
                joinLive(own(s, account, id.getAsString()), str(body, "ActivityId"));
            }
            return null;
        });
        s.route("api/product/AddProductToLive", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject p = own(s, account, str(body, "ProductId"));
            for (JsonElement id : arr(body.get("ActivityIds"))) {
                joinLive(p, id.getAsString());
            }
            return null;
        });

        // ------------------------------------------------ a live's recommended (top) products
        s.route("api/Product/GetTopProductList", req -> {
            JsonObject account = s.requireLogin(req);
            String liveId = req.param("ActivityId", "");
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject p : products(s, account)) {
                if ((int) num(p, "IsTop") == 1
                        && arr(p.get("ActivityIds")).contains(new JsonPrimitive(liveId))) {
                    top.add(p);
                }
            }
            top.sort(Comparator.comparingDouble(p -> num(p, "TopSort")));
            JsonArray r = new JsonArray();
            for (JsonObject p : top) {
                r.add(p);
            }
            return r;
        });
        s.route("api/Product/SetTopMove", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject a = own(s, account, req.param("FirstProductId"));
            JsonObject b = own(s, account, req.param("SecondProductId"));
            if (a == null || b == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            double t = num(a, "TopSort");
            a.addProperty("TopSort", num(b, "TopSort"));
            b.addProperty("TopSort", t);
            return null;
        });
        s.route("api/Product/SetOffTop", req -> {
            JsonObject p = own(s, s.requireLogin(req), req.param("ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            p.addProperty("IsTop", 0);
            return null;
        });

        // ------------------------------------------------ attributes and SPU templates
        s.route("api/Product/GetProductSPU", req -> {
            s.requireLogin(req);
            JsonElement spu = obj(s.data("productConfig").get("Spu")).get(req.param("CategoryId", ""));
            if (spu == null) {
                JsonObject empty = new JsonObject();
                empty.add("Properties", new JsonArray());
                return empty;
            }
            return spu;
        });
        s.route("api/Product/GetProductSPUTemplateList", req -> {
            s.requireLogin(req);
            List<JsonObject> templates = new ArrayList<>();
            JsonElement spu = obj(s.data("productConfig").get("Spu")).get(req.param("CategoryId", ""));
            for (JsonElement t : arr(obj(spu).get("Templates"))) {
                templates.add(t.getAsJsonObject());
            }
            return page(templates, req.intParam("PageIndex", 1), req.intParam("PageSize", 20));
        });

        // ------------------------------------------------ freight templates
        s.route("api/Product/AddFreightPattern", req -> saveFreight(s, s.requireLogin(req), req.jsonObject(), true));
        s.route("api/Product/ModifyFreightPattern", req -> saveFreight(s, s.requireLogin(req), req.jsonObject(), false));

        // ------------------------------------------------ products for notes (diary)
        s.route("api/product/NoteProductList", req -> {
            JsonObject account = s.requireLogin(req);
            String key = req.param("ProductName", "").trim();
            JsonObject theme = LiveApi.theme(s, req.intParam("ThemeId", 0));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : products(s, account)) {
                if (p.get("Status").getAsInt() == 1
                        && (key.isEmpty() || str(p, "Title").contains(key))
                        && (theme == null || inTheme(theme, obj(p.get("Category"))))) {
                    hits.add(noteProduct(p));
                }
            }
            JsonObject r = new JsonObject();
            r.add("ProductList", page(hits, req.intParam("PageIndex", 1), req.intParam("PageSize", 10)));
            return r;
        });
        s.route("api/CompositeSocial/GetProductInfoByProductIds", req -> {
            s.requireLogin(req);
            JsonArray products = new JsonArray();
            for (JsonElement id : arr(req.jsonObject().get("ProductIds"))) {
                JsonObject p = s.find("products", "ProductId", id.getAsString());
                if (p != null) {
                    products.add(noteProduct(p));
                }
            }
            JsonObject r = new JsonObject();
            r.add("Products", products);
            return r;
        });

        // ------------------------------------------------ rights to add to a live
        s.route("api/Activity/GetActivityAddProductRight", req -> {
            JsonObject account = s.requireLogin(req);
            String liveId = req.param("ActivityId", "");
            int max = s.data("productConfig").get("LiveProductMax").getAsInt();
            int count = 0;
            for (JsonObject p : products(s, account)) {
                if (arr(p.get("ActivityIds")).contains(new JsonPrimitive(liveId))) {
                    count++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("HasRight", count < max);
            r.addProperty("MaxProductCount", max);
            r.addProperty("LiveProductCount", count);
            r.addProperty("Prompt", count < max ? "" : "每个扫货现场最多添加" + max + "件商品");
            return r;
        });
        registerOldScreens(s);
    }

    /**
     * The older add/edit-a-live-product screens (ui/activity) and their brand picker. Their
     * products carry ProductDesc, CatalogModels ("type@spec:value,..") and LiveTabs per live.
     */
    static void registerOldScreens(StubServer s) {
        s.route("api/Product/AddProductV2", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject live = LiveApi.ownLive(s, account, str(body, "ActivityId"));
            if (LiveApi.state(live) == 1) {
                JsonObject effect = new JsonObject();
                effect.addProperty("IsActivityEffect", true);
                return new Reply(StubServer.STATUS_FAIL, "扫货现场已结束，商品无法发布", effect);
            }
            String desc = str(body, "productDesc").trim();
            double price = num(body, "price");
            long stock = (long) num(body, "stockNum");
            if (arr(body.get("productPics")).size() == 0 || desc.isEmpty() || price < 0.01 || stock <= 0) {
                throw new StubError(StubServer.STATUS_FAIL, "商品的图片、描述、价格和库存都不能为空");
            }
            JsonObject p = new JsonObject();
            p.addProperty("ProductId", String.valueOf(s.nextId("products", "ProductId")));
            p.addProperty("SellerId", userId(account));
            p.addProperty("UserId", userId(account));
            p.addProperty("AddTime", StubServer.now());
            p.addProperty("ProductVersion", "1");
            p.addProperty("Title", desc);
            p.add("ProductPics", arr(body.get("productPics")));
            p.addProperty("Price", money(price));
            p.addProperty("StockNum", stock);
            p.addProperty("ExpireHours", str(body, "ExpireHours"));
            boolean onShelf = flag(body, "OnShelfNow");
            p.addProperty("Status", onShelf ? 1 : 2);
            p.addProperty("HistoryOnShelf", onShelf);
            editOld(s, p, body);
            s.list("products").add(p);
            joinLive(p, str(live, "ActivityId"));
            LiveApi.setTab(p, live, onShelf ? 2 : 1);
            setTop(s, p, live, (int) num(body, "IsTop") == 1);
            JsonObject r = new JsonObject();
            r.addProperty("IsActivityEffect", false);
            return r;
        });
        s.route("api/Product/ModifyPutawayProductInfo", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject p = own(s, account, str(body, "ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            long stock = (long) num(body, "StockNum");
            long limit = (long) num(body, "LimitedNumber");
            if (stock < 0 || limit < 0) {
                throw new StubError(StubServer.STATUS_FAIL, "库存和限购数量不能小于0");
            }
            p.addProperty("StockNum", stock);
            p.addProperty("LimitedNumber", limit);
            p.addProperty("NoticeRisk", flag(body, "NoticeRisk"));
            JsonObject live = s.find("lives", "ActivityId", str(p, "ActivityId"));
            if (live != null) {
                setTop(s, p, live, (int) num(body, "IsTop") == 1);
            }
            return null;
        });
        s.route("api/Product/ModifyReadyPutawayProductInfo", req -> {
            JsonObject account = s.requireLogin(req);
            JsonObject body = req.jsonObject();
            JsonObject p = own(s, account, str(body, "ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
            double price = num(body, "ProductPrice");
            String desc = str(body, "ProductDesc").trim();
            if (price < 0.01 || desc.isEmpty()) {
                throw new StubError(StubServer.STATUS_FAIL, "商品的描述和价格不能为空");
            }
            p.addProperty("Title", desc);
            p.addProperty("Price", money(price));
            p.addProperty("StockNum", (long) num(body, "StockNum"));
            editOld(s, p, body);
            JsonObject r = new JsonObject();
            r.add("product", p);
            return r;
        });
        s.route("api/BrandCatagory/RecommendToProduct", req -> {
            JsonObject account = s.requireLogin(req);
            String desc = req.param("ProductDesc", "").toLowerCase(Locale.ROOT);
            // The library brands and the first-level categories whose names the description holds.
            JsonArray brands = new JsonArray();
            for (JsonElement e : arr(s.data("productBrands").get("Brands"))) {
                JsonObject b = e.getAsJsonObject();
                String name = str(b, "BrandName").toLowerCase(Locale.ROOT);
                String en = str(b, "BrandEnName").toLowerCase(Locale.ROOT);
                if (!desc.isEmpty() && ((!name.isEmpty() && desc.contains(name)) || (!en.isEmpty() && desc.contains(en)))) {
                    brands.add(brandItem(s, account, b));
                }
            }
            JsonArray categorys = new JsonArray();
            for (JsonElement e : arr(s.data("productCategories").get("CategoryList"))) {
                JsonObject first = e.getAsJsonObject();
                if (!desc.isEmpty() && mentions(first, desc)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("CategoryId", str(first, "CategoryId"));
                    c.addProperty("CategoryName", str(first, "CategoryName"));
                    c.addProperty("RelatedId", str(first, "CategoryId"));
                    categorys.add(c);
                }
            }
            JsonObject r = new JsonObject();
            r.add("Brands", brands);
            r.add("Categorys", categorys);
            return r;
        });
        s.route("api/BrandCatagory/GetUserBrandList", req -> {
            JsonObject account = s.requireLogin(req);
            // The brands of the seller's products, the most used first.
            List<String> names = new ArrayList<>();
            for (JsonObject p : products(s, account)) {
                String name = str(obj(p.get("BrandModel")), "BrandName");
                if (!name.isEmpty() && !names.contains(name)) {
                    names.add(name);
                }
            }
            List<JsonObject> items = new ArrayList<>();
            for (String name : names) {
                JsonObject b = new JsonObject();
                b.addProperty("BrandName", name);
                items.add(brandItem(s, account, b));
            }
            items.sort(Comparator.comparingDouble((JsonObject b) -> num(b, "RefCount")).reversed());
            JsonArray r = new JsonArray();
            items.forEach(r::add);
            return r;
        });
        s.route("api/BrandCatagory/GetCommonBrands", req -> {
            s.requireLogin(req);
            JsonArray names = new JsonArray();
            for (JsonElement e : arr(s.data("productBrands").get("Brands"))) {
                names.add(str(e.getAsJsonObject(), "BrandName"));
            }
            JsonObject r = new JsonObject();
            r.add("Brands", names);
            return r;
        });
    }

    /** The fields the old add and draft-edit bodies share (brand and category come as JSON strings). */
    static void editOld(StubServer s, JsonObject p, JsonObject body) {
        p.addProperty("ProductDesc", str(body, body.has("productDesc") ? "productDesc" : "ProductDesc").trim());
        p.addProperty("VipPrice", str(body, "VipPrice"));
        p.addProperty("NewCustomerPrice", str(body, "NewCustomerPrice"));
        p.addProperty("TariffType", (int) num(body, body.has("tariffType") ? "tariffType" : "TariffType"));
        p.addProperty("FreeShipping", flag(body, "FreeShipping"));
        p.addProperty("NoticeRisk", flag(body, "NoticeRisk"));
        p.addProperty("DelType", (int) num(body, "DelType"));
        p.addProperty("LimitedNumber", (long) num(body, "LimitedNumber"));
        p.addProperty("LocalReturn", (int) num(body, "LocalReturn"));
        JsonObject brand = parse(body.get("Brand"));
        if (!str(brand, "BrandName").isEmpty()) {
            // A brand typed in the picker has no id; one of the library is known by its name.
            String id = str(brand, "RelatedId");
            for (JsonElement e : arr(s.data("productBrands").get("Brands"))) {
                if (id.isEmpty() && str(brand, "BrandName").equals(str(e.getAsJsonObject(), "BrandName"))) {
                    id = str(e.getAsJsonObject(), "BrandId");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("BrandId", id);
            b.addProperty("BrandName", str(brand, "BrandName"));
            p.add("BrandModel", b);
        }
        JsonObject category = parse(body.get("Category"));
        if (!str(category, "CategoryId").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("CategoryId", (int) num(category, "CategoryId"));
            c.addProperty("CategoryName", str(category, "CategoryName"));
            p.add("Category", c);
        }
        JsonArray catalogs = new JsonArray();
        for (JsonElement e : arr(body.get("Catalogs"))) {
            JsonObject c = new JsonObject();
            c.addProperty("Catalog", e.getAsString());
            catalogs.add(c);
        }
        p.add("CatalogModels", catalogs);
    }

    /** Recommends (or stops recommending) a product of a live, within the live's top limit. */
    static void setTop(StubServer s, JsonObject p, JsonObject live, boolean top) {
        if (!top) {
            p.addProperty("IsTop", 0);
            return;
        }
        if ((int) num(p, "IsTop") == 1) {
            return;
        }
        putOnTop(s, p, live);
    }

    /** Puts p last among the live's top products; refused when the live already has the most it may. */
    static void putOnTop(StubServer s, JsonObject p, JsonObject live) {
        int max = s.data("liveConfig").get("MaxTopProducts").getAsInt();
        int n = 0;
        double last = 0;
        for (JsonObject o : LiveApi.liveProducts(s, live)) {
            if ((int) num(o, "IsTop") == 1) {
                n++;
                last = Math.max(last, num(o, "TopSort"));
            }
        }
        if (n >= max) {
            throw new StubError(StubServer.STATUS_FAIL, "最多推荐" + max + "个商品");
        }
        p.addProperty("IsTop", 1);
        p.addProperty("TopSort", last + 1);
    }

    /** A brand as the old picker lists it (BrandDataItem): RefCount is how many of the seller's products carry it. */
    static JsonObject brandItem(StubServer s, JsonObject account, JsonObject brand) {
        int n = 0;
        for (JsonObject p : products(s, account)) {
            if (str(brand, "BrandName").equals(str(obj(p.get("BrandModel")), "BrandName"))) {
                n++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("BrandName", str(brand, "BrandName"));
        r.addProperty("RelatedId", str(brand, "BrandId"));
        r.addProperty("RefCount", String.valueOf(n));
        return r;
    }

    /** True when the description names this category or one below it. */
    static boolean mentions(JsonObject category, String desc) {
        if (!str(category, "CategoryName").isEmpty() && desc.contains(str(category, "CategoryName").toLowerCase(Locale.ROOT))) {
            return true;
        }
        for (JsonElement e : arr(category.get("ChildList"))) {
            if (mentions(e.getAsJsonObject(), desc)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- products

    /** Saves a product from the AddProduct/ModifyProduct body (ProductParams.getJSONObject). */
    static Object save(StubServer s, JsonObject account, JsonObject body, boolean create) {
        JsonArray errors = new JsonArray();
        String title = str(body, "Title").trim();
        if (title.isEmpty()) {
            errors.add(error("标题", "商品名称不能为空"));
        }
        JsonObject brand = parse(body.get("Brand"));
        if (str(brand, "BrandName").isEmpty()) {
            errors.add(error("商品品牌", "品牌不能为空"));
        }
        JsonObject category = parse(body.get("Category"));
        if (!category.has("CategoryId") || category.get("CategoryId").getAsInt() <= 0) {
            errors.add(error("商品品类", "商品品类不能为空"));
        }
        if (arr(body.get("ProductPics")).size() == 0) {
            errors.add(error("主图", "商品图片不能为空"));
        }
        JsonObject sku = parse(body.get("ProductSku"));
        JsonArray stocks = arr(sku.get("Stocks"));
        double price = num(body, "Price");
        long stock = (long) num(body, "StockNum");
        if (stocks.size() > 0) {
            // The SKUs decide price and stock: the highest enabled price, the sum of enabled stock.
            price = 0;
            stock = 0;
            for (JsonElement e : stocks) {
                JsonObject k = e.getAsJsonObject();
                if (k.has("IsForbiddenSku") && k.get("IsForbiddenSku").getAsBoolean()) {
                    continue;
                }
                double p = num(k, "Price");
                if (p < 0.01) {
                    errors.add(error("SKU", "规格的价格不能小于0.01"));
                    break;
                }
                price = Math.max(price, p);
                stock += (long) num(k, "StockNum");
            }
        } else if (price < 0.01) {
            errors.add(error("价格", "商品的价格不能为空"));
        }
        List<String> hits = s.sensitive(title, str(obj(body.get("DescriptionModel")), "Text"));
        if (!hits.isEmpty()) {
            errors.add(error("标题", "含有敏感词：" + String.join("、", hits)));
        }

        JsonObject p = null;
        if (!create) {
            p = own(s, account, str(body, "ProductId"));
            if (p == null) {
                throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
            }
        }
        JsonObject result = new JsonObject();
        if (errors.size() > 0) {
            JsonObject prompt = new JsonObject();
            prompt.addProperty("ShowType", 0);
            prompt.addProperty("OperateType", 0);
            prompt.addProperty("Prompt", errors.get(0).getAsJsonObject().getAsJsonArray("ErrorList").get(0).getAsJsonObject().get("ErrorMsg").getAsString());
            result.add("PromptModel", prompt);
            result.add("CheckResult", errors);
            return new Reply(402, "信息无法保存，不合规的部分已标识，请修改后再保存", result);
        }

        if (create) {
            p = new JsonObject();
            p.addProperty("ProductId", String.valueOf(s.nextId("products", "ProductId")));
            p.addProperty("SellerId", userId(account));
            p.addProperty("UserId", userId(account));
            p.addProperty("AddTime", StubServer.now());
            p.addProperty("ProductVersion", "1");
            p.addProperty("IsTop", 0);
            s.list("products").add(p);
        } else {
            p.addProperty("ProductVersion", String.valueOf(Integer.parseInt(str(p, "ProductVersion").isEmpty() ? "1" : str(p, "ProductVersion")) + 1));
            p.addProperty("ProductModified", true);
        }
        p.addProperty("Title", title);
        p.add("BrandModel", brand);
        p.add("Category", category);
        p.add("ProductPics", arr(body.get("ProductPics")));
        p.add("DescriptionModel", obj(body.get("DescriptionModel")));
        p.add("ProductSkuModel", sku);
        p.addProperty("Price", money(price));
        p.addProperty("VipPrice", str(body, "VipPrice"));
        p.addProperty("NewCustomerPrice", str(body, "NewCustomerPrice"));
        p.addProperty("StockNum", stock);
        for (String key : new String[] {"ProductNumber", "ActivityId", "SpuName", "FlightBalance", "StartTime"}) {
            p.addProperty(key, str(body, key));
        }
        for (String key : new String[] {"DelType", "MultiLogistics", "TariffType", "SpuId"}) {
            p.addProperty(key, (int) num(body, key));
        }
        // OnSaleType 0 puts the product on sale now; 1 (timed) and 2 (not yet) leave it off sale;
        // -1 (an edit keeping the sale state) changes nothing.
        int onSaleType = (int) num(body, "OnSaleType");
        if (create || onSaleType != -1) {
            p.addProperty("OnSaleType", onSaleType);
            p.addProperty("Status", onSaleType == 0 ? 1 : 2);
            if (onSaleType == 0) {
                p.addProperty("HistoryOnShelf", true);
            }
        }
        for (String key : new String[] {"NoReasonReturn", "AutoLongSale", "DelaySevenDay", "IsNew", "IsPreSale", "NoticeRisk"}) {
            p.addProperty(key, body.has(key) && body.get(key).getAsBoolean());
        }
        p.add("DeliveryTypes", arr(body.get("DeliveryTypes")));
        p.add("DeliveryModels", arr(body.get("DeliveryModels")));
        p.add("ProductVideo", parse(body.get("ProductVideo")));
        p.add("ProductAttrs", attrs(body.get("PropertyModel")));
        for (String key : new String[] {"SizeChart", "BuyerTips", "BuyerService", "Declaration"}) {
            JsonObject t = s.find("productTemplates", "TemplateId", String.valueOf((int) num(body, key)));
            p.add(key, t == null ? JsonNull.INSTANCE : t);
        }
        result.addProperty("ProductId", p.get("ProductId").getAsString());
        result.add("CheckResult", new JsonArray());
        result.add("product", p);
        return result;
    }

    static JsonObject detail(StubServer s, JsonObject account, String productId) {
        JsonObject p = s.find("products", "ProductId", productId);
        if (p == null) {
            throw new StubError(StubServer.STATUS_FAIL, "商品不存在");
        }
        JsonObject d = p.deepCopy();
        d.addProperty("StatusText", p.get("Status").getAsInt() == 1 ? "销售中" : "未上架");
        d.addProperty("OnShelf", p.get("Status").getAsInt() == 1);
        // Each delivery entry carries its stored freight template (name, charging type, prices);
        // PatternId 0 is free shipping.
        for (JsonElement e : arr(d.get("DeliveryModels"))) {
            JsonObject t = s.find("freightPatterns", "PatternId", str(e.getAsJsonObject(), "PatternId"));
            if (t != null) {
                for (String key : new String[] {"PatternName", "ChargingType", "Unit", "Default", "DefaultFreight", "Inc", "IncFreight"}) {
                    e.getAsJsonObject().add(key, t.get(key));
                }
            }
        }
        // A product on sale, or waiting for its timed sale, is shown to buyers from its start
        // (the timed StartTime, else when it was added) for SALE_DAYS; an auto-extended one
        // (AutoLongSale) runs SALE_DAYS from today once that has passed.
        if (p.get("Status").getAsInt() == 1 || (int) num(p, "OnSaleType") == 1) {
            String start = (int) num(p, "OnSaleType") == 1 && !str(p, "StartTime").isEmpty() ? str(p, "StartTime") : str(p, "AddTime");
            LocalDateTime expire = LocalDateTime.parse(start, TIME).plusDays(SALE_DAYS);
            LocalDateTime now = LocalDateTime.now(StubServer.ZONE.toZoneId());
            if (flag(p, "AutoLongSale") && expire.isBefore(now)) {
                expire = now.plusDays(SALE_DAYS);
            }
            d.addProperty("ShowBuyerTime", start);
            d.addProperty("ExpireTime", expire.format(TIME));
        }
        return d;
    }

    /** How long a spot product stays on sale. */
    static final int SALE_DAYS = 7;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    static Object list(StubServer s, JsonObject account, JsonObject body) {
        String key = str(body, "ProductName").trim().toLowerCase(Locale.ROOT);
        int tab = body.has("TabType") ? body.get("TabType").getAsInt() : -1;
        JsonArray brandIds = arr(body.get("BrandIds"));
        JsonArray categoryIds = arr(body.get("CategoryIds"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products(s, account)) {
            if (!key.isEmpty() && !str(p, "Title").toLowerCase(Locale.ROOT).contains(key)) {
                continue;
            }
            int status = p.get("Status").getAsInt();
            long stock = (long) num(p, "StockNum");
            // Tabs: 0 selling, 6 sold out, 4 waiting to go on sale, -1 all.
            if ((tab == 0 && !(status == 1 && stock > 0)) || (tab == 6 && !(status == 1 && stock <= 0))
                    || (tab == 4 && status == 1)) {
                continue;
            }
            if (brandIds.size() > 0 && !brandIds.contains(new JsonPrimitive(str(obj(p.get("BrandModel")), "BrandId")))) {
                continue;
            }
            if (categoryIds.size() > 0 && !categoryIds.contains(new JsonPrimitive((int) num(obj(p.get("Category")), "CategoryId")))) {
                continue;
            }
            if (flag(body, "IsNew") && !flag(p, "IsNew") || flag(body, "IsPreSale") && !flag(p, "IsPreSale")) {
                continue;
            }
            hits.add(p);
        }
        int sort = (int) num(body, "Sort");
        final boolean asc = (int) num(body, "SortType") == 1;
        Comparator<JsonObject> order = sort == 1
                ? Comparator.comparingDouble(p -> num(p, "StockNum"))
                : Comparator.comparingLong(p -> Long.parseLong(str(p, "ProductId")));
        hits.sort(sort == 1 && asc ? order : order.reversed());

        int pageIndex = Math.max(1, (int) num(body, "PageIndex"));
        int pageSize = Math.max(1, body.has("PageSize") ? (int) num(body, "PageSize") : 10);
        JsonArray page = new JsonArray();
        for (JsonElement e : page(hits, pageIndex, pageSize)) {
            page.add(simple(e.getAsJsonObject()));
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalCount", hits.size());
        r.add("ProductList", page);
        return r;
    }

    /** A product as a row of the manage list (SimpleProductEntity). */
    static JsonObject simple(JsonObject p) {
        JsonObject r = new JsonObject();
        for (String key : new String[] {"ProductId", "Title", "Status", "VipPrice", "StartTime", "UserId", "DelType",
                "IsNew", "IsPreSale", "ExpireTime"}) {
            if (p.has(key)) {
                r.add(key, p.get(key));
            }
        }
        JsonArray pics = arr(p.get("ProductPics"));
        r.addProperty("ProductPic", pics.size() > 0 ? pics.get(0).getAsString() : "");
        r.addProperty("StockNum", String.valueOf((long) num(p, "StockNum")));
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement e : arr(obj(p.get("ProductSkuModel")).get("Stocks"))) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("IsForbiddenSku") && k.get("IsForbiddenSku").getAsBoolean()) {
                continue;
            }
            min = Math.min(min, num(k, "Price"));
            max = Math.max(max, num(k, "Price"));
        }
        if (max == 0) {
            min = max = num(p, "Price");
        }
        r.addProperty("MinCatalogPrice", min);
        r.addProperty("MaxCatalogPrice", max);
        r.addProperty("CanEdit", true);
        r.addProperty("CanAddToActivity", p.get("Status").getAsInt() == 1);
        return r;
    }

    static Object onSale(StubServer s, JsonObject account, JsonObject body) {
        List<String> failed = new ArrayList<>();
        for (JsonElement id : arr(body.get("ProductIds"))) {
            JsonObject p = own(s, account, id.getAsString());
            if (p == null) {
                continue;
            }
            // Only a product with a delivery method can go on sale.
            if ((int) num(p, "DelType") <= 0 && arr(p.get("DeliveryTypes")).size() == 0) {
                failed.add(str(p, "Title"));
                continue;
            }
            p.addProperty("Status", 1);
            p.addProperty("HistoryOnShelf", true);
        }
        JsonObject r = new JsonObject();
        r.addProperty("DeliverySuccess", failed.isEmpty());
        r.addProperty("Prompt", failed.isEmpty() ? "" : "以下商品未设置配送方式，无法上架：" + String.join("、", failed));
        return r;
    }

    static JsonObject putaway(JsonObject p) {
        JsonObject r = new JsonObject();
        boolean ok = p != null && ((int) num(p, "DelType") > 0 || arr(p.get("DeliveryTypes")).size() > 0);
        r.addProperty("DeliverySuccess", ok);
        r.addProperty("Prompt", ok ? "" : "该商品未设置配送方式，请先修改商品");
        return r;
    }

    /** Brands and second-level categories of the seller's own products (filter bar). */
    static JsonObject brandCategory(StubServer s, JsonObject account) {
        JsonArray brands = new JsonArray();
        JsonArray categorys = new JsonArray();
        List<String> seenBrands = new ArrayList<>();
        List<Integer> seenCategories = new ArrayList<>();
        for (JsonObject p : products(s, account)) {
            JsonObject b = obj(p.get("BrandModel"));
            if (!str(b, "BrandId").isEmpty() && !seenBrands.contains(str(b, "BrandId"))) {
                seenBrands.add(str(b, "BrandId"));
                brands.add(b);
            }
            int categoryId = (int) num(obj(p.get("Category")), "CategoryId");
            JsonObject second = parentOf(s, categoryId);
            if (second != null && !seenCategories.contains(second.get("CategoryId").getAsInt())) {
                seenCategories.add(second.get("CategoryId").getAsInt());
                JsonObject model = new JsonObject();
                JsonObject cat = second.deepCopy();
                cat.remove("ChildList");
                model.add("Category", cat);
                model.add("ChildCategorys", second.get("ChildList"));
                categorys.add(model);
            }
        }
        JsonObject r = new JsonObject();
        r.add("Brands", brands);
        r.add("Categorys", categorys);
        return r;
    }

    /** The second-level category holding third-level category {@code id}, or null. */
    static JsonObject parentOf(StubServer s, int id) {
        for (JsonElement first : arr(s.data("productCategories").get("CategoryList"))) {
            for (JsonElement second : arr(first.getAsJsonObject().get("ChildList"))) {
                for (JsonElement third : arr(second.getAsJsonObject().get("ChildList"))) {
                    if (third.getAsJsonObject().get("CategoryId").getAsInt() == id) {
                        return second.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static JsonObject seats(StubServer s, JsonObject account) {
        int total = s.data("productConfig").get("SeatTotal").getAsInt();
        int used = 0;
        for (JsonObject p : products(s, account)) {
            if (p.get("Status").getAsInt() == 1) {
                used++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalNum", total);
        r.addProperty("UseNum", used);
        r.addProperty("RemaindNum", Math.max(0, total - used));
        return r;
    }

    /** Whether the product's category or its first-level category is in the theme's category tree; a theme without categories takes any. */
    static boolean inTheme(JsonObject theme, JsonObject category) {
        List<Integer> ids = new ArrayList<>();
        categoryIds(arr(theme.get("CategoryList")), ids);
        return ids.isEmpty() || ids.contains((int) num(category, "CategoryId")) || ids.contains((int) num(category, "FirstCategoryId"));
    }

    private static void categoryIds(JsonArray tree, List<Integer> ids) {
        for (JsonElement e : tree) {
            ids.add((int) num(obj(e), "CategoryId"));
            categoryIds(arr(obj(e).get("ChildList")), ids);
        }
    }

    /** A product as a note attachment (DiaryProductEntity): the list row plus brand and stock. */
    static JsonObject noteProduct(JsonObject p) {
        JsonObject r = simple(p);
        r.add("BrandModel", obj(p.get("BrandModel")));
        r.addProperty("StockNum", (long) num(p, "StockNum"));
        return r;
    }

    static void joinLive(JsonObject p, String liveId) {
        if (p == null || liveId.isEmpty()) {
            return;
        }
        JsonArray lives = arr(p.get("ActivityIds"));
        if (!lives.contains(new JsonPrimitive(liveId))) {
            lives.add(liveId);
        }
        p.add("ActivityIds", lives);
        p.addProperty("ActivityId", liveId);
    }

    /** Add or modify a freight pattern; the reply is read as a whole body, 402 carries CheckResult. */
    static Object saveFreight(StubServer s, JsonObject account, JsonObject body, boolean create) {
        JsonArray errors = new JsonArray();
        if (str(body, "PatternName").trim().isEmpty()) {
            errors.add(error("模板名称", "模板名称不能为空"));
        }
        if (num(body, "Default") <= 0) {
            errors.add(error("默认计数", "首件数量须大于0"));
        }
        if (errors.size() > 0) {
            JsonObject r = new JsonObject();
            r.add("CheckResult", errors);
            return new Reply(402, "信息无法保存，请修改后再保存", r);
        }
        JsonObject t;
        if (create) {
            t = new JsonObject();
            t.addProperty("PatternId", s.nextId("freightPatterns", "PatternId"));
            t.addProperty("SellerId", userId(account));
            s.list("freightPatterns").add(t);
        } else {
            t = s.own("freightPatterns", "PatternId", str(body, "PatternId"), "SellerId", userId(account), "模板不存在");
        }
        for (String key : new String[] {"PatternName"}) {
            t.addProperty(key, str(body, key));
        }
        for (String key : new String[] {"Default", "Inc", "DefaultFreight", "IncFreight"}) {
            t.addProperty(key, num(body, key));
        }
        for (String key : new String[] {"Unit", "ChargingType"}) {
            t.addProperty(key, (int) num(body, key));
        }
        JsonObject r = new JsonObject();
        r.add("CheckResult", new JsonArray());
        r.addProperty("PatternId", t.get("PatternId").getAsInt());
        return r;
    }

    /**
     * The pre-sale rules (ReserveRules) of a category: productConfig.PreSaleRules lists the categories
     * that may sell on pre-sale with their price bound, delivery types, stock cap and auto-renewal;
     * any other category gets IsCorrectCategory false. The tips are those the form shows.
     */
    static JsonObject preSaleRules(StubServer s, String categoryId) {
        JsonObject rule = null;
        for (JsonElement e : arr(s.data("productConfig").get("PreSaleRules"))) {
            if (str(e.getAsJsonObject(), "CategoryId").equals(categoryId)) {
                rule = e.getAsJsonObject();
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("IsCorrectCategory", rule != null);
        r.addProperty("PriceOperatorType", rule == null ? 0 : (int) num(rule, "PriceOperatorType"));
        r.addProperty("Price", rule == null ? 0 : num(rule, "Price"));
        r.add("DelType", rule == null ? new JsonArray() : arr(rule.get("DelType")));
        r.addProperty("StockCount", rule == null ? 0 : (long) num(rule, "StockCount"));
        r.addProperty("AutoRefresh", rule != null && flag(rule, "AutoRefresh"));
        String[] symbols = {"", "大于", "小于", "等于", "大于等于", "小于等于"};
        List<String> deliveries = new ArrayList<>();
        for (JsonElement t : arr(r.get("DelType"))) {
            for (JsonElement d : arr(obj(s.data("productConfig").get("DeliveryRule")).get("AvailableDelivery"))) {
                if (d.getAsJsonObject().get("DelType").getAsInt() == t.getAsInt()) {
                    deliveries.add(str(d.getAsJsonObject(), "DeliveryName"));
                }
            }
        }
        int op = r.get("PriceOperatorType").getAsInt();
        JsonObject tips = new JsonObject();
        tips.addProperty("PreSaleCategoryIdTip", "该品类的商品不能设置为预订");
        tips.addProperty("PreSalePriceWarning", op > 0 && op < symbols.length
                ? "预订商品的价格需" + symbols[op] + money(r.get("Price").getAsDouble()) + "元" : "预订商品的价格不限");
        tips.addProperty("PreSaleStockCountWarning", "预订商品的库存不能超过" + r.get("StockCount").getAsLong());
        tips.addProperty("PreSaleDelTypeTip", "您选择的物流方式不支持预订商品");
        tips.addProperty("PreSaleDelTypeWarning", "预订商品仅支持" + String.join("、", deliveries));
        tips.addProperty("PreSaleAutoRefreshTip", "已设置自动延期的商品不可设置为预订商品");
        tips.addProperty("PreSaleAutoRefreshWarning", r.get("AutoRefresh").getAsBoolean()
                ? "预订商品可以设置自动延期" : "预订商品不能设置自动延期");
        r.add("Tips", tips);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    /** The seller's products, in data order. */
    static List<JsonObject> products(StubServer s, JsonObject account) {
        return s.findAll("products", "SellerId", userId(account));
    }

    /** The product if it belongs to the account, else null. */
    static JsonObject own(StubServer s, JsonObject account, String productId) {
        return s.own("products", "ProductId", productId, "SellerId", userId(account), null);
    }

    static JsonArray attrs(JsonElement model) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(model)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("Key", str(a, "Key"));
            r.addProperty("ValueType", (int) num(a, "ValueType"));
            r.addProperty("PropertyId", (int) num(a, "PropertyId"));
            List<String> values = new ArrayList<>();
            for (JsonElement v : arr(a.get("Value"))) {
                values.add(v.getAsString());
            }
            r.addProperty("Value", String.join(",", values));
            out.add(r);
        }
        return out;
    }

    /** One CheckResult entry (ProductErrorEntity): the form field and its tip. */
    static JsonObject error(String field, String msg) {
        JsonObject tip = new JsonObject();
        tip.addProperty("ErrorType", 0);
        tip.addProperty("ErrorMsg", msg);
        JsonArray tips = new JsonArray();
        tips.add(tip);
        JsonObject e = new JsonObject();
        e.addProperty("FieldName", field);
        e.add("ErrorList", tips);
        return e;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
