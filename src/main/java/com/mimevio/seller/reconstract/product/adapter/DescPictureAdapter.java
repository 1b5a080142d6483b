/*
 * Shows description pictures as full-width rows whose height is 60% of the screen width. Each row
 * is an ImageView that is reused when Android recycles rows, and the image is loaded
 * asynchronously from the item's path or URL.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 编辑商品 描述图 适配器
 */
public class DescPictureAdapter extends BasicAdapter<String> {
    private AbsListView.LayoutParams mLayoutParams;

    public DescPictureAdapter(Context context) {
        super(context);
        // Width -1 is MATCH_PARENT. The height is fixed once, here: on a 1080px-wide screen it is
        // (int)(1080 * 0.60) = 648px.
        mLayoutParams = new AbsListView.LayoutParams(-1, (int) (DeviceUtil.getScreenWidth(context) * 0.60));
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView photoView;
        if (convertView == null) {
            photoView = new ImageView(mContext);
            photoView.setLayoutParams(mLayoutParams);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photoView.setId(R.id.product_picture_manager_id);
        }else{
            photoView = (ImageView) convertView;
        }
        //加载图片
        imageloader(photoView, getItem(position));
        // Runs on every bind, so a recycled view carries the position it shows now.
        photoView.setTag(position);
        return photoView;
    }
    //异步加载图片
    private void imageloader(ImageView photoView, String path) {
        boolean isUrl = path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://");
        YMTImageLoader.imageloader(isUrl?path:"file://"+path, photoView);
    }
}
