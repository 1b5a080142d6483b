/*
 * Wires the remark dialog's input field, cancel icon, submit button and title to the dialog's
 * fields by id. Clicks on the cancel icon go to cancleInput and clicks on submit go to submit with
 * the clicked view, both through ButterKnife's DebouncingOnClickListener, which drops a repeat
 * click that arrives before the first has been handled. reset nulls the four fields but leaves the
 * click listeners on the views.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

public class OrderMarkInputDialog$$ViewInjector<T extends OrderMarkInputDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_text, "field 'inputText'");
    target.inputText = finder.castView(view, R.id.input_text, "field 'inputText'");
    view = finder.findRequiredView(source, R.id.cancel_input, "field 'cancel_input' and method 'cancleInput'");
    target.cancel_input = finder.castView(view, R.id.cancel_input, "field 'cancel_input'");
    // The listener captures target, so a click after reset still calls into the dialog object.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.cancleInput();
        }
      });
    view = finder.findRequiredView(source, R.id.submit_view, "field 'confirmView' and method 'submit'");
    target.confirmView = finder.castView(view, R.id.submit_view, "field 'confirmView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // The clicked view is handed to submit, which passes it on to the caller's listener.
          target.submit(view);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void reset(T target) {
    target.inputText = null;
    target.cancel_input = null;
    target.confirmView = null;
    target.title = null;
  }
}
