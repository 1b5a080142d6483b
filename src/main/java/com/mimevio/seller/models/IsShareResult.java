/*
 * Result wrapper whose payload is an IsShareModel.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

public class IsShareResult extends BaseResult<IsShareModel> {

    public IsShareResult(){

    }

}
