/*
 * Binds ReciveMsgTipView's tip text and close button by id and wires debounced clicks: the close
 * button calls closeReciveTip and the whole tip row calls goSetting.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ReciveMsgTipView$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.view.ReciveMsgTipView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be in the inflated layout, or findRequiredView throws with the given
    // description.
    view = finder.findRequiredView(source, R.id.close_recive_tip_textview, "field 'tipTextView'");
    target.tipTextView = finder.castView(view, R.id.close_recive_tip_textview, "field 'tipTextView'");
    view = finder.findRequiredView(source, R.id.close_recive_tip_button, "field 'closeButton' and method 'closeReciveTip'");
    target.closeButton = finder.castView(view, R.id.close_recive_tip_button, "field 'closeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeReciveTip();
        }
      });
    // The row has no field of its own; only its click listener is set.
    view = finder.findRequiredView(source, R.id.close_recive_tip_rl, "method 'goSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSetting();
        }
      });
  }

  /**
   * Clears the two fields that inject set.
   */
  @Override public void reset(T target) {
    target.tipTextView = null;
    target.closeButton = null;
  }
}
