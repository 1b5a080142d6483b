/*
 * One evaluation with its time, text, image URLs and optional reply time and text.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.ArrayList;
import java.util.List;

public class EvalEntity {

	//评价ID
	public int EvalId;
	
	//评价时间
	public String EvalTime;
	
	//评价内容
	public String EvalContent;
	
	private List<String> EvalImgs;   //URL地址List
	
	//评论回复时间
	public String ReplyTime;
	
	//评论回复内容
	public String ReplyContent;

	/**
	 * Creates the list on first access, so callers such as buildRadomEvalEntity can add to it
	 * without a null check.
	 */
	public List<String> getEvalImgs() {
		if( null == EvalImgs ){
			EvalImgs = new ArrayList<>();
		}
		return EvalImgs;
	}
	
}
