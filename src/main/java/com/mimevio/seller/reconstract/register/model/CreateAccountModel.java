/*
 * BaseResult whose payload holds the new account's UserId and AccessToken; CreateAccountActivity
 * uses both to fetch the user's profile.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

public class CreateAccountModel extends BaseResult<CreateAccountModel.Data> {
    public class Data {
        public String UserId;
        public String AccessToken;
    }
}
