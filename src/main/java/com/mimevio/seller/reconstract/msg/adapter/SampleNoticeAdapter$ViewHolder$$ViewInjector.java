/*
 * Looks up the date, content and detail-opening views of SampleNoticeAdapter.ViewHolder by id and
 * stores them in its fields; reset nulls them again. All three are required. The two text views
 * are cast to TextView, while the detail view is stored as a plain View without a cast because its
 * field is typed View.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SampleNoticeAdapter$ViewHolder$$ViewInjector<T extends SampleNoticeAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = (TextView) finder.castView(view, R.id.content_view, "field 'contentView'");
        view = (View) finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
        target.dateView = (TextView) finder.castView(view, R.id.date_view, "field 'dateView'");
        view = (View) finder.findRequiredView(source, R.id.open_detail_view, "field 'openDetailView'");
        target.openDetailView = view;
    }

    @Override
    public void reset(T target) {
        target.contentView = null;
        target.dateView = null;
        target.openDetailView = null;
    }
}
