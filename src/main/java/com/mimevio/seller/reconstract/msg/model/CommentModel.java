/*
 * Gson response model in which BaseResult carries a Data object whose CommentList holds
 * CommentEntity rows. Each @SerializedName maps an upper-camel JSON key to a lower-camel field, so
 * renaming a field keeps the wire format, but changing an annotation breaks it. getFormatDate
 * works from the numeric time, not the addTime text.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class CommentModel extends BaseResult<CommentModel.Data> {

	public class Data {
		public List<CommentEntity> CommentList;
	}

	public class CommentEntity {

		@SerializedName("CommentId")
		public String commentId =  null;
		@SerializedName("UserId")
		public String userId =  null;
		@SerializedName("UserName")
		public String userName =  null;
		@SerializedName("UserLogo")
		public String userLogo =  null;
		@SerializedName("ToUserId")
		public String toUserId =  null;
		@SerializedName("ToUserName")
		public String toUserName =  null;
		@SerializedName("ObjectType")
		public int commentObjectType =  0;  //留言对象类型 1-卖家动态,2-卖家商品
		@SerializedName("ObjectId")
		public String commentObjectId =  null;
		@SerializedName("PicUrl")
		public String picUrl =  null;
		@SerializedName("Content")
		public String content =  null;
		@SerializedName("AddTime")
		public String addTime =  null;
		@SerializedName("LongAddTime")
		public long longAddTime =  0;
		//用户回访的方式，对于电话回访用户来说，第一次留言ShowPhone为true，第二次为false,对邮件回访无限制,1为电话，2为邮件
		@SerializedName("CommentBackWay")
		public int commentBackWay =  0;

		//版本号,安卓的，ios的不需要
		@SerializedName("Version")
		public String version =  null;


		/**
		 * Passes longAddTime to the same MsgUtils.formatCommentDate the other models use; when
		 * LongAddTime is missing, the default 0 is passed unchanged.
		 */
		public String getFormatDate() {
			return MsgUtils.formatCommentDate(this.longAddTime);
		}
	}
}
