package com.tortanix.framework.event;

/**
 * Arguments of an event about one item of a list: its index and the item.
 */
public class ItemEventArgs extends EventArgs {
    private final int index;
    private final Object item;

    public ItemEventArgs(int index, Object item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public Object getItem() {
        return item;
    }
}
