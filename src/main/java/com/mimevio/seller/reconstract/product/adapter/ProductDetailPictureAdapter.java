/*
 * Shows a product's picture URLs as square cells in a horizontal list. Each cell is loaded through
 * YMTImageLoader and labelled with its place in the set.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.DeviceUtil;

import it.sephiroth.android.library.widget.AbsHListView;

/**
 * 商品详情图片展示
 */
public class ProductDetailPictureAdapter extends BasicAdapter<String> {

    private AbsHListView.LayoutParams mLayoutParams = null;

    public ProductDetailPictureAdapter(Context context) {
        super(context);

        // The 60dp side is converted to pixels once here, and one params object is shared by every
        // new cell.
        int wh = DeviceUtil.dip2px(60);
        mLayoutParams = new AbsHListView.LayoutParams(wh, wh);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.product_detail_picture_item);
            // Only newly inflated cells get these params; recycled cells keep the ones they were
            // given when created.
            convertView.setLayoutParams(mLayoutParams);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        YMTImageLoader.imageloader(getItem(position), holder.imageview);

        // Positions count from zero, so position 2 shows 3/5 when getCount() returns 5.
        holder.indicatorView.setText((position + 1) + "/" + getCount());

        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.imageview)
        ImageView imageview;

        @InjectView(R.id.indicator_view)
        TextView indicatorView;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);

            convertView.setTag(this);
        }
    }
}
