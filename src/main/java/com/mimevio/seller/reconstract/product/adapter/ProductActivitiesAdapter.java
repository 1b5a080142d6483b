/*
 * Lists the promotions a product takes part in, one row per PromotionEntity, showing its name as a
 * label and its rule as a description.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.PromotionEntity;

/**
 * 商品参加的活动列表显示Adapter
 */
public class ProductActivitiesAdapter extends BasicAdapter<PromotionEntity> {

    public ProductActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not consulted. Every call inflates a fresh row and builds a new holder,
        // so the holder is never stored as a tag.
        convertView = inflate(R.layout.item_product_detail_promotion_layout);
        ViewHolder viewholder = new ViewHolder(convertView);
        PromotionEntity itemEntity = getItem(position);
        viewholder.bindData(itemEntity);
        return convertView;
    }

    /**
     * 商品参加的活动列表显示ViewHolder
     */
    static class ViewHolder {

        @InjectView(R.id.promotion_label_view)
        TextView promotionLabelView; // 商品参加的活动的标识

        @InjectView(R.id.promotion_desc_view)
        TextView promotionDescView; // 商品参加的活动的描述

        ViewHolder(View convertView){
            ButterKnife.inject(this, convertView);
        }

        public void bindData(PromotionEntity entity){
            // A null entity leaves both text views with whatever text the freshly inflated layout
            // gives them.
            if(entity != null){
                promotionLabelView.setText(entity.PromotionName);
                promotionDescView.setText(entity.PromotionRule);
            }
        }
    }
}
