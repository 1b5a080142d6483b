/*
 * Shows the outlet's tab plugs in a TabHost and swaps their fragments into one container. Attach
 * builds a tab only for plugs whose content is a FragmentHolder, and tags each tab with the plug's
 * list index. On a tab change, the fragments of other plugs are hidden once attached, so their
 * state survives, and removed otherwise. The chosen plug's fragment is then shown, or it is added
 * the first time. onActivate switches tabs by that same index tag.
 */
package com.tortanix.framework.outlet.tab;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import com.tortanix.framework.app.CaseFragment;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.FragmentHolder;
import com.tortanix.framework.holder.FragmentTabHolder;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.outlet.IPlug;
import com.tortanix.framework.outlet.Outlet;

/**
 * 实现基于Fragment的选项卡插座类，Fragment被切换之后会保持其状态。
 * Fragment tab Outlet, fragment saved state when being switched.
 */
public class FragmentTabSavedOutlet extends Outlet implements ITabOutlet {

	/**
	 * Set by attach; the listeners and onActivate read it later, so onActivate does nothing before
	 * attach.
	 */
	FragmentTabHolder target;
	TabHostClickListenner tabHostClickListenner;

	public void setTabHostClickListenner(TabHostClickListenner tabHostClickListenner) {
		this.tabHostClickListenner = tabHostClickListenner;
	}

	/**
	 * 依附到目标选项卡界面元素上。Target is tab GUI object.
	 * @param tabHolder the target tab.
	 */
	public void attach(FragmentTabHolder tabHolder) {
		Logger.check(tabHolder != null, "Parameter tabHolder cannot be null!");
		target = tabHolder;
		final TabHost tabHost = target.getTabHost();

		final IDataList<IPlug> plugs = getPlugs();

		// TabHost needs setup before tabs can be added, when it is not hosted by a TabActivity.
		tabHost.setup();
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				Runnable task = new Runnable() {
					@Override
					public void run() {
						// The current tab's tag holds the plug index, because plugs without
						// FragmentHolder content get no tab.
						int index = target.getTabHost().getCurrentTab();
						// The TabHost view is not the fragment container; fragments go into the
						// view with this id.
						int id = target.getTabContentId();
						// The listener gets the tab position, not the plug index. With plugs 0 and
						// 2 as fragments and plug 1 without, the second tab reports 1 while its
						// tag is "2".
						if (tabHostClickListenner != null) {
							tabHostClickListenner.OnTabHostItemClickListenner(index);
						}
						ITabPlug plug = (ITabPlug) plugs.getItem(Integer.parseInt(target.getTabHost().getCurrentTabTag()));
						// The active plug is updated even when no fragment transaction follows.
						setActivePlug(plug);
						FragmentManager fm = target.getFragmentManager();
						if (fm == null || !(plug.getContent() instanceof FragmentHolder))
							return;
						try {
							FragmentTransaction ft = fm.beginTransaction();
							// Finds fragments by the plug's text, so plug texts must be distinct
							// for the right fragment to be hidden or shown.
							removeOrHideAll(fm, ft);
							FragmentHolder fh = (FragmentHolder) plug.getContent();
							
							if (plug.isAttached()) {
								Fragment fragment = fm.findFragmentByTag(plug
										.getText().getText());
								// An attached plug whose fragment is no longer in the manager gets
								// a fresh fragment put into the container.
								if (fragment != null) {
									if(fragment instanceof CaseFragment){
										CaseFragment cf=(CaseFragment)fragment;
										// Before a case fragment is shown again, its case becomes
										// the active case of its parent.
										if(cf.getCase()!=null && cf.getCase().getParent()!=null ){
											cf.getCase().getParent().setActiveCase(cf.getCase());
										}
									}
									ft.show(fragment);
								} else {
									ft.replace(id, fh.getFragment(), plug
											.getText().getText());
								}
							} else {
								ft.add(id, fh.getFragment(), plug.getText()
										.getText());
								// Marking the plug attached makes later switches hide its fragment
								// instead of removing it.
								plug.setAttached(true);
							}
							ft.commit();
						} catch (Exception e) {
							Logger.error(e);
						}
					}
				};
				
				// Posting runs the transaction after the tab-change callback returns, on the
				// thread's looper.
				new Handler().post(task);
			}
		});

		for (int i = 0; i < plugs.getItemCount(); i++) {
			final ITabPlug plug = (ITabPlug) plugs.getItem(i);
			if (plug.getContent() instanceof FragmentHolder) {
				TabHost.TabSpec spec = tabHost.newTabSpec(i + "");
				target.setTabIndicator(spec, plug);
				spec.setContent(new TabHost.TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						// Each tab gets an empty placeholder view of minimal size, because the
						// real content is the fragment in the separate container.
						View v = new View(target.getTabHost().getContext());
						v.setMinimumWidth(0);
						v.setMinimumHeight(0);
						return v;
					}
				});
				tabHost.addTab(spec);

				// Restores a plug that was active before attach as the current tab.
				if (this.getActivePlug() == plug) {
					tabHost.setCurrentTabByTag(i + "");
				}
			}
			// Registered for every plug, including plugs that have no tab. The indicator is looked
			// up by the plug's tab position; a plug without a tab has none.
			final int tab = plug.getContent() instanceof FragmentHolder ? target.getTabWidget().getTabCount() - 1 : -1;
			plug.addTabPlugDataChangedHandler(new IEventHandler<PlugChangedEventArgs>() {
				@Override
				public void process(Object sender, PlugChangedEventArgs args) {
					View tabIndicator = target.getTabWidget().getChildTabViewAt(tab);
					if(tabIndicator != null && target.getOnInvalidateTabIndicatorHandler() != null){
						target.getOnInvalidateTabIndicatorHandler().onInvalidateTabIndicator(tabIndicator, plug);
					}
				}
			});
		}
	}

	/**
	 * Goes over every plug, including those without a tab, and only adds steps to the caller's
	 * transaction; the caller commits it.
	 */
	private void removeOrHideAll(FragmentManager fm, FragmentTransaction ft) {
		IDataList<IPlug> plugs = getPlugs();
		for (int i = 0; i < plugs.getItemCount(); i++) {
			ITabPlug plug = (ITabPlug) plugs.getItem(i);
			Fragment fragment = fm.findFragmentByTag(plug.getText().getText());
			if (fragment != null) {
				if (plug.isAttached())
					ft.hide(fragment);
				else
					ft.remove(fragment);
			}
		}
	}

	/**
	 * 激活插接件。
	 * Activate plug.
	 * @param plug the plug to be activated.
	 * @see IPlug
	 */
	@Override
	public void onActivate(IPlug plug) {
		ITabPlug tabPlug = (ITabPlug) plug;
		// Returns when the plug has no content or the outlet is not attached yet.
		if (tabPlug.getContent() == null || target == null)
			return;
		final TabHost tabHost = target.getTabHost();
		// The tag is the plug's list index as text, matching the tags that attach creates.
		tabHost.setCurrentTabByTag(getIndexOf(plug) + "");
	}

	public interface TabHostClickListenner {

		void OnTabHostItemClickListenner(int index);
	}
}
