package com.mimevio.seller.reconstract.order.model;

/**
 * Appending new constants at the end keeps the existing ordinal() values unchanged.
 */
public enum OrderOperationButtonType {

    TO_CANCEL_ORDER,        //取消订单
    TO_DISABLE_CANCEL_ORDER,        //无法取消订单

    TO_RECEIVE_ORDER,       //接单
    TO_CALL_BUYER,          //联系买家
    TO_SPONSOR_BALANCE,     //发起尾款
    TO_FREE_BALANCE,        //尾款差价
    TO_UNDO_BALANCE,        //撤回尾款
    TO_LOOK_LOGISTICS,       //查看物流
    TO_MODIFY_PRICE,          //修改价格
    TO_BATCH_SPONSOR_BALANCE, //批量尾款
    TO_BATCH_RECEIVE_ORDER, //批量接单
    /**
     * Has no description of its own, unlike most constants here.
     */
    TO_DISABLE_RECEIVE_ORDER,
    TO_CANCEL_PRE_SALE_ORDER, //取消预售订单
    TO_ADD_REMARKS,
    //无法修改订单价格
    TO_DISABLE_MODIFY_PRICE,
    //修改运费
    TO_MODIFY_FREIGHT,
}
