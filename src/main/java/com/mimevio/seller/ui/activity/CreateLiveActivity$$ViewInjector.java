/*
 * Binds the views of a CreateLiveActivity to its fields and wires its click handlers to the
 * activity's methods. For each view, inject looks the view up by resource id in the given source,
 * casts it to the field's type and stores it on the target. Views that have a handler also get a
 * ButterKnife DebouncingOnClickListener, which suppresses rapid repeat clicks and forwards the
 * click to a no-argument method on the target. reset reverses the field assignments, so any view
 * field read after reset is null until inject runs again.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.view.ChooseLiveDeliveryView;
import com.mimevio.seller.ui.view.FixMaxEditText;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;

public class CreateLiveActivity$$ViewInjector<T extends CreateLiveActivity> implements ButterKnife.Injector<T> {
  /**
   * The target parameter is final so the anonymous listeners below can capture it; each listener
   * keeps a reference to the activity for as long as the view holds the listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the id is missing from the inflated
    // layout, so removing or renaming an id in the layout breaks injection at runtime rather than
    // at build time.
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebarBackButton' and method 'closeActivity'");
    // castView casts to the declared type of the receiving field, so changing the view type in the
    // layout without changing the field type fails here with the same description text.
    target.titlebarBackButton = finder.castView(view, R.id.titlebar_back_button, "field 'titlebarBackButton'");
    // The clicked view argument is ignored; the handler only calls the activity method, so the
    // method cannot tell which view fired.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_title_text, "field 'titlebarTitleText'");
    target.titlebarTitleText = finder.castView(view, R.id.titlebar_title_text, "field 'titlebarTitleText'");
    view = finder.findRequiredView(source, R.id.tv_loading_describe, "field 'tvLoadingDescribe'");
    target.tvLoadingDescribe = finder.castView(view, R.id.tv_loading_describe, "field 'tvLoadingDescribe'");
    view = finder.findRequiredView(source, R.id.tv_publish_live_select_live_mall, "field 'tvPublishLiveSelectLiveMall'");
    target.tvPublishLiveSelectLiveMall = finder.castView(view, R.id.tv_publish_live_select_live_mall, "field 'tvPublishLiveSelectLiveMall'");
    // The same View object serves as both the stored field and the click source, so disabling it
    // from the activity, as edit mode does, also stops this handler from firing.
    view = finder.findRequiredView(source, R.id.rl_publish_live_select_live_mall_container, "field 'rlPublishLiveSelectLiveMallContainer' and method 'publishLiveSelectLiveMall'");
    target.rlPublishLiveSelectLiveMallContainer = finder.castView(view, R.id.rl_publish_live_select_live_mall_container, "field 'rlPublishLiveSelectLiveMallContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publishLiveSelectLiveMall();
        }
      });
    // The activity declares this field as ImageView, so the cast succeeds for the ImageButton in
    // the layout because ImageButton is a subclass of ImageView.
    view = finder.findRequiredView(source, R.id.ib_publish_live_mall_photos, "field 'ibPublishLiveMallPhotos' and method 'setBottomPopWindow'");
    target.ibPublishLiveMallPhotos = finder.castView(view, R.id.ib_publish_live_mall_photos, "field 'ibPublishLiveMallPhotos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBottomPopWindow();
        }
      });
    // The brand and category containers share one widget type and are told apart only by their
    // resource ids.
    view = finder.findRequiredView(source, R.id.select_band_publish_live_contain_brand_selected, "field 'selectBandPublishLiveContainBrandSelectedView'");
    target.selectBandPublishLiveContainBrandSelectedView = finder.castView(view, R.id.select_band_publish_live_contain_brand_selected, "field 'selectBandPublishLiveContainBrandSelectedView'");
    view = finder.findRequiredView(source, R.id.select_band_publish_live_contain_category_selected, "field 'selectBandPublishLiveContainCategorySelectedView'");
    target.selectBandPublishLiveContainCategorySelectedView = finder.castView(view, R.id.select_band_publish_live_contain_category_selected, "field 'selectBandPublishLiveContainCategorySelectedView'");
    view = finder.findRequiredView(source, R.id.tv_publish_live_content_count, "field 'tvPublishLiveContentCount'");
    target.tvPublishLiveContentCount = finder.castView(view, R.id.tv_publish_live_content_count, "field 'tvPublishLiveContentCount'");
    // The description editor is a FixMaxEditText, the activity's own text widget whose length
    // limits and counter view are set up after injection.
    view = finder.findRequiredView(source, R.id.et_publish_live_content, "field 'etPublishLiveContent'");
    target.etPublishLiveContent = finder.castView(view, R.id.et_publish_live_content, "field 'etPublishLiveContent'");
    view = finder.findRequiredView(source, R.id.tv_publish_live_begin_time_picked_calendar, "field 'tvPublishLiveBeginPickedCalendar'");
    target.tvPublishLiveBeginPickedCalendar = finder.castView(view, R.id.tv_publish_live_begin_time_picked_calendar, "field 'tvPublishLiveBeginPickedCalendar'");
    view = finder.findRequiredView(source, R.id.rl_publish_live_begin_time_picker, "field 'rlPublishLiveBeginTimePicker' and method 'publishLiveSelectBeginTime'");
    target.rlPublishLiveBeginTimePicker = finder.castView(view, R.id.rl_publish_live_begin_time_picker, "field 'rlPublishLiveBeginTimePicker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publishLiveSelectBeginTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_publish_live_end_time_picker_calendar, "field 'tvPublishLiveEndTimePickerCalendar'");
    target.tvPublishLiveEndTimePickerCalendar = finder.castView(view, R.id.tv_publish_live_end_time_picker_calendar, "field 'tvPublishLiveEndTimePickerCalendar'");
    view = finder.findRequiredView(source, R.id.rl_publish_live_end_time_picker, "field 'rlPublishLiveEndTimePicker' and method 'publishLiveSelectEndTime'");
    target.rlPublishLiveEndTimePicker = finder.castView(view, R.id.rl_publish_live_end_time_picker, "field 'rlPublishLiveEndTimePicker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publishLiveSelectEndTime();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_publish_live_one_key_share_wei_bo, "field 'ivPublishLiveOneKeyShareWeiBo'");
    target.ivPublishLiveOneKeyShareWeiBo = finder.castView(view, R.id.iv_publish_live_one_key_share_wei_bo, "field 'ivPublishLiveOneKeyShareWeiBo'");
    view = finder.findRequiredView(source, R.id.tv_publish_live_button, "field 'tvPublishLiveButton' and method 'publishLiveButton'");
    target.tvPublishLiveButton = finder.castView(view, R.id.tv_publish_live_button, "field 'tvPublishLiveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.publishLiveButton();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_finish_publish_live_button, "field 'tvFinishPublishLiveButton' and method 'stopLive'");
    target.tvFinishPublishLiveButton = finder.castView(view, R.id.tv_finish_publish_live_button, "field 'tvFinishPublishLiveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.stopLive();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_publish_live_content_view, "field 'llPublishLiveContentView'");
    target.llPublishLiveContentView = finder.castView(view, R.id.ll_publish_live_content_view, "field 'llPublishLiveContentView'");
    // These two fields use the same underscore names as their resource ids, unlike the camel-case
    // fields above.
    view = finder.findRequiredView(source, R.id.tv_public_live_begin_time_picker_gmt8, "field 'tv_public_live_begin_time_picker_gmt8'");
    target.tv_public_live_begin_time_picker_gmt8 = finder.castView(view, R.id.tv_public_live_begin_time_picker_gmt8, "field 'tv_public_live_begin_time_picker_gmt8'");
    view = finder.findRequiredView(source, R.id.tv_public_live_end_time_picker_gmt8, "field 'tv_public_live_end_time_picker_gmt8'");
    target.tv_public_live_end_time_picker_gmt8 = finder.castView(view, R.id.tv_public_live_end_time_picker_gmt8, "field 'tv_public_live_end_time_picker_gmt8'");
    view = finder.findRequiredView(source, R.id.chooseLiveDeliveryView, "field 'chooseLiveDeliveryView'");
    target.chooseLiveDeliveryView = finder.castView(view, R.id.chooseLiveDeliveryView, "field 'chooseLiveDeliveryView'");
    // This view is bound only for its click; no field receives it, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.live_delivery_tip, "method 'openMethodDescribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openMethodDescribe();
        }
      });
  }

  /**
   * Only field references are cleared; the click listeners stay attached to the views and still
   * hold the target.
   */
  @Override public void reset(T target) {
    target.titlebarBackButton = null;
    target.titlebarTitleText = null;
    target.tvLoadingDescribe = null;
    target.tvPublishLiveSelectLiveMall = null;
    target.rlPublishLiveSelectLiveMallContainer = null;
    target.ibPublishLiveMallPhotos = null;
    target.selectBandPublishLiveContainBrandSelectedView = null;
    target.selectBandPublishLiveContainCategorySelectedView = null;
    target.tvPublishLiveContentCount = null;
    target.etPublishLiveContent = null;
    target.tvPublishLiveBeginPickedCalendar = null;
    target.rlPublishLiveBeginTimePicker = null;
    target.tvPublishLiveEndTimePickerCalendar = null;
    target.rlPublishLiveEndTimePicker = null;
    target.ivPublishLiveOneKeyShareWeiBo = null;
    target.tvPublishLiveButton = null;
    target.tvFinishPublishLiveButton = null;
    target.llPublishLiveContentView = null;
    target.tv_public_live_begin_time_picker_gmt8 = null;
    target.tv_public_live_end_time_picker_gmt8 = null;
    target.chooseLiveDeliveryView = null;
  }
}
