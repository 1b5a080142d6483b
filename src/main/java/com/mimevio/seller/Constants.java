package com.mimevio.seller;

import com.mimevio.seller.util.SdCardUtil;

/**
 * 应用常量
 */
public class Constants {

    public static final String PACKAGE_NAME = BuildConfig.APPLICATION_ID;

    /**
     * 应用在外部存储上的根目录（图片、日志、安装包、缓存都放在其下）
     */
    public static final String PATH_ROOT = SdCardUtil.YMT_ROOT;
}
