/*
 * BaseResult whose payload wraps the available certificate types in CardTypeList.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class AuthenticationTypeModel extends BaseResult<AuthenticationTypeModel.TypeResult> {

    public class TypeResult {
        public List<AuthTypeEntity> CardTypeList;
    }

}
