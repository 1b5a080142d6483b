/*
 * Binds the views of a HomeHeadBar by resource id and wires its click handlers. inject looks up
 * each required view through the Finder and casts it into the matching target field. For clickable
 * ids it attaches a DebouncingOnClickListener that forwards the tap to a handler method on the
 * target. reset nulls only the fields that inject assigned.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class HomeHeadBar$$ViewInjector<T extends HomeHeadBar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the failure raised when a required id is missing from
    // source; it does not affect a successful lookup.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_seller_grade, "field 'tvSellerGrade'");
    target.tvSellerGrade = finder.castView(view, R.id.tv_seller_grade, "field 'tvSellerGrade'");
    // The am_view view is used twice: it is stored in amView and also receives the click listener,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.am_view, "field 'amView' and method 'openAmPage'");
    target.amView = finder.castView(view, R.id.am_view, "field 'amView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openAmPage();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_grade_layout, "field 'sellerGradeLayout'");
    // No cast is needed here because sellerGradeLayout is declared as a plain View.
    target.sellerGradeLayout = view;
    // The head_layout, service_view and seller_grade_tip views are looked up only to attach
    // listeners; no target field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.head_layout, "method 'openMinePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openMinePage();
      }
    });
    view = finder.findRequiredView(source, R.id.service_view, "method 'openCsPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openCsPage();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_grade_tip, "method 'sellerGradeTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Only this handler receives the clicked view, which HomeHeadBar uses as the anchor for
        // its tip.
        target.sellerGradeTip(p0);
      }
    });
  }

  /**
   * Clears the six injected fields but leaves the click listeners attached to the views.
   */
  @Override public void reset(T target) {
    target.ivHeader = null;
    target.ivGrade = null;
    target.tvSellerName = null;
    target.tvSellerGrade = null;
    target.amView = null;
    target.sellerGradeLayout = null;
  }
}
