/*
 * Wraps each live-room server call in a static method. Each method gathers its arguments, adds the
 * current user id or access token from AccountService where the endpoint wants them, and passes
 * the path, body and callback to a request helper. Reads build a String map and go through
 * YmtRequest.get, or through a LoadingLayout's doGet when one is given. Writes build a JSONObject
 * and go through YmtRequest.post with a result class. A few calls use MimevioRequest with an
 * AbsCallBack or ResultCallback instead, and only the picture upload leaves the calling thread,
 * compressing the image in getRequestParams first.
 */
package com.mimevio.seller.reconstract.live;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mimevio.seller.models.IsShareResult;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.utils.BitmapUtils;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.live.models.BatchPutawayProduct;
import com.mimevio.seller.reconstract.live.models.ConfirmLiveLocationModel;
import com.mimevio.seller.reconstract.live.models.CreateLiveResult;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.live.models.LiveProductPicturesModel;
import com.mimevio.seller.reconstract.live.models.LiveTabModel;
import com.mimevio.seller.reconstract.live.models.LiveingCountModel;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.reconstract.live.models.PutoutProductModel;
import com.mimevio.seller.reconstract.live.models.RecommendProductCountModel;
import com.mimevio.seller.reconstract.live.models.RecommendProductDataModel;
import com.mimevio.seller.reconstract.live.models.SellerDelivery;
import com.mimevio.seller.reconstract.live.models.SellerDeliveryType;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.model.BaseResult;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.HttpHelper;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播模块所有关联请求
 */
public class AboutLiveRequest {

    /**
     * The page size is fixed at 20 and pageIndex is sent as given. A null loadingLayout sends the
     * request straight through YmtRequest; otherwise the layout's doGet runs the same path, map
     * and result class.
     */
    public static void getLives(LoadingLayout loadingLayout, final int pageIndex, final DataCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", "20");
        if (loadingLayout == null) {
            YmtRequest.get("api/Activity/GetActivityListBySeller", params, LivesModel.class, callback);
        } else {
            loadingLayout.doGet("api/Activity/GetActivityListBySeller", params, LivesModel.class, callback);
        }
    }

    /**
     * Sends only ActivityId. The body and result class match closeLiveing, whose path differs only
     * in letter case.
     */
    public static void stopLive(String liveId, final DataCallBack callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("ActivityId", liveId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/activity/CloseActivity", null, params, BaseResult.class, callback);
    }

    /***
     * @param productId 产品ID
     * @param activityId    活动ID
     * @param upOldIndex    移动的位置
     * @param upNewIndex    移动的目标位置
     * @param callback
     */
    public static void sortProduct(String productId, String activityId, int upOldIndex, int upNewIndex, final DataCallBack callback) {
        // OldIndex and NewIndex go as JSON numbers, not strings. Moving a product from position 3
        // to position 1 sends OldIndex 3 and NewIndex 1, along with the user id read from
        // AccountService at call time.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", productId);
            params.put("ActivityId", activityId);
            params.put("OldIndex", upOldIndex);
            params.put("NewIndex", upNewIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Product/ModifyReadyPutawayProductSort", null, params, BaseResult.class, callback);
    }


    /**
     * 获直播间所有商品
     *
     * @param loadingLayout （包含参数类型）
     * @param activityId    获取商品的活动ID
     * @param pageSize      获取每页的商品数量
     * @param tabName       标签类型【待销售】、【销售中】、【已售罄】、【暂停销售】
     * @param isReplay      是否为已结束的活动
     * @param lastProductId 最后一件产品ID
     * @param callback      (返回参数） void onSuccess(回调类型参数 result) void onError(String errorMsg)
     */
    public static void getLiveProducts(LoadingLayout loadingLayout, String activityId, int pageSize, String tabName, boolean isReplay, String lastProductId, final DataCallBack callback) {
        // Every value is turned into a string: pageSize 20 becomes "20" and isReplay becomes
        // "true" or "false". A null lastProductId or tabName still goes into the map as a null
        // value, unlike getTopProductList, which leaves LastProductId out when it is empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ActivityId", activityId);
        params.put("ProductNum", pageSize + "");
        params.put("LastProductId", lastProductId);
        params.put("TabName", tabName);
        params.put("IsReplay", String.valueOf(isReplay));
        // The full URL is built only for the debug log. The request below passes the path and map
        // again rather than this string.
        String url = HttpHelper.getFullUrl("api/Product/ActivityTabProductList", params);
        Logger.debug(url.toString());
        if (loadingLayout == null) {
            YmtRequest.get("api/Product/ActivityTabProductList", params, LiveTabModel.class, callback);
        } else {
            loadingLayout.doGet("api/Product/ActivityTabProductList", params, LiveTabModel.class, callback);
        }

    }


    /**
     * 搜索直播商品
     *
     * @param loadingLayout 分页时 传null
     * @param activityId    活动id
     * @param pageSize      页大小
     * @param pageIndex     页码
     * @param tab           分类下标
     */
    public static void queryLiveProducts(LoadingLayout loadingLayout, String activityId, int pageSize, int pageIndex, int tab, String word, final DataCallBack callback) {
        // The paging key is lower-case pageSize and the search word goes as productName, while the
        // other keys start with a capital. The tab is sent as its numeric index.
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", activityId);
        params.put("UserId", AccountService.getInstance().getUserId());
        params.put("TabIndex", String.valueOf(tab));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("productName", word);
        if (loadingLayout == null) {
            YmtRequest.get("api/Product/QueryActivityProducts", params, LiveTabModel.class, callback);
        } else {
            loadingLayout.doGet("api/Product/QueryActivityProducts", params, LiveTabModel.class, callback);
        }
    }

    /**
     * 获直播间所有商品
     *
     * @param activityId    获取商品的活动ID
     * @param pageSize      获取每页的商品数量
     * @param tabName       标签类型【待销售】、【销售中】、【已售罄】、【暂停销售】
     * @param isReplay      是否为已结束的活动
     * @param lastProductId 最后一件产品ID
     * @param callback      (返回参数） void onSuccess(回调类型参数 result) void onError(String errorMsg)
     */
    public static void getLiveProducts(String activityId, int pageSize, String tabName, boolean isReplay, String lastProductId, final DataCallBack callback) {
        // Delegates with a null LoadingLayout, so this overload always requests through
        // YmtRequest.get.
        getLiveProducts(null, activityId, pageSize, tabName, isReplay, lastProductId, callback);
    }


    /***
     * 添加商品图片
     * @param ProductId 商品ID
     * @param picsUrl   添加的图片URL列表
     * @param callback
     */
    public static void addProductPictures(String ProductId, List<String> picsUrl, DataCallBack callback) {
        // PicsUrl becomes a JSON array that keeps the list's order, so an empty list sends an
        // empty array.
        JSONObject params = new JSONObject();
        try {
            params.put("ProductId", ProductId);
            params.put("PicsUrl", new JSONArray(picsUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Product/AddProductPics", null, params, BaseResult.class, callback);
    }

    /***
     * 保存商品图片
     * @param ProductId 商品ID
     * @param picsUrl   添加的图片URL列表
     * @param callback
     */
    public static void saveProductPicture(String ProductId, List<String> picsUrl, DataCallBack callback) {
        // Sends the same body shape as addProductPictures; the two methods differ only in the
        // endpoint path.
        JSONObject params = new JSONObject();
        try {
            params.put("ProductId", ProductId);
            params.put("PicsUrl", new JSONArray(picsUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Product/SaveProductPics", null, params, BaseResult.class, callback);
    }

    /***
     * 删除商品图片
     * @param ProductId 商品ID
     * @param picIds    要删除的图片ID列表
     */
    public static void deleteProductImages(String ProductId, List<String> picIds, DataCallBack callback) {
        // Unlike the add and save picture calls, this body also carries the access token as
        // DeviceToken and the user id. The id list key is lower-case picIds.
        JSONObject params = new JSONObject();
        try {
            params.put("DeviceToken", AccountService.getInstance().getAccessToken());
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", ProductId);
            params.put("picIds", new JSONArray(picIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/product/DeleteProductPics", null, params, BaseResult.class, callback);
    }

    /***
     * 获取推荐商品列表
     * @param loadingLayout
     * @param baseGoodId    (最后一个商品ID)
     * @param pageSize      (获取商品数量)
     * @param LiveId        (直播ID)
     */
    public static void getTopProductList(LoadingLayout loadingLayout, String baseGoodId, int pageSize, String LiveId, final DataCallBack callback) {
        // ProductNum is sent as a string.
        Map<String, String> map = new HashMap<>();
        map.put("ProductNum", String.valueOf(pageSize));

        // LastProductId is added only when baseGoodId is non-empty, so a first request can pass
        // null or an empty id and the key is left out.
        if (!TextUtils.isEmpty(baseGoodId)) {
            map.put("LastProductId", baseGoodId);
        }
        map.put("ActivityId", LiveId);
        // The sell-status filter is "true" here and in getRecommendProductCount, while
        // putawayProduct without stock sends "false".
        map.put("IsFilterSellStatus", String.valueOf(true));
        if (loadingLayout == null) {
            YmtRequest.get("api/Product/GetTopProductList", map, RecommendProductDataModel.class, callback);
        } else {
            loadingLayout.doGet("api/Product/GetTopProductList", map, RecommendProductDataModel.class, callback);
        }
    }

    /**
     * Uses the same ActivityId and filter as getTopProductList, with no paging keys. The result is
     * parsed as RecommendProductCountModel.
     */
    public static void getRecommendProductCount(String LiveId, final DataCallBack callback) {
        Map<String, String> map = new HashMap<>();
        map.put("ActivityId", LiveId);
        map.put("IsFilterSellStatus", "true");
        YmtRequest.get("api/Product/GetProductTopCount", map, RecommendProductCountModel.class, callback);
    }

    /***
     * 商品下架
     * @param ProductId 商品ID
     * @param ActivityId 活动ID
     * @param callback
     */
    public static void productPutout(String ProductId, String ActivityId, final DataCallBack callback) {
        // The response is parsed as PutoutProductModel rather than the BaseResult used by most
        // posts here.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", ProductId);
            params.put("ActivityId", ActivityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Product/SetOffShelf", null, params, PutoutProductModel.class, callback);
    }

    /**
     * 商品分享
     *
     * @param productId
     * @param callback
     */
    public static void productShare(final String productId, DataCallBack callback) {
        // This method catches any Exception and logs it through Logger instead of printing a stack
        // trace. The post still runs afterwards.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProductId", productId);
            jsonObject.put("UserId", AccountService.getInstance().getUserId());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("Api/Product/IsShareProduct", null, jsonObject, IsShareResult.class, callback);
    }

    /**
     * 直播分享
     *
     * @param liveId
     * @param callback
     */
    public static void liveShare(final String liveId, DataCallBack callback) {
        // Same pattern as productShare, keyed by ActivityId and sent to the activity share
        // endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActivityId", liveId);
            jsonObject.put("UserId", AccountService.getInstance().getUserId());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/activity/IsShareActivity", null, jsonObject, IsShareResult.class, callback);
    }

    /***
     * 修改直播商品总库存和SKU
     * @param ProductId 商品ID
     * @param liveId 商品在直播中时传入直播ID,否则不传入
     * @param totalStock 商品总库存
     * @param productSKU 商品SKU
     * @param callback data为空
     */
    public static void updateProductStock(String ProductId, String liveId, long totalStock, ProductSKUEntity productSKU, DataCallBack callback) {
        // A null liveId makes org.json drop the ActivityId key, which is how the overload below
        // sends stock changes without a live. StockNum goes as a JSON number.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", ProductId);
            params.put("ActivityId", liveId);
            params.put("StockNum", totalStock);
            // ProductSku is added only for a non-empty SKU entity, and then as the string from
            // JsonUtil, not as a nested object. A null productSKU throws here; the catch logs it
            // and the post still goes out without ProductSku.
            if (!productSKU.isEmpty())
                params.put("ProductSku", JsonUtil.toJson(productSKU));
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Product/ChangeStock", null, params, BaseResult.class, callback);
    }

    /***
     * 修改商品库存和SKU 不在直播中的商品调用此接口
     * @param productId  商品id
     * @param totalStock 商品库存
     * @param productSKU 商品sku
     * @param callback data为空
     */
    public static void updateProductStock(String productId, long totalStock, ProductSKUEntity productSKU, final DataCallBack callback) {
        // Passes null as liveId, so the body carries no ActivityId key.
        updateProductStock(productId, null, totalStock, productSKU, callback);
    }

    /**
     * 推荐商品上下移
     *
     * @param ActivityId 获取商品的活动ID
     * @param firstProduct
     * @param secondProduct
     * @param callback
     */
    public static void setMoveTopProduct(String ActivityId, Product firstProduct, Product secondProduct, final DataCallBack callback) {
        // Only the two ProductId fields are sent, as FirstProductId then SecondProductId. A null
        // product throws inside the try; the keys put before it stay in the body and the post
        // still runs.
        JSONObject params = new JSONObject();
        try {
            params.put("DeviceToken", AccountService.getInstance().getAccessToken());
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ActivityId", ActivityId);
            params.put("FirstProductId", firstProduct.ProductId);
            params.put("SecondProductId", secondProduct.ProductId);
        } catch (Exception e) {
            Logger.error(e);
        }
        YmtRequest.post("api/Product/SetTopMove", null, params, BaseResult.class, callback);
    }

    /**
     * 取消推荐到顶部
     *
     * @param activityId
     * @param product
     * @param callback
     */
    public static void cancelRecommendedProduct(String activityId, Product product, DataCallBack callback) {
        // Carries DeviceToken and UserId like setMoveTopProduct, with a single ProductId.
        JSONObject params = new JSONObject();
        try {
            params.put("DeviceToken", AccountService.getInstance().getAccessToken());
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ActivityId", activityId);
            params.put("ProductId", product.ProductId);
        } catch (Exception e) {
            Logger.error(e);
        }
        YmtRequest.post("api/Product/SetOffTop", null, params, BaseResult.class, callback);
    }

    /**
     * 推荐商品到直播顶部
     *
     * @param activityId
     * @param product
     * @param dataCallBack
     */
    public static void recommendedProduct(String activityId, Product product, AbsCallBack dataCallBack) {
        JSONObject params = new JSONObject();
        try {
            // This call goes through MimevioRequest with an AbsCallBack and names the user
            // SellerId, while the YmtRequest calls send UserId.
            params.put("SellerId", AccountService.getInstance().getUserId());
            params.put("ActivityId", activityId);
            params.put("ProductId", product.ProductId);
        } catch (Exception e) {
            Logger.error(e);
        }
        // No result class is passed here, unlike the YmtRequest posts.
        MimevioRequest.post("api/Product/SetOnTop", params, dataCallBack);
    }

    /***
     * 重新上架商品
     * @param productId 商品ID
     * @param liveId    商品在直播中时传入直播ID,否则不传入
     * @param totalStock 商品总库存
     * @param productSKU 商品SKU
     */
    public static void putawayProduct(String productId, String liveId, long totalStock, ProductSKUEntity productSKU, DataCallBack callback) {
        // Builds the same body as updateProductStock, including the null-liveId and empty-SKU
        // rules, but posts it to SetOnShelfUpdateStockNum.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", productId);
            params.put("ActivityId", liveId);
            params.put("StockNum", totalStock);
            if (!productSKU.isEmpty())
                params.put("ProductSku", JsonUtil.toJson(productSKU));
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Product/SetOnShelfUpdateStockNum", null, params, BaseResult.class, callback);
    }

    /***
     * 重新上架商品
     * @param productId 商品ID
     * @param liveId    商品在直播中时传入直播ID,否则不传入
     */
    public static void putawayProduct(String productId, String liveId, DataCallBack callback) {
        // Sends no stock or SKU, and the filter goes as the string "false".
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ProductId", productId);
            params.put("ActivityId", liveId);
            params.put("IsFilterSellStatus", "false");
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Product/SetOnShelf", null, params, BaseResult.class, callback);
    }

    /***
     * 删除商品
     * @param ProductId 商品ID
     * @param callback data为空
     */
    public static void deleteProduct(String ProductId, final DataCallBack callback) {
        // The user goes as SellerId. removeProductFromLive sends these keys plus ActivityId to the
        // same path with a lower-case product segment, but through MimevioRequest.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", AccountService.getInstance().getUserId());
            params.put("ProductId", ProductId);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Product/DeleteProduct", null, params, BaseResult.class, callback);
    }

    /**
     * 批量重新上架
     *
     * @param productIds
     * @param liveId
     * @param dataCallBack
     */
    public static void batchPutawayProduct(List<String> productIds, String liveId, DataCallBack dataCallBack) {
        // All ids go in one JSON array in list order. The response is parsed as
        // BatchPutawayProduct.
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", AccountService.getInstance().getUserId());
            params.put("ActivityId", liveId);
            params.put("ProductIds", new JSONArray(productIds));
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Product/BatchSetOnShelf", null, params, BatchPutawayProduct.class, dataCallBack);
    }

    /***
     * 关闭直播
     * @param activityId    直播ID
     * @param callback      data为空
     */
    public static void closeLiveing(String activityId, final DataCallBack callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("ActivityId", activityId);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Activity/CloseActivity", null, params, BaseResult.class, callback);
    }

    public static void deleteLiveing(String activityId, final DataCallBack callback) {
        // Sends the same one-key body as closeLiveing, but to the delete endpoint.
        JSONObject params = new JSONObject();
        try {
            params.put("ActivityId", activityId);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        YmtRequest.post("api/Activity/DeleteActivity", null, params, BaseResult.class, callback);
    }

    /***
     * 获取商品所有图片
     * @param ProductId 商品ID
     * @param callback
     */
    public static void getProductPictures(String ProductId, final DataCallBack callback) {
        // The query key is lower-case productId, unlike the ProductId body key used by the picture
        // writes.
        Map<String, String> params = new HashMap<>();
        params.put("productId", ProductId);
        YmtRequest.get("api/product/GetProductPics", params, LiveProductPicturesModel.class, callback);
    }

    /**
     * loadingLayout is used without a null check, so callers must supply one. The result is parsed
     * as SellerDelivery, while the overload below reads the same endpoint as SellerDeliveryType.
     */
    public static void getSellerDeliverys(LoadingLayout loadingLayout, final DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("sellerId", AccountService.getInstance().getUserId());
        loadingLayout.doGet("api/Activity/GetSellerDelivery", params, SellerDelivery.class, dataCallBack);
    }

    /**
     * 直播配送方式（ChooseLiveDeliveryView 使用，结果为 SellerDeliveryType）
     */
    public static void getSellerDeliverys(final DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("sellerId", AccountService.getInstance().getUserId());
        YmtRequest.get("api/Activity/GetSellerDelivery", params, SellerDeliveryType.class, dataCallBack);
    }


    /***
     * 创建直播
     * @param liveParams 直播相关参数集合
     * @param callback
     */
    public static void createLive(LiveParams liveParams, final AbsCallBack<CreateLiveResult> callback) {
        // LiveParams is serialized by JsonUtil and parsed back into a JSONObject. If that parse
        // throws, params stays null and the post still runs with it.
        JSONObject params = null;
        try {
            params = new JSONObject(JsonUtil.toJson(liveParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/activity/CreateActivity_V2", params, callback);
    }

    /**
     * 修改直播
     *
     * @param liveParams
     * @param callback
     */
    public static void updateLive(LiveParams liveParams, final AbsCallBack<LiveEntity> callback) {
        // Uses the same conversion as createLive, but the callback is typed for a LiveEntity.
        JSONObject params = null;
        try {
            params = new JSONObject(JsonUtil.toJson(liveParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Activity/ModifyActivity", params, callback);
    }

    /***
     * 直播位置更新
     * @param activityId 直播ID
     * @param data  信息集合
     * @param callback
     */
    public static void confirmLiveLocation(String activityId, AdressEntity data, final DataCallBack callback) {
        // Latlng is one string with latitude and longitude joined by a comma, so 31.2 and 121.5
        // give "31.2,121.5". A null data throws at Position, leaving only SellerId and ActivityId
        // in the body.
        JSONObject params = new JSONObject();
        try {
            params.put("SellerId", AccountService.getInstance().getUserId());
            params.put("ActivityId", activityId);
            params.put("Position", data.address);
            params.put("Latlng", data.latitude + "," + data.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YmtRequest.post("api/Activity/ConfirmActivity", null, params, ConfirmLiveLocationModel.class, callback);
    }

    /**
     * 在子线程中上传直播图片
     *
     * @param path     图片路径
     * @param callback
     */
    public static void uploadMallPictureFile(final String path, final ResultCallback callback) {
        // Each call starts a new thread, so compression and the blocking uploadSync stay off the
        // caller's thread. Nothing here switches back to the main thread before callback runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = getRequestParams(path);
                Map<String, String> paramsUrl = new HashMap<>();
                // The picture type is fixed, so every file sent through this method is tagged the
                // same way.
                paramsUrl.put("PicType", "livecover169");
                MimevioRequest.uploadSync("/api/activity/UploadActivityPic", paramsUrl, params, new ResultCallback<PictureEntity>() {
                    @Override
                    public void onSuccess(PictureEntity data) {
                        // A null entity or an empty PicUrl is turned into an error with the
                        // message 上传失败. As a result, the caller's onSuccess only ever receives a
                        // non-empty URL string.
                        if (data != null && !TextUtils.isEmpty(data.PicUrl)) {
                            callback.onSuccess(data.PicUrl);
                        } else {
                            onError("上传失败");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        callback.onError(msg);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the upload map in two steps: the access token first, then the file. The file is a
     * compressed stream, or the original File when compression yields no stream. Any exception is
     * printed and the map is returned with whatever was added before it, possibly just
     * AccessToken.
     */
    private static Map<String, Object> getRequestParams(String filePath) {
        Map<String, Object> param = new HashMap<>();
        try {
            param.put("AccessToken", AccountService.getInstance().getAccessToken());
            File file = new File(filePath);
            // The bitmap is decoded with 800 as the min-edge argument and then handed to
            // compressBitmapToStream with 500L.
            Bitmap bitmap = BitmapUtils.compressMinEdgeBitmap(filePath, 800);
            InputStream inputStream = BitmapUtils.compressBitmapToStream(bitmap, 500L);
            if (inputStream == null) {
                param.put("file", file);
            } else {
                param.put("file", inputStream);
            }
            // The bitmap is recycled only after the stream has been made from it.
            if (!bitmap.isRecycled()) bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 获直播间数量
     *
     * @param callback
     */
    public static void getCanJoinLiveCount(final DataCallBack callback) {
        // Counts lives for the current seller, and the result is parsed as LiveingCountModel.
        Map<String, String> params = new HashMap<String, String>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        YmtRequest.get("api/Activity/GetValidActivityNum", params, LiveingCountModel.class, callback);

    }

    /**
     * 从直播中移除商品
     *
     * @param avtivityId
     * @param productId
     * @param callback
     */
    public static void removeProductFromLive(String avtivityId, String productId, ResultCallback callback) {
        // Unlike deleteProduct, this call also names the activity, and the raw ResultCallback
        // receives the response.
        JSONObject params = new JSONObject();
        try {
            params.put("ActivityId", avtivityId);
            params.put("ProductId", productId);
            params.put("SellerId", AccountService.getInstance().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/DeleteProduct", params, callback);
    }

    /**
     * 获取所有主题
     *
     * @param callback
     */
    public static void getLiveThemes(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // ThemeId is always sent as the string "0".
        params.put("ThemeId", "0");
        MimevioRequest.get("api/BrandCatagory/GetCatagoryThemes", params, callback);
    }

    /**
     * 获取直播间创建权限
     *
     * @param callback
     */
    public static void getCreateLiveRight(ResultCallback callback) {
        // Uses the MimevioRequest.get overload that takes no parameter map. The path keeps a
        // leading slash, as the upload path does.
        MimevioRequest.get("/api/Activity/GetCreateActivityRight", callback);
    }

    /**
     * 获取直播间主题详细
     *
     * @param activityId
     * @param callback
     */
    public static void getLiveTheme(String activityId, ResultCallback<ActivityTheme> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", activityId);
        MimevioRequest.get("api/Activity/GetThemeInfo", params, callback);
    }

    /**
     * 获取直播间详情
     *
     * @param activityId
     * @param callback
     */
    public static void getActivityInfo(String activityId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", activityId);
        MimevioRequest.get("api/Activity/GetActivityInfo", params, callback);
    }

}
