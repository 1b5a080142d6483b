/*
 * Member count entry with a name, status value and text; getStatusResource maps the value to a dot
 * drawable.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.mimevio.seller.R;

/**
 * 人数状态实体类
 */
public class MemberStatusEntity {


    /**
     * 文本值
     */
    public String Name = null;

    /**
     * 人数
     */
    public int Number;

    /**
     * 状态值
     */
    public int StatusValue;


    /**
     * 状态文本
     */
    public String StatusText = null;


    /**
     * Values 0, 1 and 2 give the receive, silent and offline dots; any other value returns -1,
     * which is not a usable resource id.
     */
    public int getStatusResource() {

        if (this.StatusValue == 0) {

            return R.drawable.receive_dot;
        } else if (this.StatusValue == 1) {

            return R.drawable.silent_dot;
        } else if (this.StatusValue == 2) {

            return R.drawable.offline_dot;
        }

        return -1;
    }

}
