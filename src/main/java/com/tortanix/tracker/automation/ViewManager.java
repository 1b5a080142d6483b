/*
 * Finds the tagged view under a click point and forwards its tag to the track manager. searchView
 * posts the work to the main thread, where buildViews flattens the visible hierarchy into leaf
 * views and containers, searchViews hit-tests them in screen coordinates, and sendEvent reads the
 * chosen view's tag. The targetView field carries the result between these steps.
 */
package com.tortanix.tracker.automation;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewManager {
	/**
	 * Key for tags stored with setTag(key, value); a container with a tag under this key takes
	 * part in the container search even without a log_ string tag.
	 */
	private static final int LOGGER_TAG_KEY = -1;
	/**
	 * A String XML tag counts for tracking only when it starts with this prefix.
	 */
	private static final String LOGGER_PREFIX = "log_";
	private View targetView = null;

	/**
	 * The tree walk and hit test are posted to the main thread for each click; exceptions are
	 * printed, not rethrown.
	 */
	public void searchView(final ViewGroup viewGroup, final int x, final int y) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				CommonUtil.Log("----------Thread " + Thread.currentThread().getId() + "-----------");
				try {
					List<View> views = new ArrayList<View>();
					List<View> viewGroups = new ArrayList<View>();

					buildViews(viewGroup, views, viewGroups);

					searchViews(views, viewGroups, x, y);

					sendEvent(targetView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void buildViews(ViewGroup viewGroup, List<View> views, List<View> viewGroups) {
		long start_time = System.currentTimeMillis();
		// The dash string is an indent that gains one dash per level and appears only in debug log
		// lines.
		getViewList(viewGroup, views, viewGroups, "-");
		long end_time = System.currentTimeMillis();
		long spend_time = end_time - start_time;
		CommonUtil.Log("buildViews:" + spend_time + "ms");
	}

	private void searchViews(List<View> views, List<View> viewGroups, int x, int y) {
		long start_time1 = System.currentTimeMillis();

		// Leaves are tested in depth-first order, and the first leaf containing the point wins
		// whatever its tag; an untagged leaf makes sendEvent pass null, so nothing is sent.
		for (int i = 0; i < views.size(); i++) {

			targetView = getClickView(views.get(i), x, y);

			if (targetView != null) {
				break;
			}
		}
		// Containers are tried only when no leaf matched, in pre-order starting with the root, and
		// only if they carry a dynamic tag or a log_ tag; getClickView may still return a
		// descendant whose own tag is the one read.
		if (targetView == null) {
			for (int i = 0; i < viewGroups.size(); i++) {
				View view = viewGroups.get(i);
				Object xmlTag = view.getTag();
				Object dynamicTag = view.getTag(LOGGER_TAG_KEY);

				if (dynamicTag != null) {
					targetView = getClickView(view, x, y);
				} else if (xmlTag != null && xmlTag instanceof String && xmlTag.toString().startsWith(LOGGER_PREFIX)) {
					targetView = getClickView(view, x, y);
				} else {
					continue;
				}

				if (targetView != null) {
					break;
				}
			}
		}

		long end_time1 = System.currentTimeMillis();
		long spend_time1 = end_time1 - start_time1;
		CommonUtil.Log("searchViews:" + spend_time1 + "ms");
	}

	private void sendEvent(View targetView) {
		if (targetView != null) {

			Object xmlTag = targetView.getTag();
			Object dynamicTag = targetView.getTag(LOGGER_TAG_KEY);
			Object tag = null;
			// A String XML tag takes precedence. XML tag "btn" together with a dynamic tag gives
			// null, while a null XML tag with a dynamic LoggerItem passes that LoggerItem.
			if (xmlTag != null && xmlTag instanceof String) {
				if (xmlTag.toString().startsWith(LOGGER_PREFIX)) {
					tag = xmlTag;
				}
			} else if (dynamicTag != null) {
				tag = dynamicTag;
			}
			YLogger.getInstance().trackManager.clickEvent(tag);
		}
	}

	private void getViewList(ViewGroup viewGroup, List<View> views, List<View> viewGroups, String tag) {

		// A container that is not VISIBLE is skipped along with its whole subtree, whether it is
		// GONE or INVISIBLE.
		if (viewGroup == null || viewGroup.getVisibility() != View.VISIBLE) {
			return;
		}
		viewGroups.add(viewGroup);

		int count = viewGroup.getChildCount();
		tag += "-";
		for (int i = 0; i < count; i++) {

			View view = viewGroup.getChildAt(i);

			if (view.getVisibility() == View.VISIBLE) {
				saveViewLog(view, tag);

				// Containers reach viewGroups only through the recursive call, so views holds only
				// visible leaves.
				if (view instanceof ViewGroup) {
					getViewList((ViewGroup) view, views, viewGroups, tag);
				} else {
					views.add(view);
				}
			}
		}
	}

	private void saveViewLog(View view, String tag) {
		if (CommonUtil.isDebug) {
			Object xmlTag = view.getTag();
			Object dynamicTag = view.getTag(LOGGER_TAG_KEY);

			if (xmlTag != null) {
				if (xmlTag instanceof String) {
					CommonUtil.Log(tag + view.getClass().getSimpleName() + "[" + xmlTag + "]");
				}
			} else if (dynamicTag != null) {
				CommonUtil.Log(tag + view.getClass().getSimpleName() + "[" + dynamicTag.toString() + "]");
			}
		}
	}

	private boolean isInView(View view, int eventX, int eventY) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		int w = view.getWidth();
		int h = view.getHeight();
		Rect rect = new Rect(x, y, x + w, y + h);
		// Rect.contains includes the left and top edges and excludes the right and bottom, so a
		// view at x=0 with width 100 does not contain x=100.
		return rect.contains(eventX, eventY);
	}

	private View getClickView(View parentView, int x, int y) {
		View clickView = null;

		if (isInView(parentView, x, y) && parentView.getVisibility() == View.VISIBLE) {

			if (parentView instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) parentView;
				int count = viewGroup.getChildCount();
				// Children are walked from last to first, and the first subtree containing the
				// point wins; if none does, the parent itself is returned.
				for (int i = count - 1; i >= 0; i--) {
					View chilView = viewGroup.getChildAt(i);
					clickView = getClickView(chilView, x, y);
					if (clickView != null) {
						break;
					}
				}
			}
			if (clickView == null) {
				clickView = parentView;
			}
		}
		return clickView;
	}

}
