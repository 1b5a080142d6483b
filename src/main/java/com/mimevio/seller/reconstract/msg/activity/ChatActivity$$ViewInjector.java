/*
 * Binds ChatActivity's views to its fields and connects its click handlers, using ButterKnife's
 * Finder to look up each view by id inside the given source. inject looks every view up as
 * required, so it can only succeed once the chat layout has been inflated. reset later drops the
 * stored view references again.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.MultiInputPanel;
import com.mimevio.seller.reconstract.widgets.TouchInterceptor;

/**
 * The injector sits in ChatActivity's package, so it can write the activity's package-private view
 * fields and call the package-private clickSendButton.
 */
public class ChatActivity$$ViewInjector<T extends ChatActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the layout. castView then converts the found View to the field's declared type, here
    // TouchInterceptor.
    view = finder.findRequiredView(source, R.id.TouchInterceptor, "field 'touchInterceptor'");
    target.touchInterceptor = finder.castView(view, R.id.TouchInterceptor, "field 'touchInterceptor'");
    view = finder.findRequiredView(source, R.id.chat_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.chat_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_View, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_View, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.busy_tip_view, "field 'busyTipView'");
    target.busyTipView = finder.castView(view, R.id.busy_tip_view, "field 'busyTipView'");
    view = finder.findRequiredView(source, R.id.input_edit_text, "field 'inputEditText'");
    target.inputEditText = finder.castView(view, R.id.input_edit_text, "field 'inputEditText'");
    view = finder.findRequiredView(source, R.id.multi_input_panel, "field 'multiInputPanel'");
    target.multiInputPanel = finder.castView(view, R.id.multi_input_panel, "field 'multiInputPanel'");
    // Views that get both a field and a handler are declared as plain View in the activity, so the
    // found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.history_order, "field 'historyOrder' and method 'orderHistory'");
    target.historyOrder = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // a single call of the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.orderHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.more_button, "field 'moreButton' and method 'moreAction'");
    target.moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // Only moreAction receives the clicked view, which the activity passes on to
        // ChatActionMore.from.
        target.moreAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_products_button, "field 'openProductsButton' and method 'openProducts'");
    target.openProductsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openProducts();
      }
    });
    view = finder.findRequiredView(source, R.id.phrase_picker, "field 'phrasePicker' and method 'showPicturePanel'");
    target.phrasePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPicturePanel();
      }
    });
    view = finder.findRequiredView(source, R.id.open_video_button, "field 'recordVideoButton' and method 'openRecordVideo'");
    target.recordVideoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openRecordVideo();
      }
    });
    // Send, camera, gallery and back buttons have no field, so only a listener is attached here
    // and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.send_button, "method 'clickSendButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSendButton();
      }
    });
    view = finder.findRequiredView(source, R.id.open_camera_button, "method 'openCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.open_grallery_button, "method 'openGrallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openGrallery();
      }
    });
    // The back button goes through the activity's onBackPressed override, so the on-screen button
    // applies the same input-panel check as the system back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Nulls the eleven view fields set in inject; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.touchInterceptor = null;
    target.listView = null;
    target.titleView = null;
    target.busyTipView = null;
    target.inputEditText = null;
    target.multiInputPanel = null;
    target.historyOrder = null;
    target.moreButton = null;
    target.openProductsButton = null;
    target.phrasePicker = null;
    target.recordVideoButton = null;
  }
}
