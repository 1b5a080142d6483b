/*
 * Shows freight templates one row per FreightPriceEntity and opens the editing screen for a tapped
 * row. getView inflates a row only when there is nothing to recycle, and the ViewHolder stores
 * itself as the row's tag so later calls can fetch it back. bindData then writes the entity's
 * texts, amounts and prices into the holder and wires the edit button.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.ui.EditTemplateActivity;

/**
 * 物流模板列表
 *
 */
public class ManagerFreightTemplateAdapter extends BasicAdapter<FreightPriceEntity> {

    public ManagerFreightTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holer;
        if (convertView == null) {
            convertView = inflate(R.layout.item_manager_freight_template_layout);
            holer = new ViewHolder(convertView);
        } else {
            // This works only because the ViewHolder constructor stored itself as the tag of every
            // row inflated above.
            holer = (ViewHolder) convertView.getTag();
        }

        bindData(getItem(position), holer);

        return convertView;
    }

    /**
     * 数据绑定
     */
    public void bindData(final FreightPriceEntity freightEntity, ViewHolder holder) {

        // The charging text follows the name in parentheses and is shown again on its own in
        // chargingMode.
        holder.templateName.setText(freightEntity.PatternName + "(" + freightEntity.getChargingText() + ")");
        holder.chargingMode.setText(freightEntity.getChargingText());
        holder.unitMode.setText(freightEntity.getUnitText());

        // A ChargingType of 1 picks the per-piece labels, 默认首件 here and 增加件数 below. Any other
        // value, 2 for example, picks the weight labels 默认首重 and 增加重量.
        holder.unitTitle.setText(freightEntity.ChargingType == 1 ? "默认首件" : "默认首重");
        holder.unitValue.setText(freightEntity.Default + freightEntity.getUnitText());
        holder.defaultValue.setText(String.valueOf(freightEntity.DefaultFreight) + "元");

        holder.increaseUnitValueTitle.setText("增加" + (freightEntity.ChargingType == 1 ? "件数" : "重量"));
        holder.increaseUnitValue.setText(freightEntity.Inc + freightEntity.getUnitText());
        holder.increaseValue.setText(freightEntity.IncFreight + "元");

        // Both views are made visible on every bind, so a recycled row shows them whatever state
        // it was in.
        holder.contentDetailLL.setVisibility(View.VISIBLE);
        holder.editButton.setVisibility(View.VISIBLE);

        // A new listener is made on each bind so it captures this position's entity. Otherwise a
        // recycled row would open the template it was first bound to.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTemplateActivity.open(mContext, freightEntity);
            }
        });
    }

    static class ViewHolder {

        @InjectView(R.id.template_name)
        TextView templateName;

        @InjectView(R.id.charging_mode)
        TextView chargingMode;

        @InjectView(R.id.unit_mode)
        TextView unitMode;

        @InjectView(R.id.default_unit_value_title)
        TextView unitTitle;

        @InjectView(R.id.default_unit_value)
        TextView unitValue;

        @InjectView(R.id.default_value)
        TextView defaultValue;

        @InjectView(R.id.increase_unit_value_title)
        TextView increaseUnitValueTitle;

        @InjectView(R.id.increase_unit_value)
        TextView increaseUnitValue;

        @InjectView(R.id.increase_value)
        TextView increaseValue;

        @InjectView(R.id.content_detail)
        LinearLayout contentDetailLL;

        @InjectView(R.id.edit_button)
        ImageView editButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Storing the holder as the row's tag lets getView skip inflation and view lookup for
            // recycled rows.
            view.setTag(this);
        }
    }

}
