/*
 * Connects BaseRefuseActivity's title, submit, content_view and pictures views to its fields and
 * nulls those four fields on reset. It also wires clicks on submit and back_button to submit() and
 * onBackPressed() through debouncing listeners. Because T only has to extend BaseRefuseActivity,
 * this one binding serves every subclass.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.widgets.UnScrollGridView;

public class BaseRefuseActivity$$ViewInjector<T extends BaseRefuseActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // submit is abstract in BaseRefuseActivity, so this call runs the subclass's own
                // implementation, such as LeaveMsgActivity sending its message. While
                // initButtonState has made the view unclickable, no click reaches this handler.
                target.submit();
            }
        });
        view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.pictures, "field 'pictures'");
        target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onBackPressed();
            }
        });
    }

    @Override public void reset(T target) {
        target.title = null;
        target.submit = null;
        target.contentView = null;
        target.pictures = null;
    }
}
