/*
 * Binds the four views of the service rating card (title, score label, rating bar, submit button)
 * to a GradeViewHolder by id, and reset clears them. It runs from ButterKnife.inject inside the
 * GradeViewHolder constructor.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$GradeViewHolder$$ViewInjector<T extends ChatAdapter.GradeViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * The layout must contain all four ids; a missing one fails the inject with the quoted field
   * text.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.geade_title_view, "field 'geadeTitleView'");
    target.geadeTitleView = finder.castView(view, R.id.geade_title_view, "field 'geadeTitleView'");
    view = finder.findRequiredView(source, R.id.tv_grade_label, "field 'gradeLabel'");
    target.gradeLabel = finder.castView(view, R.id.tv_grade_label, "field 'gradeLabel'");
    view = finder.findRequiredView(source, R.id.service_grade_bar, "field 'serviceGradeBar'");
    // service_grade_bar is cast to YMTRatingBar, whose setStar and rating listener the adapter
    // relies on.
    target.serviceGradeBar = finder.castView(view, R.id.service_grade_bar, "field 'serviceGradeBar'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
  }

  @Override public void reset(T target) {
    target.geadeTitleView = null;
    target.gradeLabel = null;
    target.serviceGradeBar = null;
    target.submitButton = null;
  }
}
