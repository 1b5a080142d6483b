/*
 * Response shape whose result payload is a list of products, typed as BaseResult over ArrayList
 * and made Serializable.
 */
package com.mimevio.seller.reconstract.productsbylive.models;

import com.mimevio.seller.models.Product;
import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendProductDataModel extends BaseResult<ArrayList<Product>> implements Serializable{

}
