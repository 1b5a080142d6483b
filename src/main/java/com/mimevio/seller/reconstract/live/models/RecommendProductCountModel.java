/*
 * Response wrapper carrying a single TopCount integer in its static Inner result class.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

/***
 * 推荐商品提示信息
 */

public class RecommendProductCountModel extends BaseResult<RecommendProductCountModel.Inner> {

    public static class Inner {
        public int TopCount;
    }
}
