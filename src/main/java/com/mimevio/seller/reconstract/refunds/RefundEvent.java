/*
 * Pairs an integer event type code with a refund id; both fields are public and start as -1 and
 * null.
 */
package com.mimevio.seller.reconstract.refunds;

public class RefundEvent {
    // 事件类型
    public int type = -1;
    // 退单id
    public String refundId = null;

    public RefundEvent(int type, String refundId) {
        this.type = type;
        this.refundId = refundId;
    }

}
