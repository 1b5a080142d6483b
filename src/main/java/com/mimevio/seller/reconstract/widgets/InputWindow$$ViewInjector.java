/*
 * Binds the input window's one LimitLengthText field from input_text, throwing if the id is
 * missing or the view has another type, and nulls it on reset.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class InputWindow$$ViewInjector<T extends com.mimevio.seller.reconstract.widgets.InputWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_text, "field 'inputText'");
    target.inputText = (LimitLengthText) finder.castView(view, R.id.input_text, "field 'inputText'");
  }

  @Override public void reset(T target) {
    target.inputText = null;
  }
}
