/*
 * Binds each widget field of InteractiveLiveAdapter.ViewHolder to its view in the row and clears
 * those fields again. inject looks up each id in the source through the finder and casts the view
 * to the field's type. reset nulls the same ten fields. The holder's constructor calls
 * ButterKnife.inject, which runs inject on the freshly inflated row.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveActionBar;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

/**
 * The bound on T lets inject and reset write the holder's package-private fields directly, since
 * both classes share a package.
 */
public class InteractiveLiveAdapter$ViewHolder$$ViewInjector<T extends InteractiveLiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every id here must exist in item_interactive_live_info_layout. castView fails the same
        // way when the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.live_desc, "field 'liveDes'");
        target.liveDes = (ImageTextView) finder.castView(view, R.id.live_desc, "field 'liveDes'");
        view = (View) finder.findRequiredView(source, R.id.live_state, "field 'liveState'");
        target.liveState = (TextView) finder.castView(view, R.id.live_state, "field 'liveState'");
        view = (View) finder.findRequiredView(source, R.id.live_diff_time_view, "field 'diffTimeView'");
        target.diffTimeView = (TextView) finder.castView(view, R.id.live_diff_time_view, "field 'diffTimeView'");
        view = (View) finder.findRequiredView(source, R.id.live_cover, "field 'liveCover'");
        target.liveCover = (ImageView) finder.castView(view, R.id.live_cover, "field 'liveCover'");
        view = (View) finder.findRequiredView(source, R.id.product_number, "field 'productNumber'");
        target.productNumber = (TextView) finder.castView(view, R.id.product_number, "field 'productNumber'");
        view = (View) finder.findRequiredView(source, R.id.count_down_play, "field 'countDownPlay'");
        target.countDownPlay = (TextView) finder.castView(view, R.id.count_down_play, "field 'countDownPlay'");
        view = (View) finder.findRequiredView(source, R.id.action_view, "field 'actionBar'");
        target.actionBar = (InteractiveLiveActionBar) finder.castView(view, R.id.action_view, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.live_action_button, "field 'actionView'");
        target.actionView = (ImageView) finder.castView(view, R.id.live_action_button, "field 'actionView'");
        view = (View) finder.findRequiredView(source, R.id.shareLiveButton, "field 'shareView'");
        target.shareView = (ImageView) finder.castView(view, R.id.shareLiveButton, "field 'shareView'");
        view = (View) finder.findRequiredView(source, R.id.live_date_interval_view, "field 'dateIntervalView'");
        target.dateIntervalView = (TextView) finder.castView(view, R.id.live_date_interval_view, "field 'dateIntervalView'");
    }

    /**
     * Nulls exactly the fields that inject sets, so a field added to one method must also be added
     * to the other.
     */
    @Override
    public void reset(T target) {
        target.liveDes = null;
        target.liveState = null;
        target.diffTimeView = null;
        target.liveCover = null;
        target.productNumber = null;
        target.countDownPlay = null;
        target.actionBar = null;
        target.actionView = null;
        target.shareView = null;
        target.dateIntervalView = null;
    }
}
