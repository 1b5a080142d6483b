package com.tortanix.framework.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept under tags (such as "data://curr_product_id") for the screens that share them.
 */
public class DataSet {
    private final Map<String, Object> data = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T getData(String tag) {
        return (T) data.get(tag);
    }

    /**
     * A null value removes the tag.
     */
    public synchronized void setData(String tag, Object value) {
        if (value == null) {
            data.remove(tag);
        } else {
            data.put(tag, value);
        }
    }
}
