/*
 * Binds ContactTabView's two tab radio buttons and its new-message count view from the inflated
 * layout, and sends clicks on both buttons to the same clickTab method. inject needs the layout to
 * already exist in source, and reset clears the references again.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ContactTabView$$ViewInjector<T extends ContactTabView> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails when its id is absent from source, and the quoted description names
   * the field in that error.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recent_contact_button, "field 'recentContactButton' and method 'clickTab'");
    target.recentContactButton = (RadioButton) finder.castView(view, R.id.recent_contact_button, "field 'recentContactButton'");
    // Both tab buttons pass the clicked view to clickTab, so the target tells the tabs apart by
    // the view it receives. The debouncing listener drops a repeat click made before the first one
    // has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_msg_tip, "field 'newMsgTip'");
    target.newMsgTip = (CountView) finder.castView(view, R.id.new_msg_tip, "field 'newMsgTip'");
    view = finder.findRequiredView(source, R.id.history_msg_button, "field 'historyMsgButton' and method 'clickTab'");
    target.historyMsgButton = (RadioButton) finder.castView(view, R.id.history_msg_button, "field 'historyMsgButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTab(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.recentContactButton = null;
    target.newMsgTip = null;
    target.historyMsgButton = null;
  }
}
