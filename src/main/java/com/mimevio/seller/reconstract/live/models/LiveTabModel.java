package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.LiveTabBean;
import com.tortanix.framework.http.model.BaseResult;

/***
 * 直播精选TAB对象
 */
public class LiveTabModel extends BaseResult<LiveTabBean> {
}
