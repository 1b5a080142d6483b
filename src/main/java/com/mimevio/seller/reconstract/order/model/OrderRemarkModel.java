/*
 * BaseResult response whose inner Entity holds one Remark string.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

public class OrderRemarkModel extends BaseResult<OrderRemarkModel.Entity> {

    public class Entity{
        public String Remark = null; //卖家备注
    }
}
