/*
 * Binds the agreement screen's seven view fields and its three handlers. The cancel view, checkbox
 * and confirm view are each both a field and a handler source, so each is looked up once and used
 * for both. The cancel view calls onBackPressed, checkbox changes go to onCheckedChanged, and the
 * confirm view calls confirmAgreement. reset clears the fields but leaves the listeners attached.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SellerAgreementActivity$$ViewInjector<T extends SellerAgreementActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id points at
    // both uses.
    view = finder.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onBackPressed'");
    target.cancelView = finder.castView(view, R.id.cancel_view, "field 'cancelView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.webview_agreement, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_agreement, "field 'webview'");
    view = finder.findRequiredView(source, R.id.check_agreement, "field 'checkagreement' and method 'onCheckedChanged'");
    target.checkagreement = finder.castView(view, R.id.check_agreement, "field 'checkagreement'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_agreement, "field 'confirm' and method 'confirmAgreement'");
    target.confirm = finder.castView(view, R.id.confirm_agreement, "field 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Debounced like the cancel view, so a tap that arrives right after another one is
        // dropped.
        @Override public void doClick(
          View p0
        ) {
          target.confirmAgreement();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
    target.tipsView = finder.castView(view, R.id.tips_view, "field 'tipsView'");
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'signLayout'");
    target.signLayout = finder.castView(view, R.id.sign_layout, "field 'signLayout'");
  }

  @Override public void reset(T target) {
    target.cancelView = null;
    target.webview = null;
    target.checkagreement = null;
    target.confirm = null;
    target.titleView = null;
    target.tipsView = null;
    target.signLayout = null;
  }
}
