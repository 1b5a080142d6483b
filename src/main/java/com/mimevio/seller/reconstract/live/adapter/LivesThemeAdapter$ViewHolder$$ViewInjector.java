/*
 * Wires a theme row's icon, title, description and container into LivesThemeAdapter.ViewHolder
 * through ButterKnife's Injector contract. inject finds each required id and casts it to the
 * field's type, and reset nulls all four fields.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LivesThemeAdapter$ViewHolder$$ViewInjector<T extends LivesThemeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.theme_icon, "field 'themeIcon'");
    target.themeIcon = (ImageView) finder.castView(view, R.id.theme_icon, "field 'themeIcon'");
    view = (View) finder.findRequiredView(source, R.id.theme_title, "field 'themeTitle'");
    target.themeTitle = (TextView) finder.castView(view, R.id.theme_title, "field 'themeTitle'");
    view = (View) finder.findRequiredView(source, R.id.theme_des, "field 'themeDes'");
    target.themeDes = (TextView) finder.castView(view, R.id.theme_des, "field 'themeDes'");
    // themeLayout is the container whose background and click listener the adapter swaps on each
    // bind.
    view = (View) finder.findRequiredView(source, R.id.theme_layout, "field 'themeLayout'");
    target.themeLayout = (LinearLayout) finder.castView(view, R.id.theme_layout, "field 'themeLayout'");
  }

  @Override public void reset(T target) {
    target.themeIcon = null;
    target.themeTitle = null;
    target.themeDes = null;
    target.themeLayout = null;
  }
}
