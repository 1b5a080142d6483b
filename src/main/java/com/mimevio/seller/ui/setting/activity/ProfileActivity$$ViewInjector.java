package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Fills the ProfileActivity view fields from activity_profile by id.
 */
public class ProfileActivity$$ViewInjector<T extends ProfileActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.profile_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.profile_name, "field 'name'");
    target.name = finder.castView(view, R.id.profile_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.profile_id, "field 'mimevioId'");
    target.mimevioId = finder.castView(view, R.id.profile_id, "field 'mimevioId'");
    view = finder.findRequiredView(source, R.id.profile_country, "field 'country'");
    target.country = finder.castView(view, R.id.profile_country, "field 'country'");
    view = finder.findRequiredView(source, R.id.profile_intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.profile_intro, "field 'intro'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.mimevioId = null;
    target.country = null;
    target.intro = null;
  }
}
