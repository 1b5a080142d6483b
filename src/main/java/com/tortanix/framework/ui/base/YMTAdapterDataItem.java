package com.tortanix.framework.ui.base;

/**
 * One row of a YMTBaseAdapter: the row's view type and its data.
 */
public class YMTAdapterDataItem<T> {
    public int viewType;
    private T data;

    public YMTAdapterDataItem(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
