/*
 * Binds MessageSettingActivity's views from the layout into its fields with ButterKnife and wires
 * up their listeners. inject looks up each required view by id and casts it into the matching
 * field. It gives the six category toggles and the master toggle a touch listener that forwards
 * every event to the activity. The back button gets a debounced click listener. reset nulls the
 * fields again so the activity holds no views after unbinding.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MessageSettingActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.MessageSettingActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the field and method that need each view, so a missing id fails
   * with a message saying which binding required it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.receive_order, "field 'orderSwitch' and method 'setStatus'");
    target.orderSwitch = finder.castView(view, R.id.receive_order, "field 'orderSwitch'");
    // The listener returns setStatus's result, which is always true in the activity, so the
    // toggle's own click handling never receives the touch and the toggle cannot flip itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.receive_interaction, "field 'interactionSwitch' and method 'setStatus'");
    target.interactionSwitch = finder.castView(view, R.id.receive_interaction, "field 'interactionSwitch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.receive_refund, "field 'refundSwitch' and method 'setStatus'");
    target.refundSwitch = finder.castView(view, R.id.receive_refund, "field 'refundSwitch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    // The deposit and sound toggles also go to setStatus, which tells the six views apart by their
    // view id.
    view = finder.findRequiredView(source, R.id.expect_deposit, "field 'expectDepositSwitch' and method 'setStatus'");
    target.expectDepositSwitch = finder.castView(view, R.id.expect_deposit, "field 'expectDepositSwitch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.sound_settings, "field 'soundSwitch' and method 'setStatus'");
    target.soundSwitch = finder.castView(view, R.id.sound_settings, "field 'soundSwitch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.community_message, "field 'communitySwitch' and method 'setStatus'");
    target.communitySwitch = finder.castView(view, R.id.community_message, "field 'communitySwitch'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.setStatus(p0, p1);
      }
    });
    // The list and the tip only get fields and no listeners; checkViewStatus switches their
    // visibility.
    view = finder.findRequiredView(source, R.id.message_setting_list, "field 'messageSettingList'");
    target.messageSettingList = finder.castView(view, R.id.message_setting_list, "field 'messageSettingList'");
    view = finder.findRequiredView(source, R.id.message_setting_tips, "field 'messageTipView'");
    target.messageTipView = finder.castView(view, R.id.message_setting_tips, "field 'messageTipView'");
    // The master toggle goes to onSettingChanged instead of setStatus, because it is stored per
    // user rather than sent to the server.
    view = finder.findRequiredView(source, R.id.new_msg_notification, "field 'settingView' and method 'onSettingChanged'");
    target.settingView = finder.castView(view, R.id.new_msg_notification, "field 'settingView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(
        View p0,
        MotionEvent p1) {
        return target.onSettingChanged(p0, p1);
      }
    });
    // A debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap calls onBackPressed only once.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Nulls each bound field that inject set; the back button never had a field, so there is nothing
   * to clear for it.
   */
  @Override public void reset(T target) {
    target.orderSwitch = null;
    target.interactionSwitch = null;
    target.refundSwitch = null;
    target.expectDepositSwitch = null;
    target.soundSwitch = null;
    target.communitySwitch = null;
    target.messageSettingList = null;
    target.messageTipView = null;
    target.settingView = null;
  }
}
