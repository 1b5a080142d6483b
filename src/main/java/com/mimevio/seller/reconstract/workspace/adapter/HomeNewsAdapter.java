/*
 * Marquee adapter that groups notifications two per page. getCount returns the page count, and
 * getView binds the two entries of a page, hiding the second line when the page has only one.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.notification.model.NotificationEntity;

/**
 * 描述:首页消息轮播Adapter，每页显示两条
 * 
 */
public class HomeNewsAdapter extends BasicAdapter<NotificationEntity> {
    private int mPageRows = 2;

    public HomeNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        int totalCount = getRealCount();
        // With two rows per page this rounds up: 5 notifications give 2 + 1 = 3 pages.
        return totalCount / mPageRows + (totalCount % mPageRows);
    }

    /**
     * 返回真实条数
     */
    public int getRealCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflate(R.layout.item_home_news_marquee_layout);
        TextView newsOneView = (TextView) convertView.findViewById(R.id.news_one_label);
        bindData(position * mPageRows, newsOneView);

        TextView newsTwoView = (TextView) convertView.findViewById(R.id.news_two_label);
        int posTwo = position * mPageRows + 1;
        // On the last page of an odd count, such as 5 items, page 2 reads index 4 and index 5 is
        // out of range, so the second line is hidden.
        if (posTwo < getRealCount()) {
            bindData(posTwo, newsTwoView);
        } else {
            newsTwoView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void bindData(int index, TextView title) {
        NotificationEntity data = getItem(index);
        if (data != null) {
            title.setText(data.Title);
        }
    }
}
