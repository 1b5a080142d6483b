/*
 * BaseResult whose payload carries the VerifyConfirmCode string returned when changing an email or
 * mobile number.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 修改邮箱Model
 */
public class ChangeEmailMobileModel extends BaseResult<ChangeEmailMobileModel.EmailVerfy> {
    public class EmailVerfy {
        public String VerifyConfirmCode;
    }
}
