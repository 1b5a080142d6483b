/*
 * BaseResult with an empty payload class, for registration calls whose reply carries no data
 * fields.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 注册流程返回公用model
 */
public class RegisterCommonModel extends BaseResult<RegisterCommonModel.Result> {

    public class Result {

    }

}
