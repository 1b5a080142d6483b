/*
 * Looks up the two display views on the about screen and casts them into the activity's fields,
 * then wires the upgrade, rating and back buttons to their handler methods.
 */
package com.mimevio.seller.reconstract.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Binds the annotated fields and click handlers of AboutMimevioActivity. Every id and name here
 * must match the annotations in that class.
 */
public class AboutMimevioActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.ui.AboutMimevioActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.red_point_view, "field 'redPointView'");
    target.redPointView = finder.castView(view, R.id.red_point_view, "field 'redPointView'");
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = finder.castView(view, R.id.version_view, "field 'versionView'");
    view = finder.findRequiredView(source, R.id.upgrade_button, "method 'checkUpgrade'");
    // The debouncing listener drops clicks that arrive before the next frame, so a quick double
    // tap starts only one upgrade check.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkUpgrade();
        }
      });
    view = finder.findRequiredView(source, R.id.grade_button, "method 'marketGrade'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.marketGrade();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.redPointView = null;
    target.versionView = null;
  }
}
