/*
 * Wires the my-card screen's views into a MineCardActivity. inject looks up each required id,
 * casts the share button, web view and title to their field types, and stores the guide overlay
 * and image button as plain views. It then routes back-button clicks through a debouncing listener
 * to onBackPressed. reset clears the five fields only.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;

public class MineCardActivity$$ViewInjector<T extends MineCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // guideView and generatePictureButton are declared as View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.guide_view, "field 'guideView'");
    target.guideView = view;
    view = finder.findRequiredView(source, R.id.generate_image_button, "field 'generatePictureButton'");
    target.generatePictureButton = view;
    // The back button is not kept in a field; it only triggers onBackPressed.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed(
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.shareButton = null;
    target.webView = null;
    target.titleView = null;
    target.guideView = null;
    target.generatePictureButton = null;
  }
}
