package com.tortanix.framework.binder.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.data.DataChangedEventArgs;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.Event;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEvent;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a data list in a container view through an adapter whose rows the item binder builds.
 * The adapter follows the list's changes (raising the data-changed event); item clicks, long
 * clicks and selections are raised as events with the item's index and the item.
 */
abstract class AbstractContainerBinder<T extends ViewGroup> implements IContainerBinder {

    private final IItemBinder itemBinder;
    private final Event<ItemEventArgs> itemClickedEvent = new Event<ItemEventArgs>();
    private final Event<ItemEventArgs> itemLongClickedEvent = new Event<ItemEventArgs>();
    private final Event<ItemEventArgs> itemSelectedEvent = new Event<ItemEventArgs>();
    private final Event<EventArgs> dataChangedEvent = new Event<EventArgs>();
    private final Map<Object, View> shownViews = new HashMap<Object, View>();
    private T containerView;
    private IDataList<?> dataSource;

    private final IEventHandler<DataChangedEventArgs> sourceChanged = new IEventHandler<DataChangedEventArgs>() {
        @Override
        public void process(Object sender, DataChangedEventArgs args) {
            adapter.notifyDataSetChanged();
            dataChangedEvent.fireEvent(AbstractContainerBinder.this, args);
        }
    };

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return dataSource == null ? 0 : dataSource.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return dataSource.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            View view = itemBinder.onCreateItemView(convertView, item, AbstractContainerBinder.this);
            if (convertView != null) {
                shownViews.values().remove(convertView);
            }
            shownViews.put(item, view);
            return view;
        }
    };

    protected AbstractContainerBinder(IItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(ViewGroup container, IDataList<?> source) {
        onBind((T) container, source);
    }

    /**
     * Shows source in view; the earlier source (if any) is no longer followed.
     */
    public void onBind(T view, IDataList<?> source) {
        if (dataSource != null) {
            dataSource.removeDataChangedHandler(sourceChanged);
        }
        containerView = view;
        dataSource = source;
        shownViews.clear();
        if (source != null) {
            source.addDataChangedHandler(sourceChanged);
        }
        attachAdapter(view, adapter);
        adapter.notifyDataSetChanged();
        dataChangedEvent.fireEvent(this, EventArgs.EMPTY);
    }

    /**
     * Sets the adapter on the view and wires the view's item clicks to the events.
     */
    protected abstract void attachAdapter(T view, BaseAdapter adapter);

    protected void onItemClicked(int position) {
        itemClickedEvent.fireEvent(this, new ItemEventArgs(position, dataSource.getItem(position)));
    }

    protected void onItemLongClicked(int position) {
        itemLongClickedEvent.fireEvent(this, new ItemEventArgs(position, dataSource.getItem(position)));
    }

    protected void onItemSelected(int position) {
        itemSelectedEvent.fireEvent(this, new ItemEventArgs(position, dataSource.getItem(position)));
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public IEvent<ItemEventArgs> getItemClickedEvent() {
        return itemClickedEvent;
    }

    public IEvent<ItemEventArgs> getItemLongClickedEvent() {
        return itemLongClickedEvent;
    }

    public IEvent<ItemEventArgs> getItemSelectedEvent() {
        return itemSelectedEvent;
    }

    @Override
    public IEvent<EventArgs> getDataChangedEvent() {
        return dataChangedEvent;
    }

    @Override
    public T getContainerView() {
        return containerView;
    }

    @Override
    public IItemBinder getItemBinder() {
        return itemBinder;
    }

    @Override
    public IDataList<?> getDataSource() {
        return dataSource;
    }

    @Override
    public View getViewOf(Object dataItem) {
        return shownViews.get(dataItem);
    }
}
