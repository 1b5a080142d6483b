/*
 * Lists ToolEntity items, each as a name with a background icon. Rows are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.workspace.model.ToolEntity;

public class ToolkitAdapter extends BasicAdapter<ToolEntity> {

    public ToolkitAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a newly inflated row gets a new holder. A recycled row must already carry one in
        // its tag, which the holder's constructor set.
        if (convertView == null) {
            convertView = inflate(R.layout.item_tool_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ToolEntity data = getItem(position);
        viewHolder.nameView.setText(data.name);
        // iconId is used as a background resource, so it must be a valid drawable id.
        viewHolder.iconView.setBackgroundResource(data.iconId);
        return convertView;
    }

    /**
     * The class is static, so holders keep no reference to the adapter. Its fields stay
     * package-private so the injector can assign them.
     */
    static class ViewHolder {

        @InjectView(R.id.name_view)
        TextView nameView;
        @InjectView(R.id.icon_view)
        ImageView iconView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

}
