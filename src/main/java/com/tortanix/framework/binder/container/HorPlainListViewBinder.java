/*
 * Binder for HorPlainListView that reuses PlainAdapterViewBinder unchanged and only fixes the view
 * type parameter.
 */
package com.tortanix.framework.binder.container;

import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.widget.HorPlainListView;

public class HorPlainListViewBinder extends PlainAdapterViewBinder<HorPlainListView> {

	public HorPlainListViewBinder(IItemBinder itemBinder) {
		super(itemBinder);
	}

}
