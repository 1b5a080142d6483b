/*
 * Supplies wheel-picker text for the NativeSalesRefundsType constants, where index i shows the
 * string resource of the i-th value in declaration order. The item count comes from
 * NativeSalesRefundsType.getCount(), not from the array length.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;

import com.mimevio.seller.widgets.addressWheel.view.AbstractWheelTextAdapter;
import com.tortanix.framework.ui.refundstype.NativeSalesRefundsType;

public class NativeSalesReturnTypeWheelAdapter extends AbstractWheelTextAdapter{
	
	NativeSalesRefundsType[]  array = null;

    /**
     * Constructor
     */
    public NativeSalesReturnTypeWheelAdapter(Context context) {
    	
        super(context);
        array = NativeSalesRefundsType.values();
    }
	
	@Override
    protected CharSequence getItemText(int index) {
        return context.getResources().getText(array[index].getTextResourcesId());
    }
	
	@Override
    public int getItemsCount() {
        return NativeSalesRefundsType.getCount();
    }

}
