/*
 * Binds LongNoteContentView's editContent field to the ed_long_note_cotent view through
 * ButterKnife, failing when that view is missing, and clears the field again on reset.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LongNoteContentView$$ViewInjector<T extends LongNoteContentView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_long_note_cotent, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.ed_long_note_cotent, "field 'editContent'");
  }

  @Override public void reset(T target) {
    target.editContent = null;
  }
}
