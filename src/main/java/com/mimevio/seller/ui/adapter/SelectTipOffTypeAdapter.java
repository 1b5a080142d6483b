package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.ui.setting.model.TipOffTypeModel;

/**
 * Rows of the tip-off types to pick from; each shows the type's name.
 */
public class SelectTipOffTypeAdapter extends BasicAdapter<TipOffTypeModel> {

    public SelectTipOffTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).TypeName);
        return convertView;
    }
}
