/*
 * Binds the six child views of an inflated comment row to the matching fields of a
 * CommentObjectAdapter.ViewHolder by resource id, and clears those fields again on reset.
 * ButterKnife calls inject when the holder is built. findRequiredView throws if any id is absent
 * from the row, so the layout must contain all six.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CommentObjectAdapter$ViewHolder$$ViewInjector<T extends CommentObjectAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_title, "field 'commentTitle'");
    target.commentTitle = finder.castView(view, R.id.comment_title, "field 'commentTitle'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.comment_date, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.comment_ignore, "field 'commentIgnore'");
    target.commentIgnore = finder.castView(view, R.id.comment_ignore, "field 'commentIgnore'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is stored without a castView
    // check.
    target.line = view;
    view = finder.findRequiredView(source, R.id.comment_user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.comment_user_avatar, "field 'userAvatar'");
  }

  @Override
  public void reset(T target) {
    target.commentTitle = null;
    target.commentDate = null;
    target.commentContent = null;
    target.commentIgnore = null;
    target.line = null;
    target.userAvatar = null;
  }
}
