/*
 * Binds the share dialog's product view and message box to their fields by resource id. Each
 * lookup fails with the quoted field name if the view is missing or is of the wrong type, and
 * reset nulls both fields again.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductShareDialog$$ViewInjector<T extends ProductShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = (SimpleProductView) finder.castView(view, R.id.product_view, "field 'productView'");
    view = finder.findRequiredView(source, R.id.leave_msg_view, "field 'leaveMsgView'");
    target.leaveMsgView = (EditText) finder.castView(view, R.id.leave_msg_view, "field 'leaveMsgView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
    target.leaveMsgView = null;
  }
}
