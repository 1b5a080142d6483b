/*
 * Adapter that shows one image per empowerment entry. Rows are recycled through a holder stored in
 * each view's tag, and each entry's picture URL is loaded into the icon.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.workspace.model.EmpowermentEntity;

/**
 * 描述:权益List Adapter
 *
 */
public class EmpowermentAdapter extends BasicAdapter<EmpowermentEntity> {
    public EmpowermentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, a new layout is inflated and its holder tags itself; otherwise
        // the tag already holds the holder.
        if (convertView == null) {
            convertView = inflate(R.layout.item_empowerment_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EmpowermentEntity data = getItem(position);
        // The image load runs on every bind, so a recycled row gets a request for the current
        // entry's picture.
        YMTImageLoader.imageloader(data.PicUrl,holder.iconView);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.icon_view)
        ImageView iconView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
