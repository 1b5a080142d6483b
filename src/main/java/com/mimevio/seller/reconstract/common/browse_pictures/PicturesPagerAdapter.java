package com.mimevio.seller.reconstract.common.browse_pictures;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图的分页：每页一张图，点图片关闭页面。
 */
public class PicturesPagerAdapter extends PagerAdapter {

    private final List<String> pictures;
    private final Activity activity;

    public PicturesPagerAdapter(List<String> pictures, Activity activity) {
        this.pictures = pictures == null ? new ArrayList<String>() : pictures;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        YMTImageLoader.displayImage(pictures.get(position), imageView, null);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
