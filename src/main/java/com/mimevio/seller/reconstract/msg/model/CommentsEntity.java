/*
 * Gson-bound comment row with helpers: getFormatDate formats the numeric time,
 * containForbiddenWords checks the ForbiddenWords list, and getWrapEntity copies the comment into
 * an AskEntity question.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.msg.MsgUtils;

import java.util.List;

public class CommentsEntity {
	@SerializedName("CommentId")
	public String commentId =  null;
	@SerializedName("MasterCommentId")
	public String masterCommentId =  null;  // 卖家回复唯一标识，有id，说明已回复
	@SerializedName("UserId")
	public String userId =  null;  // 用户id
	@SerializedName("UserName")
	public String userName =  null; // 用户昵称
	@SerializedName("ToUserId")
	public String toUserId =  null;  // 被评论的用户id
	@SerializedName("ToUserName")
	public String toUserName =  null; // 被评论的用户昵称
	@SerializedName("UserLogo")
	public String userLogo =  null;  // 用户头像
	@SerializedName("Content")
	public String content =  null;  // 内容
	@SerializedName("AddTime")
	public String addTime =  null;  // 留言时间的显示格式
	@SerializedName("LongAddTime")
	public long longAddTime;  // 排序用的
	//"卖家对用户是否匿名 0-匿名 1-实名,商家取得匿名信息
	@SerializedName("Anonymity")
	public int anonymity =  -1;
	@SerializedName("ToAnonymity")
	public int toAnonymity =  -1;
	//是否忽略,0-不忽略 1-忽略,对安卓卖家来说这个值不需要
	@SerializedName("IsIgnore")
	public int isIgnore =  1;
	public List<String> ForbiddenWords;

	public boolean IsValid = true;

	public String getFormatDate() {
		return MsgUtils.formatCommentDate(this.longAddTime);
	}

	/**
	 * True only for a non-null, non-empty list; a null list and an empty list both give false.
	 */
	public boolean containForbiddenWords() {

		return ForbiddenWords != null && !ForbiddenWords.isEmpty();
	}

	/**
	 * QAFlag 1 marks the copy as a question. content, commentId and the display-format addTime go
	 * to CommentContent, CommentId and CreateTime; longAddTime and every user field are dropped.
	 */
	public AskEntity getWrapEntity() {
		AskEntity entity = new AskEntity();
		entity.CommentContent = this.content;
		entity.CommentId = this.commentId;
		entity.CreateTime = this.addTime;
		entity.QAFlag = 1;
		return entity;
	}
}
