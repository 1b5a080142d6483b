/*
 * Binds the three title-bar views of SpecificationActivity: inject finds each id in the source and
 * stores it in the matching target field, and reset sets those fields back to null.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SpecificationActivity$$ViewInjector<T extends com.mimevio.seller.ui.activity.SpecificationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image'");
    target.titlerbar_right_button1_image = finder.castView(view, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image'");
    view = finder.findRequiredView(source, R.id.titlebar_right_button3_text, "field 'titlebar_right_button3_text'");
    target.titlebar_right_button3_text = finder.castView(view, R.id.titlebar_right_button3_text, "field 'titlebar_right_button3_text'");
    view = finder.findRequiredView(source, R.id.titlebar_right_button1, "field 'titlebar_right_button1'");
    // No cast is needed here, since the field is declared as a plain View.
    target.titlebar_right_button1 = view;
  }

  @Override public void reset(T target) {
    target.titlerbar_right_button1_image = null;
    target.titlebar_right_button3_text = null;
    target.titlebar_right_button1 = null;
  }
}
