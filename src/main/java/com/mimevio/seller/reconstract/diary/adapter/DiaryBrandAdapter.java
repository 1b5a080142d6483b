/*
 * Feeds a brand list with letter sections and a pinned header. mListItems holds section labels and
 * brand rows together in display order, and mListSectionPos holds the indexes of the label rows.
 * Label rows use their own layout and can't be clicked. onScroll passes the first visible position
 * to PinnedHeaderListView, while getPinnedHeaderState and configurePinnedHeader decide the
 * header's state and text. Filtering is handed to the ListFilter inner class of
 * DiaryBrandActivity, so the context must be that activity.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.ui.activity.DiaryBrandActivity;
import com.mimevio.seller.reconstract.diary.view.IPinnedHeader;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 品牌列表适配器
 */

public class DiaryBrandAdapter extends PinnedHeaderAdapter implements
        AbsListView.OnScrollListener, IPinnedHeader, Filterable {

    private static final int TYPE_ITEM = 0;

    private static final int TYPE_SECTION = 1;

    /**
     * Two view types (0 and 1), so ListView only hands each row a reused view of its own type.
     */
    private static final int TYPE_MAX_COUNT = TYPE_SECTION + 1;

    LayoutInflater mLayoutInflater;

    /**
     * The same list passed to the base constructor and stored here, so both read the same entries.
     */
    ArrayList<String> mListItems;

    /**
     * Indexes into mListItems of the rows that are section labels; contains and indexOf on it scan
     * the whole list.
     */
    ArrayList<Integer> mListSectionPos;

    Context mContext;

    /**
     * Set by getPinnedHeaderState and configurePinnedHeader and kept between calls.
     */
    int mCurrentSectionPosition = 0;

    int mNextSectionPostion = 0;

    public static class ViewHolder {
        public TextView textView;
    }

    public DiaryBrandAdapter(Context context, ArrayList<String> mListItems,
                             ArrayList<Integer> mListSectionPos) {
        super(context, mListItems, mListSectionPos);
        this.mContext = context;
        this.mListItems = mListItems;
        this.mListSectionPos = mListSectionPos;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Label rows are disabled, so they can't be clicked or selected.
        return !(mListSectionPos.contains(position));
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return mListSectionPos.contains(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public Object getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hashCode, so two equal entries share an id.
        return mListItems.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The layout type is chosen only when inflating; a reused view already matches the row's
        // type through getItemViewType.
        if (convertView == null) {
            holder = new ViewHolder();
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_ITEM:
                    convertView = mLayoutInflater.inflate(R.layout.row_view,
                            null);

                    break;
                case TYPE_SECTION:
                    convertView = mLayoutInflater.inflate(
                            R.layout.section_row_view, null);

                    break;
            }
            holder.textView = (TextView) convertView
                    .findViewById(R.id.row_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String listItem = mListItems.get(position);

        // Entries joined with "@,@" show field 0 without a leading "~", plus field 2 after three
        // spaces when present. For example, "~Ab@,@x@,@Cd" shows "Ab   Cd", and "Ab@,@x" shows
        // "Ab".
        if (listItem.split("@,@").length > 1) {
            String[] split = listItem.split("@,@");
            String val = split[0];

            try {
                if (split.length > 2) {
                    if (val.startsWith("~")) {
                        val = split[0].substring(1, val.length()) + "   " + split[2];
                    } else {
                        val = split[0] + "   " + split[2];
                    }
                } else {
                    if (val.startsWith("~")) {
                        val = split[0].substring(1, val.length());
                    } else {
                        val = split[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.textView.setText(val);
        } else {

            try {
                // A plain entry starting with "#" loses the "#", but a lone "#" is shown as is.
                if (listItem.startsWith("#") && listItem.length() > 1) {
                    listItem = listItem.substring(1, listItem.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.textView.setText(listItem);
        }

        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // 0: header hidden, 1: header visible, 2: header pushed up by the next section
        if (getCount() == 0 || position < 0) {
            return 0;
        }

        // On a label row the header is hidden (0), since that row shows its own label.
        if (mListSectionPos.indexOf(position) != -1) {
            return 0;
        }

        mCurrentSectionPosition = getCurrentSectionPosition(position);
        mNextSectionPostion = getNextSectionPosition(mCurrentSectionPosition);

        // The row just before the next label pushes the header up (2). For example, with labels at
        // 0 and 5, position 4 gives 2 and position 3 gives 1. For the last section the next
        // position equals the current one, so that section's rows give 1.
        if (mNextSectionPostion != -1 && position == mNextSectionPostion - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getCurrentSectionPosition(int position) {
        // Takes the entry's first character in upper case and finds the label row with that exact
        // text, so "apple" looks up "A". The result is -1 when no such label exists.
        String listChar = mListItems.get(position).toString()
                .substring(0, 1).toUpperCase(Locale.getDefault());
        return mListItems.indexOf(listChar);
    }

    @Override
    public int getNextSectionPosition(int currentSectionPosition) {
        // At the last section the same position is returned. A position missing from the list
        // gives index -1, and so returns the first label.
        int index = mListSectionPos.indexOf(currentSectionPosition);
        return index + 1 < mListSectionPos.size() ? mListSectionPos
                .get(index + 1) : mListSectionPos.get(index);
    }

    @Override
    public void configurePinnedHeader(View v, int position) {

        TextView header = (TextView) v;
        mCurrentSectionPosition = getCurrentSectionPosition(position);
        // The header shows the text of the label row that the current position falls under.
        header.setText(mListItems.get(mCurrentSectionPosition));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView gets the first visible position to reposition its header;
        // other lists are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public Filter getFilter() {
        // The cast requires mContext to be a DiaryBrandActivity, or a ClassCastException is
        // thrown; every call returns a new ListFilter.
        return ((DiaryBrandActivity)mContext).new ListFilter();
    }
}
