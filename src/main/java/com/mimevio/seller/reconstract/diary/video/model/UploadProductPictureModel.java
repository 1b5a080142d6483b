/*
 * Response wrapper whose Result payload carries the uploaded picture's URL in PicUrl, which
 * defaults to null.
 */
package com.mimevio.seller.reconstract.diary.video.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 上传图片 响应
 * 
 *
 */
public class UploadProductPictureModel extends BaseResult<UploadProductPictureModel.Entity> {


    public class Entity {

        public String PicUrl = null;
    }

}
