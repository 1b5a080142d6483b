/*
 * Marker interface extending IHolder; it declares no members of its own.
 */
package com.tortanix.framework.holder;

public interface IComponentHolder extends IHolder {
	
}
