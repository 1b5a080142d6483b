/*
 * Response body for adding a contact remark; its data carries only a RemarkResult flag, which
 * starts as false.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 添加备注返回结果
 */
public class AddContactRemarkModel extends BaseResult<AddContactRemarkModel.Data> {

    public class Data{
        public boolean RemarkResult = false;
    }

}
