/*
 * Binds the comment bar's views from the inflated source into the fields of a CommentLayout and
 * connects three of them to its click handlers. inject looks up each id, casts it to its widget
 * type and stores it on the target; reset later nulls those same six fields. Each lookup carries a
 * description of the field, and of the method where there is one, so a missing or mistyped view
 * can be reported by name.
 */
package com.mimevio.seller.reconstract.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;

public class CommentLayout$$ViewInjector<T extends CommentLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The keyboard-switch image is both stored and made clickable, so one lookup serves the field
    // and the switchKeyboard handler.
    view = finder.findRequiredView(source, R.id.iv_keyboard_switch, "field 'mKeyboardSwitchIV' and method 'switchKeyboard'");
    target.mKeyboardSwitchIV = (ImageView) finder.castView(view, R.id.iv_keyboard_switch, "field 'mKeyboardSwitchIV'");
    // The listener is a ButterKnife debouncing listener, so a rapid second tap does not run the
    // handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchKeyboard();
        }
      });
    // The text box gets no click binding here; CommentLayout sets its own click listener on it.
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'mContentET'");
    target.mContentET = (EmojiconEditText) finder.castView(view, R.id.et_comment_content, "field 'mContentET'");
    view = finder.findRequiredView(source, R.id.tv_comment_post, "field 'mPostTV' and method 'sendComment'");
    target.mPostTV = (TextView) finder.castView(view, R.id.tv_comment_post, "field 'mPostTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendComment();
        }
      });
    // The operation row and the emoticon placeholder are only stored; CommentLayout measures the
    // row and resizes the placeholder.
    view = finder.findRequiredView(source, R.id.ll_comment_operation, "field 'mCommentOperationLL'");
    target.mCommentOperationLL = (LinearLayout) finder.castView(view, R.id.ll_comment_operation, "field 'mCommentOperationLL'");
    view = finder.findRequiredView(source, R.id.iv_comment_anonymous, "field 'anonymousIV' and method 'switchAnonymous'");
    target.anonymousIV = (ImageView) finder.castView(view, R.id.iv_comment_anonymous, "field 'anonymousIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchAnonymous();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fake_for_emoticons, "field 'mFakeImoticonsLL'");
    target.mFakeImoticonsLL = (LinearLayout) finder.castView(view, R.id.ll_fake_for_emoticons, "field 'mFakeImoticonsLL'");
  }

  /**
   * Clears every field that inject set, so the target no longer holds the bound views.
   */
  @Override public void reset(T target) {
    target.mKeyboardSwitchIV = null;
    target.mContentET = null;
    target.mPostTV = null;
    target.mCommentOperationLL = null;
    target.anonymousIV = null;
    target.mFakeImoticonsLL = null;
  }
}
