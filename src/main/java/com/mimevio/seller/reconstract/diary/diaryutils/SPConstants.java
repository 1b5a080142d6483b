/*
 * SharedUtil key names and one version number for diary and guide features. Saved values are
 * looked up by these exact strings, so changing one loses what was stored under it.
 * PREVIOUS_SHOW_GUIDE_VERSION uses the string latest_show_guide_version.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

public class SPConstants {
    // 日记本功能 SP
    public static final String IS_SHOW_NOTE_GUIDE = "sp://show//note//guide";
    public static final String DIARY_LIMIT = "sp://diary//limit";

    //  引导
    public static final String HAS_SHOWN_USER_GUIDE_MAIN = "has_shown_user_guide_main";
    public static final String HAS_SHOWN_USER_GUIDE_MY_FAVORITE = "has_shown_user_guide_my_favorite";
    public static final String HAS_SHOWN_USER_GUIDE_CART_CENTER = "has_shown_user_guide_cart_center";

    //  是否是最新版本升级后第一次启动
    public static final String PREVIOUS_SHOW_GUIDE_VERSION = "latest_show_guide_version";
    public static final int LATEST_SHOW_GUIDE_VERSION = 3100; // 记录最近有更新 Guide 的版本号

    //  是否是第一次安装
    public static final String IS_FIRST_TIME_INSTALL = "is_first_time_install";

    //  新建长笔记引导
    public static final String HAS_SHOWN_LONG_NOTE_GUIDE = "has_shown_long_note_guide"; //true代表已经展示过了 false  代表没有
}
