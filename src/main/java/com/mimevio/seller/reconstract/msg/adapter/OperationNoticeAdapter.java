/*
 * Lists operation notices, showing each NoticEntity's date and the Content entry of its
 * NoticeContent map, and recycles rows through a ViewHolder that tags its own view. As in the
 * logistics list, a divider shows only on the row at the position given to setSeparatorIndex. A
 * row whose binding throws is replaced by an empty View.
 */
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

public class OperationNoticeAdapter extends BasicAdapter<GeneralMessageModel.NoticEntity> {

    private LayoutInflater layoutInflater = null;

    private Activity context = null;

    private int separatorIndex = 0;

    public OperationNoticeAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Reuses a view only when its tag is this adapter's ViewHolder; a fresh row is tagged
        // inside the ViewHolder constructor.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = layoutInflater.inflate(R.layout.assets_secretary_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Hides a divider left over from an earlier bind, since initItemView only ever shows
            // it.
            viewHolder.resetView();
        }
        try {
            initItemView(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
            convertView = new View(context);
        }
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, int position) throws Exception {
        GeneralMessageModel.NoticEntity entity = getItem(position);
        viewHolder.date.setText(entity.getDate());
        viewHolder.content.setText(entity.NoticeContent.get("Content"));
        // 0 is the off value, so position 0 never shows the divider. setSeparatorIndex(2) makes
        // only row 2 show it, while newly inflated rows keep their layout's visibility.
        if (separatorIndex > 0 && separatorIndex == position) {
            viewHolder.messageDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setSeparatorIndex(int separatorIndex) {
        this.separatorIndex = separatorIndex;
    }

    public class ViewHolder {

        @InjectView(R.id.content)
        public TextView content;
        @InjectView(R.id.date)
        public TextView date;
        @InjectView(R.id.message_divider)
        public View messageDivider;

        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
            parent.setTag(this);
        }

        private void resetView() {
            messageDivider.setVisibility(View.GONE);
        }
    }
}
