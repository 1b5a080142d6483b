/*
 * Binds IntroduceVideoLiveFragment's permission label and submit view from its layout, and sends a
 * click on the submit view to applyLive through a debouncing listener. reset clears both fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class IntroduceVideoLiveFragment$$ViewInjector<T extends IntroduceVideoLiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label gets no listener. findRequiredView fails with the quoted description if either id
    // is missing.
    view = (View) finder.findRequiredView(source, R.id.permission_label_view, "field 'permissionLabelView'");
    target.permissionLabelView = (TextView) finder.castView(view, R.id.permission_label_view, "field 'permissionLabelView'");
    view = (View) finder.findRequiredView(source, R.id.submint_button, "field 'submintButton' and method 'applyLive'");
    // No cast is needed because the field is declared as a plain View.
    target.submintButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.applyLive();
        }
      });
  }

  @Override public void reset(T target) {
    target.permissionLabelView = null;
    target.submintButton = null;
  }
}
