package com.tortanix.framework.cache;

import java.util.Collection;

/**
 * <p/>
 * 数据缓存接口
 * <p/>
 */
public interface ICache<K, V> {

    /**
     * 获取数据
     *
     * @param key 主键
     * @return 数据对象
     */
    public V get(K key);

    /**
     * 保存数据
     *
     * @param key   主键
     * @param value 数据对象
     * @return 是否保存成功
     */
    public boolean put(K key, V value);

    /**
     * 移除数据
     *
     * @param key 主键
     */
    public void remove(K key);

    /**
     * 清空所有的缓存数据
     */
    public void clear();

    /**
     * 取所有缓存的数据主键集合
     *
     * @return 主键集合
     */
    public Collection<K> keys();
}
