package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.widget.Filter;

import com.mimevio.seller.reconstract.diary.ui.DiaryBrandActivity;
import com.mimevio.seller.reconstract.diary.ui.activity.BrandListActivity;

import java.util.ArrayList;

/**
 * 品牌列表（BrandListActivity、笔记品牌 DiaryBrandActivity，及 ui 包里的旧版两页）的适配器：与笔记品牌列表同样的分组显示，
 * 过滤用所在页面的 ListFilter。
 */
public class BrandAdapter extends DiaryBrandAdapter {

    public BrandAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPos) {
        super(context, items, sectionPos);
    }

    @Override
    public Filter getFilter() {
        if (mContext instanceof BrandListActivity) {
            return ((BrandListActivity) mContext).new ListFilter();
        }
        if (mContext instanceof com.mimevio.seller.reconstract.diary.ui.BrandListActivity) {
            return ((com.mimevio.seller.reconstract.diary.ui.BrandListActivity) mContext).new ListFilter();
        }
        if (mContext instanceof DiaryBrandActivity) {
            return ((DiaryBrandActivity) mContext).new ListFilter();
        }
        return super.getFilter();
    }
}
