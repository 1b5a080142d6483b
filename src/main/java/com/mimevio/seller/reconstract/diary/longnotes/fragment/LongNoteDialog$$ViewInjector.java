/*
 * Binds the three option views of LongNoteDialog from a given root and routes their clicks to
 * choiceMode, and reset releases those bindings. inject looks up each id as a required view,
 * stores it in the dialog's package-visible field, then attaches a debouncing listener so rapid
 * repeated taps are collapsed before reaching choiceMode.
 */
package com.mimevio.seller.reconstract.diary.longnotes.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class LongNoteDialog$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.longnotes.fragment.LongNoteDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // layout, so all three ids must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.tv_long_note_save_draft, "field 'tvDraft' and method 'choiceMode'");
        target.tvDraft = finder.castView(view, R.id.tv_long_note_save_draft, "field 'tvDraft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.choiceMode(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_long_note_delete, "field 'tvDelete' and method 'choiceMode'");
        target.tvDelete = finder.castView(view, R.id.tv_long_note_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.choiceMode(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_long_note_cancel, "field 'tvCancel' and method 'choiceMode'");
        target.tvCancel = finder.castView(view, R.id.tv_long_note_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(android.view.View p0) {
            target.choiceMode(p0);
          }
        });
    }

    /**
     * Runs through ButterKnife.reset from LongNoteDialog.onDestroyView and nulls the fields so the
     * destroyed view hierarchy is no longer held.
     */
    @Override public void reset(T target) {
        target.tvDraft = null;
        target.tvDelete = null;
        target.tvCancel = null;
    }
}
