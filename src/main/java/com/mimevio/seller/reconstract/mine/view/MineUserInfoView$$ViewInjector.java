/*
 * Binds the profile header's image and text views to the fields of MineUserInfoView and wires the
 * click handlers. The avatar goes to avert, the fan count to fans, the introduction to intraduce,
 * the check-in label to goCheckIn and the whole container to bgClick. reset nulls every bound
 * field so the view no longer holds its child views.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.widgets.RoundImageView;

public class MineUserInfoView$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.view.MineUserInfoView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is absent, so all of these ids must exist
    // in the layout that MineUserInfoView inflates.
    view = finder.findRequiredView(source, R.id.userinfo_bg, "field 'userinfoBg'");
    target.userinfoBg = finder.castView(view, R.id.userinfo_bg, "field 'userinfoBg'");
    // The avatar is both stored in a field and given a click listener, and the clicked view is
    // passed through to avert.
    view = finder.findRequiredView(source, R.id.userinfo_avert, "field 'userinfoAvert' and method 'avert'");
    target.userinfoAvert = finder.castView(view, R.id.userinfo_avert, "field 'userinfoAvert'");
    // Debounced: taps that arrive before the listener re-enables itself are dropped, so a quick
    // double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avert(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userinfo_country_icon, "field 'userinfoCountryIcon'");
    target.userinfoCountryIcon = finder.castView(view, R.id.userinfo_country_icon, "field 'userinfoCountryIcon'");
    view = finder.findRequiredView(source, R.id.userinfo_country, "field 'userinfoCountry'");
    target.userinfoCountry = finder.castView(view, R.id.userinfo_country, "field 'userinfoCountry'");
    view = finder.findRequiredView(source, R.id.userinfo_fans, "field 'userinfoFans' and method 'fans'");
    target.userinfoFans = finder.castView(view, R.id.userinfo_fans, "field 'userinfoFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fans(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userinfo_intraduce, "field 'userinfoIntraduce' and method 'intraduce'");
    target.userinfoIntraduce = finder.castView(view, R.id.userinfo_intraduce, "field 'userinfoIntraduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.intraduce(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
    // The view is cast to RatingBarView, the declared type of the ratingbar field, so the layout
    // must hold that type under this id.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.rating_level, "field 'ratingLevel'");
    target.ratingLevel = finder.castView(view, R.id.rating_level, "field 'ratingLevel'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tv_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_seller_auth, "field 'tvSellerAuth'");
    target.tvSellerAuth = finder.castView(view, R.id.tv_seller_auth, "field 'tvSellerAuth'");
    view = finder.findRequiredView(source, R.id.pspTag, "field 'pspTag'");
    target.pspTag = finder.castView(view, R.id.pspTag, "field 'pspTag'");
    // goCheckIn takes no argument, so the clicked view is discarded.
    view = finder.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'goCheckIn'");
    target.tvCheckIn = finder.castView(view, R.id.tv_check_in, "field 'tvCheckIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goCheckIn();
      }
    });
    // The container id is bound only for clicks; no field holds it, which is why reset does not
    // clear it.
    view = finder.findRequiredView(source, R.id.userinfo_view, "method 'bgClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bgClick(p0);
      }
    });
  }

  /**
   * Clears the same fields that inject set; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.userinfoBg = null;
    target.userinfoAvert = null;
    target.userName = null;
    target.userinfoCountryIcon = null;
    target.userinfoCountry = null;
    target.userinfoFans = null;
    target.userinfoIntraduce = null;
    target.userLevel = null;
    target.ratingbar = null;
    target.ratingLevel = null;
    target.ivGrade = null;
    target.tvSellerType = null;
    target.tvSellerAuth = null;
    target.pspTag = null;
    target.tvCheckIn = null;
  }
}
