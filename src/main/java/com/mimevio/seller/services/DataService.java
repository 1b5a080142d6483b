package com.mimevio.seller.services;

import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Conclusion;
import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.constants.URLConstants;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.models.ProductModel;
import com.mimevio.seller.reconstract.login.ReLogin;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.TipHelper;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.service.IJsonService;
import com.tortanix.framework.service.IJsonService.JsonEventArgs;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.utils.HttpHelper;
import com.tortanix.framework.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求远程数据服务
 */
public class DataService implements IDataService {

    /**
     * Injected client through which every request in this class is sent.
     */
    @Inject
    IJsonService jsonService;

    /**
     * Injected message bus that carries every request result to listeners; only the response
     * callbacks use it.
     */
    @Inject
    IMessageService messageService;

    /**
     * Declares the two services injected above as dependencies.
     */
    @Override
    public Class<?>[] getDependencyServices() {
        return new Class<?>[] {
                IJsonService.class, IMessageService.class
        };
    }

    @Override
    public void start() {
        // Nothing
    }

    @Override
    public void stop() {
        // Nothing
    }

    /**
     * Holds no state between requests, so stopping is always allowed.
     */
    @Override
    public boolean canStop() {
        return true;
    }

    /***
     * 获取数据失败返回，跳转重新登录界面
     */
    private boolean resultCheck(Object json) {
        // Success only when the response is a JSONObject whose integer Status is 200. For example,
        // {"Status":401} returns false after opening the re-login prompt with no message, while a
        // missing or non-numeric Status is logged and also returns false.
        boolean success = false;
        if (json != null && json instanceof JSONObject) {
            JSONObject jObject = (JSONObject) json;
            try {
                int status = jObject.getInt("Status");
                if (status == 200) {
                    success = true;
                } else if (status == 401) {
                    ReLogin.tipReLogin(null);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return success;
    }

    /**
     * Parses the raw response text again and returns its Msg field, or null when the text is null
     * or parsing gives no object; createLive turns null into an empty string.
     */
    private String getErrorMessage(String strJson) {
        String error = null;
        if (strJson != null) {
            JSONObject jObject = JsonHelper.parse(strJson);
            if (jObject != null) {
                error = JsonHelper.selectString(jObject, "Msg");
            }
        }
        return error;
    }

    /**
     * Returns the URL unchanged; the three POSTs that pass through it behave the same as if they
     * used the URL directly.
     */
    private String getFullUrlWithTokens(String oriUrl) {
        return oriUrl;
    }

    @Override
    public void getProductSpecifs(String productId) {
        // 获取商品规格
        Map<String, String> params = new HashMap<String, String>();
        // The product id travels as a query parameter, which HttpHelper.getFullUrl appends to the
        // specifications URL.
        params.put("ProductId", productId);

        String url = HttpHelper.getFullUrl(URLConstants.getProductSpecifsUrl(), params);
        jsonService.get(url, null, new IEventHandler<IJsonService.JsonEventArgs>() {

            @Override
            public void process(Object sender, JsonEventArgs args) {
                Logger.debug(args.getResponse());
                // On success the raw response text is the payload for the listener to parse; on
                // failure the same message goes out with no payload, which is how listeners tell
                // the two cases apart.
                if (resultCheck(args.getJson())) {
                    messageService.send(this, "msg://product_specifs_loaded", args.getResponse());
                } else {
                    messageService.send(this, "msg://product_specifs_loaded");
                }
            }
        });
    }

    @Override
    public void updateProductSpecifs(String productId, List<String> allSpecifs) {
        // 更新商品规格
        JSONObject jParams = new JSONObject();
        try {
            jParams.put("ProductId", productId);
            // The specification strings become a JSON array under Catalogs, e.g. ["S","M"].
            JSONArray jSpecifs = new JSONArray(allSpecifs);
            jParams.put("Catalogs", jSpecifs);
        } catch (Exception e) {
            // A failure while building the body is only logged; the request is still posted with
            // whatever fields were set before it.
            Logger.error(e);
        }

        Logger.debug(jParams.toString());
        jsonService.post(getFullUrlWithTokens(URLConstants.getUpdateProductSpecifsUrl()), jParams, null,
                new IEventHandler<JsonEventArgs>() {

                    @Override
                    public void process(Object sender, JsonEventArgs args) {
                        Logger.debug(args.getResponse());
                        // Here the meaning of the payload is reversed: success sends no payload,
                        // and failure sends the server's Msg, or an empty string when Msg cannot
                        // be read.
                        if (resultCheck(args.getJson())) {
                            messageService.send(this, "msg://update_product_specifs");
                        } else {
                            JSONObject jObject = (JSONObject) args.getJson();
                            String msg = "";
                            try {
                                msg = jObject.getString("Msg");
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                            messageService.send(this, "msg://update_product_specifs", msg);
                        }
                    }
                });
    }

    @Override
    public void createLive(String countryId, String mallId, String currPosition, ArrayList<String> brands,
            final String mallName, String mallPreviewUrl, String liveContent, String beginTime, String endTime,
            ArrayList<CategoryDataItem> categoryDataItemList, int delType) {
        // 发布直播信息
        JSONObject jParams = new JSONObject();
        try {
            // The user id is read from the account singleton at the time of the call.
            jParams.put("UserId", AccountService.getInstance().getUserId());
            jParams.put("CountryId", countryId);
            jParams.put("Position", currPosition);
            // The mall name fills ActivityName and, further down, the mall id fills MarketId.
            jParams.put("ActivityName", mallName);
            JSONArray jBrands = new JSONArray();
            // A null or empty brand list still sends an empty Brands array instead of leaving the
            // key out.
            if (brands != null && !brands.isEmpty() && brands.size() > 0) {
                for (String brand : brands) {
                    jBrands.put(brand);
                }
            }
            jParams.put("Brands", jBrands);
            jParams.put("PicUrl", mallPreviewUrl);
            jParams.put("ActivityContent", liveContent);
            jParams.put("StartTime", beginTime);
            jParams.put("EndTime", endTime);
            jParams.put("MarketId", mallId);

            JSONArray jCategoryDataItemList = new JSONArray();
            if (categoryDataItemList != null && !categoryDataItemList.isEmpty() && categoryDataItemList.size() > 0) {
                for (CategoryDataItem brand : categoryDataItemList) {
                    // Only each category's CategoryId is sent, so the CategoryId key carries an
                    // array of ids rather than the category objects.
                    jCategoryDataItemList.put(brand.CategoryId);
                }
            }
            jParams.put("CategoryId", jCategoryDataItemList);

            jParams.put("DelType", delType);
        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.debug("create live params : " + jParams.toString());
        jsonService.post(getFullUrlWithTokens(URLConstants.getCreateLiveUrl()), jParams, null,
                new IEventHandler<JsonEventArgs>() {

                    @Override
                    public void process(Object sender, JsonEventArgs args) {
                        Logger.debug(args.getResponse());
                        if (resultCheck(args.getJson())) {
                            // Success sends no extra argument; failure always sends a string,
                            // which is empty when the response had no Msg.
                            messageService.send("shenjianapp", "msg://create_live_completed");
                        } else {
                            String errorMsg = getErrorMessage(args.getResponse());
                            messageService.send(null, "msg://create_live_completed", errorMsg == null ? "" : errorMsg);
                        }
                    }
                });
    }

    @Override
    public void updateLiveInfo(String countryId, final LiveInfoGeneric liveInfo, int chooseDeliveryType,
            String startTime, String endTime) {
        // 更新直播信息
        JSONObject jParams = new JSONObject();
        try {
            // liveInfo is final so the callback can pass the same object back as the sender on
            // success.
            jParams.put("ActivityId", liveInfo.getLiveId());
            jParams.put("CountryId", countryId);
            JSONArray jBrands = new JSONArray();
            if (liveInfo.getBrands() != null && !liveInfo.getBrands().isEmpty() && liveInfo.getBrands().size() > 0) {
                for (String brand : liveInfo.getBrands()) {
                    jBrands.put(brand);
                }
            }
            jParams.put("Brands", jBrands);
            JSONArray jKindsIds = new JSONArray();
            if (liveInfo.getCategorylist() != null && !liveInfo.getCategorylist().isEmpty()
                    && liveInfo.getCategorylist().size() > 0) {
                for (CategoryDataItem category : liveInfo.getCategorylist()) {
                    jKindsIds.put(category.CategoryId);
                }
            }
            jParams.put("CategoryId", jKindsIds);
            jParams.put("ActivityContent", liveInfo.getActivityContent());
            jParams.put("DelType", chooseDeliveryType);
            jParams.put("StartTime", startTime);
            jParams.put("EndTime", endTime);
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug(jParams.toString());

        // Unlike the other POSTs, the URL is used directly, and the response is parsed into a
        // Conclusion instead of being checked by resultCheck.
        jsonService.post(URLConstants.getUpdateLiveInfo(), jParams, null, new IEventHandler<JsonEventArgs>() {

            @Override
            public void process(Object sender, JsonEventArgs args) {
                Logger.debug(args.getResponse());
                Conclusion response = JsonUtil.fromJson(args.getResponse(), Conclusion.class);
                // Success sends the original liveInfo as sender with no payload; failure sends a
                // null sender plus a tip from TipHelper, which may receive a null response.
                if (response != null && response.isStatusOK()) {// 更新成功
                    messageService.send(liveInfo, "msg://update_live_info_loaded");
                } else {
                    messageService.send(null, "msg://update_live_info_loaded", TipHelper.getErrorMessage(response));
                }
            }
        });
    }

    @Override
    public void getModifyReadyPutawayProductInfo(Product product, BrandDataItem brand,
            CategoryDataItem categoryDataItem, List<String> catalogs) {
        // Catalogs are copied into a JSON array first; null or empty input gives an empty array.
        JSONArray jcatalogs = new JSONArray();
        if (catalogs != null && !catalogs.isEmpty() && catalogs.size() > 0) {
            for (String catalog : catalogs) {
                jcatalogs.put(catalog);
            }
        }
        // 修改待上架商品信息

        JSONObject jParams = new JSONObject();
        try {
            jParams.put("UserId", AccountService.getInstance().getUserId());
            jParams.put("ProductId", product.ProductId);
            jParams.put("StockNum", product.StockNum);
            jParams.put("ProductDesc", product.ProductDesc);
            jParams.put("ProductPrice", product.Price);
            jParams.put("VipPrice", product.VipPrice);
            jParams.put("NewCustomerPrice", product.NewCustomerPrice);
            jParams.put("LimitedNumber", product.LimitedNumber);
            // NoticeRisk and FreeShipping are sent as their String.valueOf text (a value of true
            // goes as "true"), while the other fields keep their own types.
            jParams.put("NoticeRisk", String.valueOf(product.NoticeRisk));
            jParams.put("FreeShipping", String.valueOf(product.FreeShipping));
            jParams.put("TariffType", product.TariffType);
            jParams.put("Catalogs", jcatalogs);
            jParams.put("DelType", product.DelType);
            jParams.put("LocalReturn", product.LocalReturn);
            if (brand == null) {
                // With Android's JSONObject, putting null removes the key, so a missing brand
                // leaves Brand out of the body; otherwise the brand is serialised by
                // JsonUtil.toJson and nested as a value.
                jParams.put("Brand", null);
            } else {
                jParams.put("Brand", JsonUtil.toJson(brand));// json字符串BrandDataItem对象
            }
            // 将当前选择的品类CategoryDataItem作为成员
            if (categoryDataItem != null && !TextUtils.isEmpty(categoryDataItem.CategoryName)) {
                // A category counts only when its CategoryName is neither null nor empty;
                // otherwise Category is likewise left out.
                jParams.put("Category", JsonUtil.toJson(categoryDataItem));
            } else {
                jParams.put("Category", null);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        Logger.debug(jParams.toString());
        jsonService.post(getFullUrlWithTokens(URLConstants.loadModifyReadyPutawayProductInfoUrl()), jParams, null,
                new IEventHandler<IJsonService.JsonEventArgs>() {

                    @Override
                    public void process(Object sender, JsonEventArgs args) {
                        Logger.debug(args.getResponse());
                        ProductModel result = JsonUtil.fromJson(args.getResponse(), ProductModel.class);
                        // Success needs a parsed model with Status 200; its Result.product becomes
                        // the sender, and no payload is sent.
                        if (result != null && result.Status == 200) {// 获取成功
                            messageService.send(result.Result.product,
                                    "msg://activity_tab_product_list_modifyreadyputawayproductinfo_load");
                        } else {
                            // On 401 the re-login prompt shows the server's Msg, and the failure
                            // message is still sent afterwards.
                            if (result != null && result.Status == 401) {
                                ReLogin.tipReLogin(result.Msg);
                            }

                            // The tip starts as the generic error text and is replaced by
                            // result.Msg whenever the response parsed, even if Msg is null;
                            // unparseable text gives the generic tip, while
                            // {"Status":500,"Msg":"x"} gives "x".
                            String tip = TextHolder.get(R.string.general_error_tip).getText();
                            if (result != null) {
                                tip = result.Msg;
                            }
                            messageService.send(null, "msg://activity_tab_product_list_modifyreadyputawayproductinfo_load",
                                    tip);
                        }
                    }
                });
    }
}
