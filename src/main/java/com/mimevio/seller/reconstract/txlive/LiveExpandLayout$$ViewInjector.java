/*
 * Binds the four view fields of a LiveExpandLayout from a source through the ButterKnife Finder,
 * and clears them again in reset. Each lookup is required, so a missing ID makes inject fail with
 * the field's name rather than leaving a null field.
 */
package com.mimevio.seller.reconstract.txlive;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class LiveExpandLayout$$ViewInjector<T extends com.mimevio.seller.reconstract.txlive.LiveExpandLayout>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_title_view, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.expand_title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The send button is looked up once and serves both the field and the click binding, which is
    // why the failure description names both.
    view = finder.findRequiredView(source, R.id.send_coupon_button, "field 'sendCouponButton' and method 'confirmSendCoupon'");
    target.sendCouponButton = view;
    // Taps go through a debouncing listener, which drops repeats that arrive in quick succession,
    // before confirmSendCoupon runs on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirmSendCoupon();
        }
      });
  }

  /**
   * Nulls every view reference so the layout no longer holds its children.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.listView = null;
    target.loadingLayout = null;
    target.sendCouponButton = null;
  }
}
