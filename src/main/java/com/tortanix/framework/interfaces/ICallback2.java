/*
 * Callback that receives a value of type V and returns a result of type T.
 */
package com.tortanix.framework.interfaces;

public interface ICallback2<T,V> {
	public T action(V value);
}
