/*
 * Fills the seven view fields of a BrandListActivity from a layout source and clears them again.
 * inject looks up each view by resource ID with ButterKnife's required-view finder and then casts
 * it to the field's type. A missing ID or a view of the wrong class therefore fails during
 * injection rather than at first use. reset sets the same seven fields back to null, so the target
 * stops holding those views. inject must run before the activity touches any of these fields.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class BrandListActivity$$ViewInjector<T extends BrandListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. The quoted field name only describes the
        // field in any lookup or cast error.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
        target.ivCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
        view = (View) finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
        target.etFilter = (EditText) finder.castView(view, R.id.et_filter, "field 'etFilter'");
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (PinnedHeaderListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
        target.ymtllBranchList = (YMTLoadingLayout) finder.castView(view, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
        view = (View) finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
        target.addTag = (TextView) finder.castView(view, R.id.add_tag, "field 'addTag'");
        view = (View) finder.findRequiredView(source, R.id.add_new_sort, "field 'addNewSort'");
        target.addNewSort = (TextView) finder.castView(view, R.id.add_new_sort, "field 'addNewSort'");
        view = (View) finder.findRequiredView(source, R.id.branch_header, "field 'headerLayout'");
        target.headerLayout = (RelativeLayout) finder.castView(view, R.id.branch_header, "field 'headerLayout'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, so a field added to one method must be added
        // to the other.
        target.ivCancel = null;
        target.etFilter = null;
        target.listView = null;
        target.ymtllBranchList = null;
        target.addTag = null;
        target.addNewSort = null;
        target.headerLayout = null;
    }
}
