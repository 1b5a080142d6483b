package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

/**
 * One page of a product's questions and the total number of questions.
 */
public class ProductQuestionModel {

	public int TotalCount;

	public List<ProductQuestionEntity> QaCommentList;
}
