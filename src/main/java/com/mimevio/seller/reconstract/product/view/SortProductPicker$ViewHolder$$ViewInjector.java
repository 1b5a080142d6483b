/*
 * Binds the label, sort icon and check-mark views of one sort-option row to a
 * SortProductPicker.ViewHolder. inject finds each required view by id in the source row and casts
 * it to the field's type. reset clears all three fields, after which the holder must be injected
 * again before bindData runs.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SortProductPicker$ViewHolder$$ViewInjector<T extends SortProductPicker.ViewHolder> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{

		View view;
		view = (View) finder.findRequiredView(source, R.id.label_view, "field 'labelView'");
		target.labelView = (TextView) finder.castView(view, R.id.label_view, "field 'labelView'");
		view = (View) finder.findRequiredView(source, R.id.sort_status_icon_view, "field 'sortIconView'");
		target.sortIconView = (ImageView) finder.castView(view, R.id.sort_status_icon_view, "field 'sortIconView'");
		view = (View) finder.findRequiredView(source, R.id.checked_view, "field 'checkedView'");
		target.checkedView = (ImageView) finder.castView(view, R.id.checked_view, "field 'checkedView'");
	}

	@Override
	public void reset(T target)
	{
		target.labelView = null;
		target.sortIconView = null;
		target.checkedView = null;
	}
}
