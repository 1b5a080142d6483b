package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 个人卖家/企业卖家提交模型
 */
public class CompanySellerModel extends BaseResult<CompanySellerEntity>{
}
