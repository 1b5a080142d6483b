/*
 * Connects the personal card screen's layout to an IndividualCardActivity. inject finds each
 * required view by id, casts it to the matching field's type and stores it, then attaches click
 * handlers to the back and save buttons. reset nulls the ten view fields but leaves the click
 * listeners on the views in place. The quoted strings describe the field or method in the failure
 * raised when an id is missing from the source.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.CardBrandFlowLayout;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.widgets.RoundImageView;

public class IndividualCardActivity$$ViewInjector<T extends IndividualCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivQrCard later receives the generated QR bitmap, and card_content is the region captured
    // when the card is saved.
    view = finder.findRequiredView(source, R.id.card, "field 'ivQrCard'");
    target.ivQrCard = finder.castView(view, R.id.card, "field 'ivQrCard'");
    view = finder.findRequiredView(source, R.id.categry_brand_flow_view, "field 'categryBrand'");
    target.categryBrand = finder.castView(view, R.id.categry_brand_flow_view, "field 'categryBrand'");
    view = finder.findRequiredView(source, R.id.card_content, "field 'card_content'");
    target.card_content = finder.castView(view, R.id.card_content, "field 'card_content'");
    view = finder.findRequiredView(source, R.id.userinfo_bg, "field 'userinfoBg'");
    target.userinfoBg = finder.castView(view, R.id.userinfo_bg, "field 'userinfoBg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.individual_card_userinfo_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.individual_card_userinfo_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.userinfo_description, "field 'userinfoDescription'");
    target.userinfoDescription = finder.castView(view, R.id.userinfo_description, "field 'userinfoDescription'");
    view = finder.findRequiredView(source, R.id.categry_brand_title, "field 'categryBrandTitle'");
    target.categryBrandTitle = finder.castView(view, R.id.categry_brand_title, "field 'categryBrandTitle'");
    view = finder.findRequiredView(source, R.id.card_title, "field 'cardTitle'");
    target.cardTitle = finder.castView(view, R.id.card_title, "field 'cardTitle'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button is not stored in a field; its only use is to forward clicks to the
    // activity's onBackPressed.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed(
          );
        }
      });
    // The save button is likewise not kept in a field and only calls saveImage.
    view = finder.findRequiredView(source, R.id.save, "method 'saveImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.saveImage(
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.ivQrCard = null;
    target.categryBrand = null;
    target.card_content = null;
    target.userinfoBg = null;
    target.userName = null;
    target.avatar = null;
    target.userinfoDescription = null;
    target.categryBrandTitle = null;
    target.cardTitle = null;
    target.loadingLayout = null;
  }
}
