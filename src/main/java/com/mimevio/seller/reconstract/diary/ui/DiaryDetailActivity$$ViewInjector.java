/*
 * Binds DiaryDetailActivity's six view fields by id and wires three click targets to activity
 * methods: share_layout calls share, touch_view calls hiddenCommentPanel and comment calls
 * addComment. Each click goes through ButterKnife's DebouncingOnClickListener, which ignores
 * further clicks until the pending one has been handled. reset clears only the fields.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.web.YmtRefreshWebView;
import com.tortanix.framework.ui.topbar.TopBar;

public class DiaryDetailActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.DiaryDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous listeners capture it. share_layout's single lookup fills
   * a field and also gets a listener, while touch_view and comment are looked up only so their
   * listeners can be set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'topBar'");
    target.topBar = (TopBar) finder.castView(view, R.id.action_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webContainer'");
    target.webContainer = (YmtRefreshWebView) finder.castView(view, R.id.web_view, "field 'webContainer'");
    view = finder.findRequiredView(source, R.id.comment_label, "field 'commentLabel'");
    target.commentLabel = (TextView) finder.castView(view, R.id.comment_label, "field 'commentLabel'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'share'");
    target.shareLayout = (LinearLayout) finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.touch_view, "method 'hiddenCommentPanel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.hiddenCommentPanel();
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'addComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addComment();
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in inject stay on their views and still
   * call into target.
   */
  @Override public void reset(T target) {
    target.topBar = null;
    target.webContainer = null;
    target.commentLabel = null;
    target.shareLayout = null;
    target.bottom = null;
    target.mainContent = null;
  }
}
