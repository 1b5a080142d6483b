/*
 * Binds IndividualActivity's title bar container, sensitive-word text view and input length
 * counter: inject finds each required view by id in the source, casts it to the field's type and
 * assigns it, and reset nulls all three fields.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;

public class IndividualActivity$$ViewInjector<T extends IndividualActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with the quoted field description in its message,
    // so an absent id shows up when the views are bound rather than on first use.
    view = finder.findRequiredView(source, R.id.individual_titlebar_layout, "field 'individual_titlebar_layout'");
    target.individual_titlebar_layout = finder.castView(view, R.id.individual_titlebar_layout, "field 'individual_titlebar_layout'");
    view = finder.findRequiredView(source, R.id.individual_content, "field 'individual_content'");
    target.individual_content = finder.castView(view, R.id.individual_content, "field 'individual_content'");
    view = finder.findRequiredView(source, R.id.individual_input_length, "field 'individual_input_length'");
    target.individual_input_length = finder.castView(view, R.id.individual_input_length, "field 'individual_input_length'");
  }

  @Override public void reset(T target) {
    target.individual_titlebar_layout = null;
    target.individual_content = null;
    target.individual_input_length = null;
  }
}
