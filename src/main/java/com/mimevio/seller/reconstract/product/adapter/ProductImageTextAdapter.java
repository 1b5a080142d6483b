/*
 * Displays a product's description as a vertical list of images, one per URL string, and builds a
 * styled text view to head them. The constructor keeps the context's Resources so getHeaderView
 * can look up the text colour.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;
import com.mimevio.seller.util.DeviceUtil;

import java.util.List;

/**
 * 商品图片描述
 */
public class ProductImageTextAdapter extends BasicAdapter<String> {

    private Resources mResources = null;

    public ProductImageTextAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
        mResources = mContext.getResources();
    }

    /**
     * Returns a new full-width, wrap-height TextView on each call. It has 15sp text in colour c6
     * and 10dp of top padding converted to pixels.
     */
    public View getHeaderView(String headerText) {
        TextView textView = new TextView(mContext);
        final AbsListView.LayoutParams veil_params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(veil_params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(mResources.getColor(R.color.c6));
        textView.setPadding(0, DeviceUtil.dip2px(10), 0, 0);
        textView.setText(headerText);
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = null;
        if (convertView == null) {
            // Rows are built in code rather than inflated. Each new row is an AspectRatioImageView
            // with full width and wrap-content height, and FIT_XY stretches the image to fill the
            // view's bounds.
            iv = new AspectRatioImageView(mContext);
            iv.setId(R.id.tag_id);
            final AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // The cast holds as long as every convertView passed back is a row this method
            // returned.
            iv = (ImageView) convertView;
        }

        YMTImageLoader.imageloader(getItem(position), iv);

        return iv;
    }
}
