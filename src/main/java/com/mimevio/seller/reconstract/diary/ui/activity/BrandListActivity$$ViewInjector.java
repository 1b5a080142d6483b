/*
 * Binds seven views from the activity's layout into the matching fields of BrandListActivity, and
 * later clears them. inject fetches each id from the source with findRequiredView and then casts
 * it with castView to the field's declared type. The quoted field name is passed along so that a
 * missing id or a wrong view type produces an error that names the field. reset sets the same
 * seven fields back to null. ButterKnife.inject(this) in the activity's onCreate is what runs
 * inject. That call comes after setContentView, so every id must already be in the inflated
 * layout.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class BrandListActivity$$ViewInjector<T extends BrandListActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Each id is required. If the layout lacks it, findRequiredView fails at once, so no field
        // is ever left null by inject.
        View localView = (View)finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
        target.ivCancel = ((ImageView)finder.castView(localView, R.id.iv_cancel, "field 'ivCancel'"));
        localView = (View)finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
        target.etFilter = ((EditText)finder.castView(localView, R.id.et_filter, "field 'etFilter'"));
        localView = (View)finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = ((PinnedHeaderListView)finder.castView(localView, R.id.list_view, "field 'listView'"));
        localView = (View)finder.findRequiredView(source, R.id.ymtll_branch_list, "field 'ymtllBranchList'");
        target.ymtllBranchList = ((YMTLoadingLayout)finder.castView(localView, R.id.ymtll_branch_list, "field 'ymtllBranchList'"));
        localView = (View)finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
        target.addTag = ((TextView)finder.castView(localView, R.id.add_tag, "field 'addTag'"));
        localView = (View)finder.findRequiredView(source, R.id.add_new_sort, "field 'addNewSort'");
        target.addNewSort = ((TextView)finder.castView(localView, R.id.add_new_sort, "field 'addNewSort'"));
        // The branch_header id is stored in the headerLayout field. The id and the field name
        // differ here, so a rename on either side must keep this pairing.
        localView = (View)finder.findRequiredView(source, R.id.branch_header, "field 'headerLayout'");
        target.headerLayout = ((RelativeLayout)finder.castView(localView, R.id.branch_header, "field 'headerLayout'"));
    }

    @Override
    public void reset(T target)
    {
        // Clears every field that inject set, in the same order, so the views are no longer held
        // through the activity.
        target.ivCancel = null;
        target.etFilter = null;
        target.listView = null;
        target.ymtllBranchList = null;
        target.addTag = null;
        target.addNewSort = null;
        target.headerLayout = null;
    }
}
