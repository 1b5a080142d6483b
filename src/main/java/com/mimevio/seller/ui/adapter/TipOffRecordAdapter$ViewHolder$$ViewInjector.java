/*
 * Binds a TipOffRecordAdapter.ViewHolder to its row views: inject looks up each required view by
 * id in the source and assigns it, and reset nulls the four fields so the holder drops its views.
 */
package com.mimevio.seller.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class TipOffRecordAdapter$ViewHolder$$ViewInjector<T extends TipOffRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_id, "field 'recordId'");
    target.recordId = finder.castView(view, R.id.record_id, "field 'recordId'");
    view = finder.findRequiredView(source, R.id.record_date, "field 'recordDate'");
    target.recordDate = finder.castView(view, R.id.record_date, "field 'recordDate'");
    view = finder.findRequiredView(source, R.id.record_status, "field 'recordStatus'");
    target.recordStatus = finder.castView(view, R.id.record_status, "field 'recordStatus'");
    // lineView is stored without a cast because the field is a plain View.
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void reset(T target) {
    target.recordId = null;
    target.recordDate = null;
    target.recordStatus = null;
    target.lineView = null;
  }
}
