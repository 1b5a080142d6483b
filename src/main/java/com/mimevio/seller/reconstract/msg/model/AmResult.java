package com.mimevio.seller.reconstract.msg.model;

/**
 * 包含客服信息
 */

public class AmResult {
    /**
     * 客服
     */
    public AmEntity AM;

    /**
     * 是否存在客服
     */
    public boolean ExistAM;
}
