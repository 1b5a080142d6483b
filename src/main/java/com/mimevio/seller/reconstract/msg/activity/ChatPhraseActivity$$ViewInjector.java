/*
 * Binds the phrase picker screen's views to the target's fields and wires its click handlers.
 * inject looks up each required view in source by id and casts it into the matching field. For the
 * expand bar, the save button and the back button it also attaches a debouncing listener that
 * calls the target's onExpend, save or onBackPressed. reset nulls the same seven fields that
 * inject assigns.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChatPhraseActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.ChatPhraseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error, so a layout missing any of these ids stops injection.
    view = finder.findRequiredView(source, R.id.phraseListView, "field 'phraseListView'");
    target.phraseListView = finder.castView(view, R.id.phraseListView, "field 'phraseListView'");
    view = finder.findRequiredView(source, R.id.expend_arrow_view, "field 'expendArrowView'");
    target.expendArrowView = finder.castView(view, R.id.expend_arrow_view, "field 'expendArrowView'");
    view = finder.findRequiredView(source, R.id.expend_layout, "field 'expendLayout' and method 'onExpend'");
    target.expendLayout = finder.castView(view, R.id.expend_layout, "field 'expendLayout'");
    // The view just stored in expendLayout also gets a click listener; DebouncingOnClickListener
    // drops a repeat tap that comes in the same burst and passes the clicked view on to onExpend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onExpend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phrase_class_view, "field 'phraseClassView'");
    target.phraseClassView = finder.castView(view, R.id.phrase_class_view, "field 'phraseClassView'");
    view = finder.findRequiredView(source, R.id.phrase_class_scroll_view, "field 'phraseClassScrollView'");
    target.phraseClassScrollView = finder.castView(view, R.id.phrase_class_scroll_view, "field 'phraseClassScrollView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save(p0);
      }
    });
    // The back button is bound only for its click and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.phraseListView = null;
    target.expendArrowView = null;
    target.expendLayout = null;
    target.phraseClassView = null;
    target.phraseClassScrollView = null;
    target.loadingLayout = null;
    target.saveButton = null;
  }
}
