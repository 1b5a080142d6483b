/*
 * Binds the five action views in HomePlusFragment's layout to the fragment's fields and routes
 * each view's click to the matching fragment method. inject finds each view by id in the source,
 * casts it to the field's type, and attaches a debouncing listener that calls back into the same
 * target. reset clears the fields again, so the fragment stops holding the views once its view is
 * torn down.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class HomePlusFragment$$ViewInjector<T extends HomePlusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // absent. Every one of these five ids must therefore exist in the layout passed as source.
    view = (View) finder.findRequiredView(source, R.id.create_product, "field 'createProduct' and method 'createProduct'");
    target.createProduct = (TextView) finder.castView(view, R.id.create_product, "field 'createProduct'");
    // The listener captures target, which is why it is declared final, so each click calls the
    // fragment instance given to this inject call. The debouncing base class keeps a quick burst
    // of taps from firing the handler repeatedly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createProduct();
        }
      });
    // The create_live view calls setCreateLive, not a method named after the field.
    view = (View) finder.findRequiredView(source, R.id.create_live, "field 'createLive' and method 'setCreateLive'");
    target.createLive = (TextView) finder.castView(view, R.id.create_live, "field 'createLive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCreateLive();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.create_note, "field 'createNote' and method 'createNote'");
    target.createNote = (TextView) finder.castView(view, R.id.create_note, "field 'createNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createNote();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.create_interactive_live, "field 'createInteractiveLive' and method 'createInteractiveLive'");
    target.createInteractiveLive = (TextView) finder.castView(view, R.id.create_interactive_live, "field 'createInteractiveLive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createInteractiveLive();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'closeButton'");
    target.closeButton = (ImageView) finder.castView(view, R.id.close_button, "field 'closeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeButton();
        }
      });
  }

  /**
   * Only the five fields are nulled here; the listeners set in inject are left on the views.
   */
  @Override public void reset(T target) {
    target.createProduct = null;
    target.createLive = null;
    target.createNote = null;
    target.createInteractiveLive = null;
    target.closeButton = null;
  }
}
