/*
 * ButterKnife binder for CheckInHeaderView. inject looks up five ids under source, casts four of
 * the views into the target's fields, and attaches debounced click listeners that call the
 * target's handler methods. reset nulls those four fields. findRequiredView throws when an id is
 * absent, so the inflated layout must contain every one of them.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CheckInHeaderView$$ViewInjector<T extends CheckInHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both the checkInChooseRl field and the click target for showDropList, so the
    // listener goes on the view just cast.
    view = finder.findRequiredView(source, R.id.check_in_choose_ll, "field 'checkInChooseRl' and method 'showDropList'");
    target.checkInChooseRl = finder.castView(view, R.id.check_in_choose_ll, "field 'checkInChooseRl'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach the handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showDropList();
        }
      });
    view = finder.findRequiredView(source, R.id.check_in_choose_title, "field 'checkChooseTitle'");
    target.checkChooseTitle = finder.castView(view, R.id.check_in_choose_title, "field 'checkChooseTitle'");
    // A tap on the header calls restartPosition, which acts only after a failed location.
    view = finder.findRequiredView(source, R.id.check_in_location_address_header, "field 'header' and method 'restartPosition'");
    target.header = finder.castView(view, R.id.check_in_location_address_header, "field 'header'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.restartPosition();
        }
      });
    view = finder.findRequiredView(source, R.id.check_in_location_address_nation, "field 'nation'");
    target.nation = finder.castView(view, R.id.check_in_location_address_nation, "field 'nation'");
    // check_in_tips gets a click listener but no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.check_in_tips, "method 'CheckInTips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.CheckInTips();
        }
      });
  }

  @Override public void reset(T target) {
    target.checkInChooseRl = null;
    target.checkChooseTitle = null;
    target.header = null;
    target.nation = null;
  }
}
