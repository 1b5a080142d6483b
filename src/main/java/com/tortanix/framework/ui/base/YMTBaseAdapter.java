/*
 * A list adapter that keeps an ordered list of YMTAdapterDataItem entries and lets callers add,
 * remove, move, swap and replace them. Every mutator holds mLock while changing the list and then
 * calls notifyDataSetChanged so the attached list view redraws. Each item's getViewType feeds
 * getItemViewType, and VIEW_TYPE_COUNT bounds those values. getView returns null here, while
 * getDefaultLoadingCell supplies a shared loading row. A separate sparse array records, per view
 * type, whether items of that type refresh at once.
 */
package com.tortanix.framework.ui.base;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortanix.framework.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p/>
 * 通用的Adapter,通过实现 @see{YMTAdapterDataItem}这个实现了数据项和View类型的基类
 * 开发者的业务Item继承它实现业务视图、通过setmAdapterDataItemList 实现业务集合的修改
 */


public class YMTBaseAdapter extends BaseAdapter {

    protected Context mContext;
    /**
     * Android expects every getItemViewType result to lie between 0 and this count minus one, so
     * the default of 1 fits only when every item returns type 0.
     */
    protected int VIEW_TYPE_COUNT = 1;
    protected List<YMTAdapterDataItem> mAdapterDataItemList = new ArrayList<YMTAdapterDataItem>();
    /**
     * Maps a view type to whether its items refresh immediately; types never recorded read as
     * true.
     */
    protected SparseBooleanArray updateArrary = new SparseBooleanArray();
    protected LayoutInflater mInflater;

    public YMTBaseAdapter(Context context) {
        mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Every list mutation below locks on this object, but getCount, getItem and
     * getmAdapterDataItemList read without it.
     */
    private Object mLock = new Object();

    /**
     * The same list object is kept and refilled rather than replaced, so a reference obtained
     * earlier from getmAdapterDataItemList sees the new contents.
     */
    public void setmAdapterDataItemList(List<? extends YMTAdapterDataItem> dataItems) {
        synchronized (mLock) {
            mAdapterDataItemList.clear();
            mAdapterDataItemList.addAll(dataItems);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除adapter中特定type的带删除的数据
     *
     * @param type
     */
    public void deleteAdapterDataByType(int type) {
        synchronized (mLock) {
            if (mAdapterDataItemList != null && !mAdapterDataItemList.isEmpty()) {
                for (int i = 0; i < mAdapterDataItemList.size(); i++) {
                    YMTAdapterDataItem dataItem = mAdapterDataItemList.get(i);
                    if (dataItem.getViewType() == type) {
                        mAdapterDataItemList.remove(i);
                        // Stepping i back re-checks the element that shifted into slot i. For
                        // example, with types [2,2,5] and type 2, index 0 is removed twice,
                        // leaving [5].
                        i--;
                        // Notification fires once per removed item, inside the loop.
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 删除一条Item
     *
     * @param dataItem
     */
    public void deleteAdapterDataItem(YMTAdapterDataItem dataItem) {
        synchronized (mLock) {
            if (mAdapterDataItemList != null && !mAdapterDataItemList.isEmpty()) {
                // contains and remove compare with equals, and only the first matching entry is
                // removed.
                if (dataItem != null && mAdapterDataItemList.contains(dataItem)) {
                    mAdapterDataItemList.remove(dataItem);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 删除某个位置的item
     *
     * @param position
     */
    public void deleteAdapterDataItem(int position) {
        synchronized (mLock) {
            if (mAdapterDataItemList != null && !mAdapterDataItemList.isEmpty()) {
                // The position is not range-checked, so a value outside 0 to size minus one makes
                // remove throw IndexOutOfBoundsException.
                mAdapterDataItemList.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除某个范围内的Item
     *
     * @param start
     * @param end
     */
    public void deleteAdapterDataItem(int start, int end) {
        synchronized (mLock) {
            // Both ends are inclusive. For example, start 1 and end 2 on five items removes the
            // second and third, leaving three. A negative start passes this check and removes from
            // index 0 through end.
            if (mAdapterDataItemList != null && !mAdapterDataItemList.isEmpty()
                    && start < getCount() && end < getCount() && start <= end) {
                // The iterator's own remove is used so that deleting during the walk does not
                // disturb the index counting.
                Iterator<YMTAdapterDataItem> iterator = mAdapterDataItemList.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    iterator.next();
                    if (index >= start && index <= end) {
                        iterator.remove();
                    }
                    index++;
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除一序列Item
     */
    public void deleteAdapterDataList(List<YMTAdapterDataItem> dataItems) {
        synchronized (mLock) {
            if (mAdapterDataItemList != null &&
                    !mAdapterDataItemList.isEmpty() && dataItems != null) {
                // removeAll drops every element equal to any given item, including duplicates.
                mAdapterDataItemList.removeAll(dataItems);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 交换指定序列下标的两个Item
     *
     * @param positionOne
     * @param positionTwo
     */
    public void swapAdapterDataList(int positionOne, int positionTwo) {
        synchronized (mLock) {
            if (positionOne >= 0 && positionTwo >= 0
                    && positionOne != positionTwo
                    && positionOne < getCount() && positionTwo < getCount()) {
                // set returns the item previously at positionOne, which is then written into
                // positionTwo, completing the swap.
                YMTAdapterDataItem tmpItem = mAdapterDataItemList.set(positionOne, getItem(positionTwo));
                mAdapterDataItemList.set(positionTwo, tmpItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 将元素移动至顶部
     *
     * @param whichOne
     */
    public void moveAdapterDataToTop(int whichOne) {
        moveAdapterDataToSpecPos(whichOne, 0);
    }

    /**
     * 将元素移动至底部
     *
     * @param whichOne
     */
    public void moveAdapterDataToBottom(int whichOne) {
        // getCount, one past the last index, is accepted by moveAdapterDataToSpecPos and takes its
        // append branch.
        moveAdapterDataToSpecPos(whichOne, getCount());
    }

    /**
     * 将元素移动至指定位置
     *
     * @param whichOne
     * @param position
     */
    public void moveAdapterDataToSpecPos(int whichOne, int position) {
        synchronized (mLock) {
            if (whichOne >= 0 && position >= 0
                    && whichOne != position
                    && whichOne < getCount()
                    && position <= getCount()) {
                // The length is captured before the removal because position is compared against
                // it. For example, moving index 0 of [a,b,c] to 3 appends a, giving [b,c,a].
                // Moving it to 2 inserts at index 2 of the shortened [b,c], which also gives
                // [b,c,a].
                int originalLength = getCount();
                YMTAdapterDataItem dataItem = mAdapterDataItemList.remove(whichOne);
                if (position == originalLength) {
                    mAdapterDataItemList.add(dataItem);
                } else if (position < originalLength) {
                    mAdapterDataItemList.add(position, dataItem);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 清空所有数据
     */
    public void deleteAllData() {
        synchronized (mLock) {
            if (mAdapterDataItemList != null) {
                mAdapterDataItemList.clear();
                // Refresh states are cleared along with the data, so every type reads as
                // refresh-immediately again.
                cleanUpdateArrayRefreshState();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新某个位置的Item
     *
     * @param position
     * @param dataItem
     */
    public void updateAdapterDataItem(int position, YMTAdapterDataItem dataItem) {
        synchronized (mLock) {
            // Only the upper bound is checked here, so a negative position reaches set, which
            // throws.
            if (mAdapterDataItemList != null && !mAdapterDataItemList.isEmpty()
                    && dataItem != null && position < mAdapterDataItemList.size()) {
                mAdapterDataItemList.set(position, dataItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取当前有数据的Item的集合
     *
     * @return
     */
    public List<YMTAdapterDataItem> getmAdapterDataItemList() {
        // This returns the live list, so changes made through it bypass mLock and trigger no
        // notification.
        return mAdapterDataItemList;
    }

    /**
     * 添加更多的Item
     */
    public void addMoreAdapterDataItemList(List<YMTAdapterDataItem> dataItems) {
        synchronized (mLock) {
            mAdapterDataItemList.addAll(dataItems);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加某个位置起的Item序列
     *
     * @param position
     * @param dataItems
     */
    public void addMoreAdapterDataItemList(int position, List<YMTAdapterDataItem> dataItems) {
        synchronized (mLock) {
            // Unlike the single-item insert, this does not check the position, so a value outside
            // 0 to size makes addAll throw.
            mAdapterDataItemList.addAll(position, dataItems);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一个Item
     *
     * @param dataItem
     */
    public void addMoreAdapterDataItem(YMTAdapterDataItem dataItem) {
        synchronized (mLock) {
            mAdapterDataItemList.add(dataItem);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一个Item到某个位置
     *
     * @param dataItem
     */
    public void addMoreAdapterDataItem(int position, YMTAdapterDataItem dataItem) {
        synchronized (mLock) {
            // A position outside 0 to size is ignored silently, and no notification fires.
            if (position >= 0 && position <= getCount()) {
                mAdapterDataItemList.add(position, dataItem);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return mAdapterDataItemList.size();
    }

    @Override
    public YMTAdapterDataItem getItem(int position) {
        return mAdapterDataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapterDataItemList.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * 加载中ViewCell
     *
     * @param convertView
     * @return
     */
    protected View getDefaultLoadingCell(View convertView) {
        if (convertView == null) {
            // A recycled view is reused when one is supplied. Otherwise the layout is inflated
            // without a parent, and the list view attaches it.
            convertView = mInflater.inflate(R.layout.default_adapter_loading_cell, null);
        }
        return convertView;
    }

    /**
     * 记录adapter中数据项的刷新状态
     * 数组的每一项的下标为viewtype,值为该Item是否立刻刷新
     *
     * @param viewType            该item的类型
     * @param shouldRefreshInTime 数据是否立刻刷新
     */
    public void updateItemViewRefreshDataState(int viewType, boolean shouldRefreshInTime) {
        updateArrary.put(viewType, shouldRefreshInTime);
    }

    /**
     * 获取adapter某个类型的Item项的刷新状态
     *
     * @param viewType
     * @return true 该item的数据会立即刷新, false 该item的数据延迟刷新
     */
    public boolean getItemViewRefreshDataState(int viewType) {
        // The fallback of true means types never recorded count as refreshing immediately.
        return updateArrary.get(viewType, true);
    }

    /**
     * 重置
     *
     */
    private void cleanUpdateArrayRefreshState() {
        updateArrary.clear();
    }
}
