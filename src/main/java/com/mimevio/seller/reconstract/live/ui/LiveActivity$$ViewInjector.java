/*
 * Binds LiveActivity's contentView to the required R.id.content view, failing if it is missing or
 * not a FrameLayout; reset clears the field.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LiveActivity$$ViewInjector<T extends LiveActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = (FrameLayout) finder.castView(view, R.id.content, "field 'contentView'");
  }

  @Override public void reset(T target) {
    target.contentView = null;
  }
}
