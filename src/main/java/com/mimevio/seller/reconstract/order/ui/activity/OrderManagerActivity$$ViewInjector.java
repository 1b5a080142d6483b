/*
 * Binds eight views of the order-manager layout to OrderManagerActivity's fields and sends clicks
 * on five views to the activity's single click(View) method. inject must run before the activity
 * uses any of these fields. reset sets the same eight fields back to null.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * The type parameter accepts OrderManagerActivity or any subclass of it, since every field and the
 * click method are reached through target.
 */
public class OrderManagerActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when an id is absent from source, and its last argument names the
   * field or method in that error. castView checks that the found view matches the field's
   * declared type before it is stored.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_manager_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.order_manager_title, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.bubbleMessageView, "field 'bubbleMessageView'");
    target.bubbleMessageView = (com.mimevio.seller.ui.view.BubbleMessageView) finder.castView(view, R.id.bubbleMessageView, "field 'bubbleMessageView'");
    view = (View) finder.findRequiredView(source, R.id.stl_order_center, "field 'smartBar'");
    target.smartBar = (com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout) finder.castView(view, R.id.stl_order_center, "field 'smartBar'");
    view = (View) finder.findRequiredView(source, R.id.viewPager_orderCenter, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) finder.castView(view, R.id.viewPager_orderCenter, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.down_line_view, "field 'downLineView'");
    // downLineView and upLineView are declared as plain View, so no castView step is needed before
    // storing them.
    target.downLineView = view;
    view = (View) finder.findRequiredView(source, R.id.up_line_view, "field 'upLineView'");
    target.upLineView = view;
    view = (View) finder.findRequiredView(source, R.id.order_tab_anchor_bg, "field 'tabArrow'");
    target.tabArrow = (android.widget.ImageView) finder.castView(view, R.id.order_tab_anchor_bg, "field 'tabArrow'");
    // This view is both kept in a field and given a click listener, so its error description names
    // both uses.
    view = (View) finder.findRequiredView(source, R.id.order_manager_time, "field 'orderManagerTime' and method 'click'");
    target.orderManagerTime = (TextView) finder.castView(view, R.id.order_manager_time, "field 'orderManagerTime'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches click only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // Back, search, order_manager_view and the tab anchor get a listener but no field. They all
    // route to the same click method, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.order_manager_back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_manager_search, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_manager_view, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_tab_anchor, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the eight fields assigned in inject are cleared. The click listeners stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.bubbleMessageView = null;
    target.smartBar = null;
    target.viewPager = null;
    target.downLineView = null;
    target.upLineView = null;
    target.tabArrow = null;
    target.orderManagerTime = null;
  }
}
