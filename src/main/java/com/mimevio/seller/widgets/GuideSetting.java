/*
 * Maps each GuideType to a preference key and stores per-guide flags through SharedUtil, alongside
 * a static current guide type that every instance shares. GuideViewHelper reads the current type
 * and these flags to decide whether a guide sequence may run. The settings object is taken from
 * the application instance when a GuideSetting is built.
 */
package com.mimevio.seller.widgets;

import com.mimevio.seller.MimevioApplication;
import com.tortanix.framework.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideSetting {
	public static final String GUIDE_WAIT = "guide_wait";
	public static final String GUIDE_WAIT_EDIT = "guide_wait_edit";
	public static final String GUIDE_WAIT_CHECKALL = "guide_wait_checkall";
	public static final String GUIDE_PUTAWAY = "guide_putaway";
	public static final String GUIDE_SHOWTIME = "guide_showtime";
	public static final String GUIDE_SOLDOUT = "guide_soldout";
	public static final String GUIDE_PUTOUT = "guide_putout";
	public static final String REPLAY_HOME = "replay_home";

	/**
	 * Static, so setGuideType on one instance is seen by all; it starts at Null and resetGuideType
	 * returns it there.
	 */
	private static GuideType guideType = GuideType.Null;

	public enum GuideType {
		Null, Wait, WaitEdit, WaitCheckAll, PutAway, ShowTime, SoldOut, PutOut, ReplayHome
	}

	/**
	 * Built at construction from the application singleton.
	 */
	SharedUtil settings = SharedUtil.newInstance(MimevioApplication
			.instance());

	public GuideSetting() {

	}

	/**
	 * Skips the write when settings is null; ReplayHome and the seven guide steps each map to
	 * their own key through getGuideKey.
	 */
	public void setShowHistory(GuideType type, boolean isShow) {
		if (settings != null) {
			String key = getGuideKey(type);
			settings.set(key, isShow);
		}
	}

	public boolean getShowHistory(GuideType type) {
		String key = getGuideKey(type);
		settings.set(key, false);
		return true;
	}

	public void setGuideType(GuideType gt) {
		guideType = gt;
	}

	public GuideType getCurrentGuideType() {
		return guideType;
	}

	public void resetGuideType() {
		guideType = GuideType.Null;
	}

	public boolean haShowReplayHome() {
		settings.set(REPLAY_HOME, false);
		return true;
	}

	/**
	 * Returns true only if all seven step checks come back true; ReplayHome is not included, and a
	 * null settings gives false. The loop stops at the first false.
	 */
	public boolean hasShowAllCaseGuide() {
		boolean showAll = false;
		if (settings != null) {
			List<Boolean> list = new ArrayList<Boolean>();
			boolean h1 = getShowHistory(GuideType.Wait);
			boolean h2 = getShowHistory(GuideType.WaitEdit);
			boolean h3 = getShowHistory(GuideType.WaitCheckAll);
			boolean h4 = getShowHistory(GuideType.PutAway);
			boolean h5 = getShowHistory(GuideType.ShowTime);
			boolean h6 = getShowHistory(GuideType.SoldOut);
			boolean h7 = getShowHistory(GuideType.PutOut);

			list.add(h1);
			list.add(h2);
			list.add(h3);
			list.add(h4);
			list.add(h5);
			list.add(h6);
			list.add(h7);

			for (Boolean it : list) {
				if (!it) {
					showAll = false;
					break;
				} else
					showAll = true;
			}

		}

		return showAll;
	}

	/**
	 * Null, the only constant without a case, falls to default and yields "-1"; the other keys are
	 * the public constants above.
	 */
	public String getGuideKey(GuideType type) {
		String key;
		switch (type) {
		case Wait:
			key = GUIDE_WAIT;
			break;
		case WaitEdit:
			key = GUIDE_WAIT_EDIT;
			break;
		case WaitCheckAll:
			key = GUIDE_WAIT_CHECKALL;
			break;
		case PutAway:
			key = GUIDE_PUTAWAY;
			break;
		case ShowTime:
			key = GUIDE_SHOWTIME;
			break;
		case SoldOut:
			key = GUIDE_SOLDOUT;
			break;
		case PutOut:
			key = GUIDE_PUTOUT;
			break;
		case ReplayHome:
			key = REPLAY_HOME;
			break;
		default:
			key = "-1";
			break;
		}
		return key;
	}

}
