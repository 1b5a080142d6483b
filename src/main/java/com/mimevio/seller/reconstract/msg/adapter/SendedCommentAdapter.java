/*
 * Binds comments the seller has sent or taken part in. Each row shows an avatar, a product image,
 * a name prefix saying who replied to whom, the content, the date and the label of the commented
 * object's type. The constructor loads the liked drawable and reads the current user id once.
 * getReplyPrefix compares userId and toUserId with that id to build an HTML string, which
 * Html.fromHtml turns into the styled name line.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.CommentModel;

public class SendedCommentAdapter extends BaseCommentAdapter<CommentModel.CommentEntity> {

	private Drawable compoundDrawable = null;
	private String mineId = null;
	private String mineLabel = "我";
	private String replayLabel = "<font color='#9b9b9b'> 回复 </font>";

	public SendedCommentAdapter(Activity context) {
		super(context);
		compoundDrawable = MsgUtils.getCompoundDrawable(context, R.drawable.liked);
		mineId = AccountService.getInstance().getUserId();
	}

	@Override
	public void initItemView(BaseCommentAdapter<CommentModel.CommentEntity>.ViewHolder viewHolder,
			CommentModel.CommentEntity data) throws Exception {
		YMTImageLoader.imageloader(data.userLogo, viewHolder.headerImage);
		YMTImageLoader.loaderRoundImage(data.picUrl, viewHolder.productImage);
		Spanned spanned = Html.fromHtml(getReplyPrefix(data));
		viewHolder.nickName.setText(spanned);
		viewHolder.content.setText(data.content);
		// Only commentBackWay 2 puts the liked icon on the left of the content.
		if (data.commentBackWay == 2) {
			viewHolder.content.setCompoundDrawables(compoundDrawable, null, null, null);
		}
		viewHolder.date.setText(data.getFormatDate());

		viewHolder.productType.setText(CommentObjectType.getType(data.commentObjectType).getLabel());
	}

	private String getReplyPrefix(CommentModel.CommentEntity data) {
		String nickeNameString = null;
		//回复是别人或我评论
		if (!TextUtils.isEmpty(data.toUserId) && !data.toUserId.equals("0")) {
			if (data.userId.equals(mineId) && !data.toUserId.equals(mineId)) {
				//我的回复
				nickeNameString = mineLabel;
				nickeNameString += replayLabel;
				// Names are HTML-escaped before they are joined with the HTML reply label, so a
				// name containing angle brackets shows literally. String.valueOf turns a null name
				// into the text null.
				nickeNameString += TextUtils.htmlEncode(String.valueOf(data.toUserName));
			} else if (!data.userId.equals(mineId) && data.toUserId.equals(mineId)) {
				//买家给我的评价
				nickeNameString = TextUtils.htmlEncode(String.valueOf(data.userName));
				nickeNameString += replayLabel;
				nickeNameString += mineLabel;
			} else if (!data.userId.equals(mineId) && !data.toUserId.equals(mineId)) {
				//其他买家的评论
				nickeNameString = TextUtils.htmlEncode(String.valueOf(data.userName));
				nickeNameString += replayLabel;
				nickeNameString += TextUtils.htmlEncode(String.valueOf(data.toUserName));
			} else {
				nickeNameString = TextUtils.htmlEncode(String.valueOf(data.userName));
			}
		} else {
			if (data.userId.equals(mineId)) {
				nickeNameString = mineLabel;
				nickeNameString += replayLabel;
			} else {
				nickeNameString = TextUtils.htmlEncode(String.valueOf(data.userName));
			}

		}
		nickeNameString += ":";
		return nickeNameString;
	}

}
