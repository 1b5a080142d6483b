/*
 * Contract for tying a container view to a data list: bind attaches the pair, and the getters
 * expose the container, the item binder, the data source, a data-changed event and the view shown
 * for a given item.
 */
package com.tortanix.framework.binder;

import android.view.View;
import android.view.ViewGroup;

import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEvent;

/**
 * 容器绑定器
 */
public interface IContainerBinder {
    public abstract void bind(ViewGroup container, IDataList<?> dataSource);

    public IEvent<EventArgs> getDataChangedEvent();

    public abstract ViewGroup getContainerView();

    public abstract IItemBinder getItemBinder();

    public abstract IDataList<?> getDataSource();

    public abstract View getViewOf(Object dataItem);
}
