/*
 * Keeps one screen's market list in mMalls. getAllMalls first reports any list cached in shared
 * storage, then fetches the country's list through MallHttpManager, replaces mMalls and writes it
 * back to the cache. mallsFilter and getHistoryMalls read only mMalls, so until a load reports
 * success they work on an empty list. The callback can fire twice per load, once from the cache
 * and once from the network.
 */
package com.mimevio.seller.reconstract.live.shop_mall.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class MallController {

    private final String LIVE_MALLS = "LIVE_MALLS";

    private List<MallEntity> mMalls = new ArrayList<MallEntity>();


    public MallController() {

    }

    /**
     * 获取全部市场列表
     *
     * @param countryId 国家Id
     * @param callBack callback
     */
    public void getAllMalls(String countryId, final DataCallBack callBack) {
        //1、加载本地市场
        loadLocalMalls(callBack);

        //2、加载市场
        MallHttpManager.getHistoryMarkets(countryId,new ResultCallback<List<MallEntity>>() {
            @Override
            public void onSuccess(List<MallEntity> brands) {
                // A null server list becomes an empty one, so callers still get onSuccess and the
                // loops over mMalls never see null.
                if (brands == null) {
                    brands = new ArrayList<>();
                }
                mMalls = brands;
                callBack.onSuccess(mMalls);
                // Written after the callback, and an empty list is not cached, so the previous
                // cache stays in place for the next load.
                cacheMalls(mMalls);
            }

            @Override
            public void onError(String msg) {
                callBack.onFailed(msg);
            }
        });
    }

    /**
     * 从本地加载市场数据
     *
     */
    private void loadLocalMalls(DataCallBack callBack) {
        // Runs synchronously before the network call, and reports nothing when the stored JSON is
        // empty, fails to parse or holds no markets.
        String brandsJson = getSharedUtil().getString(LIVE_MALLS);

        if (!TextUtils.isEmpty(brandsJson)) {
            List<MallEntity> malls = fromJson(brandsJson);
            if(malls!=null && !malls.isEmpty()) {
                mMalls = malls;
                callBack.onSuccess(mMalls);
            }
        }

    }

    /**
     * 缓存市场
     *
     * @param brands 市场列表
     */
    private void cacheMalls(List<MallEntity> brands) {
        if (brands == null || brands.isEmpty()) {
            return;
        }

        getSharedUtil().set(LIVE_MALLS, JsonUtil.toJson(brands));
    }

    /**
     * 市场过滤
     *
     * @param key 关键字
     * @return 匹配的市场list
     */
    public List<MallEntity> mallsFilter(String key) {
        List<MallEntity> mallList = new ArrayList<MallEntity>();
        if (TextUtils.isEmpty(key)) {
            return mallList;
        }


        // A mall matches when its trimmed, lower-cased name contains the key or the key contains
        // that name: key "pearl" matches "Pearl Market", and key "pearl market east" matches it
        // too.
        for (MallEntity mall : mMalls) {
            if (TextUtils.isEmpty(mall.MarketName))
                continue;
            String mallName = mall.MarketName.trim().toLowerCase();
            key = key.toLowerCase();
            if (!mallName.contains(key) && !key.contains(mallName))
                continue;
            mallList.add(mall);
        }

        return mallList;
    }

    /**
     * 得到最多20个历史市场
     *
     * @return 市场列表
     */
    public List<MallEntity> getHistoryMalls() {
        List<MallEntity> malls = new ArrayList<MallEntity>();

        for (MallEntity mall : mMalls) {
            // Only entries with CreateType "1" count, taken in list order and capped at 20.
            if (!"1".equals(mall.CreateType))
                continue;
            malls.add(mall);
            if (malls.size() == 20)
                break;
        }

        return malls;
    }

    /**
     * 获取shared工具
     *
     * @return SharedUtil
     */
    private SharedUtil getSharedUtil() {
        return SharedUtil.newInstance(MimevioApplication.instance(), AccountService.getInstance().getUserId() + "_MALL_LIBRARY");
    }


    /**
     * Any Gson exception is caught, and null is returned instead of a list.
     */
    public List<MallEntity> fromJson(String jsonString) {
        List<MallEntity> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, new TypeToken<List<MallEntity>>(){}.getType());
        } catch (Exception e) {
        }
        return list;
    }
}
