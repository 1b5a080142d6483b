package com.mimevio.seller.reconstract.live.shop_mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;

/***
 * 按关键字匹配到的市场列表
 */

public class MatchingMallAdapter extends BasicAdapter<MallEntity> {

    public MatchingMallAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView labelView = (TextView) convertView.findViewById(android.R.id.text1);
        labelView.setText(getItem(position).MarketName);
        return convertView;
    }
}
