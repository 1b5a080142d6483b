package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 个人卖家模型
 */
public class PersonalSellerModel extends BaseResult<PersonalSellerEntity> {
}
