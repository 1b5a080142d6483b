/*
 * Comment record that Gson fills from server JSON, with each field bound to the key named in its
 * SerializedName annotation. It is Serializable through IItem, with serialVersionUID fixed at 1.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comment implements IItem {
	private static final long serialVersionUID = 1L;

	@SerializedName("UserId")
	public String mPublishUserId;

	@SerializedName("UserName")
	public String mPublishUserName;

	@SerializedName("UserLogo")
	public String mPublishUserLogo;

	@SerializedName("Content")
	public String mContent;

	@SerializedName("CommentId")
	public String mCommentId;

	@SerializedName("ToUserName")
	public String mReplyUserName;

	@SerializedName("ToUserId")
	public String mReplyUserId;
	
	@SerializedName("AddTime")
	public Date mPublishTime;
}
