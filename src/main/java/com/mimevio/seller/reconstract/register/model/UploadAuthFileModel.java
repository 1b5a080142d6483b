/*
 * BaseResult whose payload returns the URL and the ID of an uploaded certification file.
 */
package com.mimevio.seller.reconstract.register.model;

import com.tortanix.framework.http.model.BaseResult;

public class UploadAuthFileModel extends BaseResult<UploadAuthFileModel.Result> {
    public class Result {

        public String FileUrl;

        public String FileID;
    }
}
