/*
 * Binds CommentLayout's annotated fields to views found in the given source and connects three of
 * those views to its click methods. findRequiredView fails when an id is missing, so the layout
 * passed in must contain all six ids. Clicks go through DebouncingOnClickListener. reset nulls the
 * same six fields.
 */
package com.mimevio.seller.reconstract.common.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;

/**
 * 类描述：评论视图的注入器
 */
public class CommentLayout$$ViewInjector<T extends CommentLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field binding and the click hook that calls switchKeyboard.
    view = finder.findRequiredView(source, R.id.iv_keyboard_switch, "field 'mKeyboardSwitchIV' and method 'switchKeyboard'");
    target.mKeyboardSwitchIV = finder.castView(view, R.id.iv_keyboard_switch, "field 'mKeyboardSwitchIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchKeyboard();
        }
      });
    // The input field has no click hook here; CommentLayout sets its own click listener.
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'mContentET'");
    target.mContentET = finder.castView(view, R.id.et_comment_content, "field 'mContentET'");
    // Clicking the post text runs sendComment, which checks for empty input before dispatching.
    view = finder.findRequiredView(source, R.id.tv_comment_post, "field 'mPostTV' and method 'sendComment'");
    target.mPostTV = finder.castView(view, R.id.tv_comment_post, "field 'mPostTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendComment();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_comment_operation, "field 'mCommentOperationLL'");
    target.mCommentOperationLL = finder.castView(view, R.id.ll_comment_operation, "field 'mCommentOperationLL'");
    // Clicking the anonymous icon flips the anonymity flag through switchAnonymous.
    view = finder.findRequiredView(source, R.id.iv_comment_anonymous, "field 'anonymousIV' and method 'switchAnonymous'");
    target.anonymousIV = finder.castView(view, R.id.iv_comment_anonymous, "field 'anonymousIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchAnonymous();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fake_for_emoticons, "field 'mFakeImoticonsLL'");
    target.mFakeImoticonsLL = finder.castView(view, R.id.ll_fake_for_emoticons, "field 'mFakeImoticonsLL'");
  }

  /**
   * After reset, any CommentLayout method that touches these fields would hit a null.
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
