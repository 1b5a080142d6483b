/*
 * List adapter that shows each MallEntity's MarketName in a single text row. A row is inflated
 * only when no convertView is offered. Its ViewHolder is kept as the view tag, so recycled rows
 * reuse the holder instead of looking up the views again.
 */
package com.mimevio.seller.reconstract.live.shop_mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;

/***
 * 商家场次历史查询记录
 */

public class MallHistoryAdapter extends BasicAdapter<MallEntity> {

    public MallHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = inflate(R.layout.item_shopping_address_history_layout);
            holder = new ViewHolder(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Each item is cast from getItem, so every entry in the adapter must be a MallEntity.
        MallEntity entity = (MallEntity) getItem(position);
        holder.mallHistoryLabelView.setText(entity.MarketName);
        return convertView;
    }

    public static class ViewHolder{
        @InjectView(R.id.mall_history_label_view)
        TextView mallHistoryLabelView;

        public ViewHolder(View view){
           ButterKnife.inject(this,view);
           // Storing the holder as the tag is what lets getView reuse it later through
           // convertView.getTag().
           view.setTag(this);
        }
    }
}
