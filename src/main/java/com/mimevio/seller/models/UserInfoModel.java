/*
 * Response model whose result is a UserInfoEntity; it adds nothing to BaseResult.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

public class UserInfoModel extends BaseResult<UserInfoEntity> {

}
