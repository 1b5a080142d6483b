/*
 * Binds the long-note product screen's views to the activity's fields. The product list, loading
 * layout, confirm text and empty layout are looked up by id and cast to their field types. List
 * item clicks go to relevanceItemClick and the title-bar back view's clicks go to finishActivity.
 * reset nulls the four fields.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class LongNoteProductActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.longnotes.LongNoteProductActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup fails with its description when the id is missing or the view has the wrong
     * type, so layout ids must stay in step with these names.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Item-click arguments pass through unchanged; the position includes any footer rows the
        // list holds.
        view = finder.findRequiredView(source, R.id.lv_long_note_product_list, "field 'productList' and method 'relevanceItemClick'");
        target.productList = (ListView) finder.castView(view, R.id.lv_long_note_product_list, "field 'productList'");
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3
                ) {
                    target.relevanceItemClick(
                        p0,
                        p1,
                        p2,
                        p3
                    );
                }
            });
        view = finder.findRequiredView(source, R.id.ymtll_long_note_product, "field 'loadingLayout'");
        target.loadingLayout = (YMTLoadingLayout) finder.castView(view, R.id.ymtll_long_note_product, "field 'loadingLayout'");
        // The confirm view is bound as a field only; its click listener is attached by the
        // activity in onCreate.
        view = finder.findRequiredView(source, R.id.btn_long_note_confirm, "field 'tvConfirm'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.btn_long_note_confirm, "field 'tvConfirm'");
        view = finder.findRequiredView(source, R.id.rl_empty_layout, "field 'emptyLayout'");
        target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.rl_empty_layout, "field 'emptyLayout'");
        // The back view has a click handler but no field, so reset leaves it alone.
        view = finder.findRequiredView(source, R.id.iv_include_titlebar_back, "method 'finishActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.finishActivity();
            }
        });
    }

    @Override public void reset(T target) {
        target.productList = null;
        target.loadingLayout = null;
        target.tvConfirm = null;
        target.emptyLayout = null;
    }
}
