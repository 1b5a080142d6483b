/*
 * Single shared log adapter, created on the first getInstance call and returned for every later
 * one, that overrides the four level entry points of AbstractLogAdapter.
 */
package com.tortanix.framework.log;

public class AdbAdapter extends AbstractLogAdapter {

	private static AdbAdapter instance = null;

	private AdbAdapter() {
	}

	public static AdbAdapter getInstance() {
		if (instance == null)
			instance = new AdbAdapter();
		return instance;
	}

	@Override
	public void w(LogEntry entry) {
		
	}

	@Override
	public void d(LogEntry entry) {
		
	}

	@Override
	public void i(LogEntry entry) {
		
	}

	@Override
	public void e(LogEntry entry) {
		
	}


}
