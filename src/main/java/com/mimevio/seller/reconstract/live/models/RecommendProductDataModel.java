/*
 * Response wrapper whose result is an ArrayList of Product; the class also implements
 * Serializable.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.Product;
import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendProductDataModel extends BaseResult<ArrayList<Product>> implements Serializable {

}
