package com.tortanix.framework.service;

/**
 * 异步操作服务接口类。
 * Asynchronous operation interface.
 */
public interface IAsyncTaskService extends IService {
	/**
	 * 执行异步操作。
	 * Performs asynchronous operations.
	 * @param task the task runnable will be executed.
	 */
	public void run(Runnable task);
}
