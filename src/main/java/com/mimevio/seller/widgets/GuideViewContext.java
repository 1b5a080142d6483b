/*
 * Holds, in one process-wide instance, the GuideView overlay, the tip views for each guide step
 * and the tab views that guides point at, so screens that create these views can hand them to
 * GuideViewHelper. Tabs are kept in the order they are registered, and guides address them by that
 * index. reset empties the overlay and tab list, while clear empties the tip views.
 */
package com.mimevio.seller.widgets;

import android.view.View;

import com.tortanix.framework.ui.guideview.GuideView;

import java.util.ArrayList;
import java.util.List;

public class GuideViewContext {
	private static GuideViewContext _instance=null;
	private GuideView guideView;
	private View guide_live_wait;
	private View guide_live_wait_edit;
	private View guide_live_wait_check_all;
	private View guide_live_wait_check_all_target;
	private View guide_live_putaway;
	private View guide_live_recom;
	private View guide_live_showtime;
	private View guide_live_soldout;
	private View guide_live_putout;

	private GuideSetting gs;
	private List<View> liveTabs = new ArrayList<View>();

	/**
	 * Synchronized lazy creation, so concurrent first calls still share one instance.
	 */
	public synchronized static GuideViewContext getInstance() {
		if (_instance == null) {
			_instance = new GuideViewContext();
		}
		return _instance;
	}

	/**
	 * Created on first use; GuideViewHelper captures this instance in a static field when it
	 * loads.
	 */
	public GuideSetting getGs() {
		if (gs == null) {
			gs = new GuideSetting();
		}

		return gs;
	}

	/**
	 * Leaves the tip views in place; tabs must be registered again after this, or getTab returns
	 * null.
	 */
	public void reset() {
		if (guideView != null)
			guideView.reset();

		if (liveTabs != null) {
			liveTabs.clear();
		}
	}
	/**
	 * Nulls the tip views, leaving the overlay and the tab list untouched.
	 */
	public void clear() {
		setGuide_live_wait(null);
		setGuide_live_wait_edit(null);
		setGuide_live_wait_check_all(null);

		setGuide_live_putaway(null);
		setGuide_live_recom(null);
		setGuide_live_showtime(null);

		setGuide_live_soldout(null);
		setGuide_live_putout(null);
	}
	/**
	 * Ignores a view already in the list, so repeated calls keep each tab at its first index.
	 */
	public void initTabContext(View v) {
		if (!liveTabs.contains(v)) {
			liveTabs.add(v);
		}
	}

	public List<View> getLiveTabs() {
		return liveTabs;
	}

	/**
	 * Returns null for an empty list or an index at or past the end; with three tabs, getTab(3)
	 * gives null.
	 */
	public View getTab(int index) {
		View tabView = null;
		if (liveTabs == null || liveTabs.size() == 0)
			return tabView;
		if (liveTabs.size() >= index + 1)
			tabView = liveTabs.get(index);
		return tabView;
	}

	public GuideView getGuideView() {
		return guideView;
	}

	public void setGuideView(GuideView guideView) {
		this.guideView = guideView;
	}

	public View getGuide_live_wait() {
		return guide_live_wait;
	}

	public void setGuide_live_wait(View guide_live_wait) {
		this.guide_live_wait = guide_live_wait;
	}

	public View getGuide_live_wait_edit() {
		return guide_live_wait_edit;
	}

	public void setGuide_live_wait_edit(View guide_live_wait_edit) {
		this.guide_live_wait_edit = guide_live_wait_edit;
	}

	public View getGuide_live_wait_check_all() {
		return guide_live_wait_check_all;
	}

	public void setGuide_live_wait_check_all(View guide_live_wait_check_all) {
		this.guide_live_wait_check_all = guide_live_wait_check_all;
	}

	public View getGuide_live_putaway() {
		return guide_live_putaway;
	}

	public void setGuide_live_putaway(View guide_live_putaway) {
		this.guide_live_putaway = guide_live_putaway;
	}

	public View getGuide_live_recom() {
		return guide_live_recom;
	}

	public void setGuide_live_recom(View guide_live_recom) {
		this.guide_live_recom = guide_live_recom;
	}

	public View getGuide_live_showtime() {
		return guide_live_showtime;
	}

	public void setGuide_live_showtime(View guide_live_showtime) {
		this.guide_live_showtime = guide_live_showtime;
	}

	public View getGuide_live_soldout() {
		return guide_live_soldout;
	}

	public void setGuide_live_soldout(View guide_live_soldout) {
		this.guide_live_soldout = guide_live_soldout;
	}

	public View getGuide_live_putout() {
		return guide_live_putout;
	}

	public void setGuide_live_putout(View guide_live_putout) {
		this.guide_live_putout = guide_live_putout;
	}

	public View getGuide_live_wait_check_all_target() {
		return guide_live_wait_check_all_target;
	}

	public void setGuide_live_wait_check_all_target(
			View guide_live_wait_check_all_target) {
		this.guide_live_wait_check_all_target = guide_live_wait_check_all_target;
	}

}
