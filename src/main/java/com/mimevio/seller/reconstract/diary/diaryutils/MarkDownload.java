/*
 * Checks a server for a newer package of mark images at most about once a day, asks the user
 * whether to download it, then unpacks the zip into a private app directory and builds WaterMark
 * entries from its JSON manifest. Control runs checkMarkVersion, then showDialog, then
 * downLoadMark on confirm, then unZip in the background, and finally the subclass's unZipFinish.
 * State that survives between runs lives in SharedUtil under MARK_VERSION, MARK_TIME_FLAG and
 * MARK_CACHE_PATH. The static methods getMarks and resetCache read and clear that state.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.MarkCheckResult;
import com.mimevio.seller.reconstract.diary.model.MarkModel;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.utils.FileUtil;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class MarkDownload {
    /**
     * SharedUtil keys for the manifest version, the time of the last successful check, and the
     * directory of the unpacked package.
     */
    public static final String MARK_VERSION = "sp://mark//version";
    public static final String MARK_TIME_FLAG = "sp://mark//time//flag";
    //缓存地址
    public static final String MARK_CACHE_PATH = "sp://mark//cache//path";
    //下载进度
    private ProgressDialog dialog;

    private Context context;

    public MarkDownload(Context context) {
        this.context = context;
    }

    /**
     * 检查当前版本
     */
    public void checkMarkVersion() {
        // A stored time of 0 means no check yet or a reset cache. Otherwise the server is asked
        // only when more than 86400000 (24*60*60*1000, one day in milliseconds) separates now from
        // the last check; Math.abs also triggers a query if the clock moved back that far.
        long lastTime=SharedUtil.newInstance(MimevioApplication.instance()).getLong(MARK_TIME_FLAG, 0);
        if (lastTime==0|| Math.abs(MimevioTime.getCurrentTime()-lastTime)>86400000L) {
            DiaryManager.getMark(new YMTApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // The time is saved on any successful response, even when no package is
                    // offered, so the next query waits another day.
                    SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_TIME_FLAG, MimevioTime.getCurrentTime());
                    final MarkCheckResult checkResult = (MarkCheckResult) data;
                    // A Result starting with http is treated as the package URL; any other value
                    // means there is nothing to download.
                    if (!TextUtils.isEmpty(checkResult.Result) && checkResult.Result.startsWith("http")) {
                        showDialog(checkResult);
                    }
                }

                // On failure the time stamp is left unchanged, so the next checkMarkVersion call
                // queries again.
                @Override
                public void onFailed(YMTAPIStatus status) {
                    super.onFailed(status);
                }
            });
        }
    }

    /**
     * 显示提示更新
     */
    private void showDialog( final MarkCheckResult checkResult) {
        MimevioDialog.createBuilder(context).setMessage("有新贴纸上架哦！是否更新下载替换原有贴纸？").setSubmitName("是").setCancelName("否").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                // Only confirmation starts the download; cancel keeps the current marks.
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    downLoadMark(checkResult.Result);
                }
            }
        }).show();
    }

    /**
     * 下载
     */
    public void downLoadMark(String url) {
        final FileDownloader fileDownloader = FileDownloader.getImpl();
        Uri uri = Uri.parse(url);
        // Example: a URL ending in marks.zip gives path <dir>/marks.zip and unZipPath
        // <dir>/marks/. A name without a dot uses the whole name, and a.b.zip uses a.
        final String filename = uri.getLastPathSegment();
        // getDir returns, and creates if needed, a private app directory for mark, ending in the
        // separator appended here.
        final String pathDir = context.getDir("mark", Context.MODE_PRIVATE) + File.separator;
        final String path = pathDir + filename;
        final String[] split = filename.split("\\.");
        //解压缩后的路径
        final String unZipPath = pathDir + split[0] + File.separator;
        FileUtil.checkPath(unZipPath);
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancellable, so the dialog stays until the error callback or the end of unzipping
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        //开始下载
        fileDownloader.create(url)
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        e.printStackTrace();
                        dialog.dismiss();
                        GlobalUtil.shortToast(e.getMessage());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Skips updates while the total is unknown or zero; for example, 512 of
                        // 2048 bytes gives 0.25 and a progress of 25.
                        if (totalBytes > 0) {
                            float v = (soFarBytes + 0.0f) / (totalBytes + 0.0f);
                            dialog.setProgress((int) (100 * v));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // Held at 99 while unzipping; onPostExecute sets 100 just before
                        // dismissing.
                        dialog.setProgress(99);
                        //解压下载后的压缩包
                        unZip(path,unZipPath);
                    }

                }).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).start();
    }

    private void unZip(final String path,final String unZipPath){
        //开始解压
        AsyncTask<Void,Void,List<WaterMark>> task= new AsyncTask<Void, Void,List<WaterMark>>() {
            @Override
            protected List<WaterMark> doInBackground(Void... params) {
                List<WaterMark> markList=null;
                // The cache path is recorded only after a successful extraction, and getMarks then
                // reads from the new directory; on failure markList stays null.
                if (ZipUtil.UnZipFile(path, unZipPath)) {
                    //更新数据缓存
                    SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_CACHE_PATH, unZipPath);
                    markList = getMarks();
                }
                return markList;
            }

            @Override
            protected void onPostExecute(List<WaterMark> waterMarks) {
                super.onPostExecute(waterMarks);
                dialog.setProgress(100);
                dialog.dismiss();
                // When extraction or parsing gives no marks, as judged by ListCheck.noEmpty, the
                // subclass gets DataHandler.markList instead.
                unZipFinish(!ListCheck.noEmpty(waterMarks)?DataHandler.markList:waterMarks);
            }
        };
        task.execute();
    }

    /**
     * Subclass hook, called from onPostExecute after the progress dialog is dismissed, with the
     * marks to use.
     */
    public abstract void unZipFinish(List<WaterMark> markList);

    /**
     * 获取Marks
     */
    public static List<WaterMark> getMarks() {
        List<WaterMark> markList = new ArrayList<>();
        String cacheMarkPath = SharedUtil.newInstance(MimevioApplication.instance()).getString(MARK_CACHE_PATH);
        if (TextUtils.isEmpty(cacheMarkPath)) {
            return DataHandler.markList;
        } else {
            File markDir = new File(cacheMarkPath);
            if (markDir.isDirectory() && markDir.exists()) {
                InputStream inputStream = null;
                try {
                    File[] files = markDir.listFiles();
                    File markInfoFile = null;
                    for (File file : files) {
                        // listFiles gives no set order, so when several files end in json,
                        // whichever comes first is used.
                        if (file.getName().endsWith("json")) {
                            markInfoFile = file;
                            break;
                        }
                    }
                    if (markInfoFile != null) {
                        inputStream = new FileInputStream(markInfoFile);
                        String result = FileUtil.inputStream2String(inputStream);
                        MarkModel markModel = JsonUtil.fromJson(result, MarkModel.class);
                        assert markModel != null;
                        //记录版本
                        SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_VERSION, markModel.Version);
                        List<MarkModel.PicModel> labelPicsBeanList = markModel.LabelPics;
                        for (MarkModel.PicModel bean : labelPicsBeanList) {
                            markList.add(new WaterMark("file://" + cacheMarkPath + bean.PicName));
                        }
                        return markList;
                    } else {
                        //删除原有缓存
                        markList = DataHandler.markList;
                        resetCache();
                        return markList;
                    }

                } catch (Exception e) {
                    markList = DataHandler.markList;
                    //删除原有缓存
                    resetCache();
                    e.printStackTrace();
                }
            } else {
                //删除原有缓存

                markList = DataHandler.markList;
                resetCache();

            }
        }
        return markList;
    }

    //reset
    private static void resetCache() {
        // Resetting the time flag to 0 makes the next checkMarkVersion query the server at once,
        // and the empty path makes getMarks return DataHandler.markList.
        SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_VERSION, "");
        SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_CACHE_PATH, "");
        SharedUtil.newInstance(MimevioApplication.instance()).set(MARK_TIME_FLAG, 0);
    }
}
