/*
 * Shows logistics notices in a list, one inflated row per NoticEntity. Title, order id and picture
 * URL come from the entity's NoticeContent map, while the date and a description come from the
 * entity's own methods. Rows are recycled through a tagged ViewHolder, and a divider appears only
 * at the position set through setSeparatorIndex.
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
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;

public class LogisticsNoticeAdapter extends BasicAdapter<GeneralMessageModel.NoticEntity> {

    private Activity context = null;

    private LayoutInflater layoutInflater = null;

    /**
     * Position whose row shows the divider; 0 means none, since position 0 can never qualify.
     */
    private int separatorIndex = 0;

    public LogisticsNoticeAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = layoutInflater.inflate(R.layout.logistics_notice_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            // This holder's constructor does not tag the view, so the tag is set here; the
            // recycling check above depends on it.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Recycled rows have their divider hidden first, because initItemView only ever makes
            // it visible.
            viewHolder.resetView();
        }
        try {
            initItemView(viewHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while filling the row returns an empty View instead, dropping the
            // inflated row for this bind.
            convertView = new View(context);
        }
        return convertView;
    }

    private void initItemView(ViewHolder viewHolder, int position) throws Exception {
        GeneralMessageModel.NoticEntity entity = getItem(position);
        viewHolder.title.setText(entity.NoticeContent.get("Title"));
        viewHolder.date.setText(entity.getDate());
        viewHolder.content.setText(entity.getDescriptionWithTariffAndShipping(context));
        viewHolder.orderNumber.setText("订单号 : " + entity.NoticeContent.get("OrderId"));
        YMTImageLoader.loaderRoundImage(entity.NoticeContent.get("PicUrl"), viewHolder.productImg);
        // Example: after setSeparatorIndex(3), only row 3 shows the divider. A newly inflated row
        // elsewhere keeps the visibility its layout gives it.
        if (separatorIndex > 0 && separatorIndex == position) {
            viewHolder.messageDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect on rows bound afterwards; this does not refresh the list itself.
     */
    public void setSeparatorIndex(int separatorIndex) {
        this.separatorIndex = separatorIndex;
    }

    public class ViewHolder {

        @InjectView(R.id.date)
        public TextView date;
        @InjectView(R.id.title)
        public TextView title;
        @InjectView(R.id.content)
        public TextView content;
        @InjectView(R.id.order_number)
        public TextView orderNumber;
        @InjectView(R.id.product_img)
        public ImageView productImg;
        @InjectView(R.id.message_divider)
        public View messageDivider;

        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
        }

        private void resetView() {
            messageDivider.setVisibility(View.GONE);
        }
    }

}
