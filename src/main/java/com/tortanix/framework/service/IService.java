package com.tortanix.framework.service;

/**
 * 服务根接口类。
 * All the services should implement the interface.
 * All service can be retrieved from Central Service Registry.
 */
public interface IService {
	/**
	 * To test whether a service can be stopped.
	 * Returns true when a service can be stopped, otherwise, returns false.
	 * @return whether a service can be stopped.
	 */
	boolean canStop();
	/**
	 * 获取依赖服务。
	 * To get array of the depended services. A depended service might be registered by a plug.
	 * @return interface of the depended service. 
	 */
	Class<?>[] getDependencyServices();
	/**
	 * 启动服务。
	 * Starts a service. In the function's body, all the services which this service depends on will be 
	 * retrieved and plugged from Central Service Registry.
	 */
	void start();
	/**
	 * 停止服务。
	 * Stops a service. In the function's body, all the services plugged to be unplugged.
	 * And all the plugs which is plugged in this service should be called {@link ILifecycle.onUnplugged()} to release resource.
	 */
	void stop();
}
