/*
 * Response wrapper whose payload is a list of user info models.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.mimevio.seller.models.YMTUserInfoModel;
import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class JoinActivityUserListDataResult extends BaseResult<List<YMTUserInfoModel>> {
}
