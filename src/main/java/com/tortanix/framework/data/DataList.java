package com.tortanix.framework.data;

import com.tortanix.framework.event.Event;
import com.tortanix.framework.event.IEventHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The framework's list: an ArrayList that raises a data-changed event after each change, or once
 * for a batch of changes.
 */
public class DataList<T> implements IDataMutableList<T>, Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;
    private transient Event<DataChangedEventArgs> dataChangedEvent;
    private transient int batchDepth = 0;
    private transient boolean changedInBatch = false;

    public DataList() {
        list = new ArrayList<T>();
    }

    public DataList(List<T> items) {
        list = new ArrayList<T>(items);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public T getItem(int index) {
        return list.get(index);
    }

    @Override
    public boolean hasItem(T item) {
        return list.contains(item);
    }

    @Override
    public int indexOf(T item) {
        return list.indexOf(item);
    }

    @Override
    public void addItem(T item) {
        list.add(item);
        onChanged();
    }

    @Override
    public void insertItem(int index, T item) {
        list.add(index, item);
        onChanged();
    }

    @Override
    public boolean removeItem(T item) {
        boolean removed = list.remove(item);
        if (removed) {
            onChanged();
        }
        return removed;
    }

    @Override
    public T removeItemAt(int index) {
        T item = list.remove(index);
        onChanged();
        return item;
    }

    @Override
    public void removeAllItems() {
        list.clear();
        onChanged();
    }

    /**
     * Replaces every item with those of items.
     */
    public void setList(List<T> items) {
        list = new ArrayList<T>(items);
        onChanged();
    }

    /**
     * The backing list itself; changes made to it raise no event.
     */
    public List<T> getBaseList() {
        return list;
    }

    private Event<DataChangedEventArgs> event() {
        if (dataChangedEvent == null) {
            dataChangedEvent = new Event<DataChangedEventArgs>();
        }
        return dataChangedEvent;
    }

    @Override
    public void addDataChangedHandler(IEventHandler<DataChangedEventArgs> handler) {
        event().addEventHandler(handler);
    }

    @Override
    public void removeDataChangedHandler(IEventHandler<DataChangedEventArgs> handler) {
        event().removeEventHandler(handler);
    }

    @Override
    public void beginBatchChange() {
        batchDepth++;
    }

    @Override
    public void endBatchChange() {
        batchDepth = Math.max(0, batchDepth - 1);
        if (batchDepth == 0 && changedInBatch) {
            changedInBatch = false;
            event().fireEvent(this, new DataChangedEventArgs());
        }
    }

    protected void onChanged() {
        if (batchDepth > 0) {
            changedInBatch = true;
        } else if (dataChangedEvent != null) {
            dataChangedEvent.fireEvent(this, new DataChangedEventArgs());
        }
    }
}
