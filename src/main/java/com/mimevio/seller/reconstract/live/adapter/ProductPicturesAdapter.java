/*
 * List adapter that shows a product's picture URLs as center-cropped images with scale ratio 1,
 * loaded by ImageLoader. The URLs are copied into the adapter's own list at construction or
 * through setPicUrls; a product with null pictures yields an empty adapter.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.widgets.AutoScaledFrameImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览带点微买图片Adapter
 */
public class ProductPicturesAdapter extends BaseAdapter {

    private List<String> picUrls = new ArrayList<String>();
    private Context mContext;
    private Product previewProductDataItem;

    public ProductPicturesAdapter(Context context, Product previewProductDataItem) {
        mContext = context;
        this.previewProductDataItem = previewProductDataItem;
        if (this.previewProductDataItem.getPictures() != null) {
            setPicUrls(previewProductDataItem.getPictures());
        } else {
            picUrls.clear();
        }
    }

    /**
     * Replaces the contents of the adapter's list rather than its reference, so the caller's list
     * is not shared; no notifyDataSetChanged is made here, so rows already shown refresh only when
     * that is called.
     */
    public void setPicUrls(List<String> picUrls) {
        this.picUrls.clear();
        this.picUrls.addAll(picUrls);
    }

    @Override
    public int getCount() {
        return picUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return picUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutoScaledFrameImageView productImageView;
        // A recycled row keeps the scale ratio and crop set when it was created, so only the image
        // is loaded again.
        if (convertView == null) {
            productImageView = new AutoScaledFrameImageView(mContext);
            productImageView.setScaleRatio(1);
            productImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            productImageView = (AutoScaledFrameImageView) convertView;

        }
        ImageLoader.getInstance().displayImage(picUrls.get(position), productImageView);
        return productImageView;
    }
}
