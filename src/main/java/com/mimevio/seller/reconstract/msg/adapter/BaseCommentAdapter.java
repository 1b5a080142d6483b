/*
 * Base list adapter for comment rows that share one layout, leaving subclasses to fill each row
 * through initItemView. getView inflates the layout, or reuses a recycled row whose tag is a
 * ViewHolder and clears its old content first. It then hands the holder and the item to
 * initItemView. Any exception from that call turns the row into an empty View, so one bad item
 * does not break the list.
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
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.ui.view.CircleImageView;

public abstract class BaseCommentAdapter<T> extends BasicAdapter<T> {

    private LayoutInflater layoutInflater = null;
    private Activity context = null;

    public BaseCommentAdapter(Activity context) {
        this.context = context;
        layoutInflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view whose tag is not this holder type is not reused; a new row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseCommentAdapter.ViewHolder)) {
            convertView = layoutInflater.inflate(R.layout.comment_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Clearing before binding keeps the previous item's texts, images and count badge from
            // showing when a subclass leaves them unset.
            viewHolder.resetView();
        }
        try {
            this.initItemView(viewHolder, getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback View is blank and has no holder tag, so the instanceof check above
            // rejects it if it is later offered for reuse.
            convertView = new View(context);
        }


        return convertView;
    }

    /**
     * Subclasses fill the holder's views from data; throwing is allowed and results in a blank
     * row.
     */
    public abstract void initItemView(ViewHolder viewHolder,T data)throws Exception;

    public class ViewHolder {

        @InjectView(R.id.header_image)
        public CircleImageView headerImage;
        @InjectView(R.id.nick_name)
        public TextView nickName;
        @InjectView(R.id.content)
        public TextView content;
        @InjectView(R.id.date)
        public TextView date;
        @InjectView(R.id.product_type)
        public TextView productType;
        @InjectView(R.id.product_image)
        public ImageView productImage;
        @InjectView(R.id.message_count)
        public CountView messageCount;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Storing the holder as the tag is what lets getView recognise and reuse this row
            // later.
            view.setTag(this);
        }

        /**
         * Restores the defaults that binding code can rely on: empty texts, no backgrounds or
         * compound drawables, product type visible and the count badge hidden.
         */
        private void resetView() {
            MsgUtils.setBackground(headerImage, null);
            MsgUtils.setBackground(productImage, null);
            nickName.setText("");
            content.setText("");
            content.setCompoundDrawables(null, null, null, null);
            date.setText("");
            productType.setText("");
            productType.setVisibility(View.VISIBLE);
            messageCount.setVisibility(View.GONE);
        }
    }
}
