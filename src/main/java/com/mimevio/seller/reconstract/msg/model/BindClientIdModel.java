/*
 * Response wrapper for a client-id binding call whose Data payload carries only a success flag.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 绑定Client Id 的model
 */
public class BindClientIdModel extends BaseResult<BindClientIdModel.Data> {

    public class Data {

        /** 是否绑定成功 */
        public boolean BindResult = false;

    }

}
