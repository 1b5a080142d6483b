/*
 * Binds the five views of an ability row into an AbilityeAdapter.ViewHolder. inject looks up each
 * view by id in the source view, with ButterKnife failing if one is missing, and casts it to the
 * holder field's type. ButterKnife.inject in the holder's constructor drives inject.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class AbilityeAdapter$ViewHolder$$ViewInjector<T extends AbilityeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.rate_view, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.rate_view, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.desc_label_view, "field 'descLabelView'");
    target.descLabelView = finder.castView(view, R.id.desc_label_view, "field 'descLabelView'");
  }

  /**
   * Clears every field that inject set, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.tipView = null;
    target.rateView = null;
    target.gradeView = null;
    target.descLabelView = null;
  }
}
