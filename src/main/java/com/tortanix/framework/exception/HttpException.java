/*
 * A BaseException subtype with no members of its own; only its type sets it apart in catch blocks.
 */
package com.tortanix.framework.exception;

/**
 * @description：HTTP异常 
 */
public class HttpException extends BaseException {

	private static final long serialVersionUID = 1L;

}
