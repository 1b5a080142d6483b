package com.mimevio.seller.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tortanix.framework.widget.PlainFlowView;

/**
 * 已选品牌/类目的流式排列，末尾跟一个“添加”项（setUseNewItemView）。
 * 已选数量达到 setMaxSelectHide 时隐藏“添加”项；点“添加”项时 OnItemClickListener 收到的位置为数据项数。
 */
public class CreateLiveSelectedBrandsView extends PlainFlowView {

    private View useNewItemView;
    private int maxSelectHide = 0;
    private OnItemClickListener itemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            appendNewItem();
        }

        @Override
        public void onInvalidated() {
            appendNewItem();
        }
    };

    public CreateLiveSelectedBrandsView(Context context) {
        super(context);
    }

    public CreateLiveSelectedBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateLiveSelectedBrandsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUseNewItemView(int layoutId) {
        useNewItemView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        useNewItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    ListAdapter adapter = getAdapter();
                    itemClickListener.onItemClick(CreateLiveSelectedBrandsView.this, v,
                            adapter == null ? 0 : adapter.getCount());
                }
            }
        });
        appendNewItem();
    }

    public View getUseNewItemView() {
        return useNewItemView;
    }

    /**
     * 已选数量达到 max 时隐藏“添加”项
     */
    public void setMaxSelectHide(int max) {
        maxSelectHide = max;
        appendNewItem();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        appendNewItem();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        super.setOnItemClickListener(listener);
    }

    private void appendNewItem() {
        if (useNewItemView == null) {
            return;
        }
        if (useNewItemView.getParent() != null) {
            ((ViewGroup) useNewItemView.getParent()).removeView(useNewItemView);
        }
        ListAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        useNewItemView.setVisibility(maxSelectHide > 0 && count >= maxSelectHide ? GONE : VISIBLE);
        addView(useNewItemView);
    }
}
