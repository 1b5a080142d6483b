/*
 * GridView binder that adds nothing to AdapterViewBinder beyond fixing its view type to GridView.
 */
package com.tortanix.framework.binder.container;

import android.widget.GridView;

import com.tortanix.framework.binder.IItemBinder;

public class GridViewBinder extends AdapterViewBinder<GridView> {

	public GridViewBinder(IItemBinder itemBinder) {
		super(itemBinder);
	}

}
