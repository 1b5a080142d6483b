/*
 * Shows freight price templates as a list where only the chosen template expands to show its
 * pricing detail. getView reuses row views through a tagged ViewHolder and hands each entity to
 * bindData. The click listeners set in bindData call setSelect, which rewrites the Choosed flag on
 * every entity by PatternId and refreshes the list, so every visible row is rebound. getSelectItem
 * reads the chosen entity back.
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

public class SelectFreightTemplateAdapter extends BasicAdapter<FreightPriceEntity> {

	public SelectFreightTemplateAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ViewHolder constructor stores itself in the view's tag, which is why the else branch
		// can read it back from a recycled view.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflate(R.layout.item_select_freight_template_layout);
			viewHolder = new ViewHolder(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// bindData runs on every call, also for recycled views, so all text, icons, visibility and
		// listeners are reset for the row's current entity.
		bindData(getItem(position), viewHolder);
		return convertView;
	}

	public void bindData(final FreightPriceEntity entity, final ViewHolder viewHolder) {
		// The title joins the pattern name with the charging text in parentheses. For example,
		// name "A" with charging text "X" gives "A(X)".
		viewHolder.templateName.setText(entity.PatternName + "(" + entity.getChargingText() + ")");
		viewHolder.chargingMode.setText(entity.getChargingText());
		viewHolder.unitMode.setText(entity.getUnitText());
		// ChargingType 1 picks the piece-count wording, both here and for the increase title
		// below. Any other value picks the weight wording.
		viewHolder.unitTitle.setText(entity.ChargingType == 1 ? "默认首件" : "默认首重");
		// Default and Inc are followed directly by the unit text, and freight amounts by the
		// currency suffix, with no separator or number formatting.
		viewHolder.unitValue.setText(entity.Default + entity.getUnitText());
		viewHolder.defaultValue.setText(entity.DefaultFreight + "元");
		viewHolder.increaseUnitValueTitle.setText("增加" + (entity.ChargingType == 1 ? "件数" : "重量"));
		viewHolder.increaseUnitValue.setText(entity.Inc + entity.getUnitText());
		viewHolder.increaseValue.setText(entity.IncFreight + "元");
		viewHolder.chooseFreight.setImageResource(entity.Choosed ? R.drawable.icon_checked : R.drawable.icon_unchecked);
		// Only a chosen entity shows its detail block, so choosing one template collapses the
		// others once setSelect refreshes the list.
		viewHolder.contentDetailLL.setVisibility(entity.Choosed ? View.VISIBLE : View.GONE);

		// Tapping the name forwards to the check icon, so both targets take the same selection
		// path.
		viewHolder.templateName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewHolder.chooseFreight.performClick();
			}
		});

		// The listener is replaced on every bind, so a recycled row never selects the entity it
		// showed before.
		viewHolder.chooseFreight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelect(entity.PatternId);
			}
		});

	}

	/**
	 * Returns the first entity flagged Choosed in list order, or null when none is, for example
	 * before any tap.
	 */
	public FreightPriceEntity getSelectItem() {
		for (FreightPriceEntity entity : getList()) {
			if (entity.Choosed) {
				return entity;
			}
		}
		return null;
	}

	/**
	 * Ids of zero or less are ignored and leave the current choice unchanged. Otherwise each
	 * entity's flag becomes true exactly when its PatternId matches, which clears any previous
	 * choice. For example, ids 3, 5, 7 with setSelect(5) leave only the middle one chosen.
	 */
	public void setSelect(int patternId) {
		if (patternId > 0) {
			for (FreightPriceEntity entity : getList()) {
				entity.Choosed = entity.PatternId == patternId;

				// The refresh is requested inside the loop, once per entity.
				notifyDataSetChanged();
			}
		}
	}

	static class ViewHolder {
		@InjectView(R.id.template_name)
		TextView templateName;
		@InjectView(R.id.choose_freight)
		ImageView chooseFreight;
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

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}
}
