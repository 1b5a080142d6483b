/*
 * Binds HomeHeader's views for ButterKnife. inject finds each required view in source and fails if
 * an id is absent; it casts and stores five of them in HomeHeader's fields. It then attaches
 * debouncing click listeners that call the header's handlers. head_layout and seller_infor_layout
 * both open the profile page, service_view opens customer service and buyer_school opens the
 * school page. seller_grade_tip passes the clicked view to sellerGradeTip. reset nulls only the
 * five fields, so the listeners stay on the views.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class HomeHeader$$ViewInjector<T extends HomeHeader> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.tv_seller_grade, "field 'tvSellerGrade'");
    target.tvSellerGrade = finder.castView(view, R.id.tv_seller_grade, "field 'tvSellerGrade'");
    // sellerGradeLayout is typed as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.seller_grade_layout, "field 'sellerGradeLayout'");
    target.sellerGradeLayout = view;
    // The view variable is reused for each lookup. Each listener captures the final target rather
    // than view, so reassigning view does not affect listeners already set.
    view = finder.findRequiredView(source, R.id.head_layout, "method 'openMinePage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openMinePage();
        }
      });
    // A second binding to openMinePage, so the avatar area and the seller info area share one
    // handler.
    view = finder.findRequiredView(source, R.id.seller_infor_layout, "method 'openMinePage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openMinePage();
        }
      });
    view = finder.findRequiredView(source, R.id.service_view, "method 'openCsPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openCsPage();
        }
      });
    view = finder.findRequiredView(source, R.id.buyer_school, "method 'openSellerCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSellerCard();
        }
      });
    view = finder.findRequiredView(source, R.id.seller_grade_tip, "method 'sellerGradeTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sellerGradeTip(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivHeader = null;
    target.ivGrade = null;
    target.tvSellerName = null;
    target.tvSellerGrade = null;
    target.sellerGradeLayout = null;
  }
}
