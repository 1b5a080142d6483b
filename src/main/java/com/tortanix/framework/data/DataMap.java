package com.tortanix.framework.data;

import java.util.HashMap;

/**
 * A hash map read and written as properties; setting a null value removes the key.
 */
public class DataMap<K, V> extends HashMap<K, V> implements IDataMap<K, V> {

    @Override
    public V getProperty(K key) {
        return get(key);
    }

    @Override
    public void setProperty(K key, V value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, value);
        }
    }
}
