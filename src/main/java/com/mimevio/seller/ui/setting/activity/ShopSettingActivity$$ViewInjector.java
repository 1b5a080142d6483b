/*
 * Binds ShopSettingActivity's layout views to its fields and attaches their listeners, then clears
 * those fields again in reset. Each view is looked up in the source by id and cast to the field's
 * type. The cover and add_cover views both send debounced clicks to selectCover, coupon_value
 * sends them to changeCoupon and back_button to onBackPressed. share_coupon instead gets a plain
 * touch listener whose return value goes straight back to the view. inject must run before the
 * activity touches any of these fields, and after reset they are null.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ShopSettingActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.ShopSettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, when the id is absent from the
    // source layout, so a missing view stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.order_pulltorefresh, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.order_pulltorefresh, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover' and method 'selectCover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCover(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.add_cover, "field 'addCover' and method 'selectCover'");
    target.addCover = finder.castView(view, R.id.add_cover, "field 'addCover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCover(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.shop_setting_list, "field 'shopSettingList'");
    target.shopSettingList = finder.castView(view, R.id.shop_setting_list, "field 'shopSettingList'");
    view = finder.findRequiredView(source, R.id.share_coupon, "field 'shareCoupon' and method 'setShare'");
    target.shareCoupon = finder.castView(view, R.id.share_coupon, "field 'shareCoupon'");
    // A touch listener rather than a click listener, so setShare receives every MotionEvent. Its
    // true result consumes the event, which keeps the ToggleButton from handling the touch itself.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View p0
          , android.view.MotionEvent p1
        ) {
          return target.setShare(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.coupon, "field 'couponLayout'");
    target.couponLayout = finder.castView(view, R.id.coupon, "field 'couponLayout'");
    view = finder.findRequiredView(source, R.id.coupon_value, "field 'couponValue' and method 'changeCoupon'");
    target.couponValue = finder.castView(view, R.id.coupon_value, "field 'couponValue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeCoupon(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.share_coupon_ll, "field 'shareCouponLayout'");
    target.shareCouponLayout = finder.castView(view, R.id.share_coupon_ll, "field 'shareCouponLayout'");
    // back_button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed(
          );
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.pullToRefreshScrollView = null;
    target.loadingLayout = null;
    target.cover = null;
    target.addCover = null;
    target.shopSettingList = null;
    target.shareCoupon = null;
    target.couponLayout = null;
    target.couponValue = null;
    target.shareCouponLayout = null;
  }
}
