/*
 * A FrameLayout footer that takes four state views from the simple provider once, when it is
 * built, and then swaps between them. Each show method clears its children before adding its one
 * view, so at most one state view is attached at a time. refreshComplete leaves the footer empty.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 用于本地拼接loadingview 用于loadmore中
 */
public class AutoLoadingFooterView extends FrameLayout {

	private IAutoLoadFooterViewProvider mAutoLoadViewProvider;

	private View mLoadingView;
	private View mFinishView;
	private View mFailedView;
	private View mLoadMoreView;

	private AutoLoadingFooterView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The constructor is private, so this factory is the only way to create the footer. Each call
	 * builds a new footer with its own four inflated views.
	 */
	public static AutoLoadingFooterView getViewProvider(Context context) {
		return new AutoLoadingFooterView(context);
	}

	private void init(Context context) {

		mAutoLoadViewProvider = IAutoLoadFooterViewProvider.getSimpleProvider(context);
		mLoadingView = mAutoLoadViewProvider.getLoadingView();
		mFinishView = mAutoLoadViewProvider.getFinishView();
		mFailedView = mAutoLoadViewProvider.getFailedView();
		mLoadMoreView = mAutoLoadViewProvider.getLoadMoreView();
	}

	public void showLoadingView() {
		removeAllViews();
		addView(mLoadingView);
	}

	public void showFinishView() {
		removeAllViews();
		addView(mFinishView);
	}

	public void showFailedView() {
		removeAllViews();
		addView(mFailedView);
	}

	public void showLoadMoreView() {
		removeAllViews();
		addView(mLoadMoreView);
	}

	/**
	 * Unlike the show methods, this adds nothing back, so the footer shows nothing until another
	 * show call.
	 */
	public void refreshComplete() {
		removeAllViews();
	}
}
