/*
 * Binds the search view's text field and its operation button. Clicks on the button are routed to
 * the target's op method through a debouncing listener that drops repeated clicks arriving in
 * quick succession. reset clears both fields but leaves the click listener on the button.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchBrandView$$ViewInjector<T extends com.mimevio.seller.reconstract.product.view.SearchBrandView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_text_view, "field 'inputTextView'");
    target.inputTextView = finder.castView(view, R.id.input_text_view, "field 'inputTextView'");
    view = finder.findRequiredView(source, R.id.op_button, "field 'opButton' and method 'op'");
    target.opButton = finder.castView(view, R.id.op_button, "field 'opButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.op();
      }
    });
  }

  @Override public void reset(T target) {
    target.inputTextView = null;
    target.opButton = null;
  }
}
