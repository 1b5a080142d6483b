/*
 * Shows refund entries as list rows. getView inflates refund_manager_item_layout, or reuses the
 * holder tagged on a recycled row, and then rebinds it. initItemView writes the entity's fields to
 * text views and formats the amount and freight into the price text. It fills the product cards
 * and sets two click handlers. A product card opens RefundDetailActivity for the refund id. The
 * order-detail view opens OrderDetailActivity for the order id and logs an analytics event.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.PriceUtils;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.refunds.model.RefundEntity;
import com.mimevio.seller.reconstract.refunds.ui.RefundDetailActivity;
import com.mimevio.seller.reconstract.refunds.view.RefundProductCards;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 退单列表适配器
 * 
 */
public class RefundListAdapter extends BasicAdapter<RefundEntity> {

    private Context mContext = null;

    public RefundListAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RefundListAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.refund_manager_item_layout, null);
            viewHolder = new RefundListAdapter.ViewHolder(convertView);
        }
        else {
            viewHolder = (RefundListAdapter.ViewHolder) convertView.getTag();
            // reset() has an empty body, so a reused row is cleared only because initItemView
            // overwrites every field it shows.
            viewHolder.reset();
        }
        initItemView(viewHolder, getItem(position));
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, final RefundEntity data) {
        // Appending "" turns each value into text. A null field shows as the literal text null.
        viewHolder.refundId.setText(data.Id + "");
        viewHolder.refundState.setText(data.ActionDesc + "");
        viewHolder.refundOrderId.setText(data.OrderId + "");
        viewHolder.refundBuyyerName.setText(data.BName + "");
        viewHolder.refundApplayType.setText(data.TypeDesc + "");
        viewHolder.refundApplyReason.setText(data.Remark + "");
        viewHolder.refundCause.setText(data.Reason + "");
        // A TCount of 3 gives the text "共退 3 件".
        viewHolder.productCountLabel.setText("共退 " + data.TCount + " 件");

        // Builds one string from the formatted amount and freight, e.g. "￥<amount> (退运费￥<freight>)
        // ". It passes that string, a 20dp pixel size and the price view to PriceUtils.
        PriceUtils.formatPriceSpannable(UIUtil.dip2pixel(mContext, 20),
                "￥" + MsgUtils.formatMoney(data.Amount) + " (退运费￥" + MsgUtils.formatMoney(data.Freight) + ") ", viewHolder.price);

        // The cards are rebuilt on every bind so a recycled row shows this entity's products.
        viewHolder.refundProductCards.build(data.Products);
        // The listener captures this row's entity. Clicking any card opens the same refund detail,
        // whatever card position was clicked.
        viewHolder.refundProductCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RefundDetailActivity.open(mContext, data.Id);
            }
        });
        // The handler is replaced on every bind, so a recycled row always opens the order of the
        // entity bound last.
        viewHolder.orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.open(mContext, data.OrderId);
                UmentEventUtil.onEvent(mContext,"s_tab_o_d_f_return_click");
            }
        });
    }

    static class ViewHolder {
        @InjectView(R.id.refund_id)
        TextView refundId;
        @InjectView(R.id.refund_state)
        TextView refundState;
        @InjectView(R.id.refund_order_id)
        TextView refundOrderId;
        @InjectView(R.id.order_detail)
        TextView orderDetail;
        @InjectView(R.id.refund_buyyer_name)
        TextView refundBuyyerName;
        @InjectView(R.id.refund_applay_type)
        TextView refundApplayType;
        @InjectView(R.id.refund_apply_reason)
        TextView refundApplyReason;
        @InjectView(R.id.refund_cause)
        TextView refundCause;
        @InjectView(R.id.refund_product_cards)
        RefundProductCards refundProductCards;
        @InjectView(R.id.product_count_label)
        TextView productCountLabel;
        @InjectView(R.id.price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        public void reset() {
        }
    }
}
