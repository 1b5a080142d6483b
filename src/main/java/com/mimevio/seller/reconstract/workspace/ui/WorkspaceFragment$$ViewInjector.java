/*
 * Binds WorkspaceFragment's view fields and click handlers to the views of an inflated layout
 * through ButterKnife's Injector contract. inject first looks up each view by resource id, casts
 * it to the field's declared type and stores it on the target. It then looks up the clickable
 * views and attaches a listener to each one, which forwards the clicked view to the matching
 * target method. reset clears only the view fields, so the listeners stay on the views. The
 * description string passed with each lookup names the field or method, so a missing or mistyped
 * view can be reported by name.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Generic over T so the same binder also fills the inherited fields and handlers of any subclass
 * of WorkspaceFragment.
 */
public class WorkspaceFragment$$ViewInjector<T extends WorkspaceFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view handed to ButterKnife.inject, and finder decides how ids are resolved
   * against it. findRequiredView never returns null: a missing id throws at that step, so fields
   * and listeners later in the sequence stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before reading it.
    View view;
    view = finder.findRequiredView(source, R.id.tab_home_workspace, "field 'tab_home_workspace'");
    // castView casts to the type the assignment expects. A view of another class fails here, and
    // the description names the field that could not be bound.
    target.tab_home_workspace = finder.castView(view, R.id.tab_home_workspace, "field 'tab_home_workspace'");
    view = finder.findRequiredView(source, R.id.tab_workspace_pulltorerefresh, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.tab_workspace_pulltorerefresh, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.iv_control_panel_seller_head_icon, "field 'controlPanelSellerHeadIconIV'");
    target.controlPanelSellerHeadIconIV = finder.castView(view, R.id.iv_control_panel_seller_head_icon, "field 'controlPanelSellerHeadIconIV'");
    view = finder.findRequiredView(source, R.id.tv_control_panel_seller_name, "field 'controlPanelSellerNameTv'");
    target.controlPanelSellerNameTv = finder.castView(view, R.id.tv_control_panel_seller_name, "field 'controlPanelSellerNameTv'");
    view = finder.findRequiredView(source, R.id.workspace_today_order, "field 'workspace_today_order'");
    target.workspace_today_order = finder.castView(view, R.id.workspace_today_order, "field 'workspace_today_order'");
    view = finder.findRequiredView(source, R.id.workspace_today_new_fans, "field 'workspace_today_new_fans'");
    target.workspace_today_new_fans = finder.castView(view, R.id.workspace_today_new_fans, "field 'workspace_today_new_fans'");
    view = finder.findRequiredView(source, R.id.workspace_yesterday_order, "field 'workspace_yesterday_order'");
    target.workspace_yesterday_order = finder.castView(view, R.id.workspace_yesterday_order, "field 'workspace_yesterday_order'");
    view = finder.findRequiredView(source, R.id.workspace_wait_order, "field 'workspace_wait_order'");
    target.workspace_wait_order = finder.castView(view, R.id.workspace_wait_order, "field 'workspace_wait_order'");
    view = finder.findRequiredView(source, R.id.workspace_wait_unpay, "field 'workspace_wait_unpay'");
    target.workspace_wait_unpay = finder.castView(view, R.id.workspace_wait_unpay, "field 'workspace_wait_unpay'");
    view = finder.findRequiredView(source, R.id.workspace_wait_deliver_goods, "field 'workspace_wait_deliver_goods'");
    target.workspace_wait_deliver_goods = finder.castView(view, R.id.workspace_wait_deliver_goods, "field 'workspace_wait_deliver_goods'");
    view = finder.findRequiredView(source, R.id.workspace_wait_process, "field 'wait_process'");
    target.wait_process = finder.castView(view, R.id.workspace_wait_process, "field 'wait_process'");
    view = finder.findRequiredView(source, R.id.workspace_retrun_process, "field 'retrun_process'");
    target.retrun_process = finder.castView(view, R.id.workspace_retrun_process, "field 'retrun_process'");
    view = finder.findRequiredView(source, R.id.workspace_retrun_onabord, "field 'retrun_onabord'");
    target.retrun_onabord = finder.castView(view, R.id.workspace_retrun_onabord, "field 'retrun_onabord'");
    view = finder.findRequiredView(source, R.id.layout_sell_viewpager, "field 'viewpagerView'");
    target.viewpagerView = finder.castView(view, R.id.layout_sell_viewpager, "field 'viewpagerView'");
    // Click targets are looked up by integer literals rather than R.id constants. Each literal has
    // to match an id present in the inflated layout, or findRequiredView fails at that line.
    view = finder.findRequiredView(source, 2131493646, "method 'liveClick'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run again after the first click. A quick double tap therefore starts only one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the clicked view, passed through unchanged to the fragment method.
        target.liveClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493647, "method 'noteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.noteClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493649, "method 'activeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.activeClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493650, "method 'manageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.manageClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493651, "method 'spreeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.spreeClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493648, "method 'couponClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.couponClick(p0);
      }
    });
    // From here the bindings cover the counter panels. Each one forwards to a fragment handler
    // that opens an order or refund screen.
    view = finder.findRequiredView(source, 2131493619, "method 'todayOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.todayOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493622, "method 'todayFansClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.todayFansClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493625, "method 'yestodyOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.yestodyOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493628, "method 'waitOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.waitOrderClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493631, "method 'waitPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.waitPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493634, "method 'waitGoodsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.waitGoodsClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493637, "method 'waitProcessClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.waitProcessClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493640, "method 'retrunClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.retrunClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493643, "method 'retrunAbordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.retrunAbordClick(p0);
      }
    });
  }

  /**
   * Called when the bound views are released. Nulling the fields drops the fragment's references
   * to the old view tree. The listeners set in inject are not removed, and no field holds them, so
   * nothing else is cleared.
   */
  @Override public void reset(T target) {
    target.tab_home_workspace = null;
    target.pullToRefreshScrollView = null;
    target.controlPanelSellerHeadIconIV = null;
    target.controlPanelSellerNameTv = null;
    target.workspace_today_order = null;
    target.workspace_today_new_fans = null;
    target.workspace_yesterday_order = null;
    target.workspace_wait_order = null;
    target.workspace_wait_unpay = null;
    target.workspace_wait_deliver_goods = null;
    target.wait_process = null;
    target.retrun_process = null;
    target.retrun_onabord = null;
    target.viewpagerView = null;
  }
}
