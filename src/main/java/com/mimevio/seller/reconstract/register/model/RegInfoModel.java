/*
 * Result wrapper whose payload carries the user id returned by registration.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 注册
 */
public class RegInfoModel extends BaseResult<RegInfoModel.RegisterInfo> {

    public class RegisterInfo {


        public String UserId;  //商户Id

    }
}
