package com.tortanix.framework.service;

/**
 * GUI操作服务接口类。
 * GUI Operation service interface.
 */
public interface IUITaskService extends IService {
	/**
	 * 执行异步操作。
	 * Performs asynchronous operations.
	 * @param task the Runnable will be executed.
	 */
	public void run(Runnable task);
	/**
	 * 移除异步操作。Removes asynchronous operations。
	 * @param task Runnable will be removed.
	 */
	public void remove(Runnable task);
	/**
	 * 延时执行异步操作。
	 * Delays make an asynchronous operation.
	 * @param task the Runnable will be executed.
	 * @param delayMillis The delay time, in milliseconds.
	 */
	public void runDelayed(Runnable task, int delayMillis);
}
