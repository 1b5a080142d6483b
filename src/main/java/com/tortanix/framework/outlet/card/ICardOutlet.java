/*
 * Marker interface for card outlets; it adds nothing to IOutlet.
 */
package com.tortanix.framework.outlet.card;

import com.tortanix.framework.outlet.IOutlet;

public interface ICardOutlet extends IOutlet {
	
}
