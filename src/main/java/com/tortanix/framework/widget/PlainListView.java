package com.tortanix.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter in a column, without scrolling or recycling.
 */
public class PlainListView extends LinearLayout implements IPlainAdapterView {

    private final PlainAdapterViewHelper helper = new PlainAdapterViewHelper(this, this);

    public PlainListView(Context context) {
        this(context, null);
    }

    public PlainListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        helper.setAdapter(adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return helper.getAdapter();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        helper.setOnItemClickListener(listener);
    }
}
