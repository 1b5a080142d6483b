package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimevio.seller.reconstract.mine.model.MineModel.Markets;

import java.util.List;

/**
 * The malls the seller visits most: name and how often.
 */
public class MarketsAdapter extends BaseAdapter {

    private List<Markets> list;
    private Context context;

    public MarketsAdapter(List<Markets> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Markets getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(20, 16, 20, 16);
        Markets item = getItem(position);
        row.setText(item.MarketName + "  " + item.UseCount + "次");
        return row;
    }
}
