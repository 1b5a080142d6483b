/*
 * Downloads a new APK in the background and then launches the package installer. start checks the
 * URL and sends an ACTION_UPDATE intent. On the IntentService worker thread, onHandleIntent stores
 * the URL and force flag, queues setup on the main-thread handler, picks a timestamped file path
 * and starts a FileDownloader task. Download callbacks become handler messages (0 error, 1
 * completed, 2 progress, 3 setup), so all notification and dialog work runs on the main looper.
 * The fields are shared across these steps; message 3 is queued before the download starts, so the
 * looper handles it before any message that uses the notification or dialog.
 */
package com.mimevio.seller.reconstract.common;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.AppUpgradeProgressDialog;
import com.mimevio.seller.util.GlobalUtil;

import java.io.File;

/**
 * <p>App更新服务</p>
 */
public class AppUpgradeService extends IntentService {
    /**
     * Only intents carrying this action are handled, and start is what sets it.
     */
    private static final String ACTION_UPDATE = "com.mimevio.seller.service.action.update";

    private static final String EXTRA_FORCE = "com.mimevio.seller.service.extra.force";
    private static final String EXTRA_URL = "com.mimevio.seller.service.extra.url";

    private String url;
    private boolean isForce;

    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * A single fixed id, so progress updates, the error notice and the final cancel all act on one
     * notification; the error notice replaces the progress one.
     */
    private int mNotificationId = 120;

    private AppUpgradeProgressDialog mProgressDialog;

    /**
     * Kept so that a retry downloads again to the same file.
     */
    private String path;

    public AppUpgradeService() {
        super("AppUpgradeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            if (ACTION_UPDATE.equals(action)) {
                isForce = intent.getBooleanExtra(EXTRA_FORCE, false);
                url = intent.getStringExtra(EXTRA_URL);

                // Setup (message 3) must reach the main looper before the download can post
                // progress or results.
                mHandler.sendEmptyMessage(3);

                String rootPath = MsgUtils.getRootPath("apk");
                // The millisecond timestamp prefix gives each service run its own file name.
                path = rootPath + System.currentTimeMillis() + "_ymt_seller.apk";

                download(url, path);
            }
        }
    }

    private void download(String url, String path) {
        FileDownloadSampleListener listener = new FileDownloadSampleListener() {

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Converts bytes to a percentage; for example, 2,500,000 of 10,000,000 bytes gives
                // 25.0, shown as 25 in the notification.
                float progress = soFarBytes * 100.0F / totalBytes;
                Message msg = mHandler.obtainMessage(2, progress);
                mHandler.sendMessage(msg);
            }
        };

        // Asks the library for up to 300 progress callbacks per download and a 400 ms minimum
        // interval between speed updates.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(listener)
                .start();
    }

    private void buildNotifiction() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

        mNotification = new Notification.Builder(this)
                .setTicker("版本更新下载")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(largeIcon)
                .build();

        // A custom layout holding the progress bar and percentage text replaces the notification's
        // standard content.
        mNotification.contentView = new RemoteViews(getApplication().getPackageName(),
                R.layout.notification_app_upgrade_progress_layout);
        notifyNotifiction(0);
    }

    /**
     * 发送通知
     *
     * @param progress 进度
     */
    private void notifyNotifiction(int progress) {
        // The maximum is 100 to match the percentage computed in progress.
        mNotification.contentView.setProgressBar(R.id.progressBar1, 100, progress, false);
        mNotification.contentView.setTextViewText(R.id.textView1, progress + "%");
        mNotificationManager.notify(mNotificationId, mNotification);
    }

    /**
     * 发送下载失败通知
     */
    private void errorNotifiction(String url) {
        // Tapping the failure notice opens the download URL with ACTION_VIEW, so the APK can be
        // fetched outside the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("下载失败,点击到浏览器下载")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.app_icon)
                .setAutoCancel(true)
                .build();
        mNotificationManager.notify(mNotificationId, notification);
    }

    private void installApk(String path) {
        Uri uri = Uri.fromFile(new File(path));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from a Service context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Error: a forced upgrade offers only retry, while an optional one offers cancel and
            // retry.
            if (msg.what == 0) {
                errorNotifiction(url);

                if (isForce) {
                    mProgressDialog.showRetryButton();
                } else {
                    mProgressDialog.showCancelButton().showRetryButton();
                }
            } else if (msg.what == 1) {
                // If the installer cannot be launched, the handler falls back to the error path by
                // sending message 0.
                try {
                    installApk(path);
                    mNotificationManager.cancel(mNotificationId);
                    mProgressDialog.cancel();

                    if (isForce) {
                        // A forced upgrade exits the app once the installer has been launched.
                        ActivityManager.exitApp();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                    sendEmptyMessage(0);
                }
            } else if (msg.what == 2) {
                // obj holds the Float boxed by obtainMessage in progress.
                float progress = (float) msg.obj;
                notifyNotifiction((int) progress);
                mProgressDialog.progress(progress);
            } else if (msg.what == 3) {
                buildNotifiction();
                // The dialog attaches to the activity that ActivityManager reports as current. A
                // forced upgrade cannot be dismissed with back or by touching outside.
                mProgressDialog = AppUpgradeProgressDialog.from(ActivityManager.currentActivity())
                        .setCancelable(!isForce)
                        .setCanceledOnTouchOutside(isForce ? false : true)
                        .setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry hides both buttons and downloads again to the same url and
                                // path.
                                mProgressDialog.hideCancelButton().hideRetryButton();
                                download(url, path);
                            }
                        }).show();
            }
        }
    };

    /**
     * 开始App更新下载服务
     */
    public static void start(Context context, String url, boolean isForce) {
        // An empty or null URL only shows a toast; the service is not started.
        if (TextUtils.isEmpty(url)) {
            GlobalUtil.shortToast("地址不能为空！");
        } else {
            Intent intent = new Intent(context, AppUpgradeService.class);
            intent.setAction(ACTION_UPDATE);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_FORCE, isForce);
            context.startService(intent);
        }
    }
}
