package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

/***
 * 直播列表 Model
 */

public class LivesModel extends BaseResult<LivesInfor> {

}
