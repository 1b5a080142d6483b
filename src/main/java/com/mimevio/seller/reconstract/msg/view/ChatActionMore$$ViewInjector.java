/*
 * Binds ChatActionMore's popup content: the label view goes into its field, and the mark-important
 * and report buttons get debounced listeners that call the target's matching methods. source is
 * the inflated popup content view.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChatActionMore$$ViewInjector<T extends ChatActionMore> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mark_important_label_view, "field 'markImportantLabelView'");
        target.markImportantLabelView = finder.castView(view, R.id.mark_important_label_view, "field 'markImportantLabelView'");
        view = finder.findRequiredView(source, R.id.mark_important_button, "method 'markImportant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.markImportant();
            }
        });
        // The report button has no field; only its click is bound.
        view = finder.findRequiredView(source, R.id.report_chat_button, "method 'reportChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.reportChat();
            }
        });
    }

    /**
     * Clears the label field only, since the buttons were never stored.
     */
    @Override public void reset(T target) {
        target.markImportantLabelView = null;
    }
}
