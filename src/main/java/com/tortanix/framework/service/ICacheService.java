package com.tortanix.framework.service;

import java.io.File;

/**
 * 缓存服务接口类。<br />
 * Cache service interface.
 */
public interface ICacheService extends IService {
	/**
	 * 获取一个目录，如果目录不存在，新建一个空目录。<br />
	 * Gets a directory, if the directory does not exist, create an empty directory.
	 * @param type the type of the cache directory.
	 * @return a file directory.
	 */
	public File getCacheDir(String type);
	/**如果文件存在并且当前的机器时间小于文件的更新时间则返回这个文件，任何一个条件不复何返回null*/
	public File getCacheOf(String type, String filename);
	/**
	 * 清除缓存。<br />
	 * Clear cache.
	 *  @param type the specified cache directory.
	 */
	public void clear(String type);
	
	/**
	 * Takes a path directly, unlike clear, which takes a cache type.
	 */
	public void clearSpecPath(String path);
	
	public String getFilenameOf(String filename);
	
	/**
	 * The size is handed to the listener instead of being returned.
	 */
	public void calculateCacheSize(CalculateListener l);
	
	public interface CalculateListener{
		public void onCompleted(int cacheSize);
	}
}
