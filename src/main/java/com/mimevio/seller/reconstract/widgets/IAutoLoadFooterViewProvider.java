/*
 * Abstract source of the four footer state views, with a static factory that returns the one
 * concrete provider shown. That provider inflates the same load_more_layout for every state, so
 * the views differ only as separate instances. Each getter inflates a fresh view on every call, so
 * callers should keep the result rather than call again.
 */
package com.mimevio.seller.reconstract.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mimevio.seller.R;

public abstract class IAutoLoadFooterViewProvider {

	public static IAutoLoadFooterViewProvider getSimpleProvider(Context context) {

		return new FooterViewProvider(context);
	}

	public abstract View getLoadingView();

	public abstract View getFinishView();

	public abstract View getLoadMoreView();

	public abstract View getFailedView();

	public static class FooterViewProvider extends IAutoLoadFooterViewProvider {
		private LayoutInflater inflateFactory = null;

		public FooterViewProvider(Context context) {
			// Keeps the inflater of the given context, so every view is built with that context's
			// theme and resources.
			inflateFactory = LayoutInflater.from(context);
		}

		@Override
		public View getLoadingView() {

			// The root is null, so the view has no parent until a container adds it, and the
			// layout_ attributes on the XML root are not applied.
			return inflateFactory.inflate(R.layout.load_more_layout, null);
		}

		@Override
		public View getFinishView() {
			return inflateFactory.inflate(R.layout.load_more_layout, null);
		}

		@Override
		public View getLoadMoreView() {
			return inflateFactory.inflate(R.layout.load_more_layout, null);
		}

		@Override
		public View getFailedView() {
			return inflateFactory.inflate(R.layout.load_more_layout, null);
		}
	}
}
