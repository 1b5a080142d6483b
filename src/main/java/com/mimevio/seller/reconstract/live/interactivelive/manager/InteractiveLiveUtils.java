/*
 * Static helpers for the interactive live create and edit screens. They check that a live's
 * required fields are filled, showing a toast for the first missing one, and turn a span in
 * milliseconds into a days, hours and minutes label. They also put a drawable above a TextView's
 * text and show guideline dialogs chosen by the tapped view's id. Two methods call
 * InteractiveHttpManager and report back asynchronously: one refuses entry when a live's product
 * count is at its limit, and one opens the create screen after the limits request succeeds. The
 * class keeps no state, so the methods can be called in any order.
 */
package com.mimevio.seller.reconstract.live.interactivelive.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveParams;
import com.mimevio.seller.reconstract.live.interactivelive.models.LiveProductCountLimit;
import com.mimevio.seller.reconstract.live.interactivelive.ui.CreateOrEditInteractiveLiveActivity;
import com.mimevio.seller.reconstract.live.views.TextTipDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;

import java.util.Calendar;

public class InteractiveLiveUtils {
    /**
     * Maps a pager position to the enum constant with that ordinal; a position outside 0 to
     * values().length - 1 throws ArrayIndexOutOfBoundsException.
     */
    public static LiveProductTabType getTab(int postion) {
        return LiveProductTabType.values()[postion];
    }

    public static boolean checkParams(InteractiveLiveParams liveParams) {
        // The result is inverted: true means a field is missing and a toast was shown, false means
        // every checked field is filled. Fields are checked in order and only the first gap is
        // reported; coordinates and video size are not checked.
        boolean result = true;
        if (StringUtil.isEmpty(liveParams.LiveTitle)) {
            GlobalUtil.shortToast("请填写直播标题!");
        } else if (StringUtil.isEmpty(liveParams.LiveDesc)) {
            GlobalUtil.shortToast("请填写直播介绍!");

        } else if (StringUtil.isEmpty(liveParams.LiveCover)) {
            GlobalUtil.shortToast("请选择直播封面!");

        } else if (StringUtil.isEmpty(liveParams.PreVideoUrl)) {
            GlobalUtil.shortToast("请设置预告短片!");

        } else if (StringUtil.isEmpty(liveParams.LiveAddress)) {
            GlobalUtil.shortToast("请选择直播地!");
        } else if (TextUtils.isEmpty(liveParams.StartTime) || TextUtils.isEmpty(liveParams.EndTime)) {
            GlobalUtil.shortToast("请选择直播时间!");
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Builds the label by integer division, subtracting larger units from each one. Example:
     * 90,061,000 ms gives days 1, hours 25 - 24 = 1 and minutes 1501 - 1440 - 60 = 1, so "1天1时1分".
     * The day part is left out when zero, but hours and minutes always appear, so 0 gives "0时0分".
     * The label ends at minutes.
     */
    public static String formatCountDownTimer(long countDownTimer) {
        long days = countDownTimer / (24 * 3600 * 1000);
        long h = (countDownTimer / (3600 * 1000)) - 24 * days;
        long m = (countDownTimer / (60 * 1000)) - 24 * days * 60 - 60 * h;
        long s = (countDownTimer / 1000) - 24 * days * 60 * 60 - 60 * h * 60 - 60 * m;
        StringBuilder sb = new StringBuilder();
        return sb.append(days == 0 ? "" : (days + "天")).append(h + "时").append(m + "分").toString();
    }

    public static String formatDiffTime(String startTime, String endTime) {
        Calendar startTimeCalendar = LiveUtils.GMT8ToLocalCalendar(startTime);
        Calendar endTimeCalendar = LiveUtils.GMT8ToLocalCalendar(endTime);
        // If the end parses to a time before the start, the span is negative and the label shows
        // negative parts.
        long countDownTimer = endTimeCalendar.getTimeInMillis() - startTimeCalendar.getTimeInMillis();
        return formatCountDownTimer(countDownTimer);
    }

    public static void setCompoundDrawableTop(@NonNull Context context, @DrawableRes int drawableId, TextView textView) {
        Drawable drawableTop = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first or the icon may not draw. The call also clears any left, right or bottom
        // drawable.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        textView.setCompoundDrawables(null, drawableTop, null, null);
    }

    public static void checkLiveProductLimits(String liveId, final ResultCallback<LiveProductCountLimit> callback) {
        InteractiveHttpManager.getCountLimitByLiveId(liveId, new ResultCallback<LiveProductCountLimit>() {
            @Override
            public void onSuccess(LiveProductCountLimit data) {
                // A product count equal to the limit already counts as full, for example 40 of 40.
                if (data.Data.ExistsProductCount >= data.Data.LimitProductCount) {
                    callback.onError("直播商品数超限！请编辑当前商品数再进入");
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String message) {
                // The caller gets an empty message while the server's message is shown here as a
                // toast.
                callback.onError("");
                GlobalUtil.shortToast(message);
            }
        });
    }

    public static void creatInteractive(final Activity activity) {
        InteractiveHttpManager.getLiveLimits(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The limits response body is ignored. Any success opens the create screen with
                // null as the second argument.
                CreateOrEditInteractiveLiveActivity.open(activity, null);
            }

            @Override
            public void onError(String message) {
                GlobalUtil.shortToast(message);
            }
        });
    }

    public static void liveTip(View view) {
        // Only these four ids show a dialog; any other view does nothing.
        switch (view.getId()) {
            case R.id.title_tip_view:
                TextTipDialog.show(view, "标题规范",
                        "建议格式：一句话形容你的内容亮点。目的是第一时间让用户在茫茫直播中对你的直播内容感兴趣。推荐有个人风格的内容，杜绝无病呻吟.\n" +
                                "直播标题：14个汉字内（空格，标点符号算半个）\n" +
                                "【正确示范】\n" +
                                "1.不要放利益折扣信息等（如“秒杀”、“赠品”等）以及“#”符号，这些信息放直播介绍\n" +
                                "2.文字要干净，不能啰嗦\n" +
                                "3.实事求是，直播内容是在家介绍商品的，就不要提到商场名了\n");
                break;
            case R.id.desc_tip_view:
                TextTipDialog.show(view, "介绍规范",
                        "第一段：要求50个字以内（标点和空格算半个），对标题进一步解释的一句话。简单扼要，不拖沓，有吸引力。可以使本场直播的流程/特色场景文案/直播的自我介绍/主打商品背后的故事，具有可读性。直播介绍文案越细化越有说服力。（多看看视频网站对视频的简介）\n" +
                                "第二段：直播福利+有行动点的文案（比如：戳“开播提醒”）\n" +
                                "错误示范：\n" +
                                "1.不要第一句话就是“大家好，我是XXX”\n" +
                                "2.正文里不要有“直播介绍”这四个字\n");
                break;
            case R.id.cover_tip_view:
                TextTipDialog.show(view, "封面图规范",
                        "请在保证图人相符的前提下追求美观。\n" +
                                "1.请使用高清图片！\n" +
                                "2.不得出现logo以及水印\n" +
                                "3.不得出现大面积黑色图\n" +
                                "4.请注意比例，封面图的比例为1:1\n");
                break;
            case R.id.video_tip1_view:
                TextTipDialog.show(view, "预告片规范",
                        "1.预告片尺寸比例为16:9\n" +
                                "2.画面整洁不凌乱，有重点。不要全是无实际意义的微笑打招呼式内容。建议透露直播亮点（主讲商品、优惠活动等），并在视频结尾引导观众点击“开播提醒”\n");
                break;
        }
    }
}
