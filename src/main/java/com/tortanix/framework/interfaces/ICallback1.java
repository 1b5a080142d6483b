/*
 * Callback that takes no arguments and returns nothing.
 */
package com.tortanix.framework.interfaces;

public interface ICallback1 {
	public void action();
}
