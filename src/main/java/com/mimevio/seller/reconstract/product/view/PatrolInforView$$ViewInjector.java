/*
 * Binds the patrol view's child views by id into the target's fields, and wires the expand row's
 * click to expendPatrol. Each lookup uses findRequiredView, so a layout lacking any of the four
 * ids fails at inject time with the quoted description in the message. Clicks pass through a
 * debouncing listener, which folds rapid repeat taps into one call.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PatrolInforView$$ViewInjector<T extends PatrolInforView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.patrol_list_view, "field 'patrolListView'");
    target.patrolListView = finder.castView(view, R.id.patrol_list_view, "field 'patrolListView'");
    view = finder.findRequiredView(source, R.id.patrol_expend_label, "field 'patrolExpendLabel'");
    target.patrolExpendLabel = finder.castView(view, R.id.patrol_expend_label, "field 'patrolExpendLabel'");
    view = finder.findRequiredView(source, R.id.patrol_arrow_view, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.patrol_arrow_view, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.expend_patrol_layout, "field 'expendPatrolLayout' and method 'expendPatrol'");
    // The expand row is kept as a plain View, so unlike the other three it needs no cast.
    target.expendPatrolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expendPatrol();
      }
    });
  }

  /**
   * Clears exactly the four fields set in inject; the click listener stays attached to the view.
   */
  @Override public void reset(T target) {
    target.patrolListView = null;
    target.patrolExpendLabel = null;
    target.arrowView = null;
    target.expendPatrolLayout = null;
  }
}
