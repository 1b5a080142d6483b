/*
 * Connects a SettingActivity to its layout: inject looks up each required view by resource id and
 * casts it into the matching field of the activity, then attaches click listeners to further views
 * that forward to activity methods. All lookups run against the same source, field bindings first
 * and click bindings after. reset undoes only the field assignments, setting each view field back
 * to null, while the click listeners attached in inject stay on their views.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.RoundImageView;

/**
 * Typed on T so the same binder serves SettingActivity and any subclass, assigning the activity's
 * package-visible fields directly.
 */
public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the source, and the quoted
   * description names the field or method in that failure; the single view local is reused for
   * every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    // castView casts the found view to the field's declared type, so a layout whose view at this
    // id has another class fails here rather than at first use.
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.desc_text_view, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.desc_text_view, "field 'descTextView'");
    view = finder.findRequiredView(source, R.id.approve_identity_view, "field 'approveIdentityView'");
    target.approveIdentityView = finder.castView(view, R.id.approve_identity_view, "field 'approveIdentityView'");
    view = finder.findRequiredView(source, R.id.unapprove_identity_view, "field 'unapproveIdentityView'");
    target.unapproveIdentityView = finder.castView(view, R.id.unapprove_identity_view, "field 'unapproveIdentityView'");
    view = finder.findRequiredView(source, R.id.bind_email_status_view, "field 'bindEmailStatusView'");
    target.bindEmailStatusView = finder.castView(view, R.id.bind_email_status_view, "field 'bindEmailStatusView'");
    view = finder.findRequiredView(source, R.id.bind_phone_status_view, "field 'bindPhoneStatusView'");
    target.bindPhoneStatusView = finder.castView(view, R.id.bind_phone_status_view, "field 'bindPhoneStatusView'");
    view = finder.findRequiredView(source, R.id.recive_msg_status_view, "field 'reciveMsgStatus'");
    target.reciveMsgStatus = finder.castView(view, R.id.recive_msg_status_view, "field 'reciveMsgStatus'");
    // The toggle above and this container must be assigned before the activity's bindData runs,
    // since bindData sets their visibility, checked state and touch listener.
    view = finder.findRequiredView(source, R.id.recive_sub_msg_layout, "field 'reciveMsgLayout'");
    target.reciveMsgLayout = finder.castView(view, R.id.recive_sub_msg_layout, "field 'reciveMsgLayout'");
    view = finder.findRequiredView(source, R.id.tv_cahce_size, "field 'cahceSizeView'");
    target.cahceSizeView = finder.castView(view, R.id.tv_cahce_size, "field 'cahceSizeView'");
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView'");
    target.versionView = finder.castView(view, R.id.version_view, "field 'versionView'");
    view = finder.findRequiredView(source, R.id.recive_msg_tip, "method 'imStatusTip'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the activity can anchor its tip popup to it.
          target.imStatusTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.identity_verify_layout, "method 'authIdentity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.authIdentity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_email_layout, "method 'bindEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bindEmail(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_phone_layout, "method 'bindMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bindMobile(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clear_cache_layout, "method 'clearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearCache(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginout_button, "method 'clickLoginOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickLoginOut(p0);
        }
      });
    // The head and background layouts both start picture selection in the activity, each with its
    // own request code.
    view = finder.findRequiredView(source, R.id.seller_head_layout, "method 'avertClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.avertClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seller_backgroud_layout, "method 'bgClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bgClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seller_desc_layout, "method 'editSellerDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.editSellerDesc(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.network_diagnosis_layout, "method 'networkDiagnosis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // networkDiagnosis, about and onBackPressed take no argument, so the clicked view is not
          // forwarded for these three.
          target.networkDiagnosis();
        }
      });
    view = finder.findRequiredView(source, R.id.about_layout, "method 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.about();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The back button runs the activity's own onBackPressed override, the same one the
          // system back key reaches.
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the ten view fields are cleared; the views themselves and their click listeners are not
   * touched.
   */
  @Override public void reset(T target) {
    target.headImageView = null;
    target.descTextView = null;
    target.approveIdentityView = null;
    target.unapproveIdentityView = null;
    target.bindEmailStatusView = null;
    target.bindPhoneStatusView = null;
    target.reciveMsgStatus = null;
    target.reciveMsgLayout = null;
    target.cahceSizeView = null;
    target.versionView = null;
  }
}
