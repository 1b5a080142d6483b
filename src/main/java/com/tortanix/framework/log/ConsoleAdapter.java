/*
 * Hands out one shared adapter, created on the first getInstance call; its w, d, i and e overrides
 * have empty bodies, so entries given to them produce no output.
 */
package com.tortanix.framework.log;

public class ConsoleAdapter extends AbstractLogAdapter{
	private static ConsoleAdapter instance=null;
	
	private ConsoleAdapter(){
		
	}
	
	public static ConsoleAdapter getInstance(){
		if(instance==null){
			instance = new ConsoleAdapter();
		}
		return instance;
	}

	@Override
	public void w(LogEntry item) {
		
	}

	@Override
	public void d(LogEntry item) {
		
	}

	@Override
	public void i(LogEntry item) {
		
	}

	@Override
	public void e(LogEntry item) {
		
	}

}
