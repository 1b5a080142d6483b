/*
 * Binds a CreateLiveActivity's views to its fields and wires its click handlers. inject looks up
 * each view by resource id through the ButterKnife Finder, casts it to the field's type and, where
 * needed, attaches a DebouncingOnClickListener, which ButterKnife uses to drop rapid repeated
 * clicks. inject must run after the activity's layout is set, because every lookup is required.
 * reset later nulls the view fields again.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CreateLiveActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.CreateLiveActivity> implements ButterKnife.Injector<T> {
  /**
   * The source is searched for each id. findRequiredView fails when an id is absent, and the
   * quoted description names the field or method in that failure message. The same view variable
   * is reused for every binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_title, "field 'liveTitle'");
    target.liveTitle = finder.castView(view, R.id.live_title, "field 'liveTitle'");
    view = finder.findRequiredView(source, R.id.live_title_count_view, "field 'liveTitleCountView'");
    target.liveTitleCountView = finder.castView(view, R.id.live_title_count_view, "field 'liveTitleCountView'");
    view = finder.findRequiredView(source, R.id.liveVideoLayout, "field 'liveVideoLayout'");
    target.liveVideoLayout = finder.castView(view, R.id.liveVideoLayout, "field 'liveVideoLayout'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextview'");
    target.titleTextview = finder.castView(view, R.id.title_textview, "field 'titleTextview'");
    // The address view is both a field and a click target. Tapping it reruns startLocation, which
    // only starts a new location request while the address text is still empty.
    view = finder.findRequiredView(source, R.id.address_textview, "field 'addressTextview' and method 'startLocation'");
    target.addressTextview = finder.castView(view, R.id.address_textview, "field 'addressTextview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.startLocation();
        }
      });
    // The mall text view opens mall selection through chooseShopMallLayout.
    view = finder.findRequiredView(source, R.id.choose_shop_mall_textview, "field 'shopMallTextview' and method 'chooseShopMallLayout'");
    target.shopMallTextview = finder.castView(view, R.id.choose_shop_mall_textview, "field 'shopMallTextview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.chooseShopMallLayout();
        }
      });
    // The cover image view starts picture selection. Its result comes back to the activity's
    // onActivityResult.
    view = finder.findRequiredView(source, R.id.live_photo_imageview, "field 'shopMallImageview' and method 'chooseShopMallPicture'");
    target.shopMallImageview = finder.castView(view, R.id.live_photo_imageview, "field 'shopMallImageview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.chooseShopMallPicture();
        }
      });
    view = finder.findRequiredView(source, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
    target.liveBeginDateTextview = finder.castView(view, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
    view = finder.findRequiredView(source, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
    target.liveEndDateTextview = finder.castView(view, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
    // The submit view triggers createLive, which builds and sends the parameters.
    view = finder.findRequiredView(source, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView' and method 'createLive'");
    target.createOrUpdateLiveView = finder.castView(view, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createLive();
        }
      });
    view = finder.findRequiredView(source, R.id.close_live_view, "field 'closeLiveView'");
    target.closeLiveView = finder.castView(view, R.id.close_live_view, "field 'closeLiveView'");
    view = finder.findRequiredView(source, R.id.live_introduce_view, "field 'liveIntroduceView'");
    target.liveIntroduceView = finder.castView(view, R.id.live_introduce_view, "field 'liveIntroduceView'");
    // The title tip view gets a listener but no field. It passes the clicked view to liveDescTip,
    // which picks the dialog by that view's id.
    view = finder.findRequiredView(source, R.id.live_title_tip_view, "method 'liveDescTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.liveDescTip(p0);
        }
      });
    // The cover tip view shares the same liveDescTip handler. Because its id is not the title
    // tip's id, it gets the cover dialog.
    view = finder.findRequiredView(source, R.id.live_cover_tip_view, "method 'liveDescTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.liveDescTip(p0);
        }
      });
    // The on-screen back button goes through the same confirmation dialog as the system back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * reset clears only the twelve view fields. The click listeners set in inject remain attached to
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.liveTitle = null;
    target.liveTitleCountView = null;
    target.liveVideoLayout = null;
    target.titleTextview = null;
    target.addressTextview = null;
    target.shopMallTextview = null;
    target.shopMallImageview = null;
    target.liveBeginDateTextview = null;
    target.liveEndDateTextview = null;
    target.createOrUpdateLiveView = null;
    target.closeLiveView = null;
    target.liveIntroduceView = null;
  }
}
