/*
 * Binds the six child views that a BeautifyView needs, looking each up by resource id in the
 * source and storing it in the matching package-private field. ButterKnife.inject(this) in
 * BeautifyView.initView reaches this class by its name. reset nulls the same fields, so the target
 * no longer holds the views.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

import it.sephiroth.android.library.widget.HListView;

public class BeautifyView$$ViewInjector<T extends BeautifyView> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView throws if the id is absent, and each castView throws if the view is
     * not the field's type. A layout that lacks any of these ids, or uses another widget class for
     * one, fails here rather than later.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list_filter, "field 'listFilter'");
        target.listFilter = (HListView) finder.castView(view, R.id.list_filter, "field 'listFilter'");
        view = (View) finder.findRequiredView(source, R.id.list_water_mark, "field 'listWaterMark'");
        target.listWaterMark = (HListView) finder.castView(view, R.id.list_water_mark, "field 'listWaterMark'");
        view = (View) finder.findRequiredView(source, R.id.tv_tag_hint, "field 'tvTagHint'");
        target.tvTagHint = (TextView) finder.castView(view, R.id.tv_tag_hint, "field 'tvTagHint'");
        view = (View) finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
        target.tagLayout = (RelativeLayout) finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_area, "field 'toolbarArea'");
        target.toolbarArea = (RelativeLayout) finder.castView(view, R.id.toolbar_area, "field 'toolbarArea'");
        view = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.bottomView = (BottomTabView) finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    }

    @Override
    public void reset(T target) {
        target.listFilter = null;
        target.listWaterMark = null;
        target.tvTagHint = null;
        target.tagLayout = null;
        target.toolbarArea = null;
        target.bottomView = null;
    }

}
