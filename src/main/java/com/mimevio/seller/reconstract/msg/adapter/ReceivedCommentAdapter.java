/*
 * Lists comment sessions per product, each with a rounded product image, a title built from text
 * and image parts, a question count and an unread dot. getView inflates rows with the
 * LayoutInflater taken from the Activity passed to the constructor. A new row gets a ViewHolder; a
 * recycled row is cleared with resetView. initItemView then fills the row for the current entity.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.msg.model.CommentSessionModel;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class ReceivedCommentAdapter extends BasicAdapter<CommentSessionModel.Entity> {
	private LayoutInflater layoutInflater = null;

	public ReceivedCommentAdapter(Activity context) {
		layoutInflater = context.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.received_comment_item_layout, parent, false);
			viewHolder = new ViewHolder(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Clearing first matters because initItemView leaves the count text untouched when
			// ReplyCount is 0. Without it a recycled row would show the previous entity's total.
			viewHolder.resetView();
		}
		// Any exception while binding is printed and the row is still returned, possibly only
		// partly filled.
		try {
			initItemView(viewHolder, getItem(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public void initItemView(ViewHolder viewHolder, CommentSessionModel.Entity data) throws Exception {
		YMTImageLoader.loaderRoundImage(data.picUrl, viewHolder.productImage);
		viewHolder.content.setImageTexts(data.getWrappedTitles());
		if (data.ReplyCount > 0) {
			viewHolder.totalCount.setText("共有" + data.ReplyCount + "个问答");
		}
		if (data.unReadCount > 0) {
			viewHolder.count.showPoint();
		} else {
			viewHolder.count.setVisibility(View.GONE);
		}
	}

	public class ViewHolder {
		@InjectView(R.id.product_image)
		public ImageView productImage;
		@InjectView(R.id.content)
		public ImageTextView content;
		@InjectView(R.id.total_count)
		public TextView totalCount;
		@InjectView(R.id.count)
		public CountView count;

		public ViewHolder(View parent) {
			ButterKnife.inject(this, parent);
			parent.setTag(this);
		}

		private void resetView() {
			productImage.setImageBitmap(null);
			content.setText("");
			count.setVisibility(View.GONE);
			totalCount.setText("");
		}
	}
}
