/*
 * Gson model for the count response that maps ChoosableProductCount into an int; if the field is
 * absent, the int stays 0.
 */
package com.mimevio.seller.reconstract.create_replay_live.model;

import com.google.gson.annotations.SerializedName;
import com.tortanix.framework.http.model.BaseResult;

public class ChoosableProductCountModel extends BaseResult<ChoosableProductCountModel.Data> {

    public class Data {
        @SerializedName("ChoosableProductCount")
        public int choosableProductCount;
    }
}
