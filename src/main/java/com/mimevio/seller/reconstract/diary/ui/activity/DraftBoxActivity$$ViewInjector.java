/*
 * Binds the draft screen's back arrow and draft list by id. Back-arrow clicks go to backClick. Row
 * clicks and long presses on the list go to itemClick and longClick with the list, row view,
 * position and row id. reset clears only the two fields.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DraftBoxActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.DraftBoxActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the id is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backClick();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_list, "field 'draftList', method 'itemClick', and method 'longClick'");
    target.draftList = finder.castView(view, R.id.draft_list, "field 'draftList'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
    ((android.widget.AdapterView<?>) view).setOnItemLongClickListener(
      new android.widget.AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          android.widget.AdapterView p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          return target.longClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.draftList = null;
  }
}
