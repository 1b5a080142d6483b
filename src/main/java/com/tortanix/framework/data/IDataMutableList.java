package com.tortanix.framework.data;

/**
 * A list that can change. Changes between beginBatchChange and endBatchChange raise one
 * data-changed event at the end.
 */
public interface IDataMutableList<T> extends IDataList<T> {
    void addItem(T item);

    void insertItem(int index, T item);

    boolean removeItem(T item);

    T removeItemAt(int index);

    void removeAllItems();

    void beginBatchChange();

    void endBatchChange();
}
