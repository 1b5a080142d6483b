package com.mimevio.seller.reconstract.msg.model;

/**
 * One buyer question about a product, with the seller's answer if there is one.
 */
public class ProductQuestionEntity {

	public String CommentId;

	public String CommentContent;

	public String UserName;

	public AskEntity AnswerComment;

	public int ReplyCount;

	public String LastBuyerReplyTime;

	/** paging cursor */
	public long LongLastBuyerReplyTime;

	public boolean IsRead;

	public boolean HasNewReply;

	public boolean IsNewQA;
}
