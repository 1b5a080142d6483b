package com.tortanix.framework.app;

import com.tortanix.framework.data.DataSet;

/**
 * A case: one piece of screen logic attached to an object of type T (an activity or a fragment),
 * possibly inside a parent case.
 */
public interface ICase<T> {
    String getName();

    ICase<?> getParent();

    T getAttachedObject();

    boolean isAttached();

    DataSet getDataSet();

    void setActiveCase(ICase<?> kase);

    ICase<?> getActiveCase();

    /**
     * Asks the case to do its job now, with optional arguments.
     */
    void run(Object... args);
}
