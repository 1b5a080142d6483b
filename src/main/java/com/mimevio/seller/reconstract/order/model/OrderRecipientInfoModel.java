package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 订单（修改）收件人信息 model
 */
public class OrderRecipientInfoModel extends BaseResult<RecipientEntity> {


}
