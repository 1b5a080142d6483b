/*
 * Lists notices with their date, their content and a control that opens a detail screen when the
 * host allows it. The Activity given to the constructor doubles as the CallHandler: it receives
 * clicks on the detail control and decides for each item whether that control is shown. getView
 * reuses the ViewHolder kept as the row tag, and initItemView binds the item each time.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;

public class SampleNoticeAdapter extends BasicAdapter<GeneralMessageModel.NoticEntity> {
    private CallHandler mCallHandler = null;

    public SampleNoticeAdapter(Activity context) {
        super(context);
        // The Activity must implement CallHandler, otherwise this cast throws ClassCastException
        // when the adapter is built.
        mCallHandler = (CallHandler) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_sample_notic_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            initItemView(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, int position) throws Exception {
        GeneralMessageModel.NoticEntity item = getItem(position);
        viewHolder.dateView.setText(item.getDate());
        viewHolder.contentView.setText(item.getValue("Content"));
        // The item is stored as the tag so the shared click handler can tell which notice was
        // tapped from the view it receives.
        viewHolder.openDetailView.setTag(item);
        viewHolder.openDetailView.setOnClickListener(mCallHandler);
        viewHolder.openDetailView.setVisibility(mCallHandler.canOpenDetail(item) ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder {
        @InjectView(R.id.date_view)
        public TextView dateView;
        @InjectView(R.id.content_view)
        public TextView contentView;
        @InjectView(R.id.open_detail_view)
        public View openDetailView;

        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
            parent.setTag(this);
        }
    }

    public static interface CallHandler extends View.OnClickListener {
        /**
         * 是否可以查看详情.
         */
        public boolean canOpenDetail(GeneralMessageModel.NoticEntity item);
    }
}
