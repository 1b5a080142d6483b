/*
 * Maps order status codes to tab entries, each with a display name and a log parameter. Lookups
 * search values() in declaration order, and OTHER (-1) is the fallback for unknown codes.
 */
package com.mimevio.seller.reconstract.order.model;

public enum OrderTabType {

    TYPE_ALL(200, "全部", "quanbu"),
    TYPE_EXPECT_DEPOSIT(1, "待支付", "daizhifu"),
    TYPE_EXPECT_RECV(2, "待接单", "daijiedan"),
    TYPE_EXPECT_SHIPPING(17, "待发货", "daifahuo"),
    TYPE_SHIPPED(3, "已发货", "yifahuo"),
    ITEM_TYPE_SUCCED(4, "交易完成", "yishouhuo"),
    TYPE_CANCELED(18, "已取消", "yiquxiao"),
    OTHER(-1, "其它", "qita");

    public int orderStatus = -1;
    public String orderName = null;
    public String logParm = null;

    OrderTabType(int type, String name, String logStr) {
        orderStatus = type;
        orderName = name;
        logParm = logStr;
    }

    /**
     * Linear search by status code; a code that matches no entry, such as 5, returns OTHER.
     */
    public static OrderTabType getStateType(int state) {
        for (OrderTabType type : OrderTabType.values()) {
            if (state == type.orderStatus) {
                return type;
            }
        }
        return OTHER;
    }

    /**
     * Unknown codes map to index 0, which is TYPE_ALL. Example: status 17 finds
     * TYPE_EXPECT_SHIPPING, whose index is 3.
     */
    public static int typeToIndex(int status) {
        OrderTabType type = getStateType(status);
        if (type == OTHER) {
            return 0;
        } else {
            return type.getIndex();
        }
    }

    /**
     * Counts the entries before this one in values(), which gives the same number as ordinal().
     */
    public int getIndex() {
        int i = 0;
        for (OrderTabType type : OrderTabType.values()) {
            if (type == this) {
                break;
            }
            i += 1;
        }
        return i;
    }

    public static OrderTabType indexToType(int index) {
        OrderTabType[] types = OrderTabType.values();
        // The index must be from 0 to 7; any other value throws ArrayIndexOutOfBoundsException.
        return types[index];
    }
}
