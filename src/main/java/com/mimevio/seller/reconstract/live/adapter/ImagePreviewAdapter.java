/*
 * Pager adapter that shows each picture URL as a zoomable TouchImageView, loading the
 * original-size version through PicUrlConvertUtil and ImageLoader. The URL list is copied at
 * construction, so later changes to the caller's list do not reach the pager. Pages are created in
 * instantiateItem and removed in destroyItem, and each page view serves as its own key object.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.reconstract.utils.PicUrlConvertUtil;
import com.mimevio.seller.widgets.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览Adapter
 *
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private List<String> productPics = new ArrayList<String>();
    private Context mContext;
    private View.OnClickListener onClickListener = null;

    public ImagePreviewAdapter(Context context, List<String> pics, View.OnClickListener onClickListener) {
        mContext = context;
        productPics.clear();
        productPics.addAll(pics);
        this.onClickListener = onClickListener;
    }

    public ImagePreviewAdapter(Context context, List<String> pics) {
        this(context, pics, null);
    }

    @Override
    public int getCount() {
        return productPics.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = productPics.get(position);
        TouchImageView convertView = new TouchImageView(mContext);
        // The optional listener, null with the two-argument constructor, is given to every page
        // for single taps.
        convertView.setOnSingleTapListener(onClickListener);
        ImageLoader.getInstance().displayImage(PicUrlConvertUtil.getOriginPicUrl(imageUrl), convertView);
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
