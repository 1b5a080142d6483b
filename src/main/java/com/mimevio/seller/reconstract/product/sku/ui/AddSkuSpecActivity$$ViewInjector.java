/*
 * Binds AddSkuSpecActivity's views by id into its fields and wires the custom-spec and back
 * buttons to useCustomSpec and finish; reset clears those fields again.
 */
package com.mimevio.seller.reconstract.product.sku.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.SearchView;

public class AddSkuSpecActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.sku.ui.AddSkuSpecActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id, so the layout
    // and these fields must stay in step.
    view = (View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
    view = (View) finder.findRequiredView(source, R.id.custom_spec_label_view, "field 'customSpecLabelView'");
    target.customSpecLabelView = (TextView) finder.castView(view, R.id.custom_spec_label_view, "field 'customSpecLabelView'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.custom_product_spec_layout, "field 'specSearchLayout'");
    // Kept as a plain View with no cast, since the activity only toggles its visibility.
    target.specSearchLayout = view;
    view = (View) finder.findRequiredView(source, R.id.use_custom_button, "method 'useCustomSpec'");
    // ButterKnife's debouncing listener ignores a click repeated within the same frame, so a quick
    // double tap starts one sensitive-word check, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.useCustomSpec();
        }
      });
    // Routed to the activity's finish override, so the back button also plays the exit animation.
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish();
        }
      });
  }

  /**
   * Nulls every bound field so the activity holds no views after unbinding.
   */
  @Override public void reset(T target) {
    target.searchView = null;
    target.customSpecLabelView = null;
    target.listView = null;
    target.specSearchLayout = null;
  }
}
