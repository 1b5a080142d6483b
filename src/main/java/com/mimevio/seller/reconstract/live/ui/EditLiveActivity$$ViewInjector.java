/*
 * Connects the edit-live screen's views to EditLiveActivity. inject looks up each view by id in
 * source and casts it into the matching target field. For each clickable view it also attaches a
 * debounced listener that calls the matching target method. reset later clears those fields.
 * Eleven views become fields and eight views get click listeners; four of those views (the two tip
 * views, close and back) have no field. inject has to run after the layout is in place, which is
 * why the activity calls it right after setContentView.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.LiveVideoLayout;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

/**
 * The generic bound lets one injector serve EditLiveActivity or any subclass, because it only
 * touches fields and methods declared on EditLiveActivity.
 */
public class EditLiveActivity$$ViewInjector<T extends EditLiveActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails with the given description when the id is missing from source, and
	 * castView fails when the view has a different type. So a layout change that drops or retypes
	 * one of these ids breaks injection at startup instead of leaving a null field behind. The
	 * single local view is reused for every lookup.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.live_title, "field 'liveTitle'");
		target.liveTitle = (FilterEditText) finder.castView(view, R.id.live_title, "field 'liveTitle'");
		view = finder.findRequiredView(source, R.id.live_title_count_view, "field 'liveTitleCountView'");
		target.liveTitleCountView = (TextView) finder.castView(view, R.id.live_title_count_view, "field 'liveTitleCountView'");
		view = finder.findRequiredView(source, R.id.liveVideoLayout, "field 'liveVideoLayout'");
		target.liveVideoLayout = (LiveVideoLayout) finder.castView(view, R.id.liveVideoLayout, "field 'liveVideoLayout'");
		view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextview'");
		target.titleTextview = (TextView) finder.castView(view, R.id.title_textview, "field 'titleTextview'");
		view = finder.findRequiredView(source, R.id.address_textview, "field 'addressTextview' and method 'startLocation'");
		target.addressTextview = (TextView) finder.castView(view, R.id.address_textview, "field 'addressTextview'");
		// DebouncingOnClickListener drops a click that arrives before the previous click's
		// re-enable has been posted back to the main thread, so a fast double tap on the address
		// calls startLocation only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.startLocation();
			}
		});
		view = finder.findRequiredView(source, R.id.choose_shop_mall_textview, "field 'shopMallTextview' and method 'chooseShopMallLayout'");
		target.shopMallTextview = (TextView) finder.castView(view, R.id.choose_shop_mall_textview, "field 'shopMallTextview'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.chooseShopMallLayout();
			}
		});
		view = finder.findRequiredView(source, R.id.live_photo_imageview, "field 'shopMallImageview' and method 'chooseShopMallPicture'");
		target.shopMallImageview = (ImageView) finder.castView(view, R.id.live_photo_imageview, "field 'shopMallImageview'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.chooseShopMallPicture();
			}
		});
		view = finder.findRequiredView(source, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
		target.liveBeginDateTextview = (TextView) finder.castView(view, R.id.live_begin_date_textview, "field 'liveBeginDateTextview'");
		view = finder.findRequiredView(source, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
		target.liveEndDateTextview = (TextView) finder.castView(view, R.id.live_end_date_textview, "field 'liveEndDateTextview'");
		view = finder.findRequiredView(source, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView' and method 'updateLive'");
		target.createOrUpdateLiveView = (TextView) finder.castView(view, R.id.create_or_update_live_view, "field 'createOrUpdateLiveView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.updateLive();
			}
		});
		view = finder.findRequiredView(source, R.id.live_introduce_view, "field 'liveIntroduceView'");
		target.liveIntroduceView = (TextView) finder.castView(view, R.id.live_introduce_view, "field 'liveIntroduceView'");
		// Both tip views route to the same liveDescTip and pass in the clicked view, which the
		// activity uses to tell them apart by id.
		view = finder.findRequiredView(source, R.id.live_title_tip_view, "method 'liveDescTip'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.liveDescTip(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.live_cover_tip_view, "method 'liveDescTip'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.liveDescTip(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.close_live_view, "method 'closeLive'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.closeLive();
			}
		});
		// Binding the back button to onBackPressed makes tapping it behave like the system back
		// key.
		view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onBackPressed();
			}
		});
	}

	/**
	 * Only the eleven field references are cleared. The listeners set in inject stay attached to
	 * their views and still reference target.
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
		target.liveIntroduceView = null;
	}
}
