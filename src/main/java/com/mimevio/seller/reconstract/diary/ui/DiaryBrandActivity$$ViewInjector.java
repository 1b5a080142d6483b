/*
 * Copies the four views of DiaryBrandActivity's layout into its fields and clears them again.
 * inject looks up each id through ButterKnife's Finder, which raises an error when a required view
 * is absent, then casts the view to the field's type. reset sets the same four fields back to
 * null.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class DiaryBrandActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.DiaryBrandActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = (View) finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    target.etFilter = (EditText) finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PinnedHeaderListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
    target.ymtllBranchList = (YMTLoadingLayout) finder.castView(view, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
  }

  /**
   * Clears only the four view references, so the target stops holding views from the old layout.
   */
  @Override public void reset(T target) {
    target.ivCancel = null;
    target.etFilter = null;
    target.listView = null;
    target.ymtllBranchList = null;
  }
}
