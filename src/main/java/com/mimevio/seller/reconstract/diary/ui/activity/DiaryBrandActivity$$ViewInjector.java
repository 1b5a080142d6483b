/*
 * Binds the brand picker's cancel icon, filter box, pinned-header list and loading layout into
 * DiaryBrandActivity fields. No listeners are set here; DiaryBrandActivity.initEvent and
 * onPostCreate add them after injection.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class DiaryBrandActivity$$ViewInjector<T extends DiaryBrandActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the layout and have the cast type, or binding fails with an error
    // naming the field.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    target.etFilter = (EditText) finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PinnedHeaderListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
    target.ymtllBranchList = (YMTLoadingLayout) finder.castView(view, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
  }

  /**
   * Drops the four references and leaves the views and their listeners untouched.
   */
  @Override public void reset(T target) {
    target.ivCancel = null;
    target.etFilter = null;
    target.listView = null;
    target.ymtllBranchList = null;
  }
}
