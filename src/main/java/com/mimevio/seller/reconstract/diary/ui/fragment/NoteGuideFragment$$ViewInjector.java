/*
 * Binds NoteGuideFragment's pager and skip text by resource id, casts them to their field types,
 * and wires their events. Touches on the pager go to bindTouchEvent, and clicks on the skip text
 * go to onViewClicked. reset nulls both fields.
 */
package com.mimevio.seller.reconstract.diary.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class NoteGuideFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.fragment.NoteGuideFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'bindTouchEvent'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The listener's boolean is returned to the framework, so the fragment's gesture detector
    // decides whether the pager still receives the touch.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.bindTouchEvent(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = (TextView) finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a fast double tap on
    // skip does not open the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.tvSkip = null;
  }
}
