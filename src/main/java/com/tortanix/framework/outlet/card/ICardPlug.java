package com.tortanix.framework.outlet.card;

import com.tortanix.framework.holder.IComponentHolder;
import com.tortanix.framework.outlet.IPlug;

/**
 * 卡片插接件接口类。
 * Card Plug interface.
 */
public interface ICardPlug extends IPlug{
	/**
	 * Get Component.
	 * @return Component holder.
	 */
	IComponentHolder getComponent();
}
