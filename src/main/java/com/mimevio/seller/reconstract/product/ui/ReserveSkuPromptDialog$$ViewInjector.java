/*
 * Finds the is_check checkbox in the given source, which for the dialog is its inflated content
 * view, and stores it in isCheck; reset clears it.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ReserveSkuPromptDialog$$ViewInjector<T extends ReserveSkuPromptDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.is_check, "field 'isCheck'");
    target.isCheck = finder.castView(view, R.id.is_check, "field 'isCheck'");
  }

  @Override public void reset(T target) {
    target.isCheck = null;
  }
}
