/*
 * Formats any log item by returning its toString() text unchanged.
 */
package com.tortanix.framework.log;

public class AppFormatter extends AbstractLogFormatter{

	@Override
	public String format(Object item) {
		return item.toString();
	}

}
