/*
 * Wraps content in a FrameLayout that also holds three state views: loading, empty and retry.
 * Their layouts come from XML attributes, with built-in defaults. Each show method makes one state
 * view visible and raises it to the front, hiding the other two. showContentView hides all three
 * so the remaining children show. The retry view's click handler switches back to loading before
 * passing the click on.
 */
package com.tortanix.framework.ui.loading_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tortanix.framework.ui.R;

public class YMTLoadingLayout extends FrameLayout {

	protected View mLoadingView;
	protected View mRetryView;
	protected View mEmptyView;

	/**
	 * This constructor skips init, so the three state views stay null. Every method below checks
	 * for null and then does nothing for a missing view.
	 */
	public YMTLoadingLayout(Context context) {
		super(context);
	}

	public YMTLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UIBaseLoadingLayout);
		int emptyId = typedArray.getResourceId(R.styleable.UIBaseLoadingLayout_ymtEmptyView, R.layout.default_empty_layout);
		mEmptyView = LayoutInflater.from(context).inflate(emptyId, null);

		int loadingId = typedArray.getResourceId(R.styleable.UIBaseLoadingLayout_ymtLoadingView, R.layout.default_loading_layout);
		mLoadingView = LayoutInflater.from(context).inflate(loadingId, null);

		int retryId = typedArray.getResourceId(R.styleable.UIBaseLoadingLayout_ymtRetryView, R.layout.default_retry_layout);
		mRetryView = LayoutInflater.from(context).inflate(retryId, null);
		typedArray.recycle();

		addView(mLoadingView);
		addView(mEmptyView);
		addView(mRetryView);
		// Children added after these, such as content declared in XML, draw above them. That is
		// why each show method calls bringToFront.
		showLoadingView();
	}

	public void setOnRetryListener(final View.OnClickListener clickListener) {
		if (mRetryView == null) {
			return;
		}
		// The retry layout must contain a view with id view_layout_retry. A click first switches
		// to the loading view and then calls the given listener.
		mRetryView.findViewById(R.id.view_layout_retry)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoadingView();
						clickListener.onClick(v);
					}
				});
	}
	
	public void showLoadingView() {
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.INVISIBLE);
		}
		if (mRetryView != null) {
			mRetryView.setVisibility(View.INVISIBLE);
		}
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
			mLoadingView.bringToFront();
		}
	}

	public void showRetryView() {
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.INVISIBLE);
		}
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.INVISIBLE);
		}
		if (mRetryView != null) {
			mRetryView.setVisibility(View.VISIBLE);
			mRetryView.bringToFront();
		}
	}

	public void showEmptyView() {
		if (mLoadingView != null) {
			// The loading and retry switches use INVISIBLE, which keeps the hidden views' space.
			// The empty and content states use GONE instead.
			mLoadingView.setVisibility(View.GONE);
		}
		if (mRetryView != null) {
			mRetryView.setVisibility(View.GONE);
		}
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.VISIBLE);
			mEmptyView.bringToFront();
		}
	}
	
	public void showContentView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.GONE);
		}
		if (mRetryView != null) {
			mRetryView.setVisibility(View.GONE);
		}
	}
}
