/*
 * Binds the six row views of the live-list ViewHolder from a source using ButterKnife's Finder.
 * Each field is found by its layout id and then cast to its declared widget type. ButterKnife
 * reports a failure if a required id is missing or its view has a different type. The string
 * passed with each lookup names the field in that failure message. reset clears all six fields so
 * the holder no longer refers to the views.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LiveListAdapter$ViewHolder$$ViewInjector<T extends LiveListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Views are looked up one after another, so the first missing id stops injection and
        // leaves later fields unset.
        view = (View) finder.findRequiredView(source, R.id.live_picture_view, "field 'livePictureView'");
        target.livePictureView = (ImageView) finder.castView(view, R.id.live_picture_view, "field 'livePictureView'");
        view = (View) finder.findRequiredView(source, R.id.check_live_view, "field 'checkLiveView'");
        target.checkLiveView = (CheckBox) finder.castView(view, R.id.check_live_view, "field 'checkLiveView'");
        view = (View) finder.findRequiredView(source, R.id.live_name_view, "field 'liveNameView'");
        target.liveNameView = (TextView) finder.castView(view, R.id.live_name_view, "field 'liveNameView'");
        view = (View) finder.findRequiredView(source, R.id.live_time_range_view, "field 'liveTimeRangeView'");
        target.liveTimeRangeView = (TextView) finder.castView(view, R.id.live_time_range_view, "field 'liveTimeRangeView'");
        view = (View) finder.findRequiredView(source, R.id.live_time_view, "field 'liveTimeView'");
        target.liveTimeView = (TextView) finder.castView(view, R.id.live_time_view, "field 'liveTimeView'");
        view = (View) finder.findRequiredView(source, R.id.live_state_view, "field 'liveStateView'");
        target.liveStateView = (TextView) finder.castView(view, R.id.live_state_view, "field 'liveStateView'");
    }

    @Override 
    public void reset(T target) {
        // The reset order does not matter, because each line only drops one reference.
        target.livePictureView = null;
        target.checkLiveView = null;
        target.liveNameView = null;
        target.liveTimeRangeView = null;
        target.liveTimeView = null;
        target.liveStateView = null;
    }
}
