/*
 * Shows a product's main pictures as 60dp squares in a horizontal strip, followed by one extra
 * trailing cell. getCount reports one more than the list holds. getView loads list items from
 * their URLs and tags each with its position, and fills the trailing cell from one of two fixed
 * drawables depending on whether the list has reached MAX_NUM. Every cell shares one listener that
 * opens ProductPictureManager.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.product.manager.ProductPictureManager;
import com.mimevio.seller.util.DeviceUtil;

import it.sephiroth.android.library.widget.AbsHListView;

/**
 * 商品主图展示
 */
public class ProductPictureAdapter extends BasicAdapter<String> {

    private final int MAX_NUM = MimevioEnvironment.getMaxUploadPicNum(); // 图片最大值

    private AbsHListView.LayoutParams mLayoutParams = null;

    // 打开图片管理，定位到点击的图片
    private View.OnClickListener managerPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            int position = 0;
            if (tag != null) {
                position = (Integer) tag;
            }
            ProductPictureManager.open((Activity) mContext, productId, getList(), position);
        }
    };

    private String productId = null;

    public ProductPictureAdapter(Context ctx, String productId) {
        super(ctx);

        this.productId = productId;

        int wh = DeviceUtil.dip2px(60);
        mLayoutParams = new AbsHListView.LayoutParams(wh, wh);
    }

    /**
     * productId stays null, and the picture manager receives null as the product id.
     */
    public ProductPictureAdapter(Context ctx) {
        this(ctx, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = null;
        if (convertView == null) {
            iv = new ImageView(mContext);
            iv.setLayoutParams(mLayoutParams);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setId(R.id.product_picture_manager_id);
        } else {
            iv = (ImageView) convertView;
        }

        // With 3 pictures and a MAX_NUM above 3, getCount is 4. Positions 0 to 2 load their URLs
        // with tags 0 to 2, and position 3 takes this branch.
        if (getRealCount() == position && getRealCount() < MAX_NUM) {
            YMTImageLoader.imageloader("drawable://2130837733", iv);
            iv.setTag(null);
        } else if (getRealCount() == position && getRealCount() == MAX_NUM) { // 如果总共图片数等于Max
            YMTImageLoader.imageloader("drawable://2130837597", iv);
            iv.setTag(null);
        } else {
            YMTImageLoader.imageloader(getItem(position), iv);
            iv.setTag(position);
        }

        iv.setOnClickListener(managerPictureListener);
        return iv;
    }


    @Override
    public int getCount() {
        // The extra 1 is the trailing cell, so getItem is never reached for it in getView.
        return getRealCount() + 1;
    }

    /**
     * 获取实际图片的数量
     */
    public int getRealCount() {
        return super.getCount();
    }
}
