package com.tortanix.framework.data;

import com.tortanix.framework.event.IEventHandler;

/**
 * A read-only list of items that tells its handlers when it changes.
 */
public interface IDataList<T> {
    int getItemCount();

    T getItem(int index);

    boolean hasItem(T item);

    int indexOf(T item);

    void addDataChangedHandler(IEventHandler<DataChangedEventArgs> handler);

    void removeDataChangedHandler(IEventHandler<DataChangedEventArgs> handler);
}
