/*
 * Wheel adapter for city entries that shows each entry's Name as its text.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;

import com.mimevio.seller.reconstract.order.model.ProvinceEntity;

import java.util.List;

/**
 * 城市Adapter
 *
 */
public class CityWheelAdapter extends BaseWheelAdapter<ProvinceEntity.CityEntity> {

    public CityWheelAdapter(Context context, List<ProvinceEntity.CityEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // getItemData returns null for an out-of-range index, so that position shows no text
        // instead of throwing.
        ProvinceEntity.CityEntity item = getItemData(index);
        return item == null ? null : item.Name;
    }
}
