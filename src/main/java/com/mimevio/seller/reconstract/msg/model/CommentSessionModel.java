/*
 * Gson model for a list of comment sessions, where Data.SessionList holds one static, Serializable
 * Entity per commented object, with its last content, time and unread count. getWrappedTitles
 * builds a title as ImageTextEntity pieces, and getFormatDate formats lastLongAddTime through
 * MsgUtils.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;
import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentSessionModel extends BaseResult<CommentSessionModel.Data> {

	public class Data {
		public List<Entity> SessionList;
	}

	public static class Entity implements Serializable {
		@SerializedName("ObjectId")
		public String objectId =  null;
		@SerializedName("ObjectType")
		public int objectType;  //留言对象类型 1-卖家动态,2-卖家商品
		@SerializedName("PicUrl")
		public String picUrl =  null;
		@SerializedName("Content")
		public String content =  null;
		@SerializedName("LastAddTime")
		public String lastAddTime =  null;
		@SerializedName("LastLongAddTime")
		public long lastLongAddTime; // 最后一次留言时间
		@SerializedName("UnReadCount")
		public int unReadCount =  0;
		//商品状态 -1-删除 0-待上架 1-上架 2-下架 3-未通过 4-审核中  5-仓库中
		@SerializedName("ActivityStatus")
		public int activityStatus =  0;
		public boolean IsPreSale= false;
		public boolean IsNew = false;
		public boolean IsPSPProduct = false;
		public int ReplyCount;

		public boolean HasNewQuestion = false;



		/**
		 * Builds a new list on each call in a fixed order: PSP badge, new badge, pre-sale badge,
		 * then the content text. For example, IsNew and IsPreSale true with IsPSPProduct false
		 * give [new icon, pre-sale icon, text].
		 */
		public ArrayList<ImageTextEntity> getWrappedTitles() {

			ArrayList<ImageTextEntity> texts = new ArrayList<>();

			if (IsPSPProduct)
				texts.add(new ImageTextEntity(R.drawable.product_psp_icon));


			if (IsNew)
				texts.add(new ImageTextEntity(R.drawable.new_product_icon));

			if (IsPreSale)
				texts.add(new ImageTextEntity(R.drawable.pre_sale_icon));


			texts.add(new ImageTextEntity(this.content));

			return texts;

		}

		public String getFormatDate() {
			return MsgUtils.formatCommentDate(this.lastLongAddTime);
		}
	}

}
