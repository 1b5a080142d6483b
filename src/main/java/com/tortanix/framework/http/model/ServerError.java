/*
 * Holds the numeric status code that the HTTP layer treats as success.
 */
package com.tortanix.framework.http.model;

public class ServerError {
	/**
	 * 无错误，操作成功
	 */
	public static final int SERVER_ERROR_NO_ERROR = 200;
	
}
