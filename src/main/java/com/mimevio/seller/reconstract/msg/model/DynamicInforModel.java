/*
 * Gson response model for one seller news item; getFormatDate turns its addTime text into display
 * form.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.util.DateUtil;
import com.tortanix.framework.http.model.BaseResult;

public class DynamicInforModel extends BaseResult<DynamicInforModel.Data> {

	public class Data {
		@SerializedName("SellerNewsId")
		public String sellerNewsId =  null;
		@SerializedName("UserId")
		public String userId =  null;
		@SerializedName("PicUrl")
		public String picUrl =  null;
		@SerializedName("Content")
		public String content =  null;
		@SerializedName("TopNum")
		public String topNum =  null;
		@SerializedName("CommentNum")
		public String commentNum =  null;
		@SerializedName("AddTime")
		public String addTime =  null;

		public String getFormatDate() {


			// addTime must match yyyy-MM-dd HH:mm:ss; its milliseconds then go to the shared
			// MsgUtils.formatCommentDate.
			long longTime = DateUtil.formatString(this.addTime, "yyyy-MM-dd HH:mm:ss").getTime();

			return MsgUtils.formatCommentDate(longTime);
		}
	}

}
