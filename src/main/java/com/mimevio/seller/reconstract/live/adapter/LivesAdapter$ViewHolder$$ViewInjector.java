/*
 * Wires the nine views of a live-list row into LivesAdapter.ViewHolder through ButterKnife's
 * Injector contract. inject finds each required id in the row and casts it to its field's type:
 * text views, an image, the action bar, the image-text title and the row layout. reset nulls every
 * field.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.LiveActionBar;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class LivesAdapter$ViewHolder$$ViewInjector<T extends LivesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name when its id is missing, so the row
    // layout must define all nine ids.
    view = (View) finder.findRequiredView(source, R.id.live_state_view, "field 'liveStateView'");
    target.liveStateView = (TextView) finder.castView(view, R.id.live_state_view, "field 'liveStateView'");
    view = (View) finder.findRequiredView(source, R.id.live_diff_time_view, "field 'liveDiffTimeView'");
    target.liveDiffTimeView = (TextView) finder.castView(view, R.id.live_diff_time_view, "field 'liveDiffTimeView'");
    view = (View) finder.findRequiredView(source, R.id.live_date_interval_view, "field 'liveDateIntervalView'");
    target.liveDateIntervalView = (TextView) finder.castView(view, R.id.live_date_interval_view, "field 'liveDateIntervalView'");
    view = (View) finder.findRequiredView(source, R.id.live_action_view, "field 'liveActionView'");
    target.liveActionView = (LiveActionBar) finder.castView(view, R.id.live_action_view, "field 'liveActionView'");
    view = (View) finder.findRequiredView(source, R.id.live_picture_view, "field 'livePictureView'");
    target.livePictureView = (ImageView) finder.castView(view, R.id.live_picture_view, "field 'livePictureView'");
    view = (View) finder.findRequiredView(source, R.id.live_desc_view, "field 'liveDescView'");
    target.liveDescView = (ImageTextView) finder.castView(view, R.id.live_desc_view, "field 'liveDescView'");
    view = (View) finder.findRequiredView(source, R.id.live_name_view, "field 'liveNameView'");
    target.liveNameView = (TextView) finder.castView(view, R.id.live_name_view, "field 'liveNameView'");
    view = (View) finder.findRequiredView(source, R.id.live_address_view, "field 'liveAddressView'");
    target.liveAddressView = (TextView) finder.castView(view, R.id.live_address_view, "field 'liveAddressView'");
    // item_layout takes the view whose id is item_live_info_layout, the row's clickable container.
    // That is separate from the layout resource of the same name that LivesAdapter inflates.
    view = (View) finder.findRequiredView(source, R.id.item_live_info_layout, "field 'item_layout'");
    target.item_layout = (LinearLayout) finder.castView(view, R.id.item_live_info_layout, "field 'item_layout'");
  }

  /**
   * Clears exactly the nine fields that inject filled.
   */
  @Override public void reset(T target) {
    target.liveStateView = null;
    target.liveDiffTimeView = null;
    target.liveDateIntervalView = null;
    target.liveActionView = null;
    target.livePictureView = null;
    target.liveDescView = null;
    target.liveNameView = null;
    target.liveAddressView = null;
    target.item_layout = null;
  }
}
