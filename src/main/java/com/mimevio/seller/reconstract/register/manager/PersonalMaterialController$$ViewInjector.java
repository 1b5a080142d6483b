/*
 * Connects a PersonalMaterialController to its layout. inject looks up each view in source by
 * resource id, stores it in the target's field, and attaches a debounced click listener that
 * forwards the tapped view to one of the target's handler methods. Several views share one
 * handler, so that handler must tell them apart by view id or tag. reset clears only the fields:
 * listeners stay attached, and the four photo views, which get listeners but no fields, are left
 * alone.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PersonalMaterialController$$ViewInjector<T extends com.mimevio.seller.reconstract.register.manager.PersonalMaterialController> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView fails with the quoted description when an id is not found in source, so every
   * id used here must exist in the bound layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The loading layout becomes parentView, the root the controller searches with findViewWithTag
    // for the tagged image views.
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'parentView'");
    target.parentView = view;
    view = (View) finder.findRequiredView(source, R.id.overseas_identity_card_layout, "field 'overseasIdentityLayout'");
    target.overseasIdentityLayout = view;
    view = (View) finder.findRequiredView(source, R.id.overseas_identity_card_view, "field 'overseasIdentityCardView' and method 'pickerOverseasMaterial'");
    // castView checks that the found view is a TextView and reports the quoted field on mismatch;
    // the uncast view then gets the click listener.
    target.overseasIdentityCardView = (TextView) finder.castView(view, R.id.overseas_identity_card_view, "field 'overseasIdentityCardView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerOverseasMaterial(p0);
        }
      });

    // Start and end date views both call pickerLicenseDate; the clicked view is passed through so
    // the chosen date is written back to the right one.
    view = finder.findRequiredView(source, R.id.start_identity_date_view, "field 'startIdentityDateView' and method 'pickerLicenseDate'");
    target.startIdentityDateView = (TextView) finder.castView(view, R.id.start_identity_date_view, "field 'startIdentityDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.end_identity_date_view, "field 'endIdentityDateView' and method 'pickerLicenseDate'");
    target.endIdentityDateView = (TextView) finder.castView(view, R.id.end_identity_date_view, "field 'endIdentityDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerLicenseDate(p0);
        }
      });

    // Only the layout is stored here; the controller shows it once a residence type is picked or
    // bound.
    view = finder.findRequiredView(source, R.id.overseas_place_layout, "field 'overseasPlaceLayout'");
    target.overseasPlaceLayout = view;
    // Shares pickerOverseasMaterial with the identity card view; the handler uses the view id to
    // choose type 1 or 2.
    view = (View) finder.findRequiredView(source, R.id.overseas_place_view, "field 'overseasPlaceView' and method 'pickerOverseasMaterial'");
    target.overseasPlaceView = (TextView) finder.castView(view, R.id.overseas_place_view, "field 'overseasPlaceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerOverseasMaterial(p0);
        }
      });

    // Each of the three template links gets its own handler, which opens that template's sample
    // pictures.
    view= (View) finder.findRequiredView(source, R.id.avatar_template,"field 'avatarTemplate' and method 'avatarTemplate'");
    target.avatarTemplate= (TextView) finder.castView(view,R.id.avatar_template,"field 'avatarTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarTemplate(p0);
      }
    });

    view= (View) finder.findRequiredView(source, R.id.id_template,"field 'idTemplate' and method 'idTemplate'");
    target.idTemplate= (TextView) finder.castView(view,R.id.id_template,"field 'idTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idTemplate(p0);
      }
    });

    view= (View) finder.findRequiredView(source, R.id.resident_template,"field 'residentTemplate' and method 'residentTemplate'");
    target.residentTemplate= (TextView) finder.castView(view,R.id.resident_template,"field 'residentTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.residentTemplate(p0);
      }
    });

    // The photo views get click listeners but no fields; pickerPicture reads the clicked view's
    // tag to know which photo slot was tapped.
    view = finder.findRequiredView(source, R.id.personal_picture_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_identity_card_reverse_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_identity_card_front_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.overseas_place_imageview, "method 'pickerPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.pickerPicture(p0);
        }
      });
  }

  /**
   * Nulls every field set by inject; views bound only through listeners have no field to clear.
   */
  @Override public void reset(T target) {
    target.parentView = null;
    target.overseasIdentityLayout = null;
    target.overseasIdentityCardView = null;
    target.startIdentityDateView = null;
    target.endIdentityDateView = null;
    target.overseasPlaceLayout = null;
    target.overseasPlaceView = null;
    target.avatarTemplate=null;
    target.idTemplate=null;
    target.residentTemplate=null;
  }
}
