package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.model.Category;

import java.util.List;

/**
 * 分类标签列表：每行一个分类名。
 */
public class CategoryAdapter extends BasicAdapter<Category> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    public void setCategories(List<Category> categories) {
        setList(categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            view.setPadding(24, 24, 24, 24);
        }
        view.setText(getItem(position).CategoryName);
        return view;
    }
}
