/*
 * Wheel adapter for area entries that shows each entry's Name as its text.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;

import com.mimevio.seller.reconstract.order.model.ProvinceEntity;

import java.util.List;

/**
 * 地区Adapter
 *
 */
public class AreaWheelAdapter extends BaseWheelAdapter<ProvinceEntity.AreaEntity> {

    public AreaWheelAdapter(Context context, List<ProvinceEntity.AreaEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // getItemData returns null for an out-of-range index, so that position shows no text
        // instead of throwing.
        ProvinceEntity.AreaEntity item = getItemData(index);
        return item == null ? null : item.Name;
    }
}
