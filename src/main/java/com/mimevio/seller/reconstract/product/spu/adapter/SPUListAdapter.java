/*
 * Lists SPUs as rows with a checkable title, and at most one row is expanded at a time, identified
 * by currentSpuId. Clicking a title toggles that id and refreshes the list. bindData then checks
 * the title and shows the details and line only for the matching row. getSPUEntity returns the
 * entity behind the expanded row.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.spu.model.SPUEntity;
import com.mimevio.seller.reconstract.product.spu.ui.SpuView;

public class SPUListAdapter extends BasicAdapter<SPUEntity> implements View.OnClickListener{

    /**
     * -1 means no row is expanded, as long as no SPUEntity has Id -1.
     */
    private int currentSpuId = -1;

    public SPUListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (null == convertView){
            convertView = inflate(R.layout.item_product_spu_layout,parent, false);

            holder = new ViewHolder(convertView);
        }else {
            // Reused rows carry their holder in the tag, which the ViewHolder constructor sets.
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            bindData(holder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void bindData(ViewHolder holder, SPUEntity data) {

        if (null != holder && null != data) {
            holder.titleView.setText(" "+data.Name);

            boolean isActive = (data.Id == currentSpuId);

            holder.titleView.setChecked(isActive);

            // The tag lets onClick find the entity of the clicked title.
            holder.titleView.setTag(data);
            holder.titleView.setOnClickListener(this);

            holder.spuView.bindData(data);
            holder.spuView.setVisibility(isActive ? View.VISIBLE : View.GONE);
            holder.lineView.setVisibility(isActive ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SPUEntity data = (SPUEntity)v.getTag();
        boolean isActive = (data.Id == currentSpuId);
        // Clicking the expanded title collapses it (-1); clicking another title expands that row
        // and collapses the previous one.
        currentSpuId = isActive?-1:data.Id;

        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows; the change shows on the next rebind.
     */
    public void setCurrentSpuId(int id){
        currentSpuId = id;
    }

    /**
     * Linear scan of mList; returns null when nothing is expanded or no item has that id.
     */
    public SPUEntity getSPUEntity(){
        for(SPUEntity data:mList){
            if (data.Id == currentSpuId){
                return data;
            }
        }
        return null;
    }
    static class ViewHolder {
        @InjectView(R.id.title_view)
        CheckBox titleView;
        @InjectView(R.id.spu_view)
        SpuView spuView;
        @InjectView(R.id.line_view)
        View lineView;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);

            view.setTag(this);
        }
    }
}
