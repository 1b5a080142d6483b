/*
 * Binds product question entries to list rows, showing the question, the asker, an optional answer
 * block, a reply count, the last buyer reply time and an unread marker. getView either reuses a
 * recycled row through the ViewHolder stored as its tag, or inflates a new row, injects its views
 * and tags it. bindData then sets the shown fields for the current item.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.model.ProductQuestionEntity;

public class ProductQuestionAdapter extends BasicAdapter<ProductQuestionEntity> {

    public ProductQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_product_question, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, getItem(position));
        return convertView;
    }

    private void bindData(ViewHolder viewHolder, ProductQuestionEntity item) {
        viewHolder.questionView.setText(item.CommentContent);
        viewHolder.nickNameView.setText(item.UserName);
        // Visibility is set on both branches, so a recycled row does not keep the previous item's
        // answer block.
        if (item.AnswerComment == null || TextUtils.isEmpty(item.AnswerComment.CommentContent)) {
            viewHolder.answerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
            viewHolder.answerView.setText(item.AnswerComment.CommentContent);
        }
        // The count text is set even when the view is hidden. With ReplyCount 3 the row shows 3
        // inside the reply phrase; with 0 the view stays gone.
        viewHolder.messageCountView.setVisibility(item.ReplyCount > 0 ? View.VISIBLE : View.GONE);
        viewHolder.messageCountView.setText("等" + item.ReplyCount + "条回复");
        viewHolder.updateTimeView.setText(item.LastBuyerReplyTime);
        viewHolder.newStatusView.setVisibility(item.IsRead ? View.GONE : View.VISIBLE);
        // Read rows are hidden and given empty text. On unread rows HasNewReply wins over IsNewQA,
        // and an unread row with neither flag is visible but empty.
        viewHolder.newStatusView.setText(item.IsRead ? "" : item.HasNewReply ? "有新回复" : item.IsNewQA ? "有新问题" : "");
    }

    public class ViewHolder {
        @InjectView(R.id.question)
        TextView questionView;
        @InjectView(R.id.nick_name)
        TextView nickNameView;
        @InjectView(R.id.answer)
        TextView answerView;
        @InjectView(R.id.new_status)
        TextView newStatusView;
        @InjectView(R.id.message_count)
        TextView messageCountView;
        @InjectView(R.id.update_time)
        TextView updateTimeView;
        @InjectView(R.id.answer_layout)
        LinearLayout answerLayout;

        public ViewHolder(View parent) {
            ButterKnife.inject(this, parent);
        }
    }
}
