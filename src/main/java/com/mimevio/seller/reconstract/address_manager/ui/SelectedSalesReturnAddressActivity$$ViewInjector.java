/*
 * Binds the views of the return-address selection screen into the activity's fields and wires its
 * title-bar click handlers. `inject` looks up each view by id in `source`, casts it to the field's
 * type and assigns it to `target`. Both the right-hand title image and its text forward clicks to
 * `openManagerSalesReturnAddress`. `reset` nulls every field `inject` set, so views are not held
 * after unbinding.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class SelectedSalesReturnAddressActivity$$ViewInjector<T extends SelectedSalesReturnAddressActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` throws when the id is absent from the layout, and the quoted
        // description names the field in that error, so a renamed layout id fails at bind time
        // rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        target.titlebar_back_button = (ImageView) finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_title_text, "field 'titlebar_title_text'");
        target.titlebar_title_text = (TextView) finder.castView(view, R.id.titlebar_title_text, "field 'titlebar_title_text'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_right_button1, "field 'titlebar_right_button1'");
        target.titlebar_right_button1 = view;
        // This view is both a field and a click source, so its description names the bound method
        // as well.
        view = (View) finder.findRequiredView(source, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image' and method 'openManagerSalesReturnAddress'");
        target.titlerbar_right_button1_image = (ImageView) finder.castView(view, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image'");
        // `DebouncingOnClickListener` drops clicks that arrive in quick succession, so a double
        // tap opens the management screen once rather than twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.openManagerSalesReturnAddress();
            }
          });
        view = (View) finder.findRequiredView(source, R.id.titlebar_right_button1_text, "field 'titlebar_right_button1_text' and method 'openManagerSalesReturnAddress'");
        target.titlebar_right_button1_text = (TextView) finder.castView(view, R.id.titlebar_right_button1_text, "field 'titlebar_right_button1_text'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.openManagerSalesReturnAddress();
            }
          });
        view = (View) finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
        target.lvPullToRefresh = (PullToRefreshListView) finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
        view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
      }

  /**
   * Clears exactly the seven fields assigned in `inject`; a view added there must also be nulled
   * here.
   */
  @Override public void reset(T target) {
    target.titlebar_back_button = null;
    target.titlebar_title_text = null;
    target.titlebar_right_button1 = null;
    target.titlerbar_right_button1_image = null;
    target.titlebar_right_button1_text = null;
    target.lvPullToRefresh = null;
    target.loadingLayout = null;
  }
}
