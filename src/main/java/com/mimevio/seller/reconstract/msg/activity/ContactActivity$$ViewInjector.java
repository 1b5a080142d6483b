/*
 * Binds ContactActivity's tab strip, pager, new-message tip and guide layer by layout id and
 * attaches click handlers. The tip calls display, the team button calls myTeam with the clicked
 * view, and the back button calls onBackPressed. reset nulls the four view fields.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

public class ContactActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.ContactActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The tip is both stored and made clickable, so the same view shows the new-message hint and
    // refreshes the current list when tapped.
    view = finder.findRequiredView(source, R.id.new_msg_tip, "field 'newMsgTip' and method 'display'");
    // Stored as a plain View, so no cast is needed.
    target.newMsgTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.display();
      }
    });
    view = finder.findRequiredView(source, R.id.guide_layer, "field 'guideLayer'");
    target.guideLayer = finder.castView(view, R.id.guide_layer, "field 'guideLayer'");
    view = finder.findRequiredView(source, R.id.team_button, "method 'myTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through because myTeam builds its action popup from it.
        target.myTeam(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Listeners stay attached to their views; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.smartBar = null;
    target.viewPager = null;
    target.newMsgTip = null;
    target.guideLayer = null;
  }
}
