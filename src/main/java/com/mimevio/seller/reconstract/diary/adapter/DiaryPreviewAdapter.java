/*
 * Pages through pictures as zoomable previews. The constructor copies the given paths into the
 * adapter's own list. Each page inflates a preview layout, gives its TouchImageView the shared
 * click listener, adds the page to the container and loads the picture. The page view itself is
 * the key returned by instantiateItem, which isViewFromObject compares and destroyItem removes.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageUtils;
import com.mimevio.seller.reconstract.diary.view.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记预览图片适配器
 */
public class DiaryPreviewAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> productPics = new ArrayList<String>();
    private View.OnClickListener onClickListener = null;

    public DiaryPreviewAdapter(Context c, List<String> pics,
                               View.OnClickListener clickListener) {
        this.mContext = c;
        this.productPics.clear();
        // Later changes to the caller's list do not change the pages.
        this.productPics.addAll(pics);
        this.onClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return productPics.size();

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View convertView = LayoutInflater.from(mContext).inflate(
                R.layout.include_product_img_preview_layout, null);
        TouchImageView touchImageView = (TouchImageView) convertView
                .findViewById(R.id.touch_view);
        touchImageView.setOnClickListener(onClickListener);
        // The page must be in the container before it is returned, since the ViewPager displays
        // only views that were added.
        container.addView(convertView);
        toLoadLargeImage(productPics.get(position), touchImageView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 加载放大的图片
     */
    private void toLoadLargeImage(String imageUrl, TouchImageView touchImageView) {
        // Fixes the target height at 800 px and derives the width as height / getRealRate, so a
        // rate of 2 gives 400 × 800. centerInside fits the image inside that box without cropping.
        int height = 20 * 40;
        int width = (int) (height / ImageUtils.getRealRate(imageUrl));
        // RGB_565 uses 2 bytes per pixel instead of 4. A failed load shows default_seller_icon.
        Picasso.with(mContext).load(DiaryUtils.getFullPath(imageUrl))
                .config(Bitmap.Config.RGB_565).resize(width, height).centerInside()
                .error(R.drawable.default_seller_icon).into(touchImageView);
    }
}
