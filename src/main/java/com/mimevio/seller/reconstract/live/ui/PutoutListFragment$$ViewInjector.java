/*
 * Binds PutoutListFragment's batch-bar views on top of the fields its parent binds. Two of them,
 * the batch button and the select-all checkbox, also get click handlers that call the fragment's
 * methods of the same name. reset clears the parent's fields and these four fields.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PutoutListFragment$$ViewInjector<T extends PutoutListFragment> extends LiveListFactory$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings run first, so the inherited fields are set before these views are
        // looked up.
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.batch_product_layout, "field 'batchProductLayout'");
        target.batchProductLayout = (LinearLayout) finder.castView(view, R.id.batch_product_layout, "field 'batchProductLayout'");
        // The same view is both stored in the field and given the click handler, so the id must
        // refer to a TextView.
        view = (View) finder.findRequiredView(source, R.id.batch_putaway_product, "field 'batchPutawayProduct' and method 'batchPutawayProduct'");
        target.batchPutawayProduct = (TextView) finder.castView(view, R.id.batch_putaway_product, "field 'batchPutawayProduct'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap cannot start two
        // batch requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.batchPutawayProduct();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.choose_all_product, "field 'chooseAllProduct' and method 'chooseAllProduct'");
        target.chooseAllProduct = (CheckBox) finder.castView(view, R.id.choose_all_product, "field 'chooseAllProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.chooseAllProduct();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
        target.chooseAllProductTip = (TextView) finder.castView(view, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    }

    @Override
    public void reset(T target) {
        // The parent's fields are cleared first, and then the four views bound here are set to
        // null.
        super.reset(target);

        target.batchProductLayout = null;
        target.batchPutawayProduct = null;
        target.chooseAllProduct = null;
        target.chooseAllProductTip = null;
    }
}
