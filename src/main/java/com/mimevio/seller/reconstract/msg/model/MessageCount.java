package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.reconstract.msg.MsgType;

/**
 * 各类未读消息数（api/Counter/GetSellerAllQty 的 Result），push 到达或消息读过后在本地更新
 */
public class MessageCount {

    /**
     * update 的操作：2 减去 qty，3 设为 qty
     */
    public static final int MINUS = 2;
    public static final int SET = 3;

    /**
     * 全部未读消息数
     */
    public int TotalQty;
    /**
     * 私信
     */
    public int MessageQty;
    /**
     * 问买手
     */
    public int CommentQty;
    /**
     * 运营通知
     */
    public int BusinessNoticeQty;
    /**
     * 系统通知
     */
    public int MatouNoticeQty;
    public int LogisticsNoticeQty;
    public int OrderShowNoticeQty;
    /**
     * 待接、取消、待发货订单
     */
    public int OrderAcceptQty;
    public int OrderCancelQty;
    public int OrderWaitDeliverQty;

    /**
     * 订单相关的数量（订单 tab 的红点）
     */
    public int getOrderTotal() {
        return OrderAcceptQty + OrderCancelQty + OrderWaitDeliverQty;
    }

    /**
     * 私信以外的消息数
     */
    public int getOtherTotal() {
        return CommentQty + BusinessNoticeQty + MatouNoticeQty + LogisticsNoticeQty + OrderShowNoticeQty;
    }

    /**
     * 按消息类型更新数量，TotalQty 随私信与其它消息一起变化
     *
     * @param operate MINUS 或 SET
     */
    public void update(MsgType type, int operate, int qty) {
        if (type == null) {
            return;
        }
        switch (type) {
            case CHAT:
                MessageQty = apply(MessageQty, operate, qty, true);
                break;
            case COMMENT:
                CommentQty = apply(CommentQty, operate, qty, true);
                break;
            case OPERATION_NOTIC:
                BusinessNoticeQty = apply(BusinessNoticeQty, operate, qty, true);
                break;
            case ORDER_ACCEPT:
                OrderAcceptQty = apply(OrderAcceptQty, operate, qty, false);
                break;
            case ORDER_CANCEL:
                OrderCancelQty = apply(OrderCancelQty, operate, qty, false);
                break;
            case ORDER_WAIT:
                OrderWaitDeliverQty = apply(OrderWaitDeliverQty, operate, qty, false);
                break;
            case ORDER_NOTICE:
                LogisticsNoticeQty = apply(LogisticsNoticeQty, operate, qty, true);
                break;
            case COMMUNITY:
                OrderShowNoticeQty = apply(OrderShowNoticeQty, operate, qty, true);
                break;
            case PLATFORM_ACTIVITY:
            case PRODUCT_NOTIC:
                MatouNoticeQty = apply(MatouNoticeQty, operate, qty, true);
                break;
            default:
                break;
        }
    }

    private int apply(int current, int operate, int qty, boolean inTotal) {
        int value = current;
        if (operate == MINUS) {
            value = Math.max(0, current - qty);
        } else if (operate == SET) {
            value = Math.max(0, qty);
        }
        if (inTotal) {
            TotalQty = Math.max(0, TotalQty + value - current);
        }
        return value;
    }
}
