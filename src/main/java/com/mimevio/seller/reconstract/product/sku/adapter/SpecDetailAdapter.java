/*
 * Lists SpecEntity rows, each showing the spec name, a reference-picture checkbox and a flow view
 * backed by a new SpecAttrAdapter over that spec's attributes. After binding, actionType decides
 * whether the row is locked. A value of 1 routes clicks to a toast through
 * SKUController.prohibitWidget, 2 applies ProductUtils.activityLockWidget, and any other value
 * leaves the row editable. Checking the box on one spec clears the flag on every other spec, so at
 * most one spec stays the reference-picture source.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.widget.PlainFlowView;

public class SpecDetailAdapter extends BasicAdapter<SpecEntity>
{
    /**
     * Only values 1 and 2 change behaviour in getView; 0 leaves rows editable.
     */
    private int actionType = 0;
    public SpecDetailAdapter(Context context, int aActionType) {
        super(context);
        actionType = aActionType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows get their holder back from the view tag set in the ViewHolder constructor.
        if (convertView == null) {
            convertView = inflate(R.layout.item_spec_detail_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SpecEntity aData = getItem(position);
        initItemView(aData, viewHolder);

        // Runs on every bind, including recycled rows, after the row has been populated.
        if ( actionType == 1 ) {
            SKUController.prohibitWidget(convertView, mClickProhibitListener);
        } else if ( actionType == 2 ){
            ProductUtils.activityLockWidget(convertView);
        }

        return convertView;
    }

    /**
     * 初始化ItemView
     * @param aData
     * @param aViewHolder
     */
    private void initItemView(SpecEntity aData, ViewHolder aViewHolder) {
        if ( aData == null || aViewHolder == null ) {
            return;
        }

        aViewHolder.nameView.setText(aData.SpecName);
        // A fresh attribute adapter is built on each bind and shares aData, so attribute edits
        // land on this spec; its events go to mContext.
        SpecAttrAdapter attrAdapter = new SpecAttrAdapter(mContext, aData);
        aViewHolder.specFlowView.setAdapter(attrAdapter);
        // setChecked does not fire onClick, so restoring the state here does not trigger
        // RefPictureClickListener.
        aViewHolder.refPictureView.setChecked(aData.IsRefPicture);
        aViewHolder.refPictureView.setOnClickListener(new RefPictureClickListener(aData));
    }

    /////////////////////////内部类/////////////////////////////////
    class RefPictureClickListener implements View.OnClickListener {
        private SpecEntity data = null;
        public RefPictureClickListener(SpecEntity aData) {
            data = aData;
        }

        @Override
        public void onClick(View aView) {
            CheckBox checkBox = (CheckBox) aView;
            // Reads the state after the click has already toggled the checkbox.
            data.IsRefPicture = checkBox.isChecked();
            // Example: if A is flagged and B is checked, A becomes false and B stays true;
            // unchecking B leaves every spec false.
            defaultSpecValue(data);
            // Rebinding every row refreshes the other checkboxes and each SpecAttrAdapter's
            // reference image rows.
            notifyDataSetChanged();
        }
    }

    /**
     * Passed to prohibitWidget when actionType is 1.
     */
    private View.OnClickListener mClickProhibitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GlobalUtil.shortToast("不能编辑，只能修改库存");
        }
    };


    /**
     * 参考图片的默认值
     * @param aData
     */
    private void defaultSpecValue(SpecEntity aData) {
        for ( SpecEntity entity : getList() ) {
            // Relies on SpecEntity.equals to skip the spec that was just clicked.
            if ( !aData.equals(entity) ) {
                entity.IsRefPicture = false;
            }
        }
    }

    /////////////////////////内部类/////////////////////////////////
    static class ViewHolder {
        @InjectView(R.id.spec_name_view)
        TextView nameView;

        @InjectView(R.id.reference_picture_view)
        CheckBox refPictureView;

        @InjectView(R.id.spec_flow_view)
        PlainFlowView specFlowView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
