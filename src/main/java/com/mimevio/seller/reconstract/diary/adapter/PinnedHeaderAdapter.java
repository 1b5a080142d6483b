package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.mimevio.seller.reconstract.diary.view.IIndexBarFilter;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * 带分组头（单个字母行）的列表适配器基类：找出某行所在的分组和下一分组，并让索引条点到的分组滚到顶部。
 */
public abstract class PinnedHeaderAdapter extends BaseAdapter implements IIndexBarFilter {

    private final ArrayList<String> items;
    private final ArrayList<Integer> sectionPos;
    private PinnedHeaderListView listView;

    public PinnedHeaderAdapter(Context context, ArrayList<String> items, ArrayList<Integer> sectionPos) {
        this.items = items;
        this.sectionPos = sectionPos;
    }

    public void setListView(PinnedHeaderListView listView) {
        this.listView = listView;
    }

    public abstract int getCurrentSectionPosition(int position);

    public abstract int getNextSectionPosition(int currentSectionPosition);

    /**
     * 索引条上按到的位置：滚到 touchPosition 指的分组头（filterPat 是分组字母）。
     */
    @Override
    public void filterList(float touchPercent, int touchPosition, String filterPat) {
        if (listView == null) {
            return;
        }
        int position = items.indexOf(filterPat);
        if (position < 0 && touchPosition >= 0 && touchPosition < sectionPos.size()) {
            position = sectionPos.get(touchPosition);
        }
        if (position >= 0) {
            listView.setSelection(position);
        }
    }
}
