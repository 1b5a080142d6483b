/*
 * Binds the views of the company-material layout onto a CompanyMaterialController and routes their
 * clicks to its handler methods. inject looks up each view by resource id through the Finder.
 * Where the field has a typed view, it casts the view before storing it on the target. For
 * clickable views it installs a listener that passes the clicked view to pickerLicenseDate,
 * pickerOverseasMaterial or pickerPicture. reset later clears the stored fields, and the
 * controller may only touch those fields after inject has run.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * The type parameter lets this injector serve the controller or any subclass of it, because it
 * only writes the controller's package-visible fields and calls its public handlers.
 */
public class CompanyMaterialController$$ViewInjector<T extends com.mimevio.seller.reconstract.register.manager.CompanyMaterialController> implements ButterKnife.Injector<T> {
  /**
   * source is the object whose view hierarchy is searched. One local variable is reused for every
   * lookup, so each listener reads the clicked view from its own argument, not from that variable.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error quoting the description string when the id is missing, so
    // every id looked up here must exist in the hierarchy behind source.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'parentView'");
    target.parentView = view;
    // All four date views share one handler, and the handler passes the clicked view on. The date
    // listener later tells start from end, and identity from license, by that view's id.
    view = finder.findRequiredView(source, R.id.start_license_date_view, "field 'startLicenseDateView' and method 'pickerLicenseDate'");
    target.startLicenseDateView = finder.castView(view, R.id.start_license_date_view, "field 'startLicenseDateView'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap does not open the date picker twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_license_date_view, "field 'endLicenseDateView' and method 'pickerLicenseDate'");
    target.endLicenseDateView = finder.castView(view, R.id.end_license_date_view, "field 'endLicenseDateView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });
    // These two views get no listener; the controller only fills the list layout and reads the
    // toggle's checked state.
    view = finder.findRequiredView(source, R.id.other_material_listview, "field 'otherMaterialListView'");
    target.otherMaterialListView = finder.castView(view, R.id.other_material_listview, "field 'otherMaterialListView'");
    view = finder.findRequiredView(source, R.id.authorized_the_company_legal_representative_view, "field 'authorizedTheCompanyLegalRepresentativeView'");
    target.authorizedTheCompanyLegalRepresentativeView = finder.castView(view, R.id.authorized_the_company_legal_representative_view, "field 'authorizedTheCompanyLegalRepresentativeView'");
    // The layout containers are stored as plain View because the controller only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.overseas_identity_card_layout, "field 'overseasIdentityCardLayout'");
    target.overseasIdentityCardLayout = view;
    // Both overseas material views go to pickerOverseasMaterial, which picks material type 1 or 2
    // from the view id.
    view = finder.findRequiredView(source, R.id.overseas_identity_card_view, "field 'overseasIdentityCardView' and method 'pickerOverseasMaterial'");
    target.overseasIdentityCardView = finder.castView(view, R.id.overseas_identity_card_view, "field 'overseasIdentityCardView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerOverseasMaterial(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_identity_date_view, "field 'startIdentityDateView' and method 'pickerLicenseDate'");
    target.startIdentityDateView = finder.castView(view, R.id.start_identity_date_view, "field 'startIdentityDateView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_identity_date_view, "field 'endIdentityDateView' and method 'pickerLicenseDate'");
    target.endIdentityDateView = finder.castView(view, R.id.end_identity_date_view, "field 'endIdentityDateView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });
    // The residence-proof container and label follow the same pattern as the identity-card pair
    // above.
    view = finder.findRequiredView(source, R.id.overseas_place_layout, "field 'overseasPlaceLayout'");
    target.overseasPlaceLayout = view;
    view = finder.findRequiredView(source, R.id.overseas_place_view, "field 'overseasPlaceView' and method 'pickerOverseasMaterial'");
    target.overseasPlaceView = finder.castView(view, R.id.overseas_place_view, "field 'overseasPlaceView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerOverseasMaterial(p0);
        }
      });
    // The eight picture views from here on get a click handler but no field, and reset never
    // touches them. pickerPicture converts each view's tag to a number, so the tag, not the id,
    // tells which picture slot was tapped.
    view = finder.findRequiredView(source, R.id.personal_picture_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_identity_card_reverse_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_identity_card_front_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_place_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_company_license_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bank_statement_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_representative_identity_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.certificate_authorization_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
  }

  /**
   * Nulls the eleven fields set in inject. The click listeners installed above stay attached to
   * their views and still reference target.
   */
  @Override public void reset(T target) {
    target.parentView = null;
    target.startLicenseDateView = null;
    target.endLicenseDateView = null;
    target.otherMaterialListView = null;
    target.authorizedTheCompanyLegalRepresentativeView = null;
    target.overseasIdentityCardLayout = null;
    target.overseasIdentityCardView = null;
    target.startIdentityDateView = null;
    target.endIdentityDateView = null;
    target.overseasPlaceLayout = null;
    target.overseasPlaceView = null;
  }
}
