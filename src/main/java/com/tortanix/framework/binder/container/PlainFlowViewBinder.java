/*
 * Binder for PlainFlowView that reuses PlainAdapterViewBinder unchanged and only fixes the view
 * type parameter.
 */
package com.tortanix.framework.binder.container;

import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.widget.PlainFlowView;

public class PlainFlowViewBinder extends PlainAdapterViewBinder<PlainFlowView> {

	public PlainFlowViewBinder(IItemBinder itemBinder) {
		super(itemBinder);
	}

}
