/*
 * Binds InputDialog's inputText field to the required view R.id.input_text, and the finder fails
 * when that view is absent; reset sets the field back to null.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class InputDialog$$ViewInjector<T extends InputDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_text, "field 'inputText'");
    target.inputText = finder.castView(view, R.id.input_text, "field 'inputText'");
  }

  @Override public void reset(T target) {
    target.inputText = null;
  }
}
