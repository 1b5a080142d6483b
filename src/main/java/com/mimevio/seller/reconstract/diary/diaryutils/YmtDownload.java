/*
 * Downloads one file with FileDownloader into a video folder under a cache directory and reports
 * the saved path through onResult when the download completes. download gets the path from
 * getSavedFiledPath and then starts the task. Errors are only printed, so onResult is not called
 * for a failed download.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mimevio.seller.MimevioApplication;

import java.io.File;

public class YmtDownload {

    private Context context;

    public YmtDownload(Context context) {
        this.context = context;
    }

    public void download(String downLoadUrl) {
        //获得保存路径
        final String path = getSavedFiledPath(downLoadUrl);
        //下载
        FileDownloader fileDownloader = FileDownloader.getImpl();
        // Uses the same callback-count and speed-interval settings as the mark download; progress
        // is not reported.
        fileDownloader.create(downLoadUrl).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                e.printStackTrace();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                onResult(path);
            }
        }).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).start();
    }

    /**
     * 获得下载后保存的路径
     */
    private String getSavedFiledPath(String mDownLoadUrl) {
        // Uses the external cache when external storage is mounted and the app's internal cache
        // otherwise; for example, a URL whose last path segment is clip.mp4 saves to
        // <cache>/video/clip.mp4.
        Uri uri = Uri.parse(mDownLoadUrl);
        String lastPathSegment = uri.getLastPathSegment();
        String savePath = null;
        String sdcardState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            savePath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            savePath = MimevioApplication.instance().getCacheDir().getAbsolutePath();
        }
        String path = savePath + "/video" + File.separator + lastPathSegment;
        return path;
    }

    /**
     * Empty hook that subclasses override to use the finished file at the given path.
     */
    public void onResult(String path) {

    }
}
