/*
 * Lists share-coupon options, each with a checkbox and its price, minimum order, per-account limit
 * and validity text. Touching a checkbox calls setSelect, which keeps exactly the touched coupon's
 * id marked through IsCurrentSet on the items and redraws. getSelectItem reads that flag back.
 * Rows are reused through a ViewHolder kept in the view tag.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity.CouponModel;

public class ShareCouponListAdapter extends BasicAdapter<CouponModel> {

    public ShareCouponListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_share_coupon);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, getItem(position));
        return convertView;
    }

    private void bindData(final ViewHolder viewHolder, final CouponModel data) {
        // On a null item the recycled row keeps its previous content.
        if (data == null || viewHolder == null) return;
        viewHolder.selectCoupon.setChecked(data.IsCurrentSet);
        viewHolder.priceView.setText(String.valueOf(data.CouponValue));
        viewHolder.conditionView.setText("满" + data.MinOrderAmount + "元可用");
        viewHolder.getLimitsView.setText("每个账户限领" + data.ReceiveLimit + "张");
        // Validate is joined into the text as it is, with nothing added between it and the
        // following characters.
        viewHolder.validityView.setText("领取后" + data.Validate + "内有效");
        // Returning true consumes every touch, so the CheckBox never toggles itself. Its checked
        // state changes only when setSelect updates IsCurrentSet and the rows are rebound.
        viewHolder.selectCoupon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setSelect(data);
                }
                return true;
            }
        });
    }

    /**
     * Sets IsCurrentSet true on items whose CouponCfgID matches the touched one and false on all
     * others. For example, with ids 3, 5 and 7, selecting 5 leaves only that item checked.
     */
    public void setSelect(CouponModel selectItem) {
        for (CouponModel data : getList()) {
            data.IsCurrentSet = (data.CouponCfgID == selectItem.CouponCfgID);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first item with IsCurrentSet set, or null when none is set or the list is empty.
     */
    public CouponModel getSelectItem() {
        for (CouponModel data : getList()) {
            if (data.IsCurrentSet) {
                return data;
            }
        }
        return null;
    }

    /**
     * Holds one row's views, filled by ButterKnife.inject and stored as the row's tag for reuse in
     * getView.
     */
    static class ViewHolder {
        @InjectView(R.id.select_coupon)
        CheckBox selectCoupon;

        @InjectView(R.id.price_view)
        TextView priceView;

        @InjectView(R.id.condition_view)
        TextView conditionView;

        @InjectView(R.id.get_limits_view)
        TextView getLimitsView;

        @InjectView(R.id.validity_view)
        TextView validityView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
