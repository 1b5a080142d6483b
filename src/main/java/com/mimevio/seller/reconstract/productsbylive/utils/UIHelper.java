/*
 * Holds a helper that builds the ProductsByLiveAdapter for a live and a tab name.
 */
package com.mimevio.seller.reconstract.productsbylive.utils;

import android.content.Context;

import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveAdapter;

/**
 * ProductsByLive页面需要使用到的帮助方法
 */
public class UIHelper {

    public static ProductsByLiveAdapter bindAdapter(Context context, LiveInfoGeneric liveInfo, String productsByLiveTabPlug) {
        // A new adapter is built on each call; nothing is kept here.
        ProductsByLiveAdapter adapter = new ProductsByLiveAdapter(context, liveInfo, productsByLiveTabPlug);
        return adapter;
    }

}
