/*
 * Response wrapper whose payload is a list of Branch rows.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class BranchItem extends BaseResult<List<Branch>> {
}
