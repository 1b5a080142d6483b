package com.tortanix.framework.outlet.action;

import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEvent;
import com.tortanix.framework.holder.ImageHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.outlet.IOutlet;
import com.tortanix.framework.outlet.IPlug;

/**
 * Action插接件接口。
 * Action Plug interface.<br />
 */
public interface IActionPlug extends IPlug {
	/**
	 * Default order of a plug.
	 */
	public static final int DEFAULT_ORDER = 100;

	/**
	 * sub outlet.
	 * @return A sub outlet object. 
	 */
	public IOutlet getSubOutlet();
	/**
	 * Get Image holder.
	 * @return Image holder
	 */
	public ImageHolder getIcon();
	/**
	 * Get Text holder.
	 * @return Text holder
	 */
	public TextHolder getText();
	/**
	 * Get execute event.
	 * @return the event.
	 */
	IEvent<EventArgs> getExecuteEvent();
	
	/**
	 * Position of this plug among its siblings; DEFAULT_ORDER is 100. MenuActionOutlet adds menu
	 * items in plug-list order and does not read this value.
	 */
	int getOrder();

}
