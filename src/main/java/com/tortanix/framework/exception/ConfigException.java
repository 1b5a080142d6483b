/*
 * A separately catchable BaseException subtype that declares only the serialization version id.
 */
package com.tortanix.framework.exception;

/**
 * @description：配置异常 
 */
public class ConfigException extends BaseException {

	private static final long serialVersionUID = 1L;

}
