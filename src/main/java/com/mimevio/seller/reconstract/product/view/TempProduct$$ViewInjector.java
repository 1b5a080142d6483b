/*
 * Wires three views in the source, found by literal numeric ids, to the temp, abandon and cancel
 * methods of a TempProduct. Each view gets a listener that drops rapid repeat clicks.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TempProduct$$ViewInjector<T extends TempProduct> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source)
	{

		View view;
		view = (View) finder.findRequiredView(source, 2131690697, "method 'temp'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.temp();
			}
		});

		view = (View) finder.findRequiredView(source, 2131690698, "method 'abandon'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.abandon();
			}
		});

		view = (View) finder.findRequiredView(source, 2131690418, "method 'cancel'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.cancel();
			}
		});
	}

	/**
	 * inject stores no views on the target, only click listeners on the views, so there is nothing
	 * to clear.
	 */
	@Override
	public void reset(T target)
	{

	}
}
