package com.tortanix.framework.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A new DataList of the source's items that pass the filter (all when none), sorted stably by
 * the order (source order when none).
 */
public class DataListView<T> implements IDataView<T> {

    private final IDataList<T> source;
    private final IFilter<T> filter;
    private final IOrder<T> order;

    public DataListView(IDataList<T> source, IFilter<T> filter, IOrder<T> order) {
        this.source = source;
        this.filter = filter;
        this.order = order;
    }

    @Override
    public IDataList<T> getData() {
        List<T> items = new ArrayList<T>();
        for (int i = 0; i < source.getItemCount(); i++) {
            T item = source.getItem(i);
            if (filter == null || filter.accept(item)) {
                items.add(item);
            }
        }
        if (order != null) {
            Collections.sort(items, new Comparator<T>() {
                @Override
                public int compare(T lhs, T rhs) {
                    return order.compare(lhs, rhs);
                }
            });
        }
        return new DataList<T>(items);
    }
}
