/*
 * Callbacks that receive an item name chosen from the wheel popup.
 */
package com.tortanix.framework.ui.wheelview;

public interface DocsClickListener {

	public void onItem(String name);

	public void onCancelItem(String name);
}
