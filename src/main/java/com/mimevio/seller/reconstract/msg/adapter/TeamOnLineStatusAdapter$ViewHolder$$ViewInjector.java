/*
 * Looks up the name, setting-status and work-status text views of
 * TeamOnLineStatusAdapter.ViewHolder by id, casts each to TextView and stores it in the matching
 * field; reset sets those three fields back to null. Every lookup is required, so a layout missing
 * one of these ids makes inject fail with the quoted field description.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class TeamOnLineStatusAdapter$ViewHolder$$ViewInjector<T extends TeamOnLineStatusAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.setting_status, "field 'settingStatus'");
        target.settingStatus = (TextView) finder.castView(view, R.id.setting_status, "field 'settingStatus'");
        view = (View) finder.findRequiredView(source, R.id.work_status, "field 'workStatus'");
        target.workStatus = (TextView) finder.castView(view, R.id.work_status, "field 'workStatus'");
    }

    @Override
    public void reset(T target) {
        target.name = null;
        target.settingStatus = null;
        target.workStatus = null;
    }
}
