/*
 * Response model whose result holds one LogoUrl string for the home seller button.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 首页商家按钮广告语
 */
public class HomeSelfAvert extends BaseResult<HomeSelfAvert.SelfResult> {

    public class SelfResult {
        public String LogoUrl;
    }

}
