/*
 * Describes one tool tile by a name, an icon resource id and a short type code; the constants
 * supply the codes 0 through 5.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class ToolEntity {

    public static final short TOHER = 0;
    public static final short COUPONS = 1;
    public static final short VIDEO = 2;
    public static final short FREIGHT = 3;
    public static final short MARKETER = 4;
    public static final short ORDER_COMMENT = 5;

    /**
     * Java does not narrow an int argument in a method call, so an int literal must be cast to
     * short here, while the short constants pass directly.
     */
    public ToolEntity(String name, int iconId, short type) {
        this.name = name;
        this.iconId = iconId;
        this.type = type;
    }

    public int iconId;
    public String name;

    /**
     * 类型： 0 其他  1：优惠券  2：视频信息 3：运费模板设置 4: 服务 5: 留评
     */
    public short type;
}
