/*
 * Holder for one cache row's fields, used while sweeping cache entries.
 */
package com.mimevio.seller.cache;

public final class CacheInfo {
	int id;
	long updateTime;
	long expires;
	String filePath;
	long accessTime;
}
