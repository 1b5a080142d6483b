/*
 * Binds the four option TextViews of NoteSettingFragment's layout to the fragment's fields and
 * sends a click on any of them to its single choiceMode handler, which branches on the view id.
 * inject runs from ButterKnife.inject in onCreateView, and reset runs from ButterKnife.reset in
 * onDestroyView, so the fields are non-null only between those calls.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class NoteSettingFragment$$ViewInjector<T extends NoteSettingFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // inflated view, so all four ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'choiceMode'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // DebouncingOnClickListener ignores extra clicks fired in rapid succession, so a double tap
    // does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'choiceMode'");
    target.tvCover = finder.castView(view, R.id.tv_cover, "field 'tvCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'choiceMode'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'choiceMode'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
  }

  /**
   * Clears the references so the fragment keeps no views after onDestroyView.
   */
  @Override
  public void reset(T target) {
    target.tvEdit = null;
    target.tvCover = null;
    target.tvDelete = null;
    target.tvCancel = null;
  }
}
