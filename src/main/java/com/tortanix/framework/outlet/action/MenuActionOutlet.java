/*
 * Turns each action plug held by the outlet into an item of an Android menu. The menu is cleared
 * first, and then one item is added per plug in list order. Each item gets the plug's text and
 * icon, and on newer platforms it is shown in the action bar when there is room. A click fires the
 * plug's execute event.
 */
package com.tortanix.framework.outlet.action;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEvent;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.outlet.IPlug;
import com.tortanix.framework.outlet.Outlet;

/**
 * 实现Menu类型的Action插座类。
 * MenuAction Outlet.
 */
public class MenuActionOutlet extends Outlet implements IActionOutlet  {

	/**
	 * Only called when the SDK level is at least Honeycomb; the annotation keeps lint quiet about
	 * an API that older levels lack.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void enableShowAsAction(MenuItem mi) {
		mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	/**
	 * 依附到目标界面元素上。
	 * Attach to a GUI object.
	 * @param target target a GUI object.
	 */
	@Override
	public void attach(ViewHolder target) {
		// The holder must wrap a Menu; the cast on the next line depends on this check.
		Logger.check(target.getView() instanceof Menu, "Parameter type error!");
		attach((Menu) target.getView());
	}

	/**
	 * 依附到菜单对象上。
	 * Attach to a menu object.
	 * @param menu the provided menu object.
	 */
	public void attach(Menu menu) {
		IDataList<IPlug> plugs = this.getPlugs();
		// Clearing first means that attaching again rebuilds the items instead of adding
		// duplicates.
		menu.clear();
		for (int i = 0; i < plugs.getItemCount(); i++) {
			final IActionPlug plug = (IActionPlug) plugs.getItem(i);

			// A missing text holder or missing text gives an empty title, so menu.add never
			// receives null.
			String s = plug.getText() == null ? null : plug.getText().getText();
			if (s == null)
				s = "";
			MenuItem mi = menu.add(s);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// honeycomb
				enableShowAsAction(mi);
			}

			if (plug.getIcon() != null) {
				mi.setIcon(plug.getIcon().getAsDrawable());
			}

			final IEvent<EventArgs> event = plug.getExecuteEvent();
			mi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// The plug is the sender and there are no event args; returning true marks the
					// click as consumed.
					event.fireEvent(plug, null);
					return true;
				}

			});
		}
	}
}
