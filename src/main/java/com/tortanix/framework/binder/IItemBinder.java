/*
 * Single callback that produces the view for one data item, given convertView, the item and the
 * calling container binder.
 */
package com.tortanix.framework.binder;

import android.view.View;

public interface IItemBinder {
    public View onCreateItemView(View convertView, Object dataItem, IContainerBinder binder);
}
