/*
 * Shows order promotions, one row each with the promotion name and the seller's amount as a
 * negative figure. getView inflates a row only when no recycled view is passed. The ViewHolder
 * constructor injects its fields through ButterKnife and stores itself as the view's tag, so a
 * recycled view gets its holder back from getTag instead of searching its children again.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.model.OrderPromotionsEntity;

public class OrderPromotionAdapter extends BasicAdapter<OrderPromotionsEntity> {

    private Context context = null;

    public OrderPromotionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderPromotionsEntity promotion = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView == null) { //创建View
            // Inflated without a parent, so the row's layout params come from the list.
            convertView = View.inflate(context, R.layout.item_order_promotion_layout, null);
            viewHolder = new ViewHolder(convertView);
        } else { // 使用缓存View
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.promotionName.setText(promotion.PromotionName); //活动名称
        // An amount of 5 is shown as "￥ - 5".
        viewHolder.promotionAmount.setText("￥ - " + promotion.SellerPromotionAmount); //活动金额
        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.promotion_name)
        TextView promotionName;
        @InjectView(R.id.promotion_amount)
        TextView promotionAmount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
