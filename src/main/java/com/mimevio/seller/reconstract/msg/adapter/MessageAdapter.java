/*
 * Lists message categories, each MessageEntity giving an icon, a title, a type and an unread
 * count. getView inflates the row or reuses one tagged with a ViewHolder, resetting it first.
 * initView then draws the icon, title and unread badge and hides the divider on the last row. A
 * binding exception swaps the row for a blank View.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.MessagesModel.MessageEntity;
import com.mimevio.seller.reconstract.msg.view.CountView;

public class MessageAdapter extends BasicAdapter<MessageEntity> {

    private LayoutInflater layoutInflater = null;
    private Activity context = null;

    public MessageAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = layoutInflater.inflate(R.layout.message_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Resetting hides the badge and shows the divider again, so a recycled row that held
            // the last item or an unread count starts clean.
            viewHolder.resetView();
        }

        try {
            initView(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
            // The blank View has no holder tag and is never reused as a message row.
            convertView = new View(context);
        }


        return convertView;
    }

    private void initView(ViewHolder viewHolder, int position) {
        MessageEntity data = getItem(position);

        // data.icon is used as a drawable resource id for the header background.
        viewHolder.header.setBackgroundResource(data.icon);
        viewHolder.label.setText(data.title);

        // 显示新的未读消息
        initUnReadNum(viewHolder, data);

        // With 4 entries, for example, only position 3 hides the divider; other rows keep it as
        // left by the layout or by resetView.
        if (position == getCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        }
    }

    private void initUnReadNum(ViewHolder viewHolder, MessageEntity data) {
        MsgType type = data.type;
        int count = data.getCount();
        // The badge appears for any positive count: CHAT entries show the number, the others a dot.
        if (count > 0) {
            viewHolder.count.setVisibility(View.VISIBLE);
            if (type == MsgType.CHAT) {
                viewHolder.count.setCount(count);
            } else {
                viewHolder.count.showPoint();
            }
        }
    }


    public class ViewHolder {

        @InjectView(R.id.header_image)
        public ImageView header;
        @InjectView(R.id.label)
        public TextView label;
        @InjectView(R.id.un_read_count)
        public CountView count;
        @InjectView(R.id.line)
        public View line;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * Undoes the per-item changes of initView: it removes the header background, hides the
         * badge and shows the divider.
         */
        public void resetView() {
            MsgUtils.setBackground(header, null);
            count.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }
}
