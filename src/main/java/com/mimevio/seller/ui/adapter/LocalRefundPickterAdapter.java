/*
 * Supplies a wheel picker with one row per NativeSalesRefundsType constant, and labels each row
 * with the text resource that constant names.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;

import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.tortanix.framework.ui.refundstype.NativeSalesRefundsType;

public class LocalRefundPickterAdapter extends BaseWheelAdapter {


    /**
     * Filled in the constructor with the enum constants in declaration order, so a wheel index
     * maps straight to a constant.
     */
    NativeSalesRefundsType[] array = null;

    public LocalRefundPickterAdapter(Context context) {
        super(context);
        array = NativeSalesRefundsType.values();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return context.getResources().getText(
                array[index].getTextResourcesId());
    }

    @Override
    public int getItemsCount() {
        return NativeSalesRefundsType.getCount();
    }
}
