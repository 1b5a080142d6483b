/*
 * Lists shop module switches, one row each with a name, a description and a toggle showing the
 * switch value. Rows are reused through a ViewHolder kept in the row's tag. A tap on a toggle is
 * reported to the listener with the row's data instead of flipping the toggle directly.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.ui.setting.model.ShopSettingEntity;

public class ShopSettingAdapter extends BasicAdapter<ShopSettingEntity.ModuleSwitch>{

    private OnInteractionListener<ShopSettingEntity.ModuleSwitch> listener;

    public ShopSettingAdapter(Context context,OnInteractionListener<ShopSettingEntity.ModuleSwitch> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row builds a ViewHolder, whose constructor stores itself in the tag that recycled
        // rows read back in the else branch.
        if (convertView == null) {
            convertView = inflate(R.layout.item_shop_setting_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopSettingEntity.ModuleSwitch data = getItem(position);
        bindData(viewHolder,data);
        return convertView;
    }

    public void bindData(final ViewHolder viewHolder, final ShopSettingEntity.ModuleSwitch data) {
        viewHolder.name.setText(data.SwitchName);
        viewHolder.describe.setText(data.SwitchDesc);
        viewHolder.settingIcon.setChecked(data.SwitchValue);
        // A fresh listener is set on every bind, so a recycled row reports the item it now shows,
        // not the one it showed before.
        viewHolder.settingIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null){
                    listener.onInteraction(data);
                }
                // Returning true consumes every touch, so the toggle never changes itself; its
                // checked state only follows SwitchValue the next time the row is bound.
                return true;
            }
        });
    }

    public class ViewHolder{

        @InjectView(R.id.setting_name)
        TextView name;

        @InjectView(R.id.setting_describe)
        TextView describe;

        @InjectView(R.id.setting_icon)
        ToggleButton settingIcon;

        public ViewHolder(View parent) {
            ButterKnife.inject(this,parent);
            parent.setTag(this);
        }
    }
}
