package com.tortanix.framework.outlet.tab;

import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.IComponentHolder;
import com.tortanix.framework.holder.ImageHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.outlet.IPlug;

/**
 * 选项卡插接件接口类。
 * Tab Plug interface.
 */
public interface ITabPlug extends IPlug {
	/**
	 * Default order of a plug.
	 */
	public static final int DEFAULT_ORDER = 100;
	
	/**
	 * 设置选项卡附着状态。
	 * Sets tab attached flag.
	 * @param attached Tab attached status.
	 */
	public void setAttached(boolean attached);
	/**
	 * 获取选项卡附着状态。
	 * Gets tab attached flag.
	 * @return Tab attached status.
	 */
	public boolean isAttached();

	/**
	 * Get Image holder.
	 * @return Image holder.
	 */
	public ImageHolder getIcon();
	/**
	 * Get Text holder.
	 * @return Text holder.
	 */
	public TextHolder getText();
	/**
	 * Get Component.
	 * @return Component holder.
	 */
	public IComponentHolder getContent();
	
	/**
	 * Sort position among sibling tab plugs; DEFAULT_ORDER is 100.
	 */
	public int getOrder();
	
	/**
	 * FragmentTabSavedOutlet registers here to redraw this plug's tab indicator.
	 */
	public void addTabPlugDataChangedHandler(IEventHandler<PlugChangedEventArgs> eventHandler);
	
	public void removeTabPlugDataChangedHandler(IEventHandler<PlugChangedEventArgs> eventHandler);
	
	/**
	 * Call after changing text or icon so registered handlers, such as the outlet's indicator
	 * redraw, run.
	 */
	public void fireTabPlugChangedEvent();
}
