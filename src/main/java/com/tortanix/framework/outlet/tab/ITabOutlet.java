package com.tortanix.framework.outlet.tab;

import com.tortanix.framework.outlet.IOutlet;

/**
 * 选项卡插座接口类。
 * Tab Outlet interface.
 */
public interface ITabOutlet extends IOutlet {
	
}
