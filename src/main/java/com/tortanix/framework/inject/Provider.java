/*
 * Supplies a value of type T on each call to get, for registration with the injector.
 */
package com.tortanix.framework.inject;

public interface Provider<T> {

	T get();

}
