/*
 * Remote image URLs used for shares; SHARE_DEFAUL_URL, the fallback ShareCenterManager uses, holds
 * the same value as SHARE_PIC_URL_WX.
 */
package com.mimevio.seller.reconstract.common.share.model;

public class ShareConstants {


    /**
     * 分享使用的图片路径常量
     */
    public static final String SHARE_PIC_URL_WB = "http://img.shop.example/app/share/wb1.jpg";
    public static final String SHARE_PIC_URL_WX = "http://img.shop.example/app/share/wb2.jpg";
    public static final String SHARE_DEFAUL_URL ="http://img.shop.example/app/share/wb2.jpg";
}
