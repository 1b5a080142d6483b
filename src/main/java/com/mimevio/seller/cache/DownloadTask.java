/*
 * Runs one cached download for a RequestInfo on a worker thread and reports the outcome to
 * CacheManager. start submits a CacheFutureTask wrapping this runnable to ThreadManager, and
 * cancel cancels that future with interruption.
 */
package com.mimevio.seller.cache;

import android.content.Context;

import com.mimevio.seller.cache.exception.CacheException;
import com.mimevio.seller.util.NetworkUtil;

import java.io.File;

public class DownloadTask implements Runnable {

    private final Context mContext;
    private final CacheManager mCacheManager;
    final RequestInfo mTaskInfo;
    private final CacheFutureTask mTask;

    protected DownloadTask(Context context, CacheManager manager, RequestInfo taskInfo) {
        if (context == null || manager == null || taskInfo == null) {
            throw new IllegalArgumentException();
        }

        mContext = context;
        mCacheManager = manager;
        mTaskInfo = taskInfo;
        mTask = new CacheFutureTask(this, null);
    }

    void cancel() {
        mTask.cancel(true);
    }

    RequestInfo getTaskInfo() {
        return mTaskInfo;
    }

    /**
     * 执行并发的下载任务
     */
    @Override
    public void run() {
        // Without network nothing is fetched and the failure carries code -8. Otherwise the URL is
        // translated first, and only an existing, non-empty file counts as success.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            String requestUrl = Helpers.decodeUrl(mContext, mCacheManager, mTaskInfo);
            // 直接下载资源
            Downloader downloader = new Downloader(mContext);
            File file = downloader.downloadFile(mTaskInfo, requestUrl);
            if (file != null && file.exists() && file.length() > 0) {
                mCacheManager.onDownloadSuccess(mTaskInfo, file);
            } else {
                mCacheManager.onDownloadFailed(mTaskInfo);
            }
        } else {
            CacheException error = new CacheException(-8, "network is not available", null);
            mCacheManager.onDownloadFailed(mTaskInfo, error);
        }
    }

    protected void start() {
        ThreadManager.exec(mTask);
    }

}
