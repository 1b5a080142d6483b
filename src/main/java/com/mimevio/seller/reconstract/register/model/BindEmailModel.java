/*
 * BaseResult whose payload reports, through IsBindEmail, whether an email address is bound.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 邮箱是否绑定模型
 */
public class BindEmailModel extends BaseResult<BindEmailModel.BindEmailEntity> {
    public class BindEmailEntity {
        public boolean IsBindEmail;
    }
}
