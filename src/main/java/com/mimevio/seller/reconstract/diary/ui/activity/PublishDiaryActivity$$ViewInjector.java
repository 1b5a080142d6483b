/*
 * Binds the publish-note screen's views to the activity's fields and wires their clicks to its
 * methods, as a ButterKnife Injector. inject looks up each view by id in source through the
 * Finder, casts it into the target's field, and, where a handler exists, attaches a listener that
 * calls the matching target method. reset nulls the same fields. The activity calls
 * ButterKnife.inject(this) right after setContentView, so every id looked up here must exist in
 * that layout, or findRequiredView fails with an exception naming the field or method.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class PublishDiaryActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.PublishDiaryActivity> implements ButterKnife.Injector<T> {
  /**
   * The single view variable is reused: each block finds one view, stores it in a field and may
   * attach a listener before moving on. The quoted description strings appear only in the error
   * raised when a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_view, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = finder.castView(view, R.id.cancel_view, "field 'cancelButton'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call the target method twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirmButton' and method 'publish'");
    target.confirmButton = finder.castView(view, R.id.confirm, "field 'confirmButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish();
        }
      });
    // pictures is an AdapterView, so it gets an item-click listener instead of a click listener.
    // All four arguments are forwarded unchanged to addOrUpdateImage.
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures' and method 'addOrUpdateImage'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.addOrUpdateImage(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.direction, "field 'directionTxt' and method 'addDirection'");
    target.directionTxt = finder.castView(view, R.id.direction, "field 'directionTxt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addDirection();
        }
      });
    // switchLocation is bound here and again to iv_location further down, so tapping either the
    // label or the icon toggles location.
    view = finder.findRequiredView(source, R.id.location_label, "field 'locationLabel' and method 'switchLocation'");
    target.locationLabel = finder.castView(view, R.id.location_label, "field 'locationLabel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteDiary' and method 'deleteDiary'");
    target.deleteDiary = finder.castView(view, R.id.delete, "field 'deleteDiary'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteDiary();
        }
      });
    // These views have no handler and only fill their fields.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout'");
    target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'switchLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.pre_video_view, "field 'preVideoView'");
    target.preVideoView = finder.castView(view, R.id.pre_video_view, "field 'preVideoView'");
    view = finder.findRequiredView(source, R.id.upload_loading, "field 'uploadLoading'");
    target.uploadLoading = finder.castView(view, R.id.upload_loading, "field 'uploadLoading'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_calculator, "field 'tvCalculator'");
    target.tvCalculator = finder.castView(view, R.id.tv_calculator, "field 'tvCalculator'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.product_list, "field 'productListView'");
    target.productListView = finder.castView(view, R.id.product_list, "field 'productListView'");
    // select_product gets only a click binding and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.select_product, "method 'selectProduct'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectProduct();
        }
      });
  }

  /**
   * Clears every field that inject filled so the activity stops holding the views. The listeners
   * stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.cancelButton = null;
    target.confirmButton = null;
    target.pictures = null;
    target.directionTxt = null;
    target.locationLabel = null;
    target.deleteDiary = null;
    target.actionBar = null;
    target.deleteLayout = null;
    target.ivLocation = null;
    target.preVideoView = null;
    target.uploadLoading = null;
    target.etTitle = null;
    target.tvCalculator = null;
    target.bottomLayout = null;
    target.productListView = null;
  }
}
