/*
 * Helpers for the web layer's startup and URL parsing. init fills the shared web context through
 * WebViewAdapter. httpStrategy tidies the HTTP caches and unpacks the bundled offline package on a
 * background thread. parseRequestParams turns a page URL's query into a PageRequestParams object
 * for the web containers.
 */
package com.mimevio.seller.reconstract.common.web.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.web.cache.HttpCacheMgr;
import com.tortanix.framework.web.cache.ZipFileParser;
import com.tortanix.framework.web.cache.model.HttpCacheDefine;

import java.io.InputStream;

public class WebUtils {

    public static final int DIARY_DETAIL_ID = 733468763;

    public static void init(Context context) {
        new WebViewAdapter(context).init();
    }

    public static void httpStrategy(Context context) {

        // Cache cleanup and unzipping run on a new thread, so httpStrategy returns before that
        // file work finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpCacheDefine cd = HttpCacheDefine.getInstance();
                HttpCacheMgr mgr = new HttpCacheMgr();
                // Trims the image and resource cache directories to their configured size limits
                // before the offline package is unpacked.
                mgr.cleanLimitFile(cd.getImageCachePath(), cd.getImageCacheSize());
                mgr.cleanLimitFile(cd.getResCachePath(), cd.getResCacheSize());
                mgr.cleanCacheGarbage(cd.getHttpCacheFileName());
                SharedUtil settings = SharedUtil.newInstance(context);

                String curVersion = AppUtil.getVersionName(context);
                String unzipState = settings.getString("HTTP_ZIP_STATUS");

                // 每个版本只解压一次离线包
                if (!unzipState.equals(curVersion)) {
                    String filekey = HttpCacheDefine.getInstance().getOfflineZipFileName();
                    String zippath = HttpCacheDefine.getInstance().getZipOutPutPath();
                    // try-with-resources closes the asset stream whether parsing succeeds or
                    // throws.
                    try (InputStream is = context.getAssets().open(filekey)) {
                        ZipFileParser fileParser = new ZipFileParser(is, zippath);
                        boolean result = fileParser.execute();
                        // The version is recorded only when unzipping succeeds, so a failed or
                        // throwing unzip is tried again on the next call, and a new version name
                        // unzips again.
                        if (result == true) {
                            settings.set("HTTP_ZIP_STATUS", curVersion);
                        }
                    } catch (Exception e) {
                        // Any failure is only printed and never reaches the caller, which has
                        // already returned.
                        e.printStackTrace();
                    }
                }

            }
        }).start();

        // Runs on the caller's thread right after the worker starts, not after the worker
        // finishes.
        startDnsTimer();
    }

    public static void startDnsTimer() {
    }

    public static void stopDnsTimer() {
    }

    /**
     * 转换参数对象
     */
    public static PageRequestParams parseRequestParams(String url) {
        PageRequestParams params = null;
        // Never returns null: an empty URL yields a PageRequestParams with no fields set.
        if (TextUtils.isEmpty(url)) {
            params = new PageRequestParams();
        } else {
            Uri uri = Uri.parse(url);
            String v_title = uri.getQueryParameter("title");
            String v_pageType = uri.getQueryParameter("pageType");
            String v_topic = uri.getQueryParameter("topic"); // 话题标识
            String v_noteId = uri.getQueryParameter("NoteId");
            String v_noteVersion = uri.getQueryParameter("NoteVersion");
            String v_debug = uri.getQueryParameter("debug");
            // Keys are read exactly as written, so tid fills orderId and OrderId fills refundId.
            // For ?tid=5&OrderId=9, orderId is "5" and refundId is "9", and any absent key leaves
            // its field null.
            String v_orderId = uri.getQueryParameter("tid");
            String v_refundId = uri.getQueryParameter("OrderId");

            params = new PageRequestParams();
            params.title = v_title;
            params.pageType = v_pageType;
            params.topicId = v_topic;
            params.noteId = v_noteId;
            params.noteVersion = v_noteVersion;
            params.debug = v_debug;
            params.orderId = v_orderId;
            params.refundId = v_refundId;
        }
        return params;
    }

}
