/*
 * Lists tip-off records, one row per TipOffRecordModel showing its task bill id, creation time and
 * status. Rows are reused through a ViewHolder stored in the row's tag. The divider under each row
 * is hidden on the last row only.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.ui.setting.model.TipOffRecordModel;

public class TipOffRecordAdapter extends BasicAdapter<TipOffRecordModel> {

    public TipOffRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against parent without attaching lets the layout's own layout parameters
            // apply, while the list view adds the row itself.
            convertView = inflate(R.layout.item_tip_off_record_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, getItem(position), position);
        return convertView;
    }

    public void bindData(ViewHolder holder, TipOffRecordModel data, int position) {
        // recycled views must get their divider back
        holder.lineView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // The id is shown after a fixed label with no separator added.
        holder.recordId.setText("工单ID" + data.TaskBillID);
        holder.recordDate.setText(data.CreateTime);
        holder.recordStatus.setText(data.Status);
    }

    public class ViewHolder {

        @InjectView(R.id.record_id)
        public TextView recordId;

        @InjectView(R.id.record_date)
        public TextView recordDate;

        @InjectView(R.id.record_status)
        public TextView recordStatus;

        @InjectView(R.id.line_view)
        View lineView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
