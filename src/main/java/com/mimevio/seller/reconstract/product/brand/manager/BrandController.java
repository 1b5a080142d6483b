/*
 * Holds the current user's brand library and answers name searches against it. getAllBrands first
 * loads a JSON copy from shared preferences and then asks the server, sending the saved token; a
 * non-null reply replaces the in-memory list and is written back. brandsFilter keeps the brands
 * whose names or aliases contain the key, orders them by match quality plus usage count, and flags
 * the ids passed to setRestrained. updateSortFactor raises a brand's count and saves the list, so
 * later searches rank that brand higher.
 */
package com.mimevio.seller.reconstract.product.brand.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.brand.model.BrandModel;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 品牌操作类
 */
public class BrandController {
    private Context mContext = null;
    private List<BrandEntity> mBrands = new ArrayList<>();
    /**
     * Read once at construction. Every preference key gets this id as a suffix, so each account
     * keeps its own cached list and token.
     */
    private String mUserId;
    /**
     * Ids of brands that may not be sold from the user's registration location. setRestrained
     * replaces them, and they are consulted only during brandsFilter.
     */
    private List<String> mRestrainedBrandId = new ArrayList<>();
    private final String PRODUCT_BRANDS = "PRODUCT_BRANDS";
    private final String BRAND_LIBRARY_TOKEN = "BRAND_LIBRARY_TOKEN";

    public BrandController(Context context) {
        mUserId = AccountService.getInstance().getUserId();
        mContext = context;
    }

    /**
     * 获取品牌
     */
    public void getAllBrands() {
        // The local load runs first so searches have data while the request is pending; it also
        // lets getBrandToken see a non-empty list and send the saved token.
        loadLocalBrands();
        loadServerBrands();
    }

    /**
     * 从服务器加载品牌
     */
    public void loadServerBrands() {
        BrandHttpManager.getAllBrands(getBrandToken(), new ResultCallback<BrandModel>() {
            @Override
            public void onSuccess(BrandModel data) {
                if (data != null) {
                    // The server list replaces whatever the local cache supplied; cacheBrands then
                    // stores it with the new token, but skips saving the list when it is empty.
                    mBrands = data.getBrands();
                    cacheBrands(mBrands, data.BrandToken);
                }
            }
        });
    }

    /**
     * 从本地加载品牌
     */
    private void loadLocalBrands() {
        // 加载本地数据
        String json = getSharedUtil().getString(PRODUCT_BRANDS + mUserId);
        // Missing or unparsable JSON, or an empty list, leaves mBrands unchanged.
        if (!TextUtils.isEmpty(json)) {
            List<BrandEntity> brands = fromJson(json);
            if (brands != null && !brands.isEmpty()) {
                mBrands = brands;
            }
        }
    }

    /**
     * 保存品牌
     *
     * @param brands 品牌集合
     * @param token  品牌令牌
     */
    private void cacheBrands(List<BrandEntity> brands, String token) {
        // A null or empty token keeps the one already saved, which is how updateSortFactor
        // rewrites only the list.
        if (!TextUtils.isEmpty(token)) {
            getSharedUtil().set(BRAND_LIBRARY_TOKEN + mUserId, token);
        }
        if (brands != null && !brands.isEmpty()) {
            getSharedUtil().set(PRODUCT_BRANDS + mUserId, JsonUtil.toJson(brands));
        }
    }

    /**
     * 品牌过滤
     *
     * @param brandName 过滤关键字
     */
    public List<BrandEntity> brandsFilter(String brandName) {
        List<BrandEntity> brandList = new ArrayList<>();
        // A null or empty key returns an empty list, not every brand; the key is lowercased
        // because accept and bulidSortFactor compare against lowercased names.
        if (!TextUtils.isEmpty(brandName)) {
            final String key = brandName.toLowerCase();
            for (BrandEntity brand : mBrands) {
                if (brand != null && brand.accept(key)) {
                    brandList.add(brand);
                }
            }
            sortBrands(brandList, key);
            checkRestrained(brandList);
        }
        return brandList;
    }

    /**
     * 品牌法则排序
     */
    private void sortBrands(List<BrandEntity> brandList, final String key) {
        // Sorts by bulidSortFactor in descending order. With key "ab", a brand named "AB" with
        // Sort 3 scores 4294967297 and comes first, then "abc" with Sort 100 scores 2147483747,
        // then "xab" with Sort 500 scores 500.
        Collections.sort(brandList, new Comparator<BrandEntity>() {
            long lSort;
            long rSort;

            @Override
            public int compare(BrandEntity lhs, BrandEntity rhs) {
                lSort = lhs.bulidSortFactor(key);
                rSort = rhs.bulidSortFactor(key);
                return lSort > rSort ? -1 : (lSort < rSort ? 1 : 0);
            }
        });
    }

    /**
     * 更新品牌排序
     */
    public void updateSortFactor(BrandEntity brand) {
        // The lookup uses BrandId equality, so the argument may be a different object. Only the
        // first match is incremented, and the whole list is saved with a null token so the stored
        // token stays as it is.
        if (mBrands != null && brand != null) {
            for (BrandEntity b : mBrands) {
                if (brand.equals(b)) {
                    b.Sort += 1;
                    cacheBrands(mBrands,null);
                    return;
                }
            }
        }
    }

    private SharedUtil getSharedUtil() {
        // Every read and write goes to the SELLER_BRAND_LIBRARY preference file; users are kept
        // apart only by the key suffix.
        return SharedUtil.newInstance(MimevioApplication.instance(), "SELLER_BRAND_LIBRARY");
    }

    /**
     * Any parse exception is swallowed and null is returned, so callers must check for null.
     */
    public List<BrandEntity> fromJson(String json) {
        List<BrandEntity> brands = null;
        try {
            Gson gson = new Gson();
            brands = gson.fromJson(json, new TypeToken<List<BrandEntity>>() {
            }.getType());
        } catch (Exception exception) {
            // 解析失败时返回 null
        }
        return brands;
    }

    private String getBrandToken() {
        String brandToken = getSharedUtil().getString(BRAND_LIBRARY_TOKEN + mUserId);
        // With nothing in memory the token is blanked, so a stored token is never sent without a
        // local list that matches it.
        if (mBrands.isEmpty()) {
            brandToken = "";
        }
        return brandToken;
    }

    /**
     * 为限制销售的品牌设置标记
     */
    private void checkRestrained(List<BrandEntity> accept) {
        if (accept != null && !accept.isEmpty() && !mRestrainedBrandId.isEmpty()) {
            for (BrandEntity a : accept) {
                for (String s : mRestrainedBrandId) {
                    // The flag is only ever set here, and it is set on the entity shared with
                    // mBrands, so it stays on that object across later searches.
                    if (s.equals(a.BrandId))
                        a.IsRestrained = true;
                }
            }
        }
    }

    /**
     * 设置限制品牌
     */
    public void setRestrained(List<String> retrainedIds) {
        // A null or empty list is ignored, so the previous restricted ids stay in effect.
        if (retrainedIds != null && !retrainedIds.isEmpty()) {
            mRestrainedBrandId.clear();
            mRestrainedBrandId.addAll(retrainedIds);
        }
    }
}
