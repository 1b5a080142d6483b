package com.tortanix.framework.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortanix.framework.app.App;

/**
 * Builds an item's view from a layout: the view with each id in viewIds shows the item's value
 * under the key at the same place in keys (see ViewBinder). A view passed back in is refilled
 * instead of inflating a new one.
 */
public class ItemBinder extends ViewBinder implements IItemBinder {

    private final int layoutId;
    private final int[] viewIds;
    private final String[] keys;

    public ItemBinder(int layoutId, int[] viewIds, String[] keys) {
        this.layoutId = layoutId;
        this.viewIds = viewIds;
        this.keys = keys;
    }

    @Override
    public View onCreateItemView(View convertView, Object dataItem, IContainerBinder binder) {
        ViewGroup parent = binder == null ? null : binder.getContainerView();
        return build(convertView, dataItem, parent, binder);
    }

    public View onCreateItemView(View convertView, Object dataItem, ViewGroup parent) {
        return build(convertView, dataItem, parent, null);
    }

    private View build(View convertView, Object dataItem, ViewGroup parent, IContainerBinder binder) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent != null ? parent.getContext()
                    : App.get()).inflate(layoutId, parent, false);
        }
        int count = Math.min(viewIds.length, keys.length);
        for (int i = 0; i < count; i++) {
            bindView(view.findViewById(viewIds[i]), null, dataItem, keys[i], view, binder);
        }
        return view;
    }
}
