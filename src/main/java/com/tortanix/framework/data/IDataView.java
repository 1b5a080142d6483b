package com.tortanix.framework.data;

/**
 * A view over a data source: gives its data filtered and ordered.
 */
public interface IDataView<T> {

    /**
     * Keeps the items it accepts.
     */
    interface IFilter<T> {
        boolean accept(T item);
    }

    /**
     * Orders two items as a Comparator does.
     */
    interface IOrder<T> {
        int compare(T lhs, T rhs);
    }

    IDataList<T> getData();
}
