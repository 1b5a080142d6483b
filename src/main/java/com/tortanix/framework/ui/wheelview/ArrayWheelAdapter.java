package com.tortanix.framework.ui.wheelview;

/**
 * The items of a wheel, from an array; maxLength is the longest text expected.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;
    private final int maxLength;

    public ArrayWheelAdapter(T[] items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
