/*
 * A LinearLayout that fills itself from a BaseAdapter. Each data change reported by the adapter
 * removes every child and adds one view per item. Each view is 80 dp square and has a left margin
 * taken from the horizontalSpacing attribute. The observer is registered in setAdapter and
 * re-registered on attach if it was dropped, then unregistered on detach, with mObserverRegistered
 * tracking which state it is in.
 */
package com.mimevio.seller.reconstract.register.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

public class HorizontalLinearLayout extends LinearLayout {

    /**
     * In pixels, as returned by getDimension; it is 0 when the attribute is absent.
     */
    private float mHorizontalSpacing = 0.0f;

    private BaseAdapter mAdapter = null;

    private boolean mObserverRegistered = false;

    public HorizontalLinearLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public HorizontalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HorizontalLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalLinearLayout, defStyle, 0);
        mHorizontalSpacing = array.getDimension(R.styleable.HorizontalLinearLayout_horizontalSpacing, 0);
        array.recycle();
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        mAdapter = baseAdapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        mObserverRegistered = true;
        // Notifying at once fires the observer, so the children are built immediately instead of
        // waiting for the adapter's next change.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null && !mObserverRegistered) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
            mObserverRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null && mObserverRegistered) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mObserverRegistered = false;
        }
    }

    private void initView() {
        removeAllViews();
        // One LayoutParams object is shared by all children. The first child also gets the left
        // margin, so the row starts indented. The cast truncates the spacing, so 12.7 px becomes
        // 12.
        LayoutParams params = new LayoutParams(DeviceUtil.dip2px(80), DeviceUtil.dip2px(80));
        params.setMargins((int) mHorizontalSpacing, 0, 0, 0);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is null, so every rebuild asks the adapter for fresh views and none are
            // reused.
            View view = mAdapter.getView(i, null, this);
            addView(view, params);
        }
    }

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initView();
        }

        @Override
        public void onInvalidated() {
            initView();
        }
    };
}
