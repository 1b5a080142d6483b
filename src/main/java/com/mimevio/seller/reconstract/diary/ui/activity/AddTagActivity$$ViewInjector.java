/*
 * Copies six views of AddTagActivity's layout into its fields and wires two click handlers. inject
 * looks up each id as a required view and casts it to the field's type. For iv_cancel and btn_save
 * it also attaches a DebouncingOnClickListener that calls finishActivity or save. reset clears the
 * six fields again.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class AddTagActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.AddTagActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'finishActivity'");
    target.ivCancel = (TextView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself, so a quick double tap calls finishActivity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishActivity();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    // The filter field is bound as a plain TextView, which matches the field's declared type.
    target.etFilter = (TextView) finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = (TextView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tag_scroll, "field 'tagScroll'");
    target.tagScroll = (ScrollView) finder.castView(view, R.id.tag_scroll, "field 'tagScroll'");
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (YMTLoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.linear_container, "field 'linearContainer'");
    target.linearContainer = (LinearLayout) finder.castView(view, R.id.linear_container, "field 'linearContainer'");
  }

  /**
   * Only the fields are cleared; the click listeners set in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.ivCancel = null;
    target.etFilter = null;
    target.btnSave = null;
    target.tagScroll = null;
    target.loadingLayout = null;
    target.linearContainer = null;
  }
}
