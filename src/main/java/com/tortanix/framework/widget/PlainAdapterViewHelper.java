package com.tortanix.framework.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The shared part of the plain adapter views: fills the container with one view per adapter item
 * and refills it whenever the adapter's data changes.
 */
class PlainAdapterViewHelper {

    private final ViewGroup container;
    private final IPlainAdapterView owner;
    private ListAdapter adapter;
    private IPlainAdapterView.OnItemClickListener listener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    PlainAdapterViewHelper(ViewGroup container, IPlainAdapterView owner) {
        this.container = container;
        this.owner = owner;
    }

    void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    ListAdapter getAdapter() {
        return adapter;
    }

    void setOnItemClickListener(IPlainAdapterView.OnItemClickListener l) {
        listener = l;
    }

    void populate() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, container);
            if (child == null) {
                continue;
            }
            // A row that handles its own taps keeps its listener.
            if (adapter.isEnabled(i) && !child.hasOnClickListeners()) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(owner, child, position);
                        }
                    }
                });
            }
            container.addView(child);
        }
    }
}
