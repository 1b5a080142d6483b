/*
 * A bottom popup that lets the user pick a return method from a wheel filled by
 * LocalRefundPickterAdapter. Construction inflates the layout, binds views and builds the popup.
 * show dims the host window to 0.6 alpha, and the dismiss listener restores it to 1. Confirm
 * passes the wheel's current index to the registered listener and then dismisses.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.adapter.LocalRefundPickterAdapter;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;
import com.tortanix.framework.ui.refundstype.NativeSalesRefundsType;

public class RefundPicker {

	private View 			  parentView = null;
	private PopupWindow 	  popupWindow = null;
	private WindowManager.LayoutParams layoutParams = null;
	private LayoutInflater 	  layoutInflater = null;
	private Activity mContext = null;
	private OnClickReturnListener mOnClickReturnListener = null;

	@InjectView(R.id.title_view)
	TextView titleView;
	@InjectView(R.id.wheel)
	MyWheelView wheelView;

	public RefundPicker(Activity context) {
		this.mContext = context;

		init();
	}

	private void init() {
		// The host window's attributes object is kept and changed by show and the dismiss listener
		// to dim and restore the screen.
		layoutParams = mContext.getWindow().getAttributes();
		layoutInflater = mContext.getLayoutInflater();

		initView();
		initPopupWindow();
	}

	private void initView() {
		parentView = layoutInflater.inflate(R.layout.sort_product_wheel_layout, null);
		// Binding must come before the calls below, which use titleView and wheelView.
		ButterKnife.inject(this, parentView);
		titleView.setText("退货方式");
		wheelView.setVisibleItems(7);
		wheelView.setViewAdapter(new LocalRefundPickterAdapter(mContext));

	}

	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		popupWindow = new PopupWindow(parentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setAnimationStyle(R.style.anim_push_bottom);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on each dismissal, whether from a button or otherwise, so the dim set in
				// show is undone.
				layoutParams.alpha = 1f;
				mContext.getWindow().setAttributes(layoutParams);
				popupWindow.dismiss();
			}
		});
	}

	public void setCurrentItem(int position) {
		// -1 or an index at or past NativeSalesRefundsType.getCount() leaves the selection
		// unchanged; e.g. with 3 types, 3 is ignored and 2 is applied.
		if (position == -1 || position >= NativeSalesRefundsType.getCount())
			return;

		wheelView.setCurrentItem(position);
	}

	public void show(View view) {
		// Dim is applied before showing; the dismiss listener resets alpha to 1.
		layoutParams.alpha = 0.6f;
		mContext.getWindow().setAttributes(layoutParams);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@OnClick(R.id.confirm_button)
	public void confirm() {
		int currentItem = wheelView.getCurrentItem();
		// The index reaches the listener as the return type only when a listener is set; dismissal
		// follows either way.
		if (currentItem != -1 && mOnClickReturnListener != null) {
			mOnClickReturnListener.onClickReturnType(currentItem);
		}

		cancel();
	}

	@OnClick(R.id.cancel_button)
	public void cancel() {
		popupWindow.dismiss();
	}

	public interface OnClickReturnListener {
		public void onClickReturnType(int returnType);
	}

	public void setOnClickReturnListener(OnClickReturnListener onClickReturnListener) {
		this.mOnClickReturnListener = onClickReturnListener;
	}


}
