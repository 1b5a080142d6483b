package com.tortanix.framework.binder.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.widget.IPlainAdapterView;

/**
 * Binds a data list to a plain adapter view (one that shows every item at once).
 */
public class PlainAdapterViewBinder<T extends ViewGroup & IPlainAdapterView> extends AbstractContainerBinder<T> {

    public PlainAdapterViewBinder(IItemBinder itemBinder) {
        super(itemBinder);
    }

    @Override
    protected void attachAdapter(T view, BaseAdapter adapter) {
        view.setAdapter(adapter);
        view.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(IPlainAdapterView parent, View itemView, int position) {
                onItemClicked(position);
            }
        });
    }
}
