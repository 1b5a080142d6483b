package com.tortanix.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter in a row, without scrolling or recycling.
 */
public class HorPlainListView extends LinearLayout implements IPlainAdapterView {

    private final PlainAdapterViewHelper helper = new PlainAdapterViewHelper(this, this);

    public HorPlainListView(Context context) {
        this(context, null);
    }

    public HorPlainListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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
