/*
 * Shows the buyer's credential image URLs in a horizontal list, with each cell the same square
 * size. getView inflates a cell, or reuses the holder tagged on a recycled one. It then loads the
 * image and labels the cell with its position out of the total count.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.tortanix.framework.utils.UIUtil;

import it.sephiroth.android.library.widget.AbsHListView;

import java.util.List;

/**
 * 退单详情中的 买家退货施加的凭证图片adapter
 * 
 */
public class RefundPictureAdapter extends BasicAdapter<String> {


    private Context context;
    private LayoutInflater layoutInflater = null;
    private AbsHListView.LayoutParams layoutParams = null;

    public RefundPictureAdapter(Activity activity, List<String> mItems) {
        super(mItems);
        this.context = activity;
        layoutInflater = activity.getLayoutInflater();
        // Four squares share the screen width minus 50dp. For example, if 50dp is 150px on a
        // 1080px screen, (1080 - 150) / 4 = 232px per side.
        int widthP = UIUtil.getScreenWidth(activity) - UIUtil.dip2px(activity, 50);
        int width = widthP / 4;
        layoutParams = new AbsHListView.LayoutParams(width, width);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_refund_product_pic, parent, false);
            // The square size is set only when a cell is first inflated; recycled cells keep the
            // size they already have.
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each bind sets the label background's alpha to 0x9d, which is 157 out of 255.
        holder.index.getBackground().setAlpha(0x9d);
        YMTImageLoader.imageloader(getItem(position), holder.pic);
        // The label counts from 1, so position 0 of four images reads "1/4".
        holder.index.setText((position + 1) + "/" + getCount());
        return convertView;

    }

    public class ViewHolder {

        // 图片
        @InjectView(R.id.refund_product_pic)
        public ImageView pic;
        // 当前序号\总数
        @InjectView(R.id.refund_product_pic_index)
        public TextView index;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

    }

}
