package com.tortanix.framework.widget;

/**
 * Shows which of count items is the current one (as dots under a gallery).
 */
public interface IIndexIndicator {
    void setCount(int count);

    void setCurrentIndex(int index);
}
