/*
 * Binds the views of the create-or-edit interactive live screen to the activity's fields and
 * connects click handlers to its methods. inject looks up each id in source through the finder,
 * casts the view to the field's type and assigns it. Views that trigger an action also get a
 * DebouncingOnClickListener that calls the matching activity method. reset clears the twelve view
 * fields again so the activity stops holding them. inject must run before any activity code reads
 * these fields.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveVideoLayout;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

/**
 * T is bounded to the activity so the injector can write its package-private fields and call its
 * methods directly.
 */
public class CreateOrEditInteractiveLiveActivity$$ViewInjector<T extends CreateOrEditInteractiveLiveActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so a
   * layout lacking any of these ids stops here instead of leaving a null field. The single view
   * variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_title, "field 'liveTitle'");
    target.liveTitle = finder.castView(view, R.id.live_title, "field 'liveTitle'");
    // addressTextview is both a field and a click target, so the same view is cast into the field
    // and then given a listener; a tap reruns the location lookup.
    view = finder.findRequiredView(source, R.id.address_textview, "field 'addressTextview' and method 'startLocation'");
    target.addressTextview = finder.castView(view, R.id.address_textview, "field 'addressTextview'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap runs the activity
    // method once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startLocation();
        }
      });
    view = finder.findRequiredView(source, R.id.live_photo_imageview, "field 'shopMallImageview' and method 'chooseLivePicture'");
    target.shopMallImageview = finder.castView(view, R.id.live_photo_imageview, "field 'shopMallImageview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseLivePicture();
        }
      });
    view = finder.findRequiredView(source, R.id.videoLayout, "field 'liveVideoLayout'");
    target.liveVideoLayout = finder.castView(view, R.id.videoLayout, "field 'liveVideoLayout'");
    view = finder.findRequiredView(source, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
    target.liveBeginDateTextview = finder.castView(view, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
    view = finder.findRequiredView(source, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
    target.liveEndDateTextview = finder.castView(view, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
    view = finder.findRequiredView(source, R.id.choose_shop_mall_textview, "field 'shopMallTextview' and method 'chooseShopMallLayout'");
    target.shopMallTextview = finder.castView(view, R.id.choose_shop_mall_textview, "field 'shopMallTextview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseShopMallLayout();
        }
      });
    // Tapping the submit view runs createOrUpdateLive, which sends the form; debouncing helps keep
    // a quick double tap from sending two requests.
    view = finder.findRequiredView(source, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView' and method 'createOrUpdateLive'");
    target.createOrUpdateLiveView = finder.castView(view, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createOrUpdateLive();
        }
      });
    view = finder.findRequiredView(source, R.id.live_title_content_count_view, "field 'liveTitleCountView'");
    target.liveTitleCountView = finder.castView(view, R.id.live_title_content_count_view, "field 'liveTitleCountView'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_textview, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.live_desc_count_view, "field 'descCountView'");
    target.descCountView = finder.castView(view, R.id.live_desc_count_view, "field 'descCountView'");
    view = finder.findRequiredView(source, R.id.live_desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.live_desc, "field 'descView'");
    // The back button and the four tip views below have only a listener and no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    // All four tip views call the same liveTip and pass the tapped view p0, which is how the
    // activity tells them apart.
    view = finder.findRequiredView(source, R.id.title_tip_view, "method 'liveTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.liveTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.desc_tip_view, "method 'liveTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.liveTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cover_tip_view, "method 'liveTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.liveTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.video_tip1_view, "method 'liveTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.liveTip(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.liveTitle = null;
    target.addressTextview = null;
    target.shopMallImageview = null;
    target.liveVideoLayout = null;
    target.liveBeginDateTextview = null;
    target.liveEndDateTextview = null;
    target.shopMallTextview = null;
    target.createOrUpdateLiveView = null;
    target.liveTitleCountView = null;
    target.titleView = null;
    target.descCountView = null;
    target.descView = null;
  }
}
