/*
 * Binds the batch-putaway views of a ReadyPutawayListFragment to its fields and routes their
 * clicks to the fragment. It runs after the LiveListFactory injector, so the base list views are
 * bound first. Each view is looked up with findRequiredView and cast into its field. The two
 * clickable views are wrapped in a DebouncingOnClickListener that forwards to the fragment method
 * of the same name. reset clears the same four fields after the parent's reset.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ReadyPutawayListFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.ReadyPutawayListFragment>
	extends com.mimevio.seller.reconstract.live.ui.LiveListFactory$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its own views first, so the base list is in place before the batch panel is
    // attached.
    super.inject(finder, target, source);
	View view;
	// The description names both the field and the click method bound to this id, and the finder
	// uses it when it reports a missing view.
	view = (View) finder.findRequiredView(source, R.id.batch_putaway_product, "field 'batchPutawayProduct' and method 'batchPutawayProduct'");
	target.batchPutawayProduct = finder.castView(view, R.id.batch_putaway_product, "field 'batchPutawayProduct'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View p0) {
		  target.batchPutawayProduct();
		}
	  });
	view = (View) finder.findRequiredView(source, R.id.choose_all_product, "field 'chooseAllProduct' and method 'chooseAllProduct'");
	target.chooseAllProduct = finder.castView(view, R.id.choose_all_product, "field 'chooseAllProduct'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View p0) {
		  target.chooseAllProduct();
		}
	  });
	// These two views are bound as fields only, with no click handler.
	view = (View) finder.findRequiredView(source, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
	target.chooseAllProductTip = finder.castView(view, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
	view = (View) finder.findRequiredView(source, R.id.batch_product_layout, "field 'batchProductLayout'");
	target.batchProductLayout = finder.castView(view, R.id.batch_product_layout, "field 'batchProductLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

	// Nulling the fields stops the fragment from holding these views after reset.
	target.batchPutawayProduct = null;
	target.chooseAllProduct = null;
	target.chooseAllProductTip = null;
	target.batchProductLayout = null;
  }
}
