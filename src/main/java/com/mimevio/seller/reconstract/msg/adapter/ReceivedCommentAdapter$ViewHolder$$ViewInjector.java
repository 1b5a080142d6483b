/*
 * Binds the four view fields of ReceivedCommentAdapter.ViewHolder from a row layout by id, and
 * reset clears them. Each view is required and cast to its field type, including the custom
 * ImageTextView and CountView. A layout that lacks an id or holds a different view type makes
 * inject fail with the quoted field description. reset nulls all four fields so the holder drops
 * its view references.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class ReceivedCommentAdapter$ViewHolder$$ViewInjector<T extends ReceivedCommentAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
        target.productImage = (ImageView) finder.castView(view, R.id.product_image, "field 'productImage'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (ImageTextView) finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
        target.totalCount = (TextView) finder.castView(view, R.id.total_count, "field 'totalCount'");
        view = (View) finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = (CountView) finder.castView(view, R.id.count, "field 'count'");
    }

    @Override
    public void reset(T target) {
        target.productImage = null;
        target.content = null;
        target.totalCount = null;
        target.count = null;
    }
}
