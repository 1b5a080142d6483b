/*
 * Shows a product question thread as a list with three row kinds: a product header, the question
 * itself, and its replies. Each row is a WrapEntity that carries the row type and its data.
 * addStructData fills an empty adapter with the header and question rows before the replies; later
 * calls and replyAsk only append reply rows. getView picks the row view by the entity's type, and
 * getItemViewType with getViewTypeCount lets the list recycle views only within the same kind.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.SpanBuilder;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.AskDetailResult;
import com.mimevio.seller.reconstract.msg.model.AskEntity;
import com.mimevio.seller.reconstract.msg.view.AskProductView;
import com.mimevio.seller.reconstract.widgets.DazzleLabelSpan;

public class AskDetailAdapter extends BasicAdapter<AskDetailAdapter.WrapEntity> {

    /**
     * 商品信息Type
     */
    public static final int ASK_PRODUCT_TYPE = 0;
    /**
     * 提问Type
     */
    public static final int ASK_THEME_TYPE = 1;
    /**
     * 答复Type
     */
    public static final int ASK_REPLAY_TYPE = 2;

    /**
     * Must cover the three type constants 0, 1 and 2, because getItemViewType returns the raw type
     * and the list expects values below this count.
     */
    private final int TYPE_COUNT = 3;

    /**
     * Pairs a row type with its payload: nothing for the product row, an AskDetailResult for the
     * question row and an AskEntity for each reply.
     */
    public static class WrapEntity {
        public int type;
        private Object data;

        public WrapEntity(int type) {
            this.type = type;
        }

        public WrapEntity(Object data, int type) {
            this(type);
            this.data = data;
        }

        /**
         * The cast is unchecked, so a caller assigning the result to the wrong type gets a
         * ClassCastException where the value is used, not here.
         */
        @SuppressWarnings("unchecked")
        public <T> T getData() {
            return (T) data;
        }

    }

    private String productId;

    public AskDetailAdapter(Context context,String productId) {
        super(context);

        this.productId = productId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WrapEntity wrapEntity = getItem(position);

        // Product and question rows are created and bound only when no recycled view is given, and
        // a recycled view of the same type is returned as it is. Reply rows are rebound on every
        // call because their content and divider depend on the position.
        if(wrapEntity.type == ASK_PRODUCT_TYPE && convertView == null){
            convertView = new AskProductView(mContext,productId);

        }else if(wrapEntity.type == ASK_THEME_TYPE && convertView == null){
            //问题
            convertView = inflate(R.layout.item_ask_detail_theme_layout);
            bindAskThemeView(convertView,wrapEntity.getData());

        }else if(wrapEntity.type == ASK_REPLAY_TYPE){
            //回复
            if(convertView == null){
                convertView = inflate(R.layout.item_ask_detail_repaly_layout);
            }
            bindAskReplyView(convertView,position);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @SuppressWarnings("unchecked")
    private void bindAskThemeView(View convertView,Object obj){

        // obj is the AskDetailResult stored in the question row by addStructData.
        AskDetailResult data = (AskDetailResult)obj;

        TextView contentView = (TextView)convertView.findViewById(R.id.ask_content_view);

        // Same label style as reply rows except the second margin value of 6, where reply rows use
        // 0, before the red 问 badge and the question text.
        DazzleLabelSpan dazzle = DazzleLabelSpan.builder()
                .setStyle(Paint.Style.FILL).setCorner(5)
                .setBackgroundColor(Color.RED).setProportion(0.8f)
                .setTextColor(Color.WHITE).setPadding(5, 5).setMargin(0, 6);

        contentView.setText(SpanBuilder.New().append("问", dazzle).append(data.CommentContent));

        TextView dateView = (TextView)convertView.findViewById(R.id.date_view);
        dateView.setText("提问于 "+data.CreateTime);

        TextView buyerNameView = (TextView)convertView.findViewById(R.id.buyer_name_view);
        buyerNameView.setText("提问者: "+data.UserName);
        // Tapping the asker's name opens a chat with that user's id.
        buyerNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgUtils.openChat(v.getContext(),data.UserId);
            }
        });


    }

    private void bindAskReplyView(View convertView,int position){

        AskEntity data = (AskEntity)getItem(position).getData();

        TextView labelView = (TextView)convertView.findViewById(R.id.label_view);

        // QAFlag 0 gives a red 回 badge, and any other value gives a blue 0xFF419BF9 答 badge,
        // matching the text chosen below.
        DazzleLabelSpan dazzle = DazzleLabelSpan.builder()
                .setStyle(Paint.Style.FILL).setCorner(5)
                .setBackgroundColor(data.QAFlag == 0 ? Color.RED : 0xFF419BF9).setProportion(0.8f)
                .setTextColor(Color.WHITE).setPadding(5, 5).setMargin(0, 0);

        labelView.setText(SpanBuilder.New().append(data.QAFlag == 0 ? "回" : "答", dazzle));

        TextView contentView = (TextView)convertView.findViewById(R.id.reply_content_view);
        contentView.setText(data.CommentContent);

        TextView dateView = (TextView)convertView.findViewById(R.id.date_view);
        dateView.setText(data.CreateTime);

        // The hold line shows only under the last row; e.g. with 5 rows only position 4 shows it.
        convertView.findViewById(R.id.hold_line_view)
                .setVisibility(position == getCount() - 1 ?  View.VISIBLE : View.GONE);
    }


    @SuppressWarnings("unchecked")
    public void addStructData(AskDetailResult data){

        // The header and question rows are added only while the adapter is empty; a call on an
        // adapter that already has rows only appends more replies.
        if(isEmpty()){
            add(new WrapEntity(ASK_PRODUCT_TYPE));
            add(new WrapEntity(data,ASK_THEME_TYPE));
        }

        for(AskEntity entity :data.getCommentList()){
            add(new WrapEntity(entity,ASK_REPLAY_TYPE));
        }
    }

    /**
     * Appends one reply row after all existing rows.
     */
    public void replyAsk(AskEntity data){
        add(new WrapEntity(data,ASK_REPLAY_TYPE));
    }

}
