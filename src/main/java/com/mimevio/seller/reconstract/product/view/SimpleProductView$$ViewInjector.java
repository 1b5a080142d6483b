/*
 * Binds views of an inflated product layout to the matching fields of a SimpleProductView and
 * hooks up its cover click. inject looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. The quoted text names the field or method in any
 * lookup or cast error. reset sets the same five fields back to null, so they must be bound by
 * another inject before they are used again.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;

public class SimpleProductView$$ViewInjector<T extends SimpleProductView> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source)
	{

		View view;
		// One lookup serves both the field and the click handler, so its label names both.
		view = (View) finder.findRequiredView(source, R.id.product_cover_view, "field 'productCoverView' and method 'browerPicture'");
		target.productCoverView = (ImageView) finder.castView(view, R.id.product_cover_view, "field 'productCoverView'");
		// The debouncing listener drops clicks that come too close together, then passes the
		// clicked view to browerPicture.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.browerPicture(p0);
			}
		});

		view = (View) finder.findRequiredView(source, R.id.product_desc_view, "field 'productDescView'");
		target.productDescView = (ImageTextView) finder.castView(view, R.id.product_desc_view, "field 'productDescView'");
		view = (View) finder.findRequiredView(source, R.id.product_price_view, "field 'productPriceView'");
		target.productPriceView = (TextView) finder.castView(view, R.id.product_price_view, "field 'productPriceView'");
		view = (View) finder.findRequiredView(source, R.id.deliver_type_view, "field 'deliverTypeView'");
		target.deliverTypeView = (DeliverTypeView) finder.castView(view, R.id.deliver_type_view, "field 'deliverTypeView'");
		view = (View) finder.findRequiredView(source, R.id.product_tax_ship_tag, "field 'productTaxShipTag'");
		target.productTaxShipTag = (ImageView) finder.castView(view, R.id.product_tax_ship_tag, "field 'productTaxShipTag'");
	}

	@Override
	public void reset(T target)
	{
		target.productCoverView = null;
		target.productDescView = null;
		target.productPriceView = null;
		target.deliverTypeView = null;
		target.productTaxShipTag = null;
	}
}
