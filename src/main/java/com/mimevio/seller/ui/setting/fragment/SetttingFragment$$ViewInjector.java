/*
 * Wires SetttingFragment to its layout. inject finds each required view by resource id in the
 * source and casts nine of them into the target's fields. It also attaches twelve
 * DebouncingOnClickListener handlers that forward taps to the target's methods. A missing id makes
 * findRequiredView throw, with the quoted text naming the field or method. reset nulls only the
 * nine fields.
 */
package com.mimevio.seller.ui.setting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SetttingFragment$$ViewInjector<T extends com.mimevio.seller.ui.setting.fragment.SetttingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup, so each cast and listener must use it before
    // the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.tv_cahce_size, "field 'cahceSizeView'");
    target.cahceSizeView = finder.castView(view, R.id.tv_cahce_size, "field 'cahceSizeView'");
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = finder.castView(view, R.id.version_view, "field 'versionView'");
    // seller_head_layout is both a field and a click target, so one lookup serves the cast and the
    // listener that calls openProfile.
    view = finder.findRequiredView(source, R.id.seller_head_layout, "field 'headLayout' and method 'openProfile'");
    target.headLayout = finder.castView(view, R.id.seller_head_layout, "field 'headLayout'");
    // DebouncingOnClickListener ignores further clicks until a task it posts re-enables it, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.seller_grade, "field 'sellerGrade'");
    target.sellerGrade = finder.castView(view, R.id.seller_grade, "field 'sellerGrade'");
    view = finder.findRequiredView(source, R.id.funs_count, "field 'funsCount'");
    target.funsCount = finder.castView(view, R.id.funs_count, "field 'funsCount'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_des, "field 'userDes'");
    target.userDes = finder.castView(view, R.id.user_des, "field 'userDes'");
    view = finder.findRequiredView(source, R.id.shop_audit_status, "field 'shopAuditStatus'");
    target.shopAuditStatus = finder.castView(view, R.id.shop_audit_status, "field 'shopAuditStatus'");
    // From here on, ids have no field and only get a listener. Whether the clicked view p0 is
    // passed depends on each target method's parameters; for example, messageSetting takes it and
    // sellerGrade does not.
    view = finder.findRequiredView(source, R.id.notification_layout, "method 'messageSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.messageSetting(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache_layout, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCache(p0);
      }
    });
    // This id calls the sellerGrade() method, which is distinct from the sellerGrade TextView
    // field bound from seller_grade above.
    view = finder.findRequiredView(source, R.id.seller_grade_layout, "method 'sellerGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sellerGrade();
      }
    });
    view = finder.findRequiredView(source, R.id.card_layout, "method 'openSellerCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSellerCard();
      }
    });
    view = finder.findRequiredView(source, R.id.tip_off_layout, "method 'tipOffRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tipOffRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.funs_layout, "method 'funsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.funsLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_setting_layout, "method 'shopSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_audit_layout, "method 'shopAuditStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shopAuditStatus();
      }
    });
    // The call uses the target method name securcity exactly as spelled, so renaming that method
    // requires changing this line too.
    view = finder.findRequiredView(source, R.id.seller_security_layout, "method 'securcity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.securcity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.network_diagnosis_layout, "method 'networkDiagnosis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.networkDiagnosis();
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners stay on the views and still reference the target until
   * the views themselves are released.
   */
  @Override public void reset(T target) {
    target.headImageView = null;
    target.cahceSizeView = null;
    target.versionView = null;
    target.headLayout = null;
    target.sellerGrade = null;
    target.funsCount = null;
    target.userName = null;
    target.userDes = null;
    target.shopAuditStatus = null;
  }
}
