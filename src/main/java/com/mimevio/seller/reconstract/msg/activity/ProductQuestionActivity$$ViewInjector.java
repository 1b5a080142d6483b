/*
 * Binds the views of ProductQuestionActivity's layout to its fields and makes the back button call
 * onBackPressed; ButterKnife.inject(this) in the activity runs it. inject looks up each view in
 * source by resource id, casts it to the field's type and assigns it. The description string
 * passed to findRequiredView and castView names the field or method in the error raised when a
 * view is missing or has the wrong type. reset nulls the same six fields but leaves the back
 * button's listener in place.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ProductQuestionActivity$$ViewInjector<T extends ProductQuestionActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one view variable is reused for every lookup, so each find and cast pair must use
        // the same id.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
        target.productImage = (ImageView) finder.castView(view, R.id.product_image, "field 'productImage'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (ImageTextView) finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_list, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.pull_to_refresh_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // DebouncingOnClickListener collapses rapid repeat taps, so one quick double tap does not
        // call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void reset(T target) {
        // These lines clear every field that inject assigns, so the activity keeps no view
        // references after reset; a field added to inject must also be nulled here.
        target.radioGroup = null;
        target.productImage = null;
        target.content = null;
        target.listView = null;
        target.titleView = null;
        target.loadingLayout = null;

    }
}
