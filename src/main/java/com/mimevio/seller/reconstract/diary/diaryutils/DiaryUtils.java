/*
 * Static helpers for the note screens. Most build an Intent and start an activity: the publish
 * page, the web detail page, the country and brand lists, and editing chosen by note type. Others
 * format dates, counters and paths. appendParams is static state shared across calls: what is set
 * there is appended to the next detail URL built and then cleared. processDiary hands photos to
 * ImageComposer and opens the publish page from its result callback.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.ui.WebViewActivity;
import com.mimevio.seller.reconstract.diary.longnotes.LongNoteActivity;
import com.mimevio.seller.reconstract.diary.model.BeautyModel;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.diary.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.diary.model.PhotoItem;
import com.mimevio.seller.reconstract.diary.model.TagImage;
import com.mimevio.seller.reconstract.diary.ui.activity.CountryListActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryBrandActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity;
import com.mimevio.seller.reconstract.diary.ui.fragment.NoteModeFragment;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.DateUtil;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 与笔记分享相关的工具类
 */

public class DiaryUtils {

    /**
     * Shared by every caller in the process; set it right before the detail page is opened,
     * because the next getDiaryDetailUrl call consumes and clears it.
     */
    private static String appendParams;//url路径附带参数

    public static void appendParams(String params) {
        appendParams = params;
    }

    public static void openPublishDiary(Context context, Object obj) {
        openPublishDiary(context, obj, false);
    }

    /**
     * 进入发布页，仅支持实例的传递
     *
     * @param sourceObj
     */
    @SuppressWarnings("unchecked")
    public static void openPublishDiary(Context context, Object sourceObj, boolean isClean) {
        // The extra key is chosen by the runtime type of sourceObj. Anything that is neither a
        // Diary nor a TagImage is cast to Serializable, so a non-null object of another type
        // throws ClassCastException, while null is put as a null extra.
        Intent intent = new Intent(context, PublishDiaryActivity.class);
        if (isClean) {
            // With CLEAR_TOP, if a PublishDiaryActivity is already in the task, the activities
            // above it are finished instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (sourceObj instanceof Diary) {
            intent.putExtra("data://DIARY_OBJ", (Diary) sourceObj);
        } else if (sourceObj instanceof TagImage) {
            intent.putExtra("data://DIARY_IMAGE_OBJ", (TagImage) sourceObj);
        } else {
            intent.putExtra("data://diary//image//list;", (Serializable) sourceObj);
        }
        context.startActivity(intent);
    }

    /**
     * 外界单独进入到发布页
     */
    public static NoteModeFragment publishDiaryOuter(Context context, Bundle extra) {
        NoteModeFragment noteModeFragment = NoteModeFragment.newInstance(extra);
        // The cast needs context to be an Activity; any other Context throws ClassCastException.
        noteModeFragment.show((Activity) context);
        return noteModeFragment;
    }

    /**
     * 进入笔记详情页
     */
    public static void openDiaryDetail(Context mContext, String diaryId, String version) {
        openDiaryDetail(mContext, diaryId, version, null, null);
    }

    /**
     * 进入笔记详情页
     *
     * @param commentId 评论id
     * @param userName  对某人的评论
     */
    public static void openDiaryDetail(Context mContext, String diaryId, String version,
                                       String commentId, String userName) {
        openDiaryDetail(mContext, diaryId, version, commentId, userName, false);
    }

    /**
     * 进入笔记详情页
     *
     * @param commentId        评论id
     * @param userName         对某人的评论
     * @param commentBlockShow 是否显示回复框，有评论id时总是显示
     */
    public static void openDiaryDetail(Context mContext, String diaryId, String version,
                                       String commentId, String userName, boolean commentBlockShow) {
        // A null context or an empty id returns without starting anything and without any message.
        if (mContext == null || TextUtils.isEmpty(diaryId)) {
            return;
        }

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("data://DIARY_ID", diaryId);
        intent.putExtra("data://DIARY_VERSION", version);
        intent.putExtra("data://DIARY_REPLY_COMMENT_ID", commentId);
        intent.putExtra("data://DIARY_REPLY_NAME", userName);
        intent.putExtra("data://is_show_diary", true);
        // The reply panel opens whenever a comment id is given, whatever commentBlockShow says.
        boolean isShowCommentPanel = !TextUtils.isEmpty(commentId) || commentBlockShow;
        intent.putExtra("data://SHOW_COMMENT_PANEL", isShowCommentPanel);
        //跳转到笔记详情h5页面
        String curWebAppUrl = getDiaryDetailUrl(diaryId, version);
        intent.putExtra("data://curr_web_app_url", curWebAppUrl);
        intent.putExtra("data://curr_web_app_title", "笔记详情");
        intent.putExtra("data://curr_page_type", 2);
        mContext.startActivity(intent);
    }


    /**
     * 打开笔记详情的h5 这个为笔记详情的入口
     */
    public static String getDiaryDetailUrl(String diaryId, String version) {
        // Params are read and then cleared, so they are used once. The URL always ends with "&",
        // e.g. NoteId=123&NoteVersion=2& with none, or NoteId=123&NoteVersion=2&a=1 with "a=1".
        String params = "";
        if (!TextUtils.isEmpty(appendParams)) {
            params = appendParams;
            appendParams = "";
        }
        return "http://m.shop.example/note/detail?UserId=" +
                AccountService.getInstance().getUserId() + "&NoteId=" + diaryId + "&NoteVersion=" + version + "&" + params;
    }


    /**
     * 关闭流
     *
     * @param closeable 可关闭的实例
     */
    public static void closeStream(Closeable closeable) {
        // Null is ignored and close failures are swallowed, so callers can pass a stream that may
        // never have been opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                //ignore
            }
        }
    }

    /**
     * 获取国家列表
     */
    public static void openCountryList(Context context) {
        Intent intent = new Intent();
        // A logged-out user is sent to the login screen instead; this method does not open the
        // country list after login.
        if (AccountService.getInstance().isLogined()) {
            intent.setClass(context, CountryListActivity.class);
            intent.putExtra("extra_data", true);
            context.startActivity(intent);
        } else {
            LoginActivity.open(context);
        }
    }

    /**
     * 获取品牌列表
     */
    public static void openBrandList(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DiaryBrandActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取图片滤镜
     */
    public static GPUImageFilter getFilter(Context context, int index) {
        // index is a position in DataHandler.filters; ImageComposer passes
        // BeautyModel.filterPosition here, where 0 means no filter.
        GPUImageFilterTools.FilterType type = DataHandler.filters.get(index).getType();
        return GPUImageFilterTools.createFilterForType(context, type);
    }

    /**
     * 获取资源加载uri
     */
    public static String getFullPath(String url) {
        String finalUrl;
        if (TextUtils.isEmpty(url)) {
            finalUrl = "";
        } else if (url.startsWith("file://") || url.startsWith("http://") || url.startsWith("https://")) {
            finalUrl = url;
        } else {
            finalUrl = "file://" + url;
        }
        return finalUrl;
    }


    /**
     * Notice:只有类型1、4（文字图片编辑）才可以编辑
     */
    public static void EditNote(Context context, Diary data) {
        // The flag is set on the caller's Diary object before it is put in the Intent.
        data.isUpdateDiary = true;
        Intent intent = new Intent();
        intent.putExtra("data://DIARY_OBJ", data);
        Class target = null;
        // Types 1 and 4 open the publish page and type 3 opens the long-note page.
        if (data.NoteType == 1 || data.NoteType == 4) {
            target = PublishDiaryActivity.class;
        } else if (data.NoteType == 3) {
            target = LongNoteActivity.class;
        }
        intent.setClass(context, target);
        context.startActivity(intent);
    }

    /**
     * 从菜单中编辑笔记跳转
     *
     * @param context
     * @param targetClass target class
     */
    public static void EditSkip(Context context, Class<? extends Activity> targetClass, Bundle
            bundle) {
        Intent intent = new Intent(context, targetClass);
        // The bundle is optional; with null the target starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 尝试通过路径中的 _宽_高 解析出宽高比例，按给定宽度算出高度；
     * 解析不到时返回给定宽度
     */
    public static int getHeight(String httpUrl, int width) {
        int height = width;
        // Matches an underscore-separated number pair such as _750_520; when the path has several,
        // the loop keeps the last one.
        Pattern p = Pattern.compile("_\\d+_\\d+");
        Matcher m = p.matcher(httpUrl);
        String result = null;
        while (m.find()) {
            result = m.group();
        }
        if (!TextUtils.isEmpty(result)) {
            String[] ints = result.split("_");
            if (ints.length > 2) {
                // The split gives ["", "750", "520"], so with width 375 the height is 375 × 520 /
                // 750 = 260; float math is truncated by the int cast. With no match the result is
                // width, a square.
                height = (int) (width * Float.valueOf(ints[2]) / Float.valueOf(ints[1]));
            }
        }
        return height;
    }

    /**
     * 合成图片后进入发布页
     */
    public static void processDiary(List<PhotoItem> source, Context activity, Diary diary) {
        // Photos become BeautyModels keyed 0, 1, 2… in list order, which ImageComposer relies on
        // when it reads them by index; filter position 0 means no filter.
        ArrayMap<Integer, BeautyModel> beautys = new ArrayMap<>();
        for (PhotoItem file : source) {
            BeautyModel beautyModel = new BeautyModel();
            beautyModel.imageUrl = file.getImageUri();
            beautyModel.filterPosition = 0;
            beautys.put(beautys.size(), beautyModel);
        }
        //图片合成
        new ImageComposer(activity, beautys) {
            @Override
            public void onResult(List<TagImage> data) {
                super.onResult(data);
                // With no draft Diary, a new note is opened with the list of composed images;
                // otherwise the images are appended to the diary's TagImages and the publish page
                // is reopened with the clearing flags.
                if (diary == null) {
                    openPublishDiary(activity, data);
                } else {
                    diary.NoteInfo.TagImages.addAll(data);
                    DiaryUtils.openPublishDiary(activity, diary, true);
                }
            }
        }.compose();
    }

    /**
     * 显示笔记时间
     */
    public static void setDiaryTime(TextView monthTV, TextView dayTV, String addTime) {
        // Days are compared as yy-MM-dd strings, so a note from today shows "今天" with the month
        // hidden; otherwise it shows the day number and a month such as "3月" (M has no leading
        // zero).
        String addDay = DateUtil.format(addTime, "yy-MM-dd");
        String currentDay = DateUtil.format(MimevioTime.getCurrentTime(), "yy-MM-dd");
        if (TextUtils.equals(addDay, currentDay)) {
            monthTV.setVisibility(View.GONE);
            dayTV.setText("今天");
        } else {
            monthTV.setVisibility(View.VISIBLE);
            dayTV.setText(DateUtil.format(addTime, "dd"));
            monthTV.setText(DateUtil.format(addTime, "M") + "月");
        }
    }

    /**
     * 笔记分组数据特殊解析 对于每天的第一篇笔记，需要显示时间
     *
     * @param list
     */
    public static void specialHandleDiaryData(List<MineDiaryDataResult.DiaryItemEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        String preDay = null;
        for (MineDiaryDataResult.DiaryItemEntity data : list) {
            String day = DateUtil.format(data.AddTime, "yy-MM-dd");
            // Marks an item when its day differs from the item before it, so the list must already
            // be grouped by day. Days A, A, B, A give true, false, true, true, and an item whose
            // date can't be formatted gets false.
            data.isFirstDiaryToday = day != null && !day.equals(preDay);

            preDay = day;
        }
    }

    /**
     * 从草稿箱中直接进入编辑状态
     */
    public static void openDraft(Context context) {
        Intent intent = new Intent();
        DraftModel model = DataHandler.getDraft(context);
        // With no saved draft, nothing is opened.
        if (model != null) {
            Diary diary = model.getDiary();
            // The draft flag lets the publish or long-note page tell a draft from a new note or an
            // edit; type selection matches EditNote.
            diary.isDraft = true;
            intent.putExtra("data://DIARY_OBJ", diary);
            Class target = null;
            if (diary.NoteType == 1 || diary.NoteType == 4) {
                target = PublishDiaryActivity.class;
            } else if (diary.NoteType == 3) {
                target = LongNoteActivity.class;
            }
            intent.setClass(context, target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
