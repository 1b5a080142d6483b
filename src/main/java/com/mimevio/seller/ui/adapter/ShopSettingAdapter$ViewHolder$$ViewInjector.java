/*
 * Binds a ShopSettingAdapter.ViewHolder to its row views: inject finds each required view by id in
 * the source, casts it to the field's type and assigns it, and reset clears those fields again.
 */
package com.mimevio.seller.ui.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ShopSettingAdapter$ViewHolder$$ViewInjector<T extends ShopSettingAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.setting_name, "field 'name'");
    target.name = finder.castView(view, R.id.setting_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.setting_describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.setting_describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.setting_icon, "field 'settingIcon'");
    target.settingIcon = finder.castView(view, R.id.setting_icon, "field 'settingIcon'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.describe = null;
    target.settingIcon = null;
  }
}
