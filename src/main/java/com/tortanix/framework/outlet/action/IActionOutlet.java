package com.tortanix.framework.outlet.action;

import com.tortanix.framework.outlet.IOutlet;

/**
 * Action插座的抽象根接口。
 * IActionOutlet is actions' root abstract interface.
 */
public interface IActionOutlet extends IOutlet{
	
}
