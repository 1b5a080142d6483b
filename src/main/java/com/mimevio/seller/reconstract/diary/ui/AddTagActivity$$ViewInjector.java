/*
 * Binds AddTagActivity's view fields to views looked up by id in the given source and wires its
 * two click handlers. inject finds each required view, casts it into the matching field, and
 * attaches debounced click listeners to the cancel and save views. Those listeners call
 * finishActivity and save. reset sets the same twelve fields back to null. inject must run before
 * the activity reads any of these fields, and after reset those fields can no longer be used.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.TagFlowLayout;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class AddTagActivity$$ViewInjector<T extends AddTagActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails injection when the layout lacks this id instead of leaving the field
    // null; the description string names both the field and the bound method so that failure can
    // say which binding broke.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'finishActivity'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    // A debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap on cancel does not open the abandon prompt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finishActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    target.etFilter = finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // Debouncing matters more here, because save sets the result and finishes; a double tap would
    // otherwise run that sequence twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.added_tv, "field 'addedTv'");
    target.addedTv = finder.castView(view, R.id.added_tv, "field 'addedTv'");
    view = finder.findRequiredView(source, R.id.activity_tv, "field 'activityTv'");
    target.activityTv = finder.castView(view, R.id.activity_tv, "field 'activityTv'");
    view = finder.findRequiredView(source, R.id.recommend_tv, "field 'recommendTv'");
    target.recommendTv = finder.castView(view, R.id.recommend_tv, "field 'recommendTv'");
    view = finder.findRequiredView(source, R.id.tag_scroll, "field 'tagScroll'");
    target.tagScroll = finder.castView(view, R.id.tag_scroll, "field 'tagScroll'");
    view = finder.findRequiredView(source, R.id.activity_tag_layout, "field 'activityTagLayout'");
    target.activityTagLayout = finder.castView(view, R.id.activity_tag_layout, "field 'activityTagLayout'");
    view = finder.findRequiredView(source, R.id.recommend_tag_layout, "field 'recommendTagLayout'");
    target.recommendTagLayout = finder.castView(view, R.id.recommend_tag_layout, "field 'recommendTagLayout'");
    view = finder.findRequiredView(source, R.id.added_tag_layout, "field 'addedTagLayout'");
    target.addedTagLayout = finder.castView(view, R.id.added_tag_layout, "field 'addedTagLayout'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  /**
   * Clears exactly the fields inject assigned, in the same order, so the target keeps no view
   * references once it is reset.
   */
  @Override public void reset(T target) {
    target.ivCancel = null;
    target.etFilter = null;
    target.btnSave = null;
    target.addedTv = null;
    target.activityTv = null;
    target.recommendTv = null;
    target.tagScroll = null;
    target.activityTagLayout = null;
    target.recommendTagLayout = null;
    target.addedTagLayout = null;
    target.loadingLayout = null;
    target.tvHint = null;
  }
}
