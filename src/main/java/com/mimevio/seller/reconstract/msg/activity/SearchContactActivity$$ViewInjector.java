/*
 * Binds search_view to SearchContactActivity's searchView field and gives back_button a debounced
 * click listener that calls onBackPressed. reset clears only searchView; the click listener stays
 * attached.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.SearchView;

public class SearchContactActivity$$ViewInjector<T extends SearchContactActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.searchView = (SearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.searchView = null;
    }
}
