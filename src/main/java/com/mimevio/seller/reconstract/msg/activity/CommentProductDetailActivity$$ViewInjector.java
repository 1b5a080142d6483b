/*
 * Binds the views of CommentProductDetailActivity's layout to its fields and wires three click
 * handlers, as a ButterKnife injector. inject looks up each id in the source through the Finder,
 * casts the view to the field's type and stores it on the target. For chat_content, check_emojicon
 * and back_button it also sets a DebouncingOnClickListener that calls the matching target method.
 * reset clears the same twelve fields that inject fills; back_button is never stored, so reset has
 * nothing to clear for it.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.view.CustomRelativeLayout;

public class CommentProductDetailActivity$$ViewInjector<T extends CommentProductDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, and the quoted
    // text names the field and method so that the failure says which binding needed the view.
    view = finder.findRequiredView(source, R.id.chat_content, "field 'chatContent' and method 'clickInputText'");
    target.chatContent = (EmojiconEditText) finder.castView(view, R.id.chat_content, "field 'chatContent'");
    // The listener goes on the looked-up view itself, so taps on the text field reach
    // clickInputText; DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickInputText();
        }
      });
    view = finder.findRequiredView(source, R.id.check_emojicon, "field 'checkEmoj' and method 'checkEmoj'");
    target.checkEmoj = (ToggleButton) finder.castView(view, R.id.check_emojicon, "field 'checkEmoj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkEmoj();
        }
      });
    view = finder.findRequiredView(source, R.id.emoj_page_indicator, "field 'circlePager'");
    target.circlePager = (CirclePageIndicator) finder.castView(view, R.id.emoj_page_indicator, "field 'circlePager'");
    view = finder.findRequiredView(source, R.id.emoj_view_pager, "field 'emojPager'");
    target.emojPager = (ViewPager) finder.castView(view, R.id.emoj_view_pager, "field 'emojPager'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'parentLayout'");
    target.parentLayout = (CustomRelativeLayout) finder.castView(view, R.id.relative_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.emoj_layout, "field 'emojiconLayout'");
    // emojiconLayout is declared as a plain View, so it is stored without a cast.
    target.emojiconLayout = view;
    view = finder.findRequiredView(source, R.id.listview, "field 'pullToRefreshView'");
    target.pullToRefreshView = (PullToRefreshListView) finder.castView(view, R.id.listview, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton'");
    target.sendButton = (TextView) finder.castView(view, R.id.send_button, "field 'sendButton'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hintTxt'");
    target.hintTxt = (TextView) finder.castView(view, R.id.hint, "field 'hintTxt'");
    view = finder.findRequiredView(source, R.id.bottom_input_layout, "field 'inputLayout'");
    target.inputLayout = (LinearLayout) finder.castView(view, R.id.bottom_input_layout, "field 'inputLayout'");
    // back_button is bound only for its click, with no field, and routes to target.onBackPressed,
    // the same method the system back key calls.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Nulls every bound field so the target no longer holds its views; the click listeners stay set
   * on the views themselves.
   */
  @Override public void reset(T target) {
    target.chatContent = null;
    target.checkEmoj = null;
    target.circlePager = null;
    target.emojPager = null;
    target.parentLayout = null;
    target.emojiconLayout = null;
    target.pullToRefreshView = null;
    target.sendButton = null;
    target.titleText = null;
    target.loadingLayout = null;
    target.hintTxt = null;
    target.inputLayout = null;
  }
}
