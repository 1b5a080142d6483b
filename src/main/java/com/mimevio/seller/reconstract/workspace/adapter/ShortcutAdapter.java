/*
 * Shows each ShortcutEnum item as a label with a round icon, taking items through the inherited
 * getItem.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.workspace.manager.ShortcutEnum;

public class ShortcutAdapter extends BasicAdapter<ShortcutEnum> {

	public ShortcutAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so no holder is kept.
		// attachToRoot is false, so the parent only supplies layout parameters.
		convertView = inflate(R.layout.item_shortcut_layout, parent, false);
		TextView labelView = (TextView) convertView.findViewById(R.id.label_view);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.icon_view);
		ShortcutEnum data = getItem(position);

		labelView.setText(data.title);
		YMTImageLoader.loaderRoundImage("drawable://" + data.icon, iconView);

		return convertView;
	}

}
