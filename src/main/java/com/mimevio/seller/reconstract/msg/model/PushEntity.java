package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.reconstract.msg.MsgType;

import java.io.Serializable;

/**
 * One push message as the push service delivers it (JSON payload), also the extra of the
 * per-type local broadcasts.
 */
public class PushEntity implements Serializable {

    public String userId = null;

    public String toUserId = null;

    public int qty = 0;

    public int pushType = -1;

    public String title = null;

    public String PVal = null;

    public MsgType getMsgType() {
        return MsgType.getType(pushType);
    }
}
