/*
 * Fills a question row holder's icon and title fields from the row view passed as source, failing
 * if either id is missing. reset clears both fields, and no click handlers are bound.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatQuestionActivity$Adapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.ChatQuestionActivity.Adapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iconView, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iconView, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void reset(T target) {
    target.iconView = null;
    target.titleView = null;
  }
}
