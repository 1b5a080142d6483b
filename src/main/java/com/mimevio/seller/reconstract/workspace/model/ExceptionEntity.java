package com.mimevio.seller.reconstract.workspace.model;

/**
 * Every field is display text taken as is. Only WarningType is used as a code: 1 is yellow and 2
 * is red.
 */
public class ExceptionEntity {
    /**
     * WarningDesc : 客服差评较高，请及时留意并注意改善
     * ShortTitle : 客服低评率：
     * Description : 客服低评率
     * NumberText :
     * Title : 最近2个月内客服低评率最高是：5%
     * Rate : 4月，5.33%
     * WarningType : 1
     * WarningText : 警告
     */

    /**
     * 警告
     */
    public String WarningDesc;

    /**
     * 标题横向排列，上面不加粗展示Title的。下面加粗展示NumberText的。
     */
    public String ShortTitle;
    public String Description;
    public String NumberText;

    /**
     * 图文混排（加粗）
     */
    public String Title;
    public String Rate;

    /**
     * 1：黄色（警告）， 2：红色（严重警告）
     */
    public int WarningType;

    /**
     * 根据警告级别展示对应的标识
     */
    public String WarningText;
}
