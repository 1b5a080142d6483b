/*
 * Binds LongNoteDeleteView's delete field to the tv_long_note_delete TextView through ButterKnife,
 * requiring that view to exist, and sets the field back to null on reset.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNoteDeleteView$$ViewInjector<T extends LongNoteDeleteView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_long_note_delete, "field 'delete'");
    target.delete = (TextView) finder.castView(view, R.id.tv_long_note_delete, "field 'delete'");
  }

  @Override public void reset(T target) {
    target.delete = null;
  }
}
