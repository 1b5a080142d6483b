/*
 * Holds static helpers for the live-broadcast screens. Some convert times between the server's
 * GMT+8 "yyyy-MM-dd HH:mm:ss" strings and the device-zone "yyyy.MM.dd HH:mm" display pattern.
 * Others check a live form's fields, and check a chosen video's extension and duration against
 * limits read from MimevioEnvironment, with checkSelectVideo chaining the format and duration
 * checks and reporting failures through showTips dialogs. The rest grab a video thumbnail, save it
 * as a PNG, announce a saved file to the media scanner and hide the keyboard. Every method builds
 * its own SimpleDateFormat, so no formatter state is shared.
 */
package com.mimevio.seller.reconstract.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.live.models.VideoEntity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LiveUtils {
    /**
     * Display pattern shared by the minute-precision formatters. The field is not final, so
     * reassigning it changes the output of every method that reads it.
     */
    public static String LIVE_DATE_PATTERN = "yyyy.MM.dd HH:mm";

    /**
     * Splits a millisecond count into zero-padded hours and leftover minutes, dropping seconds.
     * For example, 3,725,000 ms gives hour 1 and 62 − 60 = 2 minutes, so "01:02". Hours of 100 or
     * more print all their digits.
     */
    public static String formatLiveCountDownTimer(long time) {
        long hour = time / (1000 * 60 * 60);
        long min = time / (1000 * 60) - ((hour) * 60);

        String sHour = hour < 10 ? "0" + hour : hour + "";
        String sMin = min < 10 ? "0" + min : min + "";

        return sHour + ":" + sMin;
    }

    /**
     * Parses a GMT+8 server string and reformats it in the device zone, dropping seconds. With a
     * GMT+0 device, 20:30:00 becomes 12:30. Any parse failure is printed and yields "".
     */
    public static String beijin2localDate(String originalDate) {
        String toDate = "";
        try {

            SimpleDateFormat localSDF = new SimpleDateFormat(LIVE_DATE_PATTERN);
            localSDF.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat beijinSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            beijinSDF.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Date fromDate = beijinSDF.parse(originalDate);

            toDate = localSDF.format(fromDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return toDate;
    }

    /**
     * Renders the calendar's instant as GMT+8 wall-clock time, whatever zone the calendar itself
     * carries.
     */
    public static String formatGMT8Calendar(Calendar c) {
        SimpleDateFormat formatter = new SimpleDateFormat(LIVE_DATE_PATTERN);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return formatter.format(c.getTime());
    }

    /**
     * Same pattern as formatGMT8Calendar, but in the device's default zone.
     */
    public static String formatCalendar(Calendar c) {
        SimpleDateFormat formatter = new SimpleDateFormat(LIVE_DATE_PATTERN);

        return formatter.format(c.getTime());
    }

    public static Calendar GMT8ToLocalCalendar(String gmt8Date) {
        Calendar c = Calendar.getInstance();
        c.setTime(GMT8ToLocalDate(gmt8Date));
        return c;
    }


    /**
     * Converts the GMT+8 string to a device-zone string and parses it back. The returned Date
     * therefore loses its seconds. If parsing fails, the Date created at entry (the current time)
     * is returned.
     */
    public static Date GMT8ToLocalDate(String originalDate) {
        Date toDate = new Date();
        try {

            SimpleDateFormat localSDF = new SimpleDateFormat(LIVE_DATE_PATTERN);
            localSDF.setTimeZone(TimeZone.getDefault());
            SimpleDateFormat beijinSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            beijinSDF.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Date fromDate = beijinSDF.parse(originalDate);

            toDate = localSDF.parse(localSDF.format(fromDate));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return toDate;
    }

    /**
     * Inverse of beijin2localDate: parses a dotted device-zone time and formats that instant as
     * GMT+8 with ":00" seconds. On a ParseException the input string is returned unchanged.
     */
    public static String localToGMT8Date(String localDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date locaDate;
        try {

            locaDate = formatter.parse(localDate);
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fm.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            localDate = fm.format(locaDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return localDate;
    }

    /**
     * Returns true when a check fails, after toasting the first missing item. It returns false
     * only when all checks pass. The checks run in order: position, mall name, cover, both times,
     * then a video with positive TimeLen, required only when ActivityType is 1.
     */
    public static boolean checkParams(LiveParams liveParams) {
        if (StringUtil.isEmpty(liveParams.Position)) {
            GlobalUtil.shortToast("请获取当前位置!");
        } else if (StringUtil.isEmpty(liveParams.ActivityName)) {
            GlobalUtil.shortToast("请选择商场!");
        } else if (StringUtil.isEmpty(liveParams.ActivityCover)) {
            GlobalUtil.shortToast("请拍摄商场外景图!");
        } else if (TextUtils.isEmpty(liveParams.StartTime) || TextUtils.isEmpty(liveParams.EndTime)) {
            GlobalUtil.shortToast("请选择直播时间!");
        } else if ((liveParams.ActivityVideo == null || liveParams.ActivityVideo.TimeLen <= 0) && liveParams.ActivityType == 1) {
            GlobalUtil.shortToast("精品直播视频类型不能为空!");
        } else {
            return false;
        }
        return true;
    }


    /**
     * Reformats a server-pattern string into LIVE_DATE_PATTERN without any zone change. The parser
     * is reused by swapping its pattern. Unparseable input comes back as given.
     */
    public static String formatDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            return dateStr;
        }
        sdf.applyPattern(LIVE_DATE_PATTERN);
        dateStr = sdf.format(date);

        return dateStr;
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Formats milliseconds as mm:ss with seconds rounded to the nearest whole second. Rounding can
     * reach 60, which rolls over into the minutes: 119,600 ms gives 1 minute and round(59.6) = 60,
     * so "02:00".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (second == 60) {
            minute++;
            second = 0;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    /**
     * This and the three checks below floor the millisecond duration to whole seconds, then test
     * it inclusively against bounds from MimevioEnvironment. For example, 14,999 ms counts as 14
     * s.
     */
    public static boolean isAcceptVideoLength(long duration) {
        MimevioEnvironment.getBoutiqueLiveVideoMinTimeLen();
        return duration / 1000 >= MimevioEnvironment.getNomalVideoMinTimeLen()
                && duration / 1000 <= MimevioEnvironment.getNomalVideoMaxTimeLen();
    }

    public static boolean isAcceptRefindVideoLength(long duration) {
        return duration / 1000 >= MimevioEnvironment.getBoutiqueLiveVideoMinTimeLen()
                && duration / 1000 <= MimevioEnvironment.getBoutiqueLiveVideoMaxTimeLen();
    }

    public static boolean isAcceptProductVideoLength(long duration) {
        return duration / 1000 >= MimevioEnvironment.getProductVideoMinLength()
                && duration / 1000 <= MimevioEnvironment.getProductVideoMaxLength();
    }

    public static boolean isAcceptInteractiveVideoLength(long duration) {
        return duration / 1000 >= MimevioEnvironment.getInteractiveLiveVideoMinTimeLen()
                && duration / 1000 <= MimevioEnvironment.getInteractiveLiveVideoMaxTimeLen();
    }

    /**
     * Floors the byte count to whole MiB before comparing, so 10.9 MiB passes a MaxSize of 10.
     */
    public static boolean isAcceptVideoSize(long size) {
        EnvironmentEntity.VideoRules videoRules = MimevioEnvironment.getVideoRules();
        return size / (1024 * 1024) <= videoRules.MaxSize;

    }

    /**
     * Both dimensions must be at or below the configured limits, inclusive. The values are
     * compared as given, with no swapping for rotation.
     */
    public static boolean isAcceptVideoWidthHeight(int wide, int high) {
        EnvironmentEntity.VideoRules videoRules = MimevioEnvironment.getVideoRules();
        return wide <= videoRules.VideoWide && high <= videoRules.VideoHigh;

    }

    /**
     * Lower-cases the name first, so ".MP4" and ".mp4" both pass. Only the three listed suffixes
     * are accepted.
     */
    public static boolean isAcceptVideoFormat(String displayName) {
        displayName = displayName.toLowerCase();
        return displayName.endsWith(".mp4") || displayName.endsWith(".3gp") || displayName.endsWith(".mov");
    }


    /**
     * Returns null if the source cannot be opened or no frame is produced. The finally block
     * releases the retriever on every path, and its catch also covers IOException because
     * release() can declare it.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Deletes any existing file first, then writes a PNG. The quality argument is ignored for this
     * lossless format. Write errors are printed rather than thrown, and try-with-resources closes
     * the stream even when compress returns false.
     */
    public static void saveBitmap(Bitmap bitmap,
                                  String filePath) throws IOException {
        File fileCacheItem = new File(filePath);
        if (fileCacheItem.exists()) {
            fileCacheItem.delete();
        }
        try (FileOutputStream out = new FileOutputStream(fileCacheItem)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true only if the video passes the format check and, for activity types 0–3, the
     * matching duration check. The format check uses displayname when present, otherwise the
     * path's last segment. Types outside 0–3 skip the duration check entirely. Each failure shows
     * one dialog and returns false, as does a null video.
     */
    public static boolean checkSelectVideo(VideoEntity videoInfo, Context mContext,
                                           int activityType) {
        if (videoInfo == null) {
            showTips(mContext, "哈尼,还未选择视频哦。");
        } else {
            if (!TextUtils.isEmpty(videoInfo.displayname)) {
                if (!isAcceptVideoFormat(videoInfo.displayname)) {
                    showTips(mContext, "为保证在买家版的展示效果，请选择格式为MP4或3GP的视频。");
                    return false;
                }
            } else if (!isAcceptVideoFormat(
                    videoInfo.getPath().substring(videoInfo.getPath().lastIndexOf("/")))) {
                showTips(mContext, "为保证在买家版的展示效果，请选择格式为MP4或3GP的视频。");
                return false;
            }

            if (activityType == 0) {
                if (!isAcceptVideoLength(videoInfo.duration)) {
                    showTips(mContext, "为保证在买家版的展示效果，请选择时长在15~300秒范围内的视频。");
                    return false;
                }
            } else if (activityType == 1) {
                if (!isAcceptRefindVideoLength(videoInfo.duration)) {
                    showTips(mContext, "为保证精品直播在买家版的展示效果，请选择时长在120~300秒范围内的视频。");
                    return false;
                }
            } else if (activityType == 2) {
                if (!isAcceptProductVideoLength(videoInfo.duration)) {
                    showTips(mContext, "为保证在买家版的展示效果，请选择时长在10~60秒范围内的视频。");
                    return false;
                }
            } else if (activityType == 3) {
                if (!isAcceptInteractiveVideoLength(videoInfo.duration)) {
                    showTips(mContext, "为保证预告短片在买家版的展示效果，请选择时长在60~300秒范围内的视频。");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Appends a fixed recommendation sentence to the tip and shows a single-button dialog built
     * with type 1.
     */
    public static void showTips(Context mContext, String tip) {
        MimevioDialog.createBuilder(mContext, 1)
                .setMessage(tip + "建议您尽量选择洋码头买手版APP自带的拍摄功能所拍摄的视频进行上传")
                .setTitle("提示")
                .setSubmitName("我知道了")
                .setListener(new MimevioDialog.Listener() {

                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {

                        }
                    }
                })
                .show();
    }


    /**
     * Broadcasts a scan request for the file's URI, so a newly written file shows up to other
     * media apps.
     */
    public static void scanFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

}
