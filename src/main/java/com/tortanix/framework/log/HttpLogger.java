/*
 * Keeps one lazily created logger whose Log tags each entry as Http before handing it to the base
 * logger.
 */
package com.tortanix.framework.log;

public class HttpLogger extends AbstractLogger{
	private static HttpLogger instance = null;
	
	private HttpLogger(){
		super();
	}
	
	public static HttpLogger getInstance(){
		if(instance == null){
			instance = new HttpLogger();
		}
		return instance;
	}

	@Override
	public void Log(LogEntry item) {
		// Overwrites any type the caller set, and runs before super.Log so the base logger sees
		// Http.
		item.setLogType(LogSetting.LogType.Http);
		super.Log(item);		
	}
	
}
