/*
 * Binds the four text views of an audit row holder by resource ID, and clears them again on reset.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class AuditAdapter$ViewHolder$$ViewInjector<T extends AuditAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each view is looked up as required and then cast to TextView; the quoted field name
        // labels the field if either step fails.
        View view = (View) finder.findRequiredView(source, R.id.step_status, "field 'stepStatus'");
        target.stepStatus = (TextView) finder.castView(view, R.id.step_status, "field 'stepStatus'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'contentView'");
        target.contentView = (TextView) finder.castView(view, R.id.content, "field 'contentView'");
        view = (View) finder.findRequiredView(source, R.id.video_audit, "field 'videoAudit'");
        target.videoAudit = (TextView) finder.castView(view, R.id.video_audit, "field 'videoAudit'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields releases the row views held by the holder.
        target.stepStatus = null;
        target.titleView = null;
        target.contentView = null;
        target.videoAudit = null;
    }
}
