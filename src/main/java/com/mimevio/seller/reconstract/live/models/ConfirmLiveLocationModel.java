/*
 * Response wrapper whose result payload is a LiveEntity.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

public class ConfirmLiveLocationModel extends BaseResult<LiveEntity> {

    public ConfirmLiveLocationModel() {
    }
}
