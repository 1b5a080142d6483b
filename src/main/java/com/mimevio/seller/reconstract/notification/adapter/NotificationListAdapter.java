package com.mimevio.seller.reconstract.notification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.notification.model.NotificationEntity;

/**
 * Announcement rows: title (bold while unread), category and time, then the summary.
 */
public class NotificationListAdapter extends BasicAdapter<NotificationEntity> {

    public NotificationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(mContext);
            convertView = holder.root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NotificationEntity data = getItem(position);
        boolean unread = data.IsRead == null || !data.IsRead;
        holder.title.setText(data.Title);
        holder.title.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.info.setText((data.CateName == null ? "" : data.CateName + "  ") + (data.AnnTime == null ? "" : data.AnnTime));
        holder.content.setText(data.AnnContent);
        return convertView;
    }

    static class ViewHolder {
        final LinearLayout root;
        final TextView title;
        final TextView info;
        final TextView content;

        ViewHolder(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(30, 20, 30, 20);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            info = new TextView(context);
            info.setTextColor(Color.GRAY);
            content = new TextView(context);
            content.setMaxLines(2);
            root.addView(title);
            root.addView(info);
            root.addView(content);
        }
    }
}
