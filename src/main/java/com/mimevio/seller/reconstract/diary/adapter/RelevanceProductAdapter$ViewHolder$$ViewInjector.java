/*
 * Binds the four views of one relevance-product row to a RelevanceProductAdapter.ViewHolder and
 * releases them again. inject looks up each view by id in the given source, failing through the
 * finder if a required view is absent, and casts it to the field's type; reset nulls the same four
 * fields so the holder keeps no views afterward.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class RelevanceProductAdapter$ViewHolder$$ViewInjector<T extends RelevanceProductAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
        target.productImage = (ImageView) finder.castView(view, R.id.product_image, "field 'productImage'");
        view = (View) finder.findRequiredView(source, R.id.product_content, "field 'productContent'");
        target.productContent = (ImageTextView) finder.castView(view, R.id.product_content, "field 'productContent'");
        view = (View) finder.findRequiredView(source, R.id.cell_check_btn, "field 'ivCheck'");
        target.ivCheck = (ImageView) finder.castView(view, R.id.cell_check_btn, "field 'ivCheck'");
        // The background overlay is kept as a plain View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.forebg_view, "field 'bgView'");
        target.bgView = view;
    }

    @Override public void reset(T target) {
        target.productImage = null;
        target.productContent = null;
        target.ivCheck = null;
        target.bgView = null;
    }
}
