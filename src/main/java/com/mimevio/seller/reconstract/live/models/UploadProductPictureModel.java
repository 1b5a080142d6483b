package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.reconstract.refunds.model.PictureEntity;
import com.tortanix.framework.http.model.BaseResult;

/**
 * Upload response model whose result payload is a PictureEntity, typed through BaseResult.
 */
public class UploadProductPictureModel extends BaseResult<PictureEntity> {

}
