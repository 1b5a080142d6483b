/*
 * Binds the three tappable views of the choose-type screen to the activity: back calls
 * onBackPressed, long_note_layout calls createNote and normal_note_layout calls createLongNote.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseDiaryTypeActivity$$ViewInjector<T extends ChooseDiaryTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the layout lacks this id, and the quoted text names
    // the binding in that error.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.long_note_layout, "method 'createNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createNote();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_note_layout, "method 'createLongNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createLongNote();
        }
      });
  }

  /**
   * Nothing to clear here, because only click listeners are bound and no fields are set.
   */
  @Override public void reset(T target) {
  }
}
