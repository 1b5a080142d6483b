package com.tortanix.framework.binder.container;

import android.view.View;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.GridView;

import com.tortanix.framework.binder.IItemBinder;

/**
 * Binds a data list to an adapter view (a grid, list or gallery).
 */
public class AdapterViewBinder<T extends AdapterView<?>> extends AbstractContainerBinder<T> {

    public AdapterViewBinder(IItemBinder itemBinder) {
        super(itemBinder);
    }

    @Override
    protected void attachAdapter(T view, BaseAdapter adapter) {
        if (view instanceof ListView) {
            ((ListView) view).setAdapter((ListAdapter) adapter);
        } else if (view instanceof GridView) {
            ((GridView) view).setAdapter((ListAdapter) adapter);
        } else if (view instanceof AbsSpinner) {
            ((AbsSpinner) view).setAdapter(adapter);
        }
        if (!(view instanceof AbsSpinner)) {
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    onItemClicked(position);
                }
            });
        }
        view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                onItemLongClicked(position);
                return true;
            }
        });
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                AdapterViewBinder.this.onItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
