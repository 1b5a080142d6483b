/*
 * Response wrapper for ValidActivityNum. getCount returns 0 when Result is null instead of
 * failing.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

public class LiveingCountModel extends BaseResult<LiveingCountModel.Data> {

    public static class Data {
        public int ValidActivityNum;
    }

    public int getCount(){
        return Result!=null?Result.ValidActivityNum:0;
    }
}
