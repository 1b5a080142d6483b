package com.mimevio.seller.reconstract.diary.diaryutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.dao.DatabaseHelper;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.diary.model.DraftModel;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.io.Closeable;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 笔记的本地数据：草稿箱、标签缓存、滤镜表、贴纸默认表和几个小工具。
 */
public class DataHandler {

    /** 缓存（品类、国家、品牌）超过一天重新从服务端取 */
    private static final long CACHE_EXPIRED = 24 * 60 * 60 * 1000L;
    /** 一张图片最多的标签数 */
    private static final int MAX_TAG_COUNT = 3;

    /** 滤镜：名称和类型，顺序就是滤镜列表的顺序 */
    public static final List<FilterItem> filters = Arrays.asList(
            new FilterItem("原图", GPUImageFilterTools.FilterType.NORMAL),
            new FilterItem("黑白", GPUImageFilterTools.FilterType.GRAYSCALE),
            new FilterItem("怀旧", GPUImageFilterTools.FilterType.SEPIA),
            new FilterItem("对比", GPUImageFilterTools.FilterType.CONTRAST),
            new FilterItem("明亮", GPUImageFilterTools.FilterType.BRIGHTNESS),
            new FilterItem("鲜艳", GPUImageFilterTools.FilterType.SATURATION),
            new FilterItem("锐化", GPUImageFilterTools.FilterType.SHARPEN),
            new FilterItem("暗角", GPUImageFilterTools.FilterType.VIGNETTE),
            new FilterItem("素描", GPUImageFilterTools.FilterType.SKETCH),
            new FilterItem("卡通", GPUImageFilterTools.FilterType.TOON));

    /** 没有下载到贴纸包时的贴纸表 */
    public static final List<WaterMark> markList = new ArrayList<WaterMark>();

    public static class FilterItem {
        private final String name;
        private final GPUImageFilterTools.FilterType type;

        public FilterItem(String name, GPUImageFilterTools.FilterType type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public GPUImageFilterTools.FilterType getType() {
            return type;
        }
    }

    // ---------------- 草稿箱 ----------------

    /**
     * 存草稿：同一篇草稿（saveTime 相同）覆盖原来那条，新笔记以当前时间为主键。
     */
    public static void saveDiary(Context context, Diary diary) {
        if (diary.saveTime <= 0) {
            diary.saveTime = System.currentTimeMillis();
        }
        DraftModel model = new DraftModel();
        model.timeStamp = diary.saveTime;
        model.userId = AccountService.getInstance().getUserId();
        model.content = JsonUtil.toJson(diary);
        try {
            DatabaseHelper.getHelper(context).getDao(DraftModel.class).createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除这个编辑页打开的草稿（页面的 data://DIARY_OBJ 是草稿时）。
     */
    public static void deleteDiary(Activity activity) {
        Object obj = activity.getIntent() == null ? null
                : activity.getIntent().getSerializableExtra("data://DIARY_OBJ");
        if (!(obj instanceof Diary) || ((Diary) obj).saveTime <= 0) {
            return;
        }
        try {
            Dao<DraftModel, Long> dao = DatabaseHelper.getHelper(activity).getDao(DraftModel.class);
            dao.deleteById(((Diary) obj).saveTime);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前用户最新的草稿，没有时为 null。
     */
    public static DraftModel getDraft(Context context) {
        try {
            return (DraftModel) DatabaseHelper.getHelper(context).getDao(DraftModel.class)
                    .queryBuilder().orderBy("time_stamp", false)
                    .where().eq("UserId", AccountService.getInstance().getUserId())
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    // ---------------- 缓存 ----------------

    /**
     * 上次取数据的时间（yyyy-MM-dd HH:mm:ss）已超过一天时为 true。
     */
    public static boolean isLoad(String lastTime) {
        if (TextUtils.isEmpty(lastTime)) {
            return true;
        }
        try {
            long last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(lastTime).getTime();
            return MimevioTime.getCurrentTime() - last > CACHE_EXPIRED;
        } catch (ParseException e) {
            return true;
        }
    }

    /** 用户手动添加过的标签名（如 category_cache、branch_cache），新的在前 */
    public static List<String> getCache(String key) {
        return SharedUtil.newInstance(MimevioApplication.instance()).getList(key);
    }

    public static void cacheData(String key, String value) {
        List<String> cache = getCache(key);
        cache.remove(value);
        cache.add(0, value);
        SharedUtil.newInstance(MimevioApplication.instance()).set(key, cache);
    }

    // ---------------- 标签 ----------------

    public static boolean collectionNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 标签已满或已有同类同名的标签时为 true（已满时提示）。
     */
    public static boolean overOrContain(Tag tag, List<Tag> tags) {
        if (tag == null || tags == null) {
            return tag == null;
        }
        for (Tag t : tags) {
            if (t.ImageTagType == tag.ImageTagType && TextUtils.equals(t.TagVal, tag.TagVal)) {
                return true;
            }
        }
        if (tags.size() >= MAX_TAG_COUNT) {
            GlobalUtil.shortToast("最多只能添加" + MAX_TAG_COUNT + "个标签哦~");
            return true;
        }
        return false;
    }

    // ---------------- 工具 ----------------

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void close(InputStream in) {
        closeQuietly(in);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
