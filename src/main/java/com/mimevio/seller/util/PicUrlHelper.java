package com.mimevio.seller.util;

import com.mimevio.seller.reconstract.utils.PicUrlConvertUtil;

/**
 * 图片地址转换
 */
public class PicUrlHelper {

    /**
     * 原图地址转为小图（lists，后缀 _ls）地址；不是原图地址时原样返回
     */
    public static String getSmallPicUrl(String url) {
        if (url == null || !url.contains(PicUrlConvertUtil.ORIGINAL)) {
            return url;
        }
        return url.replace("_o.", "_ls.").replace(PicUrlConvertUtil.ORIGINAL, PicUrlConvertUtil.LISTS);
    }
}
