package com.mimevio.seller.reconstract.workspace.model;

public class PspBusinessModel {
    /**
     * DayNum : 剩<font color='#cc3333'>7天
     * State : 0
     */

    /**
     * 特色码头业务异常监控描述
     */
    public String DayNum;

    /**
     * 点击广告跳转链接
     */
    public String Url;

    /**
     * 特色码头有效状态，用于判断是否展示
     */
    public int State;
}
