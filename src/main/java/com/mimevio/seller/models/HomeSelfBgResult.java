/*
 * Response model whose result holds one PicUrl string for the home seller button background.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 首页商家按钮背景图
 */
public class HomeSelfBgResult extends BaseResult<HomeSelfBgResult.SelfResult> {

    public class SelfResult {
        public String PicUrl;
    }

}
