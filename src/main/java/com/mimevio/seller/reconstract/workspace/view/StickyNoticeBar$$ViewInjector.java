/*
 * Binds the bar's imageView field to its child with id imageView, failing if it is missing, and
 * reset clears the field; the bar's initView triggers this through ButterKnife.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class StickyNoticeBar$$ViewInjector<T extends StickyNoticeBar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
