package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;

/**
 * 滤镜列表：DataHandler.filters 的名称，选中的一项高亮。
 */
public class FilterAdapter extends BaseAdapter {

    private final Context context;
    private int selected = 0;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return DataHandler.filters.size();
    }

    @Override
    public DataHandler.FilterItem getItem(int position) {
        return DataHandler.filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 24, 24, 24);
        }
        view.setText(getItem(position).getName());
        view.setSelected(position == selected);
        return view;
    }
}
