/*
 * Result wrapper whose payload type declares no fields, so only the BaseResult fields carry data.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

public class CommonModel extends BaseResult<CommonModel.CommenResult> {

    public class CommenResult{
        public CommenResult(){

        }

    }

}
