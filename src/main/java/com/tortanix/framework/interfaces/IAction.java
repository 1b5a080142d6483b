package com.tortanix.framework.interfaces;

/**
 * 指定CLASS<T>为Action执行方法的返回值类型，并可传入参数类型<V>
 * @param <T> 返回值类型
 * @param <V> 传入参数类型，可为Null
 */
public interface IAction<T, V> extends ICallback2<T,V>  {
}
