package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;

/**
 * 系统消息
 * 
 */
public class SystemNoticeAdapter extends BasicAdapter<GeneralMessageModel.NoticEntity> {

    private LayoutInflater layoutInflater = null;
    private Activity context = null;
    /**
     * Position that shows the divider. 0 or less shows none, because position 0 is excluded below.
     */
    private int separatorIndex = 0;

    public SystemNoticeAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated once and then reused through its tag holder. A reused row has its
        // divider hidden first, so it never keeps the divider from another position.
        if (null == convertView || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = layoutInflater.inflate(
                    R.layout.system_notic_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.resetView();
        }
        // If binding throws, an empty View stands in for the row so the rest of the list still
        // draws.
        try {
            initItemView(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
            convertView = new View(context);
        }
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, int position)
            throws Exception {
        GeneralMessageModel.NoticEntity data = getItem(position);
        viewHolder.date.setText(data.getDate());
        viewHolder.content.setText(data.NoticeContent.get("Content"));
        // Set both ways, so a reused row never keeps the dot from its previous item.
        viewHolder.redPoint.setVisibility(data.IsRead == 0 ? View.VISIBLE
                : View.GONE);
        // The divider is only switched on here; resetView switches it off for reused rows.
        if (separatorIndex > 0 && separatorIndex == position) {
            viewHolder.messageDivider.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder {

        @InjectView(R.id.content)
        public TextView content;

        @InjectView(R.id.date)
        public TextView date;

        @InjectView(R.id.red_point)
        public View redPoint;

        @InjectView(R.id.message_divider)
        public View messageDivider;

        public ViewHolder(View v) {

            ButterKnife.inject(this, v);
        }

        /**
         * Clears the one piece of row state that initItemView sets only one way.
         */
        private void resetView() {
            messageDivider.setVisibility(View.GONE);
        }

    }

    public void setSeparatorIndex(int separatorIndex) {
        this.separatorIndex = separatorIndex;
    }
}
