/*
 * Binds three views of a WrapTagView by id. For each field, the finder looks up a required view in
 * the source, failing with the quoted field name if it is absent, and casts it into the field.
 * reset sets the same three fields back to null.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class WrapTagView$$ViewInjector<T extends WrapTagView> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.flow_view_stub, "field 'flowViewStub'");
        target.flowViewStub = finder.castView(view, R.id.flow_view_stub, "field 'flowViewStub'");
        view = finder.findRequiredView(source, R.id.tag_view_stub, "field 'tagViewStub'");
        target.tagViewStub = finder.castView(view, R.id.tag_view_stub, "field 'tagViewStub'");
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.flowViewStub = null;
        target.tagViewStub = null;
    }
}
