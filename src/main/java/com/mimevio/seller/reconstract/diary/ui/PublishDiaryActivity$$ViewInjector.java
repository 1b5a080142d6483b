/*
 * Connects a PublishDiaryActivity's layout to its fields and event methods. inject looks up each
 * view by id in source, casts it into the matching target field, and gives cancel, confirm, delete
 * and the pictures grid listeners that call the target's cancel, publish, deleteDiary and
 * addOrUpdateImage. reset nulls the same twelve fields, so the target stops holding the views.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PublishDiaryActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.PublishDiaryActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is missing from source, so every view bound here must exist
   * in the layout. The quoted strings only name the field or method for that failure's message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = finder.castView(view, R.id.cancel, "field 'cancelButton'");
    // DebouncingOnClickListener drops a click that follows too soon after one it has just handled.
    // A fast double tap therefore calls cancel() only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirmButton' and method 'publish'");
    target.confirmButton = finder.castView(view, R.id.confirm, "field 'confirmButton'");
    // With the debounce, one tap starts one publish() call, even before publish() disables the
    // button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publish();
        }
      });
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures' and method 'addOrUpdateImage'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.addOrUpdateImage(p0,p1,p2,p3);
        }
      });
    // From here on, only the delete view gets a listener. The other views are plain field
    // assignments.
    view = finder.findRequiredView(source, R.id.direction, "field 'directionTxt'");
    target.directionTxt = finder.castView(view, R.id.direction, "field 'directionTxt'");
    view = finder.findRequiredView(source, R.id.location_label, "field 'locationLabel'");
    target.locationLabel = finder.castView(view, R.id.location_label, "field 'locationLabel'");
    view = finder.findRequiredView(source, R.id.location_switch, "field 'locationSwitch'");
    target.locationSwitch = finder.castView(view, R.id.location_switch, "field 'locationSwitch'");
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteDiary' and method 'deleteDiary'");
    target.deleteDiary = finder.castView(view, R.id.delete, "field 'deleteDiary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteDiary();
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout'");
    target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
    view = finder.findRequiredView(source, R.id.note_location, "field 'noteLocation'");
    target.noteLocation = finder.castView(view, R.id.note_location, "field 'noteLocation'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.upload_loading, "field 'uploadLoading'");
    target.uploadLoading = finder.castView(view, R.id.upload_loading, "field 'uploadLoading'");
  }

  /**
   * Clears exactly the fields that inject sets. The listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.cancelButton = null;
    target.confirmButton = null;
    target.pictures = null;
    target.directionTxt = null;
    target.locationLabel = null;
    target.locationSwitch = null;
    target.deleteDiary = null;
    target.actionBar = null;
    target.deleteLayout = null;
    target.noteLocation = null;
    target.ivLocation = null;
    target.uploadLoading = null;
  }
}
