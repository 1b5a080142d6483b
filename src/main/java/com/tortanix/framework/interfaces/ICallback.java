/*
 * Callback that receives one value of type V and returns nothing.
 */
package com.tortanix.framework.interfaces;

public interface ICallback<V> {
	public void action(V value);
}
