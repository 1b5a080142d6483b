/*
 * Binds the review filter bar's grade group, two label views and the popup anchor to its fields.
 * It also wires the two filter tabs to filteCommentContent and filteCommentStatus through
 * debouncing listeners. Each tab passes the tapped view on, and the bar uses that view to know
 * which tab opened the popup.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class FilteProductEvalBar$$ViewInjector<T extends FilteProductEvalBar> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.eval_grade_group, "field 'gradeGroup'");
        // castView converts the found view to the field's declared type, and the description
        // string names the field in any error.
        target.gradeGroup = finder.castView(view, R.id.eval_grade_group, "field 'gradeGroup'");
        view = finder.findRequiredView(source, R.id.eval_content_label, "field 'evalContentLabel'");
        target.evalContentLabel = finder.castView(view, R.id.eval_content_label, "field 'evalContentLabel'");
        view = finder.findRequiredView(source, R.id.eval_status_label, "field 'evalStatusLabel'");
        target.evalStatusLabel = finder.castView(view, R.id.eval_status_label, "field 'evalStatusLabel'");
        view = finder.findRequiredView(source, R.id.anchorView, "field 'anchorView'");
        target.anchorView = view;
        view = finder.findRequiredView(source, R.id.comment_content_filte, "method 'filteCommentContent'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // The tapped tab view is passed on; the bar keeps it as currentTabView and rotates
                // the arrow inside it.
                target.filteCommentContent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_status_filte, "method 'filteCommentStatus'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.filteCommentStatus(p0);
            }
        });
    }

    /**
     * Only the four fields are cleared; the click listeners set in inject remain on their views.
     */
    @Override public void reset(T target) {
        target.gradeGroup = null;
        target.evalContentLabel = null;
        target.evalStatusLabel = null;
        target.anchorView = null;
    }
}
