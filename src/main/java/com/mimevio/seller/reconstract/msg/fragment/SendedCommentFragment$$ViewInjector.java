/*
 * Binds the fragment's list and loading views from the inflated layout, then clears them: inject
 * looks up each view by id and casts it into the target field, and reset nulls both fields once
 * the view is gone.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class SendedCommentFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.fragment.SendedCommentFragment> implements ButterKnife.Injector<T> 
{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing
    // either view is reported at inject time.
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.lvPullToRefresh, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override public void reset(T target)
  {
    target.pullToRefreshView = null;
    target.loadingLayout = null;
  }
}
