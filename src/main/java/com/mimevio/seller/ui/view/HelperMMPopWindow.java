/*
 * Builds a wrap-content popup from the helper_mm_popwindow layout, with a transparent background,
 * the AnimBottom animation and outside touches enabled. The constructor inflates the layout, looks
 * up its child views, forwards clicks on the close image to the caller's listener and measures the
 * content once, so getPopWindowHeight has a value as soon as construction ends. Callers fill in
 * the message through the exposed text view and its container.
 */
package com.mimevio.seller.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.tortanix.framework.holder.ViewHolder;

public class HelperMMPopWindow extends PopupWindow {

	private Context context;
	private View.OnClickListener helperMMOnClick;

	private LayoutInflater layoutInflater;

	private RelativeLayout relativeLayout;
	private RelativeLayout rl_helper_mm_popwindow_message_content;
	private TextView tv_helper_mm_popwindow_message_content;
	private ImageView iv_helper_mm_popwindow_mm;
	private ImageView iv_helper_mm_popwindow_close;

	private ImageView iv_helper_mm_popwindow_top_arrows;
	private ImageView iv_helper_mm_popwindow_bottom_arrows;
	private ImageView iv_helper_mm_popwindow_bottom_close;
	private int layoutResourceId = 0;
	/**
	 * Natural height of the content in pixels, set once at the end of initView; later changes to
	 * the message text do not update it.
	 */
	int popWindowHeight=0;

	public HelperMMPopWindow(Context context, View.OnClickListener helperMMOnClick) {
		super(context);
		this.context = context;
		this.helperMMOnClick = helperMMOnClick;
		initView();
	}
	
	public int getPopWindowHeight(){
		return popWindowHeight;
	}

	private void initView() {

		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (layoutResourceId == 0) {
			relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.helper_mm_popwindow, null);
			rl_helper_mm_popwindow_message_content = (RelativeLayout) ViewHolder.get(relativeLayout, R.id.rl_helper_mm_popwindow_message_content).getView();
			tv_helper_mm_popwindow_message_content = (TextView) ViewHolder.get(rl_helper_mm_popwindow_message_content,R.id.tv_helper_mm_popwindow_message_content).getView();
			iv_helper_mm_popwindow_mm = (ImageView) ViewHolder.get(relativeLayout, R.id.iv_helper_mm_popwindow_mm).getView();
			iv_helper_mm_popwindow_close = (ImageView) ViewHolder.get(relativeLayout, R.id.iv_helper_mm_popwindow_close).getView();
			iv_helper_mm_popwindow_top_arrows = (ImageView) ViewHolder.get(relativeLayout, R.id.iv_helper_mm_popwindow_top_arrows).getView();
			iv_helper_mm_popwindow_bottom_arrows = (ImageView) ViewHolder.get(relativeLayout, R.id.iv_helper_mm_popwindow_bottom_arrows).getView();
		}

		// Clicks on the close image go straight to the listener passed to the constructor, which
		// receives that ImageView as v; nothing here dismisses the popup.
		iv_helper_mm_popwindow_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helperMMOnClick.onClick(v);
			}
		});

		setContentView(relativeLayout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows.
		this.setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.AnimBottom);
		this.setOutsideTouchable(true);
		
		// Attach temporarily to a parent so the content can be measured
		LinearLayout ll_popup = new LinearLayout(context);  
		ll_popup.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Both specs of 0 are MeasureSpec.UNSPECIFIED, so the content reports its natural
		// wrap-content size instead of one bounded by a parent.
		relativeLayout.measure(0, 0);  
		// Detaching leaves the content without a parent, because a view that already has one
		// cannot be added to the popup's window when it is shown.
		ll_popup.removeAllViews();
		
		this.popWindowHeight = relativeLayout.getMeasuredHeight();

	}

	public TextView getTv_helper_mm_popwindow_message_content() {
		return tv_helper_mm_popwindow_message_content;
	}

	public RelativeLayout getRl_helper_mm_popwindow_message_content() {
		return rl_helper_mm_popwindow_message_content;
	}

}
