/*
 * Binds the view fields of a MineFragment to views looked up by id in the given source and wires
 * click handlers for the back, gold seller and settings views to the fragment's methods. inject
 * must run before the fragment reads any of these fields. reset nulls all nine bound fields, so
 * after teardown the fragment no longer references those views.
 */
package com.mimevio.seller.reconstract.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.MineHeaderView;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted description when the
   * id is absent from the source. castView then casts it to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_ptrlv, "field 'mMine_PTRLV'");
    target.mMine_PTRLV = (PullToRefreshListView) finder.castView(view, R.id.fragment_mine_ptrlv, "field 'mMine_PTRLV'");
    view = (View) finder.findRequiredView(source, R.id.rl_mine_header, "field 'mHeaderBar_RL'");
    target.mHeaderBar_RL = (RelativeLayout) finder.castView(view, R.id.rl_mine_header, "field 'mHeaderBar_RL'");
    view = (View) finder.findRequiredView(source, R.id.mine_header_username, "field 'mUserName_TV'");
    target.mUserName_TV = (TextView) finder.castView(view, R.id.mine_header_username, "field 'mUserName_TV'");
    view = (View) finder.findRequiredView(source, R.id.mshv_mine_sticky_header_view, "field 'stickyHeader_mshv'");
    target.stickyHeader_mshv = (MineHeaderView) finder.castView(view, R.id.mshv_mine_sticky_header_view, "field 'stickyHeader_mshv'");
    view = (View) finder.findRequiredView(source, R.id.mine_line, "field 'mineLine'");
    // mineLine is declared as a plain View, so it is stored without a cast.
    target.mineLine = view;
    view = (View) finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackPressed'");
    target.backButton = (ImageView) finder.castView(view, R.id.back_button, "field 'backButton'");
    // The debouncing listener drops a second click that arrives before handling of the first is
    // re-enabled, so a quick double tap calls onBackPressed only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.gold_seller_icon, "field 'goldSellerIcon' and method 'goldClick'");
    target.goldSellerIcon = (Button) finder.castView(view, R.id.gold_seller_icon, "field 'goldSellerIcon'");
    // Same debounced wiring as the back button, here calling goldClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goldClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.float_setting, "field 'floatSetting' and method 'goToSettingsPage'");
    target.floatSetting = (ImageView) finder.castView(view, R.id.float_setting, "field 'floatSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToSettingsPage();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.mine_action_more, "field 'actionBarMoreView'");
    // actionBarMoreView gets no listener here; the fragment's initMoreAction configures its items.
    target.actionBarMoreView = (ActionBarMoreView) finder.castView(view, R.id.mine_action_more, "field 'actionBarMoreView'");
  }

  /**
   * Clears exactly the fields set in inject. The click listeners stay attached to the views, but
   * the fragment no longer references those views.
   */
  @Override public void reset(T target) {
    target.mMine_PTRLV = null;
    target.mHeaderBar_RL = null;
    target.mUserName_TV = null;
    target.stickyHeader_mshv = null;
    target.mineLine = null;
    target.backButton = null;
    target.goldSellerIcon = null;
    target.floatSetting = null;
    target.actionBarMoreView = null;
  }
}
