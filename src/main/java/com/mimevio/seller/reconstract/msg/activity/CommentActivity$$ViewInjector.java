/*
 * Binds the comment screen's new-message notice into commentMessageNotic and sends its clicks to
 * onClick. It makes the title bar back button call onBackPressed, and both listeners are
 * debouncing. reset clears only the notice field, because the back button is never stored.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CommentActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.CommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_message_notic, "field 'commentMessageNotic' and method 'onClick'");
    target.commentMessageNotic = finder.castView(view, R.id.comment_message_notic, "field 'commentMessageNotic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back button is bound for its click only, so it has no field to reset.
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.commentMessageNotic = null;
  }
}
