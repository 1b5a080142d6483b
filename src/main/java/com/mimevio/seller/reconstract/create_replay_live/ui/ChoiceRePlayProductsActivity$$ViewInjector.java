/*
 * Connects this activity's layout to its fields for the ButterKnife library. inject looks up five
 * views by resource id, casts each to its field's type and stores it on the target. It also hooks
 * the confirm button to confirmSelect and the close button to onBackPressed. reset sets the same
 * five fields back to null.
 */
package com.mimevio.seller.reconstract.create_replay_live.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChoiceRePlayProductsActivity$$ViewInjector<T extends ChoiceRePlayProductsActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // becomes part of that error. The failure shows at inject time rather than as a later null
        // dereference.
        view = finder.findRequiredView(source, R.id.titlebar_title_txt, "field 'choiceBackProTxt'");
        target.choiceBackProTxt = finder.castView(view, R.id.titlebar_title_txt, "field 'choiceBackProTxt'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.back_confirm_create_btn, "field 'confirmChoiceBackProTxt' and method 'confirmSelect'");
        target.confirmChoiceBackProTxt = finder.castView(view, R.id.back_confirm_create_btn, "field 'confirmChoiceBackProTxt'");
        // A debouncing listener ignores rapid repeat taps. A double tap therefore calls
        // confirmSelect once and cannot finish the activity twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.confirmSelect();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.titlebar_close_button, "field 'choiceBackProBtn' and method 'onBackPressed'");
        target.choiceBackProBtn = finder.castView(view, R.id.titlebar_close_button, "field 'choiceBackProBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The close button goes through the overridden onBackPressed, so it sets
                        // the same result as the hardware back key.
                        target.onBackPressed();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'refreshListView'");
        target.refreshListView = finder.castView(view, R.id.lvPullToRefresh, "field 'refreshListView'");
    }

    @Override
    public void reset(T target) {
        // Clears every field set in inject so the target holds no view references after unbinding.
        target.choiceBackProTxt = null;
        target.loadingLayout = null;
        target.confirmChoiceBackProTxt = null;
        target.choiceBackProBtn = null;
        target.refreshListView = null;
    }
}
