/*
 * Binds commentLabel and bottom of a DiaryDetailBottomBar from its content view. It routes clicks
 * on the comment view to addComment through a debouncing listener, which ignores clicks that
 * follow in quick succession. reset clears only the two fields; the click listener stays on the
 * view.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class DiaryDetailBottomBar$$ViewInjector<T extends DiaryDetailBottomBar> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.comment_label, "field 'commentLabel'");
        target.commentLabel = (TextView) finder.castView(view, R.id.comment_label, "field 'commentLabel'");
        view = (View) finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
        // The comment view is required as well, so a layout without it fails here.
        view = (View) finder.findRequiredView(source, R.id.comment, "method 'addComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addComment();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.commentLabel = null;
        target.bottom = null;
    }

}
