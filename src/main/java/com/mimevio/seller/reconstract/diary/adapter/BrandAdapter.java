package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.widget.Filter;

import com.mimevio.seller.reconstract.diary.ui.activity.BrandListActivity;

import java.util.ArrayList;

/**
 * 品牌标签列表（BrandListActivity）的适配器：与笔记品牌列表同样的分组显示，过滤用 BrandListActivity 的过滤器。
 */
public class BrandAdapter extends DiaryBrandAdapter {

    public BrandAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPos) {
        super(context, items, sectionPos);
    }

    @Override
    public Filter getFilter() {
        return ((BrandListActivity) mContext).new ListFilter();
    }
}
