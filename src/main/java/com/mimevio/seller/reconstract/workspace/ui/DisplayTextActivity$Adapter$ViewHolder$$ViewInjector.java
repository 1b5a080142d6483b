/*
 * Fills a list-row holder's title and description text views from the given row view. Both lookups
 * are required, and reset clears the two fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DisplayTextActivity$Adapter$ViewHolder$$ViewInjector<T extends DisplayTextActivity.Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * target is not final here because no listener captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc_view, "field 'descView'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.descView = null;
  }
}
