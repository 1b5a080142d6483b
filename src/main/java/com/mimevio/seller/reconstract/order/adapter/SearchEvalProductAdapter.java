/*
 * Lists products matching a search as single TextViews built in code, marking each
 * case-insensitive match of the keyword in red within the product name. setKeyWord only stores the
 * keyword, which takes effect when rows are next bound, for example after setList redraws the
 * list. Tapping a row opens ProductEvalDetailActivity for that product and passes on the extras of
 * the hosting activity's intent.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.model.EvalProductEntity;
import com.mimevio.seller.reconstract.order.ui.activity.ProductEvalDetailActivity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按商品评价查询筛选adapter
 */
public class SearchEvalProductAdapter extends RecyclerView.Adapter {
    /**
     * An Activity rather than any Context, because its intent extras are forwarded on click.
     */
    private Activity context;
    private List<EvalProductEntity> mList = new ArrayList<>();
    private int padding = 8;
    /**
     * Empty by default, which leaves names without any highlight.
     */
    private String keyWord = "";

    public SearchEvalProductAdapter(Activity context){
        this.context = context;
        // Overrides the default 8 with 10dp in pixels.
        padding = DeviceUtil.dip2px(10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView labelView = new TextView(context);
        labelView.setTextColor(context.getResources().getColor(R.color.c5));
        labelView.setTextSize(14);
        labelView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Padded on the top, right and bottom only; the left edge has none.
        labelView.setPadding(0, padding, padding, padding);
        labelView.setBackgroundResource(R.drawable.common_item_selector);
        return new ViewHolder(labelView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View convertView = viewHolder.getItemView();
        bindData((TextView) convertView, position);
    }

    /**
     * 绑定数据
     *
     * @param labelView view
     * @param position 位置索引
     */
    private void bindData(TextView labelView, int position) {
        final EvalProductEntity data = mList.get(position);
        if(data != null){
            labelView.setText(markRedAppreance(data.ProductName, keyWord));
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras from the activity's own intent are passed on to the detail screen
                    // together with the product id.
                    Bundle bundle = context.getIntent().getExtras();
                    ProductEvalDetailActivity.open(context, data.ProductId, bundle);
                }
            });
        }
    }


    /**
     * 红色标体
     * @param content 全文
     * @param tag 关键字
     * @return 关键字标红后的文本
     */
    public SpannableStringBuilder  markRedAppreance(String content, String tag) {
        // Matches lower-case copies but sets spans on the original text. For "Apple apple" with
        // tag "app", matches start at 0 and 6, giving red spans [0,3) and [6,9). The next search
        // from 9 returns -1 and stops the loop. Each search resumes at the end of the previous
        // match, so matches never overlap.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String allText = builder.toString().toLowerCase( );
        String tagText = tag.toLowerCase().toLowerCase();
        if (!TextUtils.isEmpty(tagText)) {
            // 搜遍全文遍,将关键字设置红体
            if (allText.contains(tagText)) {
                int startIndex = 0, endIndex = 0;
                do {
                    startIndex = allText.indexOf(tagText, endIndex);
                    endIndex = startIndex + tagText.length();
                    // indexOf returns -1 when no further match exists, which ends the loop.
                    if (checkBounds(allText, startIndex, endIndex)) {
                        builder.setSpan(new ForegroundColorSpan(0xffcc3333), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                } while (true);
            }
        }
        return builder;
    }

    /**
     * True when a match was found and it ends within the text.
     */
    private boolean checkBounds(String allText, int start, int end) {
        return start != -1 && end <= allText.length();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<EvalProductEntity> list){
        if(list != null){
            // Keeps a reference to the given list rather than a copy, so clearAllData later
            // empties the caller's list too; null is ignored.
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * 清空所有数据
     */
    public void clearAllData(){
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 列表数据为空
     *
     * @return 列表为空时返回true
     */
    public boolean isEmpty() {
        return mList == null || mList.isEmpty();
    }

    /**
     * 设置关键字
     * @param keyWord 关键字
     */
    public void setKeyWord(String keyWord){
        // Does not redraw; rows already bound keep their old highlighting until they are bound
        // again.
        this.keyWord = keyWord;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 获取ViewHolder对应的Item View
         *
         * @return Item View
         */
        public View getItemView() {
            return this.itemView;
        }
    }
}
