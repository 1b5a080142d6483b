/*
 * Binds the four option TextViews of NoteModeFragment's layout to the fragment's fields and sends
 * a click on any of them to its single choiceMode handler, which branches on the clicked view's
 * id. inject runs when the fragment calls ButterKnife.inject in onCreateView, and reset runs from
 * ButterKnife.reset in onDestroyView, so the fields are non-null only between those two calls.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class NoteModeFragment$$ViewInjector<T extends NoteModeFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // inflated view, so each of the four ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'choiceMode'");
    target.tvDraft = finder.castView(view, R.id.tv_draft, "field 'tvDraft'");
    // DebouncingOnClickListener ignores extra clicks fired in rapid succession, so a fast double
    // tap does not run choiceMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'choiceMode'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceMode(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_long_note, "field 'tvLongNote' and method 'choiceMode'");
    target.tvLongNote = finder.castView(view, R.id.tv_long_note, "field 'tvLongNote'");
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
   * Clears the references so the fragment holds no views after onDestroyView.
   */
  @Override
  public void reset(T target) {
    target.tvDraft = null;
    target.tvPic = null;
    target.tvLongNote = null;
    target.tvCancel = null;
  }
}
