/*
 * Result wrapper whose payload holds a sign value and a sign-code URL.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

public class ValifyCode extends BaseResult<ValifyCode.SignCode> {

    public class SignCode {
        public String sign;
        public String signCodeUrl;
    }
}
