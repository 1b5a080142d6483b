package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.util.DeviceUtil;

/**
 * 重新上传图片
 */
public class RetryUploadPictureAdapter extends BasicAdapter<String> {
    private LinearLayout.LayoutParams layoutParams = null;

    public RetryUploadPictureAdapter(Context context) {
        super(context);
        // A 1080-pixel screen gives 180 - 10 = 170-pixel squares. With the 10-pixel right margin,
        // each cell takes 180 pixels, so six fill the width.
        int width = DeviceUtil.getScreenWidth(mContext) / 6 - 10;
        layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(0, 0, 10, 0);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        YMTImageLoader.imageloader("file://"+getItem(position), imageView);
        return imageView;
    }
}
