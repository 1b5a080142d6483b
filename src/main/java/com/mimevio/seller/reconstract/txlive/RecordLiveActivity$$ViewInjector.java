/*
 * Binds the live-recording screen's buttons to RecordLiveActivity. inject looks up each required
 * view by ID in the given source and attaches a DebouncingOnClickListener that forwards the click
 * to the matching target method. All nine bindings are click handlers, so no view fields are
 * assigned and reset has nothing to clear.
 */
package com.mimevio.seller.reconstract.txlive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class RecordLiveActivity$$ViewInjector<T extends RecordLiveActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because only the listener stays attached to the
        // view after binding.
        View view;
        // The quoted text describes the binding that needs this view and is used in the failure
        // message if the ID is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.start_record_button, "method 'startPublish'");
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being handled, so a quick double tap runs startPublish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.startPublish();
            }

        });

        view = (View) finder.findRequiredView(source, R.id.switch_camera_button, "method 'switchCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.switchCamera();
            }

        });

        view = (View) finder.findRequiredView(source, R.id.beauty_button, "method 'beauty'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // beauty and switchMic receive the clicked view, and switchMic stores its mute
                // state in that view's tag.
                target.beauty(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.switch_mic_button, "method 'switchMic'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.switchMic(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.open_products_layout, "method 'opendProductList'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.opendProductList();
            }

        });

        view = (View) finder.findRequiredView(source, R.id.open_coupon_layout, "method 'opendCouponList'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.opendCouponList();
            }

        });

        view = (View) finder.findRequiredView(source, R.id.new_msg_tip, "method 'newMsgTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.newMsgTip();
            }

        });

        view = (View) finder.findRequiredView(source, R.id.report_button, "method 'reportExpetion'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.reportExpetion();
            }

        });

        // The close button calls the same onBackPressed as the back key, so both paths go through
        // its panel and confirm logic.
        view = (View) finder.findRequiredView(source, R.id.close_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }

        });
    }

    /**
     * Nothing needs unbinding, since inject set no fields on the target.
     */
    @Override
    public void reset(T target) {
    }

}
