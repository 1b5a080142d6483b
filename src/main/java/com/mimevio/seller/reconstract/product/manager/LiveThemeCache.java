/*
 * Caches live themes by live id in memory and fetches missing ones through AboutLiveRequest,
 * passing each theme to a callback.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.util.LruCache;

import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.ActivityTheme;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * 直播主题内存缓存管理器
 * 
 * 
 */
public class LiveThemeCache {

    private static final LruCache<String, Reference<ActivityTheme>> mLruCache;

    static {
        // At most 10 live ids are kept; the values are soft references, so the collector may clear
        // a theme while its entry stays.
        mLruCache = new LruCache<String, Reference<ActivityTheme>>(10);
    }

    public static void getTheme(final String liveId, final Call<ActivityTheme, Boolean> call) {
        // 先从缓存中拿
        Reference<ActivityTheme> reference = mLruCache.get(liveId);
        // A cleared reference counts as a miss and triggers a new request.
        ActivityTheme theme = reference != null ? reference.get() : null;
        if (theme != null)
            call.call(theme);// 存在就直接回调
        else {
            // 不存在就将主题缓存，并回调
            request(liveId, call);
        }
    }

    // 接口请求主题信息
    public static void request(final String liveId, final Call<ActivityTheme, Boolean> call) {
        AboutLiveRequest.getLiveTheme(liveId, new ResultCallback<ActivityTheme>() {

            @Override
            public void onSuccess(ActivityTheme theme) {
                // A null theme is neither cached nor passed on, so call then receives nothing.
                if (theme != null) {
                    mLruCache.put(liveId, new SoftReference<ActivityTheme>(theme));
                    call.call(theme);
                }
            }
        });
    }
}
