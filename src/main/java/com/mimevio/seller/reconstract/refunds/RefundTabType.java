package com.mimevio.seller.reconstract.refunds;

/**
 * index is the tab position and state the server's status code. For the five real tabs state is
 * index + 1, e.g. REFUND_IN_TRANSIT is tab 2 and status 3.
 */
public enum RefundTabType {
    /** 退单待处理 */
    REFUND_WAIT(0, 1, "退单待处理"),
    /** 退单处理中 */
    REFUND_ING(1, 2, "退单处理中"),
    /** 退货在途 */
    REFUND_IN_TRANSIT(2, 3, "退货在途"),
    /** 退单完成 */
    REFUND_COMPLETE(3, 4, "退单完成"),
    /** 退单关闭*/
    REFUND_CLOSE(4, 5, "退单关闭"),
    /** 其它 */
    REFUND_OTHER(-1, -1, "其它");

    // 位置
    public int index = -1;
    // 状态 ,与服务端保持一致
    public int state = -1;
    // 显示名称
    public String name = null;

    /**
     * 
     * @param index
     * @param state 客户端 的标识与服务端的标识不一致，保持与服务端的一致
     * @param name
     */
    RefundTabType(int index, int state, String name) {
        this.index = index;
        this.state = state;
        this.name = name;
    }

    /**
     * 根据index获取type，如果没找到，返回REFUND_OTHER
     * 
     * @param index
     * @return
     */
    public static RefundTabType getType(int index) {
        // Any index with no matching tab, including -1, returns REFUND_OTHER.
        for (RefundTabType type : RefundTabType.values()) {
            if (index == type.index) {
                return type;
            }
        }
        return REFUND_OTHER;
    }
}
