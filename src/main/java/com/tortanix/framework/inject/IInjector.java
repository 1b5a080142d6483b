/*
 * Injector contract that fills a consumer's dependencies and serves objects by type from per-type
 * registered providers or instances.
 */
package com.tortanix.framework.inject;

public interface IInjector {

	void inject(Object consumer);

	<T> T getObject(Class<T> type);

	void addProvider(Class<?> type, Provider<?> provider);

	void addProvider(Class<?> type, Object instance);

	void removeProvider(Class<?> type);

	void removeAllProviders();
}
