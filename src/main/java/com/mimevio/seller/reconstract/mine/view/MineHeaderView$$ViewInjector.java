/*
 * Binds the two tab item views of MineHeaderView to its fields and sends a click on either one to
 * itemSelected, passing the clicked view cast to MineHeaderItemView; reset clears both fields.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MineHeaderView$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.view.MineHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the source, so both
    // tab ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.mine_diary, "field 'mineDiary' and method 'itemSelected'");
    target.mineDiary = finder.castView(view, R.id.mine_diary, "field 'mineDiary'");
    // Taps that arrive before the debouncing listener re-enables itself are dropped, so a quick
    // double tap selects the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
target.itemSelected(finder.<com.mimevio.seller.reconstract.mine.view.MineHeaderItemView>castParam(p0, "doClick", 0, "itemSelected", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.mine_show, "field 'mineShow' and method 'itemSelected'");
    target.mineShow = finder.castView(view, R.id.mine_show, "field 'mineShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
target.itemSelected(finder.<com.mimevio.seller.reconstract.mine.view.MineHeaderItemView>castParam(p0, "doClick", 0, "itemSelected", 0));
      }
    });
  }

  @Override public void reset(T target) {
    target.mineDiary = null;
    target.mineShow = null;
  }
}
