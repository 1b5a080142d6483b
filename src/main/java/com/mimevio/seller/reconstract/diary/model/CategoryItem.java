/*
 * Response wrapper whose payload is a list of Category entries.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class CategoryItem extends BaseResult<List<Category>> {
}
