/*
 * A popup tip that shows text next to an anchor view, with an arrow pointing at it. show puts the
 * tip below the anchor when the anchor's top is in the upper half of the screen, otherwise above
 * it. In the above case it follows the anchor's scrolling through a listener tied to a weakly held
 * anchor, removed on dismiss. The setters return this so calls chain before show, and the static
 * show does both in one call.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.util.DeviceUtil;

import java.lang.ref.WeakReference;

public class SimpleTextTip {
	private View rootView = null;
	private PopupWindow popupWindow = null;
	private Context context = null;
	@InjectView(R.id.up_arrow_view)
	ImageView upArrowView;
	@InjectView(R.id.text_tip_view)
	TextView textTipView;
	@InjectView(R.id.down_arrow_view)
	ImageView downArrowView;
	
	public static SimpleTextTip creater(Context context) {
		return new SimpleTextTip(context);
	}

	private SimpleTextTip(Context context) {
		this.context = context;
		initView();
	}
	
	public SimpleTextTip setTipText(String tip) {
		textTipView.setText(tip);
		return this;
	}
	
	public SimpleTextTip setGravity(int gravity) {
		// The cast expects the text view to sit in a FrameLayout; without layout params, neither
		// gravity nor padding changes.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textTipView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.gravity = gravity;
			// Left or right gravity sets that side's root padding to 5 pixels; the other side
			// keeps its padding.
			int left = gravity == Gravity.LEFT ? 5 : rootView.getPaddingLeft();
			int right = gravity == Gravity.RIGHT ? 5 : rootView.getPaddingRight();
			rootView.setPadding(left, rootView.getPaddingTop(), right, rootView.getPaddingBottom());
		}
		return this;
	}
	
	public static void show(View anchor, String tipText) {
		SimpleTextTip tip = SimpleTextTip.creater(anchor.getContext());
		tip.setTipText(tipText).show(anchor);
	}
	
	public void show(final View view) {
		final int[] location = new int[2];
		view.getLocationOnScreen(location);
		// E.g. on a 1920-pixel-high screen, an anchor whose top is at 700 is above 960, so the tip
		// drops below it with the up arrow.
		final boolean showUp = DeviceUtil.getScreenHeight(context) / 2 > location[1];
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.dip2px(18), DeviceUtil.dip2px(10));
		// The 18dp arrow is centred on the anchor width, then moved left by 15dp; at density 1
		// with width 100, (100-18)/2-15 = 26, so the margin is anchor x + 26.
		int x = (view.getWidth() - layoutParams.width) / 2 - DeviceUtil.dip2px(15);
		layoutParams.setMargins(location[0] + x, 0, 0, 0);
		upArrowView.setLayoutParams(layoutParams);
		downArrowView.setLayoutParams(layoutParams);
		upArrowView.setVisibility(showUp ? View.VISIBLE : View.GONE);
		downArrowView.setVisibility(!showUp ? View.VISIBLE : View.GONE);
		if (showUp) {
			popupWindow.showAsDropDown(view);
		}
		else {
			// Only above the anchor does the popup track scrolling.
			registerForScrollChanged(view);
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					int height = rootView.getHeight();
					// Once laid out, the real height is known, so the popup is moved to sit right
					// above the anchor at full screen width; the listener then removes itself so
					// this runs once.
					popupWindow.update(0, location[1] - height, DeviceUtil.getScreenWidth(context), height);
					// removeOnGlobalLayoutListener exists only from API 16, so older versions use
					// the deprecated name.
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
						rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}else{
						rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});

			// The first y uses a measured height (exact screen width, unbounded height) because
			// the view is not laid out yet; the layout callback then corrects it.
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - getViewHeight(rootView));
		}
	}

	/**
	 * The anchor is held weakly so the tip does not keep it alive; null when not tracking.
	 */
	private WeakReference<View> mAnchor = null;
	private void unregisterForScrollChanged() {
		View anchor = null;
		if(mAnchor != null){
			anchor = mAnchor.get();
		}

		if (anchor != null) {
			ViewTreeObserver vto = anchor.getViewTreeObserver();
			vto.removeOnScrollChangedListener(mOnScrollChangedListener);
		}
		mAnchor = null;
	}

	private void registerForScrollChanged(View anchor) {
		// Any earlier registration is cleared first, so showing again leaves one listener on one
		// anchor.
		unregisterForScrollChanged();
		mAnchor = new WeakReference<>(anchor);
		ViewTreeObserver vto = anchor.getViewTreeObserver();
		if (vto != null) {
			vto.addOnScrollChangedListener(mOnScrollChangedListener);
		}
	}

	private final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			// Re-reads the anchor's screen position on each scroll and keeps the popup's bottom at
			// the anchor's top.
			View anchor = mAnchor != null?mAnchor.get():null;
			if (anchor != null){
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);
				int height = rootView.getHeight();
				popupWindow.update(0, location[1] - height, DeviceUtil.getScreenWidth(context),height);
			}
		}
	};

	private int getViewHeight(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenWidth(context), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}
	
	private void initView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.simple_text_tip_layout, null);
		ButterKnife.inject(this, rootView);
		// Any touch on the tip dismisses it; returning false leaves the event unconsumed.
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				popupWindow.dismiss();
				return false;
			}
		});
		popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Dismissal is where tracking stops, so the scroll listener lives until the tip
				// closes.
				unregisterForScrollChanged();
			}
		});
	}

}
