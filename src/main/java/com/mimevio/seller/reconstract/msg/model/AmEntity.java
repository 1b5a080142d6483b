/*
 * Serializable holder for a contact's display text, WeChart account, QR image address and avatar
 * URL, with no logic.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.io.Serializable;

public class AmEntity implements Serializable {
    /**
     * 显示文本
     */
    public String Content = null;
    /**
     * 微信号
     */
    public String WeChart = null;
    /**
     * 微信二维码的图片地址
     */
    public String WeChartQR = null;
    /**
     * 头像url
     */
    public String Logo = null;
}
