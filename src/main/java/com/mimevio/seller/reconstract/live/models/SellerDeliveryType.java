/*
 * Response type whose payload is a list of SellerDeliveryTypeModel entries.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

@SuppressWarnings("unused")
public class SellerDeliveryType extends BaseResult<List<SellerDeliveryTypeModel>> {

}
