/*
 * Runs the in-app guide sequences. Each show method checks a stored flag and the shared current
 * GuideType, records the flags, then registers one or more highlighted anchor views with their tip
 * views on the shared GuideView and shows it. Anchors come from method arguments or from
 * GuideViewContext, where tabs are looked up by registration index 0 to 3. Callers must set the
 * guide type and register the overlay, tabs and tip views first, or nothing is shown. First-set
 * references to the show-time and edit views serve visibility checks.
 */
package com.mimevio.seller.widgets;

import android.view.View;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.GuideSetting.GuideType;
import com.tortanix.framework.ui.guideview.GuideItem;
import com.tortanix.framework.ui.guideview.GuideView;

public class GuideViewHelper {
	/**
	 * Bound once when the class loads, so both point at the singleton's objects for the life of
	 * the process.
	 */
	static GuideViewContext gvContext = GuideViewContext.getInstance();
	static GuideSetting gs = GuideViewContext.getInstance().getGs();
	private static View viewShowTime = null;
	private static View viewEdit = null;

	public static void setGuideType(GuideType gt) {
		gs.setGuideType(gt);
	}

	public static void reset() {
		gvContext.reset();
	}

	public static void showWaitGuide(View check_all_btn, View live_edit_btn) {
		boolean showWaitHis = gs.getShowHistory(GuideType.Wait);

		if (!showWaitHis && gs.getCurrentGuideType() == GuideType.Wait) {
			// The flag is written before the GuideView check, so the sequence is marked even when
			// no overlay is registered and nothing appears.
			gs.setShowHistory(GuideType.Wait, true);
			// Steps whose buttons are visible are marked too, since this sequence already includes
			// them and their own methods would otherwise show them again.
			if (live_edit_btn != null && live_edit_btn.getVisibility() == View.VISIBLE) {
				gs.setShowHistory(GuideType.WaitEdit, true);
			}

			if (check_all_btn != null && check_all_btn.getVisibility() == View.VISIBLE) {
				gs.setShowHistory(GuideType.WaitCheckAll, true);
			}

			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				// Each regist call adds one anchor with its shape, tip view, tip direction and
				// gravity, offsets and enter and exit animations; show runs once after all are
				// queued.
				gv.regist(GuideItem.Shape.CornerRectangle, gvContext.getTab(0),
						0, 0, gvContext.getGuide_live_wait(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Left, 20, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.regist(GuideItem.Shape.CornerRectangle, live_edit_btn, 0, 0,
						gvContext.getGuide_live_wait_edit(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center, 0, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.regist(GuideItem.Shape.Rectangle, check_all_btn, 0, 0,
						gvContext.getGuide_live_wait_check_all(),
						GuideItem.TipDirection.Top, -75,
						GuideItem.TipGravity.Left, 10, R.anim.scale_out,
						R.anim.scale_in, null);
				gv.show(true);

			}
		}
	}

	/**
	 * Same pattern as showWaitGuide, starting at the edit step and marking check-all when its
	 * button is visible.
	 */
	public static void showWaitEditGuide(View check_all_btn, View live_edit_btn) {
		boolean showWaitEditHis = gs.getShowHistory(GuideType.WaitEdit);
		if (!showWaitEditHis && gs.getCurrentGuideType() == GuideType.WaitEdit) {
			gs.setShowHistory(GuideType.WaitEdit, true);
			if (check_all_btn != null && check_all_btn.getVisibility() == View.VISIBLE) {
				gs.setShowHistory(GuideType.WaitCheckAll, true);
			}
			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				gv.regist(GuideItem.Shape.CornerRectangle, live_edit_btn, 0, 0,
						gvContext.getGuide_live_wait_edit(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center, 0, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.regist(GuideItem.Shape.Rectangle, check_all_btn, 0, 0,
						gvContext.getGuide_live_wait_check_all(),
						GuideItem.TipDirection.Top, -75,
						GuideItem.TipGravity.Left, 10, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showWaitCheckAllGuide(View check_all_btn) {
		boolean showCheckAllHis = gs.getShowHistory(GuideType.WaitCheckAll);
		if (!showCheckAllHis
				&& gs.getCurrentGuideType() == GuideType.WaitCheckAll) {
			gs.setShowHistory(GuideType.WaitCheckAll, true);

			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				gv.regist(GuideItem.Shape.Rectangle, check_all_btn, 0, 0,
						gvContext.getGuide_live_wait_check_all(),
						GuideItem.TipDirection.Top, -75,
						GuideItem.TipGravity.Left, 10, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showPutWayGuide(View live_recom_btn, View live_showtime_btn) {
		boolean showPutAwayHis = gs.getShowHistory(GuideType.PutAway);
		if (!showPutAwayHis && gs.getCurrentGuideType() == GuideType.PutAway) {
			gs.setShowHistory(GuideType.PutAway, true);
			if (live_showtime_btn != null && live_showtime_btn.getVisibility() == View.VISIBLE) {
				gs.setShowHistory(GuideType.ShowTime, true);
			}

			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				// Tab index 1 is used for this step, SoldOut uses 2 and PutOut 3, so tabs must be
				// registered in that order.
				gv.regist(GuideItem.Shape.CornerRectangle, gvContext.getTab(1),
						0,
						0, gvContext.getGuide_live_putaway(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center,
						115,
						R.anim.scale_out,
						R.anim.scale_in, null);

				gv.regist(GuideItem.Shape.CornerRectangle, live_recom_btn,
						0,0, gvContext.getGuide_live_recom(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center,
						0,
						R.anim.scale_out,
						R.anim.scale_in, null);

				gv.regist(GuideItem.Shape.CornerRectangle, live_showtime_btn,
						0,0, gvContext.getGuide_live_showtime(),
						GuideItem.TipDirection.Bottom, -5,
						GuideItem.TipGravity.Right,
						-150,
						R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showPutWayTimeGuide(View live_showtime_btn) {
		boolean showShowTimeHis = gs.getShowHistory(GuideType.ShowTime);
		if (!showShowTimeHis
				&& gs.getCurrentGuideType() == GuideType.ShowTime) {
			gs.setShowHistory(GuideType.ShowTime, true);

			GuideView gv = gvContext.getGuideView();

			if (gv != null) {
				gv.regist(GuideItem.Shape.CornerRectangle, live_showtime_btn,
						0, 0, gvContext.getGuide_live_showtime(),
						GuideItem.TipDirection.Bottom, -5,
						GuideItem.TipGravity.Right, -150, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showSoldOutGuide() {
		boolean showSoldOutHis = gs.getShowHistory(GuideType.SoldOut);
		if (!showSoldOutHis && gs.getCurrentGuideType() == GuideType.SoldOut) {
			gs.setShowHistory(GuideType.SoldOut, true);

			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				gv.regist(GuideItem.Shape.CornerRectangle, gvContext.getTab(2),
						0, 0, gvContext.getGuide_live_soldout(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Left, 20, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showPutOutGuide() {
		boolean showPutOutHis = gs.getShowHistory(GuideType.PutOut);
		if (!showPutOutHis && gs.getCurrentGuideType() == GuideType.PutOut) {
			gs.setShowHistory(GuideType.PutOut, true);
			GuideView gv = gvContext.getGuideView();

			if (gv != null) {
				gv.regist(GuideItem.Shape.CornerRectangle, gvContext.getTab(3),
						0, 0, gvContext.getGuide_live_putout(),
						GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center, 20, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	public static void showReplayHomeGuide(View replayView, View currentTipView) {
		// replayView is read first, so it must not be null.
		if (replayView.getVisibility() == View.VISIBLE
				&& !gs.getShowHistory(GuideType.ReplayHome)
				&& gs.getCurrentGuideType() == GuideType.ReplayHome) {

			GuideView gv = gvContext.getGuideView();
			if (gv != null) {
				// Unlike the other steps, the flag is set only once an overlay exists, so a
				// missing GuideView leaves this guide pending.
				gs.setShowHistory(GuideType.ReplayHome, true);
				gv.regist(GuideItem.Shape.CornerRectangle, replayView, 0, 0,
						currentTipView, GuideItem.TipDirection.Bottom, 5,
						GuideItem.TipGravity.Center, 0, R.anim.scale_out,
						R.anim.scale_in, null);

				gv.show(true);
			}
		}
	}

	/**
	 * Shows whatever is already registered, without checking flags or type.
	 */
	public static void showGuideView() {
		GuideView gv = gvContext.getGuideView();
		if (gv != null) {
			gv.show(true);
		}
	}

	public static View getViewShowTime() {
		return viewShowTime;
	}

	/**
	 * Only the first non-null view is kept; later calls are ignored, and nothing in this code
	 * clears it.
	 */
	public synchronized static void setShowTimeView(View mViewShowTime) {
		if (viewShowTime == null) {
			viewShowTime = mViewShowTime;
		}
	}

	/**
	 * False when no view was stored or it is INVISIBLE or GONE.
	 */
	public static boolean isShowTimeVisible() {
		boolean visible = (viewShowTime != null && viewShowTime.getVisibility() == View.VISIBLE);
		return visible;
	}

	public static View getViewEdit() {
		return viewEdit;
	}

	public synchronized static void setViewEdit(View mViewEdit) {
		if (viewEdit == null) {
			viewEdit = mViewEdit;
		}
	}

	public static boolean isShowEditVisible() {
		boolean visible = (viewEdit != null && viewEdit.getVisibility() == View.VISIBLE);
		return visible;
	}
}
