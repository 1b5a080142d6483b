package com.mimevio.seller.cache;

import com.mimevio.seller.Constants;

public interface CacheConstants {
	/**
	 * string for logging
	 */
	String TAG = "mimevio";

	/**
	 * boolean whether output DEBUG log with difault TAG
	 */
	boolean LOGD = true;
	/**
	 * boolean whether output WARNING log with difault TAG
	 */
	boolean LOGW = true;

	/**
	 * value of buffer Size
	 */
	int BUFFER_SIZE = 2048;
	/**
	 * string the package name
	 */
	String PACKAGE_NAME = Constants.PACKAGE_NAME;
	/**
	 * value of maximum caches allowed
	 */
	int MAX_CACHES = 2000;

	int DESTINATION_CACHE = 1;

	int DESTINATION_EXTERNAL = 0;

    /**
     * 缓存失效时间
     */
    long DEF_FOR_RAW = 1000*60*60*3L;
    /**
     * Expiry is in milliseconds. DEF_FOR_RAW is 3 h = 10,800,000 ms, so this is 72 h = 259,200,000
     * ms.
     */
    long DEF_FOR_IMG= DEF_FOR_RAW*24;
    /**
     * 15 min = 900,000 ms.
     */
    long DEF_FOR_API = 1000*60*15l;
    /**
     * 正常返回
     */
	int STATUS_SUCCESS = 200;
	/**
	 * 未知异常
	 */
	int STATUS_UNKNOWN_ERROR = 491;
	/**
	 * 读取错误
	 */
	int STATUS_FILE_ERROR = STATUS_UNKNOWN_ERROR + 1;
	/**
	 * 定义缓存目录名称
	 */
	String DEFAULT_DL_SUBDIR = Constants.PATH_ROOT + "/cache_new";

	String OIR_DEFAULT_DL_SUBDIR = Constants.PATH_ROOT + "/cache";

	/**
	 * 分隔符
	 */
	String FILENAME_SEQUENCE_SEPARATOR = "-";
}
