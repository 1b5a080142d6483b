/*
 * Builds the request for each seller-side product call and hands it, with a fixed endpoint path,
 * to MimevioRequest, YmtRequest or a LoadingLayout; the request methods return nothing, and
 * results reach the caller only through the callback passed in. Reads that take parameters send a
 * string Map, most writes build a JSONObject body (some by turning a caller's model into JSON
 * through JsonUtil), and two posts send a Map. The seller's identity is read from AccountService
 * on each call: getUserId for product and live calls, getPrimaUserId for evaluation and seat
 * calls. The class keeps no state, so its calls can come in any order. When building a body
 * throws, the error is printed or logged and the request still goes out. Two places adapt
 * responses instead of passing them through: the list overload of batchSearchDiaryProducts unwraps
 * Products, and getCallBack maps freight status codes onto a two-channel CallBack.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.text.TextUtils;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.JsonCallback;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.diary.longnotes.model.DiaryProductsResult;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;
import com.mimevio.seller.reconstract.diary.model.DiaryProductResult;
import com.mimevio.seller.reconstract.live.models.LiveListResult;
import com.mimevio.seller.reconstract.order.model.EvalProductResultEntity;
import com.mimevio.seller.reconstract.order.model.OrderEvalEntity;
import com.mimevio.seller.reconstract.order.model.ProductEvalEntity;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.category.model.RecommendCategoriesResult;
import com.mimevio.seller.reconstract.product.model.ConditionBrandCategoryResult;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.FilteConditions;
import com.mimevio.seller.reconstract.product.model.FreightParams;
import com.mimevio.seller.reconstract.product.model.FreightPriceModel;
import com.mimevio.seller.reconstract.product.model.FreightResult;
import com.mimevio.seller.reconstract.product.model.FreightResultErrorEntity;
import com.mimevio.seller.reconstract.product.model.LimitAddProductResult;
import com.mimevio.seller.reconstract.product.model.LogisticsRulesModel;
import com.mimevio.seller.reconstract.product.model.ProductDescResult;
import com.mimevio.seller.reconstract.product.model.ProductListModel;
import com.mimevio.seller.reconstract.product.model.ProductManagerResult;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeResult;
import com.mimevio.seller.reconstract.product.model.ProductResult;
import com.mimevio.seller.reconstract.product.model.PutawayResult;
import com.mimevio.seller.reconstract.product.model.ReservePermission;
import com.mimevio.seller.reconstract.product.model.ReserveRules;
import com.mimevio.seller.reconstract.product.model.SeatModel;
import com.mimevio.seller.reconstract.product.model.SortProductEntity;
import com.mimevio.seller.reconstract.product.sku.model.CheckSensitiveKeyModel;
import com.mimevio.seller.reconstract.product.sku.model.SpecListEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.spu.model.SPUEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品相关API
 *
 */

public class ProductHttpManager {

    /**
     * 限制商品限制申请
     *
     * @param liveId
     * @param dataCallBack
     */
    public static void limitLiveAddProduct(String liveId, AbsCallBack<LimitAddProductResult> dataCallBack) {
        // The live id is sent under the key ActivityId, the only parameter this query takes.
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", liveId);
        MimevioRequest.get("api/Activity/GetActivityAddProductRight", params, dataCallBack);
    }

    /**
     * 获取商品详情
     *
     * @param productId
     * @param dataCallBack
     */
    public static void getProductDetail(String productId, AbsCallBack<Product> dataCallBack) {
        // Delegates with no version and promotions excluded, so this overload always reads the
        // latest details from GetProductDetails, never a snapshot.
        getProductDetail(productId, null, false, dataCallBack);
    }

    /**
     * 获取商品详情
     *
     * @param productId
     * @param version         商品版本 当它有值时 查看商品快照 否则查看最新商品信息
     * @param isCheckPromo
     * @param dataCallBack
     */
    public static void getProductDetail(String productId, String version, boolean isCheckPromo, AbsCallBack<Product> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductId", productId);
        // Sent as the text "true" or "false", not as a number.
        params.put("IncludePromotions", String.valueOf(isCheckPromo));
        // TextUtils.isEmpty treats null and "" alike, so either one reads the latest product; any
        // non-empty version, e.g. "3", adds ProductVersion and switches the path to
        // GetProductSnapshot.
        boolean isQueryProductSnapShot = !TextUtils.isEmpty(version);
        if (isQueryProductSnapShot) {//查看商品版本
            params.put("ProductVersion", version);
        }
        MimevioRequest.get(isQueryProductSnapShot ? "api/Product/GetProductSnapshot"
                : "api/product/GetProductDetails", params, dataCallBack);
    }

    /**
     * 获取商品中买家须知
     *
     * @param type
     * @param dataCallBack
     */
    public static void getSellerProductNotice(int type, AbsCallBack<ProductNoticeResult> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ModeType", String.valueOf(type));
        // TemplateId is always sent as 0 here; only ModeType changes between calls.
        params.put("TemplateId", String.valueOf(0));
        MimevioRequest.get("api/Product/GetProductDetailMode", params, dataCallBack);
    }

    /**
     * 修改商品中买家须知
     *
     * @param type
     * @param actionType
     * @param noticeEntity
     * @param dataCallBack
     */
    public static void modifSellerProductNotice(int type, int actionType, ProductNoticeEntity noticeEntity, ResultCallback dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("ModeType", type);
            jsonParams.put("Action", actionType);
            // A TemplateId of -1 leaves the key out of the body; any other value, including 0, is
            // sent.
            if (noticeEntity.TemplateId != -1) {
                jsonParams.put("TemplateId", noticeEntity.TemplateId);
            }
            jsonParams.put("TemplateDesc", noticeEntity.TemplateDesc);
            jsonParams.put("TemplateName", noticeEntity.TemplateName);
            // Pics goes out as a JSON array; any exception in this block, including a
            // NullPointerException from a null noticeEntity, is printed and the object is posted
            // with the keys put before the failure.
            jsonParams.put("Pics", new JSONArray(noticeEntity.Pics));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Product/ModifyProductMode", jsonParams, dataCallBack);
    }


    /**
     * 分页获取商品列表
     *
     * @param params
     * @param dataCallBack
     */
    public static void getProductManageList(FilteConditions params, AbsCallBack<ProductManagerResult> dataCallBack) {
        JSONObject jsonParams = null;
        try {
            // The whole conditions object is turned into JSON text by JsonUtil and parsed back
            // into a JSONObject, so its serialized field names become the body keys.
            jsonParams = new JSONObject(JsonUtil.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Product/GetSellerProductList", jsonParams, dataCallBack);
    }

    /**
     * 获取敏感词检测接口
     */
    public static void checkSensitiveKey(ResultCallback<CheckSensitiveKeyModel> dataCallBack, String... contents) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so a call with ("a", "b")
        // sends a two-element Content array.
        checkSensitiveKey(Arrays.asList(contents), dataCallBack);
    }

    /**
     * 获取敏感词检测接口
     */
    public static void checkSensitiveKey(List<String> contents, ResultCallback<CheckSensitiveKeyModel> dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            // All strings go out in one Content array, so they are checked in a single request.
            jsonParams.put("Content", new JSONArray(contents));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/ContentSensitiveCheck", jsonParams, dataCallBack);
    }

    /**
     * 获取最近使用的商品列表及推荐商品列表
     *
     * @param dataCallBack
     */
    public static void getRecentlySpecList(ResultCallback<SpecListEntity> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // The seller id is read from the current account on each call, so a later account switch
        // is picked up.
        params.put("SellerId", AccountService.getInstance().getUserId());
        MimevioRequest.get("api/product/GetCommendCatalogs", params, dataCallBack);
    }

    /**
     * 通过品牌和商品简述获取刊登商品推荐的品类列表
     *
     * @param productDesc
     * @param dataCallBack
     */
    public static void getRecommendCategories(String productDesc, String brand, DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AccountService.getInstance().getUserId());
        params.put("Brand", brand);
        params.put("ProductDesc", productDesc);
        // This goes through YmtRequest with an explicit result class, unlike the MimevioRequest
        // calls that infer the type from the callback.
        YmtRequest.get("api/BrandCatagory/RecommendCategories", params, RecommendCategoriesResult.class, dataCallBack);
    }

    /**
     * 商品添加接口
     *
     * @param jsonParams
     * @param dataCallBack
     */
    public static void createProduct(JSONObject jsonParams, AbsCallBack<ProductResult> dataCallBack) {
        // The caller supplies the complete JSON body; this method adds no keys to it.
        MimevioRequest.post("api/Product/AddProduct", jsonParams, dataCallBack);
    }

    /**
     * 商品修改接口
     *
     * @param jsonParams
     * @param dataCallBack
     */
    public static void updateProduct(JSONObject jsonParams, AbsCallBack<ProductResult> dataCallBack) {
        // Takes the same caller-built body as createProduct; only the path differs.
        MimevioRequest.post("api/Product/ModifyProduct", jsonParams, dataCallBack);
    }

    /**
     * 仓库商品列表（销售中/仓库中及其子tab），结果带各子tab的商品数 ProductCounter
     *
     * @param loadLayout   首次加载时显示加载状态，下拉/上拉刷新时为 null
     * @param params       StoreType 为销售中/仓库中，TabType 为子tab
     * @param dataCallBack 回调 ProductListModel
     */
    public static void getSellerProductList(LoadingLayout loadLayout, ObtainProductParams params, DataCallBack dataCallBack) {
        // Both branches request the same path with the same params and result class; only who
        // issues the GET differs, so a change to the path or result type must be made in both.
        if (loadLayout == null) {
            YmtRequest.get("api/Product/GetStoreProductList", params.toMapParams(), ProductListModel.class, dataCallBack);
        } else {
            loadLayout.doGet("api/Product/GetStoreProductList", params.toMapParams(), ProductListModel.class, dataCallBack);
        }
    }

    /**
     * 获取已参与的下列或者全部店铺商品
     *
     * @param keyword      搜索关键字
     * @param pageIndex    页码
     * @param dataCallBack 回调
     */
    public static void getProductsAttachToActivityList(LoadingLayout loadLayout, String activityId, String keyword, int pageIndex,
                                                       DataCallBack dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", activityId);
        params.put("ProductName", keyword);
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("PageIndex", String.valueOf(pageIndex));
        // Page size is fixed at 10, so the caller controls only the page index; a null keyword is
        // still put, since HashMap accepts null values.
        params.put("PageSize", String.valueOf(10));

        // Same split as getSellerProductList: a null loadLayout sends the GET directly through
        // YmtRequest.
        if (loadLayout == null) {
            YmtRequest.get("api/Product/ProductsAttachToActivity", params, ProductListModel.class, dataCallBack);
        } else {
            loadLayout.doGet("api/Product/ProductsAttachToActivity", params, ProductListModel.class, dataCallBack);
        }
    }

    /**
     * 获取参与的直播列表
     *
     * @param productIds
     */
    public static void getProductJoinLiveList(int pageIndex, List<String> productIds, ResultCallback<LiveListResult> dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SellerId", AccountService.getInstance().getUserId());
            // PageIndex and PageSize are put as strings, e.g. "1" and "20", not as JSON numbers.
            jsonParams.put("PageIndex", String.valueOf(pageIndex));
            jsonParams.put("PageSize", String.valueOf(20));
            jsonParams.put("ProductIds", new JSONArray(productIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Activity/GetRelationActivityList", jsonParams, dataCallBack);
    }

    /**
     * 移动单个商品到相应的活动里
     *
     * @param productId
     * @param activityIds
     * @param dataCallBack
     */
    public static void productJoinLives(String productId, List<String> activityIds, SimpleCallBack dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SellerId", AccountService.getInstance().getUserId());
            // One product into many activities; productsJoinLive does the reverse, putting many
            // products into one activity.
            jsonParams.put("ActivityIds", new JSONArray(activityIds));
            jsonParams.put("ProductId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/AddProductToLive", jsonParams, dataCallBack);
    }

    /**
     * 将选择的商品批量加入到同一直播
     *
     * @param activityId
     * @param productIds
     * @param callBack
     */
    public static void productsJoinLive(String activityId, List<String> productIds, SimpleCallBack callBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SellerId", AccountService.getInstance().getUserId());
            jsonParams.put("ActivityId", activityId);
            // This endpoint takes the ids under ProductIdList, not the ProductIds key used by the
            // other calls here.
            jsonParams.put("ProductIdList", new JSONArray(productIds));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/AddProductsToLive", jsonParams, callBack);

    }

    /**
     * 获取买手圈相关商品列表
     *
     * @param pageIndex
     * @param dataCallBack
     */
    public static void getDiaryProductList(int pageIndex, AbsCallBack<DiaryProductResult> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("PageIndex", String.valueOf(pageIndex));
        // Page size is fixed at 10; filterDiaryProductList uses the same endpoint and size.
        params.put("PageSize", String.valueOf(10));
        MimevioRequest.get("api/product/NoteProductList", params, dataCallBack);
    }

    /**
     * 获取买手圈相关商品列表
     *
     * @param themeId      买手圈id
     * @param pageIndex
     * @param dataCallBack
     */
    public static void filterDiaryProductList(int themeId, int pageIndex, AbsCallBack<DiaryProductResult> dataCallBack, String ProductName) {
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(10));
        // Adds the name and theme filters on top of the keys sent by getDiaryProductList; themeId
        // goes out as its decimal string.
        params.put("ProductName", ProductName);
        params.put("ThemeId", String.valueOf(themeId));
        MimevioRequest.get("api/product/NoteProductList", params, dataCallBack);
    }

    /**
     * 传递多个商品ID，将商品信息返回出来
     *
     * @param products
     */
    public static void batchSearchDiaryProducts(List<DiaryProductEntity> products, final AbsCallBack<List<DiaryProductEntity>> dataCallBack) {
        // Null or empty input returns at once without a request, so dataCallBack gets neither
        // onSuccess nor onError.
        if (products == null || products.isEmpty()) {
            return;
        }
        //获取商品ID列表
        List<String> productIds = new ArrayList<>();
        for (DiaryProductEntity product : products) {
            // Null entries are skipped, so a list of three entries with one null sends two ids.
            if (product != null) {
                productIds.add(product.ProductId);
            }
        }
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("ProductIds", new JSONArray(productIds));
        } catch (Exception e) {
            // A failure is only logged; the request still goes out with whatever the object holds.
            Logger.error(e);
        }
        // The wrapper unpacks DiaryProductsResult so the caller receives only the Products list.
        MimevioRequest.post("api/CompositeSocial/GetProductInfoByProductIds", jsonParams, new ResultCallback<DiaryProductsResult>() {
            @Override
            public void onSuccess(DiaryProductsResult data) {
                // A missing result or list is routed through this wrapper's own onError, which
                // forwards the message to dataCallBack.
                if (data == null || data.Products == null) {
                    onError("获取商品列表失败");
                    return;
                }
                // The server's list is forwarded as returned; nothing is merged back into the
                // input entities.
                dataCallBack.onSuccess(data.Products);

            }

            @Override
            public void onError(String msg) {
                dataCallBack.onError(msg);
            }
        });
    }

    /**
     * 查找买手圈产品
     *
     * @param ProductId
     * @param dataCallBack
     */
    public static void batchSearchDiaryProducts(List<String> ProductId, final ResultCallback<DiaryProductsResult> dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            // Same endpoint as the other overload, but the raw DiaryProductsResult reaches the
            // caller with no null check or unwrapping.
            jsonParams.put("ProductIds", new JSONArray(ProductId));
        } catch (Exception e) {
            Logger.error(e);
        }
        MimevioRequest.post("api/CompositeSocial/GetProductInfoByProductIds", jsonParams, dataCallBack);
    }

    /**
     * 保存商品图文详情
     *
     * @param productId
     * @param descriptionEntity
     * @param dataCallBack
     */
    public static void saveProductDesc(String productId, DescriptionEntity descriptionEntity, AbsCallBack<ProductDescResult> dataCallBack) {
        JSONObject jsonParams = null;
        try {
            // Product id and description are wrapped in ProductDescParams and turned into JSON
            // through JsonUtil, so that wrapper's serialized fields define the body.
            jsonParams = new JSONObject(JsonUtil.toJson(new ProductDescParams(productId,
                    descriptionEntity)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/Product/SaveProductDetailDesc", jsonParams, dataCallBack);
    }

    /**
     * 上架商品
     *
     * @param productIds
     * @param dataCallBack
     */
    public static void putawayProduct(ResultCallback<PutawayResult> dataCallBack, String... productIds) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", AccountService.getInstance().getUserId());
            // All ids go in one batch request; a call with no ids sends an empty ProductIds array.
            jsonParams.put("ProductIds", new JSONArray(Arrays.asList(productIds)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/BatchSetProductOnSale", jsonParams, dataCallBack);
    }

    /**
     * 下架商品
     *
     * @param productIds
     * @param dataCallBack
     */
    public static void downShelfProduct(ResultCallback dataCallBack, String... productIds) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("UserId", AccountService.getInstance().getUserId());
            // Same body as putawayProduct, posted to the off-sale path.
            jsonParams.put("ProductIds", new JSONArray(Arrays.asList(productIds)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        MimevioRequest.post("api/product/BatchSetProductOffSale", jsonParams, dataCallBack);
    }


    /**
     * 获取筛选商品的筛选条件
     */
    public static void getFilteProductCondition(ResultCallback<ConditionBrandCategoryResult> dataCallBack) {

        Map<String, String> params = new HashMap<>();
        // The seller id is the only parameter sent.
        params.put("SellerId", AccountService.getInstance().getUserId());
        MimevioRequest.get("api/product/GetSellerBrandCategory", params, dataCallBack);
    }


    /**
     * 检查商品是否可以推送至直播
     *
     * @param productId
     * @param dataCallBack
     */
    public static void checkProductDelivery(String productId, ResultCallback<?> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductId", productId);
        MimevioRequest.get("api/Product/CheckProductDelivery", params, dataCallBack);
    }

    /**
     * 获取预售权限
     *
     * @param dataCallBack
     */
    public static void getReservePermission(AbsCallBack<ReservePermission> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        // A Map is posted here instead of a JSONObject body, unlike most other posts in this
        // class.
        MimevioRequest.post("api/product/CheckPreSalePermission", params, dataCallBack);
    }

    /**
     * 获取预售规则
     *
     * @param secondCategoryId
     * @param dataCallBack
     */
    public static void getReserveRules(int secondCategoryId, AbsCallBack<ReserveRules> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        // secondCategoryId is sent as its decimal string in a posted Map, like
        // getReservePermission.
        params.put("SecondCategoryId", String.valueOf(secondCategoryId));
        MimevioRequest.post("api/product/GetPreSaleRules", params, dataCallBack);
    }

    /**
     * 获取排序商品列表
     *
     * @param liveId
     * @param dataCallBack
     */
    public static void getSortProducts(String liveId, ResultCallback<List<SortProductEntity>> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ActivityId", liveId);
        MimevioRequest.get("api/Product/GetProductsForSort", params, dataCallBack);
    }

    /**
     * 保存商品排序结果
     *
     * @param liveId
     * @param resultlist
     * @param dataCallBack
     */
    public static void saveSortResult(String liveId, List<String> resultlist, AbsCallBack dataCallBack) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("ActivityId", liveId);
            // The order of resultlist is kept in the ProductIds array, so the caller's list order
            // is the order that gets saved.
            jsonParams.put("ProductIds", new JSONArray(resultlist));
        } catch (JSONException e) {
            e.printStackTrace();

        }
        MimevioRequest.post("api/Product/SetProductsForSort", jsonParams, dataCallBack);
    }

    /**
     * 服务端判断是否可以发布商品以宝贝权限
     *
     * @param dataCallBack
     */
    public static void getProductPermission(AbsCallBack dataCallBack) {
        // Uses the get overload that takes no params.
        MimevioRequest.get("/api/Product/CheckProductPermission", dataCallBack);
    }

    /**
     * 获取SPU列表
     *
     * @param productName
     * @param category
     * @param brandEntity
     * @param pageIndex
     * @param pageCount
     * @param setSpuId
     * @param callBack
     */
    public static void getSPUList(String productName, CategoryBean category, BrandEntity brandEntity, int pageIndex, int pageCount,
                                  int setSpuId, ResultCallback<List<SPUEntity>> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductName", productName);
        // setSpuId is sent under the key SpuId.
        params.put("SpuId", String.valueOf(setSpuId));
        // category and brandEntity are read right away, so a null for either throws
        // NullPointerException before any request; the category ids become strings by
        // concatenation with "".
        params.put("CategoryId", category.CategoryId + "");
        params.put("SecondCategoryId", category.MasterCategoryId + "");
        params.put("FirstCategoryId", category.FirstCategoryId + "");
        params.put("BrandId", brandEntity.BrandId);
        params.put("BrandName", brandEntity.getBrandNames());
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageCount));
        MimevioRequest.get("api/Product/GetProductSPUTemplateList", params, callBack);
    }

    /**
     * 获取SPU属性列表
     *
     * @param category
     * @param brandEntity
     * @param callBack
     */
    public static void searchProductAttr(CategoryBean category, BrandEntity brandEntity, ResultCallback<ProductAttrResult> callBack) {
        Map<String, String> params = new HashMap<>();
        // Same category and brand keys as getSPUList, without name, SPU id or paging.
        params.put("CategoryId", category.CategoryId + "");
        params.put("SecondCategoryId", category.MasterCategoryId + "");
        params.put("FirstCategoryId", category.FirstCategoryId + "");
        params.put("BrandId", brandEntity.BrandId);
        params.put("BrandName", brandEntity.getBrandNames());
        MimevioRequest.get("api/Product/GetProductSPU", params, callBack);
    }

    /**
     * 查询商品物流信息
     *
     * @param callBack
     */
    public static void getProductLogistics(ResultCallback<LogisticsRulesModel> callBack){
        // Uses the get overload that takes no params.
        MimevioRequest.get("/api/Product/GetAvailableDeliveryRule", callBack);
    }

    /**
     * 获取运费模板
     *
     * @param callback
     */
    public static void getFreightTemplates(int logisticsRule,ResultCallback<FreightPriceModel> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // logisticsRule is sent under the key Unit.
        params.put("Unit", String.valueOf(logisticsRule));
        MimevioRequest.get("/api/Product/GetFreightPatternList", params, callback);
    }

    /**
     * 添加/修改运费模板
     *
     * @param params
     * @param callback
     */
    public static void setFreightTemplates(FreightParams params,CallBack<Object,List<FreightResultErrorEntity>> callback){
        // A PatternId of 0 picks add; any other value, negative ones included, picks modify, and
        // both get the same adapted callback from getCallBack.
        if(params.PatternId == 0){//0是新增
            addFreightPattern(params,getCallBack(callback));
        }else{
            modifyFreightPattern(params,getCallBack(callback));
        }
    }

    /**
     * Turns the whole FreightParams into JSON through JsonUtil and posts it to AddFreightPattern;
     * modifyFreightPattern builds the body the same way for a different path.
     */
    public static void addFreightPattern(FreightParams params,AbsCallBack callback) {
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject(JsonUtil.toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("/api/Product/AddFreightPattern",jsonParams,callback);
    }

    /**
     * Same body as addFreightPattern; only the path differs, so the PatternId in params decides
     * which template is changed.
     */
    public static void modifyFreightPattern(FreightParams params,AbsCallBack callback) {
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject(JsonUtil.toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("/api/Product/ModifyFreightPattern",jsonParams,callback);
    }


    /**
     * Adapts a FreightResult JsonCallback to the two-channel CallBack: success carries no data,
     * and errors carry either a list of per-field check results or null.
     */
    public static JsonCallback<FreightResult> getCallBack(final CallBack<Object,List<FreightResultErrorEntity>> callBack){
        return new JsonCallback<FreightResult>() {
            @Override
            public void onSuccess(FreightResult data) {
                // A null body is reported through this wrapper's onError, so the caller gets null,
                // and then a toast is shown.
                if (data == null) {
                    onError("");
                    GlobalUtil.shortToast("未知错误");
                }else if (data.Status == 200) {
                    callBack.onSuccess(null);
                } else if (data.Status == 402) {
                    // Status 402 carries per-field check results in Result, which is a
                    // FreightResult.Result. When Result is absent, the caller still gets onError,
                    // but with null.
                    callBack.onError(data.Result != null ? data.Result.CheckResult : null);
                }else{
                    // Any other status, e.g. 500, goes through this wrapper's onError, so the
                    // caller gets null while the server's Msg appears only in the toast.
                    onError(data.Msg);
                    GlobalUtil.shortToast(data.Msg);
                }
            }

            @Override
            public void onError(String msg) {
                // msg is dropped: every error path here gives callBack null, so only a 402 can
                // deliver a non-null list.
                callBack.onError(null);
            }
        };
    }

    /**
     * 获取全部评论
     *
     * @param startTime
     * @param endTime
     * @param pageSize
     * @param currentPage
     * @param score
     * @param goodsClass
     * @param isReply
     * @param callback
     */
    public static void getOrderEvals(String startTime, String endTime, int pageSize, int currentPage, List<Integer> score, int goodsClass, int isReply,
                                     ResultCallback<List<OrderEvalEntity>> callback) {
        Map<String, String> params = new HashMap<>();
        // Evaluation calls use getPrimaUserId, while the product and live calls above use
        // getUserId.
        params.put("Sellerid", AccountService.getInstance().getPrimaUserId());//商家id
        params.put("BeginTime", startTime);//开始时间
        params.put("EndTime", endTime);//结束时间
        params.put("PageSize", String.valueOf(pageSize));//每页显示数量
        params.put("PageIndex", String.valueOf(currentPage));//当前页数
        // Scores are joined with semicolons, e.g. [4, 5] becomes "4;5"; an empty list gives "".
        params.put("ScoreList", TextUtils.join(";", score));//得分
        params.put("EvType", String.valueOf(goodsClass));//已晒图
        params.put("ReplyType", String.valueOf(isReply));//已回复
        MimevioRequest.get("selleraccount/api/evaluate/GetEvaluateList", params, callback);
    }

    /**
     * 根据商品id查找评论
     *
     * @param productId
     * @param startTime
     * @param endTime
     * @param pageSize
     * @param currentPage
     * @param score
     * @param goodsClass
     * @param isReply
     * @param callback
     */
    public static void getProductComments(String productId, String startTime, String endTime, int pageSize, int currentPage, List<Integer> score, int goodsClass, int isReply,
                                          ResultCallback<ProductEvalEntity> callback) {
        Map<String, String> params = new HashMap<>();
        // Same query keys as getOrderEvals plus ProductId, sent to the per-product evaluation
        // path.
        params.put("ProductId", productId);//商品id
        params.put("SellerId", AccountService.getInstance().getPrimaUserId());//商家id
        params.put("BeginTime", startTime);//开始时间
        params.put("EndTime", endTime);//结束时间
        params.put("PageSize", String.valueOf(pageSize));//每页显示数量
        params.put("PageIndex", String.valueOf(currentPage));//当前页数
        // Joined the same way as in getOrderEvals, e.g. [1, 2, 3] becomes "1;2;3".
        params.put("ScoreList", TextUtils.join(";", score));//得分
        params.put("EvType", String.valueOf(goodsClass));//已晒图
        params.put("ReplyType", String.valueOf(isReply));//已回复
        MimevioRequest.get("selleraccount/api/evaluate/GetProEvaluateList", params, callback);
    }

    /**
     * 评论回复
     *
     * @param evalId ,replyMsg
     * @param callback
     */
    public static void replyEval(int evalId, String replyMsg, ResultCallback callback) {
        JSONObject jsonParams = new JSONObject();
        try {
            // The reply is posted as JSON under the primary user id, with evalId as a JSON number.
            jsonParams.put("SellerId", AccountService.getInstance().getPrimaUserId());
            jsonParams.put("EvalId", evalId);
            jsonParams.put("ReplyContent", replyMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MimevioRequest.post("selleraccount/api/evaluate/EvaluateReply", jsonParams, callback);
    }

    /**
     * 获取商品
     *
     * @param searchKey
     * @param dataCallBack
     */
    public static void getEvalProduct(String searchKey, ResultCallback<EvalProductResultEntity> dataCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("ProductName", searchKey);
        // Like the other evaluation calls, the search is sent with the primary user id.
        params.put("SellerId", AccountService.getInstance().getPrimaUserId());
        MimevioRequest.get("selleraccount/api/evaluate/SearchProduct", params, dataCallBack);
    }

    /**
     * 根据商品id查找商品可预定座位数
     */
    public static void getProductSeatNum(String ProductId, ResultCallback<SeatModel> dataCallBack) {
        Map<String, String> params = new HashMap<String, String>();
        // A null or empty product id leaves out the ProductId key entirely, so only SellerId is
        // sent.
        if (!TextUtils.isEmpty(ProductId)) {
            params.put("ProductId", ProductId);
        }
        params.put("SellerId", AccountService.getInstance().getPrimaUserId());
        MimevioRequest.get("api/Product/GetProductSeatUseNum", params, dataCallBack);
    }


}
