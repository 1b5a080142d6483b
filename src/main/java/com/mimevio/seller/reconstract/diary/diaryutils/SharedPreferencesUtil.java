package com.mimevio.seller.reconstract.diary.diaryutils;

import com.mimevio.seller.MimevioApplication;
import com.tortanix.framework.utils.SharedUtil;

/**
 * 应用级的 SharedPreferences 读写。
 */
public class SharedPreferencesUtil {

    public static int getInt(String key, int defValue) {
        return SharedUtil.newInstance(MimevioApplication.instance()).getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        SharedUtil.newInstance(MimevioApplication.instance()).set(key, value);
    }
}
