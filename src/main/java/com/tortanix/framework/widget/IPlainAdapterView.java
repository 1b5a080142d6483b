package com.tortanix.framework.widget;

import android.view.View;
import android.widget.ListAdapter;

/**
 * A view that shows every item of an adapter at once (no scrolling or recycling), for short
 * lists placed inside other layouts.
 */
public interface IPlainAdapterView {

    /**
     * Called when an item's view is clicked, with the item's position.
     */
    interface OnItemClickListener {
        void onItemClick(IPlainAdapterView parent, View view, int position);
    }

    void setAdapter(ListAdapter adapter);

    ListAdapter getAdapter();

    void setOnItemClickListener(OnItemClickListener listener);
}
