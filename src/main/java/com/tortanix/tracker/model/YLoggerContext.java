/*
 * Holder with public fields for system info, common info and logger items.
 */
package com.tortanix.tracker.model;

import com.tortanix.tracker.automation.model.LoggerItem;

import java.util.List;

public class YLoggerContext {
	public SystemInfo systemInfo;
	public CommonInfo commonInfo;
	public List<LoggerItem> loggerItems;
}
