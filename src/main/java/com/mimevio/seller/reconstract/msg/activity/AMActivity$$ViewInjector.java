/*
 * ButterKnife injector for AMActivity. inject() looks up each view by id in source, casts it into
 * the matching field of the target, and binds the goto and back click handlers; reset() clears the
 * five view fields. findRequiredView fails when an id is missing, so the layout must be set before
 * ButterKnife.inject and must contain every id used here.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AMActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.AMActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    // castView converts the view to the field's declared type, so the layout must declare a
    // compatible widget under this id.
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.head_viiew, "field 'headViiew'");
    target.headViiew = finder.castView(view, R.id.head_viiew, "field 'headViiew'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc_view, "field 'descView'");
    view = finder.findRequiredView(source, R.id.wechat_id_view, "field 'wechatIdView'");
    target.wechatIdView = finder.castView(view, R.id.wechat_id_view, "field 'wechatIdView'");
    view = finder.findRequiredView(source, R.id.qr_code_view, "field 'qrCodeView'");
    target.qrCodeView = finder.castView(view, R.id.qr_code_view, "field 'qrCodeView'");
    view = finder.findRequiredView(source, R.id.goto_wechat, "method 'gotoWechat'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not launch the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.gotoWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject() stay on their
   * views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.headViiew = null;
    target.descView = null;
    target.wechatIdView = null;
    target.qrCodeView = null;
  }
}
