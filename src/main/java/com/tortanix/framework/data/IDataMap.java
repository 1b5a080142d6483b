package com.tortanix.framework.data;

import java.util.Map;

/**
 * A map of named values.
 */
public interface IDataMap<K, V> extends Map<K, V> {
    V getProperty(K key);

    void setProperty(K key, V value);
}
