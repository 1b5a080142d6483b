/*
 * Binds the dialog's product view and message input from its content view, and clears both fields
 * in reset. inject looks up each field by its id, casts it to the field's type and assigns it, and
 * it fails if either view is missing.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ShareProductDialog$$ViewInjector<T extends ShareProductDialog> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = (SimpleProductView) finder.castView(view, R.id.product_view, "field 'productView'");
    view = (View) finder.findRequiredView(source, R.id.leave_msg_view, "field 'leaveMsgView'");
    target.leaveMsgView = (EditText) finder.castView(view, R.id.leave_msg_view, "field 'leaveMsgView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
    target.leaveMsgView = null;
  }
}
