/*
 * Binds the six preview-screen views from the layout onto the activity's fields by id, and wires
 * three of them (back arrow, continue label, check mark) to the activity's finishActivity, goEdit
 * and changeState methods. inject must run after the content view is set, and reset undoes only
 * the field assignments.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DiaryImagesActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.DiaryImagesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no view
    // with this id, so a missing id surfaces at inject time rather than as a later null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'finishActivity'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap on back finishes only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'goEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goEdit();
        }
      });
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.vp_image_preview, "field 'vpImagePreview'");
    target.vpImagePreview = finder.castView(view, R.id.vp_image_preview, "field 'vpImagePreview'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'changeState'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeState();
        }
      });
    view = finder.findRequiredView(source, R.id.check_layout, "field 'checkLayout'");
    target.checkLayout = finder.castView(view, R.id.check_layout, "field 'checkLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvEdit = null;
    target.topBar = null;
    target.vpImagePreview = null;
    target.ivCheck = null;
    target.checkLayout = null;
  }
}
