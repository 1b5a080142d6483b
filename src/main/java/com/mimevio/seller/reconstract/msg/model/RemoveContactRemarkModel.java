/*
 * Response body for removing a contact remark; its data carries only a RemoveResult flag, which
 * starts as false.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 删除备注返回结果
 */
public class RemoveContactRemarkModel extends BaseResult<RemoveContactRemarkModel.Data> {

    public class Data{
        public boolean RemoveResult = false;
    }
}
