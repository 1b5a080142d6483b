package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.workspace.model.TodayAddFans;

/**
 * Today's new fans, in the fan row layout: avatar and name.
 */
public class TodayFansAdapter extends BasicAdapter<TodayAddFans.FansEntity> {

    public TodayFansAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.activity_fans_item, parent, false);
        }
        TodayAddFans.FansEntity item = getItem(position);
        YMTImageLoader.imageloader(item.BuyerPic, (ImageView) convertView.findViewById(R.id.fans_avert_icon));
        ((TextView) convertView.findViewById(R.id.fans_buyer_name)).setText(item.BuyerName);
        return convertView;
    }
}
