/*
 * Binder for PlainListView that reuses PlainAdapterViewBinder unchanged and only fixes the view
 * type parameter.
 */
package com.tortanix.framework.binder.container;

import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.widget.PlainListView;

public class PlainListViewBinder extends PlainAdapterViewBinder<PlainListView> {

	public PlainListViewBinder(IItemBinder itemBinder) {
		super(itemBinder);
	}

}
