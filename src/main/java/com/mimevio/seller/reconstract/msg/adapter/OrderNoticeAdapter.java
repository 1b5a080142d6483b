/*
 * Binds one order-notice entry to a shared comment-list row, taking each text and image from keys
 * in the entry's NoticeContent map and then setting the unread marker and product-type label.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;

/**
 * 订单提醒
 * 
 */
public class OrderNoticeAdapter extends BaseCommentAdapter<GeneralMessageModel.NoticEntity> {

    public OrderNoticeAdapter(Activity context) {
        super(context);
    }

    @Override
    public void initItemView(BaseCommentAdapter.ViewHolder viewHolder,
            GeneralMessageModel.NoticEntity data) throws Exception {
        // The avatar uses the plain loader, while the product picture uses the rounded-image
        // loader.
        YMTImageLoader.imageloader(data.NoticeContent.get("UserLogo"),
                viewHolder.headerImage);
        YMTImageLoader.loaderRoundImage(data.NoticeContent.get("PicUrl"),
                viewHolder.productImage);
        // A missing UserName prints as "null" before the suffix.
        viewHolder.nickName.setText(data.NoticeContent.get("UserName")
                + " 晒了你的商品:");
        // Two lines ending in an ellipsis keep long notice text from stretching the row.
        viewHolder.content.setMaxLines(2);
        viewHolder.content.setEllipsize(TextUtils.TruncateAt.END);
        viewHolder.content.setText(data.NoticeContent.get("Content"));
        viewHolder.date.setText(data.getDate());
        // The marker is made visible only when IsRead is 0, and other values leave its visibility
        // as it was.
        if (data.IsRead == 0) {
            viewHolder.messageCount.setVisibility(View.VISIBLE);
        }
        viewHolder.productType.setVisibility(View.GONE);
    }

}
