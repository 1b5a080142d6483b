/*
 * Pager adapter that shows one TopProductView per product and logs an analytics event when one of
 * the first three pages is tapped. setTopPreviewProductDataItems copies the given list and
 * refreshes the pager; because getItemPosition returns POSITION_NONE, every refresh rebuilds all
 * pages instead of keeping old ones. Event names come from setUmType and are picked by page
 * position.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.live.views.TopProductView;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预览前三个直接搜索历史Adapter
 */
public class TopProductAdapter extends PagerAdapter {
    private List<Product> topPreviewProductDataItems = new ArrayList<Product>();
    private Context mContext;
    private String[] umType;


    public TopProductAdapter(Context context) {
        mContext = context;
    }

    public void setTopPreviewProductDataItems(List<Product> tpDataItems) {
        this.topPreviewProductDataItems.clear();
        this.topPreviewProductDataItems.addAll(tpDataItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topPreviewProductDataItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        TopProductView topProductView = new TopProductView(mContext);
        topProductView.setProductData(topPreviewProductDataItems.get(position));
        container.addView(topProductView);
        topProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUM(position);
            }
        });
        return topProductView;
    }

    private void initUM(int position) {
        try {
            // Events are sent only for positions 0 to 2 and only when at least three event names
            // are set; e.g. a tap on page 1 with {a, b, c} sends b, while a tap on page 3, or any
            // tap with a two-name array, sends nothing.
            if (position <= 2 && umType != null && umType.length >= 3) {
                if (position == 0) {
                    UmentEventUtil.onEvent(mContext, umType[0]);
                } else if (position == 1) {
                    UmentEventUtil.onEvent(mContext, umType[1]);
                } else if (position == 2) {
                    UmentEventUtil.onEvent(mContext, umType[2]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setUmType(String[] umType) {
        this.umType = umType;
    }
}
