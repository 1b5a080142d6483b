package com.tortanix.framework.outlet.tab;

import com.tortanix.framework.event.EventArgs;

/**
 * 插接件数据变化事件参数。
 * Plug changed event's arguments.
 */
public class PlugChangedEventArgs extends EventArgs {
	
}
