/*
 * ButterKnife binder for MineHeaderItemView. It stores the title TextView and the indicator view
 * into the target's fields and clears them in reset. The indicator needs no cast because its field
 * is a plain View.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MineHeaderItemView$$ViewInjector<T extends MineHeaderItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_favorite_name, "field 'favoriteTitle_TV'");
    target.favoriteTitle_TV = finder.castView(view, R.id.tv_favorite_name, "field 'favoriteTitle_TV'");
    view = finder.findRequiredView(source, R.id.view_favorite_tab_indicator, "field 'tabIndicator_VIEW'");
    target.tabIndicator_VIEW = view;
  }

  @Override public void reset(T target) {
    target.favoriteTitle_TV = null;
    target.tabIndicator_VIEW = null;
  }
}
