/*
 * Binds the tip_msg field of a TipPopwindows to the view with that id found in the source view;
 * findRequiredView fails if the id is absent. reset clears the field again.
 */
package com.mimevio.seller.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class TipPopwindows$$ViewInjector<T extends TipPopwindows> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_msg, "field 'tip_msg'");
    target.tip_msg = finder.castView(view, R.id.tip_msg, "field 'tip_msg'");
  }

  @Override public void reset(T target) {
    target.tip_msg = null;
  }
}
