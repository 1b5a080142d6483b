/*
 * Adapter for audit step rows that styles each step's badge and text colors by status and shows a
 * video audit link on steps that need an uploaded video. getView reuses a recycled row through the
 * holder kept in its tag, or inflates a row whose holder binds its views and tags itself, and then
 * bindData writes the entity into that holder.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.workspace.model.AuditEntity;
import com.mimevio.seller.reconstract.workspace.ui.AuditVideoActivity;

/**
 * 描述:审核步骤列表adapter
 *
 */
public class AuditAdapter extends BasicAdapter<AuditEntity> {
    public AuditAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, a layout is inflated and the new holder tags itself, which the
        // else branch reads back later.
        if (convertView == null) {
            convertView = inflate(R.layout.item_audit_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, getItem(position), position);
        return convertView;
    }

    // 绑定数据
    private void bindData(ViewHolder holder, AuditEntity data, int position) {
        // 审核状态：0:未开始 1:进行中 2:通过 3:未通过
        if (data.Status == 1) {
            // Statuses 0 and 1 show the one-based step number, so position 2 shows 3; they differ
            // only in badge and colors.
            holder.stepStatus.setText(String.valueOf(position + 1));
            holder.stepStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.stepStatus.setBackgroundResource(R.drawable.audit_light);
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.c7));
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.c5));
        } else if (data.Status == 0) {
            holder.stepStatus.setText(String.valueOf(position + 1));
            holder.stepStatus.setTextColor(mContext.getResources().getColor(R.color.c5));
            holder.stepStatus.setBackgroundResource(R.drawable.audit_gray);
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.c5));
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.c5));
        } else if (data.Status == 2) {
            // Statuses 2 and 3 clear the number and show only the background drawable; the badge
            // text color is left unchanged.
            holder.stepStatus.setText("");
            holder.stepStatus.setBackgroundResource(R.drawable.audit_ok);
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.c7));
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.c5));
        } else if (data.Status == 3) {
        	holder.stepStatus.setText("");
            holder.stepStatus.setBackgroundResource(R.drawable.audit_error);
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.c7));
            holder.contentView.setTextColor(mContext.getResources().getColor(R.color.c6));
        }
        // A status outside 0 to 3 matches no branch, so a recycled row keeps the previous item's
        // badge and colors.
        holder.titleView.setText(data.Title);
        holder.contentView.setText(data.Content);
        // Content is hidden only when a video is needed and the text is empty; if no video is
        // needed, empty content stays visible.
        holder.contentView.setVisibility(data.NeedUploadVideo && TextUtils.isEmpty(data.Content) ? View.GONE
                : View.VISIBLE);
        holder.videoAudit.setVisibility(data.NeedUploadVideo ? View.VISIBLE : View.GONE);
        // The listener is attached on every bind, even while the link is hidden.
        holder.videoAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开:视频审核
                AuditVideoActivity.open(mContext);
            }
        });
    }

    static class ViewHolder {
        @InjectView(R.id.step_status)
        TextView stepStatus;
        @InjectView(R.id.title)
        TextView titleView;
        @InjectView(R.id.content)
        TextView contentView;
        @InjectView(R.id.video_audit)
        TextView videoAudit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
