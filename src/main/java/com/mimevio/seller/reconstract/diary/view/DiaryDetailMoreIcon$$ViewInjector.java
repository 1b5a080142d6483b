/*
 * Binds a DiaryDetailMoreIcon's views by id: count_view and edit_layout are stored into the
 * target's fields, and report, msg_layout and edit get click handlers that call the target's
 * report, openMsg and editDiary. Every lookup is optional, so a layout missing an id just leaves
 * that field null or that handler unset. reset clears only the two stored fields.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;

/**
 * ButterKnife 代码生成
 */
public class DiaryDetailMoreIcon$$ViewInjector<T extends DiaryDetailMoreIcon> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.count_view, null);
        target.msgCountOfMore = (CountView) finder.castView(view, R.id.count_view, "field 'msgCountOfMore'");
        view = (View) finder.findOptionalView(source, R.id.edit_layout, null);
        target.editLayout = (LinearLayout) finder.castView(view, R.id.edit_layout, "field 'editLayout'");
        view = (View) finder.findOptionalView(source, R.id.report, null);
        // The null check lets layouts without this id skip the handler instead of failing.
        if (view != null) {
            // DebouncingOnClickListener ignores a rapid repeat tap, so one quick double tap calls
            // report only once.
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.report();
                    }
                });
        }
        view = (View) finder.findOptionalView(source, R.id.msg_layout, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.openMsg();
                    }
                });
        }
        view = (View) finder.findOptionalView(source, R.id.edit, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.editDiary();
                    }
                });
        }
    }

    @Override public void reset(T target) {
        // Only the field references are dropped; the click listeners stay attached to their views.
        target.msgCountOfMore = null;
        target.editLayout = null;
    }
}
